/*
 * Callback base for FileDownloader progress; the default onProgress ignores the event, so
 * subclasses override it as needed.
 */
package com.zenvavik.apmanager.tool.speedtest;

/**
 * 监听类
 */
public abstract class ProgressListener {
	public void onProgress(long progress, long speed) {
	}
}
