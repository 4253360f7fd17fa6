/*
 * Checks the shared screen base through the device rename screen: it comes up with toolbar, title,
 * bound views and a state view, and that state view shows whichever state was asked for last. Each
 * screen is built through start(), so the server answers only once the screen is up. Time is moved
 * on with Robolectric's main-looper clock rather than real sleeps, so the delayed state changes
 * run at once.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.activity.DeviceRenameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class BaseScreenTest extends AppTest {

    /** A first-commit screen comes up under its toolbar with its views bound and a state view. */
    @Test
    public void screenHasToolbarBoundViewsAndStateView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceRenameActivity.class);
        intent.putExtra("deviceSeq", "AP0001");
        DeviceRenameActivity activity = start(DeviceRenameActivity.class, intent);

        assertNotNull(activity.getToolbar());
        assertEquals("设备名称", activity.getSupportActionBar().getTitle());
        assertTrue(visibleTexts(activity.findViewById(android.R.id.content)).contains("确定"));
        View content = activity.findViewById(R.id.edit_deviceName);
        // The state view is reached as the first child of base_content, so the test depends on the
        // base layout placing it there.
        StateView stateView = (StateView) ((ViewGroup) activity.findViewById(R.id.base_content)).getChildAt(0);
        assertNotNull(content);
        assertNotNull(stateView);

        activity.showLoading("提交中");
        // After showLoading, child 1 of the state view is hidden, and the text view carries the
        // message that was passed in.
        assertEquals(View.GONE, stateView.getChildAt(1).getVisibility());
        assertEquals("提交中", stateView.getTextView().getText().toString());
    }

    /**
     * A state view shows the last state asked for: a hide or an error still waiting for the loading
     * minimum (500 ms) does not overtake a later state.
     */
    @Test
    public void stateViewKeepsTheLastStateAskedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceRenameActivity.class);
        DeviceRenameActivity activity = start(DeviceRenameActivity.class, intent.putExtra("deviceSeq", "AP0001"));
        StateView stateView = (StateView) ((ViewGroup) activity.findViewById(R.id.base_content)).getChildAt(0);
        View overlay = stateView.getChildAt(0);

        activity.showLoading("加载中");
        activity.hideLoading();
        activity.showLoading("提交中");
        // Idling 600 ms passes the 500 ms minimum, so a hide left queued by the first hideLoading
        // would have run by now. The overlay still showing with the later text proves that hide
        // was dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("提交中", stateView.getTextView().getText().toString());

        // The error is set on the state view directly. The loading asked for after it must still
        // win once the minimum has passed.
        stateView.showError("出错了");
        activity.showLoading("重试中");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, stateView.getProgressBar().getVisibility());
        assertEquals("重试中", stateView.getTextView().getText().toString());

        // an empty answer, then a full one, within the minimum: the content shows
        activity.hideLoading();
        // The last call is a hide, so after 600 ms the overlay must be gone even though an empty
        // state came in between.
        stateView.showEmpty("暂无数据");
        activity.hideLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
