/*
 * Builds the drawer's filter form from a list of FilterMenuData: each entry becomes a group of
 * rows, and the first row of each group starts with that entry's cascade items as its choices.
 * Clicking a row that has choices hides this fragment and slides in a FilterSubMenuFragment whose
 * request code is the row tag. The chosen CascadeItem comes back through onActivityResult, which
 * records it, drops later selections in that group and caches the item's children for the next
 * row. confirm sends one item or null per group, in group order, to the SubMenuView listener, and
 * reset clears the selections and calls listener.dismiss.
 */
package com.zenvavik.apmanager.menu.filter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.menu.filter.FilterMenu.FilterMenuData;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *
 * 主选项的操作步骤：
 * 1. [onViewCreated]读取菜单数据menuData
 * 2. [rebuildMenu]构建菜单项和数据缓存
 * 3. [onClick]打开SubMenu，通过setTargetFragment()传递requestCode，注意requestCode和菜单项Tag的对应关系
 * 4. [onActivityResult]通过requestCode获取类目index
 * 5. [onActivityResult]更新数据缓存、刷新主选项的值、决定是否要更新子选项
 * 6. [onClick]查询更新后的子选项数据
 * 7. [onClick]打开SubMenu
 *
 * selectedByGroup的key不会重复，用于回传每组的选中项。
 * selectedItems的所有key组成了子选项的父子关系树，用于刷新菜单项的值；选中某项后，其后的子选项会被清除。
 *
 */
public class FilterMenuFragment extends BaseFragment implements android.view.View.OnClickListener {

    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.btn_reset)
    Button btnReset;

    @Bind(R.id.content)
    LinearLayout content;

    private ArrayList<FilterMenuData> menuData;
    private FilterSubMenuFragment subFragment;
    private SubMenuView listener;

    /**
     * The value TextView of every row, keyed by row tag; refreshValueViews walks these keys.
     */
    private HashMap<String, TextView> valueViews = new HashMap<>();
    private HashMap<String, CascadeItem> selectedItems = new HashMap<>();    // Tag与数据的映射关系缓存
    /**
     * One entry per group index, null until something is picked; the TreeMap keeps the output of
     * confirm in group order.
     */
    private TreeMap<Integer, CascadeItem> selectedByGroup = new TreeMap<>();
    /**
     * The choice list for each row tag that can open a submenu; clicks on a row without an entry
     * are ignored.
     */
    private HashMap<String, List<CascadeItem>> childrenByTag = new HashMap<>();

    // 创建菜单项的View
    private void addItemView(int itemIndex, ViewGroup inGroup, String title) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_filter_menu, inGroup, false);
        // The tag is the group's integer tag followed by the item index, so group 1 item 2 gives
        // "12". It later serves as the request code and is split again with /10 and %10, which
        // holds only for item indexes 0..9.
        String tag = String.format("%s%s", inGroup.getTag(), itemIndex);
        itemView.setTag(tag);
        itemView.setOnClickListener(this);
        inGroup.addView(itemView);

        // 菜单标题
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
        titleView.setText(title);

        // 选中项描述
        TextView valueView = (TextView) itemView.findViewById(R.id.tv_value);
        // -- 缓存菜单项的值
        valueViews.put(tag, valueView);
    }

    // 创建菜单的容器LL
    private void addGroup(int groupIndex, String[] childrenTitles) {
        LinearLayout group = new LinearLayout(getContext());
        group.setTag(groupIndex);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackgroundColor(Color.WHITE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (groupIndex > 0) { params.setMargins(0, DensityUtil.dp2px(10.0F), 0, 0); }
        group.setLayoutParams(params);

        content.addView(group);

        // 添加其中的项
        for(int itemIndex = 0, count = childrenTitles.length; itemIndex < count; itemIndex++) {
            addItemView(itemIndex, group, childrenTitles[itemIndex]);
        }
    }

    // 开启二级级联菜单
    private void openSubMenu(String menuTag, List<CascadeItem> cascadeItems) {
        subFragment = new FilterSubMenuFragment();
        // The row tag parsed as an int is the request code: "12" gives 12 and "01" gives 1, and
        // onActivityResult splits these back into group and row.
        subFragment.setTargetFragment(this, Integer.parseInt(menuTag));

        Bundle args = new Bundle();
        BundleUtil.putSerializable(args, (Serializable) cascadeItems);
        subFragment.setArguments(args);

        // 以动画形式添加子菜单
        FragmentManager oldManager = this.getFragmentManager();
        FragmentTransaction transaction = oldManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_right_enter, 0);
        transaction.add(R.id.menu, subFragment);
        transaction.commitAllowingStateLoss();
        // executePendingTransactions runs the add at once, so the submenu is in place when this
        // method returns.
        oldManager.executePendingTransactions();
    }

    // 取消列表中全部项目的选中状态
    private void uncheckAll(List<CascadeItem> items) {
        for (int i = 0; i < items.size(); i++) {
            CascadeItem item = items.get(i);
            item.setChecked(false);
        }
    }

    // [onViewCreated]初始化菜单项
    private void rebuildMenu() {
        if (menuData == null) { return; }

        content.removeAllViews();

        // 清空数据
        childrenByTag.clear();
        selectedItems.clear();
        selectedByGroup.clear();

        // 初始化菜单
        for (int menuIndex = 0; menuIndex < menuData.size(); menuIndex++) {
            // 添加一个"空项"
            selectedByGroup.put(menuIndex, null);

            // 通过数据初始化菜单的一组
            FilterMenuData itemData = menuData.get(menuIndex);
            addGroup(menuIndex, itemData.getTitles());

            // 缓存初始子选项数据
            String tag = String.format("%s%s", menuIndex, 0);
            List<CascadeItem> children = itemData.getCascadeItems();

            // 仅当首个选项的Value不为空时才插入“全部”选项
            if (children != null && children.size() > 0 && !TextUtils.isEmpty(children.get(0).getRealValue())) {
                CascadeItem anyItem = new CascadeItem();
                anyItem.setRealValue("");
                anyItem.setShowValue("全部");
                children.add(0, anyItem);
            }
            // Only the first row of each group (tag groupIndex + "0") gets choices here; later
            // rows get theirs in onActivityResult.
            childrenByTag.put(tag, children);
        }
    }

    // 更新选项的View
    private void refreshValueViews() {
        try {
            for (String tag : valueViews.keySet()) {
                TextView textView = valueViews.get(tag);
                CascadeItem item = selectedItems.get(tag);
                // 选项为空，则显示"全部"
                textView.setText(item == null ? "全部" : item.getShowValue());
            }
        } catch (Exception e) {}
    }

    /**
     * Hides this fragment with the exit animation instead of removing it, so its views and caches
     * are kept while the submenu is shown.
     */
    private void hideSelf() {
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(0, R.anim.fragment_slide_left_exit);
        transaction.hide(this);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * 设置监听器，当菜单完成菜单项更新、关闭、菜单子项拦截回退事件时回调
     * @param listener 监听器
     */
    public void setListener(SubMenuView listener) {
        this.listener = listener;
    }

    /**
     * 处理回退
     * @return 是否已经拦截该回退事件。true，表示该回退已经被拦截，在Activity层面不再处理；false，表示没有已拦截回退，需要Activity层面自行处理（如退出当前界面）。
     */
    @Override
    public boolean handleBack() {
        // 拦截处理回退，防止退出界面
        return subFragment != null && subFragment.handleBack();
    }

    /** 取消Menu中已经选中的数据 */
    @OnClick(R.id.btn_reset)
    void clearSelectedItems() {
        // 重置Tag管理的数据
        selectedItems.clear();

        // 清空父子选项树
        selectedByGroup.clear();
        // childrenByTag is refilled from the original data, so only first rows have choices again;
        // "all" entries inserted earlier stay in those lists because they were added in place.
        childrenByTag.clear();
        // 更新菜单项的值，并缓存子项
        for (int i = 0; i < menuData.size(); i++) {
            FilterMenuData item = menuData.get(i);
            // Every group gets a null entry again, so after reset confirm() returns one entry per
            // group.
            selectedByGroup.put(i, null);

            String tag = String.format("%s%s", i, 0);
            childrenByTag.put(tag, item.getCascadeItems());
            if (item.getCascadeItems() != null) { uncheckAll(item.getCascadeItems()); }
        }

        refreshValueViews();

        // 结束该次筛选
        if (listener != null) {
            // FilterMenu turns this dismiss into an empty list for its receiver.
            listener.dismiss();
        }
    }

    /** 确定Menu中已经选中的数据并回传 */
    @OnClick(R.id.btn_ok)
    void confirm() {
        if (listener != null) {
            List<CascadeItem> result = new ArrayList<>();
            // With keys 0..n-1 all present, result element i belongs to group i and is null where
            // nothing was picked.
            for (Map.Entry<Integer, CascadeItem> item : selectedByGroup.entrySet()) {
                result.add(item.getValue());
            }
            listener.showItems(result);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared first, even when no data comes back, so handleBack stops forwarding to the
        // finished submenu.
        subFragment = null;

        if (data == null) { return; }
        try {
            // Group and row come from the request code: 12 means group 1, row 2, and 1 (from tag
            // "01") means group 0, row 1.
            int targetGroupIndex = requestCode / 10;
            int targetItemIndex = requestCode % 10;

            // 更新菜单项信息
            CascadeItem item = BundleUtil.getSerializable(data.getExtras(), CascadeItem.class);
            if (item != null) {
                selectedByGroup.put(targetGroupIndex, item);

                // 更新已选项缓存
                String tag = String.format("%s%s", targetGroupIndex, targetItemIndex);
                selectedItems.put(tag, item);

                // 删除父子树中“非法”的元素
                for (Iterator<String> iter = selectedItems.keySet().iterator(); iter.hasNext();) {
                    String key = iter.next();

                    int groupIndex = Integer.parseInt(key) / 10;
                    int itemIndex = Integer.parseInt(key) % 10;

                    if (targetGroupIndex == groupIndex && itemIndex > targetItemIndex) {
                        iter.remove();
                    }
                }

                // 缓存子菜单项
                List<CascadeItem> children = item.getChildren();
                if (children != null && children.size() > 0) {
                    // A leading "all" entry that carries the parent's own real value is added
                    // unless the first child already has that value, which also prevents a
                    // duplicate when the same item is picked again.
                    if (!item.getRealValue().equals(children.get(0).getRealValue())) {
                        CascadeItem anyItem = new CascadeItem();
                        anyItem.setRealValue(item.getRealValue());
                        anyItem.setShowValue("全部");
                        children.add(0, anyItem);
                    }

                    // The children become the choices of the next row in the same group, so a pick
                    // from tag "10" fills "11".
                    String childTab = String.format("%s%s", targetGroupIndex, targetItemIndex + 1);
                    childrenByTag.put(childTab, children);
                }
            }
        } catch (Exception e) {
        }

        refreshValueViews();
    }

    @Override
    public void onClick(View v) {
        // Every row tag is a String set in addItemView; a submenu opens only for rows that have
        // cached choices.
        String tag = (String)v.getTag();
        List<CascadeItem> children = childrenByTag.get(tag);
        if (children != null) {
            hideSelf();
            openSubMenu(tag, children);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_menu, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only menuData is saved; on restore, rebuildMenu starts the selections and caches empty.
        BundleUtil.putSerializable(outState, menuData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            menuData = BundleUtil.getSerializable(savedInstanceState, ArrayList.class);
        }

        if (menuData == null) {
            menuData = BundleUtil.getSerializable(getArguments(), ArrayList.class);
        }

        // Runs each time the view is created, so the form is rebuilt with every selection showing
        // the "all" label.
        rebuildMenu();
    }
}
