package com.zenvavik.apmanager.event;

/**
 * Holds one public mutable int count, which starts at zero.
 */
public class Counter {
  public int count;
}
