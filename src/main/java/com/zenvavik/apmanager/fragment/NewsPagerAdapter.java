/*
 * Pager adapter for NewsFragment tabs. Page fragments come from a list set after construction, and
 * titles come from the static NewsFragment.tabTitles array at the same position.
 */
package com.zenvavik.apmanager.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class NewsPagerAdapter extends FragmentPagerAdapter {
    final NewsFragment fragment;
    private List<Fragment> pages;

    public NewsPagerAdapter(NewsFragment newsFragment, FragmentManager fm) {
        super(fm);
        this.fragment = newsFragment;
    }

    public void setPages(List<Fragment> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // This returns 0 until setPages is called, so the pager requests no items, and getItem
        // never sees a null list while it is empty.
        return this.pages == null ? 0 : this.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.pages.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return NewsFragment.tabTitles[position];
    }
}
