package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * Serializable set of three voucher permissions that all default to true and can only be read
 * here.
 */
public class Operator implements Serializable {
  private boolean allowVerifyVoucher = true;
  private boolean allowManageVoucher = true;
  private boolean allowPushVoucher = true;

  public boolean isAllowManageVoucher() {
    return allowManageVoucher;
  }

  public boolean isAllowPushVoucher() {
    return allowPushVoucher;
  }

  public boolean isAllowVerifyVoucher() {
    return allowVerifyVoucher;
  }
}
