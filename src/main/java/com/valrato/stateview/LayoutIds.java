/*
 * Holds layout resource ids as public int constants; StateViewConfig reads only stateview, the
 * panel layout that every StateView inflates. All but one are compile-time constants, which the
 * Java compiler copies into each class that uses them, so a changed value takes effect only after
 * those classes are rebuilt.
 */
package com.valrato.stateview;

public final class LayoutIds {
  public static final int abc_action_bar_title_item=0x7f030000;
  public static final int abc_action_bar_up_container=0x7f030001;
  public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
  public static final int abc_action_menu_item_layout=0x7f030003;
  public static final int abc_action_menu_layout=0x7f030004;
  public static final int abc_action_mode_bar=0x7f030005;
  public static final int abc_action_mode_close_item_material=0x7f030006;
  public static final int abc_activity_chooser_view=0x7f030007;
  public static final int abc_activity_chooser_view_list_item=0x7f030008;
  public static final int abc_alert_dialog_button_bar_material=0x7f030009;
  public static final int abc_alert_dialog_material=0x7f03000a;
  public static final int abc_dialog_title_material=0x7f03000b;
  public static final int abc_expanded_menu_layout=0x7f03000c;
  public static final int abc_list_menu_item_checkbox=0x7f03000d;
  public static final int abc_list_menu_item_icon=0x7f03000e;
  public static final int abc_list_menu_item_layout=0x7f03000f;
  public static final int abc_list_menu_item_radio=0x7f030010;
  public static final int abc_popup_menu_item_layout=0x7f030011;
  public static final int abc_screen_content_include=0x7f030012;
  public static final int abc_screen_simple=0x7f030013;
  public static final int abc_screen_simple_overlay_action_mode=0x7f030014;
  public static final int abc_screen_toolbar=0x7f030015;
  public static final int abc_search_dropdown_item_icons_2line=0x7f030016;
  public static final int abc_search_view=0x7f030017;
  public static final int abc_select_dialog_material=0x7f030018;
  public static final int notification_media_action=0x7f0300dd;
  public static final int notification_media_cancel_action=0x7f0300de;
  public static final int notification_template_big_media=0x7f0300df;
  public static final int notification_template_big_media_narrow=0x7f0300e0;
  public static final int notification_template_lines=0x7f0300e1;
  public static final int notification_template_media=0x7f0300e2;
  public static final int notification_template_part_chronometer=0x7f0300e3;
  public static final int notification_template_part_time=0x7f0300e4;
  public static final int select_dialog_item_material=0x7f0300ee;
  public static final int select_dialog_multichoice_material=0x7f0300ef;
  public static final int select_dialog_singlechoice_material=0x7f0300f0;
  /**
   * This blank final is set in the static block, so it is not a constant expression. Readers fetch
   * it at run time, which first loads this class, and it cannot be used as a switch case label.
   */
  public static final int stateview;
  public static final int support_simple_spinner_dropdown_item=0x7f0300f2;

  static {
    // The value must name a layout holding the content, text, image and progress ids from ViewIds,
    // or StateView finds null views and skips those parts.
    stateview=0x7f0300f1;
  }
}
