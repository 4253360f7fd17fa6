/*
 * Holds a result object with three public string fields; getResult may return null.
 */
package com.zenvavik.apmanager.http.request.response;

/**
 * 获取设备信息Bean
 */
public class GetDeviceIdResponse extends CommonResponse {

	private Device result;

	public Device getResult() {
		return result;
	}

	public static class Device {
		public String routerSeq;
		public String userMac;
		public String userIp;

	}
}
