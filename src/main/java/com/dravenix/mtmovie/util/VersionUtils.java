package com.dravenix.mtmovie.util;

public final class VersionUtils {

	private static String popVersionPart(StringBuffer ver) {
		if (ver == null)
			return null;
		int dot = ver.indexOf(".");
		String value = null;
		if (dot == -1) {
			value = ver.toString();
			ver.delete(0, ver.length());
		} else {
			value = ver.substring(0, dot);
			ver.delete(0, dot + 1);
		}

		return value;
	}

	public static boolean isVersionGreater(String localVersion, String srvVersion) {
		StringBuffer local = new StringBuffer(localVersion);
		StringBuffer remote = new StringBuffer(srvVersion);
	
		while (local.length() > 0) {
			String lStr = popVersionPart(local);
			String rStr = remote.length() > 0 ? popVersionPart(remote) : "0";
			try {
				int lInt = Integer.parseInt(lStr);
				int rInt = Integer.parseInt(rStr);
				if (lInt == rInt)
					continue;
				else if (lInt > rInt)
					return true;
				else
					break;
			} catch (NumberFormatException e) {
				break;
			}
		}
		return false;
	}
}
