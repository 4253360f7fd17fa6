/*
 * Describes one voucher tied to a user id: amount, name, type, status, logo, owning merchant, send
 * and valid time ranges, creation and change times, voucher id and sequence string. Each private
 * field has one getter and one setter that pass the value straight through with no checks. Four
 * fields are typed Object rather than a time or text type, so callers have to check the runtime
 * type before using them.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * VOUCHER_SEQ holds the key string voucher_seq, while the matching field is named voucherSeq; no
 * method in this class reads the constant.
 */
public class VoucherC implements Serializable {
	/** 优惠券序列号 */
	public static final String VOUCHER_SEQ = "voucher_seq";

	/**
	 * 优惠券数量
	 */
	private int amount;
	/**
	 * 用户消费时间
	 */
	private Object consumeDate;
	/**
	 * 优惠券描述
	 */
	private Object description;
	/**
	 * 优惠券领取有效期终止时间
	 */
	private long endSendTime;
	/**
	 * 优惠券使用有效期终止时间
	 */
	private Object endUseTime;
	/**
	 * 优惠券使用有效期终止时间
	 */
	private long endValidTime;
	/**
	 * 优惠券创建时间
	 */
	private long gmtCreated;
	/**
	 * 优惠券修改时间
	 */
	private long gmtModified;
	/**
	 * 优惠券ID
	 */
	private int id;
	/**
	 * 优惠券图片链接
	 */
	private String logo;
	/**
	 * 优惠券所属商铺
	 */
	private String merchantId;
	/**
	 * 优惠券名称
	 */
	private String name;
	/**
	 * 优惠券领取有效期开始时间
	 */
	private long startSendTime;
	/**
	 * 优惠券使用有效期开始时间
	 */
	private Object startUseTime;
	/**
	 * 优惠券使开始时间
	 */
	private long startValidTime;
	/**
	 * 优惠券状态 1 可领取
	 */
	private int status;
	/**
	 * 优惠券类型 "CASH" 现金 "CUPON" 代金券 "DISCOUT" 打折 "EXCHANGE" 兑换
	 */
	private String type;
	/**
	 * 优惠券用户ID
	 */
	private String userId;
	/**
	 * 优惠券ID
	 */
	private int voucherId;
	/**
	 * 优惠券序列号
	 */
	private String voucherSeq;

	/**
	 * 优惠券数量
	 * 
	 */
	public int getAmount() {
		return amount;
	}

	/**
	 * 用户消费优惠券时间
	 * 
	 */
	public Object getConsumeDate() {
		// consumeDate is an Object and may be null or of any type; no conversion happens here.
		return consumeDate;
	}

	/**
	 * 优惠券描述
	 * 
	 */
	public Object getDescription() {
		// Returns description unchanged as an Object, so callers that expect text must cast it or
		// convert it themselves, and null is possible.
		return description;
	}

	/**
	 * 优惠券领取有效期终止时间
	 * 
	 */
	public long getEndSendTime() {
		return endSendTime;
	}

	/**
	 * 优惠券使用有效期终止时间
	 * 
	 */
	public Object getEndUseTime() {
		// endUseTime and startUseTime are Objects, while the send and valid times are longs; this
		// class keeps the two kinds apart and never compares them.
		return endUseTime;
	}

	public long getEndValidTime() {
		return this.endValidTime;
	}

	public long getGmtCreated() {
		return this.gmtCreated;
	}

	public long getGmtModified() {
		return this.gmtModified;
	}

	public int getId() {
		// id and voucherId are separate int fields, each set only by its own setter; neither is
		// ever copied into the other here.
		return this.id;
	}

	public String getLogo() {
		return this.logo;
	}

	public String getMerchantId() {
		return this.merchantId;
	}

	public String getName() {
		return this.name;
	}

	public long getStartSendTime() {
		return this.startSendTime;
	}

	public Object getStartUseTime() {
		return this.startUseTime;
	}

	public long getStartValidTime() {
		return this.startValidTime;
	}

	public int getStatus() {
		return this.status;
	}

	public String getType() {
		return this.type;
	}

	public String getUserId() {
		return this.userId;
	}

	public int getVoucherId() {
		return this.voucherId;
	}

	public String getVoucherSeq() {
		return this.voucherSeq;
	}

	public void setAmount(int amount) {
		// Setters assign directly, so a negative amount, or an end time earlier than its start, is
		// kept as given.
		this.amount = amount;
	}

	public void setConsumeDate(Object consumeDate) {
		this.consumeDate = consumeDate;
	}

	public void setDescription(Object description) {
		this.description = description;
	}

	public void setEndSendTime(long endSendTime) {
		this.endSendTime = endSendTime;
	}

	public void setEndUseTime(Object endUseTime) {
		this.endUseTime = endUseTime;
	}

	public void setEndValidTime(long endValidTime) {
		this.endValidTime = endValidTime;
	}

	public void setGmtCreated(long gmtCreated) {
		this.gmtCreated = gmtCreated;
	}

	public void setGmtModified(long gmtModified) {
		this.gmtModified = gmtModified;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartSendTime(long startSendTime) {
		this.startSendTime = startSendTime;
	}

	public void setStartUseTime(Object startUseTime) {
		this.startUseTime = startUseTime;
	}

	public void setStartValidTime(long startValidTime) {
		this.startValidTime = startValidTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVoucherId(int voucherId) {
		this.voucherId = voucherId;
	}

	public void setVoucherSeq(String voucherSeq) {
		this.voucherSeq = voucherSeq;
	}
}
