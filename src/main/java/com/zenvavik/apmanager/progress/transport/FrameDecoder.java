/*
 * Turns one 32-character binary address string back into a sequence number and two hex data bytes,
 * ignoring the first byte.
 */
package com.zenvavik.apmanager.progress.transport;

/**
 * Reads one segment address back from its 32 binary digits (CommandCodec.ipToBinary): the
 * sequence number in the second byte and the two data bytes, e.g. 239.3.65.66 gives "3:4142".
 */
public class FrameDecoder {

    public static String decode(String binary) {
        // The input must have at least 32 binary digits; shorter text makes substring throw, and
        // any other character makes parseInt throw NumberFormatException.
        int seq = Integer.parseInt(binary.substring(8, 16), 2);
        int first = Integer.parseInt(binary.substring(16, 24), 2);
        int second = Integer.parseInt(binary.substring(24, 32), 2);
        // %02X always gives two upper-case digits per byte, so bytes 10 and 5 give "0A05".
        return String.format("%d:%02X%02X", seq, first, second);
    }
}
