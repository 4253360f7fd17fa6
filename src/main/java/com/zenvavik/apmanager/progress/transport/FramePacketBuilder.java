/*
 * Frames a JSON command for sending by wrapping its UTF-8 bytes between a length word and a
 * checksum word.
 */
package com.zenvavik.apmanager.progress.transport;

import java.nio.charset.Charset;

/**
 * A command packet: the length of the JSON's UTF-8 bytes in four bytes, those bytes, and their
 * sum (CommandCodec.checksum) in four bytes, high bytes first.
 */
public class FramePacketBuilder {

    public static byte[] buildPacket(String json) {
        byte[] body = json.getBytes(Charset.forName("UTF-8"));
        // Eight bytes more than the body: a 3-byte body gives an 11-byte packet with the body at
        // offsets 4 to 6.
        byte[] packet = new byte[body.length + 8];
        System.arraycopy(CommandCodec.intToBytes(body.length, 4), 0, packet, 0, 4);
        System.arraycopy(body, 0, packet, 4, body.length);
        // ISO-8859-1 maps each byte to one char from 0 to 255, so the checksum covers the UTF-8
        // bytes rather than the original characters.
        int sum = CommandCodec.checksum(new String(body, Charset.forName("ISO-8859-1")));
        System.arraycopy(CommandCodec.intToBytes(sum, 4), 0, packet, body.length + 4, 4);
        return packet;
    }
}
