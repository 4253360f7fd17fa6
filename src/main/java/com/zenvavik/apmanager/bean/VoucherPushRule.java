/*
 * Describes a rule for pushing one voucher: start and end time strings, an on/off flag, a push
 * type, a rule id and a list of probe strings. Most fields are public, but probeList and ruleId
 * can be reached only through their accessors.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
public class VoucherPushRule implements Serializable{
	public String endTime;
	private ArrayList<String> probeList;
	/**
	 * The field isPushOpen and the getter isPushOpen() share one name, which Java allows;
	 * setPushOpen writes to this field.
	 */
	public boolean isPushOpen;
	public int pushType;
	private long ruleId;
	public String startTime;
	public long voucherId;
	public String getEndTime() {
		return this.endTime;
	}

	public ArrayList<String> getProbeList() {
		return this.probeList;
	}

	public int getPushType() {
		return this.pushType;
	}

	public long getRuleId() {
		return this.ruleId;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public long getVoucherId() {
		return this.voucherId;
	}

	public boolean isPushOpen() {
		return this.isPushOpen;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list change this rule.
	 */
	public void setProbeList(ArrayList<String> probeList) {
		this.probeList = probeList;
	}

	public void setPushOpen(boolean isPushOpen) {
		this.isPushOpen = isPushOpen;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}

	public void setRuleId(long ruleId) {
		this.ruleId = ruleId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setVoucherId(long voucherId) {
		this.voucherId = voucherId;
	}
}
