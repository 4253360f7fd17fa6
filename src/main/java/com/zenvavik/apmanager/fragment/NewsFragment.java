/*
 * Message centre. It builds one MessageFragment per message type and tells each its type through
 * the Message.TYPE argument. The pages are shown in a ViewPager with a SmartTabLayout strip above
 * it. Pages are created in msgTypes order, so tabTitles and msgTypes must keep the same length and
 * order for each title to sit over its type's list. The single options item opens message
 * settings.
 */
package com.zenvavik.apmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.MsgSettingActivity;
import com.zenvavik.apmanager.bean.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：每种消息一个标签页（MessageFragment），菜单进入消息设置
 */
public class NewsFragment extends BaseFragment {

    /**
     * 标签标题，与msgTypes一一对应
     */
    static final String[] tabTitles = {"业务汇报", "设备离线", "工单更新", "系统公告", "推送消息"};
    /**
     * Type codes passed to each page. The index here must match the title's index in tabTitles.
     */
    private static final int[] msgTypes = {1, 2, 3, 4, 5};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for this fragment and the settings
        // item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        List<Fragment> pages = new ArrayList<>();
        for (int msgType : msgTypes) {
            Bundle args = new Bundle();
            args.putInt(Message.TYPE, msgType);
            MessageFragment page = new MessageFragment();
            page.setArguments(args);
            pages.add(page);
        }
        // The child fragment manager makes the pages belong to this fragment, so they are torn
        // down and restored with it rather than with the activity.
        NewsPagerAdapter adapter = new NewsPagerAdapter(this, getChildFragmentManager());
        adapter.setPages(pages);
        ViewPager pager = (ViewPager) view.findViewById(R.id.newsPager);
        pager.setAdapter(adapter);
        ((SmartTabLayout) view.findViewById(R.id.newsTab)).setViewPager(pager);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu.FIRST is the item id that onOptionsItemSelected checks for.
        menu.add(0, Menu.FIRST, 0, "设置").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == Menu.FIRST) {
            startActivity(new Intent(getActivity(), MsgSettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
