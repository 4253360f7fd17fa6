package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvavik.apmanager.activity.ProbeDebugActivity;
import com.zenvavik.apmanager.activity.ProbeDetectSettingsActivity;
import com.zenvavik.apmanager.activity.ProbeModeSettingActivity;
import com.zenvavik.apmanager.progress.ProgressListener;
import com.zenvavik.apmanager.progress.ProgressTimer;
import com.zenvavik.apmanager.progress.encode.SegmentBuilder;
import com.zenvavik.apmanager.progress.transport.ApMessageListener;
import com.zenvavik.apmanager.progress.transport.ByteArraySender;
import com.zenvavik.apmanager.progress.transport.CommandSender;
import com.zenvavik.apmanager.progress.transport.FramePacketBuilder;
import com.zenvavik.apmanager.progress.transport.IntListSender;
import com.zenvavik.apmanager.progress.transport.LoopSender;
import com.zenvavik.apmanager.progress.transport.PacketBuilder;
import com.zenvavik.apmanager.progress.transport.Transmitter;
import com.zenvavik.apmanager.service.impl.GetRssiTestOk;
import com.zenvavik.apmanager.service.impl.GetRssiTestResult;
import com.zenvavik.apmanager.service.impl.StartRssiTestFirst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ProbeDevice;
import stubserver.VoucherRoutes;

public class ProbeTest extends AppTest {

    private ProbeDevice probe;

    @Before
    public void setUp() throws Exception {
        loggedIn();
        probe = new ProbeDevice("P" + System.nanoTime(), server.state);
        System.setProperty(Transmitter.PROBE_PROPERTY, probe.address());
    }

    @After
    public void tearDown() {
        probe.close();
    }

    private static Intent intent(Class<?> type, String deviceSeq) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("deviceSeq", deviceSeq);
    }

    @Test
    public void workModeAndRssiSaveAndReadBack() throws Exception {
        ProbeModeSettingActivity activity = start(ProbeModeSettingActivity.class, intent(ProbeModeSettingActivity.class, probe.serial));
        SeekBar seek = (SeekBar) activity.findViewById(R.id.seek_rssi);
        waitFor(() -> seek.getProgress() == 2);

        activity.findViewById(R.id.layout_lake).performClick();
        shadowOf(activity).clickMenuItem(1);
        waitForToast("修改成功");
        assertTrue(activity.isFinishing());
        Map<String, Object> setting = server.state.table("probeSetting").get(probe.serial);
        assertEquals(1, setting.get("workMode"));
        assertEquals(-90, setting.get("rssi"));

        ProbeModeSettingActivity again = start(ProbeModeSettingActivity.class, intent(ProbeModeSettingActivity.class, probe.serial));
        SeekBar seekAgain = (SeekBar) again.findViewById(R.id.seek_rssi);
        waitFor(() -> seekAgain.getProgress() == 4);
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.iv_hook_lake).getVisibility());
    }

    @Test
    public void detectionSettingsSaveRestoreAndReadBack() throws Exception {
        Intent intent = intent(ProbeDetectSettingsActivity.class, probe.serial).putExtra("factory_id", "F1").putExtra("isX2l", true);
        ProbeDetectSettingsActivity activity = start(ProbeDetectSettingsActivity.class, intent);
        TextView loop = (TextView) activity.findViewById(R.id.tv_loop);
        waitFor(() -> "30秒".equals(loop.getText().toString()));
        assertEquals("20个周期", ((TextView) activity.findViewById(R.id.tv_leave)).getText().toString());

        ((SeekBar) activity.findViewById(R.id.seek_loop)).setProgress(45);
        ((SeekBar) activity.findViewById(R.id.seek_leave)).setProgress(9);
        ((SeekBar) activity.findViewById(R.id.seek_range)).setProgress(10);
        ((SeekBar) activity.findViewById(R.id.seek_5g_range)).setProgress(25);
        activity.findViewById(R.id.btn_restore_range).performClick();
        shadowOf(activity).clickMenuItem(1);
        waitForToast("保存成功");
        Map<String, Object> setting = server.state.table("probeSetting").get(probe.serial);
        assertEquals(60, setting.get("loop"));
        assertEquals(600, setting.get("leave"));
        assertEquals(-70, setting.get("range"));
        assertEquals(-75, setting.get("rssi5g"));

        ProbeDetectSettingsActivity again = start(ProbeDetectSettingsActivity.class, intent);
        TextView leave = (TextView) again.findViewById(R.id.tv_leave);
        waitFor(() -> "10个周期".equals(leave.getText().toString()));
        assertEquals("60秒", ((TextView) again.findViewById(R.id.tv_loop)).getText().toString());
        assertEquals("-75dBm", ((TextView) again.findViewById(R.id.tv_5g_range)).getText().toString());
    }

    @Test
    public void debugShowsTheProbesReadingOfThePhone() throws Exception {
        VoucherRoutes.sighted(server, probe.serial, "A4:5E:60:01:02:03", -55, System.currentTimeMillis());
        ProbeDebugActivity activity = start(ProbeDebugActivity.class, intent(ProbeDebugActivity.class, probe.serial));
        TextView button = (TextView) activity.findViewById(R.id.btn_toggle);
        TextView rssi = (TextView) activity.findViewById(R.id.tv_rssi);

        button.performClick();
        waitForToast("请输入手机MAC地址");
        ((EditText) activity.findViewById(R.id.edit_mac)).setText("a4:5e:60:01:02:03");
        button.performClick();
        assertEquals("停止调试", button.getText().toString());
        waitFor(() -> "A4:5E:60:01:02:03：-55dBm".equals(rssi.getText().toString()));
        assertEquals("0秒", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        button.performClick();
        assertEquals("开始调试", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edit_mac)).setText("00:11:22:33:44:55");
        button.performClick();
        waitFor(() -> "探针未探测到该手机".equals(rssi.getText().toString()));
    }

    /** What one transmitter run reports, in order. */
    static class Events extends ApMessageListener {
        final List<String> events = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onResponse(String address, byte[] data) {
            events.add("response " + data[0]);
        }

        @Override
        public void onTimeout() {
            events.add("timeout");
        }

        @Override
        public void onStop() {
            events.add("stop");
        }
    }

    @Test
    public void segmentFramesDecodeBackAndTheProbeAnswers() throws Exception {
        List<Integer> frame = SegmentBuilder.buildFrame(probe.serial, "\u00a4\u005e\u0060\u0001\u0002\u0003", "商铺wifi密码", "105", 6, false);
        assertEquals(0xEF000000, frame.get(0) & 0xFFFF0000);
        assertEquals(0xEF010000, frame.get(1) & 0xFFFF0000);
        IntListSender sender = new IntListSender(frame);
        Events events = new Events();
        sender.setCallback(events);
        sender.start();
        waitFor(() -> events.events.contains("response 0"));
        assertEquals("商铺wifi密码", probe.password);
        assertEquals("\u00a4\u005e\u0060\u0001\u0002\u0003", probe.bssid);
        assertEquals("105", probe.tag);
        assertEquals(6, probe.channel);
        assertFalse(probe.openNetwork);

        sender.stop();
        waitFor(() -> events.events.contains("stop"));
    }

    @Test
    public void openNetworkPayloadAndWrongFrames() throws Exception {
        byte[] payload = PacketBuilder.buildPayloadBytes(probe.serial, "\u0001\u0002\u0003\u0004\u0005\u0006", "小店", "7");
        byte[] broken = payload.clone();
        broken[5] ^= 1;
        byte[] other = PacketBuilder.buildPayloadBytes("OTHER", "\u0001\u0002\u0003\u0004\u0005\u0006", "小店", "7");
        Events answers = new Events();
        LoopSender query = new LoopSender();
        query.setCallback(answers);
        query.start();
        for (byte[] data : new byte[][]{broken, other}) {
            ByteArraySender sender = new ByteArraySender(data);
            sender.start();
            Thread.sleep(300);
            sender.stop();
        }
        waitFor(() -> answers.events.contains("response 1"));
        assertTrue(probe.badFrames > 0);
        assertFalse(probe.configured);

        ByteArraySender sender = new ByteArraySender(payload);
        sender.start();
        waitFor(() -> answers.events.contains("response 0"));
        sender.stop();
        query.stop();
        assertTrue(probe.openNetwork);
        assertEquals("小店", probe.ssid);
    }

    @Test
    public void multicastRssiCommandIsAcknowledgedAndReadFromTheProbe() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("seq", probe.serial);
        String commandId = new StartRssiTestFirst().startRssiTestFirst(RuntimeEnvironment.getApplication(), params).getCommandId();
        String json = "{\"sn\":\"" + probe.serial + "\",\"mac\":\"A4:5E:60:01:02:03\",\"cmd_id\":\"" + commandId + "\"}";
        byte[] packet = FramePacketBuilder.buildPacket(json);
        assertEquals(json.length(), packet[3]);
        CommandSender sender = new CommandSender(packet);
        sender.start();
        waitFor(() -> probe.commands.contains(json));
        sender.stop();

        Map<String, Object> byId = new HashMap<>();
        byId.put("commandId", commandId);
        assertTrue(new GetRssiTestOk().waitForRssiTestOk(RuntimeEnvironment.getApplication(), byId).isAck());
        VoucherRoutes.sighted(server, probe.serial, "A4:5E:60:01:02:03", -48, System.currentTimeMillis() + 1);
        assertEquals(-48, new GetRssiTestResult().waitForRssiTestResult(RuntimeEnvironment.getApplication(), byId).getRssi());
    }

    @Test
    public void progressTimerTicksToOneHundredOrUntilStopped() {
        List<Integer> ticks = new ArrayList<>();
        ProgressListener listener = (timer, progress) -> ticks.add(progress);
        ProgressTimer.startWithoutDelay(listener, 1000, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(java.util.Arrays.asList(0, 33, 66, 100), ticks);

        ticks.clear();
        ProgressTimer timer = ProgressTimer.startWithoutDelay(listener, 1000, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        timer.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(java.util.Arrays.asList(0, 33), ticks);
    }
}
