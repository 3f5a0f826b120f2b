/*
 * Gives each named text entry a fixed integer identifier, so callers pass a named constant instead
 * of a literal number when they fetch a string. Every member is a public static final int set from
 * a literal, which makes it a compile-time constant: the compiler copies the number into each
 * class that reads it. The class holds no state and has no methods, so there is no call order to
 * keep. Every value lies between 2131886084 and 2131886563, and no two fields share a number, so
 * any of them can sit together as case labels in one switch.
 */
package app.resources;

/**
 * Fields come in two runs: the first, ending at zxing_msg_default_status, rises strictly in value;
 * the later blank-line-separated run also rises, and each of its numbers lands in a gap of the
 * first run rather than repeating one.
 */
public final class StringResources {
    /**
     * The abc_ entries take consecutive numbers from 2131886084 to 2131886110, but that spacing
     * does not hold past them: app_name jumps to 2131886126, a step of 16, so an identifier can
     * never be computed by adding an offset to a neighbour.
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
    public static final int attachment_required = 2131886130;
    public static final int bottom_sheet_behavior = 2131886131;
    public static final int character_counter_content_description = 2131886138;
    public static final int character_counter_pattern = 2131886140;
    public static final int clear_all = 2131886143;
    /**
     * The common_google_play_services_ fields run unbroken from 2131886153 to 2131886167, and
     * common_open_on_phone and the two signin labels carry the run on to 2131886170; a field added
     * here needs a number outside this run, or it would clash in any shared switch.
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
     * These two are adjacent numbers, 2131886179 and 2131886180, yet each must be named on its
     * own; reaching one from the other by adding 1 would rest on spacing this class does not
     * promise.
     */
    public static final int dubai_ar = 2131886179;
    public static final int dubai_en = 2131886180;
    /**
     * The err_ fields are split across both runs: 2131886184, 2131886186, 2131886188, 2131886190,
     * 2131886192 and 2131886194 to 2131886198 belong to err_ fields in the later run, so finding
     * every error text means checking both places.
     */
    public static final int err_authorization_required = 2131886185;
    public static final int err_location = 2131886191;
    public static final int fab_transformation_scrim_behavior = 2131886201;
    public static final int fab_transformation_sheet_behavior = 2131886202;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886222;
    /**
     * The hms_ block spans 2131886224 to 2131886253 but steps from 2131886243 to 2131886247, so
     * hms_retry is four above hms_install_message rather than one.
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
     * The lbl_ labels are split too: lbl_aed, lbl_alert, lbl_cancel, lbl_ds_camera,
     * lbl_ds_photo_video, lbl_km, lbl_maxfilesize, lbl_no_filter_result,
     * lbl_no_filter_result_title and lbl_success appear in the later run, with values such as
     * 2131886261 falling between lbl_add_to_favorites and lbl_call.
     */
    public static final int lbl_add_to_favorites = 2131886260;
    public static final int lbl_call = 2131886265;
    public static final int lbl_details = 2131886275;
    public static final int lbl_direction = 2131886276;
    public static final int lbl_floor_plan = 2131886284;
    public static final int lbl_invoice_num = 2131886292;
    public static final int lbl_less = 2131886296;
    public static final int lbl_maxunits = 2131886302;
    public static final int lbl_please_wait = 2131886316;
    public static final int lbl_share = 2131886324;
    public static final int list = 2131886340;
    public static final int map = 2131886344;
    public static final int map_key = 2131886345;
    /**
     * The mdtp_ run from 2131886346 to 2131886386 skips 2131886349 and 2131886366, which
     * mdtp_cancel and mdtp_ok take in the later run, so counting the fields here undercounts the
     * mdtp_ identifiers by two.
     */
    public static final int mdtp_am = 2131886346;
    /**
     * Names ending in multiplier or typeface still hold an int identifier from the same numbering
     * as the text labels, so code that needs the actual multiplier or font name must resolve the
     * identifier first instead of using this int directly.
     */
    public static final int mdtp_ampm_circle_radius_multiplier = 2131886347;
    public static final int mdtp_button_typeface = 2131886348;
    public static final int mdtp_circle_radius_multiplier = 2131886350;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131886351;
    public static final int mdtp_date = 2131886352;
    public static final int mdtp_date_v1_monthyear = 2131886353;
    public static final int mdtp_date_v2_daymonthyear = 2131886354;
    public static final int mdtp_day_of_week_label_typeface = 2131886355;
    public static final int mdtp_day_picker_description = 2131886356;
    public static final int mdtp_deleted_key = 2131886357;
    public static final int mdtp_done_label = 2131886358;
    public static final int mdtp_hour_picker_description = 2131886359;
    public static final int mdtp_item_is_selected = 2131886360;
    public static final int mdtp_minute_picker_description = 2131886361;
    public static final int mdtp_next_month_arrow = 2131886362;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131886363;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131886364;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131886365;
    public static final int mdtp_pm = 2131886367;
    public static final int mdtp_previous_month_arrow = 2131886368;
    public static final int mdtp_radial_numbers_typeface = 2131886369;
    public static final int mdtp_sans_serif = 2131886370;
    public static final int mdtp_second_picker_description = 2131886371;
    public static final int mdtp_select_day = 2131886372;
    public static final int mdtp_select_hours = 2131886373;
    public static final int mdtp_select_minutes = 2131886374;
    public static final int mdtp_select_seconds = 2131886375;
    public static final int mdtp_select_year = 2131886376;
    public static final int mdtp_selection_radius_multiplier = 2131886377;
    public static final int mdtp_text_size_multiplier_inner = 2131886378;
    public static final int mdtp_text_size_multiplier_inner_v2 = 2131886379;
    public static final int mdtp_text_size_multiplier_normal = 2131886380;
    public static final int mdtp_text_size_multiplier_outer = 2131886381;
    public static final int mdtp_text_size_multiplier_outer_v2 = 2131886382;
    public static final int mdtp_time = 2131886383;
    public static final int mdtp_time_placeholder = 2131886384;
    public static final int mdtp_time_separator = 2131886385;
    public static final int mdtp_year_picker_description = 2131886386;
    public static final int more = 2131886403;
    public static final int mtrl_chip_close_icon_content_description = 2131886421;
    public static final int no_results = 2131886457;
    public static final int open_settings = 2131886460;
    public static final int password_toggle_content_description = 2131886465;
    /**
     * Like the mdtp_ multipliers, the four path_password_ fields hold identifiers rather than
     * drawing data, taking 2131886466 to 2131886469 in order.
     */
    public static final int path_password_eye = 2131886466;
    public static final int path_password_eye_mask_strike_through = 2131886467;
    public static final int path_password_eye_mask_visible = 2131886468;
    public static final int path_password_strike_through = 2131886469;
    /**
     * permission_message_gallery, _location and _phone take 2131886473 to 2131886475, while
     * permission_message_camera at 2131886471 is declared in the later run; 2131886472 has no name
     * in this class, so the four are not one unbroken run.
     */
    public static final int permission_message_gallery = 2131886473;
    public static final int permission_message_location = 2131886474;
    public static final int permission_message_phone = 2131886475;
    public static final int search = 2131886492;
    public static final int search_menu_title = 2131886493;
    public static final int select_all = 2131886495;
    public static final int status_bar_notification_info_overflow = 2131886502;
    public static final int units = 2131886527;
    /**
     * The upsdk_ entries run without a gap from 2131886531 to 2131886554, twenty-four fields one
     * number apart.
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
    /**
     * zxing_msg_default_status at 2131886563 is the highest value in the class, above every field
     * declared after it.
     */
    public static final int zxing_app_name = 2131886560;
    public static final int zxing_button_ok = 2131886561;
    public static final int zxing_msg_camera_framework_bug = 2131886562;
    public static final int zxing_msg_default_status = 2131886563;

    /**
     * From here each field stands alone after a blank line; clear (2131886142) falls between
     * character_counter_pattern (2131886140) and clear_all (2131886143), so source order does not
     * follow numeric order across the two runs.
     */
    public static final int clear = 2131886142;

    public static final int color_swatch_description = 2131886150;

    public static final int color_swatch_description_selected = 2131886151;

    public static final int delete = 2131886174;

    public static final int documents = 2131886177;

    public static final int err_attach_attachment = 2131886184;

    public static final int err_delete_attachment = 2131886186;

    public static final int err_field_empty = 2131886188;

    public static final int err_loading_journey = 2131886190;

    public static final int err_max_length_validation = 2131886192;

    public static final int err_no_internet_connection = 2131886194;

    public static final int err_not_in_range = 2131886195;

    public static final int err_service_down = 2131886196;

    public static final int err_uae_pass_unverified = 2131886197;

    public static final int err_uaepass_missing_info = 2131886198;

    public static final int filter = 2131886205;

    public static final int from = 2131886213;

    public static final int lbl_aed = 2131886261;

    public static final int lbl_alert = 2131886262;

    public static final int lbl_cancel = 2131886266;

    public static final int lbl_ds_camera = 2131886278;

    public static final int lbl_ds_photo_video = 2131886279;

    public static final int lbl_km = 2131886293;

    public static final int lbl_maxfilesize = 2131886301;

    public static final int lbl_no_filter_result = 2131886306;

    public static final int lbl_no_filter_result_title = 2131886307;

    public static final int lbl_success = 2131886326;

    /**
     * mdtp_cancel (2131886349) and mdtp_ok (2131886366) fill the two numbers left open in the
     * mdtp_ run above.
     */
    public static final int mdtp_cancel = 2131886349;

    public static final int mdtp_ok = 2131886366;

    public static final int monthly_price = 2131886402;

    public static final int msg_ds_attachment = 2131886409;

    public static final int optional = 2131886461;

    public static final int permission_message_camera = 2131886471;

    public static final int price_period = 2131886476;

    public static final int results = 2131886490;

    public static final int select = 2131886494;

    public static final int subscribe = 2131886504;

    public static final int unable_to_download = 2131886526;

    /**
     * view closes the class at 2131886557, just below zxing_app_name at 2131886560; because it is
     * a compile-time constant like the rest, changing its value takes effect only in classes
     * rebuilt afterwards, and any others keep the old number.
     */
    public static final int view = 2131886557;
}
