package com.cytavel.xiaomeixin;

/**
 * Each field is an int id for this package, and its value must equal the matching entry in the
 * app's resource table. The fields are static final with constant initializers, so javac copies
 * each number into every class that reads it. If a value changes here, classes that were not
 * rebuilt keep using the old number.
 */
public final class R$id
{
    /**
     * Values follow the Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then a
     * 16-bit entry index. For 0x7f0c010c that is package 0x7f, type 0x0c and entry 0x010c, which
     * is 268. Every field in this class shares the 0x7f0c prefix, so only the low 16 bits tell the
     * ids apart. Two names with the same value could not be told apart by any lookup.
     */
    public static final int ImageView_image = 0x7f0c010c;
    public static final int CropOverlayView = 0x7f0c010d;
    public static final int MorePageTableLayout_Client = 0x7f0c012c;
    public static final int MorePageTableLayout_Favorite = 0x7f0c0125;
    public static final int MorePageTableLayout_Follow = 0x7f0c0128;
    /**
     * VideoView here is only an int id that happens to share a widget's name. It is not a class or
     * a view, and it matches only views declared with this id name.
     */
    public static final int VideoView = 0x7f0c009b;
    public static final int aboutus = 0x7f0c012b;
    public static final int action0 = 0x7f0c0160;
    public static final int action_bar = 0x7f0c007b;
    /**
     * Fields are listed by name, not by value. This entry, 0x0000, is the lowest index in the
     * class yet sits mid-list, so a value's position in the file says nothing about its number.
     */
    public static final int action_bar_activity_content = 0x7f0c0000;
    public static final int action_bar_container = 0x7f0c007a;
    public static final int action_bar_root = 0x7f0c0076;
    public static final int action_bar_spinner = 0x7f0c0001;
    public static final int action_bar_subtitle = 0x7f0c005b;
    public static final int action_bar_title = 0x7f0c005a;
    public static final int action_camera = 0x7f0c0199;
    public static final int action_context_bar = 0x7f0c007c;
    public static final int action_divider = 0x7f0c0164;
    public static final int action_goods = 0x7f0c019a;
    public static final int action_menu_divider = 0x7f0c0002;
    public static final int action_menu_presenter = 0x7f0c0003;
    public static final int action_mode_bar = 0x7f0c0078;
    public static final int action_mode_bar_stub = 0x7f0c0077;
    public static final int action_mode_close_button = 0x7f0c005c;
    public static final int action_settings = 0x7f0c019b;
    public static final int activity_chooser_view_content = 0x7f0c005d;
    public static final int add = 0x7f0c002f;
    public static final int addIcon = 0x7f0c00cb;
    /**
     * The name addTerxt is the key that layouts and code use to reach this id. Changing its
     * spelling here alone breaks every reference that uses the current name.
     */
    public static final int addTerxt = 0x7f0c00cc;
    public static final int alertTitle = 0x7f0c0069;
    public static final int always = 0x7f0c0047;
    public static final int appbar = 0x7f0c0095;
    public static final int arrow = 0x7f0c016e;
    public static final int auto = 0x7f0c004d;
    public static final int avatar = 0x7f0c008a;
    public static final int avatarBg = 0x7f0c00c6;
    /**
     * The avoscloud_feedback and avoscloud_search ids form one contiguous block of entries, 0x00d1
     * to 0x00e3. Views that use them are found only by these exact names.
     */
    public static final int avoscloud_feedback_actionbar_back = 0x7f0c00db;
    public static final int avoscloud_feedback_actionbar_title = 0x7f0c00dc;
    public static final int avoscloud_feedback_add_image = 0x7f0c00d3;
    public static final int avoscloud_feedback_contact = 0x7f0c00d6;
    public static final int avoscloud_feedback_content = 0x7f0c00d8;
    public static final int avoscloud_feedback_functional_wrap = 0x7f0c00d2;
    public static final int avoscloud_feedback_image = 0x7f0c00d9;
    public static final int avoscloud_feedback_input = 0x7f0c00d5;
    public static final int avoscloud_feedback_input_wrapper = 0x7f0c00d1;
    public static final int avoscloud_feedback_send = 0x7f0c00d4;
    public static final int avoscloud_feedback_thread_list = 0x7f0c00d7;
    public static final int avoscloud_feedback_timestamp = 0x7f0c00da;
    public static final int avoscloud_search_actionbar_back = 0x7f0c00dd;
    public static final int avoscloud_search_actionbar_title = 0x7f0c00de;
    /**
     * The spelling emtpy is part of the id name and must match its users as written.
     */
    public static final int avoscloud_search_emtpy_result = 0x7f0c00e0;
    public static final int avoscloud_search_result_description = 0x7f0c00e2;
    public static final int avoscloud_search_result_listview = 0x7f0c00df;
    public static final int avoscloud_search_result_open_app = 0x7f0c00e3;
    public static final int avoscloud_search_result_title = 0x7f0c00e1;
    public static final int back_btn = 0x7f0c0188;
    public static final int backdrop = 0x7f0c0097;
    public static final int background = 0x7f0c0134;
    public static final int beginning = 0x7f0c0051;
    public static final int blue = 0x7f0c00eb;
    public static final int bottom = 0x7f0c003a;
    public static final int bt_code_clear = 0x7f0c00b9;
    public static final int bt_password_clear = 0x7f0c00bd;
    /**
     * bt_pwd_clear (0x00af) and bt_password_clear (0x00bd) are separate ids. A view tagged with
     * one is not found by a lookup with the other.
     */
    public static final int bt_pwd_clear = 0x7f0c00af;
    public static final int bt_username_clear = 0x7f0c00ac;
    public static final int btn_cancel = 0x7f0c010a;
    public static final int btn_done = 0x7f0c010b;
    public static final int buttonDefaultNegative = 0x7f0c0158;
    public static final int buttonDefaultNeutral = 0x7f0c0157;
    public static final int buttonDefaultPositive = 0x7f0c0159;
    public static final int buttonPanel = 0x7f0c0064;
    public static final int button_accept = 0x7f0c0120;
    public static final int button_cancel = 0x7f0c011f;
    public static final int button_jubao = 0x7f0c017c;
    public static final int button_qq = 0x7f0c00b4;
    public static final int button_share = 0x7f0c0182;
    public static final int button_shou = 0x7f0c0180;
    public static final int button_sina = 0x7f0c00b5;
    public static final int button_zan = 0x7f0c017e;
    public static final int buttonflat = 0x7f0c0172;
    public static final int buy_btn = 0x7f0c00a7;
    public static final int cache_size = 0x7f0c012e;
    public static final int can_content_view = 0x7f0c0004;
    public static final int can_refresh_footer = 0x7f0c0005;
    public static final int can_refresh_header = 0x7f0c0006;
    public static final int can_scroll_view = 0x7f0c0007;
    public static final int cancel = 0x7f0c0008;
    public static final int cancel_action = 0x7f0c0161;
    public static final int cardName = 0x7f0c00c4;
    public static final int cardNo = 0x7f0c00c3;
    public static final int cardview = 0x7f0c00ca;
    public static final int cash_time = 0x7f0c0092;
    public static final int center = 0x7f0c001d;
    public static final int center_horizontal = 0x7f0c003b;
    public static final int center_play_btn = 0x7f0c0189;
    public static final int center_vertical = 0x7f0c003c;
    public static final int changing = 0x7f0c0048;
    public static final int check_update = 0x7f0c012f;
    public static final int checkbox = 0x7f0c0072;
    public static final int chronometer = 0x7f0c0167;
    public static final int circular = 0x7f0c0053;
    public static final int classic = 0x7f0c0036;
    public static final int clearcache = 0x7f0c012d;
    public static final int clip_horizontal = 0x7f0c0043;
    public static final int clip_vertical = 0x7f0c0044;
    public static final int code = 0x7f0c00b7;
    public static final int collapseActionView = 0x7f0c0055;
    public static final int collapsing_toolbar = 0x7f0c0096;
    public static final int comButton = 0x7f0c00bf;
    /**
     * The com_taobao_tae_sdk ids fill entries 0x00ec to 0x0107, except for
     * layoutOfNewImageWithDelete at 0x00fa, which lies inside that range under a different prefix.
     */
    public static final int com_taobao_tae_sdk_progress_dialog_body = 0x7f0c00ec;
    public static final int com_taobao_tae_sdk_progress_dialog_message = 0x7f0c00ed;
    public static final int com_taobao_tae_sdk_web_view_activity_feedback_bottom_layout = 0x7f0c00ef;
    public static final int com_taobao_tae_sdk_web_view_activity_feedback_forward_button = 0x7f0c00f2;
    public static final int com_taobao_tae_sdk_web_view_activity_feedback_handwriter = 0x7f0c00f0;
    public static final int com_taobao_tae_sdk_web_view_activity_feedback_handwriter_layout = 0x7f0c00ee;
    public static final int com_taobao_tae_sdk_web_view_activity_feedback_refresh_button = 0x7f0c00f1;
    public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar_back_button = 0x7f0c00f3;
    public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_album_button = 0x7f0c0105;
    public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_cancel_button = 0x7f0c0107;
    public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_linearlayout = 0x7f0c0104;
    public static final int com_taobao_tae_sdk_web_view_activity_selectpicturepopwindow_photograph_button = 0x7f0c0106;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_choosepicture_button = 0x7f0c00f8;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_email_edit = 0x7f0c00f6;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_feedback_edit = 0x7f0c00f5;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_images_layout = 0x7f0c00f7;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_main = 0x7f0c00f4;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_imageview = 0x7f0c00fc;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_newimage_imageview = 0x7f0c00fb;
    public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_send_button = 0x7f0c00f9;
    public static final int com_taobao_tae_sdk_web_view_menu_item_title = 0x7f0c00fe;
    public static final int com_taobao_tae_sdk_web_view_menu_layout = 0x7f0c00fd;
    public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f0c00ff;
    public static final int com_taobao_tae_sdk_web_view_title_bar_back_button = 0x7f0c0100;
    public static final int com_taobao_tae_sdk_web_view_title_bar_close_button = 0x7f0c0102;
    public static final int com_taobao_tae_sdk_web_view_title_bar_more_button = 0x7f0c0103;
    public static final int com_taobao_tae_sdk_web_view_title_bar_title = 0x7f0c0101;
    public static final int commen = 0x7f0c0190;
    public static final int company = 0x7f0c008e;
    public static final int container = 0x7f0c0009;
    public static final int content = 0x7f0c00ce;
    public static final int contentDialog = 0x7f0c011c;
    public static final int contentListView = 0x7f0c0155;
    public static final int contentListViewFrame = 0x7f0c0154;
    public static final int contentPanel = 0x7f0c006a;
    public static final int contentScrollView = 0x7f0c0150;
    public static final int contentSelector = 0x7f0c00e7;
    public static final int control = 0x7f0c0156;
    public static final int control_layout = 0x7f0c018a;
    public static final int credit = 0x7f0c014a;
    public static final int crop = 0x7f0c000a;
    public static final int crop_image = 0x7f0c0109;
    public static final int custom = 0x7f0c0070;
    public static final int customPanel = 0x7f0c006f;
    public static final int customViewFrame = 0x7f0c0152;
    public static final int decor_content_parent = 0x7f0c0079;
    public static final int default_activity_button = 0x7f0c0060;
    public static final int delImage = 0x7f0c0123;
    public static final int desc = 0x7f0c008b;
    public static final int descs1 = 0x7f0c0183;
    public static final int descs3 = 0x7f0c0181;
    public static final int design_bottom_sheet = 0x7f0c0113;
    public static final int design_menu_item_action_area = 0x7f0c011a;
    public static final int design_menu_item_action_area_stub = 0x7f0c0119;
    public static final int design_menu_item_text = 0x7f0c0118;
    public static final int design_navigation_view = 0x7f0c0117;
    public static final int details_label = 0x7f0c0136;
    public static final int dialog_rootView = 0x7f0c011b;
    public static final int disableHome = 0x7f0c0023;
    public static final int dl_left = 0x7f0c010e;
    public static final int done = 0x7f0c000b;
    public static final int done_cancel_bar = 0x7f0c0108;
    public static final int duration = 0x7f0c018f;
    public static final int edit_desc = 0x7f0c009f;
    public static final int edit_query = 0x7f0c007d;
    public static final int edit_title = 0x7f0c009e;
    public static final int empty_cart_view = 0x7f0c0124;
    public static final int end = 0x7f0c001e;
    public static final int end_padder = 0x7f0c016b;
    public static final int enterAlways = 0x7f0c002a;
    public static final int enterAlwaysCollapsed = 0x7f0c002b;
    public static final int error_layout = 0x7f0c0186;
    public static final int error_text = 0x7f0c0184;
    public static final int exitUntilCollapsed = 0x7f0c002c;
    public static final int expand_activities_button = 0x7f0c005e;
    public static final int expanded_menu = 0x7f0c0071;
    public static final int fab = 0x7f0c015d;
    public static final int fankui = 0x7f0c012a;
    public static final int fill = 0x7f0c0045;
    public static final int fill_horizontal = 0x7f0c0046;
    public static final int fill_vertical = 0x7f0c003d;
    public static final int fixed = 0x7f0c0058;
    /**
     * follewee keeps its spelling as an id name. It is a different id from follower, one entry
     * apart (0x00c8 against 0x00c7).
     */
    public static final int follewee = 0x7f0c00c8;
    public static final int follow = 0x7f0c017a;
    public static final int follower = 0x7f0c00c7;
    public static final int get_code = 0x7f0c00b8;
    public static final int get_new = 0x7f0c00be;
    public static final int googleProgress = 0x7f0c013a;
    public static final int green = 0x7f0c00ea;
    public static final int grid = 0x7f0c000c;
    public static final int has_played = 0x7f0c018d;
    public static final int home = 0x7f0c000d;
    public static final int homeAsUp = 0x7f0c0024;
    public static final int horizontal = 0x7f0c0054;
    public static final int icon = 0x7f0c0062;
    public static final int id_content = 0x7f0c010f;
    public static final int ifRoom = 0x7f0c0056;
    public static final int image = 0x7f0c005f;
    public static final int indication = 0x7f0c013c;
    public static final int info = 0x7f0c016a;
    public static final int invisible = 0x7f0c004f;
    public static final int itemDetailImage = 0x7f0c0133;
    public static final int itemImage = 0x7f0c0121;
    public static final int itemTime = 0x7f0c009d;
    public static final int item_desc = 0x7f0c0099;
    public static final int item_image = 0x7f0c0131;
    public static final int item_title = 0x7f0c00a4;
    public static final int item_touch_helper_previous_elevation = 0x7f0c000e;
    public static final int ivArrow = 0x7f0c0137;
    public static final int ivRefresh = 0x7f0c013e;
    public static final int ivRotate = 0x7f0c013b;
    public static final int jiyu = 0x7f0c0132;
    public static final int jubaotext = 0x7f0c017d;
    public static final int label = 0x7f0c0135;
    public static final int layoutOfNewImageWithDelete = 0x7f0c00fa;
    public static final int left = 0x7f0c003e;
    public static final int line = 0x7f0c00ad;
    public static final int line1 = 0x7f0c0165;
    public static final int line3 = 0x7f0c0169;
    public static final int listMode = 0x7f0c0020;
    public static final int list_item = 0x7f0c0061;
    public static final int loading_layout = 0x7f0c0185;
    public static final int login = 0x7f0c00b0;
    public static final int login_error = 0x7f0c00b1;
    public static final int login_layout = 0x7f0c00a9;
    public static final int login_web_view = 0x7f0c0179;
    public static final int loginview = 0x7f0c00a8;
    public static final int logout = 0x7f0c0130;
    public static final int lower = 0x7f0c0037;
    public static final int main_content = 0x7f0c0094;
    public static final int media_actions = 0x7f0c0163;
    public static final int media_controller = 0x7f0c009c;
    public static final int media_switcher = 0x7f0c000f;
    public static final int message = 0x7f0c011e;
    public static final int message_scrollView = 0x7f0c011d;
    public static final int mid = 0x7f0c0038;
    public static final int middle = 0x7f0c0052;
    public static final int minMax = 0x7f0c0153;
    public static final int mini = 0x7f0c004e;
    public static final int msg = 0x7f0c00e5;
    public static final int msg_time = 0x7f0c00cf;
    public static final int multiply = 0x7f0c0030;
    public static final int my_progress = 0x7f0c0148;
    public static final int myclass_classmateprogress_text = 0x7f0c0143;
    public static final int myclass_contunue_study = 0x7f0c014b;
    public static final int myclass_myprogress = 0x7f0c0146;
    public static final int myclass_myprogress_text = 0x7f0c0147;
    public static final int nav_cart = 0x7f0c0195;
    public static final int nav_home = 0x7f0c0192;
    public static final int nav_money = 0x7f0c0196;
    public static final int nav_notify = 0x7f0c0197;
    public static final int nav_order = 0x7f0c0194;
    public static final int nav_playlist = 0x7f0c0193;
    public static final int nav_setting = 0x7f0c0198;
    public static final int navigation_header_container = 0x7f0c0116;
    public static final int never = 0x7f0c0049;
    /**
     * new_password (0x00bb) and newpassword (0x00bc) differ only by an underscore, but they are
     * distinct ids and are not interchangeable.
     */
    public static final int new_password = 0x7f0c00bb;
    public static final int newpassword = 0x7f0c00bc;
    public static final int nickname = 0x7f0c00c5;
    public static final int no_data = 0x7f0c0010;
    public static final int none = 0x7f0c0025;
    public static final int normal = 0x7f0c0021;
    public static final int numberTip = 0x7f0c00b6;
    public static final int number_indicator_spinner_content = 0x7f0c016f;
    public static final int nv_main_navigation = 0x7f0c0110;
    public static final int off = 0x7f0c004a;
    public static final int on = 0x7f0c004b;
    public static final int onTouch = 0x7f0c004c;
    public static final int orginPrice = 0x7f0c00a6;
    public static final int overlay = 0x7f0c0011;
    public static final int parallax = 0x7f0c0041;
    public static final int parentPanel = 0x7f0c0066;
    public static final int pass = 0x7f0c00c0;
    public static final int passwordTip = 0x7f0c00ba;
    public static final int pic_rl = 0x7f0c0140;
    public static final int pin = 0x7f0c0042;
    public static final int pingfen = 0x7f0c0129;
    public static final int playIcon = 0x7f0c014e;
    public static final int playNum = 0x7f0c014f;
    public static final int price = 0x7f0c00a5;
    public static final int pro_me = 0x7f0c0149;
    public static final int pro_students = 0x7f0c0145;
    public static final int progressBarCircularIndetermininate = 0x7f0c0170;
    public static final int progress_circular = 0x7f0c0012;
    public static final int progress_horizontal = 0x7f0c0013;
    public static final int progressbar = 0x7f0c0139;
    public static final int radio = 0x7f0c0074;
    public static final int recycler_view = 0x7f0c00a0;
    public static final int red = 0x7f0c00e9;
    public static final int refresh = 0x7f0c00a1;
    public static final int register = 0x7f0c00b2;
    public static final int right = 0x7f0c003f;
    public static final int root = 0x7f0c0151;
    public static final int rootSelector = 0x7f0c00e6;
    public static final int rotate_left = 0x7f0c0014;
    public static final int rotate_right = 0x7f0c0015;
    public static final int row_iv = 0x7f0c0141;
    public static final int row_red_dot_is_had_opened = 0x7f0c0142;
    public static final int row_title = 0x7f0c013f;
    public static final int save = 0x7f0c0016;
    public static final int scale_button = 0x7f0c018c;
    public static final int screen = 0x7f0c0031;
    public static final int scroll = 0x7f0c002d;
    public static final int scrollIndicatorDown = 0x7f0c006e;
    public static final int scrollIndicatorUp = 0x7f0c006b;
    public static final int scrollView = 0x7f0c006c;
    public static final int scrollable = 0x7f0c0059;
    public static final int search_badge = 0x7f0c007f;
    public static final int search_bar = 0x7f0c007e;
    public static final int search_button = 0x7f0c0080;
    public static final int search_close_btn = 0x7f0c0085;
    public static final int search_edit_frame = 0x7f0c0081;
    public static final int search_go_btn = 0x7f0c0087;
    public static final int search_mag_icon = 0x7f0c0082;
    public static final int search_plate = 0x7f0c0083;
    public static final int search_src_text = 0x7f0c0084;
    public static final int search_voice_btn = 0x7f0c0088;
    public static final int seekbar = 0x7f0c018e;
    public static final int select_dialog_listview = 0x7f0c0089;
    public static final int shapeLoadingView = 0x7f0c013d;
    public static final int shape_bacground = 0x7f0c0191;
    public static final int shortcut = 0x7f0c0073;
    public static final int showCustom = 0x7f0c0026;
    public static final int showHome = 0x7f0c0027;
    public static final int showTitle = 0x7f0c0028;
    public static final int snackbar = 0x7f0c0171;
    public static final int snackbar_action = 0x7f0c0115;
    public static final int snackbar_text = 0x7f0c0114;
    public static final int snap = 0x7f0c002e;
    public static final int spacer = 0x7f0c0065;
    public static final int split_action_bar = 0x7f0c0017;
    public static final int src_atop = 0x7f0c0032;
    public static final int src_in = 0x7f0c0033;
    public static final int src_over = 0x7f0c0034;
    public static final int start = 0x7f0c001f;
    public static final int status_bar_latest_event_content = 0x7f0c0162;
    public static final int students_progress = 0x7f0c0144;
    public static final int submenuarrow = 0x7f0c0075;
    public static final int submit_area = 0x7f0c0086;
    public static final int tabMode = 0x7f0c0022;
    public static final int tab_FindFragment_title = 0x7f0c00a2;
    public static final int tabs = 0x7f0c015b;
    /**
     * The tae_sdk_login_qr ids occupy entries 0x0173 to 0x0178. tae_sdk_qr_login_button_close at
     * 0x0175 uses a different word order in its name, so a search on one prefix misses it.
     */
    public static final int tae_sdk_login_qr_button_password = 0x7f0c0178;
    public static final int tae_sdk_login_qr_button_scan = 0x7f0c0177;
    public static final int tae_sdk_login_qr_side_bar = 0x7f0c0176;
    public static final int tae_sdk_login_qr_text_taobao = 0x7f0c0174;
    public static final int tae_sdk_login_qr_title_bar = 0x7f0c0173;
    public static final int tae_sdk_qr_login_button_close = 0x7f0c0175;
    public static final int take_photo = 0x7f0c0018;
    public static final int take_video = 0x7f0c0019;
    public static final int text = 0x7f0c00b3;
    public static final int text2 = 0x7f0c0168;
    public static final int textSpacerNoButtons = 0x7f0c006d;
    public static final int thumbnail = 0x7f0c001a;
    public static final int time = 0x7f0c0166;
    public static final int timeAndNum = 0x7f0c017b;
    public static final int title = 0x7f0c0063;
    public static final int titleFrame = 0x7f0c015a;
    public static final int title_part = 0x7f0c0187;
    public static final int title_template = 0x7f0c0068;
    public static final int tixian = 0x7f0c0093;
    public static final int tixian_text = 0x7f0c0091;
    public static final int tixian_zhanghao = 0x7f0c0127;
    public static final int tl_custom = 0x7f0c0111;
    public static final int today_cash = 0x7f0c008f;
    public static final int toolbar = 0x7f0c0098;
    public static final int top = 0x7f0c0040;
    public static final int total_cash = 0x7f0c0090;
    public static final int touch_outside = 0x7f0c0112;
    public static final int turn_button = 0x7f0c018b;
    public static final int tvRefresh = 0x7f0c0138;
    public static final int tx_start = 0x7f0c014c;
    public static final int type_icon = 0x7f0c016c;
    public static final int type_name = 0x7f0c016d;
    public static final int unfollow = 0x7f0c00c9;
    public static final int up = 0x7f0c001b;
    public static final int upper = 0x7f0c0039;
    public static final int useLogo = 0x7f0c0029;
    public static final int userName = 0x7f0c00ab;
    public static final int user_avatar = 0x7f0c015e;
    public static final int user_info = 0x7f0c0126;
    public static final int user_name = 0x7f0c015f;
    public static final int usercode_layout = 0x7f0c00ae;
    public static final int username_layout = 0x7f0c00aa;
    public static final int version = 0x7f0c008c;
    public static final int video = 0x7f0c00d0;
    public static final int videoFrame = 0x7f0c009a;
    public static final int videoImage = 0x7f0c014d;
    public static final int viewColor = 0x7f0c00e8;
    public static final int view_offset_helper = 0x7f0c001c;
    public static final int viewpager = 0x7f0c015c;
    public static final int visible = 0x7f0c0050;
    public static final int vp_FindFragment_pager = 0x7f0c00a3;
    /**
     * webView1 (0x00c1), web_view (0x00cd) and webview (0x00e4) are three distinct ids. Each one
     * matches only the view declared with that exact name.
     */
    public static final int webView1 = 0x7f0c00c1;
    public static final int web_view = 0x7f0c00cd;
    public static final int webview = 0x7f0c00e4;
    public static final int webview_progress = 0x7f0c00c2;
    public static final int withText = 0x7f0c0057;
    public static final int wrap_content = 0x7f0c0035;
    public static final int xieyi = 0x7f0c008d;
    public static final int yongjin = 0x7f0c0122;
    public static final int zantext = 0x7f0c017f;
}
