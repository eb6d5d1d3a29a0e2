/*
 * Maps drawable resource names to the int IDs that Android calls such as Resources.getDrawable,
 * ContextCompat.getDrawable or View.setBackgroundResource accept. Most fields have constant
 * initializers, so Java copies their values into every class that reads them at compile time. The
 * fifteen blank finals near the end are set in the static block instead, so readers fetch those
 * from this class at run time, which first initializes it. Nothing here holds mutable state; the
 * fields are only read.
 */
package com.ixrerel.privatemodule;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated and
 * serves purely as a namespace of static int fields.
 */
public final class R$drawable {
  /**
   * Android resource IDs pack a package byte, a type byte and a 16-bit entry index. Every field
   * here starts with 0x7f08, so entries differ only in the low 16 bits, which is 0x0006 for this
   * one. An ID only names a resource; loading it still needs a Context or a Resources object.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  public static final int abc_action_bar_item_background_material = 0x7f080007;

  public static final int abc_btn_borderless_material = 0x7f080008;

  public static final int abc_btn_check_material = 0x7f080009;

  /**
   * This field and its _015 variant hold adjacent values, 0x7f08000a and 0x7f08000b. Adjacency is
   * not something to rely on elsewhere, so read each ID from its own field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

  public static final int abc_btn_colored_material = 0x7f08000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

  public static final int abc_btn_radio_material = 0x7f08000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

  public static final int abc_cab_background_internal_bg = 0x7f080013;

  public static final int abc_cab_background_top_material = 0x7f080014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

  public static final int abc_control_background_material = 0x7f080016;

  public static final int abc_dialog_material_background = 0x7f080017;

  public static final int abc_edit_text_material = 0x7f080018;

  public static final int abc_ic_ab_back_material = 0x7f080019;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

  public static final int abc_ic_clear_material = 0x7f08001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

  public static final int abc_ic_go_search_api_material = 0x7f08001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_menu_overflow_material = 0x7f080020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_search_api_material = 0x7f080024;

  public static final int abc_ic_star_black_16dp = 0x7f080025;

  public static final int abc_ic_star_black_36dp = 0x7f080026;

  public static final int abc_ic_star_black_48dp = 0x7f080027;

  public static final int abc_ic_star_half_black_16dp = 0x7f080028;

  public static final int abc_ic_star_half_black_36dp = 0x7f080029;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

  public static final int abc_ic_voice_search_api_material = 0x7f08002b;

  public static final int abc_item_background_holo_dark = 0x7f08002c;

  public static final int abc_item_background_holo_light = 0x7f08002d;

  public static final int abc_list_divider_material = 0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  public static final int abc_vector_test = 0x7f080059;

  /**
   * The value jumps from abc_vector_test's 0x7f080059 to 0x7f080119, a step of 0xc0 (192).
   * Neighbouring fields therefore need not hold neighbouring values, and no ID in this class
   * should be derived by adding an offset to another.
   */
  public static final int avd_hide_password = 0x7f080119;

  public static final int avd_show_password = 0x7f08011a;

  public static final int base_bg_festival_default = 0x7f08011b;

  public static final int base_bg_image_gallery_action = 0x7f08011c;

  public static final int base_bind_bg = 0x7f08011d;

  public static final int base_btn_ljbd = 0x7f08011e;

  public static final int base_corner_10_white = 0x7f08011f;

  /**
   * The base_ and private_ groups reuse name stems with different values, for example 0x7f080120
   * here against private_default_empty's 0x7f0803d8. Swapping the prefix in a reference loads a
   * different drawable.
   */
  public static final int base_default_empty = 0x7f080120;

  public static final int base_detail_ic_comment = 0x7f080121;

  public static final int base_dialog_mzpower_bg = 0x7f080122;

  public static final int base_dialog_mzpower_close = 0x7f080123;

  public static final int base_edit_cursor_color = 0x7f080124;

  /**
   * base_edit_cursor_color is 0x7f080124 and this field is 0x7f080127. The two values between
   * them, 0x7f080125 and 0x7f080126, belong to base_five_star and base_four_star in the static
   * block, so both groups of fields take values from one shared sequence without colliding.
   */
  public static final int base_ic_arrowdown = 0x7f080127;

  public static final int base_ic_arrowup = 0x7f080128;

  public static final int base_ic_chat_detail = 0x7f080129;

  public static final int base_ic_delete = 0x7f08012a;

  public static final int base_ic_dell_detail = 0x7f08012b;

  public static final int base_ic_festival_default_anchor_logo = 0x7f08012c;

  public static final int base_ic_festival_default_best_assist = 0x7f08012d;

  public static final int base_ic_festival_default_vs = 0x7f08012e;

  public static final int base_ic_follow = 0x7f08012f;

  public static final int base_ic_mizu = 0x7f080130;

  public static final int base_ic_music_close = 0x7f080131;

  public static final int base_ic_unfollow = 0x7f080132;

  public static final int base_icon_vip = 0x7f080133;

  public static final int base_input_et_bg = 0x7f080134;

  public static final int base_mz_ic_mzthzk = 0x7f080135;

  public static final int base_mzdialog_btn_kt = 0x7f080136;

  /**
   * 0x7f080138 follows base_one_star's 0x7f080137 from the static block. The values follow the
   * character order of the names across both groups, with 'o' before 's' here.
   */
  public static final int base_select_switch_follow = 0x7f080138;

  public static final int base_title_back = 0x7f08013b;

  /**
   * base_user_lv11_20 (0x7f08013d) is below base_user_lv1_10 (0x7f08013e) because the names
   * compare '1' (0x31) against '_' (0x5f). Code choosing among these lv fields by a level number
   * needs an explicit mapping, not the numeric order of the IDs.
   */
  public static final int base_user_lv11_20 = 0x7f08013d;

  public static final int base_user_lv1_10 = 0x7f08013e;

  public static final int base_user_lv21_30 = 0x7f08013f;

  public static final int base_user_lv31_35 = 0x7f080140;

  public static final int base_webview_load_progress = 0x7f080141;

  public static final int base_white_corner_8 = 0x7f080142;

  public static final int bg_bottom_shadow = 0x7f080143;

  public static final int bg_top_shadow = 0x7f080145;

  public static final int bg_video_progress_dialog = 0x7f080146;

  public static final int black_background = 0x7f080147;

  public static final int brvah_sample_footer_loading = 0x7f080148;

  public static final int brvah_sample_footer_loading_progress = 0x7f080149;

  public static final int correct_bg_video_controller = 0x7f080152;

  public static final int correct_white_stroke = 0x7f080153;

  public static final int design_bottom_navigation_item_background = 0x7f080154;

  public static final int design_fab_background = 0x7f080155;

  public static final int design_ic_visibility = 0x7f080156;

  public static final int design_ic_visibility_off = 0x7f080157;

  public static final int design_password_eye = 0x7f080158;

  public static final int design_snackbar_background = 0x7f080159;

  public static final int discover_select_switch_follow = 0x7f080166;

  public static final int gray_radius = 0x7f08016b;

  public static final int ic_back_white = 0x7f08016c;

  public static final int ic_launcher = 0x7f08016d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08016e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08016f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080170;

  public static final int ic_music_close = 0x7f080171;

  public static final int ic_video_back = 0x7f080172;

  public static final int ic_video_fullscreen = 0x7f080173;

  public static final int ic_video_pause = 0x7f080174;

  public static final int ic_video_play = 0x7f080175;

  public static final int ic_video_speed = 0x7f080176;

  public static final int media_thumb = 0x7f08024b;

  public static final int mtrl_snackbar_background = 0x7f08029c;

  public static final int mtrl_tabs_default_indicator = 0x7f08029d;

  public static final int navigation_empty_icon = 0x7f08029e;

  public static final int no_banner = 0x7f080377;

  public static final int notification_action_background = 0x7f080378;

  public static final int notification_bg = 0x7f080379;

  public static final int notification_bg_low = 0x7f08037a;

  public static final int notification_bg_low_normal = 0x7f08037b;

  public static final int notification_bg_low_pressed = 0x7f08037c;

  public static final int notification_bg_normal = 0x7f08037d;

  public static final int notification_bg_normal_pressed = 0x7f08037e;

  public static final int notification_icon_background = 0x7f08037f;

  public static final int notification_template_icon_bg = 0x7f080380;

  public static final int notification_template_icon_low_bg = 0x7f080381;

  public static final int notification_tile_bg = 0x7f080382;

  public static final int notify_panel_notification_icon_bg = 0x7f080383;

  public static final int oval_gray_solid = 0x7f080384;

  public static final int oval_lightred_solid = 0x7f080385;

  public static final int oval_red_stroke = 0x7f080386;

  public static final int oval_white_stroke = 0x7f080387;

  public static final int player_system_ui_progressbar = 0x7f0803d1;

  /**
   * The private_ names start here at 0x7f0803d2. Gaps inside this run, such as 0x7f0803d7,
   * 0x7f0803de and 0x7f0803df, are filled by the static-block fields private_custom_divider,
   * private_ic_arrowdown and private_ic_arrowup.
   */
  public static final int private_bg_goddess_image_item = 0x7f0803d2;

  public static final int private_bg_index_tab_item_normal = 0x7f0803d3;

  public static final int private_bg_index_tab_item_selected = 0x7f0803d4;

  public static final int private_bg_recommend_foot_text = 0x7f0803d5;

  public static final int private_btn_txns = 0x7f0803d6;

  /**
   * This is a separate resource from base_default_empty (0x7f080120), even though the names differ
   * only in the prefix.
   */
  public static final int private_default_empty = 0x7f0803d8;

  public static final int private_detail_btn_follow = 0x7f0803d9;

  public static final int private_detail_btn_followed = 0x7f0803da;

  public static final int private_edit_cursor_color = 0x7f0803db;

  public static final int private_homemodule_bg_banner_circle_black = 0x7f0803dc;

  public static final int private_homemodule_bg_banner_circle_white = 0x7f0803dd;

  public static final int private_ic_comment_b = 0x7f0803e0;

  public static final int private_ic_crown = 0x7f0803e1;

  public static final int private_ic_delete = 0x7f0803e2;

  public static final int private_ic_follow = 0x7f0803e3;

  public static final int private_ic_online = 0x7f0803e5;

  public static final int private_ic_play = 0x7f0803e6;

  public static final int private_ic_recommend_arrow_left = 0x7f0803e7;

  public static final int private_ic_recommend_arrow_right = 0x7f0803e8;

  public static final int private_ic_recommend_btn_call_video = 0x7f0803e9;

  public static final int private_ic_recommend_close = 0x7f0803ea;

  public static final int private_ic_recommend_ic_location_landscape = 0x7f0803eb;

  public static final int private_ic_recommend_location_portrait = 0x7f0803ec;

  public static final int private_ic_tj_close = 0x7f0803ed;

  public static final int private_ic_tjw_close = 0x7f0803ee;

  public static final int private_ic_unfollow = 0x7f0803ef;

  public static final int private_input_et_bg = 0x7f0803f1;

  public static final int private_item_picture_num_bg = 0x7f0803f4;

  public static final int private_ns_bg = 0x7f0803f7;

  public static final int private_pic_tc_btn_bg = 0x7f0803f8;

  public static final int private_pic_tc_ic_close = 0x7f0803f9;

  public static final int private_picture_dialog_bg = 0x7f0803fa;

  public static final int private_recreation_bottom_bg_corner_10 = 0x7f0803fb;

  public static final int private_recreation_center_bg_corner_10 = 0x7f0803fc;

  public static final int private_select_online_follow_icon = 0x7f0803fd;

  public static final int private_select_online_follow_icon_des = 0x7f0803fe;

  public static final int private_select_switch_follow = 0x7f0803ff;

  public static final int private_shadow_bg = 0x7f080400;

  public static final int private_shape_white_corner_bot_8 = 0x7f080401;

  public static final int private_txt_click_bg = 0x7f080402;

  /**
   * The order matches base_user_lv*: lv11_20 at 0x7f080403 comes before lv1_10 at 0x7f080404, then
   * lv21_30 and lv31_35 follow at 0x7f080405 and 0x7f080406.
   */
  public static final int private_user_lv11_20 = 0x7f080403;

  public static final int private_user_lv1_10 = 0x7f080404;

  public static final int private_user_lv21_30 = 0x7f080405;

  public static final int private_user_lv31_35 = 0x7f080406;

  public static final int private_video_des_btn_follow = 0x7f080407;

  public static final int private_video_des_btn_followed = 0x7f080408;

  public static final int private_video_trybutton_bg_r14 = 0x7f080409;

  public static final int private_white_corner_8 = 0x7f08040a;

  public static final int selector_pickerview_btn = 0x7f080430;

  public static final int shape_point_normal = 0x7f080431;

  public static final int shape_point_select = 0x7f080432;

  public static final int system_ui_brightness = 0x7f080437;

  public static final int system_ui_no_volume = 0x7f080438;

  public static final int system_ui_volume = 0x7f080439;

  public static final int tools_bg_loading_dialog = 0x7f08043b;

  public static final int tools_bg_pic_loading_error = 0x7f08043c;

  public static final int tools_bg_pic_loading_place = 0x7f08043d;

  public static final int tools_bg_toast_round_corners = 0x7f08043e;

  public static final int tools_corner_16_alpha_bg = 0x7f08043f;

  public static final int tools_cursor = 0x7f080440;

  public static final int tooltip_frame_dark = 0x7f080441;

  public static final int tooltip_frame_light = 0x7f080442;

  public static final int uikit_agora_shape_commom_dialog_right_btn = 0x7f080450;

  public static final int uikit_agora_shape_common_dialog_left_btn = 0x7f080451;

  public static final int uikit_bg_action_sheet_list_item = 0x7f080452;

  public static final int uikit_bg_alert_dialog = 0x7f080453;

  public static final int uikit_bg_live = 0x7f080454;

  public static final int uikit_bg_live_item_status_tag_view = 0x7f080455;

  public static final int uikit_bg_red_dot_view = 0x7f080456;

  public static final int uikit_bg_refresh_loading = 0x7f080457;

  public static final int uikit_bg_tab_item_default_background = 0x7f080458;

  public static final int uikit_circle_dot_busy = 0x7f080459;

  public static final int uikit_circle_dot_off_line = 0x7f08045a;

  public static final int uikit_circle_dot_on_line = 0x7f08045b;

  public static final int uikit_circle_dot_party = 0x7f08045c;

  public static final int uikit_circle_indicator_radius_color_black = 0x7f08045d;

  public static final int uikit_circle_indicator_radius_color_gray = 0x7f08045e;

  public static final int uikit_circle_indicator_radius_color_white = 0x7f08045f;

  public static final int uikit_common_divider_gray = 0x7f080460;

  public static final int uikit_corner_8_white = 0x7f080461;

  public static final int uikit_cursor = 0x7f080462;

  public static final int uikit_selector_btn_dialog_main = 0x7f080463;

  public static final int uikit_selector_btn_dialog_secondary = 0x7f080464;

  public static final int uikit_selector_check_box_01 = 0x7f080465;

  public static final int uikit_selector_check_box_02 = 0x7f080466;

  public static final int uikit_selector_neg_btn_dialog_common_tip = 0x7f080467;

  public static final int uikit_selector_pos_btn_dialog_common_tip = 0x7f080468;

  public static final int uikit_shape_bg_level_11_15 = 0x7f080469;

  public static final int uikit_shape_bg_level_16_20 = 0x7f08046a;

  /**
   * 0x7f08046b comes after 11_15 (0x7f080469) and 16_20 (0x7f08046a), and 6_10 is last at
   * 0x7f08046f. The IDs are therefore not in ascending level order, so map a level range to its
   * field explicitly rather than by index arithmetic.
   */
  public static final int uikit_shape_bg_level_1_5 = 0x7f08046b;

  public static final int uikit_shape_bg_level_21_25 = 0x7f08046c;

  public static final int uikit_shape_bg_level_26_30 = 0x7f08046d;

  public static final int uikit_shape_bg_level_31_35 = 0x7f08046e;

  public static final int uikit_shape_bg_level_6_10 = 0x7f08046f;

  public static final int uikit_shape_bg_level_fans_join = 0x7f080470;

  public static final int uikit_shape_bg_level_new_user = 0x7f080471;

  public static final int uikit_shape_corner_14_solid_white = 0x7f080472;

  /**
   * The video_ names start at 0x7f0804fe, well after uikit_shape_corner_14_solid_white's
   * 0x7f080472.
   */
  public static final int video_locked = 0x7f0804fe;

  public static final int video_progressbar = 0x7f0804ff;

  public static final int video_unlock = 0x7f080500;

  /**
   * At 0x7f080501 this is the largest value among the constant fields, and all the static-block
   * values fall below it.
   */
  public static final int white_radius = 0x7f080501;

  // Assigned in the static initializer, so these are not compile-time constants.
  public static final int private_item_godness_sex_and_age_bg;

  /**
   * Because these blank finals are not constant expressions, they cannot be used as switch case
   * labels or as annotation values that require constants. Compare them with if and == instead.
   */
  public static final int private_item_godness_sex_and_age_boy_bg;

  /**
   * arrowdown's 0x7f0803de is one below arrowup's 0x7f0803df. This matches name order, 'd' before
   * 'u', and not the order of declaration here.
   */
  public static final int private_ic_arrowup;

  public static final int private_ic_arrowdown;

  public static final int private_ic_mizu;

  public static final int private_icon_vip;

  /**
   * The star fields do not rise with the count in their names: five is 0x7f080125, four
   * 0x7f080126, one 0x7f080137, six 0x7f080139, three 0x7f08013a and two 0x7f08013c. Selecting one
   * of them by a number needs a lookup table.
   */
  public static final int base_four_star;

  public static final int base_five_star;

  public static final int private_custom_divider;

  /**
   * private_loading_logo01 and 02 hold the adjacent values 0x7f0803f5 and 0x7f0803f6. They fill
   * the gap between private_item_picture_num_bg (0x7f0803f4) and private_ns_bg (0x7f0803f7).
   */
  public static final int private_loading_logo01;

  public static final int private_loading_logo02;

  public static final int base_one_star;

  public static final int base_six_star;

  public static final int base_three_star;

  public static final int base_two_star;

  static {
    // Java requires each blank final above to be assigned exactly once, so deleting or duplicating
    // a line here fails compilation. The block runs once, on the class's first active use, before
    // any reader sees these values.
    private_item_godness_sex_and_age_bg = 0x7f0803f2;
    // The two godness entries, 0x7f0803f2 and 0x7f0803f3, sit between private_input_et_bg
    // (0x7f0803f1) and private_item_picture_num_bg (0x7f0803f4). None of the fifteen values in
    // this block repeats the value of a constant field.
    private_item_godness_sex_and_age_boy_bg = 0x7f0803f3;
    private_ic_arrowup = 0x7f0803df;
    private_ic_arrowdown = 0x7f0803de;
    private_ic_mizu = 0x7f0803e4;
    // 0x7f0803f0 falls between private_ic_unfollow (0x7f0803ef) and private_input_et_bg
    // (0x7f0803f1).
    private_icon_vip = 0x7f0803f0;
    base_four_star = 0x7f080126;
    base_five_star = 0x7f080125;
    private_custom_divider = 0x7f0803d7;
    private_loading_logo01 = 0x7f0803f5;
    private_loading_logo02 = 0x7f0803f6;
    base_one_star = 0x7f080137;
    base_six_star = 0x7f080139;
    base_three_star = 0x7f08013a;
    base_two_star = 0x7f08013c;
  }

  /**
   * Empty and private, so no code outside this class can create an instance; all use goes through
   * the static fields.
   */
  private R$drawable() {
  }
}
