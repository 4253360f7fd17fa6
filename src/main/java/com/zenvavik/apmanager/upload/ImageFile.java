/*
 * Wraps a File for upload, lazily reading and caching its name, its full content and a MIME type
 * sniffed from the leading bytes. getMimeType calls getBytes, so asking for the type reads the
 * whole file into memory. While the file is null or missing, name and bytes come back null and are
 * tried again on the next call, but the MIME type is cached as application/octet-stream.
 */
package com.zenvavik.apmanager.upload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageFile {

    private File file;
    private String fileName;
    private byte[] bytes;
    private String mimeType;

    public ImageFile(File file) {
        this.file = file;
    }

    /**
     * Any unrecognised or null type, including null or short input, maps to
     * application/octet-stream.
     */
    static public String mimeTypeOf(byte[] bytes) {
        String type = imageTypeOf(bytes);
        return "JPG".equals(type) ? "image/jpeg" : "GIF".equals(type) ? "image/gif" : "PNG".equals(type) ? "image/png" : "BMP".equals(type) ? "image/bmp" : "application/octet-stream";
    }

    /**
     * Checks run in order and the first match wins: GIF at offset 0, PNG at offset 1 (the PNG
     * signature's first byte is not ASCII), the JFIF marker at offsets 6 to 9, then BM at offset
     * 0. JPEG data without a JFIF marker gets null. Input under 10 bytes gets null, because the
     * JFIF check reads index 9.
     */
    static public String imageTypeOf(byte[] bytes) {
        if (bytes == null || bytes.length < 10) {
            return null;
        }
        if (bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            return "GIF";
        }
        if (bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "PNG";
        }
        if (bytes[6] == 'J' && bytes[7] == 'F' && bytes[8] == 'I' && bytes[9] == 'F') {
            return "JPG";
        }
        if (bytes[0] == 'B' && bytes[1] == 'M') {
            return "BMP";
        }
        return null;
    }

    /**
     * The name is cached only once the file exists; until then null is returned.
     */
    public String getName() {
        if (fileName == null) {
            if (file != null && file.exists()) {
                fileName = file.getName();
            }
        }
        return fileName;
    }

    public String getMimeType() throws IOException {
        if (mimeType == null) {
            mimeType = ImageFile.mimeTypeOf(getBytes());
        }
        return mimeType;
    }

    /**
     * Copies the file one byte at a time into memory and caches the array. Both streams are closed
     * in finally even when a read throws, and the IOException still reaches the caller.
     */
    public byte[] getBytes() throws IOException {
        if (bytes == null) {
            if (file != null && file.exists()) {
                FileInputStream inputStream = null;
                ByteArrayOutputStream outputStream = null;
                try {
                    inputStream = new FileInputStream(file);
                    outputStream = new ByteArrayOutputStream();
                    int b = inputStream.read();
                    while (b != -1) {
                        outputStream.write(b);
                        b = inputStream.read();
                    }
                    bytes = outputStream.toByteArray();
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
        }
        return bytes;
    }

}
