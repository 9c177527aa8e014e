package com.cytavel.xiaomeixin;

/* The app's R: values fixed by hand; res/values/public.xml pins the same ids in aapt's table. */
public final class R {
    /**
     * Each constant is a drawable resource ID in the Android 0xPPTTEEEE layout: package byte 0x7f,
     * type byte 0x02, then a 16-bit entry index. For example, app_icon is 0x7f020050, which is entry
     * 0x50, or 80. Views and code find an image by this number alone, so every value in the class has
     * to be unique.
     */
    public static final class drawable {
        /**
         * These are static final int fields initialised with literals, so Java copies each value into
         * any class that reads it when that class is compiled. A changed value only reaches a caller
         * after the caller is recompiled against this class.
         */
        public static final int ab_picker_camera = 0x7f020000;
        public static final int ab_picker_camera2 = 0x7f020001;
        public static final int ab_picker_video = 0x7f020002;
        public static final int ab_picker_video_2 = 0x7f020003;
        /**
         * From here through zfb, each name's ID is one higher than the name before it, in alphabetical
         * order, running from 0x7f020000 to 0x7f020108. That is 265 entries, and three names listed
         * among them are numbered outside this run.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020004;
        public static final int abc_action_bar_item_background_material = 0x7f020005;
        public static final int abc_btn_borderless_material = 0x7f020006;
        public static final int abc_btn_check_material = 0x7f020007;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020008;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020009;
        public static final int abc_btn_colored_material = 0x7f02000a;
        public static final int abc_btn_default_mtrl_shape = 0x7f02000b;
        public static final int abc_btn_radio_material = 0x7f02000c;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000d;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000e;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000f;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020010;
        public static final int abc_cab_background_internal_bg = 0x7f020011;
        public static final int abc_cab_background_top_material = 0x7f020012;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f020013;
        public static final int abc_control_background_material = 0x7f020014;
        public static final int abc_dialog_material_background = 0x7f020015;
        public static final int abc_edit_text_material = 0x7f020016;
        public static final int abc_ic_ab_back_material = 0x7f020017;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020018;
        public static final int abc_ic_clear_material = 0x7f020019;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02001a;
        public static final int abc_ic_go_search_api_material = 0x7f02001b;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02001c;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001d;
        public static final int abc_ic_menu_overflow_material = 0x7f02001e;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001f;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020020;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020021;
        public static final int abc_ic_search_api_material = 0x7f020022;
        public static final int abc_ic_star_black_16dp = 0x7f020023;
        public static final int abc_ic_star_black_36dp = 0x7f020024;
        public static final int abc_ic_star_black_48dp = 0x7f020025;
        public static final int abc_ic_star_half_black_16dp = 0x7f020026;
        public static final int abc_ic_star_half_black_36dp = 0x7f020027;
        public static final int abc_ic_star_half_black_48dp = 0x7f020028;
        public static final int abc_ic_voice_search_api_material = 0x7f020029;
        public static final int abc_item_background_holo_dark = 0x7f02002a;
        public static final int abc_item_background_holo_light = 0x7f02002b;
        public static final int abc_list_divider_mtrl_alpha = 0x7f02002c;
        public static final int abc_list_focused_holo = 0x7f02002d;
        public static final int abc_list_longpressed_holo = 0x7f02002e;
        public static final int abc_list_pressed_holo_dark = 0x7f02002f;
        public static final int abc_list_pressed_holo_light = 0x7f020030;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f020031;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f020032;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f020033;
        public static final int abc_list_selector_disabled_holo_light = 0x7f020034;
        public static final int abc_list_selector_holo_dark = 0x7f020035;
        public static final int abc_list_selector_holo_light = 0x7f020036;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020037;
        public static final int abc_popup_background_mtrl_mult = 0x7f020038;
        public static final int abc_ratingbar_indicator_material = 0x7f020039;
        public static final int abc_ratingbar_material = 0x7f02003a;
        public static final int abc_ratingbar_small_material = 0x7f02003b;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f02003c;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003d;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003e;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003f;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f020040;
        public static final int abc_seekbar_thumb_material = 0x7f020041;
        public static final int abc_seekbar_tick_mark_material = 0x7f020042;
        public static final int abc_seekbar_track_material = 0x7f020043;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f020044;
        public static final int abc_spinner_textfield_background_material = 0x7f020045;
        public static final int abc_switch_thumb_material = 0x7f020046;
        public static final int abc_switch_track_mtrl_alpha = 0x7f020047;
        public static final int abc_tab_indicator_material = 0x7f020048;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020049;
        public static final int abc_text_cursor_material = 0x7f02004a;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f02004b;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f02004c;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02004d;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02004e;
        public static final int abc_textfield_search_material = 0x7f02004f;
        public static final int app_icon = 0x7f020050;
        public static final int at = 0x7f020051;
        public static final int attention = 0x7f020052;
        public static final int avoscloud_feedback_actionbar_background = 0x7f020053;
        public static final int avoscloud_feedback_dev_reply_background = 0x7f020054;
        public static final int avoscloud_feedback_notification = 0x7f020055;
        public static final int avoscloud_feedback_thread_actionbar_back = 0x7f020056;
        public static final int avoscloud_feedback_user_reply_background = 0x7f020057;
        public static final int avoscloud_search_actionbar_back = 0x7f020058;
        public static final int avoscloud_search_result_open_background = 0x7f020059;
        public static final int background_button = 0x7f02005a;
        public static final int background_button_float = 0x7f02005b;
        public static final int background_button_rectangle = 0x7f02005c;
        public static final int background_checkbox = 0x7f02005d;
        public static final int background_checkbox_check = 0x7f02005e;
        public static final int background_checkbox_uncheck = 0x7f02005f;
        public static final int background_progress = 0x7f020060;
        public static final int background_switch_ball_uncheck = 0x7f020061;
        public static final int background_transparent = 0x7f020062;
        public static final int baobei = 0x7f020063;
        public static final int bg_edittext = 0x7f020064;
        public static final int bg_edittext_focused = 0x7f020065;
        public static final int bg_edittext_normal = 0x7f020066;
        public static final int button_bg = 0x7f020067;
        public static final int camera = 0x7f020068;
        public static final int cart = 0x7f020069;
        public static final int close = 0x7f02006a;
        public static final int com_taobao_tae_sdk_root_cer = 0x7f02006b;
        public static final int com_taobao_tae_sdk_simple_toast_bg = 0x7f02006c;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture = 0x7f02006d;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext = 0x7f02006e;
        public static final int com_taobao_tae_sdk_web_view_menu_item_bg = 0x7f02006f;
        public static final int com_taobao_tae_sdk_web_view_title_bar_back = 0x7f020070;
        public static final int com_taobao_tae_sdk_web_view_title_bar_close = 0x7f020071;
        public static final int com_taobao_tae_sdk_web_view_title_bar_more = 0x7f020072;
        public static final int comment = 0x7f020073;
        public static final int crop__divider = 0x7f020074;
        public static final int crop__ic_cancel = 0x7f020075;
        public static final int crop__ic_done = 0x7f020076;
        public static final int crop__selectable_background = 0x7f020077;
        public static final int crop__texture = 0x7f020078;
        public static final int crop__tile = 0x7f020079;
        public static final int design_fab_background = 0x7f02007a;
        public static final int design_snackbar_background = 0x7f02007b;
        public static final int dialog_background = 0x7f02007c;
        public static final int dotted_line = 0x7f02007d;
        public static final int edit_close = 0x7f02007e;
        public static final int favor = 0x7f02007f;
        public static final int float_button1_shadowp = 0x7f020080;
        public static final int float_button_shadow1 = 0x7f020081;
        public static final int form = 0x7f020082;
        public static final int friend = 0x7f020083;
        public static final int home = 0x7f020084;
        public static final int ic_arrow = 0x7f020085;
        public static final int ic_check = 0x7f020086;
        public static final int ic_class = 0x7f020087;
        public static final int ic_dashboard = 0x7f020088;
        public static final int ic_discuss = 0x7f020089;
        public static final int ic_done = 0x7f02008a;
        public static final int ic_event = 0x7f02008b;
        public static final int ic_forum = 0x7f02008c;
        public static final int ic_headset = 0x7f02008d;
        public static final int ic_landing_nickname = 0x7f02008e;
        public static final int ic_menu = 0x7f02008f;
        public static final int ic_more_item_bottom_default = 0x7f020090;
        public static final int ic_more_item_bottom_pressed = 0x7f020091;
        public static final int ic_more_item_default = 0x7f020092;
        public static final int ic_more_item_middle_default = 0x7f020093;
        public static final int ic_more_item_middle_pressed = 0x7f020094;
        public static final int ic_more_item_pressed = 0x7f020095;
        public static final int ic_more_item_top_default = 0x7f020096;
        public static final int ic_more_item_top_pressed = 0x7f020097;
        public static final int ic_picker_imagefail = 0x7f020098;
        public static final int ic_reloj_max = 0x7f020099;
        public static final int ic_rotate_left = 0x7f02009a;
        public static final int ic_rotate_right = 0x7f02009b;
        public static final int ic_switch_screen = 0x7f02009c;
        public static final int ic_video_grid = 0x7f02009d;
        public static final int ico_play = 0x7f02009e;
        public static final int icon32 = 0x7f02009f;
        public static final int icon64 = 0x7f0200a0;
        public static final int info = 0x7f0200a1;
        public static final int jubao = 0x7f0200a2;
        public static final int kprogresshud_spinner = 0x7f0200a3;
        public static final int like = 0x7f0200a4;
        public static final int load = 0x7f0200a5;
        public static final int md_btn_selected = 0x7f0200a6;
        public static final int md_btn_selected_dark = 0x7f0200a7;
        public static final int md_btn_selector = 0x7f0200a8;
        public static final int md_btn_selector_dark = 0x7f0200a9;
        public static final int md_btn_selector_ripple = 0x7f0200aa;
        public static final int md_btn_selector_ripple_dark = 0x7f0200ab;
        public static final int md_btn_shape = 0x7f0200ac;
        public static final int md_item_selected = 0x7f0200ad;
        public static final int md_item_selected_dark = 0x7f0200ae;
        public static final int md_nav_back = 0x7f0200af;
        public static final int md_selector = 0x7f0200b0;
        public static final int md_selector_dark = 0x7f0200b1;
        public static final int md_transparent = 0x7f0200b2;
        public static final int mm_normal = 0x7f0200b3;
        public static final int money = 0x7f0200b4;
        public static final int more_item_press = 0x7f0200b5;
        public static final int more_itembottom_press = 0x7f0200b6;
        public static final int more_itemmiddle_press = 0x7f0200b7;
        public static final int more_itemtop_press = 0x7f0200b8;
        /**
         * This entry is 0x7f020109, one past zfb's 0x7f020108, even though it sits alphabetically
         * between more_itemtop_press (0x7f0200b8) and picker_actionbar_translucent (0x7f0200b9). Its
         * place in the list gives no clue to its number.
         */
        public static final int notification_template_icon_bg = 0x7f020109;
        public static final int picker_actionbar_translucent = 0x7f0200b9;
        public static final int picker_photogrid_selector = 0x7f0200ba;
        public static final int playlist = 0x7f0200bb;
        public static final int qq = 0x7f0200bc;
        public static final int sendfeedback_delete = 0x7f0200bd;
        public static final int setting = 0x7f0200be;
        public static final int shadow_down = 0x7f0200bf;
        public static final int shadow_right = 0x7f0200c0;
        public static final int shape_shadow = 0x7f0200c1;
        public static final int share = 0x7f0200c2;
        public static final int sina = 0x7f0200c3;
        public static final int sprite_check = 0x7f0200c4;
        public static final int ssdk_auth_title_back = 0x7f0200c5;
        public static final int ssdk_back_arr = 0x7f0200c6;
        public static final int ssdk_logo = 0x7f0200c7;
        public static final int ssdk_oks_classic_alipay = 0x7f0200c8;
        public static final int ssdk_oks_classic_bluetooth = 0x7f0200c9;
        public static final int ssdk_oks_classic_check_checked = 0x7f0200ca;
        public static final int ssdk_oks_classic_check_default = 0x7f0200cb;
        public static final int ssdk_oks_classic_douban = 0x7f0200cc;
        public static final int ssdk_oks_classic_dropbox = 0x7f0200cd;
        public static final int ssdk_oks_classic_email = 0x7f0200ce;
        public static final int ssdk_oks_classic_evernote = 0x7f0200cf;
        public static final int ssdk_oks_classic_facebook = 0x7f0200d0;
        public static final int ssdk_oks_classic_facebookmessenger = 0x7f0200d1;
        public static final int ssdk_oks_classic_flickr = 0x7f0200d2;
        public static final int ssdk_oks_classic_foursquare = 0x7f0200d3;
        public static final int ssdk_oks_classic_googleplus = 0x7f0200d4;
        public static final int ssdk_oks_classic_instagram = 0x7f0200d5;
        public static final int ssdk_oks_classic_instapaper = 0x7f0200d6;
        public static final int ssdk_oks_classic_kaixin = 0x7f0200d7;
        public static final int ssdk_oks_classic_kakaostory = 0x7f0200d8;
        public static final int ssdk_oks_classic_kakaotalk = 0x7f0200d9;
        public static final int ssdk_oks_classic_laiwang = 0x7f0200da;
        public static final int ssdk_oks_classic_laiwangmoments = 0x7f0200db;
        public static final int ssdk_oks_classic_line = 0x7f0200dc;
        public static final int ssdk_oks_classic_linkedin = 0x7f0200dd;
        public static final int ssdk_oks_classic_mingdao = 0x7f0200de;
        public static final int ssdk_oks_classic_pinterest = 0x7f0200df;
        public static final int ssdk_oks_classic_platform_cell_back = 0x7f0200e0;
        /**
         * The two "platfrom" entries are 0x7f02010a and 0x7f02010b, also outside the alphabetical run.
         * They are separate names from ssdk_oks_classic_platform_cell_back (0x7f0200e0), so a lookup
         * by name only matches the exact spelling used here.
         */
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f02010a;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f02010b;
        public static final int ssdk_oks_classic_pocket = 0x7f0200e1;
        public static final int ssdk_oks_classic_progressbar = 0x7f0200e2;
        public static final int ssdk_oks_classic_qq = 0x7f0200e3;
        public static final int ssdk_oks_classic_qzone = 0x7f0200e4;
        public static final int ssdk_oks_classic_renren = 0x7f0200e5;
        public static final int ssdk_oks_classic_shortmessage = 0x7f0200e6;
        public static final int ssdk_oks_classic_sinaweibo = 0x7f0200e7;
        public static final int ssdk_oks_classic_tencentweibo = 0x7f0200e8;
        public static final int ssdk_oks_classic_tumblr = 0x7f0200e9;
        public static final int ssdk_oks_classic_twitter = 0x7f0200ea;
        public static final int ssdk_oks_classic_vkontakte = 0x7f0200eb;
        public static final int ssdk_oks_classic_wechat = 0x7f0200ec;
        public static final int ssdk_oks_classic_wechatfavorite = 0x7f0200ed;
        public static final int ssdk_oks_classic_wechatmoments = 0x7f0200ee;
        public static final int ssdk_oks_classic_whatsapp = 0x7f0200ef;
        public static final int ssdk_oks_classic_yixin = 0x7f0200f0;
        public static final int ssdk_oks_classic_yixinmoments = 0x7f0200f1;
        public static final int ssdk_oks_classic_youdao = 0x7f0200f2;
        public static final int ssdk_oks_ptr_ptr = 0x7f0200f3;
        public static final int ssdk_title_div = 0x7f0200f4;
        public static final int tae_sdk_login_qr_title_corner = 0x7f0200f5;
        public static final int taobao = 0x7f0200f6;
        public static final int tongzhi = 0x7f0200f7;
        public static final int touxiang = 0x7f0200f8;
        public static final int uvv_back_btn = 0x7f0200f9;
        public static final int uvv_common_ic_loading_icon = 0x7f0200fa;
        public static final int uvv_itv_player_play = 0x7f0200fb;
        public static final int uvv_on_error = 0x7f0200fc;
        public static final int uvv_play_vb_bg = 0x7f0200fd;
        public static final int uvv_play_vb_bg_progress = 0x7f0200fe;
        public static final int uvv_player_player_btn = 0x7f0200ff;
        public static final int uvv_player_scale_btn = 0x7f020100;
        public static final int uvv_progress_rotate = 0x7f020101;
        public static final int uvv_seek_dot = 0x7f020102;
        public static final int uvv_star_play_progress_seek = 0x7f020103;
        public static final int uvv_star_zoom_in = 0x7f020104;
        public static final int uvv_stop_btn = 0x7f020105;
        public static final int uvv_volume_btn = 0x7f020106;
        public static final int yw_1222 = 0x7f020107;
        /**
         * zfb closes the alphabetical run at 0x7f020108. The highest IDs in the class, 0x7f020109 to
         * 0x7f02010b, belong to the three entries listed earlier.
         */
        public static final int zfb = 0x7f020108;
    }
    /**
     * Each field is an int id for this package, and its value must equal the matching entry in the
     * app's resource table. The fields are static final with constant initializers, so javac copies
     * each number into every class that reads it. If a value changes here, classes that were not
     * rebuilt keep using the old number.
     */
    public static final class id {
        public static final int MediaController = 0x7f0c0200;
        public static final int SurfaceViewLayout = 0x7f0c0201;
        public static final int about = 0x7f0c0202;
        public static final int apprise = 0x7f0c0203;
        public static final int avatar_image = 0x7f0c0204;
        public static final int base = 0x7f0c0205;
        public static final int button_float = 0x7f0c0206;
        public static final int buy_item_btn = 0x7f0c0207;
        public static final int canRefreshLayout = 0x7f0c0208;
        public static final int can_refresh_layout = 0x7f0c0209;
        public static final int can_tixian_cash = 0x7f0c020a;
        public static final int cash_today_cash = 0x7f0c020b;
        public static final int cash_total_cash = 0x7f0c020c;
        public static final int clear_cache = 0x7f0c020d;
        public static final int closeBtn = 0x7f0c020e;
        public static final int contact = 0x7f0c020f;
        public static final int edit_done = 0x7f0c0210;
        public static final int feedback = 0x7f0c0211;
        public static final int fitem_image_view = 0x7f0c0212;
        public static final int fitem_price_view = 0x7f0c0213;
        public static final int fitem_pricereservve_view = 0x7f0c0214;
        public static final int home_play_num = 0x7f0c0215;
        public static final int home_play_num_logo = 0x7f0c0216;
        public static final int home_recyclerview = 0x7f0c0217;
        public static final int home_video_title = 0x7f0c0218;
        public static final int img_view = 0x7f0c0219;
        public static final int itemDesc = 0x7f0c021a;
        public static final int itemPic = 0x7f0c021b;
        public static final int itemPrice = 0x7f0c021c;
        public static final int itemState = 0x7f0c021d;
        public static final int item_giveup_price = 0x7f0c021e;
        public static final int item_icon = 0x7f0c021f;
        public static final int item_name = 0x7f0c0220;
        public static final int item_price = 0x7f0c0221;
        public static final int item_reserve_price = 0x7f0c0222;
        public static final int iv_comment = 0x7f0c0223;
        public static final int iv_share = 0x7f0c0224;
        public static final int iv_shou = 0x7f0c0225;
        public static final int iv_zan = 0x7f0c0226;
        public static final int mRecyclerView = 0x7f0c0227;
        public static final int mediaController = 0x7f0c0228;
        public static final int my_com_content = 0x7f0c0229;
        public static final int my_com_time = 0x7f0c022a;
        public static final int name = 0x7f0c022b;
        public static final int progress = 0x7f0c022c;
        public static final int recyclerView = 0x7f0c022d;
        public static final int recycler_refresh_layout = 0x7f0c022e;
        public static final int refresh_list = 0x7f0c022f;
        public static final int selShopBtn = 0x7f0c0230;
        public static final int signout = 0x7f0c0231;
        public static final int snapshot = 0x7f0c0232;
        public static final int surfaceView = 0x7f0c0233;
        public static final int top_right_unread_icon = 0x7f0c0234;
        public static final int tv_nickname = 0x7f0c0235;
        public static final int tv_zan = 0x7f0c0236;
        public static final int update_time = 0x7f0c0237;
        public static final int user_barckgroundimg = 0x7f0c0238;
        public static final int user_desc = 0x7f0c0239;
        public static final int user_followbtn = 0x7f0c023a;
        public static final int user_followee = 0x7f0c023b;
        public static final int user_followers = 0x7f0c023c;
        public static final int user_tab_layout = 0x7f0c023d;
        public static final int user_view_pager = 0x7f0c023e;
        public static final int userimg = 0x7f0c023f;
        public static final int username = 0x7f0c0240;
        public static final int videoBox = 0x7f0c0241;
        public static final int video_author_nickname = 0x7f0c0242;
        public static final int video_card_title = 0x7f0c0243;
        public static final int video_item_video_author_avatar = 0x7f0c0244;
        public static final int video_item_video_imageview = 0x7f0c0245;
        public static final int view_pager = 0x7f0c0246;
        public static final int views = 0x7f0c0247;
        public static final int web = 0x7f0c0248;
        /**
         * Values follow the Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then a
         * 16-bit entry index. For 0x7f0c010c that is package 0x7f, type 0x0c and entry 0x010c, which
         * is 268. Every field in this class shares the 0x7f0c prefix, so only the low 16 bits tell the
         * ids apart. Two names with the same value could not be told apart by any lookup.
         */
        public static final int password = 0x7f0c0320;
        public static final int edit_cat = 0x7f0c0321;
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
    /**
     * Integer resource ids use type byte 0x0a. The integer itself is read from resources at run time.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 0x7f0a0001;
        public static final int abc_config_activityShortDur = 0x7f0a0002;
        public static final int bottom_sheet_slide_duration = 0x7f0a0003;
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        public static final int design_snackbar_text_max_lines = 0x7f0a0000;
        public static final int status_bar_notification_info_maxnum = 0x7f0a0005;
    }
    /**
     * Ids for string resources, generated by the Android build from the app's resource files and any
     * bundled libraries. Every field is a public static final int, so Java inlines the value into each
     * class that uses it. Changing a number here does not update callers compiled earlier. Rebuild the
     * whole app instead of editing values by hand.
     */
    public static final class string {
        /**
         * The 340 constants cover every value from 2131099648 to 2131099987 exactly once, with no gaps
         * and no duplicates. 2131099648 is 0x7F060000, in the standard Android id layout: 0x7F is the
         * app's own package and 0x06 is the string type. All ids here share that prefix and differ
         * only in the low 16 bits, from 0x0000 up to 0x0153 (339).
         */
        public static final int abc_action_bar_home_description = 2131099648;
        public static final int abc_action_bar_home_description_format = 2131099649;
        public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
        public static final int abc_action_bar_up_description = 2131099651;
        public static final int abc_action_menu_overflow_description = 2131099652;
        public static final int abc_action_mode_done = 2131099653;
        public static final int abc_activity_chooser_view_see_all = 2131099654;
        public static final int abc_activitychooserview_choose_application = 2131099655;
        public static final int abc_capital_off = 2131099656;
        public static final int abc_capital_on = 2131099657;
        /**
         * Values do not follow name order. These font family ids run 2131099673 to 2131099684, while
         * the names after them start again at 2131099658. Code must not assume that alphabetical
         * neighbours have consecutive ids, or step from one id to the next to find a related string.
         */
        public static final int abc_font_family_body_1_material = 2131099673;
        public static final int abc_font_family_body_2_material = 2131099674;
        public static final int abc_font_family_button_material = 2131099675;
        public static final int abc_font_family_caption_material = 2131099676;
        public static final int abc_font_family_display_1_material = 2131099677;
        public static final int abc_font_family_display_2_material = 2131099678;
        public static final int abc_font_family_display_3_material = 2131099679;
        public static final int abc_font_family_display_4_material = 2131099680;
        public static final int abc_font_family_headline_material = 2131099681;
        public static final int abc_font_family_menu_material = 2131099682;
        public static final int abc_font_family_subhead_material = 2131099683;
        public static final int abc_font_family_title_material = 2131099684;
        /**
         * This run, 2131099658 to 2131099666, sits below the font family block above, even though its
         * names sort after it.
         */
        public static final int abc_search_hint = 2131099658;
        public static final int abc_searchview_description_clear = 2131099659;
        public static final int abc_searchview_description_query = 2131099660;
        public static final int abc_searchview_description_search = 2131099661;
        public static final int abc_searchview_description_submit = 2131099662;
        public static final int abc_searchview_description_voice = 2131099663;
        public static final int abc_shareactionprovider_share_with = 2131099664;
        public static final int abc_shareactionprovider_share_with_application = 2131099665;
        public static final int abc_toolbar_collapse_description = 2131099666;
        /**
         * Each numbered alisdk message is usually a set of four ids, for action, message, name and
         * type. From here through alisdk_message_952_type the ids run in one consecutive sequence. The
         * numeric part of each name is ordered as text, not by value: 10022 comes before 100, and 1
         * and 2 come after 18.
         */
        public static final int alisdk_message_10000_action = 2131099685;
        public static final int alisdk_message_10000_message = 2131099686;
        public static final int alisdk_message_10000_name = 2131099687;
        public static final int alisdk_message_10000_type = 2131099688;
        public static final int alisdk_message_10002_action = 2131099689;
        public static final int alisdk_message_10002_message = 2131099690;
        public static final int alisdk_message_10002_name = 2131099691;
        public static final int alisdk_message_10002_type = 2131099692;
        public static final int alisdk_message_10003_action = 2131099693;
        public static final int alisdk_message_10003_message = 2131099694;
        public static final int alisdk_message_10003_name = 2131099695;
        public static final int alisdk_message_10003_type = 2131099696;
        public static final int alisdk_message_10004_action = 2131099697;
        public static final int alisdk_message_10004_message = 2131099698;
        public static final int alisdk_message_10004_name = 2131099699;
        public static final int alisdk_message_10004_type = 2131099700;
        public static final int alisdk_message_10005_action = 2131099701;
        public static final int alisdk_message_10005_message = 2131099702;
        public static final int alisdk_message_10005_name = 2131099703;
        public static final int alisdk_message_10005_type = 2131099704;
        public static final int alisdk_message_10008_action = 2131099705;
        public static final int alisdk_message_10008_message = 2131099706;
        public static final int alisdk_message_10008_name = 2131099707;
        public static final int alisdk_message_10008_type = 2131099708;
        public static final int alisdk_message_10009_action = 2131099709;
        public static final int alisdk_message_10009_message = 2131099710;
        public static final int alisdk_message_10009_name = 2131099711;
        public static final int alisdk_message_10009_type = 2131099712;
        public static final int alisdk_message_10010_action = 2131099713;
        public static final int alisdk_message_10010_message = 2131099714;
        public static final int alisdk_message_10010_name = 2131099715;
        public static final int alisdk_message_10010_type = 2131099716;
        public static final int alisdk_message_10011_action = 2131099717;
        public static final int alisdk_message_10011_message = 2131099718;
        public static final int alisdk_message_10011_name = 2131099719;
        public static final int alisdk_message_10011_type = 2131099720;
        public static final int alisdk_message_10012_action = 2131099721;
        public static final int alisdk_message_10012_message = 2131099722;
        public static final int alisdk_message_10012_name = 2131099723;
        public static final int alisdk_message_10012_type = 2131099724;
        public static final int alisdk_message_10014_action = 2131099725;
        public static final int alisdk_message_10014_message = 2131099726;
        public static final int alisdk_message_10014_name = 2131099727;
        public static final int alisdk_message_10014_type = 2131099728;
        public static final int alisdk_message_10015_action = 2131099729;
        public static final int alisdk_message_10015_message = 2131099730;
        public static final int alisdk_message_10015_name = 2131099731;
        public static final int alisdk_message_10015_type = 2131099732;
        public static final int alisdk_message_10016_action = 2131099733;
        public static final int alisdk_message_10016_message = 2131099734;
        /**
         * Message 10016 has no _name constant, only action, message and type. Code that builds a field
         * name such as "alisdk_message_" + code + "_name" and looks it up by reflection or
         * getIdentifier will find nothing for this code.
         */
        public static final int alisdk_message_10016_type = 2131099735;
        public static final int alisdk_message_10022_action = 2131099736;
        public static final int alisdk_message_10022_message = 2131099737;
        public static final int alisdk_message_10022_name = 2131099738;
        public static final int alisdk_message_10022_type = 2131099739;
        public static final int alisdk_message_100_action = 2131099740;
        public static final int alisdk_message_100_message = 2131099741;
        public static final int alisdk_message_100_name = 2131099742;
        public static final int alisdk_message_100_type = 2131099743;
        public static final int alisdk_message_101_action = 2131099744;
        public static final int alisdk_message_101_message = 2131099745;
        public static final int alisdk_message_101_name = 2131099746;
        public static final int alisdk_message_101_type = 2131099747;
        public static final int alisdk_message_12_action = 2131099748;
        public static final int alisdk_message_12_message = 2131099749;
        public static final int alisdk_message_12_name = 2131099750;
        public static final int alisdk_message_12_type = 2131099751;
        public static final int alisdk_message_13_action = 2131099752;
        public static final int alisdk_message_13_message = 2131099753;
        public static final int alisdk_message_13_name = 2131099754;
        public static final int alisdk_message_13_type = 2131099755;
        public static final int alisdk_message_14_action = 2131099756;
        public static final int alisdk_message_14_message = 2131099757;
        public static final int alisdk_message_14_name = 2131099758;
        public static final int alisdk_message_14_type = 2131099759;
        public static final int alisdk_message_15_action = 2131099760;
        public static final int alisdk_message_15_message = 2131099761;
        public static final int alisdk_message_15_name = 2131099762;
        public static final int alisdk_message_15_type = 2131099763;
        public static final int alisdk_message_16_action = 2131099764;
        public static final int alisdk_message_16_message = 2131099765;
        public static final int alisdk_message_16_name = 2131099766;
        public static final int alisdk_message_16_type = 2131099767;
        public static final int alisdk_message_17_action = 2131099768;
        public static final int alisdk_message_17_message = 2131099769;
        public static final int alisdk_message_17_name = 2131099770;
        public static final int alisdk_message_17_type = 2131099771;
        public static final int alisdk_message_18_action = 2131099772;
        public static final int alisdk_message_18_message = 2131099773;
        public static final int alisdk_message_18_name = 2131099774;
        public static final int alisdk_message_18_type = 2131099775;
        public static final int alisdk_message_1_action = 2131099776;
        public static final int alisdk_message_1_message = 2131099777;
        public static final int alisdk_message_1_name = 2131099778;
        public static final int alisdk_message_1_type = 2131099779;
        public static final int alisdk_message_2_action = 2131099780;
        public static final int alisdk_message_2_message = 2131099781;
        public static final int alisdk_message_2_name = 2131099782;
        public static final int alisdk_message_2_type = 2131099783;
        public static final int alisdk_message_651_action = 2131099784;
        public static final int alisdk_message_651_message = 2131099785;
        public static final int alisdk_message_651_name = 2131099786;
        public static final int alisdk_message_651_type = 2131099787;
        /**
         * Codes 701 to 705 also lack a _name constant. Each has three ids instead of four, so any
         * lookup by name must handle a missing entry for these codes too.
         */
        public static final int alisdk_message_701_action = 2131099788;
        public static final int alisdk_message_701_message = 2131099789;
        public static final int alisdk_message_701_type = 2131099790;
        public static final int alisdk_message_702_action = 2131099791;
        public static final int alisdk_message_702_message = 2131099792;
        public static final int alisdk_message_702_type = 2131099793;
        public static final int alisdk_message_703_action = 2131099794;
        public static final int alisdk_message_703_message = 2131099795;
        public static final int alisdk_message_703_type = 2131099796;
        public static final int alisdk_message_704_action = 2131099797;
        public static final int alisdk_message_704_message = 2131099798;
        public static final int alisdk_message_704_type = 2131099799;
        public static final int alisdk_message_705_action = 2131099800;
        public static final int alisdk_message_705_message = 2131099801;
        public static final int alisdk_message_705_type = 2131099802;
        public static final int alisdk_message_801_action = 2131099803;
        public static final int alisdk_message_801_message = 2131099804;
        public static final int alisdk_message_801_name = 2131099805;
        public static final int alisdk_message_801_type = 2131099806;
        public static final int alisdk_message_802_action = 2131099807;
        public static final int alisdk_message_802_message = 2131099808;
        public static final int alisdk_message_802_name = 2131099809;
        public static final int alisdk_message_802_type = 2131099810;
        public static final int alisdk_message_803_action = 2131099811;
        public static final int alisdk_message_803_message = 2131099812;
        public static final int alisdk_message_803_name = 2131099813;
        public static final int alisdk_message_803_type = 2131099814;
        public static final int alisdk_message_804_action = 2131099815;
        public static final int alisdk_message_804_message = 2131099816;
        public static final int alisdk_message_804_name = 2131099817;
        public static final int alisdk_message_804_type = 2131099818;
        public static final int alisdk_message_805_action = 2131099819;
        public static final int alisdk_message_805_message = 2131099820;
        public static final int alisdk_message_805_name = 2131099821;
        public static final int alisdk_message_805_type = 2131099822;
        public static final int alisdk_message_806_action = 2131099823;
        public static final int alisdk_message_806_message = 2131099824;
        public static final int alisdk_message_806_name = 2131099825;
        public static final int alisdk_message_806_type = 2131099826;
        public static final int alisdk_message_807_action = 2131099827;
        public static final int alisdk_message_807_message = 2131099828;
        public static final int alisdk_message_807_name = 2131099829;
        public static final int alisdk_message_807_type = 2131099830;
        public static final int alisdk_message_808_action = 2131099831;
        public static final int alisdk_message_808_message = 2131099832;
        public static final int alisdk_message_808_name = 2131099833;
        public static final int alisdk_message_808_type = 2131099834;
        /**
         * The last alisdk block ends at 2131099842. The general app strings that follow continue from
         * 2131099843 without a gap.
         */
        public static final int alisdk_message_951_action = 2131099835;
        public static final int alisdk_message_951_message = 2131099836;
        public static final int alisdk_message_951_name = 2131099837;
        public static final int alisdk_message_951_type = 2131099838;
        public static final int alisdk_message_952_action = 2131099839;
        public static final int alisdk_message_952_message = 2131099840;
        public static final int alisdk_message_952_name = 2131099841;
        public static final int alisdk_message_952_type = 2131099842;
        /**
         * From here to ssdk_youdao the ids increase by one per line, from 2131099843 to 2131099982.
         * The exceptions are the crop__ entries, which come from a lower range.
         */
        public static final int app_description = 2131099843;
        public static final int app_name = 2131099844;
        public static final int appbar_scrolling_view_behavior = 2131099845;
        public static final int avoscloud_feedback_app_name = 2131099846;
        public static final int avoscloud_feedback_contact_hint = 2131099847;
        public static final int avoscloud_feedback_input_hint = 2131099848;
        public static final int avoscloud_feedback_just_now = 2131099849;
        public static final int avoscloud_feedback_new_item = 2131099850;
        public static final int avoscloud_feedback_select_image = 2131099851;
        public static final int avoscloud_feedback_send_text = 2131099852;
        public static final int avoscloud_feedback_thread_activity_title = 2131099853;
        public static final int avoscloud_search_empty_result_text = 2131099854;
        public static final int avoscloud_search_open_app_text = 2131099855;
        public static final int avoscloud_search_result_title = 2131099856;
        public static final int bottom_sheet_behavior = 2131099857;
        public static final int buffering = 2131099858;
        public static final int cancel = 2131099859;
        public static final int character_counter_pattern = 2131099860;
        public static final int close = 2131099861;
        public static final int com_taobao_tae_sdk_alert_message = 2131099862;
        public static final int com_taobao_tae_sdk_authorize_title = 2131099863;
        public static final int com_taobao_tae_sdk_back_message = 2131099864;
        public static final int com_taobao_tae_sdk_cart_title = 2131099865;
        public static final int com_taobao_tae_sdk_close_message = 2131099866;
        public static final int com_taobao_tae_sdk_loading_progress_message = 2131099867;
        public static final int com_taobao_tae_sdk_login_progress_message = 2131099868;
        public static final int com_taobao_tae_sdk_logout_fail_message = 2131099869;
        public static final int com_taobao_tae_sdk_more_message = 2131099870;
        public static final int com_taobao_tae_sdk_network_not_available_message = 2131099871;
        public static final int com_taobao_tae_sdk_qr_login_title_bar_text = 2131099872;
        public static final int com_taobao_tae_sdk_system_exception = 2131099873;
        public static final int com_taobao_tae_sdk_trade_confirm_progress_message = 2131099874;
        public static final int com_taobao_tae_sdk_trade_title = 2131099875;
        public static final int com_taobao_tae_sdk_web_view_activity_basewebviewactivity_strings_menulist_copy = 2131099876;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_strings_titlebar_title = 2131099877;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_email_edit = 2131099878;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_edit = 2131099879;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_feedbackcomplete = 2131099880;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontact = 2131099881;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontent = 2131099882;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_maximages = 2131099883;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontact = 2131099884;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontent = 2131099885;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nowifi = 2131099886;
        /**
         * The crop__ ids, 2131099668 to 2131099672, fill the gap between
         * status_bar_notification_info_overflow (2131099667) and the font family block (2131099673).
         * They sort here by name but are numbered much lower.
         */
        public static final int crop__cancel = 2131099668;
        public static final int crop__done = 2131099669;
        public static final int crop__pick_error = 2131099670;
        public static final int crop__saving = 2131099671;
        public static final int crop__wait = 2131099672;
        public static final int fa_eye = 2131099887;
        public static final int fa_plus = 2131099888;
        public static final int menu_settings = 2131099889;
        public static final int ok = 2131099890;
        public static final int open = 2131099891;
        public static final int picker_done_capital = 2131099892;
        public static final int picker_no_items = 2131099893;
        public static final int picker_record_video = 2131099894;
        public static final int picker_switch_media = 2131099895;
        public static final int picker_take_photo = 2131099896;
        public static final int save = 2131099897;
        public static final int ssdk_alipay = 2131099898;
        public static final int ssdk_alipay_client_inavailable = 2131099899;
        public static final int ssdk_bluetooth = 2131099900;
        public static final int ssdk_douban = 2131099901;
        public static final int ssdk_dropbox = 2131099902;
        public static final int ssdk_email = 2131099903;
        public static final int ssdk_evernote = 2131099904;
        public static final int ssdk_facebook = 2131099905;
        public static final int ssdk_facebookmessenger = 2131099906;
        public static final int ssdk_facebookmessenger_client_inavailable = 2131099907;
        public static final int ssdk_flickr = 2131099908;
        public static final int ssdk_foursquare = 2131099909;
        public static final int ssdk_google_plus_client_inavailable = 2131099910;
        public static final int ssdk_googleplus = 2131099911;
        public static final int ssdk_instagram = 2131099912;
        public static final int ssdk_instagram_client_inavailable = 2131099913;
        public static final int ssdk_instapager_email_or_password_incorrect = 2131099914;
        public static final int ssdk_instapager_login_html = 2131099915;
        public static final int ssdk_instapaper = 2131099916;
        public static final int ssdk_instapaper_email = 2131099917;
        public static final int ssdk_instapaper_login = 2131099918;
        public static final int ssdk_instapaper_logining = 2131099919;
        public static final int ssdk_instapaper_pwd = 2131099920;
        public static final int ssdk_kaixin = 2131099921;
        public static final int ssdk_kakaostory = 2131099922;
        public static final int ssdk_kakaostory_client_inavailable = 2131099923;
        public static final int ssdk_kakaotalk = 2131099924;
        public static final int ssdk_kakaotalk_client_inavailable = 2131099925;
        public static final int ssdk_laiwang = 2131099926;
        public static final int ssdk_laiwang_client_inavailable = 2131099927;
        public static final int ssdk_laiwangmoments = 2131099928;
        public static final int ssdk_line = 2131099929;
        public static final int ssdk_line_client_inavailable = 2131099930;
        public static final int ssdk_linkedin = 2131099931;
        public static final int ssdk_mingdao = 2131099932;
        public static final int ssdk_mingdao_share_content = 2131099933;
        public static final int ssdk_neteasemicroblog = 2131099934;
        public static final int ssdk_oks_cancel = 2131099935;
        public static final int ssdk_oks_confirm = 2131099936;
        public static final int ssdk_oks_contacts = 2131099937;
        public static final int ssdk_oks_multi_share = 2131099938;
        public static final int ssdk_oks_pull_to_refresh = 2131099939;
        public static final int ssdk_oks_refreshing = 2131099940;
        public static final int ssdk_oks_release_to_refresh = 2131099941;
        public static final int ssdk_oks_share = 2131099942;
        public static final int ssdk_oks_share_canceled = 2131099943;
        public static final int ssdk_oks_share_completed = 2131099944;
        public static final int ssdk_oks_share_failed = 2131099945;
        public static final int ssdk_oks_sharing = 2131099946;
        public static final int ssdk_pinterest = 2131099947;
        public static final int ssdk_pinterest_client_inavailable = 2131099948;
        public static final int ssdk_plurk = 2131099949;
        public static final int ssdk_pocket = 2131099950;
        public static final int ssdk_qq = 2131099951;
        public static final int ssdk_qq_client_inavailable = 2131099952;
        public static final int ssdk_qzone = 2131099953;
        public static final int ssdk_renren = 2131099954;
        public static final int ssdk_share_to_facebook = 2131099955;
        public static final int ssdk_share_to_googleplus = 2131099956;
        public static final int ssdk_share_to_mingdao = 2131099957;
        public static final int ssdk_share_to_qq = 2131099958;
        public static final int ssdk_share_to_qzone = 2131099959;
        public static final int ssdk_share_to_qzone_default = 2131099960;
        public static final int ssdk_shortmessage = 2131099961;
        public static final int ssdk_sinaweibo = 2131099962;
        public static final int ssdk_sohumicroblog = 2131099963;
        public static final int ssdk_sohusuishenkan = 2131099964;
        public static final int ssdk_tencentweibo = 2131099965;
        public static final int ssdk_tumblr = 2131099966;
        public static final int ssdk_twitter = 2131099967;
        public static final int ssdk_use_login_button = 2131099968;
        public static final int ssdk_vkontakte = 2131099969;
        public static final int ssdk_website = 2131099970;
        public static final int ssdk_wechat = 2131099971;
        public static final int ssdk_wechat_client_inavailable = 2131099972;
        public static final int ssdk_wechatfavorite = 2131099973;
        public static final int ssdk_wechatmoments = 2131099974;
        public static final int ssdk_weibo_oauth_regiseter = 2131099975;
        public static final int ssdk_weibo_upload_content = 2131099976;
        public static final int ssdk_whatsapp = 2131099977;
        public static final int ssdk_whatsapp_client_inavailable = 2131099978;
        public static final int ssdk_yixin = 2131099979;
        public static final int ssdk_yixin_client_inavailable = 2131099980;
        public static final int ssdk_yixinmoments = 2131099981;
        public static final int ssdk_youdao = 2131099982;
        /**
         * At 2131099667, this is the only id between the abc_ block ending at 2131099666 and the
         * crop__ block starting at 2131099668, despite its place near the end of the list.
         */
        public static final int status_bar_notification_info_overflow = 2131099667;
        /**
         * The last five ids, 2131099983 to 2131099987, end the range. A new string added in a rebuild
         * may shift these and other values, which is another reason not to store ids in saved data or
         * preferences.
         */
        public static final int tae_sdk_login_qr_icon_close = 2131099983;
        public static final int tae_sdk_login_qr_icon_taobao = 2131099984;
        public static final int tae_sdk_qr_login_icon_password = 2131099985;
        public static final int tae_sdk_qr_login_icon_scan = 2131099986;
        public static final int waiting = 2131099987;

        /**
         * The class holds only constants, so creating an instance gives no access to anything the
         * static fields do not already provide.
         */
        public string() {
        }
    }
    public static final class layout {
        public static final int activity_main = 0x7f0400c0;
        public static final int nav_header = 0x7f0400c1;
        public static final int activity_login = 0x7f0400d0;
        public static final int activity_edit_video = 0x7f0400d1;
        public static final int activity_set_user_info = 0x7f0400d2;
        public static final int activity_set_cash_no = 0x7f0400d3;
        public static final int activity_about_us = 0x7f0400d4;
        public static final int activity_edit_item_info = 0x7f040091;
        public static final int activity_goods = 0x7f040093;
        public static final int activity_itemdetail = 0x7f0400a9;
        public static final int activity_load = 0x7f040090;
        public static final int activity_sys_msg = 0x7f04002b;
        public static final int activity_user_info = 0x7f0400a1;
        public static final int activity_video_play = 0x7f040026;
        public static final int atmsg_item = 0x7f040099;
        public static final int can_refresh_layout = 0x7f040094;
        public static final int cmtmsg_item = 0x7f040098;
        public static final int count_recyclerview = 0x7f040095;
        public static final int download_activity = 0x7f04009f;
        public static final int fanmsg_item = 0x7f04009b;
        public static final int followee_item = 0x7f0400a0;
        public static final int fragment_home = 0x7f0400a3;
        public static final int fragment_notify = 0x7f04005d;
        public static final int fragment_play_list = 0x7f04009c;
        public static final int item_edit_add_item = 0x7f0400a5;
        public static final int item_item_view = 0x7f0400a7;
        public static final int item_list_detail = 0x7f0400a8;
        public static final int item_sel_item_info = 0x7f0400a6;
        public static final int layout_little_tryrefresh_example = 0x7f04009d;
        public static final int mainrefresh_layout = 0x7f0400a2;
        public static final int my_comment = 0x7f0400ac;
        public static final int my_comment_rip = 0x7f0400ad;
        public static final int my_video_card_hotitems = 0x7f0400af;
        public static final int my_video_card_item = 0x7f0400ae;
        public static final int notify_item = 0x7f040089;
        public static final int recyclerview_layout = 0x7f0400aa;
        public static final int sel_item_web = 0x7f040092;
        public static final int setting_view = 0x7f04009e;
        public static final int sysmsg_item = 0x7f040097;
        public static final int video_card_item_view = 0x7f0400ab;
        public static final int video_item_view = 0x7f040096;
        public static final int view_cash = 0x7f0400a4;
        public static final int zanmsg_item = 0x7f04009a;
    }
    public static final class color {
        public static final int MyTextColor = 0x7f0b0001;
        public static final int md_dark_primary_text = 0x7f0b0070;
        public static final int notify_at = 0x7f0b0021;
        public static final int notify_comment = 0x7f0b006c;
        public static final int notify_friend = 0x7f0b006f;
        public static final int notify_info = 0x7f0b006d;
        public static final int notify_like = 0x7f0b006e;
    }
    public static final class menu {
        public static final int activity_main_drawer = 0x7f0d0010;
        public static final int menu_main = 0x7f0d0011;
        public static final int add_new_item = 0x7f0d0001;
        public static final int menu_edit_video = 0x7f0d0000;
    }
}
