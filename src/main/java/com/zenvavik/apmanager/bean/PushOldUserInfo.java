/*
 * Holds the figures for one push to old users: needBizCount, permitCount, preSmsCount,
 * remainBizCount, usedVouchCount, the SMS text and a voucher id. Each private field has one getter
 * and one setter that pass the value straight through with no checks, so negative or mutually
 * inconsistent counts are stored exactly as given. No value here is derived from another. Counts
 * start at 0 and the two strings start at null until set.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

public class PushOldUserInfo implements Serializable {
	private int needBizCount;
	private int permitCount;
	private int preSmsCount;
	private int remainBizCount;
	private String smsContent;
	private int usedVouchCount;
	private String voucherId;

	public int getNeedBizCount() {
		return this.needBizCount;
	}

	public int getPermitCount() {
		return this.permitCount;
	}

	public int getPreSmsCount() {
		return this.preSmsCount;
	}

	public int getRemainBizCount() {
		return this.remainBizCount;
	}

	public String getSmsContent() {
		return this.smsContent;
	}

	public int getUsedVouchCount() {
		return this.usedVouchCount;
	}

	public String getVoucherId() {
		return this.voucherId;
	}

	public void setNeedBizCount(int needBizCount) {
		this.needBizCount = needBizCount;
	}

	public void setPermitCount(int permitCount) {
		this.permitCount = permitCount;
	}

	public void setPreSmsCount(int preSmsCount) {
		this.preSmsCount = preSmsCount;
	}

	public void setRemainBizCount(int remainBizCount) {
		this.remainBizCount = remainBizCount;
	}

	public void setSmsContent(String smsContent) {
		this.smsContent = smsContent;
	}

	public void setUsedVouchCount(int usedVouchCount) {
		this.usedVouchCount = usedVouchCount;
	}

	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}
}
