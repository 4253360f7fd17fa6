/*
 * Describes one shop: identity, address and map position, opening hours, validity period, device
 * totals, online counts, voucher counts and two voucher permission flags. The class has only
 * getters. A new instance keeps Java defaults except canPushVoucher, which starts true. The string
 * constants are key names; several equal a field name, such as totalApCount, totalProbeCount and
 * canPushVoucher, while merchant_id does not match the field merchantId.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * 
 * @Description 商铺
 */
@SuppressWarnings("serial")
public class Shop implements Serializable {

	/**
	 * Key strings kept beside the fields; no method in this class reads any of them.
	 */
	public static final String SHOP_TYPE = "shopType";	//商铺类型
	public static final String MERCHANT_ID = "merchant_id";	//商铺id
	public static final String NAME = "name";	//商铺名称
	public static final String TITLE = "title";	//商铺简称
	public static final String PHONE = "phone";	//联系方式
	public static final String PROBE_COUNT = "totalProbeCount";	//所有探针数量
	public static final String GETAWAY_COUNT = "totalGatewayCount";	//所有网关数量
	public static final String AP_COUNT = "totalApCount";	//所有AP数量
	public static final String INTRODUCTION = "phone";	//商户简介
	public static final String PUSH_VOUCHER = "canPushVoucher";	//推送创建权限

	private String areaCode;
	private String areaName;
	/**
	 * 商户名称
	 */
	private String bizName;

	/**
	 * 商户类型字符串 (例如：50010)
	 */
	private String bizType;

	/**
	 * 商铺营业开始时间
	 */
	private String businessStartTime;

	/**
	 * 商铺营业结束时间
	 */
	private String businessEndTime;

	/**
	 * 联系人
	 */
	private String contacts;

	/**
	 * 商铺地址详细
	 */
	private String directions;

	/**
	 * 商户创建时间（时间戳）
	 */
	private Long gmtCreated;

	/**
	 * 地图纬度
	 */
	private Double latitude;

	/**
	 * 商铺地址
	 */
	private String location;

	/**
	 * 商铺图片地址
	 */
	private String logo;

	/**
	 * 地图经度
	 */
	private Double longitude;

	/**
	 * 商户的ID
	 */
	private String merchantId;
	/**
	 * 联网方式(0-无线和有线,1-有线,2-无线)
	 */
	private int networkType;
	/**
	 * wifi和有线在线总数
	 */
	private int onlineCount;

	/**
	 * 商铺联系电话
	 */
	private String phone;

	/**
	 * 在线探针个数
	 */
	private int probeOnlineCount;

	/**
	 * 商铺简写
	 */
	private String shortTitle;
	
	/**
	 * 有效开始时间
	 */
	private Long startDate;
	
	/**
	 * 有效结束时间
	 */
	private Long dueDate;
	
	/**
	 * 在线wifi数
	 */
	private int wifiOnlineCount;
	
	
	/**
	 * 今日已发张数
	 */
	private int todaySendedCount;

	/**
	 * AP总数量
	 */
	private int totalApCount;

	/**
	 * 网关总数量
	 */
	private int totalGatewayCount;
	/**
	 * 探针总数量
	 */
	private int totalProbeCount;

	/**
	 * 已发优惠券总数
	 */
	private int totalVoucherCount;

	public int getWifiOnlineCount() {
		return wifiOnlineCount;
	}

	/**
	 * 是否可以创建优惠券
	 */
	private boolean canCreateVoucher;
	
	/**
	 * Push permission starts true, unlike canCreateVoucher, which starts false, so a shop whose
	 * flag was never assigned reports that it may push.
	 */
	private boolean canPushVoucher = true;//默认打开

	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * Area name and biz name fall back to an empty string when null, so callers can concatenate or
	 * measure them without a null check; every other object-typed getter, including the Long and
	 * Double ones, can return null.
	 */
	public String getAreaName() {
		return areaName == null ? "" : areaName;
	}

	public String getBizName() {
		return bizName == null ? "" : bizName;
	}

	public String getBizType() {
		return bizType;
	}

	public String getBusinessEndTime() {
		return businessEndTime;
	}

	public String getBusinessStartTime() {
		return businessStartTime;
	}

	public String getDirections() {
		return directions;
	}

	public Long getGmtCreated() {
		return gmtCreated;
	}

	public Double getLatitude() {
		return latitude;
	}

	public String getLocation() {
		return location;
	}

	public String getLogo() {
		return logo;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public int getNetworkType() {
		return networkType;
	}

	public int getOnlineCount() {
		return onlineCount;
	}

	public String getPhone() {
		return phone;
	}

	public int getProbeOnlineCount() {
		return probeOnlineCount;
	}

	public String getShortTitle() {
		return shortTitle;
	}

	public int getTodaySendedCount() {
		return todaySendedCount;
	}

	public int getTotalApCount() {
		return this.totalApCount;
	}

	/**
	 * Adds the gateway, AP and probe totals through their getters; for example 2 gateways, 5 APs
	 * and 3 probes give 10. Online counts play no part, and the sum is plain int addition.
	 */
	public int getTotalDeviceCount() {
		return getTotalGatewayCount() + getTotalApCount()
				+ getTotalProbeCount();
	}

	public int getTotalGatewayCount() {
		return this.totalGatewayCount;
	}

	public int getTotalProbeCount() {
		return totalProbeCount;
	}

	public int getTotalVoucherCount() {
		return totalVoucherCount;
	}

	public boolean isCanCreateVoucher() {
		return canCreateVoucher;
	}

	public boolean isCanPushVoucher() {
		return canPushVoucher;
	}
}
