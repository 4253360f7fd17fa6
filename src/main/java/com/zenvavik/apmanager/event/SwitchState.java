package com.zenvavik.apmanager.event;

/**
 * Pairs a list position with an on or off flag.
 */
public class SwitchState {
  public int position;
  public boolean enabled;

  public SwitchState(int position, boolean enabled) {
    this.position = position;
    this.enabled = enabled;
  }
}
