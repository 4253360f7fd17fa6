/*
 * Immutable value for a chosen address and its coordinates. It is Serializable so it can travel as
 * an Intent extra or in a Bundle between screens.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * 地图上选定的店铺地址：详细地址和经纬度，由LocationActivity返回给调用界面
 */
@SuppressWarnings("serial")
public class Address implements Serializable {

	private String detailAddress;
	private double latitude;
	private double longitude;

	public Address(String detailAddress, double latitude, double longitude) {
		this.detailAddress = detailAddress;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
