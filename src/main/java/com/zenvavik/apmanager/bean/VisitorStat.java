/*
 * Pairs a device name with its current and today counts.
 */
package com.zenvavik.apmanager.bean;

public class VisitorStat {
	public String deviceName;
	public int currentCount;
	public int todayCount;
	
	/**
	 * The no-argument form leaves the name null and both counts 0; the three-argument form fills
	 * every field. Fields are public, so the setters add nothing beyond direct assignment.
	 */
	public VisitorStat() {
	}

	public VisitorStat(String deviceName,int currentCount,int todayCount){
		this.deviceName = deviceName;
		this.currentCount = currentCount;
		this.todayCount = todayCount;
	}
	public int getCurrentCount() {
		return this.currentCount;
	}

	public String getDeviceName() {
		return this.deviceName;
	}

	public int getTodayCount() {
		return this.todayCount;
	}

	public void setCurrentCount(int currentCount) {
		this.currentCount = currentCount;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setTodayCount(int todayCount) {
		this.todayCount = todayCount;
	}
}
