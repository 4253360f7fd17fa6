/*
 * Holds one shop user's join time, mobile number and user id.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ShopUser implements Serializable {
	public long joinTime;
	public String mobile;
	public String userId;
	
	/**
	 * This is the only constructor, so Java supplies no no-argument form and every instance starts
	 * with all three values. The fields are also public, so the getters and setters are only
	 * another way to reach the same state.
	 */
	public ShopUser(long joinTime,String mobile,String userId){
		this.joinTime = joinTime;
		this.mobile = mobile;
		this.userId = userId;
	}

	public long getJoinTime() {
		return joinTime;
	}

	public String getMobile() {
		return mobile;
	}

	public String getUserId() {
		return userId;
	}

	public void setJoinTime(long joinTime) {
		this.joinTime = joinTime;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
