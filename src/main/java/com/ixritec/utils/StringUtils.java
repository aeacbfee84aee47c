/*
 * Hashes a string into a lowercase hexadecimal MD5 digest.
 */
package com.ixritec.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            digest.update(s.getBytes());
            byte[] digestBytes = digest.digest();

            // Create Hex String
            BigInteger bigInt = new BigInteger(1,digestBytes);
            String hexString = bigInt.toString(16);
            // BigInteger drops leading zero digits, so a digest beginning with byte 0x0F prints as
            // 31 characters; the padding restores the fixed width of 32.
            while(hexString.length() < 32 ){
                hexString = "0" + hexString;
            }
            return hexString;
        }
        catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
