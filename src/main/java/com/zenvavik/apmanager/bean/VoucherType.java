/*
 * Pairs an int icon value with a title string for one voucher type.
 */
package com.zenvavik.apmanager.bean;

public class VoucherType {
	private int voucherTypeIcon;
	private String voucherTypeTitle;

	/**
	 * The no-argument form leaves the icon 0 and the title null; the two-argument form sets both
	 * values.
	 */
	public VoucherType() {
	}

	public VoucherType(int voucherTypeIcon, String voucherTypeTitle) {
		this.voucherTypeIcon = voucherTypeIcon;
		this.voucherTypeTitle = voucherTypeTitle;
	}

	public int getVoucherTypeIcon() {
		return this.voucherTypeIcon;
	}

	public String getVoucherTypeTitle() {
		return this.voucherTypeTitle;
	}

	public void setVoucherTypeIcon(int voucherTypeIcon) {
		this.voucherTypeIcon = voucherTypeIcon;
	}

	public void setVoucherTypeTitle(String voucherTypeTitle) {
		this.voucherTypeTitle = voucherTypeTitle;
	}
}
