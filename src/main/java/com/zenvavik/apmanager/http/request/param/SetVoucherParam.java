/*
 * Public fields for a voucher definition: identity, type, amount, text, sharing flags, time
 * windows and logos. Each sits under a same-named @MapField key.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class SetVoucherParam implements Serializable{
	@MapField(key = "merchantId")
	public String merchantId;
	@MapField(key = "voucherId")
	public long voucherId;
	@MapField(key = "type")
	public String type;
	/**
	 * amount is an int, 0 when unset.
	 */
	@MapField(key = "amount")
	public int amount;
	@MapField(key = "name")
	public String name;
	@MapField(key = "description")
	public String description;
	@MapField(key = "allowOtherShopUse")
	public boolean allowOtherShopUse;
	@MapField(key = "allowOtherShopSend")
	public boolean allowOtherShopSend;
	@MapField(key = "allowTodayUse")
	public boolean allowTodayUse;
	/**
	 * Use times are strings, while send and valid times are longs, so the two kinds of window take
	 * different formats.
	 */
	@MapField(key = "startUseTime")
	public String startUseTime;
	@MapField(key = "endUseTime")
	public String endUseTime;
	@MapField(key = "startSendTime")
	public long startSendTime;
	@MapField(key = "endSendTime")
	public long endSendTime;
	@MapField(key = "startValidTime")
	public long startValidTime;
	@MapField(key = "endValidTime")
	public long endValidTime;
	@MapField(key = "logo")
	public String logo;
	@MapField(key = "newLogo")
	public String newLogo;
	
}
