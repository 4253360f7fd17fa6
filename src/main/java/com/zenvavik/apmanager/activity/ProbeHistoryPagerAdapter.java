/*
 * Feeds the history ViewPager from a fragment list handed in later through setFragments, taking
 * tab titles from the activity's static tabTitles array by position.
 */
package com.zenvavik.apmanager.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class ProbeHistoryPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    final ProbeStatHistoryActivity activity;

    public ProbeHistoryPagerAdapter(ProbeStatHistoryActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Before setFragments runs, the pager reports zero pages instead of failing on the null
        // list.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by page position, so tabTitles needs at least as many entries as
        // there are fragments.
        return ProbeStatHistoryActivity.tabTitles[position];
    }
}
