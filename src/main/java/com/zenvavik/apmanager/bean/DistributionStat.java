package com.zenvavik.apmanager.bean;

/**
 * Holds one slice of a distribution: a name, its count, its percentage and an int type code. The
 * TYPE_ constants are the codes 0 to 7, one per kind of breakdown. TYPE is a string key, separate
 * from the codes.
 */
public class DistributionStat {
  public static final int TYPE_VISITOR = 0;
  public static final int TYPE_PERIOD = 1;
  public static final int TYPE_DURATION = 2;
  public static final int TYPE_FREQUENCY = 3;

  public static final int TYPE_ROUTE = 4;
  public static final int TYPE_LOCATION = 5;
  public static final int TYPE_PROBE = 6;

  public static final int TYPE_DAY = 7;

  public static final String TYPE = "type";

  private String name;
  /**
   * The float is stored exactly as it was given.
   */
  private float percent;
  private int count;

  private int type;

  public int getCount() {
    return count;
  }

  public String getName() {
    return name;
  }

  public float getPercent() {
    return percent;
  }

  public int getType() {
    return type;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPercent(float percent) {
    this.percent = percent;
  }

  public void setType(int type) {
    this.type = type;
  }
}
