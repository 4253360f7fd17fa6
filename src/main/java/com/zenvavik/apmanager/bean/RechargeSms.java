/*
 * Carries SMS balance figures: the remaining auth and biz counts and the counts sent last time.
 * The class has only getters and nothing in it assigns the fields, so a new instance reports 0 for
 * every count.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * 
 * @Description 短信充值status
 */
public class RechargeSms implements Serializable {

	private int remainAuthCount;// 验证码短信余量
	private int remainBizCount;// 聚合短信余量
	private int yesterdaySendAuthCount;// 验证码短信（上次发送条数）
	private int yesterdaySendBizCount;// 聚合短信（上次发送条数）

	public int getRemainAuthCount() {
		return remainAuthCount;
	}

	public int getRemainBizCount() {
		return remainBizCount;
	}

	public int getYesterdaySendAuthCount() {
		return yesterdaySendAuthCount;
	}

	public int getYesterdaySendBizCount() {
		return yesterdaySendBizCount;
	}
}
