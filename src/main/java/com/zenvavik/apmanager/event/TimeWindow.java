package com.zenvavik.apmanager.event;

/**
 * A named span from startTime to endTime. createdTime records when the object was built, in epoch
 * milliseconds from System.currentTimeMillis.
 */
public class TimeWindow {
  private long startTime, endTime, createdTime;
  private String name;

  public TimeWindow(String name, long startTime, long endTime) {
    this.name = name;
    this.startTime = startTime;
    this.endTime = endTime;
    this.createdTime = System.currentTimeMillis();
  }

  public String getName() {
    return name;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getEndTime() {
    return endTime;
  }
}
