/*
 * Provides a static MD5 helper that returns the digest of a string as lowercase hex.
 */
package com.ixritec.android.client.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /**
     * Encodes the given raw string and returns its md5 hex string
     */
    public final static String md5(String rawstring) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text may hash differently
            // across platforms. A null input throws NullPointerException here.
            messageDigest.update(rawstring.getBytes());
            byte[] messageDigestArray = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : messageDigestArray) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes ff rather than
                // ffffffff. The loop pads a to 0a, giving 32 hex characters in all.
                String hexstring = Integer.toHexString(0xFF & b);
                while (hexstring.length() < 2) {
                    hexstring = "0" + hexstring;
                }
                sb.append(hexstring);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
