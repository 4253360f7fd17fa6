/*
 * Public fields for a voucher push rule, each under a same-named @MapField key.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class SetVoucherPushRuleParam implements Serializable{
	@MapField(key = "merchantId")
	public String merchantId;
	@MapField(key = "voucherId")
	public long voucherId;
	@MapField(key = "ruleId")
	public long ruleId;

	@MapField(key = "startTime")
	public String startTime;
	@MapField(key = "endTime")
	public String endTime;

	/**
	 * probeList is a single string, not a collection type.
	 */
	@MapField(key = "probeList")
	public String probeList;
	@MapField(key = "pushType")
	public int pushType;
	/**
	 * isPushOpen starts true rather than the boolean default false, so a new rule is open unless
	 * set false.
	 */
	@MapField(key = "isPushOpen")
	public boolean isPushOpen = true;
}
