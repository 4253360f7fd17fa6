/*
 * Lets the user take or pick one photo, returns its path to the caller as the "photo" extra with
 * RESULT_OK, and then finishes. The picker fragment fills R.id.content and calls back into this
 * activity through its Callback interface.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;

import java.io.File;

import me.nereo.multi_image_selector.MultiImageSelectorFragment;
import me.nereo.multi_image_selector.MultiImageSelectorFragment.Callback;

public class PhotoSelectActivity extends StateViewActivity implements Callback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);

        Bundle bundle = new Bundle();
        // Arguments for the picker fragment: at most one image, select count mode 0, and a camera
        // entry shown.
        bundle.putInt("max_select_count", 1);
        bundle.putInt("select_count_mode", 0);
        bundle.putBoolean("show_camera", true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();
    }

    @Override
    public void onCameraShot(File file) {
        Intent intent = new Intent();
        // The file is converted to its absolute path, so both result callbacks return the same
        // kind of value.
        intent.putExtra("photo", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Same result as onCameraShot(File), but the path is passed on unchanged.
     */
    @Override
    public void onSingleImageSelected(String path) {
        Intent intent = new Intent();
        intent.putExtra("photo", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onImageSelected(String path) {

    }

    @Override
    public void onImageUnselected(String path) {

    }
}
