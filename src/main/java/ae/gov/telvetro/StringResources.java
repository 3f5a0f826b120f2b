/*
 * Holds int constants named after string resources, so code can refer to them through this class.
 * The values are literals written into the class, and nothing here checks them against the ids the
 * build gives the app's resources. Most fields are compile-time constants. A few are blank finals
 * that get their values in the static block. Entries are in name order, and the values rise in
 * that same order from the first field to the last.
 */
package ae.gov.telvetro;

/**
 * Reference all the string resources IDs quickly here
 *
 */
public final class StringResources {

    /**
     * The 27 abc_ fields that follow take 27 consecutive values, from 2131886084 to 2131886110.
     */
    public static final int abc_action_bar_home_description = 2131886084;
    public static final int abc_action_bar_up_description = 2131886085;
    public static final int abc_action_menu_overflow_description = 2131886086;
    public static final int abc_action_mode_done = 2131886087;
    public static final int abc_activity_chooser_view_see_all = 2131886088;
    public static final int abc_activitychooserview_choose_application = 2131886089;
    public static final int abc_capital_off = 2131886090;
    public static final int abc_capital_on = 2131886091;
    public static final int abc_menu_alt_shortcut_label = 2131886092;
    public static final int abc_menu_ctrl_shortcut_label = 2131886093;
    public static final int abc_menu_delete_shortcut_label = 2131886094;
    public static final int abc_menu_enter_shortcut_label = 2131886095;
    public static final int abc_menu_function_shortcut_label = 2131886096;
    public static final int abc_menu_meta_shortcut_label = 2131886097;
    public static final int abc_menu_shift_shortcut_label = 2131886098;
    public static final int abc_menu_space_shortcut_label = 2131886099;
    public static final int abc_menu_sym_shortcut_label = 2131886100;
    public static final int abc_prepend_shortcut_label = 2131886101;
    public static final int abc_search_hint = 2131886102;
    public static final int abc_searchview_description_clear = 2131886103;
    public static final int abc_searchview_description_query = 2131886104;
    public static final int abc_searchview_description_search = 2131886105;
    public static final int abc_searchview_description_submit = 2131886106;
    public static final int abc_searchview_description_voice = 2131886107;
    public static final int abc_shareactionprovider_share_with = 2131886108;
    public static final int abc_shareactionprovider_share_with_application = 2131886109;
    public static final int abc_toolbar_collapse_description = 2131886110;
    public static final int app_name = 2131886126;
    public static final int appbar_scrolling_view_behavior = 2131886127;
    public static final int bottom_sheet_behavior = 2131886131;
    public static final int character_counter_content_description = 2131886138;
    public static final int character_counter_pattern = 2131886140;
    /**
     * The common_ fields run consecutively from 2131886153 to 2131886170, one value per name.
     */
    public static final int common_google_play_services_enable_button = 2131886153;
    public static final int common_google_play_services_enable_text = 2131886154;
    public static final int common_google_play_services_enable_title = 2131886155;
    public static final int common_google_play_services_install_button = 2131886156;
    public static final int common_google_play_services_install_text = 2131886157;
    public static final int common_google_play_services_install_title = 2131886158;
    public static final int common_google_play_services_notification_channel_name = 2131886159;
    public static final int common_google_play_services_notification_ticker = 2131886160;
    public static final int common_google_play_services_unknown_issue = 2131886161;
    public static final int common_google_play_services_unsupported_text = 2131886162;
    public static final int common_google_play_services_update_button = 2131886163;
    public static final int common_google_play_services_update_text = 2131886164;
    public static final int common_google_play_services_update_title = 2131886165;
    public static final int common_google_play_services_updating_text = 2131886166;
    public static final int common_google_play_services_wear_update_text = 2131886167;
    public static final int common_open_on_phone = 2131886168;
    public static final int common_signin_button_text = 2131886169;
    public static final int common_signin_button_text_long = 2131886170;
    /**
     * Values keep rising with the names, from 2131886179 here to 2131886185 for the next field.
     */
    public static final int dubai_ar = 2131886179;
    public static final int dubai_en = 2131886180;
    public static final int err_authorization_required = 2131886185;
    /**
     * This field is a blank final, so it is not a constant variable. Other classes read it at run
     * time, after this class initializes, instead of inlining the number. It also cannot serve as
     * a switch case label.
     */
    public static final int err_field_empty;
    /**
     * This is a blank final like err_field_empty, and it is assigned in the static block.
     */
    public static final int err_location;
    public static final int err_no_internet_connection = 2131886194;
    public static final int err_service_down = 2131886196;
    public static final int fab_transformation_scrim_behavior = 2131886201;
    public static final int fab_transformation_sheet_behavior = 2131886202;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886222;
    /**
     * The hms_ values run consecutively from 2131886224 through 2131886243, then continue from
     * 2131886247 to 2131886253.
     */
    public static final int hms_abort = 2131886224;
    public static final int hms_abort_message = 2131886225;
    public static final int hms_base_google = 2131886226;
    public static final int hms_base_vmall = 2131886227;
    public static final int hms_bindfaildlg_message = 2131886228;
    public static final int hms_bindfaildlg_title = 2131886229;
    public static final int hms_cancel = 2131886230;
    public static final int hms_check_failure = 2131886231;
    public static final int hms_check_no_update = 2131886232;
    public static final int hms_checking = 2131886233;
    public static final int hms_confirm = 2131886234;
    public static final int hms_download_failure = 2131886235;
    public static final int hms_download_no_space = 2131886236;
    public static final int hms_download_retry = 2131886237;
    public static final int hms_downloading = 2131886238;
    public static final int hms_downloading_loading = 2131886239;
    public static final int hms_downloading_new = 2131886240;
    public static final int hms_gamebox_name = 2131886241;
    public static final int hms_install = 2131886242;
    public static final int hms_install_message = 2131886243;
    public static final int hms_retry = 2131886247;
    public static final int hms_update = 2131886248;
    public static final int hms_update_continue = 2131886249;
    public static final int hms_update_message = 2131886250;
    public static final int hms_update_message_new = 2131886251;
    public static final int hms_update_nettype = 2131886252;
    public static final int hms_update_title = 2131886253;
    /**
     * The two lbl_ fields keep the rising order, 2131886262 then 2131886316.
     */
    public static final int lbl_alert = 2131886262;
    public static final int lbl_please_wait = 2131886316;
    public static final int mtrl_chip_close_icon_content_description = 2131886421;
    /**
     * This is a blank final, assigned in the static block. Its value, 2131886460, falls between
     * the fields on either side.
     */
    public static final int open_settings;
    public static final int password_toggle_content_description = 2131886465;
    public static final int path_password_eye = 2131886466;
    public static final int path_password_eye_mask_strike_through = 2131886467;
    public static final int path_password_eye_mask_visible = 2131886468;
    public static final int path_password_strike_through = 2131886469;
    /**
     * These three permission_message_ fields are blank finals with consecutive values, 2131886473
     * to 2131886475, set in the static block.
     */
    public static final int permission_message_gallery;
    public static final int permission_message_location;
    public static final int permission_message_phone;
    public static final int search_menu_title = 2131886493;
    /**
     * This is a blank final. Its value, 2131886494, directly follows search_menu_title's
     * 2131886493.
     */
    public static final int select;
    public static final int status_bar_notification_info_overflow = 2131886502;
    /**
     * The 24 upsdk_ fields take consecutive values, from 2131886531 to 2131886554, the highest in
     * the class.
     */
    public static final int upsdk_app_dl_installing = 2131886531;
    public static final int upsdk_app_download_info_new = 2131886532;
    public static final int upsdk_app_size = 2131886533;
    public static final int upsdk_app_version = 2131886534;
    public static final int upsdk_cancel = 2131886535;
    public static final int upsdk_checking_update_prompt = 2131886536;
    public static final int upsdk_choice_update = 2131886537;
    public static final int upsdk_connect_server_fail_prompt_toast = 2131886538;
    public static final int upsdk_detail = 2131886539;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131886540;
    public static final int upsdk_install = 2131886541;
    public static final int upsdk_no_available_network_prompt_toast = 2131886542;
    public static final int upsdk_ota_app_name = 2131886543;
    public static final int upsdk_ota_cancel = 2131886544;
    public static final int upsdk_ota_force_cancel_new = 2131886545;
    public static final int upsdk_ota_notify_updatebtn = 2131886546;
    public static final int upsdk_ota_title = 2131886547;
    public static final int upsdk_storage_utils = 2131886548;
    public static final int upsdk_store_url = 2131886549;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131886550;
    public static final int upsdk_third_app_dl_install_failed = 2131886551;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131886552;
    public static final int upsdk_update_check_no_new_version = 2131886553;
    public static final int upsdk_updating = 2131886554;

    static {
        // Java requires each blank static final above to be assigned exactly once here. Dropping
        // or repeating a line fails compilation. Each value keeps the class's rising order, for
        // example 2131886188 between err_authorization_required's 2131886185 and err_location's
        // 2131886191.
        err_field_empty = 2131886188;
        err_location = 2131886191;
        open_settings = 2131886460;
        permission_message_gallery = 2131886473;
        permission_message_location = 2131886474;
        permission_message_phone = 2131886475;
        select = 2131886494;
    }

}
