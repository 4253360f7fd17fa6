/*
 * Returns the voucher list page address, ending in mid= so the id can be appended. Environment 0
 * or -1 uses the main portal host; any other number n uses portaltestn.
 */
package com.zenvavik.apmanager.util;

import com.zenvavik.apmanager.http.client.ApiConfig;

/**
 * 免贴凭证列表链接
 */
public class VoucherUrls {
    public static String voucherListUrl() {
        int env = ApiConfig.getApiEnv();
        return env == 0 || env == -1 ? "http://portal.service.example/voucherList.htm?mid=" : String.format("http://portaltest%s.service.example/voucherList.htm?mid=", env);
    }
}
