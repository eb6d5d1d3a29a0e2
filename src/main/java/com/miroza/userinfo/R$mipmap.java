/*
 * Gives each named image a fixed int identifier as a public compile-time constant, and does
 * nothing else: there are no methods, no mutable state and no call order to respect. The private
 * constructor keeps the class from being instantiated outside itself, so every use is a direct
 * read of a static field. These fields are static final ints with constant initializers, so Java
 * copies their values into referring classes at compile time. Changing a number here reaches those
 * callers only after they are recompiled.
 */
package com.miroza.userinfo;

/**
 * Declared final so nothing can subclass it. The values increase from top to bottom in step with
 * the character order of the field names, where a digit sorts before an underscore, not with any
 * number written inside a name.
 */
public final class R$mipmap {
    /**
     * These two values are adjacent (2131689764, 2131689765), but the next constant is 14 higher,
     * so offset arithmetic does not carry across these name groups.
     */
    public static final int base_ic_img_delete = 2131689764;
    public static final int base_ic_img_download = 2131689765;
    /**
     * The two follow icons are not adjacent: 2131689780 and 2131689781 lie between them, and no
     * field here holds either value.
     */
    public static final int discover_ic_follow = 2131689779;
    public static final int discover_ic_unfollow = 2131689782;
    public static final int discover_icon_comment = 2131689785;
    public static final int discover_icon_hi = 2131689786;
    public static final int discover_icon_img_place = 2131689787;
    /**
     * The 31 frames from loading_00 to loading_30 fill the unbroken range 2131689816 to
     * 2131689846, so frame n equals loading_00 + n for n from 0 to 30; loading_15 is 2131689816 +
     * 15 = 2131689831. An index outside 0 to 30 gives a value no field here holds, since
     * loading_30 + 1 is 2131689847 while logo sits at 2131689862.
     */
    public static final int loading_00 = 2131689816;
    public static final int loading_01 = 2131689817;
    public static final int loading_02 = 2131689818;
    public static final int loading_03 = 2131689819;
    public static final int loading_04 = 2131689820;
    public static final int loading_05 = 2131689821;
    public static final int loading_06 = 2131689822;
    public static final int loading_07 = 2131689823;
    public static final int loading_08 = 2131689824;
    public static final int loading_09 = 2131689825;
    public static final int loading_10 = 2131689826;
    public static final int loading_11 = 2131689827;
    public static final int loading_12 = 2131689828;
    public static final int loading_13 = 2131689829;
    public static final int loading_14 = 2131689830;
    public static final int loading_15 = 2131689831;
    public static final int loading_16 = 2131689832;
    public static final int loading_17 = 2131689833;
    public static final int loading_18 = 2131689834;
    public static final int loading_19 = 2131689835;
    public static final int loading_20 = 2131689836;
    public static final int loading_21 = 2131689837;
    public static final int loading_22 = 2131689838;
    public static final int loading_23 = 2131689839;
    public static final int loading_24 = 2131689840;
    public static final int loading_25 = 2131689841;
    public static final int loading_26 = 2131689842;
    public static final int loading_27 = 2131689843;
    public static final int loading_28 = 2131689844;
    public static final int loading_29 = 2131689845;
    public static final int loading_30 = 2131689846;
    /**
     * logo and tools_loading_progress are 172 apart (2131689862 to 2131690034).
     */
    public static final int logo = 2131689862;
    /**
     * From here down the values are unbroken except for one jump: tools_loading_progress at
     * 2131690034, then 54 uikit_ constants up to 2131690088, a step of five, then 157 userinfo_
     * constants from 2131690093 to 2131690249.
     */
    public static final int tools_loading_progress = 2131690034;
    public static final int uikit_anchor_lv1_10 = 2131690035;
    public static final int uikit_bg_lv_numbg = 2131690036;
    public static final int uikit_btn_jsyq = 2131690037;
    public static final int uikit_btn_live_bg = 2131690038;
    public static final int uikit_btn_video_04 = 2131690039;
    public static final int uikit_btn_voice_05 = 2131690040;
    public static final int uikit_circle_dot_busy = 2131690041;
    public static final int uikit_circle_dot_on_line = 2131690042;
    /**
     * Because the names sort by character, 11_15 comes before 1_5, and the values do not follow
     * level order: 1_5 is 2131690045, 31_35 is 2131690048 and 6_10 is 2131690049. Finding the icon
     * for a level bucket therefore needs an explicit choice of field, not an offset from the first
     * one.
     */
    public static final int uikit_ic_anchor_level_11_15 = 2131690043;
    public static final int uikit_ic_anchor_level_16_20 = 2131690044;
    public static final int uikit_ic_anchor_level_1_5 = 2131690045;
    public static final int uikit_ic_anchor_level_21_25 = 2131690046;
    public static final int uikit_ic_anchor_level_26_30 = 2131690047;
    public static final int uikit_ic_anchor_level_31_35 = 2131690048;
    public static final int uikit_ic_anchor_level_6_10 = 2131690049;
    public static final int uikit_ic_arrow_up = 2131690050;
    public static final int uikit_ic_back_black = 2131690051;
    public static final int uikit_ic_back_white = 2131690052;
    /**
     * Each check box comes as an adjacent pair with select one below unselect: 2131690053 and
     * 2131690054, then 2131690055 and 2131690056.
     */
    public static final int uikit_ic_check_box_01_select = 2131690053;
    public static final int uikit_ic_check_box_01_unselect = 2131690054;
    public static final int uikit_ic_check_box_02_select = 2131690055;
    public static final int uikit_ic_check_box_02_unselect = 2131690056;
    public static final int uikit_ic_close_black = 2131690057;
    public static final int uikit_ic_close_white = 2131690058;
    public static final int uikit_ic_default_user_header_01 = 2131690059;
    public static final int uikit_ic_default_user_header_02 = 2131690060;
    public static final int uikit_ic_dialog_closed_gray = 2131690061;
    public static final int uikit_ic_dialog_closed_withe = 2131690062;
    public static final int uikit_ic_eye_closed = 2131690063;
    public static final int uikit_ic_eye_open = 2131690064;
    public static final int uikit_ic_gift_bag_empty = 2131690065;
    /**
     * Same ordering as the anchor level icons: 1_5 is the third value (2131690068) and 6_10 the
     * last (2131690072).
     */
    public static final int uikit_ic_host_level_11_15 = 2131690066;
    public static final int uikit_ic_host_level_16_20 = 2131690067;
    public static final int uikit_ic_host_level_1_5 = 2131690068;
    public static final int uikit_ic_host_level_21_25 = 2131690069;
    public static final int uikit_ic_host_level_26_30 = 2131690070;
    public static final int uikit_ic_host_level_31_35 = 2131690071;
    public static final int uikit_ic_host_level_6_10 = 2131690072;
    public static final int uikit_ic_load_data_empty = 2131690073;
    public static final int uikit_ic_load_data_failed = 2131690074;
    public static final int uikit_ic_location = 2131690075;
    public static final int uikit_ic_mizu_flag = 2131690076;
    /**
     * The four numbered levels are consecutive from 2131690077 to 2131690080, so level n from 1 to
     * 4 is uikit_ic_mizu_level_1 + n - 1; level 3 gives 2131690077 + 2 = 2131690079.
     */
    public static final int uikit_ic_mizu_level_1 = 2131690077;
    public static final int uikit_ic_mizu_level_2 = 2131690078;
    public static final int uikit_ic_mizu_level_3 = 2131690079;
    public static final int uikit_ic_mizu_level_4 = 2131690080;
    public static final int uikit_ic_sex_man = 2131690081;
    public static final int uikit_ic_sex_wuman = 2131690082;
    public static final int uikit_ic_wave_play = 2131690083;
    public static final int uikit_ic_wave_wihte = 2131690084;
    public static final int uikit_icon_video = 2131690085;
    public static final int uikit_icon_voice = 2131690086;
    public static final int uikit_studio_top_bg = 2131690087;
    public static final int uikit_tc_ic_close_w = 2131690088;
    public static final int userinfo_add_img = 2131690093;
    public static final int userinfo_anchor_tq_card = 2131690094;
    public static final int userinfo_anchor_up_no3 = 2131690095;
    public static final int userinfo_anchor_up_no4 = 2131690096;
    public static final int userinfo_anchorlv_tq_paixu = 2131690097;
    public static final int userinfo_auth_icon_check_n = 2131690098;
    public static final int userinfo_auth_icon_check_y = 2131690099;
    public static final int userinfo_bag_btn_ljsy = 2131690100;
    public static final int userinfo_bag_btn_play = 2131690101;
    public static final int userinfo_bag_btn_qxsy = 2131690102;
    public static final int userinfo_bag_tag_using = 2131690103;
    public static final int userinfo_bag_use_btnbg = 2131690104;
    public static final int userinfo_be_siv_dialog_icon = 2131690105;
    public static final int userinfo_btn_charge_b_sumit = 2131690106;
    public static final int userinfo_btn_rz_qd = 2131690107;
    public static final int userinfo_btn_tjyz_rz = 2131690108;
    public static final int userinfo_chat_tip_bg = 2131690109;
    /**
     * Five consecutive values, 2131690110 to 2131690114, in the order lv10_14, lv16_20, lv21_25,
     * lv26_30, lv31_35.
     */
    public static final int userinfo_chatframe_lv10_14 = 2131690110;
    public static final int userinfo_chatframe_lv16_20 = 2131690111;
    public static final int userinfo_chatframe_lv21_25 = 2131690112;
    public static final int userinfo_chatframe_lv26_30 = 2131690113;
    public static final int userinfo_chatframe_lv31_35 = 2131690114;
    public static final int userinfo_close_white = 2131690115;
    public static final int userinfo_contribution_list_header_bg = 2131690116;
    public static final int userinfo_delete = 2131690117;
    /**
     * As with the uikit level icons, lv1_5 sorts third (2131690120) and lv6_10 last (2131690124),
     * so these seven values do not rise with the level.
     */
    public static final int userinfo_entry_bg_lv11_15 = 2131690118;
    public static final int userinfo_entry_bg_lv16_20 = 2131690119;
    public static final int userinfo_entry_bg_lv1_5 = 2131690120;
    public static final int userinfo_entry_bg_lv21_25 = 2131690121;
    public static final int userinfo_entry_bg_lv26_30 = 2131690122;
    public static final int userinfo_entry_bg_lv31_35 = 2131690123;
    public static final int userinfo_entry_bg_lv6_10 = 2131690124;
    public static final int userinfo_follow_ic_change = 2131690125;
    public static final int userinfo_frame_01 = 2131690126;
    public static final int userinfo_frame_02 = 2131690127;
    public static final int userinfo_frame_03 = 2131690128;
    /**
     * Character order puts lv6 after lv30 (2131690134 against 2131690133), and newer follows at
     * 2131690135. The numbers in these names are not offsets.
     */
    public static final int userinfo_headframe_lv11 = 2131690129;
    public static final int userinfo_headframe_lv16 = 2131690130;
    public static final int userinfo_headframe_lv21 = 2131690131;
    public static final int userinfo_headframe_lv26 = 2131690132;
    public static final int userinfo_headframe_lv30 = 2131690133;
    public static final int userinfo_headframe_lv6 = 2131690134;
    public static final int userinfo_headframe_newer = 2131690135;
    /**
     * These names pad to two digits, unlike the uikit level icons and entry backgrounds, so the
     * seven values 2131690136 to 2131690142 rise with the level. Bucket k from 0 to 6 is
     * 2131690136 + k, so 16_20 at k = 3 gives 2131690139.
     */
    public static final int userinfo_host_level_01_05 = 2131690136;
    public static final int userinfo_host_level_06_10 = 2131690137;
    public static final int userinfo_host_level_11_15 = 2131690138;
    public static final int userinfo_host_level_16_20 = 2131690139;
    public static final int userinfo_host_level_21_25 = 2131690140;
    public static final int userinfo_host_level_26_30 = 2131690141;
    public static final int userinfo_host_level_31_35 = 2131690142;
    public static final int userinfo_ic_arrow_m = 2131690143;
    public static final int userinfo_ic_arrownext = 2131690144;
    public static final int userinfo_ic_back = 2131690145;
    public static final int userinfo_ic_back_w = 2131690146;
    public static final int userinfo_ic_center_chat = 2131690147;
    public static final int userinfo_ic_center_copy = 2131690148;
    public static final int userinfo_ic_center_gxb = 2131690149;
    public static final int userinfo_ic_center_gxb_arrow = 2131690150;
    public static final int userinfo_ic_center_level = 2131690151;
    public static final int userinfo_ic_center_miicon = 2131690152;
    public static final int userinfo_ic_center_player = 2131690153;
    public static final int userinfo_ic_center_star = 2131690154;
    public static final int userinfo_ic_center_video = 2131690155;
    public static final int userinfo_ic_center_voice = 2131690156;
    public static final int userinfo_ic_comments = 2131690157;
    public static final int userinfo_ic_edit = 2131690158;
    public static final int userinfo_ic_follow = 2131690159;
    public static final int userinfo_ic_follow_n = 2131690160;
    public static final int userinfo_ic_follow_s = 2131690161;
    public static final int userinfo_ic_gift = 2131690162;
    public static final int userinfo_ic_home_search = 2131690163;
    public static final int userinfo_ic_index_tab_header_background = 2131690164;
    public static final int userinfo_ic_like = 2131690165;
    public static final int userinfo_ic_liveroom_userinfo_copy = 2131690166;
    public static final int userinfo_ic_menu = 2131690167;
    public static final int userinfo_ic_more_pink = 2131690168;
    public static final int userinfo_ic_more_yellow = 2131690169;
    public static final int userinfo_ic_mz_vip_open_to_pay = 2131690170;
    public static final int userinfo_ic_mz_vip_xufei_to_pay = 2131690171;
    /**
     * Three adjacent values from 2131690172 to 2131690174, so noN is userinfo_ic_no1 + N - 1 for N
     * from 1 to 3.
     */
    public static final int userinfo_ic_no1 = 2131690172;
    public static final int userinfo_ic_no2 = 2131690173;
    public static final int userinfo_ic_no3 = 2131690174;
    public static final int userinfo_ic_price_video = 2131690175;
    public static final int userinfo_ic_price_voice = 2131690176;
    public static final int userinfo_ic_record_video = 2131690177;
    public static final int userinfo_ic_record_voice = 2131690178;
    /**
     * The state icons sort as busy, free, live at 2131690179, 2131690180 and 2131690181.
     */
    public static final int userinfo_ic_state_busy = 2131690179;
    public static final int userinfo_ic_state_free = 2131690180;
    public static final int userinfo_ic_state_live = 2131690181;
    public static final int userinfo_ic_unfollow = 2131690182;
    public static final int userinfo_ic_unlike = 2131690183;
    public static final int userinfo_ic_vip = 2131690184;
    public static final int userinfo_icon_contribute = 2131690185;
    public static final int userinfo_icon_delete = 2131690186;
    public static final int userinfo_icon_dt_play = 2131690187;
    public static final int userinfo_icon_girl = 2131690188;
    public static final int userinfo_icon_img_place = 2131690189;
    public static final int userinfo_icon_micoin = 2131690190;
    public static final int userinfo_icon_mizu = 2131690191;
    public static final int userinfo_icon_rz_add = 2131690192;
    public static final int userinfo_idcard_b = 2131690193;
    public static final int userinfo_idcard_f = 2131690194;
    public static final int userinfo_idcard_shouchi = 2131690195;
    public static final int userinfo_image_add_nor = 2131690196;
    public static final int userinfo_image_add_sel = 2131690197;
    public static final int userinfo_lv_titbg = 2131690198;
    public static final int userinfo_more_black = 2131690199;
    public static final int userinfo_mywallet_bg = 2131690200;
    public static final int userinfo_mywallet_btn_charge = 2131690201;
    public static final int userinfo_mywallet_mili_bg = 2131690202;
    public static final int userinfo_open_mz_background = 2131690203;
    public static final int userinfo_personal_ic_bottom_btn_gift = 2131690204;
    public static final int userinfo_rz_cover = 2131690205;
    public static final int userinfo_rz_kbvideo = 2131690206;
    public static final int userinfo_rz_normal = 2131690207;
    public static final int userinfo_rz_ok = 2131690208;
    public static final int userinfo_rz_person = 2131690209;
    public static final int userinfo_rz_pic = 2131690210;
    public static final int userinfo_rz_talentvideo = 2131690211;
    public static final int userinfo_rz_type = 2131690212;
    public static final int userinfo_setting_more = 2131690213;
    public static final int userinfo_smallvideo_item_lock = 2131690214;
    public static final int userinfo_star_icon_anchor = 2131690215;
    public static final int userinfo_star_icon_bag = 2131690216;
    public static final int userinfo_star_icon_beauty = 2131690217;
    public static final int userinfo_star_icon_feedback = 2131690218;
    public static final int userinfo_star_icon_kb = 2131690219;
    public static final int userinfo_star_icon_level = 2131690220;
    public static final int userinfo_star_icon_mycall = 2131690221;
    public static final int userinfo_star_icon_nodisturb_select = 2131690222;
    public static final int userinfo_star_icon_nodisturb_unselect = 2131690223;
    public static final int userinfo_star_icon_privilege_set = 2131690224;
    public static final int userinfo_star_icon_service = 2131690225;
    public static final int userinfo_star_icon_set = 2131690226;
    public static final int userinfo_star_icon_vip = 2131690227;
    public static final int userinfo_star_icon_welfare = 2131690228;
    public static final int userinfo_switch_close = 2131690229;
    public static final int userinfo_switch_open = 2131690230;
    public static final int userinfo_tip_bg = 2131690231;
    public static final int userinfo_tx_default = 2131690232;
    public static final int userinfo_userlv_topbg = 2131690233;
    public static final int userinfo_userlv_tq_card = 2131690234;
    public static final int userinfo_userlv_tq_chat = 2131690235;
    public static final int userinfo_userlv_tq_entry = 2131690236;
    public static final int userinfo_userlv_tq_head = 2131690237;
    public static final int userinfo_userlv_tq_more = 2131690238;
    public static final int userinfo_userlv_tq_set = 2131690239;
    /**
     * The four userlv_up constants run from 2131690240 to 2131690243 in numeric order. The
     * anchor_up pair with matching suffixes sits far earlier at 2131690095 and 2131690096, so the
     * two sets share suffixes but not a range.
     */
    public static final int userinfo_userlv_up_no1 = 2131690240;
    public static final int userinfo_userlv_up_no2 = 2131690241;
    public static final int userinfo_userlv_up_no3 = 2131690242;
    public static final int userinfo_userlv_up_no4 = 2131690243;
    /**
     * The six zuoqi values are consecutive from 2131690244 to 2131690249, the largest identifier
     * in the class. That is well under Integer.MAX_VALUE (2147483647), so every constant here fits
     * in an int.
     */
    public static final int userinfo_zuoqi_ddc = 2131690244;
    public static final int userinfo_zuoqi_hq = 2131690245;
    public static final int userinfo_zuoqi_msld = 2131690246;
    public static final int userinfo_zuoqi_xcmt = 2131690247;
    public static final int userinfo_zuoqi_xdc = 2131690248;
    public static final int userinfo_zuoqi_zlbjn = 2131690249;

    /**
     * Private and empty, so no code outside the class can create an instance. With no instance
     * state, an object would carry nothing the static fields do not already give.
     */
    private R$mipmap() {
    }
}
