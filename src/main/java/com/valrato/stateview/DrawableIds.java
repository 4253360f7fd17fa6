/*
 * Copies the app's two stateview drawable ids into public constants when the class loads, so code
 * in this package reads the same values as R.drawable.
 */
package com.valrato.stateview;

public final class DrawableIds {
  /**
   * Generated drawable id constants; the two stateview icons are the ones StateViewConfig uses by
   * default. Like the stateview ids in ViewIds they are blank finals assigned in the static block
   * below, here from the app's R.drawable values of the same names.
   */
  public static final int stateview_icon_empty;
  public static final int stateview_icon_error;

  static {
    // Each blank final must be assigned exactly once, so each constant gets a single assignment in
    // this static block.
    stateview_icon_empty=com.zenvavik.apmanager.R.drawable.stateview_icon_empty;
    stateview_icon_error=com.zenvavik.apmanager.R.drawable.stateview_icon_error;
  }
}
