package com.zenvavik.apmanager.event;

/**
 * Turns a device type word into an int code with an optional note.
 */
public class DeviceType {
  public int type;
  public String note;

  /**
   * -1 is the same code the other constructor gives an unknown word.
   */
  public DeviceType() {
    this.type = -1;
  }
  public DeviceType(String type) {
    this(type, null);
  }

  public DeviceType(String type, String note) {
    // Matching ignores case, and calling equalsIgnoreCase on the literal makes a null type safe:
    // "Router" gives 0, "ap" 1, "probe" 2, and null or any other word gives -1.
    if ("router".equalsIgnoreCase(type)) {
      this.type = 0;
    } else if ("ap".equalsIgnoreCase(type)) {
      this.type = 1;
    } else if ("probe".equalsIgnoreCase(type)){
      this.type = 2;
    } else {
      this.type = -1;
    }
    this.note = note;
  }
}
