package com.zenvavik.apmanager.event;

/**
 * Bundles a value with the label shown for it, plus a key. Only the value and the label have
 * getters.
 */
public class LabeledValue {
  private String key;
  private String value;
  private String label;

  public LabeledValue(String key, String value, String label) {
    this.key = key;
    this.value = value;
    this.label = label;
  }

  public String getValue() {
    return value;
  }

  public String getLabel() {
    return label;
  }
}
