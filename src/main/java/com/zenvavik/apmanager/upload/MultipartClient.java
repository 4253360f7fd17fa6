/*
 * Sends form fields and image files in one multipart POST and returns the response body as a
 * string. Each part opens with the boundary line, its headers and a blank line, and the body
 * closes with the boundary followed by "--".
 */
package com.zenvavik.apmanager.upload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Plain multipart/form-data POST: the text fields first, then the files, each file sent with its
 * name and sniffed MIME type. An empty charset means UTF-8.
 */
public class MultipartClient {

    /**
     * params and files must not be null; with nothing to send, pass empty maps.
     */
    public static String post(String url, Map<String, String> params, Map<String, ImageFile> files,
                              int connectTimeout, int readTimeout, String charset) throws IOException {
        if (charset == null || charset.length() == 0) {
            charset = "UTF-8";
        }
        // The boundary includes the current time in milliseconds, so separate requests use
        // different boundaries; a field value containing it would break the body.
        String boundary = "----MultipartBoundary" + System.currentTimeMillis();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Names and values are written as they are, with no escaping, in the given
                // charset.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes(charset));
            }
            for (Map.Entry<String, ImageFile> file : files.entrySet()) {
                ImageFile item = file.getValue();
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + item.getName() + "\"\r\nContent-Type: " + item.getMimeType()
                        + "\r\n\r\n").getBytes(charset));
                // The file bytes go out raw; only the part headers and line breaks are encoded
                // with the charset.
                out.write(item.getBytes());
                out.write("\r\n".getBytes(charset));
            }
            // The closing boundary ends with "--"; without it the server cannot tell the body is
            // complete.
            out.write(("--" + boundary + "--\r\n").getBytes(charset));
            out.close();

            // HttpURLConnection throws an IOException here for an error status, so only successful
            // responses are read and returned.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The response is decoded with the request's charset, whatever the server declares.
            return new String(body.toByteArray(), charset);
        } finally {
            // Runs on success and failure alike, releasing the connection after each call.
            conn.disconnect();
        }
    }
}
