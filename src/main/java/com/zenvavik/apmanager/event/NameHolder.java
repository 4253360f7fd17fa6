package com.zenvavik.apmanager.event;

/**
 * Holds a single name string fixed at construction.
 */
public class NameHolder {
  private String name;

  public NameHolder(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
