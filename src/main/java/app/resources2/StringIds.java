/*
 * Holds int identifiers for text entries as public static final fields, so other code can refer to
 * a string by field name instead of a raw number. Most fields are constant expressions, which
 * javac copies into every class that reads them. The rest are blank finals given their values in
 * the static block when the class is initialized, so readers fetch those at run time.
 */
package app.resources2;

/**
 * The class is final and has no declared constructor, so Java supplies a public no-argument one;
 * an instance would carry nothing, because every field is static.
 */
public final class StringIds {

    /**
     * Declared ahead of Error and Ok yet holds a higher value: Error is 2131886080, Ok is
     * 2131886081 and this is 2131886083, so declaration order does not follow value order.
     */
    public static final int UAEPass = 2131886083;
    /**
     * Blank final, so it is not a constant expression and cannot be a switch case label, while a
     * reader picks up a changed value without being recompiled; the static block must assign it
     * exactly once or the class does not compile.
     */
    public static final int Error;
    public static final int Ok;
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
    public static final int cancel = 2131886135;
    public static final int character_counter_content_description = 2131886138;
    public static final int character_counter_pattern = 2131886140;

    /**
     * Set to 2131886182 in the static block, between character_counter_pattern (2131886140) and
     * fab_transformation_scrim_behavior (2131886201), so the blank finals follow the same
     * ascending numbering as the inline fields.
     */
    public static final int empty_credentials_fields;
    public static final int fab_transformation_scrim_behavior = 2131886201;
    public static final int fab_transformation_sheet_behavior = 2131886202;
    public static final int fingerprint_not_recognized;
    public static final int fingerprint_textview_message = 2131886208;
    public static final int forget_pass_wegotyourback = 2131886211;
    public static final int forget_password_instructions = 2131886212;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886222;
    public static final int im_a_guest = 2131886257;
    public static final int lbl_forgot_password = 2131886287;
    public static final int lbl_forgot_password_title;
    public static final int lbl_no_internet_connection = 2131886308;
    /**
     * Shares its name with ViewIds.login but holds a different value (2131886341 against
     * 2131362269); both are plain int, so passing one where the other is expected still compiles.
     */
    public static final int login = 2131886341;
    public static final int login_as_guest = 2131886342;
    public static final int mess_forget_pass_fail;
    public static final int mess_forget_pass_success;
    public static final int msg_apiToken_initialization;
    public static final int msg_general_failure;
    public static final int msg_internet_connection;
    public static final int msg_try_again;
    public static final int msg_user_locked;
    public static final int msg_webservice_failure;
    public static final int msg_wrong_credentials;
    public static final int mtrl_chip_close_icon_content_description = 2131886421;
    public static final int no_account = 2131886456;
    public static final int or = 2131886462;
    public static final int other_login_options = 2131886463;
    public static final int password = 2131886464;
    public static final int password_toggle_content_description = 2131886465;
    public static final int path_password_eye = 2131886466;
    public static final int path_password_eye_mask_strike_through = 2131886467;
    public static final int path_password_eye_mask_visible = 2131886468;
    public static final int path_password_strike_through = 2131886469;
    public static final int remember_me = 2131886488;
    public static final int search_menu_title = 2131886493;
    public static final int send_me_link = 2131886497;
    public static final int sign_in = 2131886500;
    public static final int smart_supplier = 2131886501;
    public static final int status_bar_notification_info_overflow = 2131886502;
    public static final int success;
    /**
     * Differs from terms_and_cond_agree by one (2131886512 against 2131886513), but this one is a
     * blank final, so only the other can appear as a case label.
     */
    public static final int terms_and_cond;
    public static final int terms_and_cond_agree = 2131886513;
    public static final int title_activity_login = 2131886516;
    public static final int title_activity_main = 2131886517;
    public static final int touch_fingerprint_sensor = 2131886519;
    public static final int username = 2131886555;
    public static final int username_hint = 2131886556;

    static {
        // Runs once when the class is first initialized and assigns all sixteen blank finals
        // declared above, each exactly once, as Java requires before initialization completes.
        Error = 2131886080;
        Ok = 2131886081;
        empty_credentials_fields = 2131886182;
        fingerprint_not_recognized = 2131886207;
        lbl_forgot_password_title = 2131886288;
        mess_forget_pass_fail = 2131886389;
        mess_forget_pass_success = 2131886390;
        msg_apiToken_initialization = 2131886405;
        msg_general_failure = 2131886410;
        msg_internet_connection = 2131886411;
        msg_try_again = 2131886416;
        msg_user_locked = 2131886417;
        msg_webservice_failure = 2131886418;
        msg_wrong_credentials = 2131886419;
        success = 2131886505;
        terms_and_cond = 2131886512;
    }
}
