/*
 * Carries two detection counts, a current one and a summed one. Only getters exist and nothing in
 * the class assigns either value.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * 
 * @Description 获取全天各时段检测次数合计+获取当前检测次数
 */
public class StatData implements Serializable {

	/**
	 * 当前检测次数
	 */
	private int currentDetectCount;
	/**
	 * 每次定位时的人次汇总
	 */
	private int detectCount;

	public int getCurrentDetectCount() {
		return currentDetectCount;
	}

	public int getDetectCount() {
		return detectCount;
	}
}
