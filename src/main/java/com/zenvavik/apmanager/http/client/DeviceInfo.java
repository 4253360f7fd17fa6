/*
 * Builds one semicolon-separated device description string from AppInfo lookups. Each text value
 * goes through sanitize before it is appended.
 */
package com.zenvavik.apmanager.http.client;

import android.content.Context;

import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.common.info.AppInfo;
import com.zenvavik.common.info.OsInfo;
import com.zenvavik.common.info.ScreenSize;

public class DeviceInfo {

    /**
     * 构造以分号分隔的客户端设备信息字符串。
     *
     * @param context
     * @return
     */
    public static String buildDeviceInfo(Context context) {
        // Fields are positional: platform, app tag, model, SDK version, OS version, screen size,
        // then device id. Moving one line changes the meaning of every field after it.
        StringBuilder builder = new StringBuilder();
        builder.append("android").append(";");
        builder.append("apmanager").append(";");
        // 设备型号
        builder.append(sanitize(AppInfo.getDeviceModel(context))).append(";");
        OsInfo os = AppInfo.getOsInfo();
        builder.append(sanitize(os.sdkVersion)).append(";");
        builder.append(sanitize(os.version)).append(";");
        // 分辨率
        ScreenSize dp = AppInfo.getScreenSize(context);
        // Width and height are joined by "*", so 1080 and 1920 give "1080*1920". This value does
        // not pass through sanitize.
        builder.append(String.format("%s*%s", dp.width, dp.height)).append(";");
        // The last field has no trailing ";", so the result holds six separators.
        builder.append(sanitize(AppInfo.getDeviceId(context)));
        return builder.toString();
    }

    /**
     * Returns StringUtil.valueOrDefault of the value, with "" as the default.
     */
    private static String sanitize(String param) {
        return StringUtil.valueOrDefault(param, "");
    }

}
