/*
 * Background thread that runs the system ping for one request, waits for it to exit, records a
 * PingResult on the activity and posts the activity's resultRunnable to its handler for display.
 */
package com.zenvavik.apmanager.tool.ping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/***
 * ping 线程
 * 
 */

class PingThread extends Thread {
    final PingActivity activity;
    private PingRequest request;


    public PingThread(PingActivity activity, PingRequest request) {
        super();
        this.activity = activity;
        this.request = request;

    }

    private void runPing() throws InterruptedException {
        try {
            // 主机名作为单独参数传入，避免输入被拆分成额外的命令参数
            String[] ping = {System.getProperty("apmanager.ping", "/system/bin/ping"), "-c", String.valueOf(request.count), request.host};
            Process process = Runtime.getRuntime().exec(ping);
            // Blocks until ping exits; an interrupt from stopPing throws here and skips the post.
            int status = process.waitFor();
            activity.pingResult = new PingResult(activity, request.host);
            activity.pingResult.status = status == 0 ? 1 : 0;
            if (activity.pingResult.status == 1) {
                // Output is read only on success; each line is appended without its line break.
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                activity.pingResult.output = sb.toString();
            }
            activity.handler.post(activity.resultRunnable);
        } catch (IOException e) {
            // If ping cannot be started, nothing is posted.
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            runPing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
