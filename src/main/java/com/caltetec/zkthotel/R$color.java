package com.caltetec.zkthotel;

/**
 * Holds one int resource id for each color entry of the app. Each id packs three fields. The top
 * byte is the package, 0x7f for the app's own resources. The next byte is the resource type, and
 * every entry in this class shares 0x0d. The low 16 bits are the entry index. For example,
 * 0x7f0d0079 is package 0x7f, type 0x0d, entry 0x79 = 121. The class is final and has only static
 * fields, so it carries no state.
 */
public final class R$color {
  /**
   * These values must match the packaged resource table entry for entry. A hand-edited value makes
   * a lookup resolve to a different color, or fail with Resources.NotFoundException. Each field is
   * a static final int set to a constant, so javac copies the number into every class that reads
   * it. Those classes therefore keep the old id until they are recompiled as well.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d0079;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0d007a;
  public static final int abc_color_highlight_material = 0x7f0d007b;
  /**
   * This is the lowest color entry. Across the class, each index from 0x0000 to 0x0084 appears
   * exactly once, so 133 colors fill the type with no gaps and no duplicates.
   */
  public static final int abc_input_method_navigation_guard = 0x7f0d0000;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0d007c;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0d007d;
  public static final int abc_primary_text_material_dark = 0x7f0d007e;
  public static final int abc_primary_text_material_light = 0x7f0d007f;
  public static final int abc_search_url_text = 0x7f0d0080;
  public static final int abc_search_url_text_normal = 0x7f0d0001;
  public static final int abc_search_url_text_pressed = 0x7f0d0002;
  public static final int abc_search_url_text_selected = 0x7f0d0003;
  public static final int abc_secondary_text_material_dark = 0x7f0d0081;
  public static final int abc_secondary_text_material_light = 0x7f0d0082;
  public static final int accent_material_dark = 0x7f0d0004;
  public static final int accent_material_light = 0x7f0d0005;
  public static final int backgroundGrayColor = 0x7f0d0006;
  public static final int backgroundGrayColor2 = 0x7f0d0007;
  public static final int background_floating_material_dark = 0x7f0d0008;
  public static final int background_floating_material_light = 0x7f0d0009;
  public static final int background_material_dark = 0x7f0d000a;
  public static final int background_material_light = 0x7f0d000b;
  public static final int black = 0x7f0d000c;
  public static final int blackHotel = 0x7f0d000d;
  public static final int black_1 = 0x7f0d000e;
  public static final int black_deep = 0x7f0d000f;
  public static final int blue = 0x7f0d0010;
  public static final int bright_foreground_disabled_material_dark = 0x7f0d0011;
  public static final int bright_foreground_disabled_material_light = 0x7f0d0012;
  public static final int bright_foreground_inverse_material_dark = 0x7f0d0013;
  public static final int bright_foreground_inverse_material_light = 0x7f0d0014;
  public static final int bright_foreground_material_dark = 0x7f0d0015;
  public static final int bright_foreground_material_light = 0x7f0d0016;
  public static final int button_material_dark = 0x7f0d0017;
  public static final int button_material_light = 0x7f0d0018;
  public static final int cardview_dark_background = 0x7f0d0019;
  public static final int cardview_light_background = 0x7f0d001a;
  public static final int cardview_shadow_end_color = 0x7f0d001b;
  public static final int cardview_shadow_start_color = 0x7f0d001c;
  public static final int colorAccent = 0x7f0d001d;
  public static final int colorPrimary = 0x7f0d001e;
  public static final int colorPrimaryDark = 0x7f0d001f;
  public static final int deep_black = 0x7f0d0020;
  public static final int default_color = 0x7f0d0021;
  public static final int design_fab_shadow_end_color = 0x7f0d0022;
  public static final int design_fab_shadow_mid_color = 0x7f0d0023;
  public static final int design_fab_shadow_start_color = 0x7f0d0024;
  public static final int design_fab_stroke_end_inner_color = 0x7f0d0025;
  public static final int design_fab_stroke_end_outer_color = 0x7f0d0026;
  public static final int design_fab_stroke_top_inner_color = 0x7f0d0027;
  public static final int design_fab_stroke_top_outer_color = 0x7f0d0028;
  public static final int design_snackbar_background_color = 0x7f0d0029;
  public static final int design_textinput_error_color = 0x7f0d002a;
  public static final int dim_foreground_disabled_material_dark = 0x7f0d002b;
  public static final int dim_foreground_disabled_material_light = 0x7f0d002c;
  public static final int dim_foreground_material_dark = 0x7f0d002d;
  public static final int dim_foreground_material_light = 0x7f0d002e;
  public static final int foreground_material_dark = 0x7f0d002f;
  public static final int foreground_material_light = 0x7f0d0030;
  public static final int gray_btn = 0x7f0d0031;
  public static final int gray_line = 0x7f0d0032;
  public static final int gray_list_item = 0x7f0d0033;
  public static final int green = 0x7f0d0034;
  public static final int highlighted_text_material_dark = 0x7f0d0035;
  public static final int highlighted_text_material_light = 0x7f0d0036;
  public static final int hint_foreground_material_dark = 0x7f0d0037;
  public static final int hint_foreground_material_light = 0x7f0d0038;
  public static final int holo_blue_light = 0x7f0d0039;
  public static final int holo_green_light = 0x7f0d003a;
  public static final int holo_orange_light = 0x7f0d003b;
  public static final int holo_red_light = 0x7f0d003c;
  public static final int hotelListBackgroundColor01 = 0x7f0d003d;
  public static final int hotelListBackgroundColor02 = 0x7f0d003e;
  public static final int hotelListBackgroundColor03 = 0x7f0d003f;
  public static final int letter_bg_color = 0x7f0d0040;
  public static final int letterlist_text_color = 0x7f0d0041;
  public static final int lineColor = 0x7f0d0042;
  public static final int material_blue_grey_800 = 0x7f0d0043;
  public static final int material_blue_grey_900 = 0x7f0d0044;
  public static final int material_blue_grey_950 = 0x7f0d0045;
  public static final int material_deep_teal_200 = 0x7f0d0046;
  public static final int material_deep_teal_500 = 0x7f0d0047;
  public static final int material_grey_100 = 0x7f0d0048;
  public static final int material_grey_300 = 0x7f0d0049;
  public static final int material_grey_50 = 0x7f0d004a;
  public static final int material_grey_600 = 0x7f0d004b;
  public static final int material_grey_800 = 0x7f0d004c;
  public static final int material_grey_850 = 0x7f0d004d;
  public static final int material_grey_900 = 0x7f0d004e;
  public static final int orange = 0x7f0d004f;
  public static final int pink = 0x7f0d0050;
  public static final int primary_dark_material_dark = 0x7f0d0051;
  public static final int primary_dark_material_light = 0x7f0d0052;
  public static final int primary_material_dark = 0x7f0d0053;
  public static final int primary_material_light = 0x7f0d0054;
  public static final int primary_text_default_material_dark = 0x7f0d0055;
  public static final int primary_text_default_material_light = 0x7f0d0056;
  public static final int primary_text_disabled_material_dark = 0x7f0d0057;
  public static final int primary_text_disabled_material_light = 0x7f0d0058;
  public static final int progressbar_wheel_color = 0x7f0d0059;
  public static final int red = 0x7f0d005a;
  public static final int ripple_material_dark = 0x7f0d005b;
  public static final int ripple_material_light = 0x7f0d005c;
  public static final int secondary_text_default_material_dark = 0x7f0d005d;
  public static final int secondary_text_default_material_light = 0x7f0d005e;
  public static final int secondary_text_disabled_material_dark = 0x7f0d005f;
  public static final int secondary_text_disabled_material_light = 0x7f0d0060;
  public static final int switch_thumb_disabled_material_dark = 0x7f0d0061;
  public static final int switch_thumb_disabled_material_light = 0x7f0d0062;
  /**
   * This id lies in the high block 0x79 to 0x84, together with the abc_ selector and text entries
   * at the top of the class. Its alphabetical neighbours sit at 0x61 to 0x64, so ids near each
   * other in the listing can be far apart in value.
   */
  public static final int switch_thumb_material_dark = 0x7f0d0083;
  public static final int switch_thumb_material_light = 0x7f0d0084;
  public static final int switch_thumb_normal_material_dark = 0x7f0d0063;
  public static final int switch_thumb_normal_material_light = 0x7f0d0064;
  public static final int tb_munion_item_force = 0x7f0d0065;
  public static final int textColorBlack01 = 0x7f0d0066;
  public static final int textColorGray = 0x7f0d0067;
  public static final int textColorGray2 = 0x7f0d0068;
  public static final int translate_black = 0x7f0d0069;
  public static final int translate_white = 0x7f0d006a;
  public static final int transparent = 0x7f0d006b;
  public static final int umeng_fb_audo_dialog_bg = 0x7f0d006c;
  public static final int umeng_fb_background = 0x7f0d006d;
  public static final int umeng_fb_gray = 0x7f0d006e;
  public static final int umeng_fb_lightblue = 0x7f0d006f;
  public static final int umeng_fb_line = 0x7f0d0070;
  public static final int umeng_fb_secondary_text_light = 0x7f0d0071;
  public static final int umeng_fb_tab_bg_pressed = 0x7f0d0072;
  public static final int umeng_fb_white = 0x7f0d0073;
  public static final int white = 0x7f0d0074;
  public static final int xListViewColor = 0x7f0d0075;
  public static final int yolden = 0x7f0d0076;
  public static final int zkt_home_bg = 0x7f0d0077;
  /**
   * This is the last name alphabetically but not the highest index. 0x78 = 120 is below the 0x84 =
   * 132 used by switch_thumb_material_light.
   */
  public static final int zkt_red = 0x7f0d0078;
}
