/*
 * Shows one of three intro images as the background of a layout, chosen by the integer argument
 * image_id.
 */
package com.zenvavik.apmanager.fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;

public class BaseAppIntroFragment extends BaseFragment {
    @Bind(R.id.layoutAppIntro)
    LinearLayout layoutAppIntro;
    /**
     * Indexed by image_id, so only 0, 1 and 2 are valid positions.
     */
    private static int[] introImages = {R.drawable.icon_app_intro1, R.drawable.icon_app_intro2, R.drawable.icon_app_intro3};
    private int imageId;


    @Override
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appintro, container, false);
        ButterKnife.bind(this, view);
        // 获取图片id
        Bundle bundle = getArguments();
        // getArguments must be non-null here. A missing image_id key yields 0, which selects the
        // first image.
        imageId = bundle.getInt("image_id");

        layoutAppIntro.setBackgroundResource(introImages[imageId]);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound layout so the fragment keeps no view reference after its view is gone.
        ButterKnife.unbind(this);

    }


}
