/*
 * Maps each drawable name used by this module to the int id that Android's resource system looks
 * it up by. Code passes a constant from here to calls such as ContextCompat.getDrawable or
 * View.setBackgroundResource instead of a name string. The class holds only static constants and
 * keeps no state, and the final modifier plus private constructor mean it is never extended or
 * instantiated. Every id carries the 0x7f08 upper half shared by one resource type in one package,
 * and the lower 16 bits are the entry index. Ids rise with the alphabetical order of the names but
 * jump in places, so adjacency and arithmetic on ids carry no meaning.
 */
package com.tordevik.discovermodule;

/**
 * Static int fields with constant initializers are compile-time constants, so any class that reads
 * one copies the number into itself when it is compiled; if an id here changes, every class using
 * it must be recompiled or it keeps pointing at the old entry.
 */
public final class R$drawable {
	/**
	 * The abc_ entries fill 0x7f080006 through 0x7f080059 with no gap inside the group: 84 names
	 * on 84 consecutive ids, the lower 16 bits counting 6, 7, 8 and so on up to 89 (0x59).
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f080006;
	public static final int abc_action_bar_item_background_material=0x7f080007;
	public static final int abc_btn_borderless_material=0x7f080008;
	public static final int abc_btn_check_material=0x7f080009;
	/**
	 * The _000 and _015 suffixes are part of the names only; the two entries sit on consecutive
	 * ids, 0x7f08000a and 0x7f08000b, as do the radio and switch pairs below, and the suffix
	 * digits say nothing about id spacing.
	 */
	public static final int abc_btn_check_to_on_mtrl_000=0x7f08000a;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f08000b;
	public static final int abc_btn_colored_material=0x7f08000c;
	public static final int abc_btn_default_mtrl_shape=0x7f08000d;
	public static final int abc_btn_radio_material=0x7f08000e;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f08000f;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f080010;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080011;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080012;
	public static final int abc_cab_background_internal_bg=0x7f080013;
	public static final int abc_cab_background_top_material=0x7f080014;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f080015;
	public static final int abc_control_background_material=0x7f080016;
	public static final int abc_dialog_material_background=0x7f080017;
	public static final int abc_edit_text_material=0x7f080018;
	public static final int abc_ic_ab_back_material=0x7f080019;
	public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001a;
	public static final int abc_ic_clear_material=0x7f08001b;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001c;
	public static final int abc_ic_go_search_api_material=0x7f08001d;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001e;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08001f;
	public static final int abc_ic_menu_overflow_material=0x7f080020;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080021;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080022;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f080023;
	public static final int abc_ic_search_api_material=0x7f080024;
	/**
	 * Each star variant is stored at three sizes, 16, 36 and 48dp, under three separate ids;
	 * choosing a size means choosing a different constant, not scaling one drawable.
	 */
	public static final int abc_ic_star_black_16dp=0x7f080025;
	public static final int abc_ic_star_black_36dp=0x7f080026;
	public static final int abc_ic_star_black_48dp=0x7f080027;
	public static final int abc_ic_star_half_black_16dp=0x7f080028;
	public static final int abc_ic_star_half_black_36dp=0x7f080029;
	public static final int abc_ic_star_half_black_48dp=0x7f08002a;
	public static final int abc_ic_voice_search_api_material=0x7f08002b;
	/**
	 * Dark and light variants are separate ids with nothing here linking them, so code that
	 * follows the theme must pick between the two constants itself.
	 */
	public static final int abc_item_background_holo_dark=0x7f08002c;
	public static final int abc_item_background_holo_light=0x7f08002d;
	public static final int abc_list_divider_material=0x7f08002e;
	public static final int abc_list_divider_mtrl_alpha=0x7f08002f;
	public static final int abc_list_focused_holo=0x7f080030;
	public static final int abc_list_longpressed_holo=0x7f080031;
	public static final int abc_list_pressed_holo_dark=0x7f080032;
	public static final int abc_list_pressed_holo_light=0x7f080033;
	public static final int abc_list_selector_background_transition_holo_dark=0x7f080034;
	public static final int abc_list_selector_background_transition_holo_light=0x7f080035;
	public static final int abc_list_selector_disabled_holo_dark=0x7f080036;
	public static final int abc_list_selector_disabled_holo_light=0x7f080037;
	public static final int abc_list_selector_holo_dark=0x7f080038;
	public static final int abc_list_selector_holo_light=0x7f080039;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003a;
	public static final int abc_popup_background_mtrl_mult=0x7f08003b;
	public static final int abc_ratingbar_indicator_material=0x7f08003c;
	public static final int abc_ratingbar_material=0x7f08003d;
	public static final int abc_ratingbar_small_material=0x7f08003e;
	public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003f;
	public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080040;
	public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080041;
	public static final int abc_scrubber_primary_mtrl_alpha=0x7f080042;
	public static final int abc_scrubber_track_mtrl_alpha=0x7f080043;
	public static final int abc_seekbar_thumb_material=0x7f080044;
	public static final int abc_seekbar_tick_mark_material=0x7f080045;
	public static final int abc_seekbar_track_material=0x7f080046;
	public static final int abc_spinner_mtrl_am_alpha=0x7f080047;
	public static final int abc_spinner_textfield_background_material=0x7f080048;
	public static final int abc_switch_thumb_material=0x7f080049;
	public static final int abc_switch_track_mtrl_alpha=0x7f08004a;
	public static final int abc_tab_indicator_material=0x7f08004b;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f08004c;
	public static final int abc_text_cursor_material=0x7f08004d;
	/**
	 * The text selection handles take six consecutive ids, 0x7f08004e to 0x7f080053, as left,
	 * middle and right, each with a dark then a light entry.
	 */
	public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004e;
	public static final int abc_text_select_handle_left_mtrl_light=0x7f08004f;
	public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080050;
	public static final int abc_text_select_handle_middle_mtrl_light=0x7f080051;
	public static final int abc_text_select_handle_right_mtrl_dark=0x7f080052;
	public static final int abc_text_select_handle_right_mtrl_light=0x7f080053;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f080054;
	public static final int abc_textfield_default_mtrl_alpha=0x7f080055;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080056;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f080057;
	public static final int abc_textfield_search_material=0x7f080058;
	public static final int abc_vector_test=0x7f080059;
	/**
	 * The id jumps from 0x7f080059 (abc_vector_test) to 0x7f080119, a step of 0xc0, which is 192;
	 * use ids only as opaque keys and never step through them with +1.
	 */
	public static final int avd_hide_password=0x7f080119;
	public static final int avd_show_password=0x7f08011a;
	/**
	 * The base_ entries occupy 0x7f08011b through 0x7f080142, 40 consecutive ids for 40 names.
	 */
	public static final int base_bg_festival_default=0x7f08011b;
	public static final int base_bg_image_gallery_action=0x7f08011c;
	public static final int base_bind_bg=0x7f08011d;
	public static final int base_btn_ljbd=0x7f08011e;
	public static final int base_corner_10_white=0x7f08011f;
	public static final int base_default_empty=0x7f080120;
	public static final int base_detail_ic_comment=0x7f080121;
	public static final int base_dialog_mzpower_bg=0x7f080122;
	public static final int base_dialog_mzpower_close=0x7f080123;
	public static final int base_edit_cursor_color=0x7f080124;
	/**
	 * The star-count drawables follow the spelled name, not the number: five is 0x7f080125, four
	 * 0x7f080126, one 0x7f080137, six 0x7f080139, three 0x7f08013a, two 0x7f08013c. Mapping a
	 * count to an image therefore needs an explicit switch or table; base_one_star + n - 1 would
	 * land on unrelated entries.
	 */
	public static final int base_five_star=0x7f080125;
	public static final int base_four_star=0x7f080126;
	public static final int base_ic_arrowdown=0x7f080127;
	public static final int base_ic_arrowup=0x7f080128;
	public static final int base_ic_chat_detail=0x7f080129;
	public static final int base_ic_delete=0x7f08012a;
	public static final int base_ic_dell_detail=0x7f08012b;
	public static final int base_ic_festival_default_anchor_logo=0x7f08012c;
	public static final int base_ic_festival_default_best_assist=0x7f08012d;
	public static final int base_ic_festival_default_vs=0x7f08012e;
	public static final int base_ic_follow=0x7f08012f;
	public static final int base_ic_mizu=0x7f080130;
	public static final int base_ic_music_close=0x7f080131;
	public static final int base_ic_unfollow=0x7f080132;
	public static final int base_icon_vip=0x7f080133;
	public static final int base_input_et_bg=0x7f080134;
	public static final int base_mz_ic_mzthzk=0x7f080135;
	public static final int base_mzdialog_btn_kt=0x7f080136;
	public static final int base_one_star=0x7f080137;
	public static final int base_select_switch_follow=0x7f080138;
	public static final int base_six_star=0x7f080139;
	public static final int base_three_star=0x7f08013a;
	public static final int base_title_back=0x7f08013b;
	public static final int base_two_star=0x7f08013c;
	/**
	 * In name order "lv11_20" sorts before "lv1_10" because '1' comes before '_', so lv11_20 gets
	 * 0x7f08013d and lv1_10 gets 0x7f08013e. Picking a badge by level must test the ranges in code
	 * rather than rely on id order.
	 */
	public static final int base_user_lv11_20=0x7f08013d;
	public static final int base_user_lv1_10=0x7f08013e;
	public static final int base_user_lv21_30=0x7f08013f;
	public static final int base_user_lv31_35=0x7f080140;
	public static final int base_webview_load_progress=0x7f080141;
	public static final int base_white_corner_8=0x7f080142;
	/**
	 * bg_bottom_shadow is 0x7f080143 and bg_top_shadow is 0x7f080145, so even names that are next
	 * to each other here need not have consecutive ids.
	 */
	public static final int bg_bottom_shadow=0x7f080143;
	public static final int bg_top_shadow=0x7f080145;
	public static final int bg_video_progress_dialog=0x7f080146;
	public static final int black_background=0x7f080147;
	public static final int brvah_sample_footer_loading=0x7f080148;
	public static final int brvah_sample_footer_loading_progress=0x7f080149;
	public static final int correct_bg_video_controller=0x7f080152;
	public static final int correct_white_stroke=0x7f080153;
	/**
	 * The design_ entries are six consecutive ids, 0x7f080154 to 0x7f080159.
	 */
	public static final int design_bottom_navigation_item_background=0x7f080154;
	public static final int design_fab_background=0x7f080155;
	public static final int design_ic_visibility=0x7f080156;
	public static final int design_ic_visibility_off=0x7f080157;
	public static final int design_password_eye=0x7f080158;
	public static final int design_snackbar_background=0x7f080159;
	/**
	 * The discover_ entries run from 0x7f08015b to 0x7f08016a, 16 consecutive ids for 16 names.
	 */
	public static final int discover_bg_buzy_state=0x7f08015b;
	public static final int discover_bg_corner_r6=0x7f08015c;
	public static final int discover_bg_gray_r13=0x7f08015d;
	/**
	 * The normal and selected tab backgrounds are a pair on 0x7f08015e and 0x7f08015f; code that
	 * styles a tab by its selection state switches between these two constants.
	 */
	public static final int discover_bg_index_tab_item_normal=0x7f08015e;
	public static final int discover_bg_index_tab_item_selected=0x7f08015f;
	public static final int discover_bg_live_state=0x7f080160;
	public static final int discover_bg_off_line_state=0x7f080161;
	public static final int discover_bg_oval_color333=0x7f080162;
	public static final int discover_godness_state_bg=0x7f080163;
	public static final int discover_select_like_icon=0x7f080164;
	public static final int discover_select_online_follow_icon_new=0x7f080165;
	public static final int discover_select_switch_follow=0x7f080166;
	public static final int discover_selector_corner_recharge_video=0x7f080167;
	public static final int discover_selector_icon_select_follow=0x7f080168;
	public static final int discover_selector_image_add=0x7f080169;
	public static final int discover_smallvideo_select_switch_follow=0x7f08016a;
	/**
	 * From here ids are again sparse; each constant must be referenced by name, because no id can
	 * be predicted from its neighbours.
	 */
	public static final int gray_radius=0x7f08016b;
	public static final int ic_back_white=0x7f08016c;
	public static final int ic_launcher=0x7f08016d;
	public static final int ic_mtrl_chip_checked_black=0x7f08016e;
	public static final int ic_mtrl_chip_checked_circle=0x7f08016f;
	public static final int ic_mtrl_chip_close_circle=0x7f080170;
	public static final int ic_music_close=0x7f080171;
	/**
	 * Play and pause are separate ids, 0x7f080175 and 0x7f080174, so a play/pause toggle swaps the
	 * constant it passes rather than changing the state of one drawable.
	 */
	public static final int ic_video_back=0x7f080172;
	public static final int ic_video_fullscreen=0x7f080173;
	public static final int ic_video_pause=0x7f080174;
	public static final int ic_video_play=0x7f080175;
	public static final int ic_video_speed=0x7f080176;
	/**
	 * media_thumb at 0x7f08024b follows ic_video_speed at 0x7f080176, a jump of 0xd5 (213) between
	 * neighbouring names.
	 */
	public static final int media_thumb=0x7f08024b;
	public static final int mtrl_snackbar_background=0x7f08029c;
	public static final int mtrl_tabs_default_indicator=0x7f08029d;
	public static final int navigation_empty_icon=0x7f08029e;
	public static final int no_banner=0x7f080377;
	/**
	 * The notification entries fill 0x7f080378 through 0x7f080382, and
	 * notify_panel_notification_icon_bg continues at 0x7f080383 because "notify" sorts after
	 * "notification".
	 */
	public static final int notification_action_background=0x7f080378;
	public static final int notification_bg=0x7f080379;
	public static final int notification_bg_low=0x7f08037a;
	public static final int notification_bg_low_normal=0x7f08037b;
	public static final int notification_bg_low_pressed=0x7f08037c;
	public static final int notification_bg_normal=0x7f08037d;
	public static final int notification_bg_normal_pressed=0x7f08037e;
	public static final int notification_icon_background=0x7f08037f;
	public static final int notification_template_icon_bg=0x7f080380;
	public static final int notification_template_icon_low_bg=0x7f080381;
	public static final int notification_tile_bg=0x7f080382;
	public static final int notify_panel_notification_icon_bg=0x7f080383;
	/**
	 * The four oval shapes are consecutive, 0x7f080384 to 0x7f080387, each a distinct drawable and
	 * not one shape with different tints.
	 */
	public static final int oval_gray_solid=0x7f080384;
	public static final int oval_lightred_solid=0x7f080385;
	public static final int oval_red_stroke=0x7f080386;
	public static final int oval_white_stroke=0x7f080387;
	public static final int picture_btn_music_shape=0x7f0803cd;
	public static final int picture_checkbox_selector=0x7f0803ce;
	public static final int picture_layer_progress=0x7f0803cf;
	public static final int picture_sb_thumb=0x7f0803d0;
	public static final int player_system_ui_progressbar=0x7f0803d1;
	/**
	 * The select_pic_ entries take 0x7f08040c through 0x7f08042f, 36 consecutive ids;
	 * selector_pickerview_btn follows at 0x7f080430 because '_' sorts before 'o'.
	 */
	public static final int select_pic_arrow_down=0x7f08040c;
	public static final int select_pic_arrow_up=0x7f08040d;
	public static final int select_pic_audio_placeholder=0x7f08040e;
	/**
	 * Each side has a selector first, then the _false and _true entries in that order: left is
	 * 0x7f08040f, 0x7f080410, 0x7f080411, and right repeats the layout at 0x7f080412 to
	 * 0x7f080414.
	 */
	public static final int select_pic_btn_left_bottom_selector=0x7f08040f;
	public static final int select_pic_btn_left_false=0x7f080410;
	public static final int select_pic_btn_left_true=0x7f080411;
	public static final int select_pic_btn_right_bottom_selector=0x7f080412;
	public static final int select_pic_btn_right_false=0x7f080413;
	public static final int select_pic_btn_right_true=0x7f080414;
	public static final int select_pic_buybuybuy=0x7f080415;
	public static final int select_pic_def=0x7f080416;
	public static final int select_pic_def_qq=0x7f080417;
	public static final int select_pic_dialog_custom_bg=0x7f080418;
	public static final int select_pic_dialog_shadow=0x7f080419;
	public static final int select_pic_gif_tag=0x7f08041a;
	public static final int select_pic_ic_camera=0x7f08041b;
	public static final int select_pic_ic_check=0x7f08041c;
	public static final int select_pic_ic_checked=0x7f08041d;
	public static final int select_pic_ic_delete_photo=0x7f08041e;
	public static final int select_pic_ic_placeholder=0x7f08041f;
	public static final int select_pic_ic_video_play=0x7f080420;
	public static final int select_pic_icon_audio=0x7f080421;
	public static final int select_pic_image_placeholder=0x7f080422;
	public static final int select_pic_item_select_bg=0x7f080423;
	public static final int select_pic_kprogresshud_spinner=0x7f080424;
	public static final int select_pic_more_1x=0x7f080425;
	public static final int select_pic_num_oval=0x7f080426;
	public static final int select_pic_orange_oval=0x7f080427;
	/**
	 * The seekbar thumb has separate normal and pressed ids, 0x7f080428 and 0x7f080429, so a
	 * pressed look needs either a selector or an explicit swap between them.
	 */
	public static final int select_pic_p_seekbar_thumb_normal=0x7f080428;
	public static final int select_pic_p_seekbar_thumb_pressed=0x7f080429;
	public static final int select_pic_picture_audio=0x7f08042a;
	public static final int select_pic_picture_back=0x7f08042b;
	public static final int select_pic_picture_warning=0x7f08042c;
	public static final int select_pic_sel=0x7f08042d;
	public static final int select_pic_sel_qq=0x7f08042e;
	public static final int select_pic_video_icon=0x7f08042f;
	public static final int selector_pickerview_btn=0x7f080430;
	/**
	 * The dot indicator uses two ids, normal at 0x7f080431 and select at 0x7f080432; a pager
	 * indicator sets every dot to the first and the current one to the second.
	 */
	public static final int shape_point_normal=0x7f080431;
	public static final int shape_point_select=0x7f080432;
	/**
	 * The brightness, no_volume and volume icons take three consecutive ids, 0x7f080437 to
	 * 0x7f080439; muted and unmuted volume are separate constants.
	 */
	public static final int system_ui_brightness=0x7f080437;
	public static final int system_ui_no_volume=0x7f080438;
	public static final int system_ui_volume=0x7f080439;
	/**
	 * The tools_ entries are six consecutive ids, 0x7f08043b to 0x7f080440, and the tooltip frames
	 * follow at 0x7f080441 and 0x7f080442 because "tools" sorts before "toolt".
	 */
	public static final int tools_bg_loading_dialog=0x7f08043b;
	public static final int tools_bg_pic_loading_error=0x7f08043c;
	public static final int tools_bg_pic_loading_place=0x7f08043d;
	public static final int tools_bg_toast_round_corners=0x7f08043e;
	public static final int tools_corner_16_alpha_bg=0x7f08043f;
	public static final int tools_cursor=0x7f080440;
	public static final int tooltip_frame_dark=0x7f080441;
	public static final int tooltip_frame_light=0x7f080442;
	/**
	 * The ucrop_ entries span 0x7f080443 through 0x7f08044f, 13 consecutive ids.
	 */
	public static final int ucrop_ic_angle=0x7f080443;
	public static final int ucrop_ic_crop=0x7f080444;
	public static final int ucrop_ic_cross=0x7f080445;
	public static final int ucrop_ic_delete_photo=0x7f080446;
	public static final int ucrop_ic_done=0x7f080447;
	public static final int ucrop_ic_reset=0x7f080448;
	public static final int ucrop_ic_rotate=0x7f080449;
	public static final int ucrop_ic_scale=0x7f08044a;
	public static final int ucrop_oval_true=0x7f08044b;
	public static final int ucrop_shadow_upside=0x7f08044c;
	public static final int ucrop_vector_ic_crop=0x7f08044d;
	public static final int ucrop_vector_loader=0x7f08044e;
	public static final int ucrop_vector_loader_animated=0x7f08044f;
	/**
	 * The uikit_ entries span 0x7f080450 through 0x7f080472, 35 consecutive ids; "commom" sorts
	 * before "common", which puts the right-button shape first.
	 */
	public static final int uikit_agora_shape_commom_dialog_right_btn=0x7f080450;
	public static final int uikit_agora_shape_common_dialog_left_btn=0x7f080451;
	public static final int uikit_bg_action_sheet_list_item=0x7f080452;
	public static final int uikit_bg_alert_dialog=0x7f080453;
	public static final int uikit_bg_live=0x7f080454;
	public static final int uikit_bg_live_item_status_tag_view=0x7f080455;
	public static final int uikit_bg_red_dot_view=0x7f080456;
	public static final int uikit_bg_refresh_loading=0x7f080457;
	public static final int uikit_bg_tab_item_default_background=0x7f080458;
	/**
	 * The four status dots are consecutive, 0x7f080459 to 0x7f08045c, in name order busy,
	 * off_line, on_line, party, so a status value must be mapped to its dot explicitly.
	 */
	public static final int uikit_circle_dot_busy=0x7f080459;
	public static final int uikit_circle_dot_off_line=0x7f08045a;
	public static final int uikit_circle_dot_on_line=0x7f08045b;
	public static final int uikit_circle_dot_party=0x7f08045c;
	public static final int uikit_circle_indicator_radius_color_black=0x7f08045d;
	public static final int uikit_circle_indicator_radius_color_gray=0x7f08045e;
	public static final int uikit_circle_indicator_radius_color_white=0x7f08045f;
	public static final int uikit_common_divider_gray=0x7f080460;
	public static final int uikit_corner_8_white=0x7f080461;
	public static final int uikit_cursor=0x7f080462;
	public static final int uikit_selector_btn_dialog_main=0x7f080463;
	public static final int uikit_selector_btn_dialog_secondary=0x7f080464;
	public static final int uikit_selector_check_box_01=0x7f080465;
	public static final int uikit_selector_check_box_02=0x7f080466;
	public static final int uikit_selector_neg_btn_dialog_common_tip=0x7f080467;
	public static final int uikit_selector_pos_btn_dialog_common_tip=0x7f080468;
	/**
	 * The level bands sort as text: 11_15, 16_20, 1_5, 21_25, 26_30, 31_35, 6_10. The 1-5 band
	 * (0x7f08046b) therefore comes after 16-20 (0x7f08046a), and 6-10 is last among the numbered
	 * bands at 0x7f08046f, so a level-to-background lookup needs explicit ranges.
	 */
	public static final int uikit_shape_bg_level_11_15=0x7f080469;
	public static final int uikit_shape_bg_level_16_20=0x7f08046a;
	public static final int uikit_shape_bg_level_1_5=0x7f08046b;
	public static final int uikit_shape_bg_level_21_25=0x7f08046c;
	public static final int uikit_shape_bg_level_26_30=0x7f08046d;
	public static final int uikit_shape_bg_level_31_35=0x7f08046e;
	public static final int uikit_shape_bg_level_6_10=0x7f08046f;
	public static final int uikit_shape_bg_level_fans_join=0x7f080470;
	public static final int uikit_shape_bg_level_new_user=0x7f080471;
	public static final int uikit_shape_corner_14_solid_white=0x7f080472;
	/**
	 * The lock-state icons are locked at 0x7f0804fe and unlock at 0x7f080500, with
	 * video_progressbar at 0x7f0804ff between them in name order.
	 */
	public static final int video_locked=0x7f0804fe;
	public static final int video_progressbar=0x7f0804ff;
	public static final int video_unlock=0x7f080500;
	public static final int white_radius=0x7f080501;
	/**
	 * The private constructor blocks instantiation; the constants are read only as
	 * R$drawable.name.
	 */
	private R$drawable() {}
}
