/*
 * Returns the SMS balance page address, ending in merchantId= so the caller can append the id. API
 * environment 0 or -1 uses the main host; any other number n uses the host wifitestn.
 */
package com.zenvavik.apmanager.util;

import com.zenvavik.apmanager.http.client.ApiConfig;

/**
 * 短信余额
 */
public class SmsBalanceUrls {
    public static String smsBalanceUrl() {
        int env = ApiConfig.getApiEnv();
        return env == 0 || env == -1 ? "http://wifi.service.example/common/guide/sms_balance.htm?merchantId=" : String.format("http://wifitest%s.service.example/common/guide/sms_balance.htm?merchantId=", env);
    }
}
