/*
 * Runs the ping screen against a real ping binary on this machine; the static block points the app
 * at it before any test starts the screen. The ping helper starts a fresh screen, types the host,
 * presses the start button and drains the main looper. result and button then read the output text
 * and the button label from that screen. The tests cover a full ping of the loopback address, a
 * blank host, and stopping a run and then clearing.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvavik.apmanager.tool.ping.PingActivity;

import org.junit.Test;

public class PingTest extends AppTest {

    static {
        // this machine's ping (Debian's iputils-ping) in place of Android's /system/bin/ping
        System.setProperty("apmanager.ping", "/usr/bin/ping");
    }

    /**
     * Reassigned by every ping call, so result and button read the screen most recently started
     * and need ping to have run first.
     */
    private PingActivity activity;

    private void ping(String host) {
        activity = start(PingActivity.class);
        ((EditText) activity.findViewById(R.id.et_url)).setText(host);
        activity.findViewById(R.id.btn_ok).performClick();
        // Idling runs the work the click posted, so the "正在 Ping" text and the "停止" label are in
        // place when the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    private String button() {
        return ((Button) activity.findViewById(R.id.btn_ok)).getText().toString();
    }

    /** Pinging 127.0.0.1 shows the replies and the summary, and the button can start again. */
    @Test
    public void pingShowsRepliesAndSummary() throws Exception {
        ping("127.0.0.1");
        assertEquals("正在 Ping 127.0.0.1", result());
        assertEquals("停止", button());

        // The run is finished once ping prints its statistics summary; the replies up to
        // icmp_seq=4 and a loss line for four packets must come with it.
        waitFor(() -> result().contains("statistics"));
        assertTrue(result(), result().contains("64 bytes from 127.0.0.1: icmp_seq=4"));
        assertTrue(result(), result().contains("4 packets transmitted, 4 received, 0% packet loss"));
        assertEquals("开始", button());
    }

    @Test
    public void emptyHostIsRefused() {
        // A blank host made only of spaces is refused with a toast, and no ping starts: the result
        // stays empty and the button keeps "开始".
        ping("  ");
        assertEquals("请输入网址或IP地址", lastToast());
        assertEquals("", result());
        assertEquals("开始", button());
    }

    /** Stopping drops the running ping's result; clear empties the screen. */
    @Test
    public void stopDropsTheResultAndClearEmpties() throws Exception {
        ping("127.0.0.1");
        // A second press of the same button while a ping runs stops it, showing "已停止" and turning
        // the button back to "开始".
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("已停止", result());
        assertEquals("开始", button());

        // the four pings would be over by now
        long end = System.currentTimeMillis() + 4500;
        // Keeps draining the main looper for 4.5 seconds, longer than the four pings would take,
        // so any output the stopped run still delivered would have landed.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("已停止", result());

        // Clearing empties the result text even after a stopped run.
        activity.findViewById(R.id.btn_clear).performClick();
        assertEquals("", result());
    }
}
