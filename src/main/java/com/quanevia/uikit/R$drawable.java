/*
 * Holds named int constants, one for each drawable name, so other code can refer to a drawable by
 * name instead of by raw number. The names are sorted in plain string order, and the values rise
 * strictly along with them, so no two constants share a value. The values come in consecutive runs
 * separated by gaps, and no constant covers the numbers inside a gap. The class has no state and
 * no methods to call; it is only read through its static fields.
 */
package com.quanevia.uikit;

/**
 * The class is final and has a private constructor, so it can be neither subclassed nor
 * instantiated. Its only use is static field access such as R$drawable.uikit_cursor. The dollar
 * sign is a legal Java identifier character, so the name works as a top-level class.
 */
public final class R$drawable
{
  /**
   * Every field is a static final int with a literal initializer, which makes it a constant
   * variable. javac copies the number into each class that reads it instead of loading the field
   * at run time. Changing a value here therefore has no effect on callers that are already
   * compiled until they are recompiled too. Because the values are pairwise distinct, they can all
   * be case labels in one switch without a duplicate-label error.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  public static final int abc_action_bar_item_background_material = 2131230727;
  public static final int abc_btn_borderless_material = 2131230728;
  public static final int abc_btn_check_material = 2131230729;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  public static final int abc_btn_colored_material = 2131230732;
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  public static final int abc_btn_radio_material = 2131230734;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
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
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
  public static final int abc_textfield_default_mtrl_alpha = 2131230805;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
  public static final int abc_textfield_search_material = 2131230808;
  /**
   * This line closes the first run. 2131230809 minus 2131230726, plus one, gives 84 consecutive
   * values, which matches the 84 names from abc_ab_share_pack_mtrl_alpha down to here.
   */
  public static final int abc_vector_test = 2131230809;
  /**
   * After 2131230809 the next value is 2131231001, which leaves 191 numbers between them with no
   * field here. Any lookup or range check must treat such numbers as undefined. It cannot assume
   * that every integer between the smallest and largest constant has a name.
   */
  public static final int avd_hide_password = 2131231001;
  public static final int avd_show_password = 2131231002;
  public static final int black_background = 2131231047;
  public static final int brvah_sample_footer_loading = 2131231048;
  public static final int brvah_sample_footer_loading_progress = 2131231049;
  public static final int design_bottom_navigation_item_background = 2131231060;
  public static final int design_fab_background = 2131231061;
  public static final int design_ic_visibility = 2131231062;
  public static final int design_ic_visibility_off = 2131231063;
  public static final int design_password_eye = 2131231064;
  public static final int design_snackbar_background = 2131231065;
  public static final int gray_radius = 2131231083;
  public static final int ic_mtrl_chip_checked_black = 2131231086;
  public static final int ic_mtrl_chip_checked_circle = 2131231087;
  public static final int ic_mtrl_chip_close_circle = 2131231088;
  public static final int mtrl_snackbar_background = 2131231388;
  public static final int mtrl_tabs_default_indicator = 2131231389;
  public static final int navigation_empty_icon = 2131231390;
  /**
   * This starts a run of 13 consecutive values, 2131231607 through 2131231619, that ends at
   * notify_panel_notification_icon_bg. Sorting places notify after every notification name
   * because, at the sixth character, 'y' follows 'i'.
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
  public static final int notify_panel_notification_icon_bg = 2131231619;
  /**
   * The three names from selector_pickerview_btn to shape_point_select hold consecutive values,
   * 2131231792 to 2131231794. shape_point_normal precedes shape_point_select because 'n' sorts
   * before 's'.
   */
  public static final int selector_pickerview_btn = 2131231792;
  public static final int shape_point_normal = 2131231793;
  public static final int shape_point_select = 2131231794;
  public static final int tooltip_frame_dark = 2131231809;
  public static final int tooltip_frame_light = 2131231810;
  /**
   * This starts the longest run in the class: 35 consecutive values from 2131231824 to 2131231858,
   * covering every name that begins with uikit_. Callers refer to each of these names exactly as
   * written, so renaming one breaks every reference to it.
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
  /**
   * Order here is by character, not by level number. At the character after "level_1", the digit
   * '1' sorts before '_'. So the 11_15 and 16_20 entries take the lower values 2131231849 and
   * 2131231850, and 1_5 gets 2131231851 after them. A caller that needs the levels in numeric
   * order must map them explicitly rather than rely on the order of the values.
   */
  public static final int uikit_shape_bg_level_11_15 = 2131231849;
  public static final int uikit_shape_bg_level_16_20 = 2131231850;
  public static final int uikit_shape_bg_level_1_5 = 2131231851;
  public static final int uikit_shape_bg_level_21_25 = 2131231852;
  public static final int uikit_shape_bg_level_26_30 = 2131231853;
  public static final int uikit_shape_bg_level_31_35 = 2131231854;
  public static final int uikit_shape_bg_level_6_10 = 2131231855;
  /**
   * The two non-numeric level names come after every numbered one, since letters sort after
   * digits. fans_join and new_user then follow each other by their first letters.
   */
  public static final int uikit_shape_bg_level_fans_join = 2131231856;
  public static final int uikit_shape_bg_level_new_user = 2131231857;
  public static final int uikit_shape_corner_14_solid_white = 2131231858;
  /**
   * This is the last and largest value, 2131232001, standing alone 143 past the end of the uikit_
   * run at 2131231858.
   */
  public static final int white_radius = 2131232001;

  /**
   * Nothing inside the class calls this constructor, so outside reflection no instance can exist.
   * The class serves purely as a namespace for the constants above.
   */
  private R$drawable() {}
}
