/*
 * Feeds a pager the fragment list given through setFragments, pairing page i with the fragment at
 * index i and with TAB_TITLES[i] from the activity.
 */
package com.zenvavik.apmanager.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class VisitorStatHistoryPagerAdapter extends FragmentPagerAdapter {

    final VisitorStatHistoryActivity activity;

    private List<Fragment> fragments;
    public VisitorStatHistoryPagerAdapter(VisitorStatHistoryActivity activity, FragmentManager fragmentManager){
        super(fragmentManager);
        this.activity = activity;
    }

    public void setFragments(List<Fragment> fragments){
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Reports zero pages until setFragments supplies a list, so the pager has no position to
        // request from a null list.
        return fragments==null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // TAB_TITLES needs at least as many entries as the fragment list, or this index throws.
        return activity.TAB_TITLES[position];
    }
}
