/*
 * Normalises Chinese region names. One method removes the 市辖区 suffix; the other prefers the
 * district name over the city name when the district name contains one of the listed
 * municipalities.
 */
package com.zenvavik.apmanager.util;

import android.text.TextUtils;

/**
 * 直辖市工具类
 */
public class MunicipalityUtil {
    private static final String[] municipalities = {"北京", "天津", "重庆", "上海", "香港", "澳门"};

    public static String stripDistrictSuffix(String district) {
        String value = TextUtils.isEmpty(district) ? "" : district;
        // Every occurrence is removed, so 北京市辖区 becomes 北京. Null or empty input gives an empty
        // string.
        return value.replace("市辖区", "");
    }

    public static String chooseMunicipality(String districtArea, String cityArea) {
        String city = cityArea;
        for (int i = 0; i < municipalities.length; i++) {
            // Returns districtArea when it contains any listed name, and cityArea otherwise; for
            // example, (上海市, 市辖区) gives 上海市.
            if (districtArea != null && districtArea.contains(municipalities[i])) {
                city = districtArea;
            }
        }
        return city;
    }
}
