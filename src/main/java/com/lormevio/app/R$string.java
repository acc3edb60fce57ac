/*
 * Maps string resource names to the integer IDs the packaged resource table uses, so code can name
 * a string with a checked Java field instead of raw text. The class holds only public static final
 * int constants and a private constructor, so callers read the values statically and no instance
 * or shared state ever exists. Every value follows the Android resource ID layout: top byte 0x7f,
 * a second byte of 0x12 on every entry here, and a low 16-bit index that rises with the sorted
 * resource name. A value is only meaningful while it agrees with the resource table built
 * alongside it, so the literals must not be changed apart from that table.
 */
package com.lormevio.app;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and serves only as a namespace for its constants. Each field is static final int
 * with a literal initializer, which makes it a constant variable in Java: any class that reads one
 * has the number inlined when that class is compiled. A changed literal here therefore reaches
 * other classes only after they are recompiled. For the same reason the fields are legal as switch
 * case labels.
 */
public final class R$string {
    /**
     * These entries sit at the top of the class but carry the highest indices, 0x21d through
     * 0x22e. They continue directly after video_prize at 0x7f12021c near the bottom. A field's
     * position in the source has no effect on its value; only the literal counts, so moving lines
     * around is harmless while changing a literal is not.
     */
    public static final int wallet_manage = 0x7f12021d; // string/wallet_manage
    public static final int wan_exit = 0x7f12021e; // string/wan_exit
    public static final int wan_restart = 0x7f12021f; // string/wan_restart
    public static final int warning = 0x7f120220; // string/warning
    public static final int warning_service = 0x7f120221; // string/warning_service
    public static final int welcome = 0x7f120222; // string/welcome
    public static final int winner_name = 0x7f120223; // string/winner_name
    public static final int winner_number = 0x7f120224; // string/winner_number
    public static final int winners = 0x7f120225; // string/winners
    public static final int wish_list = 0x7f120226; // string/wish_list
    /**
     * Here one name is a prefix of the next. withdraw_req is 0x227 and withdraw_req_sub is 0x228
     * because, when one name is a prefix of another, the shorter name sorts first and so takes the
     * lower index. address_hint and address_hint2 further down follow the same rule.
     */
    public static final int withdraw_req = 0x7f120227; // string/withdraw_req
    public static final int withdraw_req_sub = 0x7f120228; // string/withdraw_req_sub
    public static final int your_basket = 0x7f120229; // string/your_basket
    public static final int your_comment = 0x7f12022a; // string/your_comment
    public static final int your_comment_exp = 0x7f12022b; // string/your_comment_exp
    public static final int your_name = 0x7f12022c; // string/your_name
    public static final int your_point = 0x7f12022d; // string/your_point
    /**
     * This is the largest value in the class, so the low index runs from 0x000 at _0 up to 0x22e
     * here. Any ID read from this table is the kind of argument Android lookups such as
     * Resources.getString and Context.getString accept. Passing an ID that the packaged resource
     * table lacks makes such a lookup throw Resources.NotFoundException instead of returning text,
     * which is why the literals must stay in step with that table.
     */
    public static final int zone = 0x7f12022e; // string/zone

    /**
     * Takes index 0x000, ahead of every abc_ name. Names are compared byte by byte, and the
     * underscore is 0x5F, below 'a' at 0x61. So a name starting with an underscore precedes any
     * name starting with a lowercase letter.
     */
    public static final int _0 = 0x7f120000;
    /**
     * The abc_ block runs from 0x001 to 0x01b, and about_us follows at 0x01c. The first differing
     * characters after "ab" are 'c' (0x63) and 'o' (0x6F), so the whole abc_ block sorts before
     * about_us.
     */
    public static final int abc_action_bar_home_description = 0x7f120001;
    public static final int abc_action_bar_up_description = 0x7f120002;
    public static final int abc_action_menu_overflow_description = 0x7f120003;
    public static final int abc_action_mode_done = 0x7f120004;
    /**
     * This line sits above abc_activity_chooser_view_see_all yet is one higher, 0x006 against
     * 0x005. Both names agree through abc_activity, and then '_' (0x5F) is compared with 'c'
     * (0x63). The lower underscore puts the _chooser_view name first, so it receives 0x005. The
     * numbers follow that byte order, not the order of the lines.
     */
    public static final int abc_activitychooserview_choose_application = 0x7f120006;
    public static final int abc_activity_chooser_view_see_all = 0x7f120005;
    public static final int abc_capital_off = 0x7f120007;
    public static final int abc_capital_on = 0x7f120008;
    public static final int abc_menu_alt_shortcut_label = 0x7f120009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000c;
    public static final int abc_menu_function_shortcut_label = 0x7f12000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f12000f;
    public static final int abc_menu_space_shortcut_label = 0x7f120010;
    public static final int abc_menu_sym_shortcut_label = 0x7f120011;
    public static final int abc_prepend_shortcut_label = 0x7f120012;
    /**
     * Here abc_search_hint is 0x013 and abc_searchview_description_clear is 0x014. After the
     * shared abc_search, '_' (0x5F) is compared with 'v' (0x76), so the underscore form comes
     * first. The same comparison places every abc_searchview_ entry after it, at 0x014 through
     * 0x018.
     */
    public static final int abc_search_hint = 0x7f120013;
    public static final int abc_searchview_description_clear = 0x7f120014;
    public static final int abc_searchview_description_query = 0x7f120015;
    public static final int abc_searchview_description_search = 0x7f120016;
    public static final int abc_searchview_description_submit = 0x7f120017;
    public static final int abc_searchview_description_voice = 0x7f120018;
    public static final int abc_shareactionprovider_share_with = 0x7f120019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001a;
    public static final int abc_toolbar_collapse_description = 0x7f12001b;
    public static final int about_us = 0x7f12001c;
    public static final int accepted = 0x7f12001d;
    public static final int active = 0x7f12001e;
    public static final int active_withdraw = 0x7f12001f;
    /**
     * activeate is 0x020, one above active_withdraw at 0x01f. The two names differ at the seventh
     * character, where '_' (0x5F) in active_withdraw sorts below 'a' (0x61) in activeate. That
     * puts active_withdraw first, ahead of activeate.
     */
    public static final int activeate = 0x7f120020;
    public static final int add_name = 0x7f120021;
    public static final int add_name_hint = 0x7f120022;
    /**
     * The three address names take consecutive values. address_hint at 0x024 is a prefix of
     * address_hint2, so it comes first and address_hint2 gets 0x025. address_simple follows at
     * 0x026 because 'h' sorts below 's' at the first differing character after "address_".
     */
    public static final int address = 0x7f120023;
    public static final int address_hint = 0x7f120024;
    public static final int address_hint2 = 0x7f120025;
    public static final int address_simple = 0x7f120026;
    public static final int age_group = 0x7f120027;
    public static final int agree = 0x7f120028;
    public static final int album_key_internal_uri_extsdcard_input = 0x7f120029;
    public static final int album_key_internal_uri_extsdcard_photos = 0x7f12002a;
    public static final int all_items = 0x7f12002b;
    public static final int already_registered = 0x7f12002c;
    public static final int amount = 0x7f12002d;
    public static final int amount_hint = 0x7f12002e;
    public static final int androidx_startup = 0x7f12002f;
    public static final int answer = 0x7f120030;
    public static final int app_name = 0x7f120031;
    public static final int appbar_scrolling_view_behavior = 0x7f120032;
    public static final int average = 0x7f120033;
    public static final int basket_items = 0x7f120034;
    public static final int basket_summary = 0x7f120035;
    public static final int basket_summary_final = 0x7f120036;
    public static final int basket_summary_pay = 0x7f120037;
    /**
     * bottom_sheet_behavior at 0x038 precedes bottomsheet_action_expand_halfway at 0x039. After
     * the shared "bottom", '_' (0x5F) is compared with 's' (0x73), and the underscore is lower.
     * Spacing with underscores therefore changes where a name falls even when the letters read the
     * same.
     */
    public static final int bottom_sheet_behavior = 0x7f120038;
    public static final int bottomsheet_action_expand_halfway = 0x7f120039;
    public static final int brand = 0x7f12003a;
    public static final int brvah_load_complete = 0x7f12003b;
    public static final int brvah_load_end = 0x7f12003c;
    public static final int brvah_load_failed = 0x7f12003d;
    public static final int brvah_loading = 0x7f12003e;
    public static final int buy = 0x7f12003f;
    public static final int cancel_cause = 0x7f120040;
    public static final int cancel_cause_title = 0x7f120041;
    public static final int cancel_order = 0x7f120042;
    public static final int cancel_order_bottom = 0x7f120043;
    public static final int cancel_return = 0x7f120044;
    public static final int cancel_with = 0x7f120045;
    /**
     * Three card_number names take consecutive values. card_number at 0x046 is a prefix of the
     * next two, so it comes first. card_number_hint (0x047) then precedes card_number_w (0x048)
     * because 'h' is lower than 'w'.
     */
    public static final int card_number = 0x7f120046;
    public static final int card_number_hint = 0x7f120047;
    public static final int card_number_w = 0x7f120048;
    public static final int cat_location = 0x7f120049;
    public static final int category = 0x7f12004a;
    public static final int category_ad = 0x7f12004b;
    public static final int change_address = 0x7f12004c;
    public static final int change_pass = 0x7f12004d;
    public static final int change_pattern = 0x7f12004e;
    public static final int change_profile = 0x7f12004f;
    public static final int character_counter_content_description = 0x7f120050;
    public static final int character_counter_overflowed_content_description = 0x7f120051;
    public static final int character_counter_pattern = 0x7f120052;
    public static final int charge_wallet = 0x7f120053;
    public static final int charge_wallet_sub = 0x7f120054;
    public static final int cheknet = 0x7f120055;
    public static final int chip_text = 0x7f120056;
    public static final int choose_product = 0x7f120057;
    public static final int city = 0x7f120058;
    /**
     * clear_cache at 0x059 sits just before clear_text_end_icon_content_description at 0x05a. The
     * two names agree through "clear_", and 'c' (0x63) sorts below 't' (0x74). Sorting depends
     * only on the first differing byte, not on how long the names are.
     */
    public static final int clear_cache = 0x7f120059;
    public static final int clear_text_end_icon_content_description = 0x7f12005a;
    public static final int click_to_restart = 0x7f12005b;
    public static final int co_operate = 0x7f12005c;
    public static final int code = 0x7f12005d;
    public static final int code_hint = 0x7f12005e;
    public static final int color = 0x7f12005f;
    public static final int comment_text = 0x7f120060;
    public static final int comment_title = 0x7f120061;
    public static final int comments = 0x7f120062;
    public static final int comments_list = 0x7f120063;
    public static final int common = 0x7f120064;
    public static final int common_google_play_services_unknown_issue = 0x7f120065;
    public static final int config_pass = 0x7f120066;
    public static final int config_special = 0x7f120067;
    public static final int confirm = 0x7f120068;
    public static final int confirm_code = 0x7f120069;
    public static final int confirm_code_sent = 0x7f12006a;
    public static final int confirm_filters = 0x7f12006b;
    public static final int confirm_new_pass = 0x7f12006c;
    public static final int confirm_pass = 0x7f12006d;
    public static final int confirm_request = 0x7f12006e;
    public static final int contact_detail = 0x7f12006f;
    public static final int contact_us = 0x7f120070;
    public static final int continue_buy = 0x7f120071;
    public static final int country_title = 0x7f120072;
    public static final int crop_image_activity_no_permissions = 0x7f120073;
    public static final int crop_image_activity_title = 0x7f120074;
    public static final int crop_image_menu_crop = 0x7f120075;
    public static final int date = 0x7f120076;
    public static final int dear = 0x7f120077;
    public static final int dec_fest_file = 0x7f120078;
    public static final int default_web_client_id = 0x7f120079;
    public static final int delete_profile = 0x7f12007a;
    public static final int delete_service = 0x7f12007b;
    public static final int description = 0x7f12007c;
    public static final int description_hint = 0x7f12007d;
    public static final int detail = 0x7f12007e;
    public static final int dordane = 0x7f12007f;
    public static final int download = 0x7f120080;
    public static final int download_click_open = 0x7f120081;
    public static final int download_coming_soon_download = 0x7f120082;
    public static final int download_current_downloaded_length = 0x7f120083;
    public static final int download_current_downloading_progress = 0x7f120084;
    public static final int download_download_fail = 0x7f120085;
    public static final int download_file_download = 0x7f120086;
    public static final int download_file_fest = 0x7f120087;
    public static final int download_paused = 0x7f120088;
    public static final int download_tips = 0x7f120089;
    public static final int download_trickter = 0x7f12008a;
    public static final int downloaded = 0x7f12008b;
    public static final int downloaded_menu = 0x7f12008c;
    public static final int downloading = 0x7f12008d;
    public static final int edit_invoice = 0x7f12008e;
    public static final int edit_order = 0x7f12008f;
    public static final int edit_profile = 0x7f120090;
    public static final int edit_service = 0x7f120091;
    public static final int edit_with = 0x7f120092;
    public static final int empty_card = 0x7f120093;
    public static final int end_date = 0x7f120094;
    public static final int end_time = 0x7f120095;
    public static final int ended = 0x7f120096;
    public static final int enter_new_pass = 0x7f120097;
    public static final int enter_pass = 0x7f120098;
    public static final int enter_phone = 0x7f120099;
    public static final int enter_user = 0x7f12009a;
    public static final int error_icon_content_description = 0x7f12009b;
    public static final int exit = 0x7f12009c;
    /**
     * The exo_ block begins at 0x09d, directly after exit at 0x09c. The names "exit" and "exo_"
     * first differ at their third character, where 'i' (0x69) sorts below 'o' (0x6F). That
     * comparison places exit ahead of the entire exo_ run, which ends at 0x0d1.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f12009d;
    public static final int exo_controls_cc_enabled_description = 0x7f12009e;
    public static final int exo_controls_custom_playback_speed = 0x7f12009f;
    public static final int exo_controls_fastforward_description = 0x7f1200a0;
    public static final int exo_controls_fullscreen_enter_description = 0x7f1200a1;
    public static final int exo_controls_fullscreen_exit_description = 0x7f1200a2;
    public static final int exo_controls_hide = 0x7f1200a3;
    public static final int exo_controls_next_description = 0x7f1200a4;
    public static final int exo_controls_overflow_hide_description = 0x7f1200a5;
    public static final int exo_controls_overflow_show_description = 0x7f1200a6;
    public static final int exo_controls_pause_description = 0x7f1200a7;
    public static final int exo_controls_play_description = 0x7f1200a8;
    public static final int exo_controls_playback_speed = 0x7f1200a9;
    public static final int exo_controls_previous_description = 0x7f1200aa;
    public static final int exo_controls_repeat_all_description = 0x7f1200ab;
    public static final int exo_controls_repeat_off_description = 0x7f1200ac;
    public static final int exo_controls_repeat_one_description = 0x7f1200ad;
    public static final int exo_controls_rewind_description = 0x7f1200ae;
    public static final int exo_controls_seek_bar_description = 0x7f1200af;
    public static final int exo_controls_settings_description = 0x7f1200b0;
    public static final int exo_controls_show = 0x7f1200b1;
    public static final int exo_controls_shuffle_off_description = 0x7f1200b2;
    public static final int exo_controls_shuffle_on_description = 0x7f1200b3;
    public static final int exo_controls_stop_description = 0x7f1200b4;
    public static final int exo_controls_time_placeholder = 0x7f1200b5;
    public static final int exo_controls_vr_description = 0x7f1200b6;
    public static final int exo_download_completed = 0x7f1200b7;
    public static final int exo_download_description = 0x7f1200b8;
    public static final int exo_download_downloading = 0x7f1200b9;
    public static final int exo_download_failed = 0x7f1200ba;
    public static final int exo_download_notification_channel_name = 0x7f1200bb;
    public static final int exo_download_paused = 0x7f1200bc;
    public static final int exo_download_paused_for_network = 0x7f1200bd;
    public static final int exo_download_paused_for_wifi = 0x7f1200be;
    public static final int exo_download_removing = 0x7f1200bf;
    public static final int exo_item_list = 0x7f1200c0;
    public static final int exo_track_bitrate = 0x7f1200c1;
    public static final int exo_track_mono = 0x7f1200c2;
    public static final int exo_track_resolution = 0x7f1200c3;
    public static final int exo_track_role_alternate = 0x7f1200c4;
    public static final int exo_track_role_closed_captions = 0x7f1200c5;
    public static final int exo_track_role_commentary = 0x7f1200c6;
    public static final int exo_track_role_supplementary = 0x7f1200c7;
    public static final int exo_track_selection_auto = 0x7f1200c8;
    public static final int exo_track_selection_none = 0x7f1200c9;
    public static final int exo_track_selection_title_audio = 0x7f1200ca;
    public static final int exo_track_selection_title_text = 0x7f1200cb;
    public static final int exo_track_selection_title_video = 0x7f1200cc;
    public static final int exo_track_stereo = 0x7f1200cd;
    public static final int exo_track_surround = 0x7f1200ce;
    public static final int exo_track_surround_5_point_1 = 0x7f1200cf;
    public static final int exo_track_surround_7_point_1 = 0x7f1200d0;
    public static final int exo_track_unknown = 0x7f1200d1;
    public static final int exposed_dropdown_menu_content_description = 0x7f1200d2;
    public static final int fab_transformation_scrim_behavior = 0x7f1200d3;
    public static final int fab_transformation_sheet_behavior = 0x7f1200d4;
    public static final int faves = 0x7f1200d5;
    public static final int fcm_fallback_notification_channel_label = 0x7f1200d6;
    public static final int fes_received = 0x7f1200d7;
    public static final int fes_winner = 0x7f1200d8;
    public static final int festival_info = 0x7f1200d9;
    public static final int festival_news = 0x7f1200da;
    public static final int festival_restrict = 0x7f1200db;
    public static final int festival_roles = 0x7f1200dc;
    public static final int festival_text = 0x7f1200dd;
    public static final int filters = 0x7f1200de;
    public static final int final_price = 0x7f1200df;
    public static final int first_eju_dordane = 0x7f1200e0;
    public static final int for_order = 0x7f1200e1;
    public static final int forgot_pass = 0x7f1200e2;
    public static final int free_sent = 0x7f1200e3;
    public static final int from = 0x7f1200e4;
    public static final int from_date = 0x7f1200e5;
    public static final int gcm_defaultSenderId = 0x7f1200e6;
    public static final int gender = 0x7f1200e7;
    public static final int get_code = 0x7f1200e8;
    public static final int google_api_key = 0x7f1200e9;
    public static final int google_app_id = 0x7f1200ea;
    public static final int google_crash_reporting_api_key = 0x7f1200eb;
    public static final int google_maps_key = 0x7f1200ec;
    public static final int google_storage_bucket = 0x7f1200ed;
    public static final int hello_blank_fragment = 0x7f1200ee;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1200ef;
    /**
     * ic_flip_24 at 0x0f0 is a prefix of ic_flip_24_horizontally and ic_flip_24_vertically, so it
     * comes first. The other two follow at 0x0f1 and 0x0f2, ordered 'h' before 'v'.
     * ic_rotate_left_24 and ic_rotate_right_24 then take 0x0f3 and 0x0f4 because 'f' sorts below
     * 'r' and 'l' below 'r'.
     */
    public static final int ic_flip_24 = 0x7f1200f0;
    public static final int ic_flip_24_horizontally = 0x7f1200f1;
    public static final int ic_flip_24_vertically = 0x7f1200f2;
    public static final int ic_rotate_left_24 = 0x7f1200f3;
    public static final int ic_rotate_right_24 = 0x7f1200f4;
    /**
     * icon_content_description at 0x0f5 follows the whole ic_ group. "ic_" and "ico" differ at the
     * third character, where '_' (0x5F) sorts below 'o' (0x6F). So every name starting with ic_
     * precedes every name starting with ico.
     */
    public static final int icon_content_description = 0x7f1200f5;
    public static final int images = 0x7f1200f6;
    public static final int in_progress = 0x7f1200f7;
    public static final int inter_pattern = 0x7f1200f8;
    public static final int item_view_role_description = 0x7f1200f9;
    public static final int keyword = 0x7f1200fa;
    public static final int kid_eju = 0x7f1200fb;
    public static final int label = 0x7f1200fc;
    public static final int likes = 0x7f1200fd;
    public static final int load_data_error = 0x7f1200fe;
    public static final int load_more = 0x7f1200ff;
    public static final int loaded = 0x7f120100;
    public static final int loading = 0x7f120101;
    public static final int log_out = 0x7f120102;
    public static final int login = 0x7f120103;
    public static final int login_limit = 0x7f120104;
    public static final int login_register = 0x7f120105;
    /**
     * The m3_ block, 0x106 through 0x114, comes before mail_box at 0x115. The digit '3' is 0x33,
     * lower than the 'a' (0x61) in mail_box. Digits therefore sort ahead of letters at the same
     * position.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f120106;
    public static final int m3_ref_typeface_brand_regular = 0x7f120107;
    public static final int m3_ref_typeface_plain_medium = 0x7f120108;
    public static final int m3_ref_typeface_plain_regular = 0x7f120109;
    public static final int m3_sys_motion_easing_emphasized = 0x7f12010a;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f12010b;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f12010c;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f12010d;
    public static final int m3_sys_motion_easing_legacy = 0x7f12010e;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f12010f;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f120110;
    public static final int m3_sys_motion_easing_linear = 0x7f120111;
    public static final int m3_sys_motion_easing_standard = 0x7f120112;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f120113;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f120114;
    public static final int mail_box = 0x7f120115;
    public static final int main_image = 0x7f120116;
    public static final int majazi = 0x7f120117;
    public static final int material_clock_display_divider = 0x7f120118;
    public static final int material_clock_toggle_content_description = 0x7f120119;
    public static final int material_hour_selection = 0x7f12011a;
    public static final int material_hour_suffix = 0x7f12011b;
    public static final int material_minute_selection = 0x7f12011c;
    public static final int material_minute_suffix = 0x7f12011d;
    public static final int material_motion_easing_accelerated = 0x7f12011e;
    public static final int material_motion_easing_decelerated = 0x7f12011f;
    public static final int material_motion_easing_emphasized = 0x7f120120;
    public static final int material_motion_easing_linear = 0x7f120121;
    public static final int material_motion_easing_standard = 0x7f120122;
    public static final int material_slider_range_end = 0x7f120123;
    public static final int material_slider_range_start = 0x7f120124;
    public static final int material_timepicker_am = 0x7f120125;
    public static final int material_timepicker_clock_mode_description = 0x7f120126;
    public static final int material_timepicker_hour = 0x7f120127;
    public static final int material_timepicker_minute = 0x7f120128;
    public static final int material_timepicker_pm = 0x7f120129;
    public static final int material_timepicker_select_time = 0x7f12012a;
    public static final int material_timepicker_text_input_mode_description = 0x7f12012b;
    public static final int menu_dashboard = 0x7f12012c;
    public static final int menu_done = 0x7f12012d;
    public static final int menu_leaderboard = 0x7f12012e;
    public static final int menu_profile = 0x7f12012f;
    public static final int menu_store = 0x7f120130;
    public static final int message = 0x7f120131;
    public static final int more = 0x7f120132;
    public static final int mtrl_badge_numberless_content_description = 0x7f120133;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120134;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120135;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120136;
    public static final int mtrl_picker_a11y_next_month = 0x7f120137;
    public static final int mtrl_picker_a11y_prev_month = 0x7f120138;
    public static final int mtrl_picker_announce_current_selection = 0x7f120139;
    public static final int mtrl_picker_cancel = 0x7f12013a;
    public static final int mtrl_picker_confirm = 0x7f12013b;
    public static final int mtrl_picker_date_header_selected = 0x7f12013c;
    public static final int mtrl_picker_date_header_title = 0x7f12013d;
    public static final int mtrl_picker_date_header_unselected = 0x7f12013e;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f12013f;
    public static final int mtrl_picker_invalid_format = 0x7f120140;
    public static final int mtrl_picker_invalid_format_example = 0x7f120141;
    public static final int mtrl_picker_invalid_format_use = 0x7f120142;
    public static final int mtrl_picker_invalid_range = 0x7f120143;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f120144;
    public static final int mtrl_picker_out_of_range = 0x7f120145;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f120146;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f120147;
    public static final int mtrl_picker_range_header_selected = 0x7f120148;
    public static final int mtrl_picker_range_header_title = 0x7f120149;
    public static final int mtrl_picker_range_header_unselected = 0x7f12014a;
    public static final int mtrl_picker_save = 0x7f12014b;
    public static final int mtrl_picker_text_input_date_hint = 0x7f12014c;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f12014d;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f12014e;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f12014f;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f120150;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f120151;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120152;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f120153;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120154;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f120155;
    public static final int mtrl_timepicker_confirm = 0x7f120156;
    public static final int my_services = 0x7f120157;
    /**
     * These names take consecutive values from name at 0x158. name is a prefix of name_family,
     * which is a prefix of name_family_hint, so each shorter name takes the lower index.
     * name_family_w_hint (0x15b) follows because 'h' is below 'w'. name_withdraw (0x15c) comes
     * after the family names because 'f' is below 'w'. nav_app_bar_navigate_up_description (0x15d)
     * follows, since "nam" sorts below "nav".
     */
    public static final int name = 0x7f120158;
    public static final int name_family = 0x7f120159;
    public static final int name_family_hint = 0x7f12015a;
    public static final int name_family_w_hint = 0x7f12015b;
    public static final int name_withdraw = 0x7f12015c;
    public static final int nav_app_bar_navigate_up_description = 0x7f12015d;
    public static final int nav_app_bar_open_drawer_description = 0x7f12015e;
    /**
     * nave_category at 0x15f lands after both nav_app_bar_ entries at 0x15d and 0x15e. "nav_" and
     * "nave" differ at the fourth character, where '_' (0x5F) sorts below 'e' (0x65).
     */
    public static final int nave_category = 0x7f12015f;
    public static final int need_pass = 0x7f120160;
    public static final int new_pass = 0x7f120161;
    public static final int new_price = 0x7f120162;
    public static final int next_page = 0x7f120163;
    public static final int no_comment = 0x7f120164;
    public static final int no_connection = 0x7f120165;
    public static final int no_result = 0x7f120166;
    public static final int no_url = 0x7f120167;
    public static final int not_accepted = 0x7f120168;
    public static final int not_registerd = 0x7f120169;
    public static final int not_set = 0x7f12016a;
    public static final int number = 0x7f12016b;
    public static final int off_hint = 0x7f12016c;
    public static final int off_title = 0x7f12016d;
    public static final int off_type = 0x7f12016e;
    public static final int offline = 0x7f12016f;
    public static final int ohh = 0x7f120170;
    public static final int old_eju = 0x7f120171;
    public static final int old_pass = 0x7f120172;
    public static final int old_pay = 0x7f120173;
    public static final int one_hundred = 0x7f120174;
    public static final int one_item = 0x7f120175;
    public static final int online_pay_desc = 0x7f120176;
    public static final int open_intent_filter = 0x7f120177;
    public static final int order_code = 0x7f120178;
    public static final int order_date = 0x7f120179;
    public static final int order_number = 0x7f12017a;
    public static final int order_price = 0x7f12017b;
    public static final int order_template = 0x7f12017c;
    public static final int ostan = 0x7f12017d;
    public static final int pack_price = 0x7f12017e;
    public static final int page_format = 0x7f12017f;
    public static final int password_toggle_content_description = 0x7f120180;
    /**
     * The four path_password names take 0x181 to 0x184. Those starting path_password_eye come
     * first because 'e' is below 's' after "path_password_". Among them, path_password_eye is a
     * prefix of the mask names, so it takes 0x181. The mask names then follow with "strike" before
     * "visible" ('s' below 'v').
     */
    public static final int path_password_eye = 0x7f120181;
    public static final int path_password_eye_mask_strike_through = 0x7f120182;
    public static final int path_password_eye_mask_visible = 0x7f120183;
    public static final int path_password_strike_through = 0x7f120184;
    public static final int pattern_limit = 0x7f120185;
    public static final int pay = 0x7f120186;
    public static final int pay_code = 0x7f120187;
    public static final int pay_detail = 0x7f120188;
    public static final int pay_gateway = 0x7f120189;
    public static final int pay_option = 0x7f12018a;
    public static final int pay_order = 0x7f12018b;
    public static final int pay_type = 0x7f12018c;
    public static final int pdfvp_ready_to_download = 0x7f12018d;
    public static final int pen_size = 0x7f12018e;
    public static final int phone = 0x7f12018f;
    public static final int phone_hint = 0x7f120190;
    public static final int pick_image_intent_chooser_title = 0x7f120191;
    /**
     * The pl_ block, 0x192 through 0x1a4, sorts ahead of plate at 0x1a5. "pl_" and "pla" differ at
     * the third character, where '_' (0x5F) sorts below 'a' (0x61). A new name that starts with
     * pl_ would sort into this run rather than after plate.
     */
    public static final int pl_access_pattern_area = 0x7f120192;
    public static final int pl_access_pattern_cell_added = 0x7f120193;
    public static final int pl_access_pattern_cell_added_verbose = 0x7f120194;
    public static final int pl_access_pattern_cleared = 0x7f120195;
    public static final int pl_access_pattern_detected = 0x7f120196;
    public static final int pl_access_pattern_start = 0x7f120197;
    public static final int pl_cancel = 0x7f120198;
    public static final int pl_confirm = 0x7f120199;
    public static final int pl_confirm_pattern = 0x7f12019a;
    public static final int pl_continue = 0x7f12019b;
    public static final int pl_draw_pattern = 0x7f12019c;
    public static final int pl_draw_pattern_to_unlock = 0x7f12019d;
    public static final int pl_forgot_pattern = 0x7f12019e;
    public static final int pl_pattern_confirmed = 0x7f12019f;
    public static final int pl_pattern_recorded = 0x7f1201a0;
    public static final int pl_pattern_too_short = 0x7f1201a1;
    public static final int pl_recording_pattern = 0x7f1201a2;
    public static final int pl_redraw = 0x7f1201a3;
    public static final int pl_wrong_pattern = 0x7f1201a4;
    public static final int plate = 0x7f1201a5;
    public static final int plate_hint = 0x7f1201a6;
    public static final int post_code = 0x7f1201a7;
    public static final int post_code_hint = 0x7f1201a8;
    public static final int post_type = 0x7f1201a9;
    public static final int previous_page = 0x7f1201aa;
    public static final int price_hint = 0x7f1201ab;
    public static final int price_range = 0x7f1201ac;
    public static final int price_template = 0x7f1201ad;
    public static final int price_txt = 0x7f1201ae;
    public static final int private_note = 0x7f1201af;
    public static final int producer = 0x7f1201b0;
    public static final int profile_1 = 0x7f1201b1;
    public static final int profile_2 = 0x7f1201b2;
    public static final int profit_price = 0x7f1201b3;
    public static final int project_id = 0x7f1201b4;
    public static final int promotion = 0x7f1201b5;
    public static final int public_note = 0x7f1201b6;
    public static final int purchase = 0x7f1201b7;
    public static final int reach_selection_max = 0x7f1201b8;
    public static final int read_more = 0x7f1201b9;
    public static final int readed = 0x7f1201ba;
    public static final int ready_for_start = 0x7f1201bb;
    public static final int reception = 0x7f1201bc;
    public static final int register = 0x7f1201bd;
    public static final int register_add = 0x7f1201be;
    public static final int register_add_guid = 0x7f1201bf;
    public static final int related = 0x7f1201c0;
    public static final int replay = 0x7f1201c1;
    public static final int reset = 0x7f1201c2;
    public static final int retry = 0x7f1201c3;
    public static final int return_basket = 0x7f1201c4;
    public static final int return_cause = 0x7f1201c5;
    public static final int return_code = 0x7f1201c6;
    public static final int return_desc = 0x7f1201c7;
    public static final int return_order = 0x7f1201c8;
    public static final int return_price = 0x7f1201c9;
    public static final int return_products = 0x7f1201ca;
    public static final int return_summary_pay = 0x7f1201cb;
    public static final int rial = 0x7f1201cc;
    public static final int root = 0x7f1201cd;
    public static final int rules = 0x7f1201ce;
    public static final int same_time = 0x7f1201cf;
    public static final int saturation = 0x7f1201d0;
    public static final int save_settings = 0x7f1201d1;
    public static final int search_hint = 0x7f1201d2;
    public static final int search_menu_title = 0x7f1201d3;
    public static final int search_setting = 0x7f1201d4;
    public static final int seen = 0x7f1201d5;
    public static final int select = 0x7f1201d6;
    public static final int select_file = 0x7f1201d7;
    public static final int send = 0x7f1201d8;
    public static final int send_comment = 0x7f1201d9;
    public static final int send_file = 0x7f1201da;
    public static final int send_form = 0x7f1201db;
    public static final int send_text = 0x7f1201dc;
    public static final int send_to = 0x7f1201dd;
    public static final int send_to_dot = 0x7f1201de;
    public static final int sent = 0x7f1201df;
    public static final int sent_file = 0x7f1201e0;
    public static final int sent_price = 0x7f1201e1;
    public static final int sep = 0x7f1201e2;
    public static final int serial = 0x7f1201e3;
    public static final int service_detail_format = 0x7f1201e4;
    public static final int set_pattern = 0x7f1201e5;
    public static final int set_permissions = 0x7f1201e6;
    /**
     * set_time at 0x1e7 precedes seven_hundred at 0x1e8. The names agree through "se" and then
     * compare 't' (0x74) with 'v' (0x76).
     */
    public static final int set_time = 0x7f1201e7;
    public static final int seven_hundred = 0x7f1201e8;
    public static final int share_app = 0x7f1201e9;
    public static final int shop = 0x7f1201ea;
    public static final int shop_profile = 0x7f1201eb;
    public static final int shop_title = 0x7f1201ec;
    public static final int show_all = 0x7f1201ed;
    public static final int show_available = 0x7f1201ee;
    public static final int show_order = 0x7f1201ef;
    public static final int soon = 0x7f1201f0;
    public static final int soon_fest = 0x7f1201f1;
    public static final int sorting = 0x7f1201f2;
    public static final int sorting_title = 0x7f1201f3;
    public static final int spe = 0x7f1201f4;
    public static final int special_range = 0x7f1201f5;
    public static final int start_app = 0x7f1201f6;
    public static final int start_time = 0x7f1201f7;
    public static final int state = 0x7f1201f8;
    public static final int status_bar_notification_info_overflow = 0x7f1201f9;
    public static final int stock_limit = 0x7f1201fa;
    public static final int sub_cat = 0x7f1201fb;
    public static final int summary_pay = 0x7f1201fc;
    public static final int thank_shopping = 0x7f1201fd;
    public static final int time_formatted = 0x7f1201fe;
    public static final int tips_not_wifi = 0x7f1201ff;
    public static final int tips_not_wifi_cancel = 0x7f120200;
    public static final int tips_not_wifi_confirm = 0x7f120201;
    /**
     * title at 0x202 is a prefix of every title_ name that follows, so it takes the lower index.
     * The title_ entries then run from 0x203 to 0x20e in byte order of their suffixes.
     */
    public static final int title = 0x7f120202;
    public static final int title_activity_bottombar = 0x7f120203;
    public static final int title_dashboard = 0x7f120204;
    public static final int title_ejucation = 0x7f120205;
    public static final int title_funny = 0x7f120206;
    public static final int title_home = 0x7f120207;
    public static final int title_me = 0x7f120208;
    public static final int title_notifications = 0x7f120209;
    public static final int title_paint = 0x7f12020a;
    public static final int title_search = 0x7f12020b;
    public static final int title_service = 0x7f12020c;
    public static final int title_shop = 0x7f12020d;
    public static final int title_sort = 0x7f12020e;
    public static final int tooman = 0x7f12020f;
    public static final int total_price = 0x7f120210;
    public static final int total_price_purchase = 0x7f120211;
    public static final int total_product_off = 0x7f120212;
    public static final int total_product_price = 0x7f120213;
    public static final int track_product = 0x7f120214;
    public static final int tracking_code = 0x7f120215;
    public static final int transparency = 0x7f120216;
    public static final int un_install = 0x7f120217;
    public static final int unavailable = 0x7f120218;
    public static final int update = 0x7f120219;
    public static final int update_exist = 0x7f12021a;
    public static final int video_loading_failed = 0x7f12021b;
    /**
     * This is the last field in its block but not the last index. Numbering continues with
     * wallet_manage at 0x7f12021d at the top of the class and ends at zone, 0x7f12022e. The gap in
     * line order is only layout: the values run on without a break from here to the block above.
     */
    public static final int video_prize = 0x7f12021c;

    /**
     * The constructor is private and empty, and nothing in the class calls it. No object of this
     * type can exist, so the static constants are the only way the class is used.
     */
    private R$string() {}
}
