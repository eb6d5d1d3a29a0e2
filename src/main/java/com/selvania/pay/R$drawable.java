/*
 * Maps drawable resource names to the int ids Android uses to look those drawables up, one public
 * static final int per resource, with no behaviour of its own. Each value follows the usual
 * Android id layout 0xPPTTEEEE: package byte 0x7F, type byte 0x08 for every drawable here, and a
 * 16-bit entry index. So 2131230726 is 0x7F080006, entry 6. Values climb in the same order as the
 * names sort by ASCII code, but the entry indices skip whole ranges, so an id must be taken from
 * its named field and never worked out from a neighbour by adding an offset.
 */
package com.selvania.pay;

/**
 * Declared final with only a private constructor, so it is never subclassed or instantiated, and
 * callers read the fields statically, as in R$drawable.abc_btn_check_material. Each field is a
 * compile-time constant, so javac copies the number into every class that names it. A changed
 * value here reaches only classes recompiled against it, and the fields may serve as switch case
 * labels.
 */
public final class R$drawable {
  /**
   * Lowest id in the class: 2131230726 minus the type base 0x7F080000 (2131230720) leaves entry
   * index 6, so entries 0 to 5 of this type have no field here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  
  public static final int abc_action_bar_item_background_material = 2131230727;
  
  public static final int abc_btn_borderless_material = 2131230728;
  
  public static final int abc_btn_check_material = 2131230729;
  
  /**
   * The _000 and _015 pair sit one id apart (2131230730 and 2131230731); the digits in the names
   * play no part in the distance between ids.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  
  public static final int abc_btn_colored_material = 2131230732;
  
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  
  public static final int abc_btn_radio_material = 2131230734;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  
  /**
   * Likewise _00001 and _00012 are adjacent entries 17 and 18, despite the gap their name suffixes
   * suggest.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
  
  public static final int abc_cab_background_internal_bg = 2131230739;
  
  public static final int abc_cab_background_top_material = 2131230740;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
  
  public static final int abc_control_background_material = 2131230742;
  
  public static final int abc_dialog_material_background = 2131230743;
  
  public static final int abc_edit_text_material = 2131230744;
  
  public static final int abc_ic_ab_back_material = 2131230745;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
  
  public static final int abc_ic_clear_material = 2131230747;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
  
  public static final int abc_ic_go_search_api_material = 2131230749;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_menu_overflow_material = 2131230752;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
  
  public static final int abc_ic_search_api_material = 2131230756;
  
  public static final int abc_ic_star_black_16dp = 2131230757;
  
  public static final int abc_ic_star_black_36dp = 2131230758;
  
  public static final int abc_ic_star_black_48dp = 2131230759;
  
  public static final int abc_ic_star_half_black_16dp = 2131230760;
  
  public static final int abc_ic_star_half_black_36dp = 2131230761;
  
  public static final int abc_ic_star_half_black_48dp = 2131230762;
  
  public static final int abc_ic_voice_search_api_material = 2131230763;
  
  /**
   * Sits one above abc_ic_voice_search_api_material because "abc_ic_" sorts before "abc_ite" byte
   * by byte, '_' being 0x5F and 't' 0x74.
   */
  public static final int abc_item_background_holo_dark = 2131230764;
  
  public static final int abc_item_background_holo_light = 2131230765;
  
  public static final int abc_list_divider_material = 2131230766;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230767;
  
  public static final int abc_list_focused_holo = 2131230768;
  
  public static final int abc_list_longpressed_holo = 2131230769;
  
  public static final int abc_list_pressed_holo_dark = 2131230770;
  
  public static final int abc_list_pressed_holo_light = 2131230771;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230773;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230774;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230775;
  
  public static final int abc_list_selector_holo_dark = 2131230776;
  
  public static final int abc_list_selector_holo_light = 2131230777;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
  
  public static final int abc_popup_background_mtrl_mult = 2131230779;
  
  public static final int abc_ratingbar_indicator_material = 2131230780;
  
  public static final int abc_ratingbar_material = 2131230781;
  
  public static final int abc_ratingbar_small_material = 2131230782;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
  
  public static final int abc_seekbar_thumb_material = 2131230788;
  
  public static final int abc_seekbar_tick_mark_material = 2131230789;
  
  public static final int abc_seekbar_track_material = 2131230790;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230791;
  
  public static final int abc_spinner_textfield_background_material = 2131230792;
  
  public static final int abc_switch_thumb_material = 2131230793;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  
  public static final int abc_tab_indicator_material = 2131230795;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  
  public static final int abc_text_cursor_material = 2131230797;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
  
  /**
   * Follows the abc_text_select_handle_ run because "text_" sorts before "textf": '_' is 0x5F and
   * 'f' is 0x66.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230805;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_search_material = 2131230808;
  
  public static final int abc_vector_test = 2131230809;
  
  /**
   * abc_vector_test above is entry 0x59 (89) and this is entry 0x119 (281), so the 191 entry
   * indices from 90 to 280 have no field in this class.
   */
  public static final int avd_hide_password = 2131231001;
  
  public static final int avd_show_password = 2131231002;
  
  public static final int base_bg_festival_default = 2131231003;
  
  public static final int base_bg_image_gallery_action = 2131231004;
  
  public static final int base_bind_bg = 2131231005;
  
  public static final int base_btn_ljbd = 2131231006;
  
  public static final int base_corner_10_white = 2131231007;
  
  public static final int base_default_empty = 2131231008;
  
  public static final int base_detail_ic_comment = 2131231009;
  
  public static final int base_dialog_mzpower_bg = 2131231010;
  
  public static final int base_dialog_mzpower_close = 2131231011;
  
  public static final int base_edit_cursor_color = 2131231012;
  
  public static final int base_five_star = 2131231013;
  
  public static final int base_four_star = 2131231014;
  
  public static final int base_ic_arrowdown = 2131231015;
  
  public static final int base_ic_arrowup = 2131231016;
  
  public static final int base_ic_chat_detail = 2131231017;
  
  public static final int base_ic_delete = 2131231018;
  
  public static final int base_ic_dell_detail = 2131231019;
  
  public static final int base_ic_festival_default_anchor_logo = 2131231020;
  
  public static final int base_ic_festival_default_best_assist = 2131231021;
  
  public static final int base_ic_festival_default_vs = 2131231022;
  
  public static final int base_ic_follow = 2131231023;
  
  public static final int base_ic_mizu = 2131231024;
  
  public static final int base_ic_music_close = 2131231025;
  
  public static final int base_ic_unfollow = 2131231026;
  
  /**
   * base_icon_vip comes after base_ic_unfollow because "ic_" sorts below "ico", '_' being lower
   * than 'o'.
   */
  public static final int base_icon_vip = 2131231027;
  
  public static final int base_input_et_bg = 2131231028;
  
  public static final int base_mz_ic_mzthzk = 2131231029;
  
  public static final int base_mzdialog_btn_kt = 2131231030;
  
  public static final int base_one_star = 2131231031;
  
  public static final int base_select_switch_follow = 2131231032;
  
  public static final int base_six_star = 2131231033;
  
  public static final int base_three_star = 2131231034;
  
  public static final int base_title_back = 2131231035;
  
  public static final int base_two_star = 2131231036;
  
  /**
   * base_user_lv11_20 (2131231037) comes before base_user_lv1_10 (2131231038) because names are
   * compared character by character and '1' (0x31) sorts below '_' (0x5F). Ascending id order is
   * therefore not the numeric order of the level ranges written in the names.
   */
  public static final int base_user_lv11_20 = 2131231037;
  
  public static final int base_user_lv1_10 = 2131231038;
  
  public static final int base_user_lv21_30 = 2131231039;
  
  public static final int base_user_lv31_35 = 2131231040;
  
  public static final int base_webview_load_progress = 2131231041;
  
  public static final int base_white_corner_8 = 2131231042;
  
  /**
   * Entry 327 (2131231047 − 2131230720), while base_white_corner_8 above is entry 322, leaving
   * entries 323 to 326 without fields.
   */
  public static final int black_background = 2131231047;
  
  public static final int brvah_sample_footer_loading = 2131231048;
  
  public static final int brvah_sample_footer_loading_progress = 2131231049;
  
  /**
   * Jumps to entry 340 from brvah_sample_footer_loading_progress at 329, so ten indices are
   * skipped.
   */
  public static final int design_bottom_navigation_item_background = 2131231060;
  
  public static final int design_fab_background = 2131231061;
  
  public static final int design_ic_visibility = 2131231062;
  
  public static final int design_ic_visibility_off = 2131231063;
  
  public static final int design_password_eye = 2131231064;
  
  public static final int design_snackbar_background = 2131231065;
  
  public static final int discover_select_switch_follow = 2131231078;
  
  public static final int gray_radius = 2131231083;
  
  public static final int ic_mtrl_chip_checked_black = 2131231086;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231087;
  
  public static final int ic_mtrl_chip_close_circle = 2131231088;
  
  /**
   * Entry 668 (0x29C), while ic_mtrl_chip_close_circle above is entry 368, so there is a gap of
   * 299 indices. Names sharing the text mtrl are ordered by their full spelling, not grouped by
   * that text.
   */
  public static final int mtrl_snackbar_background = 2131231388;
  
  public static final int mtrl_tabs_default_indicator = 2131231389;
  
  public static final int navigation_empty_icon = 2131231390;
  
  /**
   * Jumps from navigation_empty_icon's entry 670 to entry 887 (0x377).
   */
  public static final int no_banner = 2131231607;
  
  public static final int notification_action_background = 2131231608;
  
  public static final int notification_bg = 2131231609;
  
  public static final int notification_bg_low = 2131231610;
  
  public static final int notification_bg_low_normal = 2131231611;
  
  public static final int notification_bg_low_pressed = 2131231612;
  
  public static final int notification_bg_normal = 2131231613;
  
  public static final int notification_bg_normal_pressed = 2131231614;
  
  public static final int notification_icon_background = 2131231615;
  
  public static final int notification_template_icon_bg = 2131231616;
  
  public static final int notification_template_icon_low_bg = 2131231617;
  
  public static final int notification_tile_bg = 2131231618;
  
  /**
   * Comes after the whole notification_ block because "notifi" sorts before "notify", 'i' being
   * lower than 'y'.
   */
  public static final int notify_panel_notification_icon_bg = 2131231619;
  
  /**
   * Starts the pay_ block at entry 904 (0x388), five above notify_panel_notification_icon_bg's
   * 899. From here through pay_weekday_sign (entry 972) the 69 ids run consecutively with no gap.
   */
  public static final int pay_charge_ic_go = 2131231624;
  
  public static final int pay_charge_ic_gzh = 2131231625;
  
  public static final int pay_charge_ic_next = 2131231626;
  
  public static final int pay_circle_not_sign_bg = 2131231627;
  
  public static final int pay_contribution_list_tab_bg = 2131231628;
  
  public static final int pay_contribution_list_tab_item_bg = 2131231629;
  
  public static final int pay_corner_10_white = 2131231630;
  
  public static final int pay_corner_14_white = 2131231631;
  
  public static final int pay_corner_20_white = 2131231632;
  
  public static final int pay_corner_22_gray = 2131231633;
  
  public static final int pay_corner_22_white = 2131231634;
  
  /**
   * pay_corner_5_fff8fc follows pay_corner_22_white because '5' (0x35) sorts above '2' (0x32).
   * pay_corner_10 thus precedes pay_corner_5, and ids follow characters, not the numeric corner
   * value.
   */
  public static final int pay_corner_5_fff8fc = 2131231635;
  
  public static final int pay_corner_6_f4 = 2131231636;
  
  public static final int pay_corner_6_f8 = 2131231637;
  
  public static final int pay_corner_6_first_bg = 2131231638;
  
  public static final int pay_corner_6_frist_charge_tag_bg = 2131231639;
  
  public static final int pay_corner_6_indicator = 2131231640;
  
  public static final int pay_corner_6_indicator_bg = 2131231641;
  
  public static final int pay_corner_6_luck_package_tag_bg = 2131231642;
  
  public static final int pay_corner_6_white = 2131231643;
  
  public static final int pay_corner_6_white_alpha_15 = 2131231644;
  
  public static final int pay_corner_6_white_top = 2131231645;
  
  public static final int pay_corner_9_first_recharge_title = 2131231646;
  
  public static final int pay_corner_recharge_2 = 2131231647;
  
  public static final int pay_corner_recharge_task_get = 2131231648;
  
  public static final int pay_corner_recharge_task_unget = 2131231649;
  
  public static final int pay_corner_red_2 = 2131231650;
  
  public static final int pay_ic_back_w = 2131231651;
  
  public static final int pay_immediately_sign_in_bg = 2131231652;
  
  public static final int pay_layer_list_progress = 2131231653;
  
  public static final int pay_layer_list_progress_week = 2131231654;
  
  public static final int pay_oval_red = 2131231655;
  
  public static final int pay_rect_corner_20_db = 2131231656;
  
  public static final int pay_rect_corner_level_tab_defult = 2131231657;
  
  public static final int pay_rect_corner_level_tab_selected = 2131231658;
  
  public static final int pay_retroactive = 2131231659;
  
  public static final int pay_retroactive_bg = 2131231660;
  
  public static final int pay_save_er_code_bg = 2131231661;
  
  public static final int pay_shape_dialog_mizu_power_bg = 2131231662;
  
  public static final int pay_shape_give_prize = 2131231663;
  
  public static final int pay_shape_item_mizu_checked = 2131231664;
  
  public static final int pay_shape_mizu_bottom_bg = 2131231665;
  
  public static final int pay_shape_mizu_checked = 2131231666;
  
  public static final int pay_shape_mizu_normal = 2131231667;
  
  public static final int pay_shape_mizu_pay_left_checked = 2131231668;
  
  public static final int pay_shape_mizu_pay_left_normal = 2131231669;
  
  public static final int pay_shape_mizu_pay_right_checked = 2131231670;
  
  public static final int pay_shape_mizu_pay_right_normal = 2131231671;
  
  public static final int pay_shape_progressbar_bg = 2131231672;
  
  public static final int pay_shape_progressbar_progress = 2131231673;
  
  public static final int pay_shape_progressbar_week_bg = 2131231674;
  
  public static final int pay_shape_progressbar_week_progress = 2131231675;
  
  public static final int pay_shape_task_not_received = 2131231676;
  
  public static final int pay_shape_task_received = 2131231677;
  
  public static final int pay_shape_vip_matters = 2131231678;
  
  public static final int pay_shape_vip_matters_coner = 2131231679;
  
  public static final int pay_shape_vip_matters_num = 2131231680;
  
  public static final int pay_shape_vip_package_checked = 2131231681;
  
  public static final int pay_shape_vip_package_normal = 2131231682;
  
  public static final int pay_shape_vip_pay_bg = 2131231683;
  
  public static final int pay_shape_vip_pay_left_checked = 2131231684;
  
  public static final int pay_shape_vip_pay_left_normal = 2131231685;
  
  public static final int pay_shape_vip_pay_right_checked = 2131231686;
  
  public static final int pay_shape_vip_pay_right_normal = 2131231687;
  
  /**
   * Follows the pay_shape_ run since "sh" sorts before "si". pay_signed comes next because '_'
   * (0x5F) sorts below 'e' (0x65).
   */
  public static final int pay_sign_in_bg = 2131231688;
  
  public static final int pay_signed = 2131231689;
  
  public static final int pay_tc_ic_close = 2131231690;
  
  public static final int pay_waite_sign = 2131231691;
  
  public static final int pay_weekday_sign = 2131231692;
  
  /**
   * Entry 1072 (0x430), exactly one hundred indices past pay_weekday_sign's 972.
   */
  public static final int selector_pickerview_btn = 2131231792;
  
  public static final int shape_point_normal = 2131231793;
  
  public static final int shape_point_select = 2131231794;
  
  public static final int tools_bg_loading_dialog = 2131231803;
  
  public static final int tools_bg_pic_loading_error = 2131231804;
  
  public static final int tools_bg_pic_loading_place = 2131231805;
  
  public static final int tools_bg_toast_round_corners = 2131231806;
  
  public static final int tools_corner_16_alpha_bg = 2131231807;
  
  public static final int tools_cursor = 2131231808;
  
  /**
   * tooltip_ comes after tools_ because 's' sorts below 't' at the fifth character.
   */
  public static final int tooltip_frame_dark = 2131231809;
  
  public static final int tooltip_frame_light = 2131231810;
  
  /**
   * The "commom" and "common" spellings below are two separate ids (2131231824 and 2131231825),
   * ordered by 'm' sorting below 'n'. A reference using one spelling resolves to that drawable,
   * not to its neighbour.
   */
  public static final int uikit_agora_shape_commom_dialog_right_btn = 2131231824;
  
  public static final int uikit_agora_shape_common_dialog_left_btn = 2131231825;
  
  public static final int uikit_bg_action_sheet_list_item = 2131231826;
  
  public static final int uikit_bg_alert_dialog = 2131231827;
  
  public static final int uikit_bg_live = 2131231828;
  
  public static final int uikit_bg_live_item_status_tag_view = 2131231829;
  
  public static final int uikit_bg_red_dot_view = 2131231830;
  
  public static final int uikit_bg_refresh_loading = 2131231831;
  
  public static final int uikit_bg_tab_item_default_background = 2131231832;
  
  public static final int uikit_circle_dot_busy = 2131231833;
  
  public static final int uikit_circle_dot_off_line = 2131231834;
  
  public static final int uikit_circle_dot_on_line = 2131231835;
  
  public static final int uikit_circle_dot_party = 2131231836;
  
  /**
   * The circle_indicator_ ids follow all circle_dot_ ids because "dot" sorts before "ind".
   */
  public static final int uikit_circle_indicator_radius_color_black = 2131231837;
  
  public static final int uikit_circle_indicator_radius_color_gray = 2131231838;
  
  public static final int uikit_circle_indicator_radius_color_white = 2131231839;
  
  public static final int uikit_common_divider_gray = 2131231840;
  
  public static final int uikit_corner_8_white = 2131231841;
  
  public static final int uikit_cursor = 2131231842;
  
  public static final int uikit_selector_btn_dialog_main = 2131231843;
  
  public static final int uikit_selector_btn_dialog_secondary = 2131231844;
  
  public static final int uikit_selector_check_box_01 = 2131231845;
  
  public static final int uikit_selector_check_box_02 = 2131231846;
  
  public static final int uikit_selector_neg_btn_dialog_common_tip = 2131231847;
  
  public static final int uikit_selector_pos_btn_dialog_common_tip = 2131231848;
  
  public static final int uikit_shape_bg_level_11_15 = 2131231849;
  
  public static final int uikit_shape_bg_level_16_20 = 2131231850;
  
  /**
   * uikit_shape_bg_level_1_5 is 2131231851, after the 11_15 and 16_20 variants, and 6_10 is the
   * last numbered one at 2131231855. Code that walks these ids in ascending order meets the level
   * ranges out of numeric order.
   */
  public static final int uikit_shape_bg_level_1_5 = 2131231851;
  
  public static final int uikit_shape_bg_level_21_25 = 2131231852;
  
  public static final int uikit_shape_bg_level_26_30 = 2131231853;
  
  public static final int uikit_shape_bg_level_31_35 = 2131231854;
  
  public static final int uikit_shape_bg_level_6_10 = 2131231855;
  
  public static final int uikit_shape_bg_level_fans_join = 2131231856;
  
  public static final int uikit_shape_bg_level_new_user = 2131231857;
  
  public static final int uikit_shape_corner_14_solid_white = 2131231858;
  
  /**
   * Last and largest id: 2131232001 − 2131230720 gives entry 1281 (0x501), well under the 16-bit
   * entry limit of 65535. With 0x7F in the top byte, every id stays positive as a Java int.
   */
  public static final int white_radius = 2131232001;
  
  /**
   * The only constructor, and private, so no code outside this class can create an instance; the
   * class serves purely as a namespace for the constants above.
   */
  private R$drawable() {}
}
