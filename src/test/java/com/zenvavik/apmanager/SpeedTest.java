/*
 * Checks the speed-test download end to end and at the unit level. The first test fetches the
 * resolved download address itself as a reference copy, drives the speed screen, and compares the
 * saved file with that copy byte for byte. The second test gives FileDownloader a fake connection
 * whose stream the test paces, and records every progress callback. It then reuses the same path
 * with a failing stream.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.tool.speedtest.FileDownloader;
import com.zenvavik.apmanager.tool.speedtest.ProgressListener;
import com.zenvavik.apmanager.tool.speedtest.SpeedActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class SpeedTest extends AppTest {

    private static final String FILE = "http://dlsw.baidu.com/sw-search-sp/soft/b1/38200/WeChat_V1.0.7.33_setup.1426843775.exe";

    /** The test downloads the served file into the cache and shows the speed it measured and 100%. */
    @Test
    public void downloadsTheFileAndShowsTheSpeed() throws Exception {
        // createTempFile already creates the empty file, so the copy needs REPLACE_EXISTING;
        // without it Files.copy fails because the target exists.
        File copy = File.createTempFile("served", ".data");
        try (InputStream in = new URL(ApiConfig.resolveUrl(FILE)).openStream()) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        byte[] served = Files.readAllBytes(copy.toPath());
        SpeedActivity activity = start(SpeedActivity.class);
        ProgressBar bar = activity.findViewById(R.id.download_main_progressBarlist);
        // The screen sets the bar's maximum to the file length before any click, so equality with
        // the reference size means the length is known.
        waitFor(() -> bar.getMax() == served.length);

        Button download = activity.findViewById(R.id.download_main_all);
        download.performClick();
        // The button stays disabled while the download runs; its coming back enabled is the signal
        // that the download ended.
        assertFalse(download.isEnabled());
        waitFor(download::isEnabled);

        assertEquals("100.00%", ((TextView) activity.findViewById(R.id.download_main_tvRatio)).getText().toString());
        // the file comes paced as a link delivers it, so the speed is measured, not 0
        assertTrue(((TextView) activity.findViewById(R.id.tv_speed_download)).getText().toString().matches("[1-9]\\d*kb/s"));
        assertArrayEquals(served, Files.readAllBytes(new File(SpeedActivity.filePath).toPath()));
    }

    /** A connection whose body is the given stream, with its length. */
    private static HttpURLConnection connection(int length, InputStream body) throws Exception {
        // A connection that never touches the network: connect and disconnect do nothing, and the
        // downloader sees only the given length and body.
        return new HttpURLConnection(new URL("http://127.0.0.1/")) {
            @Override public int getContentLength() { return length; }
            @Override public InputStream getInputStream() { return body; }
            @Override public void connect() { }
            @Override public void disconnect() { }
            @Override public boolean usingProxy() { return false; }
        };
    }

    /**
     * The speed is the bytes read in the last window of a second or more: 10 KB come at once, the
     * next 1 KB after 1.1 s, so that read reports 10240 bytes a second; earlier reads keep the last
     * speed (a field kept between downloads). A
     * broken stream fails the download and removes the partial file.
     */
    @Test
    public void speedIsTheBytesOfTheLastSecond() throws Exception {
        File file = File.createTempFile("speed", ".data");
        List<long[]> progress = new ArrayList<>();
        ProgressListener listener = new ProgressListener() {
            @Override public void onProgress(long downloaded, long speed) {
                progress.add(new long[]{downloaded, speed});
            }
        };
        // Each bulk read claims 1024 bytes without writing to the buffer. The eleventh read sleeps
        // 1.1 s before returning, and the twelfth returns -1, so 11 × 1024 = 11264 bytes arrive.
        InputStream paced = new InputStream() {
            int chunks;
            @Override public int read() { throw new UnsupportedOperationException(); }
            @Override public int read(byte[] b, int off, int len) throws IOException {
                if (chunks == 11) {
                    return -1;
                }
                if (++chunks == 11) {
                    try {
                        Thread.sleep(1100);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                return 1024;
            }
        };
        assertTrue(FileDownloader.downloadFile(connection(11 * 1024, paced), file.getPath(), listener));
        // There is one callback per successful read and none for the end of stream, so 11 reads
        // give 11 entries.
        assertEquals(11, progress.size());
        // Reads one to ten come with no delay, so none of them closes a window of a second, and
        // they all report the same kept speed.
        assertEquals(progress.get(0)[1], progress.get(9)[1]);
        assertArrayEquals(new long[]{11 * 1024, 10 * 1024}, progress.get(10));
        assertEquals(11 * 1024, file.length());

        InputStream broken = new InputStream() {
            @Override public int read() throws IOException { throw new IOException("connection reset"); }
        };
        // The path still holds the complete file from the first download, so its absence after
        // this call shows the failed download deleted it. The default bulk read calls read(), so
        // the very first read throws.
        assertFalse(FileDownloader.downloadFile(connection(2048, broken), file.getPath(), listener));
        assertFalse(file.exists());
    }
}
