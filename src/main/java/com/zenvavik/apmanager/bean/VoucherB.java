/*
 * Describes one voucher through public fields: id, name, amount, status, type, send and valid time
 * ranges, use times, push type, sharing flags and sent, used and today counts. There are no
 * getters or setters, so callers read and write the fields directly. The string constants are key
 * names. ID, NAME, STATUS, AMOUNT and TYPE equal their matching field names.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class VoucherB implements Serializable {

	/**
	 * 优惠券id
	 */
	public static final String ID = "id";

	/**
	 * 优惠券名称
	 */
	public static final String NAME = "name";

	/**
	 * 优惠券状态
	 */
	public static final String STATUS = "status";

	/**
	 * 优惠券金额
	 */
	public static final String AMOUNT = "amount";

	/**
	 * USE_START_TIME, USE_END_TIME and VOUCHER_ALLOW equal no field name in this class.
	 */
	public static final String TYPE = "type";
	
	public static final String USE_START_TIME = "useStartTime";
	
	public static final String USE_END_TIME = "useEndTime";
	
	public static final String VOUCHER_ALLOW = "voucher_allow";		

	/**
	 * 优惠券id
	 */
	public long id;
	/**
	 * 优惠券名称
	 */
	public String name;
	/**
	 * 优惠券金额
	 */
	public int amount;
	/**
	 * 优惠券状态 1 进行中 2 暂停 3 过期
	 */
	public int status;

	public VoucherB() {

	}

	/**
	 * Sets name, status, amount and the four long time values only. Afterwards id stays 0, strings
	 * such as type, logo and merchantId stay null, and the counts and flags stay 0 or false until
	 * assigned.
	 */
	public VoucherB(String name, int status, int amount, long startSendTime,
			long endSendTime, long startValidTime, long endValidTime) {

		this.name = name;
		this.status = status;
		this.amount = amount;
		this.startSendTime = startSendTime;
		this.endSendTime = endSendTime;
		this.startValidTime = startValidTime;
		this.endValidTime = endValidTime;
	}

	/**
	 * logo
	 */
	public String logo;

	/**
	 * 描述
	 */
	public String description;

	/**
	 * 发放开始时间
	 */
	public long startSendTime;

	/**
	 * 发放结束时间
	 */
	public long endSendTime;

	/**
	 * 优惠券有效开始时间
	 */
	public long startValidTime;

	/**
	 * 优惠券有效结束时间
	 */
	public long endValidTime;

	/**
	 * 使用开始时间
	 */
	public String startUseTime;

	/**
	 * 使用结束时间
	 */
	public String endUseTime;

	/**
	 * 'CASH' 现金，'CUPON' 代金券，'DISCOUT' 打折，'EXCHANGE' 兑换
	 */
	public String type;

	/**
	 * 可给多少用户发送
	 */
	public int sendedNum;
	
	/**
	 * 推送类型
	 */
	public int pushType;

	/**
	 * 是否允许当天使用
	 */
	public boolean allowTodayUse;
	/**
	 * 是否允许在其他商铺使用
	 */
	public boolean allowOtherShopUse;
	
	/**
	 * 是否允许在其他商铺发放
	 */
	public boolean allowOtherShopSend;

	/**
	 * 已经领取多少
	 */
	public int usedNum;

	/**
	 * 今日已发张数
	 */
	public int todaySendedNum;

	/**
	 * 商户号
	 */
	public String merchantId;

	/**
	 * 已发送张数
	 */
	public int appSendedCount;
	/**
	 * 已发送张数
	 */
	public int smsSendedCount;

}
