/*
 * Maps view names to int identifiers as public static final fields, so callers use names instead
 * of raw numbers. Fields initialized inline are compile-time constants, and javac copies them into
 * the classes that read them. The blank finals get their values in the static block at the end, so
 * reading one of them initializes this class and yields the value at run time. Nothing here checks
 * the numbers: their distinctness and order rest entirely on the listed literals.
 */
package app.resources2;

/**
 * The class is final and holds only static fields, so there is nothing to extend and nothing to
 * keep per instance; every use goes through the class name.
 */
public final class ViewIds {

    /**
     * Values rise by one per declaration from 2131361839 here, through action_menu_divider
     * (2131361850), up to activity_chooser_view_content (2131361857).
     */
    public static final int action_bar = 2131361839;
    public static final int action_bar_activity_content = 2131361840;
    public static final int action_bar_container = 2131361841;
    public static final int action_bar_root = 2131361842;
    public static final int action_bar_spinner = 2131361843;
    public static final int action_bar_subtitle = 2131361844;
    public static final int action_bar_title = 2131361845;
    public static final int action_container = 2131361846;
    public static final int action_context_bar = 2131361847;
    public static final int action_divider = 2131361848;
    public static final int action_image = 2131361849;
    public static final int action_menu_divider = 2131361850;
    public static final int action_menu_presenter = 2131361851;
    public static final int action_mode_bar = 2131361852;
    public static final int action_mode_bar_stub = 2131361853;
    public static final int action_mode_close_button = 2131361854;
    public static final int action_text = 2131361855;
    public static final int actions = 2131361856;
    public static final int activity_chooser_view_content = 2131361857;
    public static final int add = 2131361858;
    /**
     * Set to 2131361862 in the static block, between add (2131361858) and alertTitle (2131361863),
     * so the ascending run holds even though the assignment sits far below.
     */
    public static final int agreementTAndC;
    public static final int alertTitle = 2131361863;
    public static final int async = 2131361876;
    public static final int auto = 2131361877;
    public static final int blocking = 2131361888;
    public static final int bottom = 2131361890;
    public static final int bottom_sheet = 2131361892;
    /**
     * These blank finals fall between inline fields by value: bottom_sheet_button_cancel gets
     * 2131361893, just above bottom_sheet (2131361892), and btnUAEPass gets 2131361913, below
     * button (2131361920).
     */
    public static final int bottom_sheet_button_cancel;
    public static final int btnUAEPass;
    public static final int button = 2131361920;
    public static final int buttonLogin;
    public static final int buttonPanel = 2131361935;
    public static final int buttonSend;
    public static final int center = 2131361951;
    public static final int checkbox = 2131361959;
    public static final int checkboxRemember = 2131361960;
    public static final int chronometer = 2131361973;
    public static final int container = 2131362000;
    /**
     * rootView breaks the ascending order: its 2131362458 is larger than content's 2131362003 on
     * the next line, so code must not assume the values are sorted in declaration order.
     */
    public static final int rootView = 2131362458;
    public static final int content = 2131362003;
    public static final int contentPanel = 2131362004;
    public static final int coordinator = 2131362008;
    public static final int custom = 2131362010;
    public static final int customPanel = 2131362011;
    public static final int decor_content_parent = 2131362019;
    public static final int default_activity_button = 2131362020;
    public static final int design_bottom_sheet = 2131362024;
    public static final int design_menu_item_action_area = 2131362025;
    public static final int design_menu_item_action_area_stub = 2131362026;
    public static final int design_menu_item_text = 2131362027;
    public static final int design_navigation_view = 2131362028;
    /**
     * editTextPassword is a constant (2131362060) but editTextUsername on the next line is a blank
     * final (2131362062), so only the former can serve as a switch case label or as an annotation
     * element value.
     */
    public static final int editTextPassword = 2131362060;
    public static final int editTextUsername;
    public static final int edit_query = 2131362066;
    public static final int end = 2131362073;
    public static final int expand_activities_button = 2131362081;
    public static final int expanded_menu = 2131362082;
    public static final int fill = 2131362089;
    public static final int filled = 2131362092;
    public static final int fixed = 2131362096;
    public static final int forever = 2131362099;
    public static final int forgetPassInstruction = 2131362100;
    /**
     * forgetPassRegistered and forgetPassUsername take 2131362101 and 2131362102 from the static
     * block, filling the run between forgetPassInstruction (2131362100) and forgotLabel
     * (2131362104); forgotPassword then takes 2131362105.
     */
    public static final int forgetPassRegistered;
    public static final int forgetPassUsername;
    public static final int forgotLabel = 2131362104;
    public static final int forgotPassword;
    public static final int ghost_view = 2131362109;
    public static final int gone = 2131362113;
    public static final int group_divider = 2131362122;
    public static final int guest_login;
    public static final int home = 2131362138;
    public static final int icon = 2131362143;
    public static final int icon_group = 2131362147;
    public static final int image = 2131362150;
    public static final int imageViewFingerprint = 2131362161;
    public static final int info = 2131362206;
    public static final int invisible = 2131362212;
    public static final int italic = 2131362213;
    public static final int item_touch_helper_previous_elevation = 2131362216;
    public static final int labeled = 2131362224;
    public static final int largeLabel = 2131362225;
    public static final int left = 2131362247;
    public static final int line1 = 2131362250;
    public static final int line3 = 2131362252;
    public static final int listMode = 2131362258;
    public static final int list_item = 2131362260;
    public static final int lockImage = 2131362268;
    /**
     * Has the same name as StringIds.login but a different number. Both are int, so the compiler
     * cannot flag one used where the other belongs; only the class qualifier picks the right
     * table.
     */
    public static final int login = 2131362269;
    public static final int masked = 2131362286;
    public static final int message = 2131362321;
    public static final int mini = 2131362323;
    public static final int mtrl_child_content_container = 2131362341;
    public static final int mtrl_internal_children_alpha_tag = 2131362342;
    public static final int multiply = 2131362352;
    public static final int navigation_header_container = 2131362360;
    public static final int none = 2131362367;
    public static final int normal = 2131362368;
    public static final int notification_background = 2131362369;
    public static final int notification_main_column = 2131362370;
    public static final int notification_main_column_container = 2131362371;
    public static final int otherLoginOptions = 2131362384;
    public static final int outline = 2131362385;
    public static final int packed = 2131362388;
    public static final int parallax = 2131362396;
    public static final int parent = 2131362397;
    public static final int parentPanel = 2131362398;
    public static final int parent_matrix = 2131362400;
    /**
     * Likewise paired with StringIds.password: 2131886464 there, 2131362401 here.
     */
    public static final int password = 2131362401;
    public static final int percent = 2131362404;
    public static final int pin = 2131362407;
    /**
     * Gets 2131362414 in the static block, just below progress_circular (2131362419).
     */
    public static final int progressBar;
    public static final int progress_circular = 2131362419;
    public static final int progress_horizontal = 2131362420;
    public static final int radio = 2131362426;
    public static final int registered = 2131362441;
    public static final int right = 2131362452;
    public static final int right_icon = 2131362453;
    public static final int right_side = 2131362454;
    public static final int save_non_transition_alpha = 2131362464;
    public static final int screen = 2131362468;
    public static final int scrollIndicatorDown = 2131362472;
    public static final int scrollIndicatorUp = 2131362473;
    public static final int scrollView = 2131362474;
    public static final int scrollable = 2131362476;
    public static final int search_badge = 2131362480;
    public static final int search_bar = 2131362481;
    public static final int search_button = 2131362482;
    public static final int search_close_btn = 2131362483;
    public static final int search_edit_frame = 2131362484;
    public static final int search_go_btn = 2131362485;
    public static final int search_mag_icon = 2131362486;
    public static final int search_plate = 2131362487;
    public static final int search_src_text = 2131362488;
    public static final int search_voice_btn = 2131362489;
    public static final int select_dialog_listview = 2131362491;
    public static final int selected = 2131362493;
    public static final int shortcut = 2131362499;
    public static final int smallLabel = 2131362508;
    public static final int snackbar_action = 2131362510;
    public static final int snackbar_text = 2131362511;
    public static final int spacer = 2131362515;
    public static final int split_action_bar = 2131362519;
    public static final int spread = 2131362520;
    public static final int spread_inside = 2131362521;
    public static final int src_atop = 2131362522;
    public static final int src_in = 2131362523;
    public static final int src_over = 2131362524;
    public static final int start = 2131362527;
    public static final int stretch = 2131362537;
    public static final int submenuarrow = 2131362544;
    public static final int submit_area = 2131362546;
    public static final int tabMode = 2131362553;
    public static final int tag_transition_group = 2131362561;
    public static final int tag_unhandled_key_event_manager = 2131362562;
    public static final int tag_unhandled_key_listeners = 2131362563;
    public static final int text = 2131362570;
    public static final int text2 = 2131362571;
    public static final int textInputLayoutPassword = 2131362575;
    public static final int textInputLayoutUsername = 2131362577;
    public static final int textSpacerNoButtons = 2131362579;
    public static final int textSpacerNoTitle = 2131362580;
    public static final int textView = 2131362582;
    /**
     * Declared before textViewLogin (2131362595) yet assigned 2131362627, above textViewMessage
     * (2131362596) and just below textinput_counter (2131362646); here too declaration order and
     * value order disagree.
     */
    public static final int textView_fingerprint_status;
    public static final int textViewLogin = 2131362595;
    public static final int textViewMessage = 2131362596;
    public static final int textinput_counter = 2131362646;
    public static final int textinput_error = 2131362647;
    public static final int textinput_helper_text = 2131362648;
    public static final int time = 2131362667;
    public static final int title = 2131362668;
    public static final int titleDividerNoCustom = 2131362669;
    public static final int title_template = 2131362673;
    public static final int top = 2131362679;
    public static final int topPanel = 2131362683;
    public static final int touch_outside = 2131362685;
    public static final int transition_current_scene = 2131362686;
    public static final int transition_layout_save = 2131362687;
    public static final int transition_position = 2131362688;
    public static final int transition_scene_layoutid_cache = 2131362689;
    public static final int transition_transform = 2131362690;

    public static final int uniform = 2131362745;
    public static final int unlabeled = 2131362746;
    public static final int up = 2131362747;
    /**
     * Paired by name with StringIds.username (2131886555), yet this value is 2131362751; the two
     * must not be swapped, though the compiler accepts it.
     */
    public static final int username = 2131362751;
    public static final int view_offset_helper = 2131362767;
    public static final int visible = 2131362769;
    public static final int wegotyourback = 2131362773;
    public static final int wrap = 2131362779;
    public static final int wrap_content = 2131362780;

    static {
        // Assigns each of the twelve blank finals declared above exactly once, in declaration
        // order, when ViewIds is first initialized; Java rejects the class if any of them is left
        // unassigned or assigned twice.
        agreementTAndC = 2131361862;
        bottom_sheet_button_cancel = 2131361893;
        btnUAEPass = 2131361913;
        buttonLogin = 2131361930;
        buttonSend = 2131361937;
        editTextUsername = 2131362062;
        forgetPassRegistered = 2131362101;
        forgetPassUsername = 2131362102;
        forgotPassword = 2131362105;
        guest_login = 2131362124;
        progressBar = 2131362414;
        textView_fingerprint_status = 2131362627;
    }
}
