/*
 * Screen that pings a host typed by the user and shows the output. The button toggles between
 * startPing, which launches a PingThread, and stopPing; the thread stores a PingResult in
 * pingResult and posts resultRunnable to handler, which runs on the main thread to print the
 * result and reset the button.
 */
package com.zenvavik.apmanager.tool.ping;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

public class PingActivity extends ToolBarActivity {
    @Bind(R.id.tv_result) TextView tvResult;

    @Bind(R.id.et_url) EditText etUrl;

    @Bind(R.id.sv_ping) ScrollView sv;

    @Bind(R.id.btn_ok) Button btnOk; // 确定

    @Bind(R.id.btn_clear) Button btnClear; // 清屏

    private Thread pingThread; // ping 线程
    PingResult pingResult; // ping 结果

    /**
     * Created with the activity, so posted runnables run on the main thread.
     */
    Handler handler = new Handler();
    Runnable resultRunnable = new PingResultRunnable(this);

    private boolean pinging = false; // 是否正在启动ping 动作


    private void startPing() {
        String url = etUrl.getText().toString().trim();
        // Input is trimmed first, so whitespace alone also counts as empty and nothing starts.
        if (TextUtils.isEmpty(url)) {
            showToast("请输入网址或IP地址");
            return;
        }
        btnOk.setText(R.string.tv_ping_stop);
        hideKeyboard();

        pinging = true;


        // Sends four echo requests to the trimmed host.
        PingRequest request = new PingRequest(this, url, 4, 500);
        pingThread = new PingThread(this, request);
        pingThread.start();
        tvResult.setText("正在 Ping " + request.host);

    }

    final void stopPing() {
        pinging = false;

        if (null != btnOk) {
            btnOk.setText(R.string.tv_ping_start);
        }
        try {
            if (null != pingThread) {
                // Interrupting makes the thread's waitFor throw, so no result is posted for a
                // stopped ping.
                pingThread.interrupt();
            }
        } catch (Exception e) {

        }
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.getApplicationContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The button's window token identifies the window whose keyboard is hidden.
        inputManager.hideSoftInputFromWindow(btnOk.getWindowToken(), 0);
    }

    @OnClick(R.id.btn_clear) void clearScreen() {
        tvResult.setText("");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping);
        ButterKnife.bind(this);

        etUrl.setText("www.baidu.com");
        String editable = etUrl.getText().toString().trim();
        int position = editable.length();
        // Places the cursor after the prefilled host.
        etUrl.setSelection(position);
    }

    @Override protected void onDestroy() {
        // Drops a pending result so it cannot update views after destruction.
        handler.removeCallbacks(resultRunnable);
        super.onDestroy();
    }

    @OnClick(R.id.btn_ok) void togglePing() {
        if (pinging) {
            tvResult.setText("已停止");
            stopPing();
        } else {
            startPing();
        }
    }

}
