/*
 * Fixed, static registry of the four main modules, each pairing an id, a display label, a drawable
 * selector and the Fragment class to show.
 */
package com.zenvavik.apmanager.store;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Module;
import com.zenvavik.apmanager.fragment.MineFragment;
import com.zenvavik.apmanager.fragment.SchoolFragment;
import com.zenvavik.apmanager.fragment.ShopListFragment;
import com.zenvavik.apmanager.fragment.ToolFragment;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegistry {

    /**
     * Filled once by the static block. The list is public and mutable, and getModules returns this
     * same instance, so callers see the insertion order shop, school, tool, mine.
     */
    public static List<Module> modules = new ArrayList<>();

    static {
        modules.add(new Module("shop", "店铺", R.drawable.selector_maintabs_shop, ShopListFragment.class));
        modules.add(new Module("school", "学院", R.drawable.selector_maintabs_school, SchoolFragment.class));
        modules.add(new Module("tool", "工具", R.drawable.selector_maintabs_tool, ToolFragment.class));
        modules.add(new Module("mine", "账户", R.drawable.selector_maintabs_mine, MineFragment.class));
    }


    public static List<Module> getModules() {
        return modules;
    }
}
