/*
 * Holds a flat table of int identifier constants, one public static final field per name, with no
 * methods and no instance state. Most fields get their value from an initializer on the
 * declaration, which makes each of them a compile-time constant. The rest are declared blank and
 * receive their values in the static initializer near the end of the class. Nothing here computes,
 * checks or cross-references the values; other code only reads the fields by name. The shown
 * values run from 2131361793 for BOTTOM up to 2131364375 for year_pv, and the class can be neither
 * instantiated from outside nor subclassed.
 */
package com.tordevik.discovermodule;

/**
 * Being final, the class cannot be extended, and its only constructor is private, so each field is
 * reached through the class name; for example, R$id.tv_title yields 2131364175.
 */
public final class R$id {
    /**
     * Field names are case-sensitive: BOTTOM here (2131361793) and bottom further down
     * (2131361935) are separate fields with separate values. Changing the case of a name in
     * calling code therefore picks a different id instead of failing to compile.
     */
    public static final int BOTTOM = 2131361793;

    /**
     * Because this field has a constant initializer, the compiler copies 2131361794 into any class
     * that reads it. If the number here changes, classes compiled against the old number keep
     * using it until they are recompiled. The blank fields assigned in the static block are read
     * at run time instead, so they do not have this effect.
     */
    public static final int Backward = 2131361794;

    public static final int BaseQuickAdapter_databinding_support = 2131361795;

    public static final int BaseQuickAdapter_dragging_support = 2131361796;

    public static final int BaseQuickAdapter_swiping_support = 2131361797;

    public static final int BaseQuickAdapter_viewholder_support = 2131361798;

    /**
     * CENTER (2131361799) differs from center (2131362000) in the same way that LEFT, RIGHT, TOP
     * and FILL differ from their lower-case twins. The capitalized group, BOTTOM through
     * Translate, holds the lowest values in the table, 2131361793 to 2131361820.
     */
    public static final int CENTER = 2131361799;

    /**
     * The values are not contiguous: CENTER is 2131361799 and EqualWidth is 2131361801. Adding one
     * to an id here does not reliably reach the next field, and some numbers in between have no
     * field at all.
     */
    public static final int EqualWidth = 2131361801;

    public static final int FILL = 2131361802;

    public static final int FillHeight = 2131361804;

    public static final int FillWidth = 2131361805;

    public static final int FixedBehind = 2131361806;

    public static final int FixedFront = 2131361807;

    public static final int Forward = 2131361808;

    public static final int LEFT = 2131361811;

    public static final int MatchLayout = 2131361813;

    public static final int RIGHT = 2131361814;

    public static final int STROKE = 2131361816;

    public static final int Scale = 2131361818;

    public static final int TOP = 2131361819;

    public static final int Translate = 2131361820;

    /**
     * action0 at 2131361858 follows Translate at 2131361820, a jump of 38. The sequence therefore
     * has wide holes as well as single skips, and walking upward from one id by increments passes
     * many numbers that no field here holds.
     */
    public static final int action0 = 2131361858;

    public static final int action_bar = 2131361859;

    public static final int action_bar_activity_content = 2131361860;

    public static final int action_bar_container = 2131361861;

    public static final int action_bar_root = 2131361863;

    public static final int action_bar_spinner = 2131361864;

    public static final int action_bar_subtitle = 2131361865;

    public static final int action_bar_title = 2131361866;

    public static final int action_container = 2131361867;

    public static final int action_context_bar = 2131361868;

    public static final int action_divider = 2131361869;

    public static final int action_image = 2131361870;

    public static final int action_menu_divider = 2131361871;

    public static final int action_menu_presenter = 2131361872;

    public static final int action_mode_bar = 2131361873;

    public static final int action_mode_bar_stub = 2131361874;

    public static final int action_mode_close_button = 2131361875;

    public static final int action_text = 2131361877;

    public static final int actions = 2131361879;

    public static final int activity_chooser_view_content = 2131361882;

    public static final int add = 2131361884;

    public static final int agile = 2131361888;

    public static final int alertTitle = 2131361890;

    public static final int alignBounds = 2131361891;

    public static final int alignMargins = 2131361892;

    public static final int async = 2131361903;

    public static final int auto = 2131361906;

    /**
     * This is the first blank final field. It has no initializer, so it is not a compile-time
     * constant, and it gets 2131361908 only when the static block runs. Code in other classes that
     * reads it performs a real field read at run time instead of using an inlined number.
     */
    public static final int avatar;

    /**
     * Like avatar, this field is assigned in the static block, not here. The static block lists
     * its assignments in a different order from these declarations. That is harmless, because each
     * blank field is written once and no assignment reads another field.
     */
    public static final int avchat_video_ing_follow_yes;

    public static final int bannerContainer = 2131361919;

    public static final int bannerDefaultImage = 2131361920;

    public static final int bannerTitle = 2131361921;

    public static final int bannerViewPager = 2131361922;

    public static final int barrier = 2131361926;

    public static final int blocking = 2131361934;

    public static final int bottom = 2131361935;

    public static final int bottom_right_delete_icon = 2131361939;

    public static final int bottom_to_top = 2131361940;

    public static final int btnCancel = 2131361947;

    public static final int btnSubmit = 2131361949;

    public static final int btn_bottom_cancel = 2131361952;

    public static final int btn_cancel = 2131361955;

    public static final int btn_check_version = 2131361956;

    public static final int btn_commit = 2131361959;

    public static final int btn_dialog_neg = 2131361960;

    public static final int btn_dialog_pos = 2131361961;

    public static final int busy = 2131361978;

    public static final int buttonPanel = 2131361982;

    public static final int camera = 2131361990;

    public static final int cancel_action = 2131361992;

    public static final int center = 2131362000;

    public static final int center_crop = 2131362007;

    public static final int center_inside = 2131362009;

    public static final int chains = 2131362011;

    public static final int chat_frame = 2131362012;

    public static final int check = 2131362013;

    public static final int checkbox = 2131362016;

    public static final int chronometer = 2131362017;

    public static final int circleIndicator = 2131362020;

    public static final int civ_anchor_portrait = 2131362021;

    public static final int civ_user_portrait = 2131362043;

    public static final int clamp = 2131362051;

    public static final int cloudVideoView = 2131362060;

    /**
     * content gets 2131362081 in the static block, while container, declared just after it, holds
     * 2131362080. Reading the declarations top to bottom therefore does not always give ascending
     * values.
     */
    public static final int content;

    public static final int container = 2131362080;

    public static final int contentPanel = 2131362082;

    public static final int content_container = 2131362083;

    public static final int coordinator = 2131362087;

    public static final int custom = 2131362092;

    public static final int customPanel = 2131362093;

    public static final int day = 2131362098;

    public static final int day_pv = 2131362099;

    public static final int decor_content_parent = 2131362100;

    public static final int default_activity_button = 2131362101;

    public static final int design_bottom_sheet = 2131362104;

    public static final int design_menu_item_action_area = 2131362105;

    public static final int design_menu_item_action_area_stub = 2131362106;

    public static final int design_menu_item_text = 2131362107;

    public static final int design_navigation_view = 2131362108;

    /**
     * As with every blank field, the value of dialog_view (2131362110) is not visible here.
     * Someone looking up this id has to search the static block rather than this declaration.
     */
    public static final int dialog_view;

    public static final int dimensions = 2131362111;

    public static final int direct = 2131362112;

    /**
     * dt_green_point (2131362124) and dt_red_point (2131362126) differ by two, and no field in
     * this class holds the number between them.
     */
    public static final int dt_green_point;

    public static final int dt_red_point;

    public static final int dynamic_content;

    public static final int edit_query = 2131362153;

    public static final int end = 2131362170;

    public static final int end_padder = 2131362172;

    public static final int et_input_message = 2131362180;

    public static final int expand_activities_button = 2131362187;

    public static final int expanded_menu = 2131362188;

    public static final int fill = 2131362193;

    public static final int filled = 2131362196;

    public static final int first_image = 2131362197;

    public static final int fit_center = 2131362202;

    public static final int fit_end = 2131362203;

    public static final int fit_start = 2131362204;

    public static final int fit_xy = 2131362205;

    /**
     * fiv is assigned 2131362206, which sits between fit_xy (2131362205) and fixed (2131362207).
     * These three ids are therefore consecutive, even though the middle one gets its value in the
     * static block.
     */
    public static final int fiv;

    public static final int fixed = 2131362207;

    public static final int fl_bottom_view = 2131362212;

    public static final int fl_content;

    public static final int fl_dialog_custom = 2131362215;

    public static final int fl_header_view = 2131362223;

    public static final int fl_left_bg = 2131362226;

    public static final int fl_live_layout;

    public static final int fl_top_dialog_custom = 2131362244;

    public static final int fl_webview_container = 2131362250;

    public static final int folder_list = 2131362254;

    public static final int follow_bt;

    public static final int forever = 2131362257;

    public static final int ghost_view = 2131362265;

    public static final int glide_custom_view_target_tag = 2131362273;

    public static final int godness_name;

    public static final int gone = 2131362278;

    public static final int group_divider = 2131362280;

    public static final int head_left_icon;

    public static final int home = 2131362298;

    public static final int horizontal = 2131362300;

    public static final int hour = 2131362301;

    public static final int hour_pv = 2131362302;

    public static final int hour_text = 2131362303;

    public static final int icon = 2131362307;

    public static final int icon_group = 2131362308;

    public static final int id_ll_ok = 2131362310;

    public static final int id_ll_root = 2131362311;

    public static final int id_titleBar = 2131362314;

    public static final int ig_dynamic_avatar;

    public static final int im_mizu_dialog_button = 2131362343;

    public static final int im_mizu_dialog_close = 2131362344;

    public static final int im_mizu_dialog_content = 2131362345;

    public static final int im_mizu_dialog_flag = 2131362346;

    public static final int im_mizu_dialog_title = 2131362347;

    public static final int im_mzcztc;

    public static final int image = 2131362371;

    public static final int image1;

    public static final int imageViewer;

    public static final int image_num = 2131362382;

    /**
     * img receives 2131362388, which is larger than image_view_crop (2131362384), declared right
     * after it. Position in the list is therefore no guide to the relative size of the values.
     */
    public static final int img;

    public static final int image_view_crop = 2131362384;

    public static final int image_view_state_aspect_ratio = 2131362385;

    public static final int image_view_state_rotate = 2131362386;

    public static final int image_view_state_scale = 2131362387;

    public static final int indicatorInside = 2131362397;

    public static final int indicator_gallery = 2131362398;

    public static final int info = 2131362399;

    public static final int invisible = 2131362414;

    public static final int italic = 2131362415;

    public static final int item_touch_helper_previous_elevation = 2131362427;

    public static final int itv_live;

    public static final int iv_anchor_logo = 2131362439;

    public static final int iv_arrow = 2131362441;

    public static final int iv_auto_grid_item_simple_pic = 2131362442;

    public static final int iv_bg = 2131362451;

    public static final int iv_bind = 2131362455;

    public static final int iv_bottom_close = 2131362458;

    public static final int iv_btn_pop;

    public static final int iv_close;

    public static final int iv_comment;

    public static final int iv_cancel = 2131362469;

    public static final int iv_data_empty = 2131362488;

    public static final int iv_data_fail = 2131362489;

    public static final int iv_del = 2131362491;

    public static final int iv_delete = 2131362492;

    public static final int iv_dot = 2131362493;

    public static final int iv_floating_window;

    public static final int iv_follow = 2131362506;

    public static final int iv_gallery_action = 2131362514;

    public static final int iv_icon = 2131362549;

    public static final int iv_img = 2131362555;

    public static final int iv_like;

    public static final int iv_live_status;

    public static final int iv_loading = 2131362575;

    public static final int iv_ok;

    public static final int iv_photo = 2131362607;

    public static final int iv_picture = 2131362608;

    public static final int iv_play = 2131362617;

    public static final int iv_publish;

    public static final int iv_rt_close = 2131362640;

    public static final int iv_say_hi;

    public static final int iv_seek_direction = 2131362649;

    public static final int iv_state;

    public static final int iv_star = 2131362663;

    public static final int iv_status = 2131362667;

    public static final int iv_sync;

    public static final int iv_tab = 2131362680;

    public static final int iv_top_title = 2131362691;

    public static final int iv_topbar_back = 2131362692;

    public static final int iv_topbar_right = 2131362693;

    public static final int iv_user_logo = 2131362700;

    public static final int iv_vip = 2131362706;

    public static final int iv_vs = 2131362709;

    public static final int labeled = 2131362716;

    public static final int largeLabel = 2131362717;

    public static final int layout_aspect_ratio = 2131362720;

    public static final int layout_nine_grid;

    public static final int layout_rotate_wheel = 2131362722;

    public static final int layout_scale_wheel = 2131362723;

    public static final int left = 2131362727;

    public static final int left_back = 2131362734;

    public static final int left_to_right = 2131362735;

    public static final int line1 = 2131362738;

    public static final int line3 = 2131362739;

    public static final int listMode = 2131362742;

    public static final int list_item = 2131362743;

    public static final int live = 2131362746;

    public static final int ll_anchor = 2131362749;

    public static final int ll_bot = 2131362754;

    public static final int ll_check = 2131362775;

    public static final int ll_content = 2131362786;

    public static final int ll_data_empty = 2131362789;

    public static final int ll_data_fail = 2131362790;

    public static final int ll_data_loading = 2131362791;

    public static final int ll_del;

    public static final int ll_delete;

    public static final int ll_des = 2131362795;

    public static final int ll_dialog_content = 2131362796;

    public static final int ll_dialog_picker_container = 2131362797;

    public static final int ll_gallery_action = 2131362809;

    public static final int ll_group = 2131362819;

    public static final int ll_img_issue;

    public static final int ll_like;

    public static final int ll_root = 2131362891;

    public static final int ll_tab = 2131362908;

    public static final int ll_talk;

    public static final int ll_top = 2131362917;

    public static final int ll_topbar_rightcontianer = 2131362920;

    public static final int ll_user = 2131362928;

    public static final int ll_video_issue;

    public static final int load_more_load_end_view = 2131362937;

    public static final int load_more_load_fail_view = 2131362938;

    public static final int load_more_loading_view = 2131362939;

    public static final int loading = 2131362940;

    public static final int loading_init;

    public static final int loading_progress = 2131362943;

    public static final int loading_text = 2131362944;

    public static final int loading_view = 2131362945;

    public static final int longImg = 2131362947;

    public static final int lv_webview = 2131362949;

    public static final int masked = 2131362952;

    public static final int matrix = 2131362953;

    public static final int media_actions = 2131362954;

    public static final int menu_crop = 2131362961;

    public static final int menu_loader = 2131362963;

    public static final int message = 2131362965;

    /**
     * min at 2131363020 follows message at 2131362965, a gap of 55. Like the gap after Translate,
     * it shows that the range of values is much wider than the set of names.
     */
    public static final int min = 2131363020;

    public static final int mini = 2131363021;

    public static final int minute_pv = 2131363022;

    public static final int minute_text = 2131363023;

    public static final int mirror = 2131363024;

    public static final int month = 2131363028;

    public static final int month_pv = 2131363029;

    public static final int mtrl_child_content_container = 2131363042;

    public static final int mtrl_internal_children_alpha_tag = 2131363043;

    public static final int multiply = 2131363044;

    public static final int musicSeekBar = 2131363045;

    public static final int my_img_a;

    /**
     * name and title are blank finals, so they are not constant expressions. A switch statement
     * cannot use R$id.name as a case label, while it can use a field with an initializer such as
     * tv_name (2131364020); changing a field from one kind to the other can break such code.
     */
    public static final int name;

    public static final int navigation_header_container = 2131363055;

    public static final int nine = 2131363065;

    public static final int none = 2131363067;

    public static final int normal = 2131363068;

    public static final int notification_background = 2131363069;

    public static final int notification_main_column = 2131363070;

    public static final int notification_main_column_container = 2131363071;

    public static final int numIndicator = 2131363072;

    public static final int numIndicatorInside = 2131363073;

    public static final int offline = 2131363083;

    public static final int one_image;

    public static final int one_image_card;

    public static final int online = 2131363088;

    public static final int options1 = 2131363089;

    public static final int options2 = 2131363090;

    public static final int options3 = 2131363091;

    public static final int optionspicker = 2131363092;

    public static final int outline = 2131363094;

    public static final int outmost_container = 2131363095;

    public static final int packed = 2131363096;

    public static final int parallax = 2131363098;

    public static final int parent = 2131363099;

    public static final int parentPanel = 2131363100;

    public static final int parent_matrix = 2131363101;

    public static final int pb_webview = 2131363107;

    public static final int percent = 2131363108;

    public static final int picker_dialog = 2131363116;

    public static final int picture_id_preview = 2131363136;

    public static final int picture_left_back = 2131363137;

    public static final int picture_recycler = 2131363138;

    public static final int picture_right = 2131363139;

    public static final int picture_title = 2131363140;

    public static final int picture_tv_cancel = 2131363141;

    public static final int picture_tv_img_num = 2131363142;

    public static final int picture_tv_ok = 2131363143;

    public static final int picture_tv_photo = 2131363144;

    public static final int picture_tv_video = 2131363145;

    public static final int pin = 2131363146;

    public static final int player_duration = 2131363150;

    public static final int player_lock_screen = 2131363151;

    public static final int player_pause = 2131363152;

    public static final int player_progress = 2131363153;

    public static final int player_seek_bar = 2131363154;

    public static final int position_time;

    public static final int position_view = 2131363160;

    public static final int preview_image = 2131363161;

    public static final int preview_pager = 2131363162;

    public static final int price_text;

    public static final int progress_circular = 2131363175;

    public static final int progress_horizontal = 2131363176;

    public static final int pv_dialog_city = 2131363191;

    public static final int pv_dialog_day = 2131363192;

    public static final int pv_dialog_district = 2131363193;

    public static final int pv_dialog_hour = 2131363194;

    public static final int pv_dialog_minute = 2131363195;

    public static final int pv_dialog_month = 2131363196;

    public static final int pv_dialog_province = 2131363197;

    public static final int pv_dialog_year = 2131363198;

    public static final int radio = 2131363203;

    public static final int rcv_comments = 2131363209;

    public static final int recharge_recycle;

    public static final int recyclerView;

    public static final int refresh_view;

    public static final int repeat = 2131363247;

    public static final int right = 2131363257;

    public static final int right_icon = 2131363264;

    public static final int right_side = 2131363265;

    public static final int right_to_left = 2131363267;

    public static final int rim_user_portrait;

    public static final int rl_avatar = 2131363282;

    public static final int rl_bottom = 2131363287;

    public static final int rl_comment = 2131363298;

    public static final int rl_empty_comment = 2131363309;

    public static final int rl_first_image = 2131363312;

    public static final int rl_group = 2131363323;

    public static final int rl_inputdlg_view = 2131363330;

    public static final int rl_level;

    public static final int rl_picture_title = 2131363372;

    public static final int rl_title = 2131363414;

    public static final int rl_topbar_content = 2131363419;

    public static final int rl_total = 2131363420;

    public static final int root_view = 2131363435;

    public static final int rotate_scroll_wheel = 2131363436;

    public static final int rv_dialog_list = 2131363446;

    public static final int rv_topbar = 2131363486;

    public static final int rv_video_list;

    public static final int save_image_matrix = 2131363492;

    public static final int save_non_transition_alpha = 2131363493;

    public static final int save_scale_type = 2131363494;

    public static final int scale_scroll_wheel = 2131363496;

    public static final int screen = 2131363498;

    public static final int scrollIndicatorDown = 2131363500;

    public static final int scrollIndicatorUp = 2131363501;

    public static final int scrollView = 2131363502;

    public static final int scrollable = 2131363505;

    public static final int search_badge = 2131363506;

    public static final int search_bar = 2131363507;

    public static final int search_button = 2131363508;

    public static final int search_close_btn = 2131363509;

    public static final int search_edit_frame = 2131363510;

    public static final int search_go_btn = 2131363511;

    public static final int search_mag_icon = 2131363513;

    public static final int search_plate = 2131363514;

    public static final int search_src_text = 2131363515;

    public static final int search_voice_btn = 2131363516;

    public static final int second = 2131363517;

    public static final int select_bar_layout = 2131363518;

    public static final int select_dialog_listview = 2131363519;

    public static final int selected = 2131363520;

    public static final int self_dec;

    public static final int setting_back;

    public static final int shortcut = 2131363540;

    public static final int show_image;

    public static final int simple = 2131363554;

    public static final int smallLabel = 2131363559;

    public static final int small_item = 2131363560;

    public static final int small_videoitem_lock;

    public static final int snackbar_action = 2131363563;

    public static final int snackbar_text = 2131363564;

    public static final int spacer = 2131363568;

    public static final int split_action_bar = 2131363569;

    public static final int spread = 2131363570;

    public static final int spread_inside = 2131363571;

    public static final int src_atop = 2131363572;

    public static final int src_in = 2131363573;

    public static final int src_over = 2131363574;

    public static final int standard = 2131363579;

    /**
     * start gets 2131363580 and state gets 2131363583, while state_aspect_ratio, state_rotate and
     * state_scale hold the next three numbers, 2131363584 to 2131363586. Blank fields and
     * initialized fields share one run of values.
     */
    public static final int start;

    public static final int state;

    public static final int state_aspect_ratio = 2131363584;

    public static final int state_rotate = 2131363585;

    public static final int state_scale = 2131363586;

    public static final int status_bar_latest_event_content = 2131363587;

    public static final int status_bar_view = 2131363588;

    public static final int stretch = 2131363592;

    public static final int submenuarrow = 2131363594;

    public static final int submit_area = 2131363596;

    public static final int svga_image;

    public static final int system_ui_image = 2131363616;

    public static final int system_ui_seek_bar = 2131363617;

    public static final int system_ui_title = 2131363618;

    public static final int tabMode = 2131363619;

    public static final int tab_view;

    public static final int tag_transition_group = 2131363632;

    public static final int tag_unhandled_key_event_manager = 2131363633;

    public static final int tag_unhandled_key_listeners = 2131363634;

    public static final int talk;

    public static final int text = 2131363672;

    public static final int text2 = 2131363673;

    public static final int textSpacerNoButtons = 2131363676;

    public static final int textSpacerNoTitle = 2131363677;

    public static final int text_input_password_toggle = 2131363685;

    public static final int text_state;

    public static final int text_view_rotate = 2131363689;

    public static final int text_view_scale = 2131363690;

    public static final int textinput_counter = 2131363691;

    public static final int textinput_error = 2131363692;

    public static final int textinput_helper_text = 2131363693;

    public static final int time = 2131363697;

    public static final int timepicker = 2131363700;

    public static final int tipTextView;

    public static final int title;

    public static final int titleDividerNoCustom = 2131363713;

    public static final int titleView = 2131363714;

    public static final int title_back = 2131363715;

    public static final int title_template = 2131363718;

    public static final int title_text = 2131363719;

    public static final int toolbar = 2131363723;

    public static final int toolbar_title = 2131363724;

    public static final int tools_fast_click = 2131363725;

    public static final int top = 2131363726;

    public static final int topPanel = 2131363728;

    public static final int top_bar_view = 2131363730;

    public static final int top_to_bottom = 2131363734;

    public static final int touch_outside = 2131363737;

    public static final int transition_current_scene = 2131363739;

    public static final int transition_layout_save = 2131363740;

    public static final int transition_position = 2131363741;

    public static final int transition_scene_layoutid_cache = 2131363742;

    public static final int transition_transform = 2131363743;

    public static final int tvTitle = 2131363747;

    public static final int tv_PlayPause = 2131363748;

    public static final int tv_Quit = 2131363749;

    public static final int tv_Stop = 2131363750;

    public static final int tv_anchor_name = 2131363761;

    public static final int tv_cancel = 2131363791;

    public static final int tv_close = 2131363802;

    public static final int tv_comment = 2131363815;

    public static final int tv_comment_num;

    public static final int tv_content = 2131363822;

    public static final int tv_data_empty = 2131363834;

    public static final int tv_data_fail = 2131363835;

    public static final int tv_data_fail_retry = 2131363836;

    public static final int tv_dialog_cancel = 2131363847;

    public static final int tv_dialog_confirm = 2131363848;

    public static final int tv_dialog_subtitle = 2131363854;

    public static final int tv_dialog_title = 2131363855;

    public static final int tv_duration;

    public static final int tv_dynamic_name;

    public static final int tv_empty = 2131363868;

    public static final int tv_folder_name = 2131363886;

    public static final int tv_follow_num;

    public static final int tv_gallery_action = 2131363899;

    public static final int tv_img_issue = 2131363933;

    public static final int tv_img_num = 2131363934;

    public static final int tv_info = 2131363937;

    public static final int tv_isGif = 2131363941;

    public static final int tv_item_name = 2131363942;

    public static final int tv_left = 2131363962;

    public static final int tv_leftText = 2131363963;

    /**
     * Blank and initialized fields are interleaved in name order. tv_level sits between
     * tv_leftText and tv_like_num, and only the missing initializer shows that its value
     * (2131363965) is set in the static block.
     */
    public static final int tv_level;

    public static final int tv_like_num;

    public static final int tv_loadingMsg = 2131363983;

    public static final int tv_long_chart = 2131363984;

    public static final int tv_msg = 2131364014;

    public static final int tv_musicStatus = 2131364016;

    public static final int tv_musicTime = 2131364017;

    public static final int tv_musicTotal = 2131364018;

    public static final int tv_name = 2131364020;

    public static final int tv_nickname;

    public static final int tv_notfound = 2131364030;

    /**
     * tv_num (2131364032) and tv_num_view (2131364033) are consecutive, but they are different
     * fields. A lookup by prefix or by adding one would reach the wrong one.
     */
    public static final int tv_num;

    public static final int tv_num_view = 2131364033;

    public static final int tv_ok = 2131364036;

    public static final int tv_open = 2131364039;

    public static final int tv_open_mizuvip;

    public static final int tv_prompt = 2131364081;

    public static final int tv_right = 2131364114;

    public static final int tv_rightText = 2131364115;

    public static final int tv_seek_current_progress = 2131364127;

    public static final int tv_seek_duration = 2131364128;

    public static final int tv_sign = 2131364136;

    public static final int tv_status = 2131364143;

    public static final int tv_tab = 2131364153;

    public static final int tv_text = 2131364162;

    public static final int tv_time = 2131364166;

    public static final int tv_tips = 2131364173;

    public static final int tv_title = 2131364175;

    public static final int tv_title_camera = 2131364176;

    public static final int tv_topbar_left = 2131364178;

    public static final int tv_topbar_right = 2131364179;

    public static final int tv_topbar_title = 2131364180;

    public static final int tv_user_name = 2131364198;

    public static final int tv_video_issue = 2131364213;

    public static final int tx_content;

    public static final int tx_delete_dynamic;

    public static final int txt_dialog_msg = 2131364245;

    public static final int ucrop = 2131364253;

    public static final int ucrop_frame = 2131364254;

    public static final int ucrop_mulit_photobox = 2131364255;

    public static final int ucrop_photobox = 2131364256;

    public static final int uniform = 2131364257;

    public static final int unlabeled = 2131364259;

    public static final int up = 2131364262;

    public static final int v_null = 2131364279;

    public static final int vertical = 2131364286;

    public static final int verticalCommentLayout = 2131364287;

    public static final int video_back = 2131364293;

    public static final int video_bg_img;

    public static final int video_controller = 2131364296;

    public static final int video_controller_bottom = 2131364297;

    public static final int video_controller_error = 2131364298;

    public static final int video_controller_title = 2131364299;

    public static final int video_error_info = 2131364300;

    public static final int video_error_retry = 2131364301;

    public static final int video_full_screen = 2131364302;

    public static final int video_loading = 2131364303;

    public static final int video_progress_overlay = 2131364305;

    public static final int video_system_overlay = 2131364306;

    public static final int video_title;

    public static final int video_view = 2131364309;

    public static final int video_view_parent;

    public static final int view_divider = 2131364316;

    public static final int view_dot = 2131364317;

    public static final int view_offset_helper = 2131364326;

    public static final int view_overlay = 2131364327;

    /**
     * view_pager is set to 2131364328, just above view_overlay (2131364327) and below
     * view_statusbar_placeholder (2131364334), which leaves a gap of six with no field after it.
     */
    public static final int view_pager;

    public static final int view_statusbar_placeholder = 2131364334;

    public static final int view_topbar_divider = 2131364335;

    public static final int visible = 2131364338;

    public static final int vp_image_gallery = 2131364343;

    public static final int webView = 2131364347;

    public static final int wrap = 2131364357;

    public static final int wrap_content = 2131364358;

    public static final int wrapper_controls = 2131364359;

    public static final int wrapper_reset_rotate = 2131364360;

    public static final int wrapper_rotate_by_angle = 2131364361;

    public static final int wrapper_states = 2131364362;

    public static final int xbanner_pointId = 2131364366;

    /**
     * year (2131364374) and year_pv (2131364375) hold the two largest values. The largest is below
     * Integer.MAX_VALUE (2147483647) by 16119272, so every value fits in an int as a positive
     * number, and none of them is 0.
     */
    public static final int year = 2131364374;

    public static final int year_pv = 2131364375;

    static {
        // This static initializer runs once, when the class is initialized, and gives each blank
        // final field its single value. The compiler requires every blank static final to be
        // definitely assigned here exactly once. Dropping a line, or assigning the same field
        // twice, therefore fails compilation.
        fiv = 2131362206;

        // The statements run top to bottom, but their order has no effect on the results. No
        // statement reads another field, so reordering these lines leaves every value the same.
        dt_green_point = 2131362124;

        show_image = 2131363544;

        avchat_video_ing_follow_yes = 2131361911;

        rv_video_list = 2131363489;

        talk = 2131363635;

        iv_publish = 2131362624;

        loading_init = 2131362941;

        // The first read of R$id.avatar from another class triggers class initialization if it has
        // not happened yet. That read then sees 2131361908 from this line and not the default 0.
        avatar = 2131361908;

        dt_red_point = 2131362126;

        // content (2131362081) is one above container (2131362080), which has an initializer. Code
        // that compares ids must name the exact field it means, because neighbouring names can
        // hold neighbouring numbers.
        content = 2131362081;

        my_img_a = 2131363047;

        svga_image = 2131363603;

        small_videoitem_lock = 2131363561;

        iv_comment = 2131362478;

        ll_talk = 2131362911;

        tv_comment_num = 2131363817;

        refresh_view = 2131363244;

        tv_duration = 2131363865;

        iv_close = 2131362471;

        image1 = 2131362372;

        tx_delete_dynamic = 2131364237;

        tv_dynamic_name = 2131363866;

        ig_dynamic_avatar = 2131362321;

        dialog_view = 2131362110;

        dynamic_content = 2131362128;

        view_pager = 2131364328;

        self_dec = 2131363522;

        ll_del = 2131362793;

        layout_nine_grid = 2131362721;

        ll_delete = 2131362794;

        // start lands at 2131363580, one above standard (2131363579), which is a constant field
        // declared just before it. The blank fields are not kept in a separate numeric range.
        start = 2131363580;

        tv_num = 2131364032;

        ll_img_issue = 2131362833;

        one_image = 2131363086;

        rim_user_portrait = 2131363269;

        head_left_icon = 2131362290;

        rl_level = 2131363337;

        state = 2131363583;

        position_time = 2131363159;

        imageViewer = 2131362381;

        im_mzcztc = 2131362351;

        text_state = 2131363688;

        ll_like = 2131362843;

        tv_like_num = 2131363970;

        tv_open_mizuvip = 2131364040;

        iv_like = 2131362564;

        iv_say_hi = 2131362644;

        one_image_card = 2131363087;

        tv_follow_num = 2131363888;

        price_text = 2131363165;

        video_bg_img = 2131364295;

        godness_name = 2131362275;

        iv_sync = 2131362679;

        tv_level = 2131363965;

        video_title = 2131364308;

        fl_live_layout = 2131362228;

        tab_view = 2131363623;

        follow_bt = 2131362256;

        tv_nickname = 2131364027;

        ll_video_issue = 2131362932;

        itv_live = 2131362429;

        recharge_recycle = 2131363232;

        fl_content = 2131362213;

        recyclerView = 2131363239;

        // name is given 2131363051 here. Because it is not a constant expression, a class that
        // reads it picks up a changed value here without being recompiled, unlike readers of
        // constant fields.
        name = 2131363051;

        img = 2131362388;

        iv_btn_pop = 2131362464;

        iv_floating_window = 2131362505;

        iv_live_status = 2131362573;

        iv_ok = 2131362598;

        iv_state = 2131362664;

        setting_back = 2131363530;

        tipTextView = 2131363705;

        // title gets 2131363712, one below titleDividerNoCustom (2131363713), which has an
        // initializer. This is another case where the two kinds of field sit side by side on one
        // number line.
        title = 2131363712;

        tx_content = 2131364236;

        // This is the last assignment. Any blank field added to the declarations above needs its
        // own line in this block; otherwise compilation fails, because a blank final static field
        // must be assigned by the end of the static initializers.
        video_view_parent = 2131364310;
    }

    /**
     * No code here calls this empty private constructor. Declaring it replaces the public default
     * constructor the compiler would otherwise add, so no other class can create an instance.
     */
    private R$id() {}
}
