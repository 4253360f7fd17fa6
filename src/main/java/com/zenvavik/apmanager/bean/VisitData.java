/*
 * Holds three visitor totals, new, old and member counts, with getters only. Nothing here checks
 * that the counts add up or relate to each other.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * 
 * @Description 进店VIP统计
 */
@SuppressWarnings("serial")
public class VisitData implements Serializable {

	private int newCount;
	private int oldCount;
	private int vipCount;

	/** @return 新顾客总数 */
	public int getNewCount() {
		return this.newCount;
	}

	/** @return 老顾客总数 */
	public int getOldCount() {
		return this.oldCount;
	}

	/** @return 会员总数 */
	public int getVipCount() {
		return this.vipCount;
	}
}
