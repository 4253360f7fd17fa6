/*
 * Reduces text to a 32-character hex MD5 string, as Java's standard MessageDigest computes it.
 */
package com.zenvavik.apmanager.util;

import java.security.MessageDigest;

/**
 * Passwords leave the app only as the lower-case hex MD5 of their UTF-8 bytes.
 */
public class Encrypter {

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask keeps each byte between 0 and 255, so -1 prints as "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // A missing MD5 or UTF-8 becomes an unchecked exception, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
