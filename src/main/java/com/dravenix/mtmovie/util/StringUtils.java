/*
 * String helpers that read a whole stream as text, give MD5 hex digests, truncate with an
 * ellipsis, replace literal substrings and split the decimal text of a double.
 */
package com.dravenix.mtmovie.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;

public final class StringUtils {
	
	public static String readStream(InputStream is) throws IOException {
		// Uses the platform default charset and drops line breaks, so "a\nb" reads as "ab". The
		// reader, and with it the stream, is closed even on error.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder builder = new StringBuilder();
		try {
			for (String line = null; (line = reader.readLine()) != null;) {
				builder.append(line);
			}
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();
	}
	
	/**
	 * Same algorithm as PrefsHelper.md5Hash: 32 lowercase hex characters, or null on any
	 * exception, including a null input.
	 */
	public static String md5Hex(String originalString) {
        byte[] digest = null;
        StringBuffer hexString = null;
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(originalString.getBytes("UTF-8"));
            digest = md.digest();
            hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                String s = Integer.toHexString(digest[i] & 0xFF);
                if (s.length() == 1)
                    hexString.append("0" + s);
                else
                    hexString.append(s);
            }
            result = hexString.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }
	

	public static String truncate(String content, int length) {
		// Null becomes "". Longer text is cut to length characters plus "...", so
		// truncate("abcdef", 3) gives "abc..." and the result can be length plus 3 long.
		if (null == content)
			content = "";
		else {
			boolean ellips = (content.length() > length);
			if (ellips)
				content = content.substring(0, length) + "...";
		}
		return content;
	}
	
	public static String replaceAll(String source, String pattern, String patternNew) {
		if (source == null)
			return null; 
		// With no match, source is returned unchanged. pattern and patternNew must not be null.
		int i = source.indexOf(pattern, 0);
		if (i >= 0) {
			char[] caCharArray = source.toCharArray(); 
			char[] caNewChars = patternNew.toCharArray(); 
			int oLengthSrc = pattern.length();
			
			StringBuffer buf = new StringBuffer(caCharArray.length);
			// j marks the start of text not yet copied. Trace for replaceAll("a-b-c", "-", "+"):
			// "a+" first, then "b+" for the match at 3, then the tail "c", giving "a+b+c".
			buf.append(caCharArray, 0, i).append(caNewChars);
			i += oLengthSrc;
			int j = i;
			// Replace all remaining instances of pattern with patternNew. 
			while ((i = source.indexOf(pattern, i)) > 0) {
				buf.append(caCharArray, j, i - j).append(caNewChars);
				i += oLengthSrc;
				j = i;
			}
			buf.append(caCharArray, j, caCharArray.length - j);
			source = buf.toString();
		}
		return source;
	}
	
	public static String[] splitDecimal(double value) {
		String[] ret = new String[2];
		// Keeps the integer digits, then the dot and one following digit, cutting rather than
		// rounding: 12.75 gives ["12", ".7"].
		String price = String.valueOf(value);
		int index = price.indexOf('.');
		if (index > 0) {
			ret[0] = price.substring(0, index);
			ret[1] = price.substring(index, index + 2);
		} else {
			ret[0] = price;
			ret[1] = ".0";
		}
		return ret;
	}
}
