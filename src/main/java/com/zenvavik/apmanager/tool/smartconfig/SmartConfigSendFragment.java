/*
 * Screen that runs one smart-config attempt. startSmartConfig reads network and device values from
 * the fragment arguments, builds the payload for the chosen protocol, then starts the transmitter,
 * a 60-second countdown and a probe loop. The two sender callbacks share the succeeded flag. A
 * probe hit sets it and stops both senders, and the transmitter reports a timeout only while it is
 * unset. onDestroy stops the countdown and both senders.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.progress.encode.SegmentBuilder;
import com.zenvavik.apmanager.progress.transport.ByteArraySender;
import com.zenvavik.apmanager.progress.transport.IntListSender;
import com.zenvavik.apmanager.progress.transport.LoopSender;
import com.zenvavik.apmanager.progress.transport.PacketBuilder;
import com.zenvavik.apmanager.progress.transport.Transmitter;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.WifiUtil;
import com.zenvavik.apmanager.widget.MyDonutProgress;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SmartConfigSendFragment extends BaseFragment {

    @Bind(R.id.pb_count)
    MyDonutProgress pbCount;

    /**
     * Replaced on each start; any earlier instance is stopped first.
     */
    Transmitter sender;
    LoopSender probeSender;
    private ValueAnimator animator;

    /**
     * ProbeResultCallback sets it on success, and SendFragmentCallback checks it before posting a
     * timeout.
     */
    AtomicBoolean succeeded = new AtomicBoolean();

    /**
     * Turns colon-separated hex into characters, one per group: "41:42" becomes "AB". A group that
     * is not valid hex throws NumberFormatException.
     */
    private static String decodeHex(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String h : s.split(":")) {
            stringBuilder.append(Character.toString((char) Integer.parseInt(h, 16)));
        }
        return stringBuilder.toString();
    }

    private void startSmartConfig() {
        // Cleared at every start, so this attempt's timeout is reported unless its own probe
        // succeeds.
        succeeded.set(false);

        Bundle args = getArguments();
        String ssid = args.getString("ssid");
        String bssid = args.getString("bssid");
        String pass = args.getString("pass");
        String serial = args.getString("serial");
        int type = args.getInt("smart_type");

        // use_plain is true when WifiUtil reports security type 0 or -1.
        int securityType = WifiUtil.getWifiSecurityType(getActivity());
        boolean use_plain = false;
        if (securityType == 0 || securityType == -1) {
            use_plain = true;
        }
        // The bssid argument arrives as colon-separated hex and is converted to raw characters
        // before encoding.
        bssid = decodeHex(bssid);

        String tag = WifiUtil.getIpLastSegment(getActivity());
        int channel = WifiUtil.getWifiChannel(getActivity());

        // The previous transmitter is stopped so that only one sends at a time.
        if (sender != null) {
            sender.stop();
        }
        // Type 0 always builds a segment frame and passes use_plain through. Type 1 sends a byte
        // payload without the password when use_plain is true. Otherwise type 1 builds a segment
        // frame with use_plain false.
        if (type == 0) { // old protocol
            AppLog.debug("Nimbus", "smart config is old protocol");
            List<Integer> segments = SegmentBuilder.buildFrame(serial, bssid, pass, tag, channel, use_plain);
            sender = new IntListSender(segments);
        } else if (type == 1) {
            AppLog.debug("Nimbus", "smart config is new protocol");
            if (use_plain) {
                byte[] dataBytes = PacketBuilder.buildPayloadBytes(serial, bssid, ssid, tag);
                sender = new ByteArraySender(dataBytes);
            } else {
                List<Integer> segments = SegmentBuilder.buildFrame(serial, bssid, pass, tag, channel, false);
                sender = new IntListSender(segments);
            }
        }
        // The callback is attached before start. The countdown and probe begin only after the
        // transmitter is running.
        sender.setCallback(new SendFragmentCallback(this));
        sender.start();
        startCountdown();
        startProbe();
    }

    /**
     * Each call starts a fresh probe loop. Its ProbeResultCallback ends the attempt on success.
     */
    private void startProbe() {
        if (probeSender != null) {
            probeSender.stop();
        }
        probeSender = new LoopSender();
        probeSender.setCallback(new ProbeResultCallback(this));
        probeSender.start();
    }

    /**
     * Stops the transmitter and the probe loop.
     */
    private void stopSmartConfig() {
        // Ending the animator jumps it to its final value 0, so the bar shows zero.
        cancelCountdown();
        if (sender != null)
            sender.stop();
        if (probeSender != null)
            probeSender.stop();
    }

    private void setupProgressBar() {
        // The 60,000 ms maximum matches the countdown range, and ProgressFormatter displays the
        // value in whole seconds.
        pbCount.setMax(60 * 1000);
        pbCount.setValueFormater(new ProgressFormatter(this));
    }

    private void startCountdown() {
        // Counts down linearly from 60,000 to 0 over 60 seconds, so the value is the remaining
        // milliseconds. For example, after 15 s it is 45,000, shown as 45.
        animator = ValueAnimator.ofInt(60 * 1000, 0);
        animator.setDuration(60 * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new CountdownUpdateListener(this));
        animator.start();
    }

    private void cancelCountdown() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_smartconfig_send, container, false);
        // Binding must come before setupProgressBar, which uses pbCount.
        ButterKnife.bind(this, ret);
        setupProgressBar();
        try {
            startSmartConfig();
        } catch (Exception e) {
        }
        return ret;
    }

    @Override
    public void onDestroy() {
        // Senders and countdown stop here, not in onDestroyView. They can therefore outlive the
        // view, which is why the update listener checks for null.
        stopSmartConfig();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets pbCount to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing keyed by this class's simple name, paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

}
