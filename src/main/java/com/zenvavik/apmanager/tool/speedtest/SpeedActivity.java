/*
 * Runs a download speed test screen. onCreate binds the views and sets up the cache path and
 * needle; startDownload then builds the DownloadInfo and fetches the file length on a background
 * thread. The download itself starts only when the button is clicked. Worker threads report
 * through three handlers: speedHandler drives updateProgress and the finish and fail callbacks,
 * maxHandler sets the progress maximum, and lengthHandler logs byte counts.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.http.client.ApiConfig;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;

public class SpeedActivity extends ToolBarActivity {
    static final String TAG = SpeedActivity.class.getSimpleName();
    @Bind(R.id.download_main_progressBarlist)
    ProgressBar downProgressBar;
    @Bind(R.id.download_main_tvRatio)
    TextView downRatio;
    @Bind(R.id.download_main_all)
    Button mDownloadbtn;
    @Bind(R.id.tv_speed_download)
    TextView mTvSpeedDownload;
    @Bind(R.id.tv_speed_upload)
    TextView mTvSpeedUpload;
    @Bind(R.id.tv_speed_now)
    TextView mTvSpeedNow;
    /**
     * Static; assigned in initViews only when an external cache directory exists.
     */
    public static String filePath;

    /**
     * Created in startDownload on the main thread; DownloadThread and DownloadListener post to it,
     * so it must exist before the button starts a download.
     */
    SpeedHandler speedHandler;
    private String cacheDir;
    /**
     * An int because ProgressMaxHandler receives it through Message.what; 0 means the length could
     * not be fetched.
     */
    int fileLength;
    private HttpURLConnection connection;

    DownloadInfo info;
    /**
     * Latest byte count, written by DownloadListener on the download thread.
     */
    long downloaded;

    /**
     * 实现动画的ImageView
     */

    private static ImageView needleView;// 指针
    /**
     * Static and carried across rotateNeedle calls, so each animation starts where the previous
     * one ended.
     */
    private static long lastAngle = 0;// 最后的角度

    /**
     * Both handlers are built during construction on the main thread, so they dispatch on the main
     * looper.
     */
    Handler lengthHandler = new LengthLogHandler(this);
    Handler maxHandler = new ProgressMaxHandler(this);
    private String fileName = "speed.data";
    /**
     * Sum and count of every kb/s sample passed to updateProgress, used for the running average.
     */
    private long totalSpeed;
    private int count = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
        ButterKnife.bind(this);
        File file = getExternalCacheDir();
        if (file == null) {
            getCacheDir();
        }
        if (file == null) {
            showToast("初始化失败");
            finish();
        }

        initViews();

        startDownload();
    }


    /**
     * 格式化百分数
     */
    public static String formatPercent(double d1, double d2) {

        // Percentage of d1 over d2 with at least two decimals; for example, 512 and 2048 give
        // 25.00% in an English locale.
        NumberFormat nt = NumberFormat.getPercentInstance();//实例化百分百
        nt.setMinimumFractionDigits(2);//设置最小的分数位数
        String percent = nt.format(d1 / d2);//格式化百分数
        return percent;
    }

    /**
     * 显示指针转动角度的方法
     *
     * @param speed
     */
    protected static void rotateNeedle(double speed) {
        // 动画集
        AnimationSet animationSet = new AnimationSet(true);
        // For example, speed 768 falls in the second band of speedToAngle: 768/256*15+30 gives 75
        // degrees.
        int angleNum = speedToAngle(speed);// 当前最新的角度
        // 参数1：fromDegrees：旋转的开始角度。
        // 参数2：toDegrees：要旋转的角度。
        // 参数3：pivotXType：旋转中心X坐标的类型，可以取值为ABSOLUTE、RELATIVE_TO_SELF、RELATIVE_TO_PARENT。
        // 参数4：pivotXValue：旋转中心X坐标的值。
        // 参数5：pivotYType：旋转中心Y坐标的类型，可以取值为ABSOLUTE、RELATIVE_TO_SELF、RELATIVE_TO_PARENT。
        // 参数6：pivotYValue：旋转中心Y坐标的值。
        RotateAnimation rotateAnimation = new RotateAnimation(lastAngle,
                angleNum, RotateAnimation.RELATIVE_TO_SELF, 1f,
                RotateAnimation.RELATIVE_TO_SELF, 1f);
        // Turns from lastAngle to the new angle over one second, matching FileDownloader's
        // one-second sampling; the pivot (1f, 1f relative to self) is the view's bottom-right
        // corner.
        rotateAnimation.setDuration(1000);
        // 将动画封装到动画集中
        animationSet.addAnimation(rotateAnimation);
        needleView.startAnimation(animationSet);// 执行动画
        // Stored so the next call animates on from this angle instead of jumping.
        lastAngle = angleNum;// 将本次的角度设为最后角度
    }


    void updateProgress(DownloadInfo info) {
        downProgressBar.setVisibility(View.VISIBLE);
        downRatio.setVisibility(View.VISIBLE);
        // Progress is measured in bytes against the content-length maximum set by
        // ProgressMaxHandler, truncated to int.
        downProgressBar.setProgress((int) info.getDownloaded());
        // Integer division gives whole KiB per second; for example, 120000 bytes gives 117.
        long speed = info.getSpeed() / 1024;
        mTvSpeedNow.setText(speed + "kb/s");
        // Every callback counts, including the initial speed-0 message and the repeats between
        // one-second samples, so the average is taken per callback rather than per second.
        count++;
        totalSpeed += speed;
        long avg = totalSpeed / count;
        mTvSpeedDownload.setText(avg + "kb/s");
        // The whole-KiB speed is turned into a string and parsed back into a double for the
        // needle.
        rotateNeedle(Double.parseDouble(info.getSpeed() / 1024 + ""));
        String ratio = SpeedActivity.formatPercent(downProgressBar.getProgress(), info.getTotal());
        // A result without a % sign is shown as 0%.
        if (!ratio.contains("%")) {
            downRatio.setText("0%");
        } else {
            downRatio.setText(ratio);
        }

    }

    /**
     * 速度转为角度的方法
     *
     * @param speed 速度
     * @return int 角度
     */
    public static int speedToAngle(double speed) {
        // Piecewise mapping: 0-512 gives 0-60 degrees, 512-1024 gives 60-90, 1024-10240 gives
        // 90-180, and anything above, or negative, gives 180; for example, 2048 gives
        // 2048/512*5+80 = 100.
        double angle = 0;
        if (speed >= 0 && speed <= 512) {
            // 0KB-512KB区间代表60度
            angle = (speed / 128) * 15;// 在此区域内，速度占比乘以15度为角度
        } else if (speed > 512 && speed <= 1024) {
            // 512KB-1MB区间代表30度
            angle = (speed / 256) * 15 + 30;// 在此区域内，速度乘以比例，在加30度
        } else if (speed > 1024 && speed <= 1024 * 10) {
            // 1MB-10MB区间代表90度
            angle = (speed / 512) * 5 + 80;// 在此区域内，速度乘以比例，再加80度
        } else {
            //10MB以上区间代表180度
            angle = 180;// 最终的速度在10MB以上，则角度为180度
        }
        // The cast truncates, so 59.9 degrees becomes 59.
        return (int) angle;
    }


    private void initViews() {
        //这里放在自己的缓存目录里,系统自带清理
        if (getExternalCacheDir() != null) {
            cacheDir = getExternalCacheDir().getAbsolutePath();
            // fileName is appended directly to the absolute path, with no separator added.
            filePath = cacheDir + fileName;
        }
        needleView = (ImageView) findViewById(R.id.iv_needle);

        // With no network the button is disabled, so no download starts, although startDownload
        // still launches the length fetch.
        if (!isNetworkAvailable()) {
            mDownloadbtn.setEnabled(false);
            mDownloadbtn.setText(getString(R.string.string_speed_nonenet));
        }

    }

    private void startDownload() {
        speedHandler = new SpeedHandler(this);
        info = new DownloadInfo();
        info.setUrl("http://dlsw.baidu.com/sw-search-sp/soft/b1/38200/WeChat_V1.0.7.33_setup.1426843775.exe");
        info.setName("微信web端");
        info.setPath(cacheDir + "speed.data");
        // The length fetch runs off the main thread because Android rejects network calls on the
        // main thread.
        new Thread(new FetchLengthTask(this)).start();
    }


    final int fetchFileLength() {
        int length = 0;
        try {
            URL url = new URL(ApiConfig.resolveUrl("http://dlsw.baidu.com/sw-search-sp/soft/b1/38200/WeChat_V1.0.7.33_setup.1426843775.exe"));
            // Kept in connection, a separate field from downloadConnection, which is the one
            // onDestroy disconnects.
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(3000);
            // Only a 200 response yields a length; other codes and any exception return 0, and
            // getContentLength gives -1 when the server sends no length.
            if (connection.getResponseCode() == 200) {
                length = connection.getContentLength();
            }
        } catch (Exception e) {
            Log.w(TAG, e + "");
        }
        return length;
    }

    /**
     * Runs on the main thread for message 3; it re-enables the button and resets the bar for
     * another run.
     */
    final void onDownloadFinished() {
        mDownloadbtn.setEnabled(true);
        downProgressBar.setProgress(0);
    }

    /**
     * Called for message 2; its body is empty, so the button stays disabled.
     */
    final void onDownloadFailed() {

    }


    @OnClick(R.id.download_main_all)

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_main_all:
                // The button is disabled before the thread starts, so a second click cannot start
                // a parallel download.
                mDownloadbtn.setEnabled(false);
                new DownloadThread(this).start();

                break;

        }
    }


    @Override
    protected void onDestroy() {
        // Errors are caught as well as exceptions, so teardown always reaches super.onDestroy.
        try {
            if (downloadConnection != null) {
                downloadConnection.disconnect();
            }
        } catch (Exception e) {
            Log.w(TAG, "speedtest--warn--");
        } catch (Error e) {
        }
        super.onDestroy();
    }

    /**
     * Written by DownloadThread on its own thread and read by onDestroy on the main thread.
     */
    HttpURLConnection downloadConnection;

}
