/*
 * Exposes a Serializable result whose getters normalize missing values: ssids goes through
 * StringUtil.nullToEmpty and accountAuth gets a two-character fallback.
 */
package com.zenvavik.apmanager.http.request.response;

import android.text.TextUtils;

import com.zenvavik.apmanager.util.StringUtil;

import java.io.Serializable;

public class GetAuthNetResponse extends CommonResponse {
	private Result result;

	/**
	 * May return null; the normalizing getters are on Result, not here.
	 */
	public Result getResult() {
		return result;
	}

	public static class Result implements Serializable {
		/**
		 * 商户所拥有的网络状态
		 */
		public String ssids;

		/**
		 * 商户所属认证方式
		 */
		public int authType;

		/**
		 * 在线免认证设备数
		 */
		public int onlineWifiCount;

		/**
		 * 绑定微信的比例
		 */
		public String accountAuth;


		/**
		 * 为空或不足两位时返回 "00"
		 */
		public String getAccountAuth() {
			// Example: null, "" or "5" give "00", while "35" or "100" are returned as they are.
			return !TextUtils.isEmpty(accountAuth) && accountAuth.length() >= 2 ? accountAuth : "00";
		}

		public int getAuthType() {
			return authType;
		}

		public int getOnlineWifiCount() {
			return onlineWifiCount;
		}

		public String getSsids() {
			return StringUtil.nullToEmpty(ssids);
		}
	}
}
