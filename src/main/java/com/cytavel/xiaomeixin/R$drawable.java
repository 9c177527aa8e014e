package com.cytavel.xiaomeixin;

/**
 * Each constant is a drawable resource ID in the Android 0xPPTTEEEE layout: package byte 0x7f,
 * type byte 0x02, then a 16-bit entry index. For example, app_icon is 0x7f020050, which is entry
 * 0x50, or 80. Views and code find an image by this number alone, so every value in the class has
 * to be unique.
 */
public final class R$drawable {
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
