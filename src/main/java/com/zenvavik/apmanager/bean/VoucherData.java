/*
 * Holds voucher send statistics: a list of strings and one send-way string. The class has getters
 * only, so a new instance returns null for both.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @Description 商铺优惠券统计/优惠券数据统计
 */
@SuppressWarnings("serial")
public class VoucherData implements Serializable {

	private List<String> sendStatList;
	private String sendWayStat;

	public List<String> getSendStatList() {
		return sendStatList;
	}

	public String getSendWayStat() {
		return sendWayStat;
	}

}
