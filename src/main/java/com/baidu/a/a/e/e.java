package com.baidu.a.a.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests in hex, used as cache keys.
 */
public class e {

    private e() {
    }

    /**
     * The MD5 of the bytes as 32 hex digits, upper case when upperCase is set.
     */
    public static String a(byte[] bytes, boolean upperCase) {
	try {
	    StringBuilder hex = new StringBuilder();
	    for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
		hex.append(String.format(upperCase ? "%02X" : "%02x", b));
	    }
	    return hex.toString();
	} catch (NoSuchAlgorithmException e) {
	    return null;
	}
    }
}
