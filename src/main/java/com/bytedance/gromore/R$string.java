/*
 * Maps each string resource name to its integer Android resource id, which calls such as
 * Context.getString or Resources.getText take to fetch the text for the current configuration.
 * Each value packs the package byte 0x7f, the type byte 0x0e and a 16-bit entry index. The type
 * byte differs from the 0x0b, 0x0c and 0x0d used for layouts, mipmaps and raw files, so no string
 * id equals one of theirs. The class holds only these fields and needs no setup or call order.
 */
package com.bytedance.gromore;

/**
 * As in the other resource classes, the fields are public static and not final. Every reference
 * reads the field when it runs rather than a copy folded in at compile time, a value assigned at
 * run time is seen by all later reads, and the fields cannot be switch case labels. Values rise
 * strictly from top to bottom in step with the alphabetical order of the names.
 */
public final class R$string {
    /**
     * Entry index 0: for 0x7f0e0000, id >>> 24 is 0x7f, (id >>> 16) & 0xff is 0x0e and id & 0xffff
     * is 0, so this is the first string entry.
     */
    public static int abc_action_bar_home_description = 0x7f0e0000;
    public static int abc_action_bar_up_description = 0x7f0e0001;
    public static int abc_action_menu_overflow_description = 0x7f0e0002;
    public static int abc_action_mode_done = 0x7f0e0003;
    public static int abc_activity_chooser_view_see_all = 0x7f0e0004;
    public static int abc_activitychooserview_choose_application = 0x7f0e0005;
    public static int abc_capital_off = 0x7f0e0006;
    public static int abc_capital_on = 0x7f0e0007;
    public static int abc_menu_alt_shortcut_label = 0x7f0e0008;
    public static int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
    public static int abc_menu_delete_shortcut_label = 0x7f0e000a;
    public static int abc_menu_enter_shortcut_label = 0x7f0e000b;
    public static int abc_menu_function_shortcut_label = 0x7f0e000c;
    public static int abc_menu_meta_shortcut_label = 0x7f0e000d;
    public static int abc_menu_shift_shortcut_label = 0x7f0e000e;
    public static int abc_menu_space_shortcut_label = 0x7f0e000f;
    public static int abc_menu_sym_shortcut_label = 0x7f0e0010;
    public static int abc_prepend_shortcut_label = 0x7f0e0011;
    public static int abc_search_hint = 0x7f0e0012;
    public static int abc_searchview_description_clear = 0x7f0e0013;
    public static int abc_searchview_description_query = 0x7f0e0014;
    public static int abc_searchview_description_search = 0x7f0e0015;
    public static int abc_searchview_description_submit = 0x7f0e0016;
    public static int abc_searchview_description_voice = 0x7f0e0017;
    public static int abc_shareactionprovider_share_with = 0x7f0e0018;
    public static int abc_shareactionprovider_share_with_application = 0x7f0e0019;
    public static int abc_toolbar_collapse_description = 0x7f0e001a;
    /**
     * app_name, at index 0x1c = 28, and tt_app_name, at index 0x76 = 118, are separate fields with
     * separate ids. getString returns the text stored at whichever id is passed, so swapping one
     * for the other changes the text shown without any error.
     */
    public static int app_name = 0x7f0e001c;
    /**
     * The index jumps from 0x1c (28) to 0x65 (101). Lookups depend only on each id being unique
     * within type 0x0e, not on the indexes being consecutive.
     */
    public static int live_in_loading = 0x7f0e0065;
    public static int live_in_loading_failed = 0x7f0e0066;
    public static int search_menu_title = 0x7f0e0069;
    public static int status_bar_notification_info_overflow = 0x7f0e006a;
    /**
     * tt_00_00 sorts before tt_ad because the character 0 (code 0x30) is lower than a (0x61). That
     * is why its id 0x72 = 114 comes just before tt_ad at 0x73 = 115.
     */
    public static int tt_00_00 = 0x7f0e0072;
    public static int tt_ad = 0x7f0e0073;
    public static int tt_ad_logo_txt = 0x7f0e0074;
    public static int tt_agg_page_close = 0x7f0e0075;
    public static int tt_app_name = 0x7f0e0076;
    public static int tt_app_privacy_dialog_title = 0x7f0e0077;
    /**
     * The tt_appdownloader_ entries run with no gap from 0x78 (120) to 0xa8 (168), 49 fields in
     * all, each one index above the one before it.
     */
    public static int tt_appdownloader_button_cancel_download = 0x7f0e0078;
    public static int tt_appdownloader_button_queue_for_wifi = 0x7f0e0079;
    public static int tt_appdownloader_button_start_now = 0x7f0e007a;
    public static int tt_appdownloader_download_percent = 0x7f0e007b;
    public static int tt_appdownloader_download_remaining = 0x7f0e007c;
    public static int tt_appdownloader_download_unknown_title = 0x7f0e007d;
    public static int tt_appdownloader_duration_hours = 0x7f0e007e;
    public static int tt_appdownloader_duration_minutes = 0x7f0e007f;
    public static int tt_appdownloader_duration_seconds = 0x7f0e0080;
    public static int tt_appdownloader_jump_unknown_source = 0x7f0e0081;
    public static int tt_appdownloader_label_cancel = 0x7f0e0082;
    public static int tt_appdownloader_label_cancel_directly = 0x7f0e0083;
    /**
     * tt_appdownloader_label_ok (0x84), tt_label_ok (0xc9) and tt_mediation_label_ok (0xdc) share
     * a suffix but not an id, so the caller must name the exact field whose text it wants.
     */
    public static int tt_appdownloader_label_ok = 0x7f0e0084;
    public static int tt_appdownloader_label_reserve_wifi = 0x7f0e0085;
    public static int tt_appdownloader_notification_download = 0x7f0e0086;
    public static int tt_appdownloader_notification_download_complete_open = 0x7f0e0087;
    public static int tt_appdownloader_notification_download_complete_with_install = 0x7f0e0088;
    public static int tt_appdownloader_notification_download_complete_without_install = 0x7f0e0089;
    public static int tt_appdownloader_notification_download_continue = 0x7f0e008a;
    public static int tt_appdownloader_notification_download_delete = 0x7f0e008b;
    public static int tt_appdownloader_notification_download_failed = 0x7f0e008c;
    public static int tt_appdownloader_notification_download_install = 0x7f0e008d;
    public static int tt_appdownloader_notification_download_open = 0x7f0e008e;
    public static int tt_appdownloader_notification_download_pause = 0x7f0e008f;
    public static int tt_appdownloader_notification_download_restart = 0x7f0e0090;
    public static int tt_appdownloader_notification_download_resume = 0x7f0e0091;
    public static int tt_appdownloader_notification_download_space_failed = 0x7f0e0092;
    public static int tt_appdownloader_notification_download_waiting_net = 0x7f0e0093;
    public static int tt_appdownloader_notification_download_waiting_wifi = 0x7f0e0094;
    public static int tt_appdownloader_notification_downloading = 0x7f0e0095;
    public static int tt_appdownloader_notification_install_finished_open = 0x7f0e0096;
    public static int tt_appdownloader_notification_insufficient_space_error = 0x7f0e0097;
    public static int tt_appdownloader_notification_need_wifi_for_size = 0x7f0e0098;
    public static int tt_appdownloader_notification_no_internet_error = 0x7f0e0099;
    public static int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0e009a;
    public static int tt_appdownloader_notification_paused_in_background = 0x7f0e009b;
    public static int tt_appdownloader_notification_pausing = 0x7f0e009c;
    public static int tt_appdownloader_notification_prepare = 0x7f0e009d;
    public static int tt_appdownloader_notification_request_btn_no = 0x7f0e009e;
    public static int tt_appdownloader_notification_request_btn_yes = 0x7f0e009f;
    public static int tt_appdownloader_notification_request_message = 0x7f0e00a0;
    public static int tt_appdownloader_notification_request_title = 0x7f0e00a1;
    public static int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0e00a2;
    public static int tt_appdownloader_resume_in_wifi = 0x7f0e00a3;
    public static int tt_appdownloader_tip = 0x7f0e00a4;
    public static int tt_appdownloader_wifi_recommended_body = 0x7f0e00a5;
    public static int tt_appdownloader_wifi_recommended_title = 0x7f0e00a6;
    public static int tt_appdownloader_wifi_required_body = 0x7f0e00a7;
    public static int tt_appdownloader_wifi_required_title = 0x7f0e00a8;
    /**
     * tt_application_detail (0xa9) comes right after the tt_appdownloader_ block because d (0x64)
     * sorts before l (0x6c) at the first differing character. Likewise, tt_app_name sorts before
     * the block because _ (0x5f) is below d.
     */
    public static int tt_application_detail = 0x7f0e00a9;
    public static int tt_auto_play_cancel_text = 0x7f0e00aa;
    public static int tt_cancel = 0x7f0e00ab;
    public static int tt_change_other = 0x7f0e00ac;
    public static int tt_click_replay = 0x7f0e00ad;
    /**
     * tt_comment_num (0xae) precedes tt_comment_num_backup (0xaf) because a name that is a prefix
     * of another sorts first.
     */
    public static int tt_comment_num = 0x7f0e00ae;
    public static int tt_comment_num_backup = 0x7f0e00af;
    public static int tt_comment_score = 0x7f0e00b0;
    public static int tt_common_download_app_detail = 0x7f0e00b1;
    public static int tt_common_download_app_privacy = 0x7f0e00b2;
    public static int tt_common_download_cancel = 0x7f0e00b3;
    public static int tt_confirm_download = 0x7f0e00b4;
    public static int tt_confirm_download_have_app_name = 0x7f0e00b5;
    public static int tt_dislike_comment_hint = 0x7f0e00b6;
    public static int tt_dislike_feedback_repeat = 0x7f0e00b7;
    public static int tt_dislike_feedback_success = 0x7f0e00b8;
    public static int tt_dislike_header_tv_back = 0x7f0e00b9;
    public static int tt_dislike_header_tv_title = 0x7f0e00ba;
    public static int tt_dislike_other_suggest = 0x7f0e00bb;
    public static int tt_dislike_other_suggest_out = 0x7f0e00bc;
    public static int tt_dislike_submit = 0x7f0e00bd;
    public static int tt_download = 0x7f0e00be;
    public static int tt_download_finish = 0x7f0e00bf;
    public static int tt_ecomm_page_reward_acquire = 0x7f0e00c0;
    public static int tt_ecomm_page_reward_slide_tip = 0x7f0e00c1;
    public static int tt_ecomm_page_reward_tip = 0x7f0e00c2;
    public static int tt_ensure_exit = 0x7f0e00c3;
    public static int tt_feedback = 0x7f0e00c4;
    public static int tt_full_screen_skip_tx = 0x7f0e00c5;
    public static int tt_image_download_apk = 0x7f0e00c6;
    public static int tt_install = 0x7f0e00c7;
    public static int tt_label_cancel = 0x7f0e00c8;
    public static int tt_label_ok = 0x7f0e00c9;
    /**
     * The tt_live_ fields take nine consecutive indexes, 0xca (202) through 0xd2 (210).
     * live_in_loading and live_in_loading_failed near the top are different fields, with ids 0x65
     * and 0x66.
     */
    public static int tt_live_back_btn = 0x7f0e00ca;
    public static int tt_live_fans_text = 0x7f0e00cb;
    public static int tt_live_feed_btn = 0x7f0e00cc;
    public static int tt_live_feed_logo = 0x7f0e00cd;
    public static int tt_live_finish = 0x7f0e00ce;
    public static int tt_live_full_reward_btn = 0x7f0e00cf;
    public static int tt_live_loading_btn = 0x7f0e00d0;
    public static int tt_live_loading_text = 0x7f0e00d1;
    public static int tt_live_watch_text = 0x7f0e00d2;
    public static int tt_logo_cn = 0x7f0e00d3;
    public static int tt_logo_en = 0x7f0e00d4;
    /**
     * The tt_mediation_ block spans 0xd5 to 0xe0, twelve consecutive indexes from 213 to 224.
     */
    public static int tt_mediation_format_adapter_name = 0x7f0e00d5;
    public static int tt_mediation_format_error_msg = 0x7f0e00d6;
    public static int tt_mediation_format_no_ad_error_msg = 0x7f0e00d7;
    public static int tt_mediation_format_setting_error_msg = 0x7f0e00d8;
    public static int tt_mediation_format_show_success_msg = 0x7f0e00d9;
    public static int tt_mediation_format_success_msg = 0x7f0e00da;
    public static int tt_mediation_label_cancel = 0x7f0e00db;
    public static int tt_mediation_label_ok = 0x7f0e00dc;
    public static int tt_mediation_permission_denied = 0x7f0e00dd;
    /**
     * These three permission description ids (0xde, 0xdf, 0xe0) are distinct from the
     * tt_request_permission_descript_ trio at 0xee to 0xf0, even though their name endings match.
     */
    public static int tt_mediation_request_permission_descript_external_storage = 0x7f0e00de;
    public static int tt_mediation_request_permission_descript_location = 0x7f0e00df;
    public static int tt_mediation_request_permission_descript_read_phone_state = 0x7f0e00e0;
    public static int tt_no_network = 0x7f0e00e1;
    public static int tt_open_app_detail_developer = 0x7f0e00e2;
    public static int tt_open_app_detail_privacy = 0x7f0e00e3;
    public static int tt_open_app_detail_privacy_list = 0x7f0e00e4;
    public static int tt_open_app_name = 0x7f0e00e5;
    public static int tt_open_app_version = 0x7f0e00e6;
    public static int tt_open_landing_page_app_name = 0x7f0e00e7;
    public static int tt_permission_denied = 0x7f0e00e8;
    public static int tt_permission_list = 0x7f0e00e9;
    public static int tt_privacy_back = 0x7f0e00ea;
    public static int tt_privacy_policy = 0x7f0e00eb;
    public static int tt_privacy_start_download = 0x7f0e00ec;
    public static int tt_quit = 0x7f0e00ed;
    public static int tt_request_permission_descript_external_storage = 0x7f0e00ee;
    public static int tt_request_permission_descript_location = 0x7f0e00ef;
    public static int tt_request_permission_descript_read_phone_state = 0x7f0e00f0;
    public static int tt_retain_tips_message = 0x7f0e00f1;
    public static int tt_reward_auto_jump_live = 0x7f0e00f2;
    public static int tt_reward_empty = 0x7f0e00f3;
    public static int tt_reward_feedback = 0x7f0e00f4;
    public static int tt_reward_full_skip_count_down = 0x7f0e00f5;
    public static int tt_reward_live_dialog_btn_text = 0x7f0e00f6;
    public static int tt_reward_live_dialog_cancel_count_down_text = 0x7f0e00f7;
    public static int tt_reward_live_dialog_cancel_text = 0x7f0e00f8;
    public static int tt_reward_live_grant = 0x7f0e00f9;
    public static int tt_reward_screen_skip_tx = 0x7f0e00fa;
    public static int tt_reward_slip_up_lp_tip = 0x7f0e00fb;
    public static int tt_reward_slip_up_tip = 0x7f0e00fc;
    public static int tt_reward_slip_up_tip2 = 0x7f0e00fd;
    public static int tt_slide_up_3d = 0x7f0e00fe;
    /**
     * The tt_splash_ entries span 0xff (255) to 0x10c (268), fourteen indexes. They cross from a
     * one-byte to a two-byte index value with no effect on the id layout, since the entry field is
     * 16 bits wide.
     */
    public static int tt_splash_backup_ad_btn = 0x7f0e00ff;
    public static int tt_splash_backup_ad_title = 0x7f0e0100;
    public static int tt_splash_brush_mask_hint = 0x7f0e0101;
    public static int tt_splash_brush_mask_title = 0x7f0e0102;
    public static int tt_splash_click_bar_text = 0x7f0e0103;
    public static int tt_splash_default_click_shake = 0x7f0e0104;
    public static int tt_splash_rock_desc = 0x7f0e0105;
    public static int tt_splash_rock_text = 0x7f0e0106;
    public static int tt_splash_rock_top = 0x7f0e0107;
    public static int tt_splash_rock_top_text = 0x7f0e0108;
    public static int tt_splash_skip_tv_text = 0x7f0e0109;
    public static int tt_splash_wriggle_text = 0x7f0e010a;
    public static int tt_splash_wriggle_top_text = 0x7f0e010b;
    /**
     * The trailing _style_17 is part of the field name, and this is a different field from
     * tt_splash_wriggle_top_text, which sits one index lower at 0x10b.
     */
    public static int tt_splash_wriggle_top_text_style_17 = 0x7f0e010c;
    public static int tt_text_privacy_app_version = 0x7f0e010d;
    public static int tt_text_privacy_development = 0x7f0e010e;
    public static int tt_tip = 0x7f0e010f;
    public static int tt_unlike = 0x7f0e0110;
    /**
     * Java names are case-sensitive, so tt_video_bytesize, tt_video_bytesize_M and
     * tt_video_bytesize_MB are three fields, with ids 0x111, 0x112 and 0x113. Each longer name
     * extends the one before, so each sorts just after it.
     */
    public static int tt_video_bytesize = 0x7f0e0111;
    public static int tt_video_bytesize_M = 0x7f0e0112;
    public static int tt_video_bytesize_MB = 0x7f0e0113;
    public static int tt_video_continue_play = 0x7f0e0114;
    public static int tt_video_dial_phone = 0x7f0e0115;
    public static int tt_video_dial_replay = 0x7f0e0116;
    public static int tt_video_download_apk = 0x7f0e0117;
    public static int tt_video_mobile_go_detail = 0x7f0e0118;
    public static int tt_video_retry_des_txt = 0x7f0e0119;
    public static int tt_video_without_wifi_tips = 0x7f0e011a;
    public static int tt_web_title_default = 0x7f0e011b;
    /**
     * This is the last and highest id: entry 0x11c is 284, well within the 16-bit index range that
     * ends at 0xffff (65535).
     */
    public static int tt_will_play = 0x7f0e011c;
}
