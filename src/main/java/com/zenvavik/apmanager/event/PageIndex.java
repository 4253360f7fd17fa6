package com.zenvavik.apmanager.event;

/**
 * Holds a public, mutable page number.
 */
public class PageIndex {
  public int page;

  public PageIndex(int page) {
    this.page = page;
  }
}
