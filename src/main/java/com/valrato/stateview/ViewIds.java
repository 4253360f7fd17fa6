/*
 * Holds view id resource constants, of which StateViewConfig reads the four stateview_ ones as the
 * content, image, progress bar and text view ids that StateView looks up in its inflated panel.
 * The others are compile-time constants that the Java compiler copies into each class using them,
 * so editing one takes effect only after those classes are rebuilt. The four stateview_ fields
 * differ: they are blank finals filled in the static block, so every read happens at run time and
 * first runs this class's initializer.
 */
package com.valrato.stateview;

public final class ViewIds {
  public static final int action0=0x7f0d02d7;
  public static final int action_bar=0x7f0d0083;
  public static final int action_bar_activity_content=0x7f0d0001;
  public static final int action_bar_container=0x7f0d0082;
  public static final int action_bar_root=0x7f0d007e;
  public static final int action_bar_spinner=0x7f0d0002;
  public static final int action_bar_subtitle=0x7f0d0064;
  public static final int action_bar_title=0x7f0d0063;
  public static final int action_context_bar=0x7f0d0084;
  public static final int action_divider=0x7f0d02db;
  public static final int action_menu_divider=0x7f0d0003;
  public static final int action_menu_presenter=0x7f0d0004;
  public static final int action_mode_bar=0x7f0d0080;
  public static final int action_mode_bar_stub=0x7f0d007f;
  public static final int action_mode_close_button=0x7f0d0065;
  public static final int activity_chooser_view_content=0x7f0d0066;
  public static final int alertTitle=0x7f0d0072;
  public static final int always=0x7f0d0049;
  public static final int beginning=0x7f0d0051;
  public static final int buttonPanel=0x7f0d006d;
  public static final int cancel_action=0x7f0d02d8;
  public static final int checkbox=0x7f0d007b;
  public static final int chronometer=0x7f0d02de;
  public static final int collapseActionView=0x7f0d0055;
  public static final int contentPanel=0x7f0d0073;
  public static final int custom=0x7f0d0079;
  public static final int customPanel=0x7f0d0078;
  public static final int decor_content_parent=0x7f0d0081;
  public static final int default_activity_button=0x7f0d0069;
  public static final int disableHome=0x7f0d002a;
  public static final int edit_query=0x7f0d0085;
  public static final int end=0x7f0d0025;
  public static final int end_padder=0x7f0d02e2;
  public static final int expand_activities_button=0x7f0d0067;
  public static final int expanded_menu=0x7f0d007a;
  public static final int home=0x7f0d0011;
  public static final int homeAsUp=0x7f0d002b;
  public static final int icon=0x7f0d006b;
  public static final int ifRoom=0x7f0d0056;
  public static final int image=0x7f0d0068;
  public static final int info=0x7f0d02e1;
  public static final int line1=0x7f0d02dc;
  public static final int line3=0x7f0d0258;
  public static final int listMode=0x7f0d0027;
  public static final int list_item=0x7f0d006a;
  public static final int media_actions=0x7f0d02da;
  public static final int middle=0x7f0d0052;
  public static final int multiply=0x7f0d0040;
  public static final int never=0x7f0d004b;
  public static final int none=0x7f0d002c;
  public static final int normal=0x7f0d0028;
  public static final int parentPanel=0x7f0d006f;
  public static final int progress_circular=0x7f0d0014;
  public static final int progress_horizontal=0x7f0d0015;
  public static final int radio=0x7f0d007d;
  public static final int screen=0x7f0d0041;
  public static final int scrollIndicatorDown=0x7f0d0077;
  public static final int scrollIndicatorUp=0x7f0d0074;
  public static final int scrollView=0x7f0d0075;
  public static final int search_badge=0x7f0d0087;
  public static final int search_bar=0x7f0d0086;
  public static final int search_button=0x7f0d0088;
  public static final int search_close_btn=0x7f0d008d;
  public static final int search_edit_frame=0x7f0d0089;
  public static final int search_go_btn=0x7f0d008f;
  public static final int search_mag_icon=0x7f0d008a;
  public static final int search_plate=0x7f0d008b;
  public static final int search_src_text=0x7f0d008c;
  public static final int search_voice_btn=0x7f0d0090;
  public static final int select_dialog_listview=0x7f0d0091;
  public static final int shortcut=0x7f0d007c;
  public static final int showCustom=0x7f0d002d;
  public static final int showHome=0x7f0d002e;
  public static final int showTitle=0x7f0d002f;
  public static final int spacer=0x7f0d006e;
  public static final int split_action_bar=0x7f0d001c;
  public static final int src_atop=0x7f0d0042;
  public static final int src_in=0x7f0d0043;
  public static final int src_over=0x7f0d0044;
  /**
   * These four are declared without a value, so Java requires the static block to assign each
   * exactly once or the class does not compile. They also cannot be switch case labels or
   * annotation values.
   */
  public static final int stateview_content;
  public static final int stateview_imageView;
  public static final int stateview_progressBar;
  public static final int stateview_textView;
  public static final int status_bar_latest_event_content=0x7f0d02d9;
  public static final int submit_area=0x7f0d008e;
  public static final int tabMode=0x7f0d0029;
  public static final int text=0x7f0d02e0;
  public static final int text2=0x7f0d02df;
  public static final int textSpacerNoButtons=0x7f0d0076;
  public static final int time=0x7f0d02dd;
  public static final int title=0x7f0d006c;
  public static final int title_template=0x7f0d0071;
  public static final int topPanel=0x7f0d0070;
  public static final int up=0x7f0d0021;
  public static final int useLogo=0x7f0d0030;
  public static final int withText=0x7f0d0057;
  public static final int wrap_content=0x7f0d0036;

  static {
    // Each value must match an id inside the panel layout. findViewById returns null for a missing
    // id, and StateView then skips that part, for example showing no progress bar or running
    // callbacks without a fade.
    stateview_content=0x7f0d001d;
    stateview_imageView=0x7f0d001e;
    stateview_progressBar=0x7f0d001f;
    stateview_textView=0x7f0d0020;
  }
}
