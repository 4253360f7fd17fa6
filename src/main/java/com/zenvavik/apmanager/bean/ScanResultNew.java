/*
 * A plain mutable record of one scan result: signal level, channel, group name and SSID.
 */
package com.zenvavik.apmanager.bean;

public class ScanResultNew {
	public int level;
	/**
	 * 2.4G频率为1~13 5G为36~165
	 */
	public int channel;
	public String groupName;
	public String ssid;
}
