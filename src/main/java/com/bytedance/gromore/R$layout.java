/*
 * Maps each layout resource name to its integer Android resource id, so code can pass
 * R$layout.name to calls such as LayoutInflater.inflate or Activity.setContentView instead of a
 * literal number. Every value shares the top byte 0x7f and the type byte 0x0b, and only the low 16
 * bits, the entry index, differ. The fields hold no other state and need no call order.
 */
package com.bytedance.gromore;

/**
 * The fields are static but not final, so the compiler does not fold them into callers. Each use
 * reads the field at run time, and none of them can serve as a switch case label. Values rise
 * strictly in declaration order and the names run alphabetically, so the two orders agree.
 */
public final class R$layout {
    /**
     * Worked decode: 0x7f0b0000 >>> 24 gives 0x7f, (0x7f0b0000 >>> 16) & 0xff gives 0x0b, and
     * 0x7f0b0000 & 0xffff gives entry 0.
     */
    public static int abc_action_bar_title_item = 0x7f0b0000;
    public static int abc_action_bar_up_container = 0x7f0b0001;
    public static int abc_action_menu_item_layout = 0x7f0b0002;
    public static int abc_action_menu_layout = 0x7f0b0003;
    public static int abc_action_mode_bar = 0x7f0b0004;
    public static int abc_action_mode_close_item_material = 0x7f0b0005;
    public static int abc_activity_chooser_view = 0x7f0b0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static int abc_alert_dialog_material = 0x7f0b0009;
    public static int abc_alert_dialog_title_material = 0x7f0b000a;
    public static int abc_cascading_menu_item_layout = 0x7f0b000b;
    public static int abc_dialog_title_material = 0x7f0b000c;
    public static int abc_expanded_menu_layout = 0x7f0b000d;
    public static int abc_list_menu_item_checkbox = 0x7f0b000e;
    public static int abc_list_menu_item_icon = 0x7f0b000f;
    public static int abc_list_menu_item_layout = 0x7f0b0010;
    public static int abc_list_menu_item_radio = 0x7f0b0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0b0012;
    public static int abc_popup_menu_item_layout = 0x7f0b0013;
    public static int abc_screen_content_include = 0x7f0b0014;
    public static int abc_screen_simple = 0x7f0b0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
    public static int abc_screen_toolbar = 0x7f0b0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
    public static int abc_search_view = 0x7f0b0019;
    public static int abc_select_dialog_material = 0x7f0b001a;
    public static int abc_tooltip = 0x7f0b001b;
    /**
     * Entry indexes need not be consecutive: here 0x00f5 is 245, following 27 just above. A lookup
     * depends only on each id being unique within type 0x0b.
     */
    public static int live_init_progress_dialog = 0x7f0b00f5;
    public static int notification_action = 0x7f0b00f7;
    public static int notification_action_tombstone = 0x7f0b00f8;
    public static int notification_template_custom_big = 0x7f0b00f9;
    public static int notification_template_icon_group = 0x7f0b00fa;
    public static int notification_template_part_chronometer = 0x7f0b00fb;
    public static int notification_template_part_time = 0x7f0b00fc;
    public static int reward_again_dialog = 0x7f0b00fe;
    public static int select_dialog_item_material = 0x7f0b00ff;
    public static int select_dialog_multichoice_material = 0x7f0b0100;
    public static int select_dialog_singlechoice_material = 0x7f0b0101;
    public static int support_simple_spinner_dropdown_item = 0x7f0b0104;
    public static int tt_adl_notification_layout = 0x7f0b0105;
    public static int tt_appdownloader_notification_layout = 0x7f0b0106;
    public static int tt_install_notification_layout = 0x7f0b0107;
    public static int ttdownloader_activity_app_detail_info = 0x7f0b0108;
    public static int ttdownloader_activity_app_privacy_policy = 0x7f0b0109;
    public static int ttdownloader_dialog_appinfo = 0x7f0b010a;
    public static int ttdownloader_dialog_select_operation = 0x7f0b010b;
    public static int ttdownloader_item_permission = 0x7f0b010c;
}
