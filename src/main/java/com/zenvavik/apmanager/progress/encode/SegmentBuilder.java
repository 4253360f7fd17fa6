/*
 * Packs the network setup values into one length-prefixed, checksummed byte frame. buildFrame then
 * cuts that frame into IPv4 multicast addresses held as ints. buildFrame relies on buildData, and
 * buildData relies on CommandCodec for the checksum and its four-byte form.
 */
package com.zenvavik.apmanager.progress.encode;

import com.zenvavik.apmanager.progress.transport.CommandCodec;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * [配网数据帧]
 * The data: byte 0 its whole length, byte 1 flags (1: open network), byte 2 the Wi-Fi channel,
 * then serial, bssid, password (the SSID on an open network) and tag, each as one length byte and
 * its UTF-8 bytes, and last the sum of all bytes before it (CommandCodec.checksum) in four bytes,
 * high byte first.
 */
public class SegmentBuilder {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

    public static byte[] buildData(String serial, String bssid, String pass, String tag, int channel, boolean usePlain) {
        // A fixed 256-byte buffer. The four fields' bytes can total at most 245 before the copies
        // below throw ArrayIndexOutOfBoundsException. A field of over 255 bytes gets a wrapped
        // length byte.
        byte[] data = new byte[256];
        int length = 3;
        for (String field : new String[]{serial, bssid, pass, tag}) {
            // A null field is written as an empty one, that is, a single length byte of 0.
            byte[] bytes = (field == null ? "" : field).getBytes(UTF8);
            data[length++] = (byte) bytes.length;
            System.arraycopy(bytes, 0, data, length, bytes.length);
            length += bytes.length;
        }
        // The header bytes are written before the checksum, which covers them. For serial "A1",
        // bssid "", pass "pw" and tag "", length is 3+3+1+3+1 = 11, so the frame is 15 bytes and
        // byte 0 is 15.
        data[0] = (byte) (length + 4);
        data[1] = (byte) (usePlain ? 1 : 0);
        // Only the low 8 bits of channel are kept.
        data[2] = (byte) channel;
        // Read as ISO-8859-1, each byte is one char of its unsigned value, so the sum is of the bytes.
        byte[] sum = CommandCodec.intToBytes(CommandCodec.checksum(new String(data, 0, length, LATIN1)), 4);
        System.arraycopy(sum, 0, data, length, 4);
        // Trims the unused part of the buffer, so the frame is exactly length+4 bytes.
        byte[] frame = new byte[length + 4];
        System.arraycopy(data, 0, frame, 0, frame.length);
        return frame;
    }

    /**
     * The data cut into multicast addresses 239.seq.b1.b2, two bytes each (the last padded with
     * 0), seq counting from 0; a probe reads them from the group addresses of the packets.
     */
    public static List<Integer> buildFrame(String serial, String bssid, String pass, String tag, int channel, boolean usePlain) {
        byte[] data = buildData(serial, bssid, pass, tag, channel, usePlain);
        List<Integer> segments = new ArrayList<>();
        // An odd-length frame ends with a half-filled pair. A 15-byte frame gives 8 addresses, the
        // last being 239.7.b14.0.
        for (int i = 0; i < data.length; i += 2) {
            int second = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            // & 0xff stops sign extension: a byte of 0x9C would otherwise read as -100 and set
            // every higher bit. A frame is at most 256 bytes, so seq stays at or below 127 and
            // fits its 8 bits. 0xEF << 24 makes the int negative, but only its bit pattern
            // matters.
            segments.add(0xEF << 24 | (i / 2) << 16 | (data[i] & 0xff) << 8 | second);
        }
        return segments;
    }
}
