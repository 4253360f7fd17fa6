/*
 * Checks the shared screen frame on DeviceRenameActivity: toolbar and title, a bound button text,
 * the bound name field, and a StateView as the first child of base_content. It then checks that
 * showLoading hides the StateView's second child and shows the given message.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.activity.DeviceRenameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        // Found by position, so the StateView must stay the first child of base_content for this
        // to hold.
        StateView stateView = (StateView) ((ViewGroup) activity.findViewById(R.id.base_content)).getChildAt(0);
        assertNotNull(content);
        assertNotNull(stateView);

        activity.showLoading("提交中");
        // While loading, child 1 of the StateView is GONE and the state view's text is the message
        // passed in.
        assertEquals(View.GONE, stateView.getChildAt(1).getVisibility());
        assertEquals("提交中", stateView.getTextView().getText().toString());
    }
}
