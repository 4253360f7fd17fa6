/*
 * Holds the state of one test download: the worker thread writes to it and the main-thread
 * handlers read it. It records the path, bytes so far, total length, latest speed and the two
 * status flags.
 */
package com.zenvavik.apmanager.tool.speedtest;

public class DownloadInfo {

    private String path;
    /**
     * Starts at zero, so the first update that DownloadThread posts before any bytes arrive shows
     * an empty bar.
     */
    private long downloaded = 0;
    /**
     * Set by ProgressMaxHandler only when the fetched length is non-zero; updateProgress divides
     * by it to get the percentage.
     */
    private long total;
    /**
     * Bytes read during the last one-second window, as computed by FileDownloader; updateProgress
     * divides it by 1024 for display.
     */
    private long speed;
    private boolean downloading = false;
    private boolean finished = false;
    private String url;
    private String name;

    public long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getPath() {
        return path;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSpeed() {
        return speed;
    }
}
