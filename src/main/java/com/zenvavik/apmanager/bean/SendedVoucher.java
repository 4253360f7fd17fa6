/*
 * Records one voucher sent to a mobile number, with its creation time, state and voucher id.
 * Fields are private, with plain getters and setters and no validation. No meaning is checked here
 * for the long creation time or the int state.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * 
 * @Description 已发送优惠券
 */
@SuppressWarnings("serial")
public class SendedVoucher implements Serializable {

	private long createTime;
	private String mobile;
	private int state;
	private String voucherId;

	public long getCreateTime() {
		return createTime;
	}

	public String getMobile() {
		return mobile;
	}

	public int getState() {
		return state;
	}

	public String getVoucherId() {
		return voucherId;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}
}
