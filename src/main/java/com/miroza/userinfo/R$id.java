/*
 * Declares a holder of named int constants, one public static final int per name, with no methods,
 * no mutable state and no order of calls to respect. Each initializer is a literal, so every field
 * is a compile-time constant that javac copies into each class reading it; a class compiled
 * against an older value keeps that old number until it is recompiled too. The values climb with
 * declaration order almost throughout, from 2131361793 at the first field to 2131364377 at the
 * last. Several names differ only by letter case, an underscore or a trailing digit and still
 * carry different numbers, so the exact spelling chosen decides which value a caller gets.
 */
package com.miroza.userinfo;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; callers read members statically, for example R$id.BOTTOM evaluates to
 * 2131361793. The dollar sign is an ordinary Java identifier character, so R$id is the type's full
 * simple name in source.
 */
public final class R$id {
  /**
   * Java identifiers are case-sensitive, so this field and the lowercase bottom further down are
   * separate constants: BOTTOM is 2131361793 while bottom is 2131361935, a difference of 142.
   * Referring to one when the other was meant compiles without complaint and simply yields the
   * other number.
   */
  public static final int BOTTOM = 2131361793;

  /**
   * Backward holds 2131361794 and its counterpart Forward holds 2131361808; the two are separate
   * constants and can be told apart with a plain int comparison.
   */
  public static final int Backward = 2131361794;

  /**
   * The four BaseQuickAdapter_ fields run consecutively from 2131361795 to 2131361798, one apart
   * each, so no two of them share a value and all four can sit side by side as case labels in one
   * switch.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * CENTER (2131361799) is distinct from the lowercase center (2131362000) and from center_crop
   * and center_inside, so code comparing against one of them will not match the others.
   */
  public static final int CENTER = 2131361799;

  public static final int EqualWidth = 2131361801;

  /**
   * FILL is 2131361802, the lowercase fill is 2131362193 and filled is 2131362196; all three are
   * separate constants despite the near-identical names.
   */
  public static final int FILL = 2131361802;

  public static final int FillHeight = 2131361804;

  public static final int FillWidth = 2131361805;

  public static final int FixedBehind = 2131361806;

  public static final int FixedFront = 2131361807;

  public static final int Forward = 2131361808;

  /**
   * LEFT is 2131361811 and the lowercase left is 2131362727; they never compare equal.
   */
  public static final int LEFT = 2131361811;

  public static final int MatchLayout = 2131361813;

  /**
   * RIGHT is 2131361814 and the lowercase right is 2131363257; the case of the name alone selects
   * which number is used.
   */
  public static final int RIGHT = 2131361814;

  public static final int STROKE = 2131361816;

  public static final int Scale = 2131361818;

  /**
   * TOP is 2131361819 and the lowercase top is 2131363726, so the two cannot be swapped for each
   * other in a comparison or a case label.
   */
  public static final int TOP = 2131361819;

  public static final int Translate = 2131361820;

  /**
   * account, account_log and account_unit are consecutive values, 2131361854 through 2131361856.
   */
  public static final int account = 2131361854;

  public static final int account_log = 2131361855;

  public static final int account_unit = 2131361856;

  public static final int action = 2131361857;

  /**
   * action0 (2131361858) follows action (2131361857) by one; the trailing digit makes it a
   * separate constant, not an alias.
   */
  public static final int action0 = 2131361858;

  public static final int action_bar = 2131361859;

  public static final int action_bar_activity_content = 2131361860;

  public static final int action_bar_container = 2131361861;

  public static final int action_bar_right_clickable_textview = 2131361862;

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

  public static final int action_search = 2131361876;

  public static final int action_text = 2131361877;

  public static final int actionbar_menu = 2131361878;

  public static final int actions = 2131361879;

  public static final int actionsLayout = 2131361880;

  public static final int actions_page_indicator = 2131361881;

  public static final int activity_chooser_view_content = 2131361882;

  public static final int add = 2131361884;

  public static final int add_btn = 2131361885;

  public static final int age = 2131361886;

  public static final int age_text = 2131361887;

  public static final int agile = 2131361888;

  public static final int alertTitle = 2131361890;

  public static final int alignBounds = 2131361891;

  public static final int alignMargins = 2131361892;

  public static final int allsize_textview = 2131361894;

  public static final int announce_content = 2131361896;

  public static final int announce_create_time = 2131361897;

  public static final int announce_title = 2131361898;

  public static final int app_bar = 2131361899;

  public static final int app_bar_layout = 2131361900;

  public static final int application = 2131361901;

  public static final int appsize_textview = 2131361902;

  public static final int async = 2131361903;

  public static final int audioRecord = 2131361904;

  public static final int audioTextSwitchLayout = 2131361905;

  public static final int auto = 2131361906;

  /**
   * Being a compile-time constant, this value can appear directly as a case label in a switch over
   * an int, and any switch that lists two fields holding the same number would fail to compile.
   */
  public static final int avatar = 2131361908;

  public static final int back = 2131361912;

  public static final int back_btn = 2131361913;

  public static final int background = 2131361915;

  public static final int balance = 2131361916;

  /**
   * balance2 is 2131361917, one above balance at 2131361916; the suffix marks a separate constant.
   */
  public static final int balance2 = 2131361917;

  public static final int banner = 2131361918;

  public static final int bannerContainer = 2131361919;

  public static final int bannerDefaultImage = 2131361920;

  public static final int bannerTitle = 2131361921;

  public static final int bannerViewPager = 2131361922;

  public static final int barrier = 2131361926;

  public static final int be_knight = 2131361927;

  public static final int be_vip = 2131361928;

  public static final int bg = 2131361931;

  public static final int bind_button = 2131361932;

  public static final int blacklist_ll = 2131361933;

  public static final int blocking = 2131361934;

  public static final int bottom = 2131361935;

  /**
   * bottomLine (2131361936), bottom_line (2131361937) and bottom_line2 (2131361938) are three
   * separate constants that differ only in separator and suffix, so the exact spelling decides
   * which one a caller gets.
   */
  public static final int bottomLine = 2131361936;

  public static final int bottom_line = 2131361937;

  public static final int bottom_line2 = 2131361938;

  public static final int bottom_right_delete_icon = 2131361939;

  public static final int bottom_to_top = 2131361940;

  public static final int bt_container = 2131361942;

  public static final int bt_update_submit = 2131361945;

  public static final int btnAlSelected = 2131361946;

  public static final int btnCancel = 2131361947;

  public static final int btnSelect = 2131361948;

  public static final int btnSubmit = 2131361949;

  public static final int btn_bottom_cancel = 2131361952;

  public static final int btn_cancel = 2131361955;

  public static final int btn_check_version = 2131361956;

  public static final int btn_close = 2131361957;

  public static final int btn_commit = 2131361959;

  public static final int btn_dialog_neg = 2131361960;

  public static final int btn_dialog_pos = 2131361961;

  public static final int btn_follow = 2131361962;

  public static final int btn_goon = 2131361964;

  public static final int btn_status = 2131361972;

  public static final int btn_submit = 2131361973;

  public static final int btn_update_password = 2131361976;

  public static final int busy = 2131361978;

  public static final int buttonAudioMessage = 2131361980;

  public static final int buttonMoreFuntionInText = 2131361981;

  public static final int buttonPanel = 2131361982;

  public static final int buttonSend = 2131361983;

  public static final int buttonSendMessage = 2131361984;

  public static final int buttonTextMessage = 2131361985;

  public static final int button_cancel = 2131361986;

  public static final int button_confirm = 2131361987;

  public static final int call_ime = 2131361989;

  public static final int camera = 2131361990;

  public static final int cancel = 2131361991;

  public static final int cancel_action = 2131361992;

  public static final int cancel_bg = 2131361993;

  public static final int cancel_btn = 2131361994;

  public static final int cancel_imageview = 2131361995;

  public static final int card = 2131361996;

  /**
   * center is 2131362000, center_crop 2131362007 and center_inside 2131362009; the shared prefix
   * does not link their values in any way the code relies on.
   */
  public static final int center = 2131362000;

  public static final int center_crop = 2131362007;

  public static final int center_inside = 2131362009;

  public static final int chains = 2131362011;

  public static final int chat_frame = 2131362012;

  public static final int check = 2131362013;

  public static final int check_new_password = 2131362014;

  public static final int check_version = 2131362015;

  public static final int checkbox = 2131362016;

  public static final int chronometer = 2131362017;

  public static final int circleIndicator = 2131362020;

  public static final int civ_anchor_portrait = 2131362021;

  public static final int civ_head = 2131362024;

  public static final int civ_user_portrait = 2131362043;

  public static final int cl_now_number_bg = 2131362048;

  public static final int clamp = 2131362051;

  public static final int clear_btn = 2131362052;

  public static final int clear_name = 2131362054;

  public static final int close_img = 2131362058;

  public static final int cloudVideoView = 2131362060;

  public static final int collapsingToolbar = 2131362063;

  public static final int contactCountText = 2131362065;

  public static final int contact_layout = 2131362066;

  public static final int contact_list_view = 2131362067;

  public static final int contact_loading_frame = 2131362068;

  public static final int contact_select_area = 2131362069;

  public static final int contact_select_area_grid = 2131362070;

  public static final int contact_select_area_head = 2131362071;

  public static final int contact_select_area_image = 2131362072;

  public static final int contact_select_back = 2131362073;

  public static final int contactsLayout = 2131362074;

  public static final int contacts_item_desc = 2131362075;

  public static final int contacts_item_head = 2131362076;

  public static final int contacts_item_name = 2131362077;

  public static final int contacts_item_name_layout = 2131362078;

  public static final int contacts_item_time = 2131362079;

  public static final int container = 2131362080;

  public static final int content = 2131362081;

  public static final int contentPanel = 2131362082;

  public static final int content_container = 2131362083;

  public static final int content_layout = 2131362084;

  public static final int content_textview = 2131362085;

  public static final int control_download_btn = 2131362086;

  public static final int coordinator = 2131362087;

  public static final int copy_button = 2131362088;

  public static final int copyright_info = 2131362089;

  public static final int crash_display = 2131362090;

  public static final int cropable_image_view = 2131362091;

  public static final int custom = 2131362092;

  public static final int customPanel = 2131362093;

  public static final int custom_dialog_text_view = 2131362094;

  public static final int custom_loading = 2131362095;

  public static final int data_list = 2131362096;

  public static final int date_tip = 2131362097;

  public static final int day = 2131362098;

  public static final int day_pv = 2131362099;

  public static final int decor_content_parent = 2131362100;

  public static final int default_activity_button = 2131362101;

  public static final int delete_btn = 2131362102;

  public static final int desc = 2131362103;

  public static final int design_bottom_sheet = 2131362104;

  public static final int design_menu_item_action_area = 2131362105;

  public static final int design_menu_item_action_area_stub = 2131362106;

  public static final int design_menu_item_text = 2131362107;

  public static final int design_navigation_view = 2131362108;

  public static final int dimensions = 2131362111;

  public static final int direct = 2131362112;

  public static final int discussion_name = 2131362114;

  public static final int divider = 2131362115;

  public static final int divider_line = 2131362116;

  public static final int downloadProgressBackground = 2131362118;

  public static final int downloadProgressForeground = 2131362119;

  public static final int downloadProgressText = 2131362120;

  public static final int download_info_progress = 2131362121;

  public static final int draw_left = 2131362122;

  public static final int draw_left_c = 2131362123;

  public static final int dt_point = 2131362125;

  public static final int easy_alert_dialog_edit_text = 2131362129;

  public static final int easy_alert_dialog_layout = 2131362130;

  public static final int easy_dialog_btn_divide_view = 2131362131;

  public static final int easy_dialog_list_view = 2131362132;

  public static final int easy_dialog_message_2 = 2131362133;

  public static final int easy_dialog_message_text_view = 2131362134;

  public static final int easy_dialog_negative_btn = 2131362135;

  public static final int easy_dialog_positive_btn = 2131362136;

  public static final int easy_dialog_title_button = 2131362137;

  public static final int easy_dialog_title_text_view = 2131362138;

  public static final int easy_dialog_title_view = 2131362139;

  public static final int easy_edit_dialog_root = 2131362140;

  public static final int easy_progress_bar = 2131362141;

  public static final int easy_progress_dialog_message = 2131362142;

  /**
   * edit is 2131362143 and edit2 is 2131362144; they are separate constants.
   */
  public static final int edit = 2131362143;

  public static final int edit2 = 2131362144;

  public static final int editTextMessage = 2131362145;

  public static final int edit_age = 2131362146;

  public static final int edit_avatar = 2131362147;

  public static final int edit_height = 2131362148;

  public static final int edit_name = 2131362149;

  public static final int edit_nickname = 2131362150;

  public static final int edit_occupation = 2131362151;

  public static final int edit_qq = 2131362152;

  public static final int edit_query = 2131362153;

  public static final int edit_sex = 2131362154;

  public static final int edit_signature = 2131362155;

  public static final int edit_text_length = 2131362156;

  public static final int edit_tip = 2131362157;

  public static final int edit_wechat = 2131362158;

  public static final int edit_weight = 2131362159;

  public static final int emoj_tab_view = 2131362160;

  public static final int emoj_tab_view_container = 2131362161;

  public static final int emojiLayout = 2131362162;

  public static final int emoji_button = 2131362163;

  public static final int emoticon_picker_view = 2131362164;

  public static final int emptyBg = 2131362165;

  public static final int emptyBg1 = 2131362166;

  public static final int empty_knight_tip = 2131362167;

  public static final int empty_tip = 2131362168;

  public static final int enable_service_text = 2131362169;

  /**
   * end (2131362170) and start (2131363580) are separate values far apart in the sequence, so
   * neither can be derived from the other by arithmetic.
   */
  public static final int end = 2131362170;

  public static final int end_padder = 2131362172;

  public static final int et_contact = 2131362175;

  public static final int et_content = 2131362176;

  public static final int et_import = 2131362178;

  public static final int et_input_message = 2131362180;

  public static final int et_number = 2131362183;

  public static final int et_supplementary = 2131362185;

  public static final int expand_activities_button = 2131362187;

  public static final int expanded_menu = 2131362188;

  public static final int f_like_id = 2131362189;

  public static final int f_like_img = 2131362190;

  public static final int f_like_state = 2131362191;

  public static final int fansNum = 2131362192;

  public static final int fill = 2131362193;

  public static final int filled = 2131362196;

  public static final int first_image = 2131362197;

  public static final int fit_center = 2131362202;

  public static final int fit_end = 2131362203;

  public static final int fit_start = 2131362204;

  public static final int fit_xy = 2131362205;

  public static final int fiv = 2131362206;

  public static final int fixed = 2131362207;

  public static final int fl_avatar = 2131362210;

  public static final int fl_bottom_view = 2131362212;

  public static final int fl_content = 2131362213;

  public static final int fl_dialog_custom = 2131362215;

  public static final int fl_header = 2131362222;

  public static final int fl_header_view = 2131362223;

  public static final int fl_inner = 2131362224;

  public static final int fl_left_bg = 2131362226;

  public static final int fl_level = 2131362227;

  public static final int fl_top_dialog_custom = 2131362244;

  public static final int fl_webview_container = 2131362250;

  public static final int fm_robot_link = 2131362253;

  public static final int folder_list = 2131362254;

  public static final int followNum = 2131362255;

  public static final int follow_bt = 2131362256;

  public static final int forever = 2131362257;

  public static final int frameLayoutHead = 2131362258;

  public static final int friend_fans_recycle_list = 2131362259;

  public static final int g_like_id = 2131362260;

  public static final int g_like_img = 2131362261;

  public static final int gerenxinxi = 2131362262;

  public static final int get_sms = 2131362264;

  public static final int ghost_view = 2131362265;

  public static final int gif_image = 2131362266;

  public static final int gift_img = 2131362268;

  public static final int gift_item_layout = 2131362269;

  public static final int gift_name = 2131362270;

  public static final int gift_price = 2131362272;

  public static final int glide_custom_view_target_tag = 2131362273;

  /**
   * go_set holds 2131362274 and sits in the rising run of values.
   */
  public static final int go_set = 2131362274;

  /**
   * goto_youngpeople_password holds 2131362279, one more than gone on the next field, so here the
   * numbers fall as the declarations go down; code must not assume that a later field always holds
   * a larger value.
   */
  public static final int goto_youngpeople_password = 2131362279;

  /**
   * gone is 2131362278, lower than the field declared just before it; invisible (2131362414) and
   * visible (2131364338) are separate constants as well, so comparing against one of the three
   * never matches another.
   */
  public static final int gone = 2131362278;

  public static final int group_divider = 2131362280;

  public static final int group_status = 2131362281;

  public static final int head_bar = 2131362286;

  public static final int head_img = 2131362288;

  public static final int head_layout = 2131362289;

  public static final int head_left_icon = 2131362290;

  public static final int head_name = 2131362291;

  public static final int head_view_layout = 2131362292;

  public static final int height_text = 2131362293;

  public static final int hms_message_text = 2131362294;

  public static final int hms_progress_bar = 2131362295;

  public static final int hms_progress_text = 2131362296;

  public static final int holder = 2131362297;

  public static final int home = 2131362298;

  /**
   * horizontal is 2131362300 and vertical is 2131364286; they are separate constants.
   */
  public static final int horizontal = 2131362300;

  /**
   * hour, hour_pv and hour_text are consecutive, 2131362301 to 2131362303.
   */
  public static final int hour = 2131362301;

  public static final int hour_pv = 2131362302;

  public static final int hour_text = 2131362303;

  public static final int ic_status_chat = 2131362306;

  public static final int icon = 2131362307;

  public static final int icon_group = 2131362308;

  public static final int id_card = 2131362309;

  public static final int id_ll_ok = 2131362310;

  public static final int id_ll_root = 2131362311;

  public static final int id_titleBar = 2131362314;

  public static final int identity_container = 2131362315;

  public static final int if_hide_billboard = 2131362317;

  public static final int if_hide_gift = 2131362318;

  public static final int if_hide_recherge = 2131362319;

  public static final int if_hiden_room = 2131362320;

  public static final int ig_hellow_header = 2131362322;

  public static final int im_mizu_dialog_button = 2131362343;

  public static final int im_mizu_dialog_close = 2131362344;

  public static final int im_mizu_dialog_content = 2131362345;

  public static final int im_mizu_dialog_flag = 2131362346;

  public static final int im_mizu_dialog_title = 2131362347;

  public static final int im_mizuvip_flg = 2131362348;

  public static final int im_mizuvip_flg_left = 2131362349;

  public static final int im_window_switch = 2131362370;

  /**
   * image is 2131362371, and image1, image2 and image3 follow at 2131362372 through 2131362374;
   * the digit suffix picks one of four separate constants.
   */
  public static final int image = 2131362371;

  public static final int image1 = 2131362372;

  public static final int image2 = 2131362373;

  public static final int image3 = 2131362374;

  /**
   * imageView is 2131362375 and textView is 2131363679; each name maps to its own value.
   */
  public static final int imageView = 2131362375;

  public static final int imageViewAdmin = 2131362376;

  public static final int imageViewDeleteTag = 2131362377;

  public static final int imageViewHeader = 2131362378;

  public static final int imageViewOwner = 2131362379;

  public static final int imageViewPreview = 2131362380;

  public static final int imageViewer = 2131362381;

  public static final int image_num = 2131362382;

  public static final int image_view_crop = 2131362384;

  public static final int image_view_state_aspect_ratio = 2131362385;

  public static final int image_view_state_rotate = 2131362386;

  public static final int image_view_state_scale = 2131362387;

  public static final int img = 2131362388;

  public static final int imgEmoji = 2131362389;

  public static final int imgGroup = 2131362390;

  public static final int imgSelect = 2131362391;

  public static final int img_head = 2131362392;

  public static final int img_head1 = 2131362393;

  public static final int img_head2 = 2131362394;

  public static final int img_hit_letter = 2131362395;

  public static final int img_msg_status = 2131362396;

  public static final int indicatorInside = 2131362397;

  public static final int indicator_gallery = 2131362398;

  public static final int info = 2131362399;

  public static final int input_layout = 2131362400;

  public static final int inter_head1 = 2131362403;

  public static final int inter_message1 = 2131362404;

  public static final int inter_nickname1 = 2131362408;

  public static final int into_blacklist = 2131362411;

  public static final int invalid_team_text = 2131362412;

  public static final int invalid_team_tip = 2131362413;

  public static final int invisible = 2131362414;

  public static final int italic = 2131362415;

  public static final int item_c_title = 2131362417;

  public static final int item_detail = 2131362419;

  public static final int item_title = 2131362426;

  public static final int item_touch_helper_previous_elevation = 2131362427;

  public static final int ivChat = 2131362431;

  public static final int ivGift = 2131362432;

  public static final int iv_about_logo = 2131362434;

  public static final int iv_agreement = 2131362436;

  public static final int iv_anchor_logo = 2131362439;

  public static final int iv_arrow = 2131362441;

  public static final int iv_auto_grid_item_simple_pic = 2131362442;

  public static final int iv_avatar = 2131362443;

  public static final int iv_back = 2131362445;

  public static final int iv_base_ok = 2131362450;

  public static final int iv_bg = 2131362451;

  public static final int iv_bind = 2131362455;

  public static final int iv_bottom_close = 2131362458;

  public static final int iv_btn_pop = 2131362464;

  public static final int iv_button_icon = 2131362467;

  public static final int iv_button_name = 2131362468;

  public static final int iv_cancel = 2131362469;

  /**
   * iv_close is 2131362471 and iv_close01 is 2131362472, one apart; the suffix alone distinguishes
   * them.
   */
  public static final int iv_close = 2131362471;

  public static final int iv_close01 = 2131362472;

  public static final int iv_coin = 2131362477;

  public static final int iv_commit = 2131362479;

  public static final int iv_contribution = 2131362482;

  public static final int iv_contribution_more = 2131362483;

  public static final int iv_copy = 2131362484;

  public static final int iv_cover_ok = 2131362486;

  public static final int iv_daoju = 2131362487;

  public static final int iv_data_empty = 2131362488;

  public static final int iv_data_fail = 2131362489;

  public static final int iv_del = 2131362491;

  public static final int iv_delete = 2131362492;

  public static final int iv_dot = 2131362493;

  public static final int iv_empty = 2131362498;

  public static final int iv_first = 2131362502;

  public static final int iv_floating_window = 2131362505;

  public static final int iv_follow = 2131362506;

  public static final int iv_function = 2131362513;

  public static final int iv_gallery_action = 2131362514;

  public static final int iv_girl = 2131362533;

  public static final int iv_goto_user_personal = 2131362539;

  public static final int iv_grade_level = 2131362540;

  public static final int iv_grade_privilege = 2131362541;

  public static final int iv_head_frame = 2131362543;

  public static final int iv_icon = 2131362549;

  public static final int iv_image = 2131362551;

  public static final int iv_image1 = 2131362552;

  public static final int iv_image2 = 2131362553;

  public static final int iv_images_rz = 2131362554;

  public static final int iv_img = 2131362555;

  public static final int iv_img01 = 2131362556;

  public static final int iv_level = 2131362561;

  public static final int iv_live = 2131362565;

  public static final int iv_live_state = 2131362572;

  public static final int iv_living = 2131362574;

  public static final int iv_loading = 2131362575;

  public static final int iv_mizu = 2131362592;

  public static final int iv_mouth_rz = 2131362596;

  public static final int iv_open_mz_vip_to_pay = 2131362599;

  public static final int iv_photo = 2131362607;

  public static final int iv_picture = 2131362608;

  public static final int iv_play = 2131362617;

  public static final int iv_preview = 2131362621;

  public static final int iv_refresh_header = 2131362634;

  public static final int iv_report = 2131362637;

  public static final int iv_right = 2131362639;

  public static final int iv_rt_close = 2131362640;

  public static final int iv_second = 2131362646;

  public static final int iv_seek_direction = 2131362649;

  public static final int iv_star = 2131362663;

  public static final int iv_state = 2131362664;

  public static final int iv_state_live = 2131362665;

  public static final int iv_status = 2131362667;

  public static final int iv_submit = 2131362669;

  public static final int iv_tab = 2131362680;

  public static final int iv_talent_rz = 2131362682;

  public static final int iv_third = 2131362685;

  public static final int iv_top_title = 2131362691;

  public static final int iv_topbar_back = 2131362692;

  public static final int iv_topbar_right = 2131362693;

  public static final int iv_type_ok = 2131362696;

  public static final int iv_user_header = 2131362699;

  public static final int iv_user_logo = 2131362700;

  public static final int iv_user_top_3 = 2131362703;

  public static final int iv_using_state = 2131362704;

  public static final int iv_vip = 2131362706;

  public static final int iv_vs = 2131362709;

  public static final int knight_img = 2131362713;

  public static final int knight_no_image = 2131362714;

  public static final int knight_no_text = 2131362715;

  public static final int labeled = 2131362716;

  public static final int largeLabel = 2131362717;

  public static final int layoutDownload = 2131362718;

  public static final int layoutPlayAudio = 2131362719;

  public static final int layout_aspect_ratio = 2131362720;

  public static final int layout_nine_grid = 2131362721;

  public static final int layout_rotate_wheel = 2131362722;

  public static final int layout_scale_wheel = 2131362723;

  public static final int layout_scr_bottom = 2131362724;

  public static final int lblVideoFileInfo = 2131362725;

  public static final int lblVideoTimes = 2131362726;

  public static final int left = 2131362727;

  public static final int left_back = 2131362734;

  public static final int left_to_right = 2131362735;

  public static final int line = 2131362737;

  public static final int line1 = 2131362738;

  public static final int line3 = 2131362739;

  public static final int line_items = 2131362740;

  public static final int listItemLayout = 2131362741;

  public static final int listMode = 2131362742;

  public static final int list_item = 2131362743;

  public static final int little_title = 2131362744;

  public static final int liv_index = 2131362745;

  public static final int live = 2131362746;

  public static final int ll_anchor = 2131362749;

  public static final int ll_base_auth = 2131362752;

  public static final int ll_bot = 2131362754;

  public static final int ll_bottom_agreement = 2131362758;

  public static final int ll_bottom_info = 2131362759;

  public static final int ll_charge = 2131362770;

  public static final int ll_chat_services = 2131362773;

  public static final int ll_chat_with_qq = 2131362774;

  public static final int ll_check = 2131362775;

  public static final int ll_civilization = 2131362776;

  public static final int ll_click_01 = 2131362778;

  public static final int ll_click_02 = 2131362779;

  public static final int ll_click_03 = 2131362780;

  public static final int ll_commit = 2131362785;

  public static final int ll_content = 2131362786;

  public static final int ll_contribution = 2131362787;

  public static final int ll_cover_rz = 2131362788;

  public static final int ll_data_empty = 2131362789;

  public static final int ll_data_fail = 2131362790;

  public static final int ll_data_loading = 2131362791;

  public static final int ll_del = 2131362793;

  public static final int ll_dialog_content = 2131362796;

  public static final int ll_dialog_picker_container = 2131362797;

  public static final int ll_first = 2131362801;

  public static final int ll_flag = 2131362804;

  public static final int ll_floating_live_window = 2131362805;

  public static final int ll_function = 2131362808;

  public static final int ll_gallery_action = 2131362809;

  public static final int ll_girl = 2131362813;

  public static final int ll_gitf = 2131362814;

  public static final int ll_group = 2131362819;

  public static final int ll_height = 2131362828;

  public static final int ll_hide_recherge = 2131362829;

  public static final int ll_hiden_room = 2131362830;

  public static final int ll_hot = 2131362831;

  public static final int ll_images_rz = 2131362832;

  public static final int ll_info = 2131362835;

  public static final int ll_level_grade = 2131362839;

  public static final int ll_level_privilege = 2131362842;

  public static final int ll_live = 2131362844;

  public static final int ll_main = 2131362850;

  public static final int ll_makeFriend = 2131362851;

  public static final int ll_mibi = 2131362857;

  public static final int ll_mouth_rz = 2131362862;

  public static final int ll_new_version = 2131362864;

  public static final int ll_occupation = 2131362868;

  public static final int ll_permission = 2131362873;

  public static final int ll_personage = 2131362874;

  public static final int ll_privacy = 2131362883;

  public static final int ll_protocol = 2131362885;

  public static final int ll_right = 2131362890;

  public static final int ll_root = 2131362891;

  public static final int ll_say_hellow = 2131362892;

  public static final int ll_say_hellow_bg = 2131362893;

  public static final int ll_second = 2131362894;

  public static final int ll_setting_tips = 2131362901;

  public static final int ll_statement = 2131362907;

  public static final int ll_tab = 2131362908;

  public static final int ll_tags = 2131362909;

  public static final int ll_talent_rz = 2131362910;

  public static final int ll_third = 2131362912;

  public static final int ll_top = 2131362917;

  public static final int ll_top_remark = 2131362918;

  public static final int ll_top_three = 2131362919;

  public static final int ll_topbar_rightcontianer = 2131362920;

  public static final int ll_type_rz = 2131362922;

  public static final int ll_ucenter_head = 2131362923;

  public static final int ll_union = 2131362924;

  public static final int ll_unreg = 2131362925;

  public static final int ll_upload_log = 2131362926;

  public static final int ll_user = 2131362928;

  public static final int ll_video = 2131362931;

  public static final int ll_voice = 2131362933;

  public static final int ll_weight = 2131362935;

  public static final int load_more_load_end_view = 2131362937;

  public static final int load_more_load_fail_view = 2131362938;

  public static final int load_more_loading_view = 2131362939;

  public static final int loading = 2131362940;

  public static final int loading_init = 2131362941;

  public static final int loading_layout = 2131362942;

  public static final int loading_progress = 2131362943;

  public static final int loading_text = 2131362944;

  public static final int loading_view = 2131362945;

  public static final int longImg = 2131362947;

  public static final int lv_webview = 2131362949;

  public static final int mail_view_content_layout = 2131362950;

  public static final int manager_url_setting = 2131362951;

  public static final int masked = 2131362952;

  public static final int matrix = 2131362953;

  public static final int media_actions = 2131362954;

  public static final int media_image = 2131362955;

  public static final int member_list = 2131362956;

  public static final int menu = 2131362957;

  public static final int menu2 = 2131362958;

  public static final int menu_button = 2131362959;

  public static final int menu_button_click_layout = 2131362960;

  public static final int menu_crop = 2131362961;

  public static final int menu_dialog_items_root = 2131362962;

  public static final int menu_loader = 2131362963;

  public static final int menu_select_icon = 2131362964;

  public static final int message = 2131362965;

  public static final int messageActivityBottomLayout = 2131362966;

  public static final int messageActivityLayout = 2131362967;

  public static final int messageListView = 2131362968;

  public static final int message_activity_background = 2131362969;

  public static final int message_activity_list_view_container = 2131362970;

  public static final int message_ds_layout = 2131362971;

  public static final int message_fragment_container = 2131362972;

  public static final int message_item_alert = 2131362973;

  public static final int message_item_audio_container = 2131362974;

  public static final int message_item_audio_duration = 2131362975;

  public static final int message_item_audio_playing_animation = 2131362976;

  public static final int message_item_audio_unread_indicator = 2131362977;

  public static final int message_item_body = 2131362981;

  public static final int message_item_content = 2131362982;

  public static final int message_item_location_address = 2131362988;

  public static final int message_item_location_image = 2131362989;

  public static final int message_item_name_icon = 2131362992;

  public static final int message_item_name_layout = 2131362993;

  public static final int message_item_nickname = 2131362994;

  public static final int message_item_notification_label = 2131362995;

  public static final int message_item_portrait_left = 2131362996;

  public static final int message_item_portrait_right = 2131362997;

  public static final int message_item_progress = 2131362998;

  public static final int message_item_thumb_progress_bar = 2131363004;

  public static final int message_item_thumb_progress_cover = 2131363005;

  public static final int message_item_thumb_progress_text = 2131363006;

  public static final int message_item_thumb_thumbnail = 2131363007;

  public static final int message_item_time = 2131363008;

  public static final int message_item_unsupport_container = 2131363010;

  public static final int message_item_unsupport_desc = 2131363011;

  public static final int message_item_unsupport_image = 2131363012;

  public static final int message_item_unsupport_title = 2131363013;

  public static final int message_list_empty_hint = 2131363014;

  public static final int message_recycler_buttom_quicktext = 2131363015;

  public static final int message_recycler_quicktext = 2131363016;

  public static final int messageflag = 2131363017;

  public static final int messages_list_layout = 2131363018;

  /**
   * min is 2131363020 and mini is 2131363021, one letter and one unit apart, so mixing them up
   * silently yields the neighbouring number.
   */
  public static final int min = 2131363020;

  public static final int mini = 2131363021;

  public static final int minute_pv = 2131363022;

  public static final int minute_text = 2131363023;

  public static final int mirror = 2131363024;

  public static final int mobile_text = 2131363026;

  public static final int moblie_num = 2131363027;

  public static final int month = 2131363028;

  public static final int month_pv = 2131363029;

  public static final int msg_progressBar = 2131363038;

  public static final int mtrl_child_content_container = 2131363042;

  public static final int mtrl_internal_children_alpha_tag = 2131363043;

  public static final int multiply = 2131363044;

  public static final int musicSeekBar = 2131363045;

  public static final int my_avatar = 2131363046;

  public static final int my_img_a = 2131363047;

  public static final int my_video_price = 2131363049;

  public static final int namber = 2131363050;

  public static final int name = 2131363051;

  public static final int name_layout = 2131363052;

  public static final int name_textview = 2131363054;

  public static final int navigation_header_container = 2131363055;

  public static final int new_message_tip_head_image_view = 2131363057;

  public static final int new_message_tip_layout = 2131363058;

  public static final int new_message_tip_text_view = 2131363059;

  public static final int new_password = 2131363060;

  public static final int next_bt = 2131363061;

  public static final int nickname_container = 2131363063;

  public static final int nim_message_item_text_body = 2131363064;

  public static final int nine = 2131363065;

  public static final int no = 2131363066;

  public static final int none = 2131363067;

  public static final int normal = 2131363068;

  public static final int notification_background = 2131363069;

  public static final int notification_main_column = 2131363070;

  public static final int notification_main_column_container = 2131363071;

  public static final int numIndicator = 2131363072;

  public static final int numIndicatorInside = 2131363073;

  public static final int number = 2131363074;

  public static final int numberPassword = 2131363075;

  public static final int number_edit = 2131363077;

  public static final int number_text = 2131363078;

  public static final int occupation_text = 2131363082;

  public static final int offline = 2131363083;

  public static final int ok_btn = 2131363084;

  public static final int old_password = 2131363085;

  public static final int one_image = 2131363086;

  public static final int online = 2131363088;

  public static final int options1 = 2131363089;

  public static final int options2 = 2131363090;

  public static final int options3 = 2131363091;

  public static final int optionspicker = 2131363092;

  public static final int outline = 2131363094;

  public static final int outmost_container = 2131363095;

  public static final int packed = 2131363096;

  public static final int pager = 2131363097;

  public static final int parallax = 2131363098;

  public static final int parent = 2131363099;

  public static final int parentPanel = 2131363100;

  public static final int parent_matrix = 2131363101;

  public static final int password_input = 2131363103;

  public static final int password_title = 2131363104;

  public static final int pb_webview = 2131363107;

  public static final int percent = 2131363108;

  public static final int picker_album_fragment = 2131363112;

  public static final int picker_bottombar = 2131363113;

  public static final int picker_bottombar_preview = 2131363114;

  public static final int picker_bottombar_select = 2131363115;

  public static final int picker_dialog = 2131363116;

  public static final int picker_image_folder_listView = 2131363117;

  public static final int picker_image_folder_loading = 2131363118;

  public static final int picker_image_folder_loading_empty = 2131363119;

  public static final int picker_image_folder_loading_tips = 2131363120;

  public static final int picker_image_preview_operator_bar = 2131363121;

  public static final int picker_image_preview_orignal_image = 2131363122;

  public static final int picker_image_preview_orignal_image_tip = 2131363123;

  public static final int picker_image_preview_photos_select = 2131363124;

  public static final int picker_image_preview_root = 2131363125;

  public static final int picker_image_preview_send = 2131363126;

  public static final int picker_image_preview_viewpager = 2131363127;

  public static final int picker_images_gridview = 2131363128;

  public static final int picker_photo_grid_item_img = 2131363129;

  public static final int picker_photo_grid_item_select = 2131363130;

  public static final int picker_photo_grid_item_select_hotpot = 2131363131;

  public static final int picker_photofolder_cover = 2131363132;

  public static final int picker_photofolder_info = 2131363133;

  public static final int picker_photofolder_num = 2131363134;

  public static final int picker_photos_fragment = 2131363135;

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

  public static final int play_image = 2131363148;

  public static final int player_duration = 2131363150;

  public static final int player_lock_screen = 2131363151;

  public static final int player_pause = 2131363152;

  public static final int player_progress = 2131363153;

  public static final int player_seek_bar = 2131363154;

  public static final int popmenu_listview = 2131363155;

  public static final int popup_menu_icon = 2131363156;

  public static final int popup_menu_title = 2131363157;

  public static final int portrait_panel = 2131363158;

  public static final int position_time = 2131363159;

  public static final int preview_image = 2131363161;

  public static final int preview_pager = 2131363162;

  public static final int price = 2131363163;

  public static final int progress_bar_exp = 2131363173;

  public static final int progress_circular = 2131363175;

  public static final int progress_horizontal = 2131363176;

  public static final int push_big_bigtext_defaultView = 2131363178;

  public static final int push_big_bigview_defaultView = 2131363179;

  public static final int push_big_defaultView = 2131363180;

  public static final int push_big_notification = 2131363181;

  public static final int push_big_notification_content = 2131363182;

  public static final int push_big_notification_date = 2131363183;

  public static final int push_big_notification_icon = 2131363184;

  public static final int push_big_notification_icon2 = 2131363185;

  public static final int push_big_notification_title = 2131363186;

  public static final int push_big_pic_default_Content = 2131363187;

  public static final int push_big_text_notification_area = 2131363188;

  public static final int push_pure_bigview_banner = 2131363189;

  public static final int push_pure_bigview_expanded = 2131363190;

  public static final int pv_dialog_city = 2131363191;

  public static final int pv_dialog_day = 2131363192;

  public static final int pv_dialog_district = 2131363193;

  public static final int pv_dialog_hour = 2131363194;

  public static final int pv_dialog_minute = 2131363195;

  public static final int pv_dialog_month = 2131363196;

  public static final int pv_dialog_province = 2131363197;

  public static final int pv_dialog_year = 2131363198;

  public static final int qq_bind_state = 2131363199;

  public static final int qq_number_bind = 2131363200;

  public static final int qq_text = 2131363201;

  public static final int quit_team = 2131363202;

  public static final int radio = 2131363203;

  public static final int rcv_comments = 2131363209;

  public static final int rcv_commit_tags = 2131363210;

  public static final int rcv_images = 2131363211;

  public static final int rcv_items = 2131363212;

  public static final int rcv_recommend = 2131363215;

  public static final int rcv_tags = 2131363217;

  public static final int rcy_images = 2131363222;

  public static final int real_name = 2131363228;

  public static final int reason = 2131363229;

  public static final int recharge_tv = 2131363234;

  public static final int record_btn = 2131363235;

  public static final int record_times = 2131363236;

  public static final int recording_id = 2131363237;

  /**
   * recyclerView is 2131363239 and recycler_view is 2131363241; the camel-case and underscore
   * spellings are separate constants with different values.
   */
  public static final int recyclerView = 2131363239;

  public static final int recycler_view = 2131363241;

  public static final int refreshLayout = 2131363242;

  public static final int refresh_loading_indicator = 2131363243;

  public static final int refresh_view = 2131363244;

  public static final int refreshing_indicator = 2131363245;

  public static final int regular_team_nickname = 2131363246;

  public static final int repeat = 2131363247;

  public static final int report = 2131363248;

  public static final int resist_code = 2131363249;

  public static final int rg_day_list = 2131363250;

  public static final int rg_month_list = 2131363252;

  public static final int right = 2131363257;

  public static final int right_icon = 2131363264;

  public static final int right_side = 2131363265;

  public static final int right_text = 2131363266;

  public static final int right_to_left = 2131363267;

  public static final int rim_user_portrait = 2131363269;

  public static final int riv_image = 2131363270;

  public static final int riv_image1 = 2131363271;

  public static final int rlCtrl = 2131363275;

  public static final int rlRoot = 2131363277;

  public static final int rlSur = 2131363278;

  public static final int rl_all_commit = 2131363280;

  public static final int rl_avatar = 2131363282;

  public static final int rl_bottom = 2131363287;

  public static final int rl_btn = 2131363290;

  public static final int rl_chat_frame_pic_bg = 2131363295;

  public static final int rl_comment = 2131363298;

  public static final int rl_contribution_list = 2131363300;

  public static final int rl_dialog_bg = 2131363305;

  public static final int rl_empty_comment = 2131363309;

  public static final int rl_first_image = 2131363312;

  public static final int rl_friend = 2131363315;

  public static final int rl_group = 2131363323;

  public static final int rl_header = 2131363326;

  public static final int rl_inputdlg_view = 2131363330;

  public static final int rl_inter_active = 2131363331;

  public static final int rl_item_video = 2131363333;

  public static final int rl_level = 2131363337;

  public static final int rl_list = 2131363342;

  public static final int rl_live = 2131363343;

  public static final int rl_make_friend = 2131363351;

  public static final int rl_message_item_portrait_left = 2131363357;

  public static final int rl_message_item_portrait_right = 2131363358;

  public static final int rl_mili = 2131363359;

  public static final int rl_mounts_select_bg = 2131363361;

  public static final int rl_picture_title = 2131363372;

  public static final int rl_privilege = 2131363387;

  public static final int rl_qq = 2131363391;

  public static final int rl_recommend = 2131363399;

  public static final int rl_room = 2131363400;

  public static final int rl_svga_bg = 2131363408;

  public static final int rl_system = 2131363409;

  public static final int rl_tab = 2131363410;

  public static final int rl_tags = 2131363411;

  public static final int rl_title = 2131363414;

  public static final int rl_to_recharge = 2131363415;

  public static final int rl_toast_bg = 2131363416;

  public static final int rl_topbar_content = 2131363419;

  public static final int rl_total = 2131363420;

  public static final int rl_upgrade = 2131363422;

  public static final int robot_content_view = 2131363431;

  public static final int robot_in = 2131363432;

  public static final int robot_out = 2131363433;

  public static final int rotate_scroll_wheel = 2131363436;

  public static final int rv_black_list = 2131363440;

  public static final int rv_dialog_list = 2131363446;

  public static final int rv_function = 2131363449;

  public static final int rv_header = 2131363458;

  public static final int rv_knight_list = 2131363459;

  public static final int rv_list = 2131363460;

  public static final int rv_more_button = 2131363467;

  public static final int rv_power_details = 2131363471;

  public static final int rv_privilege = 2131363473;

  public static final int rv_system_reason = 2131363482;

  public static final int rv_topbar = 2131363486;

  public static final int rv_upgrade = 2131363487;

  public static final int rv_user_list = 2131363488;

  public static final int rv_video_list = 2131363489;

  public static final int s_container = 2131363491;

  public static final int save_image_matrix = 2131363492;

  public static final int save_non_transition_alpha = 2131363493;

  public static final int save_scale_type = 2131363494;

  public static final int save_to_local_btn = 2131363495;

  public static final int scale_scroll_wheel = 2131363496;

  public static final int scrPlugin = 2131363497;

  public static final int screen = 2131363498;

  public static final int scrollIndicatorDown = 2131363500;

  public static final int scrollIndicatorUp = 2131363501;

  public static final int scrollView = 2131363502;

  public static final int scroll_layout = 2131363504;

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

  public static final int self_avatar = 2131363521;

  public static final int sendLayout = 2131363523;

  public static final int send_message = 2131363525;

  public static final int send_orignal_picture_root = 2131363526;

  public static final int send_to_others_btn = 2131363527;

  public static final int session_id = 2131363528;

  public static final int setting_about = 2131363529;

  public static final int setting_crash = 2131363531;

  public static final int setting_exit_current = 2131363532;

  public static final int setting_password = 2131363533;

  public static final int settings_item_name = 2131363534;

  public static final int sex_age = 2131363535;

  public static final int sex_text = 2131363536;

  public static final int shock_ll = 2131363538;

  public static final int shock_switch_im = 2131363539;

  public static final int shortcut = 2131363540;

  public static final int show_image = 2131363544;

  public static final int signature = 2131363553;

  /**
   * simple (2131363554) and simple_image_view (2131363555) are neighbours but separate constants.
   */
  public static final int simple = 2131363554;

  public static final int simple_image_view = 2131363555;

  public static final int size_layout = 2131363558;

  public static final int smallLabel = 2131363559;

  public static final int sms_code = 2131363562;

  public static final int snackbar_action = 2131363563;

  public static final int snackbar_text = 2131363564;

  public static final int sns_audio_download_progressBar = 2131363567;

  public static final int spacer = 2131363568;

  public static final int split_action_bar = 2131363569;

  public static final int spread = 2131363570;

  public static final int spread_inside = 2131363571;

  public static final int src_atop = 2131363572;

  public static final int src_in = 2131363573;

  public static final int src_over = 2131363574;

  public static final int standard = 2131363579;

  public static final int start = 2131363580;

  public static final int start_btn = 2131363582;

  public static final int state = 2131363583;

  public static final int state_aspect_ratio = 2131363584;

  public static final int state_rotate = 2131363585;

  public static final int state_scale = 2131363586;

  public static final int status_bar_latest_event_content = 2131363587;

  public static final int status_bar_view = 2131363588;

  public static final int sticker_desc_label = 2131363589;

  public static final int sticker_thumb_image = 2131363590;

  public static final int stop_btn = 2131363591;

  public static final int stretch = 2131363592;

  public static final int sub_head_bar = 2131363593;

  public static final int submenuarrow = 2131363594;

  public static final int submit_area = 2131363596;

  public static final int svga_gift_image = 2131363602;

  public static final int svga_image = 2131363603;

  public static final int switchLayout = 2131363613;

  public static final int switch_cameras = 2131363614;

  public static final int switch_im = 2131363615;

  public static final int system_ui_image = 2131363616;

  public static final int system_ui_seek_bar = 2131363617;

  public static final int system_ui_title = 2131363618;

  public static final int tabMode = 2131363619;

  public static final int tab_bar = 2131363620;

  public static final int tab_container = 2131363621;

  public static final int tab_view = 2131363623;

  public static final int tag_transition_group = 2131363632;

  public static final int tag_unhandled_key_event_manager = 2131363633;

  public static final int tag_unhandled_key_listeners = 2131363634;

  public static final int team_ack_msg = 2131363637;

  public static final int team_announce_content = 2131363638;

  public static final int team_announce_listview = 2131363639;

  public static final int team_announce_tips = 2131363640;

  public static final int team_announce_title = 2131363641;

  public static final int team_announcement_layout = 2131363642;

  public static final int team_authentication_layout = 2131363643;

  public static final int team_create_time = 2131363644;

  public static final int team_extension_layout = 2131363645;

  public static final int team_head_image = 2131363646;

  public static final int team_id = 2131363647;

  public static final int team_info_header = 2131363648;

  public static final int team_info_update_layout = 2131363649;

  public static final int team_introduce = 2131363650;

  public static final int team_introduce_layout = 2131363651;

  public static final int team_invite_layout = 2131363652;

  public static final int team_invitee_authen_layout = 2131363653;

  public static final int team_member_grid = 2131363654;

  public static final int team_member_grid_view = 2131363655;

  public static final int team_member_head_view = 2131363656;

  public static final int team_member_identity = 2131363657;

  public static final int team_member_identity_detail = 2131363658;

  public static final int team_member_name = 2131363659;

  public static final int team_members_grid_view = 2131363660;

  public static final int team_memeber_layout = 2131363661;

  public static final int team_mime_layout = 2131363662;

  public static final int team_name = 2131363663;

  public static final int team_name_layout = 2131363664;

  public static final int team_nickname = 2131363665;

  public static final int team_nickname_detail = 2131363666;

  public static final int team_notification_config_layout = 2131363667;

  public static final int team_notify_bar_panel = 2131363668;

  public static final int team_remove_member = 2131363669;

  public static final int temp_text_create = 2131363670;

  public static final int temp_text_with = 2131363671;

  /**
   * text is 2131363672 and text2 is 2131363673; they are separate constants.
   */
  public static final int text = 2131363672;

  public static final int text2 = 2131363673;

  public static final int textMessageLayout = 2131363674;

  public static final int textPassword = 2131363675;

  public static final int textSpacerNoButtons = 2131363676;

  public static final int textSpacerNoTitle = 2131363677;

  public static final int textView = 2131363679;

  public static final int textViewAlreadyRead = 2131363680;

  public static final int textViewName = 2131363681;

  public static final int textViewTime = 2131363682;

  public static final int text_content = 2131363684;

  public static final int text_input_password_toggle = 2131363685;

  public static final int text_view_rotate = 2131363689;

  public static final int text_view_scale = 2131363690;

  public static final int textinput_counter = 2131363691;

  public static final int textinput_error = 2131363692;

  public static final int textinput_helper_text = 2131363693;

  public static final int third_app_dl_progress_text = 2131363694;

  public static final int third_app_dl_progressbar = 2131363695;

  public static final int third_app_warn_text = 2131363696;

  public static final int time = 2131363697;

  public static final int time_edit = 2131363698;

  public static final int timepicker = 2131363700;

  public static final int timer = 2131363701;

  public static final int timer_tip = 2131363702;

  public static final int timer_tip_container = 2131363703;

  public static final int tip = 2131363704;

  public static final int tip_content = 2131363706;

  public static final int tip_no_commit_tags = 2131363707;

  public static final int tip_no_tags = 2131363708;

  public static final int tip_text = 2131363709;

  public static final int tip_view = 2131363711;

  public static final int title = 2131363712;

  public static final int titleDividerNoCustom = 2131363713;

  public static final int titleView = 2131363714;

  public static final int title_back = 2131363715;

  public static final int title_layout = 2131363717;

  public static final int title_template = 2131363718;

  public static final int title_text = 2131363719;

  public static final int toast_tv = 2131363721;

  public static final int toggle_layout = 2131363722;

  public static final int toolbar = 2131363723;

  public static final int toolbar_title = 2131363724;

  public static final int tools_fast_click = 2131363725;

  public static final int top = 2131363726;

  /**
   * topBarView is 2131363727 and top_bar_view is 2131363730; the two spellings name different
   * numbers.
   */
  public static final int topBarView = 2131363727;

  public static final int topPanel = 2131363728;

  public static final int top_avatar = 2131363729;

  public static final int top_bar_view = 2131363730;

  public static final int top_divider_line = 2131363731;

  public static final int top_icon = 2131363732;

  public static final int top_line = 2131363733;

  public static final int top_to_bottom = 2131363734;

  public static final int top_view = 2131363735;

  public static final int toptitle = 2131363736;

  public static final int touch_outside = 2131363737;

  public static final int trans_fail_icon = 2131363738;

  public static final int transition_current_scene = 2131363739;

  public static final int transition_layout_save = 2131363740;

  public static final int transition_position = 2131363741;

  public static final int transition_scene_layoutid_cache = 2131363742;

  public static final int transition_transform = 2131363743;

  public static final int trend_content = 2131363744;

  public static final int tv1 = 2131363745;

  public static final int tvTitle = 2131363747;

  public static final int tv_PlayPause = 2131363748;

  public static final int tv_Quit = 2131363749;

  public static final int tv_Stop = 2131363750;

  public static final int tv_age = 2131363754;

  public static final int tv_agreement = 2131363756;

  public static final int tv_all_commits = 2131363757;

  public static final int tv_anchor_name = 2131363761;

  public static final int tv_authen_content = 2131363766;

  public static final int tv_authen_title = 2131363767;

  public static final int tv_base_authentication = 2131363771;

  public static final int tv_btn_hint = 2131363779;

  public static final int tv_btn_open = 2131363782;

  public static final int tv_cancel = 2131363791;

  public static final int tv_channel = 2131363795;

  public static final int tv_charge = 2131363796;

  public static final int tv_chat_frame_duration = 2131363798;

  public static final int tv_chat_frame_remark = 2131363799;

  public static final int tv_city = 2131363801;

  public static final int tv_close = 2131363802;

  public static final int tv_comment = 2131363815;

  public static final int tv_comment_num = 2131363817;

  public static final int tv_commit = 2131363818;

  public static final int tv_commit_tags = 2131363819;

  public static final int tv_confirm = 2131363820;

  public static final int tv_consume = 2131363821;

  public static final int tv_content = 2131363822;

  public static final int tv_contribution_value = 2131363824;

  public static final int tv_cover = 2131363827;

  public static final int tv_credit = 2131363828;

  public static final int tv_current_level = 2131363830;

  public static final int tv_daoju_name = 2131363832;

  public static final int tv_daoju_num = 2131363833;

  public static final int tv_data_empty = 2131363834;

  public static final int tv_data_fail = 2131363835;

  public static final int tv_data_fail_retry = 2131363836;

  public static final int tv_date = 2131363837;

  public static final int tv_date_time = 2131363838;

  public static final int tv_delete = 2131363840;

  public static final int tv_des = 2131363842;

  public static final int tv_dialog_cancel = 2131363847;

  public static final int tv_dialog_confirm = 2131363848;

  public static final int tv_dialog_subtitle = 2131363854;

  public static final int tv_dialog_title = 2131363855;

  public static final int tv_duration = 2131363865;

  public static final int tv_dynamic_name = 2131363866;

  public static final int tv_empty = 2131363868;

  public static final int tv_exchange = 2131363872;

  public static final int tv_fans_number = 2131363876;

  public static final int tv_first_coin = 2131363881;

  public static final int tv_first_nickname = 2131363883;

  public static final int tv_folder_name = 2131363886;

  public static final int tv_follow_num = 2131363888;

  public static final int tv_follow_number = 2131363889;

  public static final int tv_foot_number = 2131363893;

  public static final int tv_function = 2131363898;

  public static final int tv_gallery_action = 2131363899;

  public static final int tv_gift_num = 2131363905;

  public static final int tv_grade_level = 2131363918;

  public static final int tv_height = 2131363924;

  public static final int tv_hellow_content = 2131363925;

  public static final int tv_hit_letter = 2131363928;

  public static final int tv_id = 2131363929;

  public static final int tv_images_rz = 2131363932;

  public static final int tv_img_num = 2131363934;

  public static final int tv_income_detail = 2131363935;

  public static final int tv_index = 2131363936;

  public static final int tv_info = 2131363937;

  public static final int tv_isGif = 2131363941;

  public static final int tv_item_name = 2131363942;

  public static final int tv_js_percent = 2131363952;

  public static final int tv_js_type = 2131363953;

  public static final int tv_label = 2131363955;

  public static final int tv_left = 2131363962;

  public static final int tv_leftText = 2131363963;

  public static final int tv_left_btn = 2131363964;

  public static final int tv_level = 2131363965;

  public static final int tv_live_mili_number = 2131363976;

  public static final int tv_live_mili_number_right = 2131363977;

  public static final int tv_loadingMsg = 2131363983;

  public static final int tv_long_chart = 2131363984;

  public static final int tv_make_friend_mili_number = 2131363989;

  public static final int tv_make_friend_mili_number_right = 2131363990;

  public static final int tv_message = 2131364001;

  public static final int tv_message1 = 2131364002;

  public static final int tv_message2 = 2131364003;

  public static final int tv_mibi_number = 2131364004;

  public static final int tv_mili_number = 2131364005;

  public static final int tv_min_js_mili_number = 2131364006;

  public static final int tv_motify_remark = 2131364010;

  public static final int tv_mounts_name = 2131364011;

  public static final int tv_mounts_remarks = 2131364012;

  public static final int tv_mouth_rz = 2131364013;

  public static final int tv_msg = 2131364014;

  public static final int tv_musicStatus = 2131364016;

  public static final int tv_musicTime = 2131364017;

  public static final int tv_musicTotal = 2131364018;

  public static final int tv_name = 2131364020;

  public static final int tv_next_level = 2131364025;

  public static final int tv_nickname = 2131364027;

  public static final int tv_nickname1 = 2131364028;

  public static final int tv_nickname2 = 2131364029;

  public static final int tv_notfound = 2131364030;

  public static final int tv_now_exp = 2131364031;

  public static final int tv_num = 2131364032;

  public static final int tv_num_view = 2131364033;

  public static final int tv_occupation = 2131364035;

  public static final int tv_ok = 2131364036;

  public static final int tv_online_state = 2131364038;

  public static final int tv_open = 2131364039;

  public static final int tv_pay = 2131364043;

  public static final int tv_privilege_level_msg = 2131364078;

  public static final int tv_privilege_level_title = 2131364079;

  public static final int tv_prompt = 2131364081;

  public static final int tv_protocol = 2131364086;

  public static final int tv_recharge = 2131364103;

  /**
   * tv_remark is 2131364106 and tv_remarks is 2131364107; a single trailing letter separates the
   * two constants.
   */
  public static final int tv_remark = 2131364106;

  public static final int tv_remarks = 2131364107;

  public static final int tv_res_auth = 2131364109;

  public static final int tv_right = 2131364114;

  public static final int tv_rightText = 2131364115;

  public static final int tv_right_btn = 2131364116;

  public static final int tv_robot_session_continue = 2131364117;

  public static final int tv_robot_text = 2131364118;

  public static final int tv_second_coin = 2131364123;

  public static final int tv_second_nickname = 2131364125;

  public static final int tv_seek_current_progress = 2131364127;

  public static final int tv_seek_duration = 2131364128;

  public static final int tv_sex = 2131364135;

  public static final int tv_sign = 2131364136;

  public static final int tv_status = 2131364143;

  public static final int tv_submit = 2131364146;

  public static final int tv_supplementary_num = 2131364148;

  public static final int tv_tab = 2131364153;

  public static final int tv_tab_title = 2131364155;

  public static final int tv_tags = 2131364156;

  public static final int tv_talent_rz = 2131364157;

  public static final int tv_text = 2131364162;

  public static final int tv_third_coin = 2131364164;

  public static final int tv_third_nickname = 2131364165;

  public static final int tv_time = 2131364166;

  public static final int tv_tip = 2131364167;

  public static final int tv_tip_title = 2131364172;

  public static final int tv_tips = 2131364173;

  public static final int tv_title = 2131364175;

  public static final int tv_title_camera = 2131364176;

  public static final int tv_topbar_left = 2131364178;

  public static final int tv_topbar_right = 2131364179;

  public static final int tv_topbar_title = 2131364180;

  public static final int tv_type_rz = 2131364183;

  public static final int tv_union_id = 2131364185;

  public static final int tv_upgrade = 2131364189;

  public static final int tv_upgrade_tip = 2131364190;

  public static final int tv_user_grade = 2131364193;

  public static final int tv_user_name = 2131364198;

  public static final int tv_user_no = 2131364200;

  public static final int tv_using_button = 2131364209;

  public static final int tv_using_now_button = 2131364210;

  public static final int tv_video_price = 2131364214;

  public static final int tv_video_price_name = 2131364215;

  public static final int tv_visit_number = 2131364219;

  public static final int tv_voice_price = 2131364220;

  public static final int tv_voice_price_name = 2131364221;

  public static final int tv_weight = 2131364228;

  public static final int tv_welcome = 2131364229;

  public static final int tx_charge_history = 2131364233;

  public static final int tx_chat_services = 2131364234;

  public static final int tx_consume_history = 2131364235;

  public static final int txt_dialog_msg = 2131364245;

  public static final int u_eye_container = 2131364246;

  public static final int u_my_fans_container = 2131364247;

  public static final int u_mylike_container = 2131364248;

  public static final int u_tracks_container = 2131364249;

  public static final int u_wallet = 2131364250;

  public static final int ucenter_head_container = 2131364251;

  public static final int ucenter_list = 2131364252;

  public static final int ucrop = 2131364253;

  public static final int ucrop_frame = 2131364254;

  public static final int ucrop_mulit_photobox = 2131364255;

  public static final int ucrop_photobox = 2131364256;

  public static final int uniform = 2131364257;

  public static final int union_id = 2131364258;

  public static final int unlabeled = 2131364259;

  public static final int unread_number_explosion = 2131364260;

  public static final int unread_number_tip = 2131364261;

  public static final int up = 2131364262;

  public static final int user_id = 2131364266;

  /**
   * user_name is 2131364268 and username is 2131364274, so the underscore changes the value.
   */
  public static final int user_name = 2131364268;

  public static final int user_nickname = 2131364269;

  public static final int user_profile_title = 2131364270;

  public static final int user_profile_toggle = 2131364271;

  public static final int user_state = 2131364272;

  public static final int username = 2131364274;

  public static final int v_null = 2131364279;

  public static final int version_layout = 2131364283;

  public static final int version_text = 2131364284;

  public static final int version_textview = 2131364285;

  public static final int vertical = 2131364286;

  public static final int verticalCommentLayout = 2131364287;

  public static final int videoChat = 2131364288;

  public static final int videoIcon = 2131364289;

  public static final int videoView = 2131364290;

  public static final int video_back = 2131364293;

  public static final int video_bg = 2131364294;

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

  public static final int video_talk = 2131364307;

  public static final int video_title = 2131364308;

  public static final int video_view = 2131364309;

  /**
   * viewPager is 2131364311 and view_pager is 2131364328; likewise viewPagerImage at 2131364312
   * and view_pager_image at 2131364329 are distinct.
   */
  public static final int viewPager = 2131364311;

  public static final int viewPagerImage = 2131364312;

  public static final int view_divider = 2131364316;

  public static final int view_dot = 2131364317;

  public static final int view_less_number = 2131364324;

  public static final int view_now_number = 2131364325;

  public static final int view_offset_helper = 2131364326;

  public static final int view_overlay = 2131364327;

  public static final int view_pager = 2131364328;

  public static final int view_pager_image = 2131364329;

  public static final int view_statusbar_placeholder = 2131364334;

  public static final int view_topbar_divider = 2131364335;

  public static final int vip_icon = 2131364337;

  public static final int visible = 2131364338;

  public static final int voiceChat = 2131364339;

  public static final int voice_trans_layout = 2131364340;

  public static final int voice_trans_text = 2131364341;

  public static final int vp_coupon_fragment_pager = 2131364342;

  public static final int vp_image_gallery = 2131364343;

  public static final int watch_image_view = 2131364345;

  public static final int watch_picture_activity_layout = 2131364346;

  /**
   * webView is 2131364347 and webview is 2131364348; only the case of one letter and a difference
   * of one separate them.
   */
  public static final int webView = 2131364347;

  public static final int webview = 2131364348;

  public static final int wechat_text = 2131364350;

  public static final int wei_bind_state = 2131364351;

  public static final int wei_number_bind = 2131364352;

  public static final int weight_text = 2131364353;

  public static final int wrap = 2131364357;

  public static final int wrap_content = 2131364358;

  public static final int wrapper_controls = 2131364359;

  public static final int wrapper_reset_rotate = 2131364360;

  public static final int wrapper_rotate_by_angle = 2131364361;

  public static final int wrapper_states = 2131364362;

  public static final int xbanner_pointId = 2131364366;

  /**
   * year is 2131364374 and year_pv follows at 2131364375.
   */
  public static final int year = 2131364374;

  public static final int year_pv = 2131364375;

  public static final int yixin_profile_buddy_operations = 2131364376;

  /**
   * youngmodule_ll holds 2131364377, the last and largest value here; 2131364377 minus the first
   * value 2131361793 gives a span of 2584. It is also 16119270 below Integer.MAX_VALUE, so every
   * value in the class is a positive int.
   */
  public static final int youngmodule_ll = 2131364377;

  /**
   * The private, empty constructor blocks instantiation from outside the class, so no R$id object
   * is ever needed; every member is static and read through the class name.
   */
  private R$id() {
  }
}
