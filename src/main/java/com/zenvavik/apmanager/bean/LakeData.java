package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * Serializable holder of three int counters. There are no setters in this class, so each counter
 * keeps its default of 0 unless something outside the class assigns it.
 */
public class LakeData implements Serializable {
  private int detectCount, sendedCount, voucherConsumeCount;

  public int getDetectCount() {
    return detectCount;
  }

  public int getSendedCount() {
    return sendedCount;
  }

  public int getVoucherConsumeCount() {
    return voucherConsumeCount;
  }
}
