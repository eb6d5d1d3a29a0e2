/*
 * Maps 789 fixed names to distinct int values and does nothing else. It has no methods, no mutable
 * state and no instances, so the only way to use it is to read its static fields. Values rise down
 * the listing from 2131230726 to 2131232001, mostly in steps of one, with seven jumps where runs
 * of numbers go unused. Each field is a static final int set from a literal, so Java treats it as
 * a compile-time constant. Code that reads one copies the number into itself when compiled, rather
 * than loading this class at run time.
 */
package com.dranonor.agora;

/**
 * Declared final so no subclass can exist, and the private constructor at the bottom keeps it from
 * being instantiated. That leaves the class as a plain holder of constants. Every field is a
 * public static final int with a literal initializer, so each can serve as a switch case label or
 * an annotation element value. Two fields sharing one value would clash as duplicate case labels
 * if both appeared in the same switch. The steadily rising values here guarantee no two fields are
 * equal, and an edit should keep that.
 */
public final class R$drawable {
    /**
     * The opening run of 84 names with the abc_ prefix fills 2131230726 through 2131230809 with no
     * gaps: 2131230809 minus 2131230726 is 83, and adding one for the first entry gives 84,
     * matching the field count through abc_vector_test. This is the lowest value in the class.
     * Because readers inline these numbers when compiled, changing any value here has no effect on
     * already-built code that uses it until that code is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * These two names differ only in a numeric suffix and get consecutive values, 2131230730 and
     * 2131230731. The suffix is just part of the identifier: going from 000 to 015 in the name
     * moves the value by one, not by fifteen, so the digits in a name cannot be used to compute
     * its number.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * Same pattern as the check and radio pairs above: suffixes 00001 and 00012 map to 2131230737
     * and 2131230738, one apart, so the digits in the name have no arithmetic link to the value.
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
    /**
     * These six handle names come as three dark and light pairs holding 2131230798 through
     * 2131230803, each dark entry directly before its light partner. Adding one to a dark value
     * gives the matching light value only because of how this run happens to be laid out. The
     * class defines no such relationship, so look each one up by name.
     */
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
     * The last abc_ value, 2131230809, is followed directly by 2131230810 on the next line, so
     * there is no unused number between the two prefix runs.
     */
    public static final int abc_vector_test = 2131230809;
    /**
     * The agora_ run holds 188 fields, 2131230810 through 2131230997, with no gaps: 997 minus 810
     * is 187, plus one gives 188. Names inside the run are independent identifiers, so two names
     * that share most of their text, like the corner entries below, still carry unrelated values.
     */
    public static final int agora_anchor_bg = 2131230810;
    public static final int agora_animation_setting_bg = 2131230811;
    public static final int agora_avchat_corner_all_10 = 2131230812;
    public static final int agora_avchat_gift_background = 2131230813;
    public static final int agora_banner_tip_bg = 2131230814;
    public static final int agora_beauty_selector_switch_beauty_options_flag = 2131230815;
    public static final int agora_bg_anchor_wish_btn = 2131230816;
    public static final int agora_bg_btn_love_join_fans = 2131230817;
    public static final int agora_bg_btn_send_gift = 2131230818;
    public static final int agora_bg_btn_send_msg = 2131230819;
    public static final int agora_bg_filter_alpha_selected = 2131230820;
    public static final int agora_bg_filter_view_selected = 2131230821;
    public static final int agora_bg_filter_view_unselected = 2131230822;
    public static final int agora_bg_header = 2131230823;
    public static final int agora_bg_header_text_bg = 2131230824;
    public static final int agora_bg_header_use_fan = 2131230825;
    public static final int agora_bg_liveroom_header_list_number = 2131230826;
    public static final int agora_bg_liveroom_setmute = 2131230827;
    public static final int agora_bg_liveroom_title_bg = 2131230828;
    public static final int agora_bg_liveroom_userinfo_dialog = 2131230829;
    public static final int agora_bg_luck_gift_income = 2131230830;
    public static final int agora_bg_p2p_chat_wait_warn_text = 2131230831;
    public static final int agora_bg_select_trumpet_pop_window = 2131230832;
    public static final int agora_bg_settings = 2131230833;
    public static final int agora_bt_bg_color = 2131230834;
    public static final int agora_btn_gamerule = 2131230835;
    public static final int agora_btn_ljcz = 2131230836;
    public static final int agora_btn_nmtj = 2131230837;
    public static final int agora_btn_tyqcz = 2131230838;
    public static final int agora_call_finishl_bg = 2131230839;
    public static final int agora_call_img = 2131230840;
    public static final int agora_call_take_icon = 2131230841;
    public static final int agora_call_top_bg = 2131230842;
    public static final int agora_chatfinish_bg = 2131230843;
    public static final int agora_comment_star_empty = 2131230844;
    public static final int agora_comment_star_fill = 2131230845;
    public static final int agora_contribution_list_tab_bg = 2131230846;
    public static final int agora_corner_10_white_bottom = 2131230847;
    public static final int agora_corner_10_white_top = 2131230848;
    public static final int agora_corner_11_gray = 2131230849;
    public static final int agora_corner_13_gray = 2131230850;
    public static final int agora_corner_14_white_top = 2131230851;
    public static final int agora_corner_15_white = 2131230852;
    public static final int agora_corner_16_alpha_bg = 2131230853;
    public static final int agora_corner_18_button_bg = 2131230854;
    public static final int agora_corner_19_pink = 2131230855;
    public static final int agora_corner_22_gray = 2131230856;
    public static final int agora_corner_22_light_pink = 2131230857;
    public static final int agora_corner_22_pink = 2131230858;
    public static final int agora_corner_22_white = 2131230859;
    public static final int agora_corner_25_alpha_bg = 2131230860;
    public static final int agora_corner_2_ff506d = 2131230861;
    public static final int agora_corner_30_black = 2131230862;
    public static final int agora_corner_4 = 2131230863;
    public static final int agora_corner_6_alpha_bg = 2131230864;
    public static final int agora_corner_6_f4 = 2131230865;
    public static final int agora_corner_6_f8 = 2131230866;
    public static final int agora_corner_6_white = 2131230867;
    public static final int agora_corner_gray_white = 2131230868;
    public static final int agora_corner_in_bg = 2131230869;
    public static final int agora_corner_recharge_task_get = 2131230870;
    public static final int agora_corner_recharge_task_unget = 2131230871;
    public static final int agora_dialog_liveroom_banner_list = 2131230872;
    public static final int agora_fan_selecte_bg = 2131230873;
    public static final int agora_follow_btn_bg = 2131230874;
    public static final int agora_free_cameraopen_bg = 2131230875;
    public static final int agora_free_tipicon = 2131230876;
    public static final int agora_free_winbg = 2131230877;
    public static final int agora_game_lottery_background = 2131230878;
    public static final int agora_game_lottery_init_background = 2131230879;
    public static final int agora_gift_tag_guoqing = 2131230880;
    public static final int agora_gift_tag_pet = 2131230881;
    public static final int agora_giftwall_bg = 2131230882;
    public static final int agora_giftwall_ic_arrowrt = 2131230883;
    public static final int agora_giftwall_ic_miicon = 2131230884;
    public static final int agora_giftwall_ic_next = 2131230885;
    public static final int agora_giftwall_numbg = 2131230886;
    /**
     * The four giftwall title names ending 01 to 04 hold 2131230887 to 2131230890 in order, so
     * here the value of _01 plus n minus one does give _0n. That only holds across these four
     * lines; the star and level names further down show that the same trick fails elsewhere in the
     * class.
     */
    public static final int agora_giftwall_tit_01 = 2131230887;
    public static final int agora_giftwall_tit_02 = 2131230888;
    public static final int agora_giftwall_tit_03 = 2131230889;
    public static final int agora_giftwall_tit_04 = 2131230890;
    public static final int agora_guard_all_member_bt = 2131230891;
    public static final int agora_guard_detail_bg_corner_8 = 2131230892;
    public static final int agora_guard_detail_bg_unselect = 2131230893;
    public static final int agora_guard_knight_empty = 2131230894;
    public static final int agora_guard_knight_open_bg_r32 = 2131230895;
    public static final int agora_guard_knight_topbg_r8 = 2131230896;
    public static final int agora_guard_price_month_bg = 2131230897;
    public static final int agora_guard_price_month_bg_unselect = 2131230898;
    public static final int agora_guard_quit_team_bt = 2131230899;
    public static final int agora_hangupout_mizutip_bg = 2131230900;
    public static final int agora_hosttask_banner_zp = 2131230901;
    public static final int agora_hosttask_bottom_bg = 2131230902;
    public static final int agora_hosttask_btn_dlq = 2131230903;
    public static final int agora_hosttask_btn_exchange = 2131230904;
    public static final int agora_hosttask_btn_klq = 2131230905;
    public static final int agora_hosttask_btn_symx = 2131230906;
    public static final int agora_hosttask_btn_usemf = 2131230907;
    public static final int agora_hosttask_btn_ylq = 2131230908;
    public static final int agora_hosttask_ic_arrow_grey = 2131230909;
    public static final int agora_hosttask_ic_arrow_pink = 2131230910;
    public static final int agora_hosttask_ic_gift = 2131230911;
    public static final int agora_hosttask_ic_mifeng = 2131230912;
    /**
     * The double underscore is part of this field's name, so a reference spelled with a single
     * underscore does not match any field here and will not compile. Its value is 2131230913.
     */
    public static final int agora_ic_anchor_wish_setting_right__gray_arrow = 2131230913;
    public static final int agora_ic_call_bg = 2131230914;
    public static final int agora_ic_call_close_icon = 2131230915;
    public static final int agora_ic_wish_back = 2131230916;
    public static final int agora_ic_wish_selected = 2131230917;
    public static final int agora_ic_zhuanpan = 2131230918;
    public static final int agora_icon_back_w = 2131230919;
    public static final int agora_icon_choose = 2131230920;
    public static final int agora_icon_choose_un = 2131230921;
    public static final int agora_icon_medal_rule = 2131230922;
    public static final int agora_icon_studio_return = 2131230923;
    public static final int agora_icon_studio_return_left = 2131230924;
    public static final int agora_invitation_bubble_bg = 2131230925;
    public static final int agora_item_banner_seekbar = 2131230926;
    public static final int agora_item_comment_bg = 2131230927;
    public static final int agora_item_godness_profession_bg = 2131230928;
    public static final int agora_item_use_bg = 2131230929;
    public static final int agora_live_closing_follow_bg = 2131230930;
    public static final int agora_liveroom_bg_btn_comment = 2131230931;
    public static final int agora_liveroom_close_info_bg = 2131230932;
    public static final int agora_liveroom_close_ttp_bg = 2131230933;
    public static final int agora_media_view_bg = 2131230934;
    public static final int agora_message_btn_bg = 2131230935;
    public static final int agora_mid_autumn_number_bg = 2131230936;
    public static final int agora_mid_autumn_user_bg = 2131230937;
    public static final int agora_oval_ff506d = 2131230938;
    public static final int agora_oval_item_task = 2131230939;
    /**
     * agora_oval_red (2131230940) and msgcenter_oval_red (2131231366) share a suffix but are
     * separate constants 426 apart. Choosing the wrong prefix still compiles and quietly yields a
     * different number, so the prefix has to be checked as well as the suffix.
     */
    public static final int agora_oval_red = 2131230940;
    public static final int agora_ovel_turntable_bg = 2131230941;
    public static final int agora_pb_sweet_breakthrough = 2131230942;
    public static final int agora_pet_bottom_button_bg = 2131230943;
    public static final int agora_pet_food_bg = 2131230944;
    public static final int agora_pet_level_center_bg = 2131230945;
    public static final int agora_pet_rampage_red_bg = 2131230946;
    public static final int agora_pet_select_food_bg = 2131230947;
    public static final int agora_pet_select_food_coin_bg = 2131230948;
    public static final int agora_pk_accept_right_button = 2131230949;
    public static final int agora_pk_appoint_18_pink = 2131230950;
    public static final int agora_pk_critical_bg = 2131230951;
    public static final int agora_pk_dialog_14_black_top = 2131230952;
    public static final int agora_pk_fighting_dialog_bottom_bg = 2131230953;
    public static final int agora_pk_left_line_bg = 2131230954;
    public static final int agora_pk_number_blue_bg = 2131230955;
    public static final int agora_pk_number_gray_bg = 2131230956;
    public static final int agora_pk_number_red_bg = 2131230957;
    public static final int agora_pk_right_line_bg = 2131230958;
    public static final int agora_pop_btn_bg = 2131230959;
    public static final int agora_pop_gift_bottom_bg = 2131230960;
    public static final int agora_pop_gift_top_bg = 2131230961;
    public static final int agora_pop_media_bg = 2131230962;
    public static final int agora_prop_list_select_bg = 2131230963;
    public static final int agora_result_bg = 2131230964;
    public static final int agora_room_first_recharge = 2131230965;
    public static final int agora_select_follow_make = 2131230966;
    public static final int agora_select_gift_number_bg = 2131230967;
    public static final int agora_select_set_beauty = 2131230968;
    public static final int agora_select_switch_camera_frond_and_back = 2131230969;
    public static final int agora_select_switch_loudspeaker = 2131230970;
    public static final int agora_select_switch_mic = 2131230971;
    public static final int agora_select_switch_sound = 2131230972;
    public static final int agora_select_switch_voice_mic = 2131230973;
    public static final int agora_select_switch_wait_camera = 2131230974;
    public static final int agora_selector_live_love_button = 2131230975;
    public static final int agora_send_thank_user_pink_24 = 2131230976;
    public static final int agora_shape_bg_game_dialog = 2131230977;
    public static final int agora_shape_corner_14_gradient_pink = 2131230978;
    public static final int agora_shape_progressbar_progress = 2131230979;
    public static final int agora_shape_sweet_breakthrough_live = 2131230980;
    public static final int agora_sticker_bg = 2131230981;
    public static final int agora_sticker_small_bg = 2131230982;
    public static final int agora_sticker_unselect_bg = 2131230983;
    public static final int agora_studio_gift_empty = 2131230984;
    public static final int agora_switch_button = 2131230985;
    public static final int agora_task_item_empty = 2131230986;
    public static final int agora_thank_user_follow_bg_15 = 2131230987;
    public static final int agora_thank_user_message_bg_15 = 2131230988;
    public static final int agora_thank_user_un_follow_bg_15 = 2131230989;
    public static final int agora_unfollow_btn_bg = 2131230990;
    public static final int agora_user_bg = 2131230991;
    public static final int agora_white_corner_10 = 2131230992;
    public static final int agora_white_tags_bg = 2131230993;
    public static final int agora_yellow_tags_bg = 2131230994;
    public static final int agora_zp_btn_bg = 2131230995;
    public static final int agora_zp_get_bg = 2131230996;
    /**
     * agora_zp_tit takes 2131230997, the last value of the agora_ run; the two agoramodule_ names
     * follow at once with 2131230998 and 2131230999.
     */
    public static final int agora_zp_tit = 2131230997;
    /**
     * agoramodule_edit_cursor_color (2131230998) and base_edit_cursor_color (2131231012) end the
     * same way but differ by 14. Likewise agoramodule_input_et_bg (2131230999) and
     * base_input_et_bg (2131231028) differ by 29. Each prefix names its own constant.
     */
    public static final int agoramodule_edit_cursor_color = 2131230998;
    public static final int agoramodule_input_et_bg = 2131230999;
    /**
     * This name begins agroa, so it takes 2131231000 after the agoramodule_ pair rather than
     * sitting next to agora_contribution_list_tab_bg at 2131230846. Callers must use this exact
     * spelling to reach this value.
     */
    public static final int agroa_contribution_list_tab_item_bg = 2131231000;
    /**
     * The two avd_ names take 2131231001 and 2131231002, continuing the unbroken count from the
     * abc_ run.
     */
    public static final int avd_hide_password = 2131231001;
    public static final int avd_show_password = 2131231002;
    /**
     * The base_ run has 40 fields from 2131231003 to 2131231042 with no gaps: 1042 minus 1003 is
     * 39, plus one gives 40. Several names here have near twins under other prefixes, each with
     * its own value, as the comments below trace.
     */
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
    /**
     * The star names are not numbered in star order. Five is 2131231013, four 2131231014, one
     * 2131231031, six 2131231033, three 2131231034 and two 2131231036. Taking base_one_star plus
     * one gives 2131231032, which is base_select_switch_follow, not base_two_star. Code that picks
     * a star by count therefore needs an explicit mapping from count to field rather than an
     * offset from any one of them.
     */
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
    /**
     * base_ic_music_close is 2131231025 while ic_music_close further down is 2131231089, 64
     * higher. The two constants are not interchangeable even though one name contains the other.
     */
    public static final int base_ic_music_close = 2131231025;
    public static final int base_ic_unfollow = 2131231026;
    /**
     * base_icon_vip (2131231027) and msgcenter_icon_vip (2131231358) are different constants; only
     * the prefix tells them apart.
     */
    public static final int base_icon_vip = 2131231027;
    public static final int base_input_et_bg = 2131231028;
    public static final int base_mz_ic_mzthzk = 2131231029;
    public static final int base_mzdialog_btn_kt = 2131231030;
    public static final int base_one_star = 2131231031;
    public static final int base_select_switch_follow = 2131231032;
    public static final int base_six_star = 2131231033;
    public static final int base_three_star = 2131231034;
    /**
     * base_title_back holds 2131231035, while the unprefixed title_back near the end holds
     * 2131231802. The values are 767 apart.
     */
    public static final int base_title_back = 2131231035;
    public static final int base_two_star = 2131231036;
    /**
     * The level-range names do not follow numeric order. lv11_20 is 2131231037, lv1_10 is
     * 2131231038, lv21_30 is 2131231039 and lv31_35 is 2131231040. A lookup that starts from
     * lv1_10 and adds one per band would reach lv21_30 on the first step and skip lv11_20, so each
     * band needs its field named directly.
     */
    public static final int base_user_lv11_20 = 2131231037;
    public static final int base_user_lv1_10 = 2131231038;
    public static final int base_user_lv21_30 = 2131231039;
    public static final int base_user_lv31_35 = 2131231040;
    public static final int base_webview_load_progress = 2131231041;
    /**
     * Six fields across five prefixes combine white with a corner size, each with its own value.
     * They are agora_white_corner_10 at 2131230992, base_corner_10_white at 2131231007, this one
     * at 2131231042, msgcenter_white_corner_8 at 2131231387, nim_white_corner_8 at 2131231605 and
     * uikit_corner_8_white at 2131231841. Same-looking names are not interchangeable.
     */
    public static final int base_white_corner_8 = 2131231042;
    /**
     * The four bg_ names take 2131231043 to 2131231046, picking up directly after the last base_
     * value.
     */
    public static final int bg_bottom_shadow = 2131231043;
    public static final int bg_no_knight = 2131231044;
    public static final int bg_top_shadow = 2131231045;
    public static final int bg_video_progress_dialog = 2131231046;
    public static final int black_background = 2131231047;
    /**
     * The two brvah_ footer names (2131231048 and 2131231049) have nim_ counterparts with
     * identical suffixes at 2131231572 and 2131231573. The pairs sit 524 apart and refer to
     * separate constants.
     */
    public static final int brvah_sample_footer_loading = 2131231048;
    public static final int brvah_sample_footer_loading_progress = 2131231049;
    /**
     * The eight chat_ names take 2131231050 through 2131231057, one apart in listing order.
     */
    public static final int chat_ic_block = 2131231050;
    public static final int chat_ic_edit = 2131231051;
    public static final int chat_ic_more = 2131231052;
    public static final int chat_ic_more_bg = 2131231053;
    public static final int chat_ic_report = 2131231054;
    public static final int chat_icon_emoji = 2131231055;
    public static final int chat_icon_keyboard = 2131231056;
    public static final int chat_icon_voice = 2131231057;
    public static final int correct_bg_video_controller = 2131231058;
    public static final int correct_white_stroke = 2131231059;
    /**
     * The six design_ names end at 2131231065, the last value before the first jump in the
     * sequence.
     */
    public static final int design_bottom_navigation_item_background = 2131231060;
    public static final int design_fab_background = 2131231061;
    public static final int design_ic_visibility = 2131231062;
    public static final int design_ic_visibility_off = 2131231063;
    public static final int design_password_eye = 2131231064;
    public static final int design_snackbar_background = 2131231065;
    /**
     * Here the count jumps from 2131231065 to 2131231078, so no field in this class holds any of
     * the 12 values from 2131231066 through 2131231077. This field also differs from
     * base_select_switch_follow (2131231032) by 46 despite the matching suffix.
     */
    public static final int discover_select_switch_follow = 2131231078;
    /**
     * A second, smaller jump: 2131231078 is followed by 2131231083. The four values 2131231079 to
     * 2131231082 belong to no field here.
     */
    public static final int gray_radius = 2131231083;
    /**
     * The eleven ic_ names run from 2131231084 to 2131231094 without gaps. Three of them, the chip
     * entries, carry the mtrl fragment inside the name and are unrelated to the two mtrl_ fields
     * further down.
     */
    public static final int ic_back_white = 2131231084;
    public static final int ic_launcher = 2131231085;
    public static final int ic_mtrl_chip_checked_black = 2131231086;
    public static final int ic_mtrl_chip_checked_circle = 2131231087;
    public static final int ic_mtrl_chip_close_circle = 2131231088;
    public static final int ic_music_close = 2131231089;
    public static final int ic_video_back = 2131231090;
    public static final int ic_video_fullscreen = 2131231091;
    public static final int ic_video_pause = 2131231092;
    public static final int ic_video_play = 2131231093;
    public static final int ic_video_speed = 2131231094;
    /**
     * The largest single jump in the class: from 2131231094 straight to 2131231307. No field here
     * uses the 212 values from 2131231095 through 2131231306. Counting from the first field, this
     * is entry 356 even though its value is 581 above the first value.
     */
    public static final int media_thumb = 2131231307;
    /**
     * The msgcenter_ run has 80 fields from 2131231308 to 2131231387: 1387 minus 1308 is 79, plus
     * one gives 80.
     */
    public static final int msgcenter_app_video_play_tip = 2131231308;
    public static final int msgcenter_avatar = 2131231309;
    public static final int msgcenter_avchat_left_type_audio = 2131231310;
    public static final int msgcenter_bg_friend_type = 2131231311;
    public static final int msgcenter_bg_gentry_auto_call = 2131231312;
    public static final int msgcenter_bg_select_gift_number = 2131231313;
    public static final int msgcenter_bg_send_gift_bt_21_bg = 2131231314;
    public static final int msgcenter_bg_send_gift_dialog = 2131231315;
    public static final int msgcenter_bg_send_gift_dialog_top = 2131231316;
    public static final int msgcenter_bg_send_gift_number_8_bg = 2131231317;
    public static final int msgcenter_bg_send_gift_number_bg = 2131231318;
    public static final int msgcenter_bg_user_level_secondary_progress = 2131231319;
    public static final int msgcenter_btn_msg_oval = 2131231320;
    public static final int msgcenter_corner_6_white = 2131231321;
    public static final int msgcenter_corner_all_16 = 2131231322;
    public static final int msgcenter_corner_bottom_14_white = 2131231323;
    public static final int msgcenter_corner_top_14_avchat = 2131231324;
    /**
     * The detail file-icon names form a block of 14 consecutive values, 2131231325 to 2131231338.
     * Their suffixes run excel, gif, html, jpg, mp3, mp4, pdf, png, ppt, rar, txt, unknow, word,
     * zip.
     */
    public static final int msgcenter_file_ic_detail_excel = 2131231325;
    public static final int msgcenter_file_ic_detail_gif = 2131231326;
    public static final int msgcenter_file_ic_detail_html = 2131231327;
    public static final int msgcenter_file_ic_detail_jpg = 2131231328;
    public static final int msgcenter_file_ic_detail_mp3 = 2131231329;
    public static final int msgcenter_file_ic_detail_mp4 = 2131231330;
    public static final int msgcenter_file_ic_detail_pdf = 2131231331;
    public static final int msgcenter_file_ic_detail_png = 2131231332;
    public static final int msgcenter_file_ic_detail_ppt = 2131231333;
    public static final int msgcenter_file_ic_detail_rar = 2131231334;
    public static final int msgcenter_file_ic_detail_txt = 2131231335;
    public static final int msgcenter_file_ic_detail_unknow = 2131231336;
    public static final int msgcenter_file_ic_detail_word = 2131231337;
    public static final int msgcenter_file_ic_detail_zip = 2131231338;
    /**
     * The session block repeats the same 14 suffixes in the same order right after the detail
     * block. Every session value is therefore its detail partner plus 14; for example detail_pdf
     * at 2131231331 plus 14 gives 2131231345, session_pdf. This holds pair by pair across the
     * listing, but only because of the layout of the two blocks. An entry added to one block alone
     * would break any code that relies on the offset.
     */
    public static final int msgcenter_file_ic_session_excel = 2131231339;
    public static final int msgcenter_file_ic_session_gif = 2131231340;
    public static final int msgcenter_file_ic_session_html = 2131231341;
    public static final int msgcenter_file_ic_session_jpg = 2131231342;
    public static final int msgcenter_file_ic_session_mp3 = 2131231343;
    public static final int msgcenter_file_ic_session_mp4 = 2131231344;
    public static final int msgcenter_file_ic_session_pdf = 2131231345;
    public static final int msgcenter_file_ic_session_png = 2131231346;
    public static final int msgcenter_file_ic_session_ppt = 2131231347;
    public static final int msgcenter_file_ic_session_rar = 2131231348;
    public static final int msgcenter_file_ic_session_txt = 2131231349;
    public static final int msgcenter_file_ic_session_unknow = 2131231350;
    public static final int msgcenter_file_ic_session_word = 2131231351;
    public static final int msgcenter_file_ic_session_zip = 2131231352;
    public static final int msgcenter_fire_img = 2131231353;
    public static final int msgcenter_gradient_gift_top_tab_bot = 2131231354;
    public static final int msgcenter_ic_messge_history = 2131231355;
    public static final int msgcenter_ic_send_gift_item_line = 2131231356;
    public static final int msgcenter_icon_mizu = 2131231357;
    public static final int msgcenter_icon_vip = 2131231358;
    public static final int msgcenter_item_godness_sex_and_age_bg = 2131231359;
    public static final int msgcenter_item_godness_sex_and_age_boy_bg = 2131231360;
    public static final int msgcenter_item_over_talk = 2131231361;
    public static final int msgcenter_item_snap_chat_image_destroy = 2131231362;
    public static final int msgcenter_item_snap_chat_video_destroy = 2131231363;
    public static final int msgcenter_layer_select_dialog_white_10 = 2131231364;
    public static final int msgcenter_oval_btn_bg = 2131231365;
    public static final int msgcenter_oval_red = 2131231366;
    public static final int msgcenter_piaoping_text_bg = 2131231367;
    public static final int msgcenter_piaoping_web_view_bg = 2131231368;
    /**
     * These two triplets put normal, pressed and selector in that order. Audio takes 2131231369 to
     * 2131231371 and video 2131231372 to 2131231374, so pressed is normal plus one and selector is
     * normal plus two in both. The nim_ plus and team-member triplets further down follow the same
     * layout.
     */
    public static final int msgcenter_plus_audio_chat_normal = 2131231369;
    public static final int msgcenter_plus_audio_chat_pressed = 2131231370;
    public static final int msgcenter_plus_audio_chat_selector = 2131231371;
    public static final int msgcenter_plus_video_chat_normal = 2131231372;
    public static final int msgcenter_plus_video_chat_pressed = 2131231373;
    public static final int msgcenter_plus_video_chat_selector = 2131231374;
    public static final int msgcenter_progressbar_gift_level = 2131231375;
    public static final int msgcenter_qiushang_gift_bt_selector = 2131231376;
    public static final int msgcenter_selected_bg_send_gift_list_item = 2131231377;
    public static final int msgcenter_send_gift_bt_selector = 2131231378;
    public static final int msgcenter_send_gift_select_number = 2131231379;
    public static final int msgcenter_shape_corner_3_solid_black = 2131231380;
    public static final int msgcenter_star_icon_video = 2131231381;
    public static final int msgcenter_star_icon_voice = 2131231382;
    public static final int msgcenter_userinfo_btn_qcz = 2131231383;
    public static final int msgcenter_userinfo_btn_zxx = 2131231384;
    public static final int msgcenter_userinfo_corner_10_white = 2131231385;
    public static final int msgcenter_userinfo_tc_coin = 2131231386;
    public static final int msgcenter_white_corner_8 = 2131231387;
    /**
     * mtrl_snackbar_background (2131231388) and design_snackbar_background (2131231065) end the
     * same way but are 323 apart. The mtrl_, navigation_ and news_ names that follow run without a
     * break up to 2131231394.
     */
    public static final int mtrl_snackbar_background = 2131231388;
    public static final int mtrl_tabs_default_indicator = 2131231389;
    public static final int navigation_empty_icon = 2131231390;
    public static final int news_icon_edit = 2131231391;
    public static final int news_icon_messges = 2131231392;
    public static final int news_icon_video = 2131231393;
    public static final int news_iconbg = 2131231394;
    /**
     * The nim_ run is the longest here, 212 fields from 2131231395 to 2131231606: 1606 minus 1395
     * is 211, plus one gives 212. No numbers are skipped inside it.
     */
    public static final int nim_actionbar_black_bg = 2131231395;
    public static final int nim_actionbar_dark_back_icon = 2131231396;
    public static final int nim_actionbar_dark_logo_icon = 2131231397;
    public static final int nim_actionbar_nest_dark_logo = 2131231398;
    public static final int nim_actionbar_search_dark_icon = 2131231399;
    public static final int nim_actionbar_white_back_icon = 2131231400;
    public static final int nim_admin_icon = 2131231401;
    public static final int nim_align_bottom_green_btn_selector = 2131231402;
    public static final int nim_arrow_right = 2131231403;
    /**
     * The left animation name and its suffixed forms _1, _2, _3 take 2131231404 to 2131231407, and
     * the right set takes 2131231408 to 2131231411. Within each set of four, the unsuffixed name
     * comes first and the suffix matches the offset from it.
     */
    public static final int nim_audio_animation_list_left = 2131231404;
    public static final int nim_audio_animation_list_left_1 = 2131231405;
    public static final int nim_audio_animation_list_left_2 = 2131231406;
    public static final int nim_audio_animation_list_left_3 = 2131231407;
    public static final int nim_audio_animation_list_right = 2131231408;
    public static final int nim_audio_animation_list_right_1 = 2131231409;
    public static final int nim_audio_animation_list_right_2 = 2131231410;
    public static final int nim_audio_animation_list_right_3 = 2131231411;
    public static final int nim_avatar_default = 2131231412;
    public static final int nim_avatar_group = 2131231413;
    public static final int nim_bg_edittext_rectangle = 2131231414;
    public static final int nim_bg_edittext_rectangle_focused = 2131231415;
    public static final int nim_bg_edittext_rectangle_normal = 2131231416;
    /**
     * nim_bg_luck_gift_income (2131231417) and agora_bg_luck_gift_income (2131230830) share
     * everything after the prefix and are still 587 apart.
     */
    public static final int nim_bg_luck_gift_income = 2131231417;
    public static final int nim_bg_message_tip = 2131231418;
    public static final int nim_bg_quick_sayhellow = 2131231419;
    public static final int nim_blue_edit_text_bg = 2131231420;
    public static final int nim_bottom_divider_match_parent_selector = 2131231421;
    public static final int nim_cameras = 2131231422;
    public static final int nim_cameras_hover = 2131231423;
    public static final int nim_cameras_selector = 2131231424;
    public static final int nim_cancel_record_red_bg = 2131231425;
    public static final int nim_chat_btn_send = 2131231426;
    public static final int nim_chat_ic_camera = 2131231427;
    public static final int nim_chat_ic_gift = 2131231428;
    public static final int nim_chat_ic_liveroom = 2131231429;
    public static final int nim_chat_ic_nsvideo = 2131231430;
    public static final int nim_chat_ic_photo = 2131231431;
    public static final int nim_chat_ic_seemore = 2131231432;
    public static final int nim_chat_ic_video = 2131231433;
    public static final int nim_chat_ic_voice = 2131231434;
    public static final int nim_chatroom_robot_link_view_press_round = 2131231435;
    public static final int nim_chatroom_robot_link_view_round = 2131231436;
    public static final int nim_chatroom_robot_link_view_selector = 2131231437;
    public static final int nim_contact_checkbox_checked_green = 2131231438;
    public static final int nim_contact_checkbox_checked_grey = 2131231439;
    public static final int nim_contact_checkbox_unchecked = 2131231440;
    public static final int nim_contact_hit_letter_bg = 2131231441;
    public static final int nim_contact_letter_view_hit_point = 2131231442;
    public static final int nim_contact_list_item_selecter = 2131231443;
    public static final int nim_contact_select_dot_avatar = 2131231444;
    public static final int nim_corner_6_white_gray_s = 2131231445;
    public static final int nim_default_img = 2131231446;
    public static final int nim_default_img_failed = 2131231447;
    public static final int nim_dialog_toast_bg = 2131231448;
    public static final int nim_easy_edit_text_dialog_bg = 2131231449;
    public static final int nim_emoji_ck_bg = 2131231450;
    public static final int nim_emoji_del = 2131231451;
    public static final int nim_emoji_icon = 2131231452;
    public static final int nim_emoji_icon_inactive = 2131231453;
    public static final int nim_emoji_item_selector = 2131231454;
    /**
     * Unlike the animation frames above, the explosion names follow spelled-out words, not counts.
     * The plain name is 2131231455, then five 2131231456, four 2131231457, one 2131231458, three
     * 2131231459 and two 2131231460. nim_explosion_one plus one lands on three, so code that steps
     * through them in count order needs its own table of these fields.
     */
    public static final int nim_explosion = 2131231455;
    public static final int nim_explosion_five = 2131231456;
    public static final int nim_explosion_four = 2131231457;
    public static final int nim_explosion_one = 2131231458;
    public static final int nim_explosion_three = 2131231459;
    public static final int nim_explosion_two = 2131231460;
    public static final int nim_g_download_progress_bar = 2131231461;
    public static final int nim_g_download_progress_bar_bg = 2131231462;
    public static final int nim_g_ic_failed_small = 2131231463;
    public static final int nim_g_image_preview_white_btn_selecter = 2131231464;
    public static final int nim_g_unread_badge = 2131231465;
    public static final int nim_gif_living = 2131231466;
    public static final int nim_gray_edit_text_bg = 2131231467;
    public static final int nim_grey_delete_icon = 2131231468;
    public static final int nim_ic_failed = 2131231469;
    public static final int nim_ic_menu_normal = 2131231470;
    public static final int nim_ic_menu_pressed = 2131231471;
    public static final int nim_ic_menu_selector = 2131231472;
    public static final int nim_ic_message_actionbar_team = 2131231473;
    public static final int nim_ic_mizu_flag = 2131231474;
    public static final int nim_ic_trans_fail = 2131231475;
    public static final int nim_icon_download_pause = 2131231476;
    public static final int nim_icon_download_resume = 2131231477;
    public static final int nim_icon_edit_delete = 2131231478;
    public static final int nim_icon_hdnews = 2131231479;
    public static final int nim_icon_reddot = 2131231480;
    public static final int nim_icon_service = 2131231481;
    public static final int nim_icon_xtnews = 2131231482;
    public static final int nim_image_default = 2131231483;
    public static final int nim_image_download_failed = 2131231484;
    public static final int nim_item_over_talk_left = 2131231485;
    public static final int nim_item_over_talk_right = 2131231486;
    public static final int nim_list_item_bg_selecter = 2131231487;
    public static final int nim_list_item_selector = 2131231488;
    public static final int nim_loading_small_white = 2131231489;
    public static final int nim_location_bk = 2131231490;
    public static final int nim_main_tab_new_message_notify = 2131231491;
    public static final int nim_master_icon = 2131231492;
    public static final int nim_message_activity_top_tip = 2131231493;
    public static final int nim_message_audio_playing_left_blue_bg = 2131231494;
    public static final int nim_message_audio_playing_right_blue_bg = 2131231495;
    public static final int nim_message_button_bottom_add_selector = 2131231496;
    public static final int nim_message_button_bottom_audio_selector = 2131231497;
    public static final int nim_message_button_bottom_emoji_selector = 2131231498;
    public static final int nim_message_button_bottom_send_selector = 2131231499;
    public static final int nim_message_button_bottom_text_selector = 2131231500;
    public static final int nim_message_input_edittext_box = 2131231501;
    public static final int nim_message_input_edittext_box_pressed = 2131231502;
    public static final int nim_message_input_emotion = 2131231503;
    public static final int nim_message_input_emotion_pressed = 2131231504;
    public static final int nim_message_input_keyboard = 2131231505;
    public static final int nim_message_input_keyboard_pressed = 2131231506;
    public static final int nim_message_input_plus = 2131231507;
    public static final int nim_message_input_plus_pressed = 2131231508;
    public static final int nim_message_input_send_normal = 2131231509;
    public static final int nim_message_input_send_pressed = 2131231510;
    public static final int nim_message_input_voice_normal = 2131231511;
    public static final int nim_message_input_voice_pressed = 2131231512;
    public static final int nim_message_item_left_selector = 2131231513;
    public static final int nim_message_item_right_selector = 2131231514;
    public static final int nim_message_item_round_bg = 2131231515;
    public static final int nim_message_left_new_bg = 2131231516;
    public static final int nim_message_left_white_bg = 2131231517;
    public static final int nim_message_left_white_bg_pressed = 2131231518;
    /**
     * Three normal, pressed and selector triplets run back to back: location 2131231519 to
     * 2131231521, photo 2131231522 to 2131231524 and video 2131231525 to 2131231527. Each triplet
     * starts three above the previous one.
     */
    public static final int nim_message_plus_location_normal = 2131231519;
    public static final int nim_message_plus_location_pressed = 2131231520;
    public static final int nim_message_plus_location_selector = 2131231521;
    public static final int nim_message_plus_photo_normal = 2131231522;
    public static final int nim_message_plus_photo_pressed = 2131231523;
    public static final int nim_message_plus_photo_selector = 2131231524;
    public static final int nim_message_plus_video_normal = 2131231525;
    public static final int nim_message_plus_video_pressed = 2131231526;
    public static final int nim_message_plus_video_selector = 2131231527;
    public static final int nim_message_right_blue_bg = 2131231528;
    public static final int nim_message_right_blue_bg_pressed = 2131231529;
    public static final int nim_message_right_new_bg = 2131231530;
    public static final int nim_message_right_text_bg = 2131231531;
    public static final int nim_message_unread_news_icon_normal = 2131231532;
    public static final int nim_message_unread_news_icon_pressed = 2131231533;
    public static final int nim_message_unread_news_icon_selector = 2131231534;
    public static final int nim_message_view_bottom = 2131231535;
    public static final int nim_messages_list_empty_bg = 2131231536;
    public static final int nim_moon_page_selected = 2131231537;
    public static final int nim_moon_page_unselected = 2131231538;
    public static final int nim_music_icon_play = 2131231539;
    public static final int nim_new_message_notify = 2131231540;
    public static final int nim_nim_action_bar_button_selector = 2131231541;
    public static final int nim_picker_image_normal = 2131231542;
    public static final int nim_picker_image_selected = 2131231543;
    public static final int nim_picker_orignal_checked = 2131231544;
    public static final int nim_picker_orignal_normal = 2131231545;
    public static final int nim_picker_preview_btn_selector = 2131231546;
    public static final int nim_picker_preview_disable = 2131231547;
    public static final int nim_picker_preview_normal = 2131231548;
    public static final int nim_picker_preview_pressed = 2131231549;
    public static final int nim_picker_preview_unselected = 2131231550;
    public static final int nim_play_btn_select = 2131231551;
    public static final int nim_popup_menu_bg = 2131231552;
    public static final int nim_popup_menu_item_black_selector = 2131231553;
    public static final int nim_popup_menu_item_selector = 2131231554;
    public static final int nim_portrait_mask_round = 2131231555;
    public static final int nim_portrait_mask_square = 2131231556;
    public static final int nim_progress_bar_background = 2131231557;
    public static final int nim_progress_bar_foreground = 2131231558;
    public static final int nim_progress_small_white = 2131231559;
    public static final int nim_recent_contact_ic_sending = 2131231560;
    public static final int nim_recent_contact_sticky_selecter = 2131231561;
    public static final int nim_record_start = 2131231562;
    public static final int nim_record_video = 2131231563;
    public static final int nim_red_round_button = 2131231564;
    public static final int nim_red_round_button_pressed = 2131231565;
    public static final int nim_red_round_button_selector = 2131231566;
    public static final int nim_robot_link_view_bg = 2131231567;
    public static final int nim_robot_link_view_press_bg = 2131231568;
    public static final int nim_robot_link_view_press_round = 2131231569;
    public static final int nim_robot_link_view_round = 2131231570;
    public static final int nim_robot_link_view_selector = 2131231571;
    public static final int nim_sample_footer_loading = 2131231572;
    public static final int nim_sample_footer_loading_progress = 2131231573;
    public static final int nim_scrollbar_handle_holo_dark = 2131231574;
    public static final int nim_semitransparency_selector = 2131231575;
    public static final int nim_slide_toggle = 2131231576;
    public static final int nim_slide_toggle_off = 2131231577;
    public static final int nim_slide_toggle_on = 2131231578;
    public static final int nim_sticker_button_background_normal_layer_list = 2131231579;
    public static final int nim_sticker_button_background_pressed_layer_list = 2131231580;
    public static final int nim_team_admin_icon = 2131231581;
    public static final int nim_team_create_btn = 2131231582;
    public static final int nim_team_create_btn_pressed = 2131231583;
    public static final int nim_team_create_btn_selector = 2131231584;
    public static final int nim_team_member_add_normal = 2131231585;
    public static final int nim_team_member_add_pressed = 2131231586;
    public static final int nim_team_member_add_selector = 2131231587;
    public static final int nim_team_member_delete_normal = 2131231588;
    public static final int nim_team_member_delete_pressed = 2131231589;
    public static final int nim_team_member_delete_selector = 2131231590;
    public static final int nim_team_member_item_delete_icon = 2131231591;
    public static final int nim_team_owner_icon = 2131231592;
    public static final int nim_tip_bg = 2131231593;
    public static final int nim_toast_tip_bg = 2131231594;
    public static final int nim_touch_bg = 2131231595;
    public static final int nim_unsupport_mime_type = 2131231596;
    public static final int nim_video_capture_start_btn = 2131231597;
    public static final int nim_video_capture_stop_btn = 2131231598;
    public static final int nim_video_play_icon = 2131231599;
    public static final int nim_video_play_icon_pressed = 2131231600;
    public static final int nim_video_play_icon_selector = 2131231601;
    public static final int nim_view_pager_indicator_selector = 2131231602;
    public static final int nim_watch_video_download_progress_background = 2131231603;
    public static final int nim_watch_video_download_progress_foreground = 2131231604;
    public static final int nim_white_corner_8 = 2131231605;
    public static final int nim_white_pop_bg = 2131231606;
    /**
     * no_banner takes 2131231607, the value right after the last nim_ entry.
     */
    public static final int no_banner = 2131231607;
    /**
     * The eleven notification_ names hold 2131231608 through 2131231618; the single notify_ name
     * after them continues at 2131231619.
     */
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
     * The four oval_ names take 2131231620 to 2131231623, ending the unbroken stretch that began
     * after media_thumb.
     */
    public static final int oval_gray_solid = 2131231620;
    public static final int oval_lightred_solid = 2131231621;
    public static final int oval_red_stroke = 2131231622;
    public static final int oval_white_stroke = 2131231623;
    /**
     * The count jumps from 2131231623 to 2131231693, so the 69 values from 2131231624 through
     * 2131231692 belong to no field in this class. The four picture_ names then run 2131231693 to
     * 2131231696.
     */
    public static final int picture_btn_music_shape = 2131231693;
    public static final int picture_checkbox_selector = 2131231694;
    public static final int picture_layer_progress = 2131231695;
    public static final int picture_sb_thumb = 2131231696;
    public static final int player_system_ui_progressbar = 2131231697;
    /**
     * Another jump, from player_system_ui_progressbar at 2131231697 to 2131231755. This leaves the
     * 57 values 2131231698 through 2131231754 unused by any field here.
     */
    public static final int right_angle_app_v = 2131231755;
    /**
     * The select_pic_ run has 36 fields from 2131231756 to 2131231791 without gaps.
     * selector_pickerview_btn and the two shape_point_ names continue at 2131231792 to 2131231794.
     */
    public static final int select_pic_arrow_down = 2131231756;
    public static final int select_pic_arrow_up = 2131231757;
    public static final int select_pic_audio_placeholder = 2131231758;
    public static final int select_pic_btn_left_bottom_selector = 2131231759;
    public static final int select_pic_btn_left_false = 2131231760;
    public static final int select_pic_btn_left_true = 2131231761;
    public static final int select_pic_btn_right_bottom_selector = 2131231762;
    public static final int select_pic_btn_right_false = 2131231763;
    public static final int select_pic_btn_right_true = 2131231764;
    public static final int select_pic_buybuybuy = 2131231765;
    public static final int select_pic_def = 2131231766;
    public static final int select_pic_def_qq = 2131231767;
    public static final int select_pic_dialog_custom_bg = 2131231768;
    public static final int select_pic_dialog_shadow = 2131231769;
    public static final int select_pic_gif_tag = 2131231770;
    public static final int select_pic_ic_camera = 2131231771;
    public static final int select_pic_ic_check = 2131231772;
    public static final int select_pic_ic_checked = 2131231773;
    public static final int select_pic_ic_delete_photo = 2131231774;
    public static final int select_pic_ic_placeholder = 2131231775;
    public static final int select_pic_ic_video_play = 2131231776;
    public static final int select_pic_icon_audio = 2131231777;
    public static final int select_pic_image_placeholder = 2131231778;
    public static final int select_pic_item_select_bg = 2131231779;
    public static final int select_pic_kprogresshud_spinner = 2131231780;
    public static final int select_pic_more_1x = 2131231781;
    public static final int select_pic_num_oval = 2131231782;
    public static final int select_pic_orange_oval = 2131231783;
    public static final int select_pic_p_seekbar_thumb_normal = 2131231784;
    public static final int select_pic_p_seekbar_thumb_pressed = 2131231785;
    public static final int select_pic_picture_audio = 2131231786;
    public static final int select_pic_picture_back = 2131231787;
    public static final int select_pic_picture_warning = 2131231788;
    public static final int select_pic_sel = 2131231789;
    public static final int select_pic_sel_qq = 2131231790;
    public static final int select_pic_video_icon = 2131231791;
    public static final int selector_pickerview_btn = 2131231792;
    public static final int shape_point_normal = 2131231793;
    public static final int shape_point_select = 2131231794;
    /**
     * The stat_, state_ and system_ui_ names run 2131231795 to 2131231801 without breaks.
     * title_back follows at 2131231802.
     */
    public static final int stat_sys_third_app_notify = 2131231795;
    public static final int state_sic_busy = 2131231796;
    public static final int state_sic_free = 2131231797;
    public static final int state_sic_off = 2131231798;
    public static final int system_ui_brightness = 2131231799;
    public static final int system_ui_no_volume = 2131231800;
    public static final int system_ui_volume = 2131231801;
    public static final int title_back = 2131231802;
    /**
     * The six tools_ names take 2131231803 to 2131231808. tools_corner_16_alpha_bg at 2131231807
     * is separate from agora_corner_16_alpha_bg at 2131230853, 954 lower.
     */
    public static final int tools_bg_loading_dialog = 2131231803;
    public static final int tools_bg_pic_loading_error = 2131231804;
    public static final int tools_bg_pic_loading_place = 2131231805;
    public static final int tools_bg_toast_round_corners = 2131231806;
    public static final int tools_corner_16_alpha_bg = 2131231807;
    public static final int tools_cursor = 2131231808;
    public static final int tooltip_frame_dark = 2131231809;
    public static final int tooltip_frame_light = 2131231810;
    /**
     * The thirteen ucrop_ names fill 2131231811 through 2131231823 in listing order.
     */
    public static final int ucrop_ic_angle = 2131231811;
    public static final int ucrop_ic_crop = 2131231812;
    public static final int ucrop_ic_cross = 2131231813;
    public static final int ucrop_ic_delete_photo = 2131231814;
    public static final int ucrop_ic_done = 2131231815;
    public static final int ucrop_ic_reset = 2131231816;
    public static final int ucrop_ic_rotate = 2131231817;
    public static final int ucrop_ic_scale = 2131231818;
    public static final int ucrop_oval_true = 2131231819;
    public static final int ucrop_shadow_upside = 2131231820;
    public static final int ucrop_vector_ic_crop = 2131231821;
    public static final int ucrop_vector_loader = 2131231822;
    public static final int ucrop_vector_loader_animated = 2131231823;
    /**
     * The uikit_ run has 35 fields from 2131231824 to 2131231858: 1858 minus 1824 is 34, plus one
     * gives 35.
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
     * As with the base_ user levels, these range names are not in numeric order. 11_15 is
     * 2131231849, 16_20 2131231850, 1_5 2131231851, 21_25 2131231852, 26_30 2131231853, 31_35
     * 2131231854 and 6_10 2131231855. Starting at 1_5 and adding one gives 21_25, not 6_10, so
     * mapping a level to a field has to go by name.
     */
    public static final int uikit_shape_bg_level_11_15 = 2131231849;
    public static final int uikit_shape_bg_level_16_20 = 2131231850;
    public static final int uikit_shape_bg_level_1_5 = 2131231851;
    public static final int uikit_shape_bg_level_21_25 = 2131231852;
    public static final int uikit_shape_bg_level_26_30 = 2131231853;
    public static final int uikit_shape_bg_level_31_35 = 2131231854;
    public static final int uikit_shape_bg_level_6_10 = 2131231855;
    public static final int uikit_shape_bg_level_fans_join = 2131231856;
    public static final int uikit_shape_bg_level_new_user = 2131231857;
    public static final int uikit_shape_corner_14_solid_white = 2131231858;
    /**
     * The count jumps from 2131231858 to 2131231880, so the 21 values 2131231859 through
     * 2131231879 are held by no field here. The six upsdk_ names then take 2131231880 to
     * 2131231885.
     */
    public static final int upsdk_btn_emphasis_normal_layer = 2131231880;
    public static final int upsdk_cancel_bg = 2131231881;
    public static final int upsdk_cancel_normal = 2131231882;
    public static final int upsdk_cancel_pressed_bg = 2131231883;
    public static final int upsdk_third_download_bg = 2131231884;
    public static final int upsdk_update_all_button = 2131231885;
    /**
     * The last jump goes from 2131231885 to 2131231998, leaving the 112 values 2131231886 through
     * 2131231997 unused by this class. Across all seven jumps 487 numbers are skipped, and 789
     * fields plus 487 skipped values give the 1276 numbers from the first value to the last.
     */
    public static final int video_locked = 2131231998;
    public static final int video_progressbar = 2131231999;
    public static final int video_unlock = 2131232000;
    /**
     * This is the highest value in the class. It is 16,251,646 below Integer.MAX_VALUE of
     * 2147483647, so every value here is a positive int and none wraps to a negative when read as
     * a signed int.
     */
    public static final int white_radius = 2131232001;

    /**
     * With this private constructor as the class's only constructor, no code outside the class can
     * create an instance. None would be useful anyway, since every field is static and an object
     * would carry no state of its own.
     */
    private R$drawable() {
    }
}
