/*
 * Shows one level of a cascading filter as a list, reports the tapped item to its target fragment,
 * then slides itself out while the target slides back in. Items come from saved state or the
 * fragment arguments in onViewCreated. That method relies on onCreateView having run first,
 * because onCreateView creates the adapter the items are loaded into. Results go straight to the
 * target's onActivityResult: RESULT_OK with the item after a tap, RESULT_CANCELED with null data
 * on back.
 */
package com.zenvavik.apmanager.menu.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.util.BundleUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterSubMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Null until onViewCreated finds a list in saved state or arguments; saved again in
     * onSaveInstanceState.
     */
    private List<CascadeItem> items;
    private com.joanzapata.android.QuickAdapter adapter;
    @Bind(R.id.lv_data)
    ListView lvData;

    /**
     * executePendingTransactions runs the hide at once, so it completes before showTargetFragment
     * starts its own transaction; commitAllowingStateLoss lets it run after state was saved, as
     * can happen from the delayed runnable.
     */
    final void hideFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(0, R.anim.fragment_slide_right_exit);
        ft.hide(this);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Without a target fragment nothing is shown, and only the preceding hide takes effect.
     */
    final void showTargetFragment() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.fragment_slide_left_enter, 0);
            ft.show(targetFragment);
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    /**
     * Back first reports a cancellation with null data, so the target learns that no item was
     * chosen, then switches fragments.
     */
    @Override
    public boolean handleBack() {
        // send result
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
        hideFragment();
        showTargetFragment();
        return true;
    }

    /**
     * Unlike handleBack, the back label sends no result to the target.
     */
    @OnClick(R.id.tv_back)
    void goBack() {
        hideFragment();
        showTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_sub_menu, container, false);
        ButterKnife.bind(this, view);

        lvData = (ListView) view.findViewById(R.id.lv_data);
        // The adapter is created here, before onViewCreated calls replaceAll on it.
        adapter = new CascadeItemAdapter(this, getActivity(), R.layout.list_item_filter_sub_menu);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (items != null) {
            // Checks exactly the tapped position and clears every other item; tapping position 1
            // of three items leaves the flags false, true, false.
            for (int index = 0; index < items.size(); index++) {
                items.get(index).setChecked(index == position);
            }
            adapter.notifyDataSetChanged();
            // send result
            Intent data = new Intent();
            Bundle extras = new Bundle();
            // The chosen item travels as a Serializable extra, and the target's onActivityResult
            // is called directly.
            BundleUtil.putSerializable(extras, items.get(position));
            data.putExtras(extras);
            Fragment targetFragment = getTargetFragment();
            if (targetFragment != null) {
                targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
        }
        // Hide and show run 200 ms later through a Handler on the calling thread's looper; this is
        // posted even when items is null.
        new Handler().postDelayed(new HideAndShowRunnable(this), 200L);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the list keeps its checked flags, so a recreated fragment restores them instead
        // of the fresh arguments.
        BundleUtil.putSerializable(outState, (Serializable) items);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state wins; arguments are read only when no saved list was found.
        if (savedInstanceState != null) {
            items = BundleUtil.getSerializable(savedInstanceState, ArrayList.class);
        }
        if (items == null) {
            items = BundleUtil.getSerializable(getArguments(), ArrayList.class);
        }
        if (items != null) {
            adapter.replaceAll(items);
        }
    }
}
