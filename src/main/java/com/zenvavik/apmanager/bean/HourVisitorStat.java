package com.zenvavik.apmanager.bean;

/**
 * Pairs a count with the long visitTime it belongs to, giving one point per time in a visitor
 * series.
 */
public class HourVisitorStat {
  private int currentCount;
  private long visitTime;

  public int getCurrentCount() {
    return currentCount;
  }

  public long getVisitTime() {
    return visitTime;
  }


  public void setCurrentCount(int currentCount) {
    this.currentCount = currentCount;
  }

  public void setVisitTime(long visitTime) {
    this.visitTime = visitTime;
  }
}
