package com.zenvavik.apmanager.event;

import java.util.ArrayList;

/**
 * Groups a label with a list of options and the index of the chosen one.
 */
public class ChoiceGroup {
  public String label;
  public int selectedIndex;
  public ArrayList<String> options;

  /**
   * Leaves selectedIndex at 0 and options null.
   */
  public ChoiceGroup(String label) {
    this.label = label;
  }

  public ChoiceGroup(String label, int selectedIndex, ArrayList<String> options) {
    this.label = label;
    this.selectedIndex = selectedIndex;
    this.options = options;
  }
}
