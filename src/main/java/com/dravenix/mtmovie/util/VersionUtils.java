/*
 * Compares dotted numeric version strings one part at a time.
 */
package com.dravenix.mtmovie.util;

public final class VersionUtils {

	/**
	 * Removes and returns the text before the first dot and drops the dot too. The last part
	 * empties the buffer.
	 */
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

	public static boolean isVersionGreater(String srvVersion, String localVersion) {
		StringBuffer remote = new StringBuffer(srvVersion);
		StringBuffer local = new StringBuffer(localVersion);
	
		// Loops over the server version's parts, and a missing local part counts as 0, so "1.2.1"
		// beats "1.2". Equal parts continue; a smaller or non-numeric part ends with false, and so
		// does running out of server parts.
		while (remote.length() > 0) {
			String rStr = popVersionPart(remote);
			String lStr = local.length() > 0 ? popVersionPart(local) : "0";
			try {
				int rInt = Integer.parseInt(rStr);
				int lInt = Integer.parseInt(lStr);
				if (rInt == lInt)
					continue;
				else if (rInt > lInt)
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
