/*
 * Streams an HTTP response body into a file at the given path. After each chunk it calls the
 * listener with the running byte count and the number of bytes read during the last full second.
 * It returns true when the stream ends, or deletes the file and returns false if anything throws.
 */
package com.zenvavik.apmanager.tool.speedtest;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * 文件下载
 */
public class FileDownloader {

    /**
     * Static, so the last computed rate carries over between calls; a new download reports the
     * previous value until its own first second has passed.
     */
    private static long speed;

    public static boolean downloadFile(HttpURLConnection conn, String path,
            ProgressListener listener) {
        try {
            // 下载文件
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Timeouts and the method must be set here, because getContentLength on the next line
            // connects and fixes the request.
            conn.setRequestMethod("GET");
            int totalLen = conn.getContentLength();
            File file = new File(path);
            if (!file.exists()) {// 文件不存在
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // 开辟存储空间
            RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
            // Preallocates the file to the reported length; a length of -1 when the server sends
            // none skips this.
            if (totalLen >= 0) {
                accessFile.setLength(totalLen);
            }
            InputStream inputStream = conn.getInputStream();
            // 读取数据
            int len = 0;
            int readl = 0;
            byte[] buffer = new byte[1024];
            long t1 = System.currentTimeMillis();
            long f1 = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                // Samples once a second: with readl at 300000 and f1 at 180000, speed becomes
                // 120000 bytes, then f1 and t1 move forward; callbacks in between repeat that same
                // speed.
                if (t1 + 1000 <= System.currentTimeMillis()) {
                    // 算出网速
                    speed = readl - f1;
                    f1 = readl;
                    t1 = System.currentTimeMillis();
                }
                accessFile.write(buffer, 0, len);
                readl += len;
                listener.onProgress(readl, speed);
            }
            inputStream.close();
            accessFile.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partly written file, so a failed run leaves nothing at path.
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            return false;
        }
    }

}
