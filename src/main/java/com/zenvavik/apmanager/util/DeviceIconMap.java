/*
 * Maps a device type string to a drawable resource id. It tries an exact lookup in a fixed table
 * of spellings first, then substring checks for the L-suffixed types, and falls back to a generic
 * icon for anything else.
 */
package com.zenvavik.apmanager.util;

import android.text.TextUtils;

import com.zenvavik.apmanager.R;

import java.util.HashMap;

/**
 * 设备类型图标
 */
public class DeviceIconMap {
    /**
     * Several keys differ only in case, such as Treebear-X1, TreeBear-X1 and treebear-x1, because
     * HashMap lookups are case-sensitive. The table is filled once in the static block. It is
     * public and mutable, so entries added by callers also affect getDeviceIcon.
     */
    public static final HashMap<String, Integer> deviceIcons = new HashMap<String, Integer>();

    static {
        deviceIcons.put("Treebear-X1", R.drawable.icon_device_x1);
        deviceIcons.put("TreeBear-X1", R.drawable.icon_device_x1);
        deviceIcons.put("treebear-x1", R.drawable.icon_device_x1);
        deviceIcons.put("X1", R.drawable.icon_device_x1);
        deviceIcons.put("standard", R.drawable.icon_device_standard);
        deviceIcons.put("professional", R.drawable.icon_device_professional);
        deviceIcons.put("premium", R.drawable.icon_device_premium);
        deviceIcons.put("premiumV3", R.drawable.icon_device_premium_v3);
        deviceIcons.put("premiumv3", R.drawable.icon_device_premium_v3);
        deviceIcons.put("ultimate", R.drawable.icon_device_ultimate);

        deviceIcons.put("x1l", R.drawable.icon_device_x1l);
        deviceIcons.put("m1l", R.drawable.icon_device_m1l);
        deviceIcons.put("Treebear-M1LV2", R.drawable.icon_device_m1lv2);
        deviceIcons.put("TreeBear-M1LV2", R.drawable.icon_device_m1lv2);
        deviceIcons.put("Treebear-X1LV2", R.drawable.icon_device_x1lv2);
        deviceIcons.put("TreeBear-X1LV2", R.drawable.icon_device_x1lv2);
        deviceIcons.put("Treebear-P1", R.drawable.icon_device_p1);
        deviceIcons.put("TreeBear-P1", R.drawable.icon_device_p1);
        deviceIcons.put("Treebear-X2", R.drawable.icon_device_x2);
        deviceIcons.put("TreeBear-X2", R.drawable.icon_device_x2);
        deviceIcons.put("Treebear-X2L", R.drawable.icon_device_x2l);
        deviceIcons.put("TreeBear-X2L", R.drawable.icon_device_x2l);
    }

    /**
     * 获取设备类型的图标资源ID
     * @param type 设备类型
     * @return 图标资源ID
     */
    public static int getDeviceIcon(String type) {
        // This is the result for null, empty or unrecognised types.
        int resId = R.drawable.icon_device_other;
        if (!TextUtils.isEmpty(type)) {
            //  x1l和其他类型的L区分
            if (deviceIcons.containsKey(type)) {
                // An exact key wins before the substring tests, so TreeBear-X1LV2 gets the X1LV2
                // icon even though it contains X1L. Unboxing is safe here because every stored
                // value is non-null.
                resId = deviceIcons.get(type);
            } else if (type.contains("x1l") || type.contains("X1L")) {
                // Substring tests run in the order x1l, m1l, x2l, and only in all-lower or
                // all-upper case. TreeBear-X1LV3 maps here, while x1L, or a type that contains
                // only X1, falls through to the generic icon.
                resId = R.drawable.icon_device_x1l;
            } else if (type.contains("m1l") || type.contains("M1L")) {
                resId = R.drawable.icon_device_m1l;
            } else if (type.contains("x2l") || type.contains("X2L")) {
                    resId = R.drawable.icon_device_x2l;
                }
        }
        return resId;
    }
}
