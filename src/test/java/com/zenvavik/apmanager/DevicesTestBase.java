/*
 * Builds the server-side setup and the user gestures that the device screen tests share, on top of
 * AppTest's stub server and helpers. shop() and bound() write straight into the server's state or
 * go through the app's own bind call, and device() reads the result back. The gesture helpers
 * (swipeLeft, row, confirmDialog) push input into views on the main looper, then call await. await
 * advances the main looper's clock in 100 ms steps until the screen reaches the expected state.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.service.impl.BindDevice;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import stubserver.DeviceRoutes;

/**
 * Helpers of the device screens' tests: a shop of a logged-in account, devices bound to it,
 * and taps, swipes and waits as a user makes them.
 */
public abstract class DevicesTestBase extends AppTest {

    /**
     * Counter added to every serial and shared by all tests in the JVM, so two serials never
     * collide even if the random parts match.
     */
    private static int serials;

    /** The phone is on silent, so the scan page plays no beep. */
    @Before
    public void silent() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /** A serial of the model that no one has used yet. */
    static String serial(String model) {
        // The random part is masked to 28 bits, so adding the counter keeps it within eight hex
        // digits; e.g. model "AP", masked hash 0x00ABCDEF, counter 3 gives "AP00ABCDF2".
        return String.format("%s%08X", model, (UUID.randomUUID().hashCode() & 0x0fffffff) + serials++);
    }

    /** A shop of a new logged-in account, as the shop screens leave it on the server. */
    static Shop shop() throws Exception {
        String phone = loggedIn();
        // The merchant id comes from the server's own id sequence, so it cannot clash with ids the
        // server hands out to other records.
        String merchantId = "M" + server.state.nextId();
        Map<String, Object> record = new HashMap<>();
        record.put("merchantId", merchantId);
        record.put("owner", phone);
        record.put("shortTitle", "小店" + merchantId);
        server.state.table("shop").put(merchantId, record);
        // Round-tripping through JSON builds the Shop bean from the same keys the server stored;
        // keys that match no field of Shop are dropped.
        return new Gson().fromJson(new Gson().toJson(record), Shop.class);
    }

    /** Binds through the app's own BindDevice call, with the code on the device's label. */
    static String bound(Shop shop, String serial) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantId", shop.getMerchantId());
        params.put("deviceSeq", serial);
        // The add code is derived from the serial by the stub server's routes, so the bind passes
        // that server's check.
        params.put("addCode", DeviceRoutes.addCode(serial));
        // A result code other than 0 fails the test here instead of leaving later steps to work on
        // an unbound device.
        assertEquals(0, new BindDevice().bindDevice(RuntimeEnvironment.getApplication(), params).getResultCode());
        return serial;
    }

    static Map<String, Object> device(String serial) {
        return server.state.table("device").get(serial);
    }

    static Intent intent(Class<?> type, String name, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(name, value);
    }

    static String texts(Activity activity) {
        // Collects the visible texts under the activity's content view into one string, so callers
        // can search it with contains().
        return visibleTexts(activity.findViewById(android.R.id.content)).toString();
    }

    /**
     * Waits with the clock running, then lets a second pass as a user would look: lists lay out,
     * and state views keep each state on screen a while before they change.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Each poll first runs 100 ms of the main looper's clock, letting posted work and
            // delays finish before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
        // One more second after success lets lists lay out and state views finish their delayed
        // changes before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void waitForText(Activity activity, String text) throws Exception {
        await(() -> texts(activity).contains(text));
    }

    /** Confirms the dialog on screen, typing the input first when it asks for one. */
    static void confirmDialog(String input) {
        // Casts the latest dialog, so it fails with a ClassCastException if the newest dialog is
        // not a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (input != null) {
            dialog.getInputEditText().setText(input);
        }
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** A finger drags the row from its right edge to its left. */
    static void swipeLeft(View row) throws Exception {
        long time = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // Starts 10 px inside the right edge and ends 10 px from the left; with width 400 the
        // moves go 352, 314, … down to 10.
        float x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves, 10 ms apart, each covering a tenth of the distance (x - 10), so the last
            // move lands exactly on x = 10.
            row.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x - step * (x - 10) / 10, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, 10, y, 0));
        // The row must be the SwipeLayout itself; the wait ends only once the layout reports it is
        // fully open.
        await(() -> ((com.daimajia.swipe.SwipeLayout) row).getOpenStatus() == com.daimajia.swipe.SwipeLayout.Status.Open);
    }

    static View row(Activity activity, int position) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out children, so position is an index among the rows on screen,
        // not an adapter position.
        await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

}
