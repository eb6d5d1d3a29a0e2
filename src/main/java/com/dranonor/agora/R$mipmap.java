/*
 * Holds the integer resource ids for the app's mipmap images, one public static final int per
 * image, in the form Android code passes to resource lookups such as Resources.getDrawable or
 * ImageView.setImageResource. There is no state or behaviour beyond the constants: a caller reads
 * a field such as R$mipmap.agora_pet_0 and hands the number to the framework, which resolves it
 * against the app's compiled resource table. Each value follows Android's 0xPPTTEEEE id layout, a
 * package byte, a type byte and a 16-bit entry index. Every field here shares the package and type
 * bytes 0x7F0F, so fields differ only in entry index. The 435 values are all distinct, but they
 * are not contiguous and are not all declared in numeric order.
 */
package com.dranonor.agora;

/**
 * Declared final with a private constructor so the class serves only as a namespace of constants
 * and can neither be subclassed nor instantiated. Because every field is a static final int
 * initialised with a literal, each is a compile-time constant: javac copies the number into every
 * class that reads it, so editing a value here changes nothing in already-compiled callers until
 * they are rebuilt, and the fields may also be used as switch case labels.
 */
public final class R$mipmap {
    /**
     * First entry and the base of the table: 2131689472 is 0x7F0F0000, entry index 0. Any other
     * field's entry index is its value minus this one; for example agora_pet_0 is 2131689652 -
     * 2131689472 = 180, and the last field, uikit_tc_ic_close_w, is 2131690088 - 2131689472 = 616.
     * With 617 possible indices from 0 to 616 and only 435 fields, 182 indices in that range have
     * no field in this class.
     */
    public static final int agora_back_dialog_shadow = 2131689472;
    public static final int agora_banner_guide = 2131689473;
    public static final int agora_beauty_ic_beauty_camera_disable = 2131689474;
    public static final int agora_beauty_ic_beauty_camera_enable = 2131689475;
    public static final int agora_beauty_ic_open_beauty_options = 2131689476;
    public static final int agora_beauty_ic_save_beauty_options = 2131689477;
    public static final int agora_beauty_ic_switch_camera_front_and_back = 2131689478;
    public static final int agora_bg_calling_bg = 2131689479;
    public static final int agora_bg_live_small_tv = 2131689480;
    public static final int agora_bg_sweet_breakthrough_dialog = 2131689481;
    public static final int agora_bg_wait_bg = 2131689482;
    /**
     * From here to base_ic_img_download each value is exactly one more than the previous line, so
     * within this run the declaration order, which is alphabetical, matches the numeric order.
     * Code that compares or sorts these ids would therefore see the same order as the source, but
     * only inside a single run.
     */
    public static final int agora_btn_charge_b_sumit = 2131689483;
    public static final int agora_btn_czmb = 2131689484;
    public static final int agora_btn_kszb = 2131689485;
    public static final int agora_btn_rtga = 2131689486;
    public static final int agora_call_wjt_back = 2131689487;
    public static final int agora_call_wjt_chat = 2131689488;
    public static final int agora_call_wjt_gift = 2131689489;
    public static final int agora_chat_manager_icon = 2131689490;
    public static final int agora_close_white = 2131689491;
    public static final int agora_closing_live_icon = 2131689492;
    public static final int agora_daycharge_btn_ljcz = 2131689493;
    public static final int agora_default_user = 2131689494;
    public static final int agora_dialog_select_gift_corner = 2131689495;
    public static final int agora_dialog_select_number_corner = 2131689496;
    public static final int agora_fans_icon_with_text = 2131689497;
    public static final int agora_fans_member_avatar_bg = 2131689498;
    public static final int agora_fighting_anchor_text = 2131689499;
    public static final int agora_fighting_user_text = 2131689500;
    public static final int agora_first_recharge_icon = 2131689501;
    public static final int agora_game_box_bg = 2131689502;
    public static final int agora_game_mzbx_btn_bg = 2131689503;
    public static final int agora_game_mzbx_rule = 2131689504;
    public static final int agora_games_bg = 2131689505;
    public static final int agora_gift_lucky_big_prize = 2131689506;
    public static final int agora_guard_dialog_bg = 2131689507;
    /**
     * The three guard flag backgrounds take consecutive ids, 2131689508 to 2131689510, named for
     * levels 2 to 4, and there is no level-1 field. A caller that computes
     * agora_guard_flag_bg_level2 + (level - 2) stays inside this group only for levels 2 through
     * 4. Level 1 would land on 2131689507, agora_guard_dialog_bg, and level 5 on 2131689511,
     * agora_guard_question.
     */
    public static final int agora_guard_flag_bg_level2 = 2131689508;
    public static final int agora_guard_flag_bg_level3 = 2131689509;
    public static final int agora_guard_flag_bg_level4 = 2131689510;
    public static final int agora_guard_question = 2131689511;
    /**
     * Rank badges one to three are consecutive (2131689512, 2131689513, 2131689514), so rank r
     * maps to agora_guard_rank_no1 + (r - 1) within this group. The next id, 2131689515, belongs
     * to agora_guard_rank_self_bg, which is why any rank outside 1 to 3 has to be filtered before
     * such arithmetic.
     */
    public static final int agora_guard_rank_no1 = 2131689512;
    public static final int agora_guard_rank_no2 = 2131689513;
    public static final int agora_guard_rank_no3 = 2131689514;
    public static final int agora_guard_rank_self_bg = 2131689515;
    public static final int agora_guard_select_icon = 2131689516;
    public static final int agora_gurad_center_power_tip = 2131689517;
    public static final int agora_headview_member_top = 2131689518;
    public static final int agora_headview_member_top_tip = 2131689519;
    public static final int agora_ic_all_room_gift_avatar = 2131689520;
    public static final int agora_ic_avatar_top1 = 2131689521;
    public static final int agora_ic_avatar_top1_bg = 2131689522;
    public static final int agora_ic_back_g = 2131689523;
    public static final int agora_ic_beauty_closed = 2131689524;
    public static final int agora_ic_beauty_open = 2131689525;
    /**
     * The two camera variants are not interleaved the way their names might suggest. Alphabetical
     * order puts both closed icons first (2131689526 for v1, 2131689527 for v2) and then both open
     * ones (2131689528 for v1, 2131689529 for v2), so open equals closed + 2 for the same variant,
     * not closed + 1.
     */
    public static final int agora_ic_camera_closed_v1 = 2131689526;
    public static final int agora_ic_camera_closed_v2 = 2131689527;
    public static final int agora_ic_camera_open_v1 = 2131689528;
    public static final int agora_ic_camera_open_v2 = 2131689529;
    public static final int agora_ic_cameraround = 2131689530;
    public static final int agora_ic_hang_up = 2131689531;
    public static final int agora_ic_live_icon_beauty = 2131689532;
    public static final int agora_ic_liveroom_userinfo_copy = 2131689533;
    public static final int agora_ic_mute_on = 2131689534;
    /**
     * The plain numbered icons no1 to no3 run from 2131689535 to 2131689537, one apart, and are
     * separate ids from the guard and user-list rank badges elsewhere in the table.
     */
    public static final int agora_ic_no1 = 2131689535;
    public static final int agora_ic_no2 = 2131689536;
    public static final int agora_ic_no3 = 2131689537;
    public static final int agora_ic_pick_up = 2131689538;
    public static final int agora_ic_pk_appoint = 2131689539;
    public static final int agora_ic_pk_random = 2131689540;
    public static final int agora_ic_pk_rank = 2131689541;
    public static final int agora_ic_room_message_sweet_breakthrough = 2131689542;
    public static final int agora_ic_sound = 2131689543;
    public static final int agora_ic_sound_closed = 2131689544;
    public static final int agora_ic_speaker_on = 2131689545;
    public static final int agora_ic_sweet_breakthrough_arrow = 2131689546;
    public static final int agora_ic_sweet_breakthrough_best_assist = 2131689547;
    public static final int agora_ic_sweet_breakthrough_heart = 2131689548;
    public static final int agora_ic_sweet_breakthrough_love = 2131689549;
    public static final int agora_ic_trumpet_normal = 2131689550;
    public static final int agora_ic_video_follow = 2131689551;
    public static final int agora_ic_video_followed = 2131689552;
    public static final int agora_ic_video_gift_ds = 2131689553;
    public static final int agora_ic_video_gift_qs = 2131689554;
    public static final int agora_ic_video_heart = 2131689555;
    public static final int agora_ic_voice_closed = 2131689556;
    public static final int agora_ic_voice_open = 2131689557;
    public static final int agora_ic_white_back = 2131689558;
    public static final int agora_ic_zb_anchor_wish = 2131689559;
    public static final int agora_ic_zb_beauty = 2131689560;
    public static final int agora_ic_zb_daycharge = 2131689561;
    public static final int agora_ic_zb_pkset = 2131689562;
    /**
     * The unchecked and checked icons are adjacent, 2131689563 and 2131689564, so a toggle between
     * them is a difference of exactly one in this table.
     */
    public static final int agora_icon_check_n = 2131689563;
    public static final int agora_icon_check_y = 2131689564;
    public static final int agora_icon_close = 2131689565;
    public static final int agora_icon_ring_off = 2131689566;
    public static final int agora_icon_tj_close = 2131689567;
    public static final int agora_img_live_bg = 2131689568;
    public static final int agora_join_fans_success_team_tip = 2131689569;
    public static final int agora_join_fans_team_tip = 2131689570;
    public static final int agora_jzb_topbg = 2131689571;
    public static final int agora_level_bg_anchor = 2131689572;
    public static final int agora_level_bg_user = 2131689573;
    public static final int agora_live_banner_rank_anchor = 2131689574;
    public static final int agora_live_banner_rank_star = 2131689575;
    public static final int agora_live_banner_rank_wstar = 2131689576;
    public static final int agora_live_banner_right_icon = 2131689577;
    public static final int agora_live_chat_lottery_icon = 2131689578;
    public static final int agora_live_chat_moon_icon = 2131689579;
    public static final int agora_live_game = 2131689580;
    public static final int agora_live_lottery_icon = 2131689581;
    public static final int agora_live_lottery_notime_icon = 2131689582;
    public static final int agora_live_room_finger_icon = 2131689583;
    public static final int agora_live_room_firework_icon = 2131689584;
    public static final int agora_live_room_flower_icon = 2131689585;
    public static final int agora_live_room_followed = 2131689586;
    public static final int agora_live_room_like_icon = 2131689587;
    public static final int agora_live_room_love_button = 2131689588;
    public static final int agora_live_room_love_icon = 2131689589;
    public static final int agora_live_room_rampage_flag = 2131689590;
    public static final int agora_live_tip = 2131689591;
    public static final int agora_liveroom__closed = 2131689592;
    public static final int agora_liveroom_close_back = 2131689593;
    public static final int agora_liveroom_close_bg = 2131689594;
    /**
     * The large closing-screen ranks one to three are consecutive (2131689595 to 2131689597) and
     * are followed directly by the small set.
     */
    public static final int agora_liveroom_close_no_1 = 2131689595;
    public static final int agora_liveroom_close_no_2 = 2131689596;
    public static final int agora_liveroom_close_no_3 = 2131689597;
    /**
     * The small set has four entries (2131689598 to 2131689601) against three in the large set, so
     * an index valid for the small set, such as 4, has no large counterpart and would land on
     * agora_liveroom_game if offset from the large base.
     */
    public static final int agora_liveroom_close_small_no_1 = 2131689598;
    public static final int agora_liveroom_close_small_no_2 = 2131689599;
    public static final int agora_liveroom_close_small_no_3 = 2131689600;
    public static final int agora_liveroom_close_small_no_4 = 2131689601;
    public static final int agora_liveroom_game = 2131689602;
    public static final int agora_liveroom_game_mzbx = 2131689603;
    public static final int agora_liveroom_ic_gift = 2131689604;
    public static final int agora_liveroom_ic_gift_dashang = 2131689605;
    public static final int agora_liveroom_ic_gift_qiushang = 2131689606;
    public static final int agora_liveroom_ic_pet = 2131689607;
    public static final int agora_liveroom_ic_zb_pk = 2131689608;
    public static final int agora_liveroom_ic_zhuanpan = 2131689609;
    public static final int agora_liveroom_mz_icon = 2131689610;
    public static final int agora_liveroom_pk_bg = 2131689611;
    public static final int agora_liveroom_right = 2131689612;
    public static final int agora_liveroom_setting = 2131689613;
    public static final int agora_liveroom_vip_icon = 2131689614;
    public static final int agora_liveroom_zb_ic_more = 2131689615;
    public static final int agora_medal_bg = 2131689616;
    public static final int agora_medal_get_popup_bg = 2131689617;
    public static final int agora_medal_get_popup_btn = 2131689618;
    public static final int agora_medal_get_popup_title = 2131689619;
    public static final int agora_medal_icon = 2131689620;
    public static final int agora_medal_popup_back = 2131689621;
    public static final int agora_medal_popup_bg = 2131689622;
    public static final int agora_medal_popup_detail_arrowrt = 2131689623;
    public static final int agora_medal_popup_detail_bg = 2131689624;
    public static final int agora_medal_popup_detail_footbg = 2131689625;
    public static final int agora_medal_popup_detail_itembg = 2131689626;
    public static final int agora_medal_popup_detail_title = 2131689627;
    public static final int agora_medal_popup_empty = 2131689628;
    public static final int agora_medal_popup_item_bg = 2131689629;
    public static final int agora_medal_popup_title = 2131689630;
    public static final int agora_medal_popup_wear_tag = 2131689631;
    public static final int agora_medalget_popup_arrowlf = 2131689632;
    public static final int agora_member_empty_bg = 2131689633;
    public static final int agora_member_top_avatar_empty_bg = 2131689634;
    public static final int agora_mid_autumn_anchor_dialog = 2131689635;
    public static final int agora_mid_autumn_button_bg = 2131689636;
    public static final int agora_mid_autumn_user_dialog = 2131689637;
    public static final int agora_mid_autumn_user_icon = 2131689638;
    /**
     * Digit images 0 to 9 occupy ten consecutive ids, 2131689639 to 2131689648, so within this
     * table digit d corresponds to agora_num_red_0 + d. For example 7 gives 2131689639 + 7 =
     * 2131689646, which is agora_num_red_7. A value outside 0 to 9 falls outside the run: 10 would
     * give 2131689649, agora_open_liveroom_cameraround.
     */
    public static final int agora_num_red_0 = 2131689639;
    public static final int agora_num_red_1 = 2131689640;
    public static final int agora_num_red_2 = 2131689641;
    public static final int agora_num_red_3 = 2131689642;
    public static final int agora_num_red_4 = 2131689643;
    public static final int agora_num_red_5 = 2131689644;
    public static final int agora_num_red_6 = 2131689645;
    public static final int agora_num_red_7 = 2131689646;
    public static final int agora_num_red_8 = 2131689647;
    public static final int agora_num_red_9 = 2131689648;
    public static final int agora_open_liveroom_cameraround = 2131689649;
    public static final int agora_open_liveroom_ic_beauty = 2131689650;
    public static final int agora_open_liveroom_ic_kb_closed = 2131689651;
    /**
     * Ten consecutive ids again, 2131689652 to 2131689661, so agora_pet_0 + n reaches agora_pet_n
     * for n from 0 to 9. The next value, 2131689662, is agora_pet_add_icon, not a pet image.
     */
    public static final int agora_pet_0 = 2131689652;
    public static final int agora_pet_1 = 2131689653;
    public static final int agora_pet_2 = 2131689654;
    public static final int agora_pet_3 = 2131689655;
    public static final int agora_pet_4 = 2131689656;
    public static final int agora_pet_5 = 2131689657;
    public static final int agora_pet_6 = 2131689658;
    public static final int agora_pet_7 = 2131689659;
    public static final int agora_pet_8 = 2131689660;
    public static final int agora_pet_9 = 2131689661;
    public static final int agora_pet_add_icon = 2131689662;
    public static final int agora_pet_bg = 2131689663;
    public static final int agora_pet_bottom_shadow = 2131689664;
    public static final int agora_pet_coin_icon = 2131689665;
    public static final int agora_pet_feed = 2131689666;
    public static final int agora_pet_feed_button = 2131689667;
    public static final int agora_pet_fighting_bg = 2131689668;
    public static final int agora_pet_food_rampage_icon = 2131689669;
    public static final int agora_pet_ic_giftbg = 2131689670;
    public static final int agora_pet_index = 2131689671;
    public static final int agora_pet_level_bg = 2131689672;
    public static final int agora_pet_level_text_bg = 2131689673;
    public static final int agora_pet_list = 2131689674;
    public static final int agora_pet_radish_icon = 2131689675;
    public static final int agora_pet_rampage_icon = 2131689676;
    public static final int agora_pet_rampage_index = 2131689677;
    public static final int agora_pet_rule_confirm_button = 2131689678;
    public static final int agora_pet_rule_tip = 2131689679;
    public static final int agora_pet_small_coin_icon = 2131689680;
    public static final int agora_pet_switch = 2131689681;
    public static final int agora_pet_up_flag_icon = 2131689682;
    public static final int agora_pet_x = 2131689683;
    public static final int agora_pk_anchor_level_bg = 2131689684;
    public static final int agora_pk_buff_bg = 2131689685;
    public static final int agora_pk_help_anchor_prompt = 2131689686;
    public static final int agora_pk_help_prompt = 2131689687;
    public static final int agora_pk_ic_draw = 2131689688;
    public static final int agora_pk_ic_drawtxt = 2131689689;
    public static final int agora_pk_ic_loose = 2131689690;
    public static final int agora_pk_ic_loosetxt = 2131689691;
    public static final int agora_pk_ic_mvp = 2131689692;
    public static final int agora_pk_ic_revenge = 2131689693;
    public static final int agora_pk_ic_sofablue = 2131689694;
    public static final int agora_pk_ic_sofagray = 2131689695;
    public static final int agora_pk_ic_sofared = 2131689696;
    public static final int agora_pk_ic_txpk = 2131689697;
    public static final int agora_pk_ic_win = 2131689698;
    public static final int agora_pk_icon_lose = 2131689699;
    public static final int agora_pk_icon_win = 2131689700;
    public static final int agora_pk_left_redbg = 2131689701;
    public static final int agora_pk_more_win = 2131689702;
    public static final int agora_pk_other_anchor_level_bg = 2131689703;
    public static final int agora_pk_right_bluebg = 2131689704;
    public static final int agora_pk_seatbg = 2131689705;
    public static final int agora_pk_sticker_select_bg = 2131689706;
    public static final int agora_pk_sticker_select_line_icon = 2131689707;
    public static final int agora_pk_sticker_select_send_icon = 2131689708;
    public static final int agora_pk_sticker_select_vs_icon = 2131689709;
    public static final int agora_pk_text_hittime = 2131689710;
    /**
     * A second ten-digit run, 2131689711 to 2131689720, laid out like agora_num_red_0 to 9. Digit
     * d maps to agora_pk_text_num_0 + d, so 3 gives 2131689714. The runs themselves are unrelated:
     * the two zero images differ by 72 (2131689711 - 2131689639), so neither base can be used for
     * the other set.
     */
    public static final int agora_pk_text_num_0 = 2131689711;
    public static final int agora_pk_text_num_1 = 2131689712;
    public static final int agora_pk_text_num_2 = 2131689713;
    public static final int agora_pk_text_num_3 = 2131689714;
    public static final int agora_pk_text_num_4 = 2131689715;
    public static final int agora_pk_text_num_5 = 2131689716;
    public static final int agora_pk_text_num_6 = 2131689717;
    public static final int agora_pk_text_num_7 = 2131689718;
    public static final int agora_pk_text_num_8 = 2131689719;
    public static final int agora_pk_text_num_9 = 2131689720;
    public static final int agora_pk_time_bg = 2131689721;
    public static final int agora_pk_tx_draw = 2131689722;
    public static final int agora_pk_tx_win = 2131689723;
    public static final int agora_pkrecord_ic_vs = 2131689724;
    public static final int agora_prop_exchange_bt = 2131689725;
    public static final int agora_prop_exchange_dialog_bg = 2131689726;
    public static final int agora_public_trend_icon_rz_add = 2131689727;
    public static final int agora_qix_dialog_avatar_bg = 2131689728;
    public static final int agora_qix_dialog_center_love = 2131689729;
    public static final int agora_qixi_dialog_bg = 2131689730;
    public static final int agora_qixi_last_kill_hover = 2131689731;
    public static final int agora_rank_pk_center_icon = 2131689732;
    public static final int agora_rank_pk_rule = 2131689733;
    public static final int agora_recommend_bg = 2131689734;
    public static final int agora_recommend_btn_back = 2131689735;
    public static final int agora_recommend_btn_quit = 2131689736;
    public static final int agora_recommend_ic_hot = 2131689737;
    public static final int agora_room_message_pet_icon = 2131689738;
    public static final int agora_small_micoin = 2131689739;
    public static final int agora_studio_bubbles = 2131689740;
    public static final int agora_studio_icon_wurao = 2131689741;
    public static final int agora_studio_top_bg = 2131689742;
    public static final int agora_switch_close = 2131689743;
    public static final int agora_switch_open = 2131689744;
    public static final int agora_tag_imitbg = 2131689745;
    public static final int agora_tc_ic_close = 2131689746;
    public static final int agora_tc_ic_close_white = 2131689747;
    public static final int agora_thank_editor_icon = 2131689748;
    public static final int agora_thank_icon_choose = 2131689749;
    public static final int agora_thank_icon_choose_default = 2131689750;
    public static final int agora_user_list_shadow = 2131689751;
    /**
     * Each rank here has a badge followed by its background, so ranks advance in steps of two.
     * Rank r's badge is agora_userlist_rank_no1 + 2(r - 1) and its background is that value plus
     * one; for example rank 3 gives 2131689752 + 4 = 2131689756 for the badge and 2131689757 for
     * its background.
     */
    public static final int agora_userlist_rank_no1 = 2131689752;
    public static final int agora_userlist_rank_no1_bg = 2131689753;
    public static final int agora_userlist_rank_no2 = 2131689754;
    public static final int agora_userlist_rank_no2_bg = 2131689755;
    public static final int agora_userlist_rank_no3 = 2131689756;
    public static final int agora_userlist_rank_no3_bg = 2131689757;
    public static final int agora_white_ic_arrow_up = 2131689758;
    public static final int agora_zb_ic_more = 2131689759;
    public static final int agora_zb_ic_task = 2131689760;
    public static final int agora_zb_ic_task_emtpy = 2131689761;
    public static final int agora_zp_bigbg = 2131689762;
    public static final int agora_zp_pointer = 2131689763;
    /**
     * Last two entries of the first consecutive run, which ends at entry index 293 (2131689765).
     */
    public static final int base_ic_img_delete = 2131689764;
    public static final int base_ic_img_download = 2131689765;
    /**
     * The ids jump here: discover_ic_follow is 2131689779, 14 above base_ic_img_download. The
     * discover group is not contiguous either, since discover_ic_unfollow is 3 higher and
     * discover_icon_comment 3 higher again, and only its last three fields are one apart. These
     * gaps mean the table's size cannot be inferred from its first and last values.
     */
    public static final int discover_ic_follow = 2131689779;
    public static final int discover_ic_unfollow = 2131689782;
    public static final int discover_icon_comment = 2131689785;
    public static final int discover_icon_hi = 2131689786;
    public static final int discover_icon_img_place = 2131689787;
    /**
     * The only field declared out of numeric order. At 2131689862 (entry index 390) it is larger
     * than every loading frame below it, which start at 2131689816 (index 344). Declaration order
     * therefore says nothing about numeric order here, and code must read fields by name rather
     * than relying on their textual position.
     */
    public static final int logo = 2131689862;
    /**
     * Thirty-one frames, numbered 00 to 30, occupy consecutive ids 2131689816 to 2131689846. Frame
     * i is loading_00 + i, and loading_30 - loading_00 = 30. An index of 31 or above would give
     * 2131689847 or more, a number with no field in this class, which the lookup would not resolve
     * to any of these frames.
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
     * A new consecutive run starts here at 2131689903 (entry index 431), 57 above the last loading
     * frame. It continues one apart through msgcenter_tc_coin at 2131689951, 49 fields in all.
     */
    public static final int msgcenter_balance_btn_qcz = 2131689903;
    public static final int msgcenter_balance_btn_zxx = 2131689904;
    public static final int msgcenter_balance_ic_close = 2131689905;
    public static final int msgcenter_btn_ktmzbg = 2131689906;
    public static final int msgcenter_chat_ic_msgvideo = 2131689907;
    public static final int msgcenter_chat_ic_msgvoice = 2131689908;
    public static final int msgcenter_clear_icon = 2131689909;
    public static final int msgcenter_fj_ic_boy = 2131689910;
    public static final int msgcenter_fj_ic_girl = 2131689911;
    public static final int msgcenter_fj_tag_keliao = 2131689912;
    public static final int msgcenter_fj_tag_living = 2131689913;
    /**
     * The four gift buttons alternate between plain and selected (2131689914 to 2131689917), so
     * each selected image is its plain counterpart's id plus one.
     */
    public static final int msgcenter_gif_btn_giving = 2131689914;
    public static final int msgcenter_gif_btn_giving_selected = 2131689915;
    public static final int msgcenter_gif_btn_receiver = 2131689916;
    public static final int msgcenter_gif_btn_receiver_selected = 2131689917;
    public static final int msgcenter_gift_anim_icon = 2131689918;
    public static final int msgcenter_gift_recharge_icon = 2131689919;
    /**
     * The left, mid and right background pieces are consecutive (2131689920 to 2131689922). As in
     * the rest of the run, their numeric order follows the alphabetical order of the names, which
     * happens to match left to right here.
     */
    public static final int msgcenter_giftdetail_bg_left = 2131689920;
    public static final int msgcenter_giftdetail_bg_mid = 2131689921;
    public static final int msgcenter_giftdetail_bg_right = 2131689922;
    public static final int msgcenter_ic_boy = 2131689923;
    public static final int msgcenter_ic_chat_sending_flag = 2131689924;
    public static final int msgcenter_ic_gifttag_box = 2131689925;
    public static final int msgcenter_ic_girl = 2131689926;
    public static final int msgcenter_ic_hd_msg = 2131689927;
    public static final int msgcenter_ic_liveroom_coin = 2131689928;
    public static final int msgcenter_ic_micoin = 2131689929;
    public static final int msgcenter_ic_msg_header = 2131689930;
    public static final int msgcenter_ic_next_yellow = 2131689931;
    public static final int msgcenter_ic_online_service = 2131689932;
    public static final int msgcenter_ic_open_float_window_bg = 2131689933;
    public static final int msgcenter_ic_send_gift_corner = 2131689934;
    public static final int msgcenter_ic_system_msg = 2131689935;
    public static final int msgcenter_ic_vip = 2131689936;
    public static final int msgcenter_icon_chatmore = 2131689937;
    public static final int msgcenter_icon_close = 2131689938;
    public static final int msgcenter_icon_tj_close = 2131689939;
    public static final int msgcenter_img_destroy = 2131689940;
    public static final int msgcenter_join_live_newuser = 2131689941;
    public static final int msgcenter_news_empty = 2131689942;
    public static final int msgcenter_news_homepage = 2131689943;
    public static final int msgcenter_news_record = 2131689944;
    public static final int msgcenter_news_search = 2131689945;
    /**
     * The normal and pressed images are adjacent (2131689946 and 2131689947), so the pressed id is
     * the normal id plus one.
     */
    public static final int msgcenter_plus_audio_chat_normal = 2131689946;
    public static final int msgcenter_plus_audio_chat_pressed = 2131689947;
    public static final int msgcenter_ss_chat = 2131689948;
    public static final int msgcenter_ss_videocall = 2131689949;
    public static final int msgcenter_studio_top_bg = 2131689950;
    public static final int msgcenter_tc_coin = 2131689951;
    /**
     * The final run begins at 2131690034 (entry index 562), 83 above msgcenter_tc_coin, and goes
     * one apart through uikit_tc_ic_close_w at 2131690088, 55 fields.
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
     * The seven level bands are ordered by name as strings, not by level. "11_15" and "16_20" sort
     * before "1_5", and "6_10" comes last. So the band for levels 1 to 5 has id 2131690045,
     * between 16_20 (2131690044) and 21_25 (2131690046), and 6_10 is 2131690049. A band number
     * cannot be turned into an id by adding an offset to the first field, so a mapping from level
     * to field has to name each field.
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
     * The two check-box styles each take a select image followed by an unselect image, 2131690053
     * to 2131690056. Unselect is therefore select + 1 within each style, and style 02 starts 2
     * above style 01.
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
     * This group is sorted the same way as the anchor bands above: host_level_1_5 is 2131690068,
     * after 16_20 (2131690067) and before 21_25 (2131690069), while host_level_6_10 is 2131690072,
     * last of the seven. Each band's id here is exactly 23 above the anchor band of the same name,
     * for example 2131690068 - 2131690045 = 23.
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
     * Levels 1 to 4 are consecutive (2131690077 to 2131690080), so level n maps to
     * uikit_ic_mizu_level_1 + (n - 1) for n from 1 to 4. Level 5 would give 2131690081,
     * uikit_ic_sex_man, and level 0 would give 2131690076, uikit_ic_mizu_flag.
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

    /**
     * The class has only this constructor and it is private, so the fields can only be reached
     * statically. Reflection aside, no instance of the class can ever exist.
     */
    private R$mipmap() {
    }
}
