/*
 * Defines a flat table of int identifiers, one public static final field per name, with no methods
 * and no mutable state. Values climb by one from each declaration to the next, from 2131361792 for
 * ALT to 2131362791 for zxing_viewfinder_view. Names are declared in character-code order, so
 * uppercase names come before lowercase ones and accessibility_custom_action_10 comes before
 * accessibility_custom_action_2. Most fields get their value inline and are compile-time
 * constants. The rest are declared blank and assigned in the static block at the end, each with
 * the number its declaration position implies.
 */
package ae.gov.telvetro.smartsupplier;

/**
 * Final and made only of static members, so it carries no per-instance state and nothing can
 * extend it; callers read the ids directly as ViewIds.NAME.
 */
public final class ViewIds {
  /**
   * ALT starts the run at 2131361792, and each later field is this value plus its position, so
   * BOTTOM_END is 2131361792 + 1 = 2131361793. A literal initializer makes the field a
   * compile-time constant. Callers compiled against it hold the number itself and keep the old
   * value if it is changed here without recompiling them.
   */
  public static final int ALT = 2131361792;
  
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  public static final int CTRL = 2131361795;
  
  /**
   * DSGTextView sits between CTRL and FUNCTION because sorting compares character codes, not
   * words: 'D' follows 'C'. As the fifth declaration, its value is 2131361792 + 4 = 2131361796.
   */
  public static final int DSGTextView = 2131361796;
  
  public static final int FUNCTION = 2131361797;
  
  public static final int META = 2131361798;
  
  public static final int SHIFT = 2131361799;
  
  public static final int SYM = 2131361800;
  
  public static final int TOP_END = 2131361801;
  
  /**
   * TOP_START, at 2131361792 + 10 = 2131361802, ends the uppercase block. The next name,
   * accessibility_action_clickable_span, continues at 2131361803 with no jump where the letter
   * case changes.
   */
  public static final int TOP_START = 2131361802;
  
  public static final int accessibility_action_clickable_span = 2131361803;
  
  public static final int accessibility_custom_action_0 = 2131361804;
  
  public static final int accessibility_custom_action_1 = 2131361805;
  
  /**
   * Numbered suffixes sort as strings, so _10 through _19 fall between _1 and _2. Here _1 is
   * 2131361805 and _10 is 2131361806, and _2 only arrives at 2131361816, after the ten two-digit
   * suffixes.
   */
  public static final int accessibility_custom_action_10 = 2131361806;
  
  public static final int accessibility_custom_action_11 = 2131361807;
  
  public static final int accessibility_custom_action_12 = 2131361808;
  
  public static final int accessibility_custom_action_13 = 2131361809;
  
  public static final int accessibility_custom_action_14 = 2131361810;
  
  public static final int accessibility_custom_action_15 = 2131361811;
  
  public static final int accessibility_custom_action_16 = 2131361812;
  
  public static final int accessibility_custom_action_17 = 2131361813;
  
  public static final int accessibility_custom_action_18 = 2131361814;
  
  public static final int accessibility_custom_action_19 = 2131361815;
  
  public static final int accessibility_custom_action_2 = 2131361816;
  
  public static final int accessibility_custom_action_20 = 2131361817;
  
  public static final int accessibility_custom_action_21 = 2131361818;
  
  public static final int accessibility_custom_action_22 = 2131361819;
  
  public static final int accessibility_custom_action_23 = 2131361820;
  
  public static final int accessibility_custom_action_24 = 2131361821;
  
  public static final int accessibility_custom_action_25 = 2131361822;
  
  public static final int accessibility_custom_action_26 = 2131361823;
  
  public static final int accessibility_custom_action_27 = 2131361824;
  
  public static final int accessibility_custom_action_28 = 2131361825;
  
  public static final int accessibility_custom_action_29 = 2131361826;
  
  /**
   * _3 follows _29 under the same string ordering, so the suffix number does not give a fixed
   * offset from _0: _2 is 2131361816 while _3 is 2131361827. Any code that maps an index to one of
   * these ids has to name the field rather than add the index to a base value.
   */
  public static final int accessibility_custom_action_3 = 2131361827;
  
  /**
   * _30 and _31 take 2131361828 and 2131361829, then _4 through _9 take 2131361830 to 2131361835.
   * The family holds thirty-two ids, _0 to _31, spanning 2131361804 to 2131361835.
   */
  public static final int accessibility_custom_action_30 = 2131361828;
  
  public static final int accessibility_custom_action_31 = 2131361829;
  
  public static final int accessibility_custom_action_4 = 2131361830;
  
  public static final int accessibility_custom_action_5 = 2131361831;
  
  public static final int accessibility_custom_action_6 = 2131361832;
  
  public static final int accessibility_custom_action_7 = 2131361833;
  
  public static final int accessibility_custom_action_8 = 2131361834;
  
  public static final int accessibility_custom_action_9 = 2131361835;
  
  /**
   * action (2131361836) and action0 (2131361837) are separate ids. action0 sorts before actionText
   * because the digit '0' (48) is below 'T' (84), and both sort before action_bar because '_' is
   * 95.
   */
  public static final int action = 2131361836;
  
  public static final int action0 = 2131361837;
  
  public static final int actionText = 2131361838;
  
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
  
  public static final int additionalComponents = 2131361859;
  
  public static final int adjust_height = 2131361860;
  
  public static final int adjust_width = 2131361861;
  
  public static final int agreementTAndC = 2131361862;
  
  public static final int alertTitle = 2131361863;
  
  public static final int all = 2131361864;
  
  public static final int allsize_textview = 2131361865;
  
  public static final int always = 2131361866;
  
  public static final int amu_text = 2131361867;
  
  public static final int anim = 2131361868;
  
  public static final int animationView = 2131361869;
  
  public static final int appBar = 2131361870;
  
  public static final int applicationProgressLoaderView = 2131361871;
  
  public static final int appsize_textview = 2131361872;
  
  public static final int arabic = 2131361873;
  
  public static final int arrow = 2131361874;
  
  public static final int arrowView = 2131361875;
  
  public static final int async = 2131361876;
  
  public static final int auto = 2131361877;
  
  public static final int background = 2131361878;
  
  public static final int background1 = 2131361879;
  
  public static final int bar_chart = 2131361880;
  
  public static final int barrier = 2131361881;
  
  public static final int beginning = 2131361882;
  
  public static final int bgImage = 2131361883;
  
  public static final int bgImageBg = 2131361884;
  
  public static final int bg_dark = 2131361885;
  
  public static final int bg_image = 2131361886;
  
  public static final int bg_light = 2131361887;
  
  public static final int blocking = 2131361888;
  
  public static final int bold = 2131361889;
  
  public static final int bottom = 2131361890;
  
  public static final int bottomLine1 = 2131361891;
  
  public static final int bottom_sheet = 2131361892;
  
  public static final int bottom_sheet_button_cancel = 2131361893;
  
  public static final int bottom_to_top = 2131361894;
  
  /**
   * btn, at 2131361895, precedes the longer btn-prefixed names, since a string sorts ahead of any
   * extension of itself.
   */
  public static final int btn = 2131361895;
  
  /**
   * Blank final: its value, 2131361896, one above btn and one below btnBottomLeft, is set in the
   * static block. Because it is not a constant expression, it cannot serve as a case label in a
   * switch statement, so compare it with == in an if chain instead.
   */
  public static final int btnAgree;
  
  public static final int btnBottomLeft = 2131361897;
  
  public static final int btnBottomRight = 2131361898;
  
  public static final int btnDelete = 2131361899;
  
  /**
   * Blank final set to 2131361900 in the static block, one above btnDelete's inline 2131361899, so
   * the run stays unbroken across the two kinds of field.
   */
  public static final int btnDisagree;
  
  /**
   * Blank final set to 2131361901 in the static block. Setting it to 2131361902 instead would give
   * it the same number as btnEdit, and the compiler does not reject two fields with equal int
   * values.
   */
  public static final int btnDone;
  
  public static final int btnEdit = 2131361902;
  
  public static final int btnFileViewer = 2131361903;
  
  public static final int btnLayout = 2131361904;
  
  public static final int btnMinus = 2131361905;
  
  public static final int btnNext = 2131361906;
  
  public static final int btnPlus = 2131361907;
  
  public static final int btnRadio = 2131361908;
  
  public static final int btnRefresh = 2131361909;
  
  /**
   * Blank final set to 2131361910 in the static block, between btnRefresh at 2131361909 and
   * btnTopLeft at 2131361911.
   */
  public static final int btnSubmit;
  
  public static final int btnTopLeft = 2131361911;
  
  public static final int btnTopRight = 2131361912;
  
  /**
   * btnUAEPass (2131361913) sorts ahead of btn_arabic because 'U' (85) is below '_' (95). The
   * underscore names in turn precede btnlogin because '_' is below 'l' (108).
   */
  public static final int btnUAEPass = 2131361913;
  
  public static final int btn_arabic = 2131361914;
  
  public static final int btn_english = 2131361915;
  
  /**
   * Blank final set to 2131361916 in the static block, directly after btn_english at 2131361915.
   */
  public static final int btn_guest_sign_in;
  
  /**
   * Blank final set to 2131361917 in the static block. It is a different id from buttonLogin
   * (2131361930) and login (2131362269), so using one name in place of another finds a different
   * number.
   */
  public static final int btnlogin;
  
  public static final int btns = 2131361918;
  
  public static final int btnsLeft = 2131361919;
  
  public static final int button = 2131361920;
  
  public static final int buttonBack = 2131361921;
  
  public static final int buttonCancel = 2131361922;
  
  public static final int buttonContainer = 2131361923;
  
  public static final int buttonCta = 2131361924;
  
  public static final int buttonFeedback = 2131361925;
  
  public static final int buttonFinish = 2131361926;
  
  public static final int buttonHolder = 2131361927;
  
  public static final int buttonLeft = 2131361928;
  
  public static final int buttonLink = 2131361929;
  
  public static final int buttonLogin = 2131361930;
  
  public static final int buttonMeterOne = 2131361931;
  
  public static final int buttonMeterThree = 2131361932;
  
  public static final int buttonMeterTwo = 2131361933;
  
  public static final int buttonNext = 2131361934;
  
  public static final int buttonPanel = 2131361935;
  
  public static final int buttonRight = 2131361936;
  
  public static final int buttonSend = 2131361937;
  
  public static final int buttonView = 2131361938;
  
  public static final int buttons = 2131361939;
  
  public static final int buttonsLayout = 2131361940;
  
  public static final int calendarValue = 2131361941;
  
  /**
   * Blank final set to 2131361942 in the static block, between calendarValue (2131361941) and
   * callIcon (2131361943).
   */
  public static final int callCont;
  
  public static final int callIcon = 2131361943;
  
  public static final int cancel = 2131361944;
  
  public static final int cancel_action = 2131361945;
  
  public static final int cancel_bg = 2131361946;
  
  public static final int cancel_button = 2131361947;
  
  public static final int cancel_imageview = 2131361948;
  
  public static final int carImage = 2131361949;
  
  public static final int cardViewTraining = 2131361950;
  
  public static final int center = 2131361951;
  
  public static final int centerCrop = 2131361952;
  
  public static final int center_horizontal = 2131361953;
  
  public static final int center_vertical = 2131361954;
  
  public static final int chains = 2131361955;
  
  /**
   * Blank final set to 2131361956 in the static block, one above chains and one below character.
   */
  public static final int changePasswordButton;
  
  public static final int character = 2131361957;
  
  /**
   * checkBox (2131361958) and checkbox (2131361959) differ only in the case of one letter. Java
   * treats them as separate fields, so picking the wrong one yields a different id. The capital
   * form comes first because 'B' is 66 and 'b' is 98.
   */
  public static final int checkBox = 2131361958;
  
  public static final int checkbox = 2131361959;
  
  public static final int checkboxRemember = 2131361960;
  
  /**
   * Blank final set to 2131361961 in the static block, after checkboxRemember at 2131361960. It
   * precedes checkbox_select_all because at the first differing character, 'l' (108) sorts below
   * 's' (115).
   */
  public static final int checkbox_login_automatically;
  
  public static final int checkbox_select_all = 2131361962;
  
  /**
   * Blank final set to 2131361963 in the static block. It sorts before checkboxtitle (2131361964)
   * because '_' (95) is below 't' (116).
   */
  public static final int checkbox_select_screenshot;
  
  public static final int checkboxtitle = 2131361964;
  
  public static final int checked = 2131361965;
  
  public static final int checkedTextView = 2131361966;
  
  public static final int chevronView = 2131361967;
  
  public static final int chip = 2131361968;
  
  public static final int chip1 = 2131361969;
  
  public static final int chip2 = 2131361970;
  
  public static final int chip3 = 2131361971;
  
  public static final int chip_group = 2131361972;
  
  public static final int chronometer = 2131361973;
  
  public static final int circle1 = 2131361974;
  
  public static final int circle2 = 2131361975;
  
  public static final int circle3 = 2131361976;
  
  public static final int circle_imageView = 2131361977;
  
  public static final int clear = 2131361978;
  
  public static final int clear_text = 2131361979;
  
  public static final int clickableArea = 2131361980;
  
  public static final int clickableAreaLess = 2131361981;
  
  public static final int clickableAreaMore = 2131361982;
  
  public static final int clipContent = 2131361983;
  
  public static final int clip_horizontal = 2131361984;
  
  public static final int clip_vertical = 2131361985;
  
  /**
   * Blank final set to 2131361986 in the static block, between clip_vertical (2131361985) and
   * cmpLayout (2131361987).
   */
  public static final int close;
  
  public static final int cmpLayout = 2131361987;
  
  public static final int collapseActionView = 2131361988;
  
  public static final int collapsedLayout = 2131361989;
  
  public static final int color_picker = 2131361990;
  
  public static final int color_picker_checkmark = 2131361991;
  
  public static final int color_picker_swatch = 2131361992;
  
  public static final int commentsInputLayout = 2131361993;
  
  public static final int comments_view = 2131361994;
  
  public static final int companyLogo = 2131361995;
  
  public static final int confirm_button = 2131361996;
  
  public static final int constraintLayout = 2131361997;
  
  public static final int constraintLayoutLabel = 2131361998;
  
  /**
   * Blank final set to 2131361999 in the static block. The inline container field that follows
   * takes 2131362000.
   */
  public static final int contact_cont;
  
  public static final int container = 2131362000;
  
  public static final int containerBottom = 2131362001;
  
  public static final int containerMain = 2131362002;
  
  public static final int content = 2131362003;
  
  public static final int contentPanel = 2131362004;
  
  public static final int content_layout = 2131362005;
  
  public static final int content_textview = 2131362006;
  
  public static final int contraintlayout = 2131362007;
  
  public static final int coordinator = 2131362008;
  
  public static final int coordinatorLayour = 2131362009;
  
  public static final int custom = 2131362010;
  
  public static final int customPanel = 2131362011;
  
  /**
   * Blank final set to 2131362012 in the static block, between customPanel (2131362011) and cut
   * (2131362013).
   */
  public static final int custom_toast_container;
  
  public static final int cut = 2131362013;
  
  public static final int dark = 2131362014;
  
  public static final int dataBinding = 2131362015;
  
  public static final int dateView = 2131362016;
  
  public static final int date_picker_actions = 2131362017;
  
  public static final int dbv_barcode = 2131362018;
  
  public static final int decor_content_parent = 2131362019;
  
  public static final int default_activity_button = 2131362020;
  
  public static final int descView = 2131362021;
  
  public static final int description = 2131362022;
  
  public static final int descriptionTextView = 2131362023;
  
  public static final int design_bottom_sheet = 2131362024;
  
  public static final int design_menu_item_action_area = 2131362025;
  
  public static final int design_menu_item_action_area_stub = 2131362026;
  
  public static final int design_menu_item_text = 2131362027;
  
  public static final int design_navigation_view = 2131362028;
  
  public static final int detail = 2131362029;
  
  public static final int detailContainer = 2131362030;
  
  public static final int detailLayout = 2131362031;
  
  public static final int detailTextView = 2131362032;
  
  public static final int detailWrapper = 2131362033;
  
  public static final int detailsView = 2131362034;
  
  public static final int dialog_button = 2131362035;
  
  public static final int diamondIcon = 2131362036;
  
  public static final int dimensions = 2131362037;
  
  public static final int direct = 2131362038;
  
  public static final int directions = 2131362039;
  
  public static final int disableHome = 2131362040;
  
  public static final int divider = 2131362041;
  
  public static final int divider1 = 2131362042;
  
  public static final int divider2 = 2131362043;
  
  /**
   * Blank final set to 2131362044 in the static block. It is a separate id from btnDone
   * (2131361901), although both names use the same two words in a different order.
   */
  public static final int doneBtn;
  
  public static final int donotShowAgain = 2131362045;
  
  public static final int donotShowAgainCheckbox = 2131362046;
  
  public static final int doughnutView = 2131362047;
  
  public static final int doughnutView_center_text = 2131362048;
  
  public static final int doughnutView_title = 2131362049;
  
  public static final int download_info_progress = 2131362050;
  
  public static final int dropdown_menu = 2131362051;
  
  /**
   * Blank final set to 2131362052 in the static block, before dummy_spinner_label at 2131362053.
   * 'T' (84) sorts below '_' (95).
   */
  public static final int dummyText;
  
  public static final int dummy_spinner_label = 2131362053;
  
  public static final int edit = 2131362054;
  
  public static final int editTextComment = 2131362055;
  
  /**
   * Blank final set to 2131362056 in the static block. editTextComment, without the trailing s, is
   * the inline 2131362055, so the two names differ by one letter and by one in value.
   */
  public static final int editTextComments;
  
  public static final int editTextMobile = 2131362057;
  
  public static final int editTextNewPassword = 2131362058;
  
  public static final int editTextOldPassword = 2131362059;
  
  public static final int editTextPassword = 2131362060;
  
  public static final int editTextRetypedPassword = 2131362061;
  
  public static final int editTextUsername = 2131362062;
  
  public static final int editTextValue = 2131362063;
  
  public static final int editTextValue1 = 2131362064;
  
  public static final int editTextValue2 = 2131362065;
  
  public static final int edit_query = 2131362066;
  
  public static final int edtTextValue = 2131362067;
  
  /**
   * Blank final set to 2131362068 in the static block. The inline emptyView follows at 2131362069
   * because a prefix sorts before its extension.
   */
  public static final int empty;
  
  public static final int emptyView = 2131362069;
  
  public static final int enable_darkmode_view = 2131362070;
  
  public static final int enable_service_text = 2131362071;
  
  public static final int enable_touchid_view = 2131362072;
  
  public static final int end = 2131362073;
  
  public static final int end_padder = 2131362074;
  
  public static final int english = 2131362075;
  
  public static final int enterAlways = 2131362076;
  
  public static final int enterAlwaysCollapsed = 2131362077;
  
  public static final int errorView = 2131362078;
  
  public static final int exitUntilCollapsed = 2131362079;
  
  public static final int expandLayout = 2131362080;
  
  public static final int expand_activities_button = 2131362081;
  
  public static final int expanded_menu = 2131362082;
  
  public static final int fade = 2131362083;
  
  public static final int fg_dark = 2131362084;
  
  public static final int fg_light = 2131362085;
  
  public static final int fields_cont = 2131362086;
  
  public static final int fieldsetCalendar = 2131362087;
  
  public static final int fieldsetEditText = 2131362088;
  
  public static final int fill = 2131362089;
  
  public static final int fill_horizontal = 2131362090;
  
  public static final int fill_vertical = 2131362091;
  
  public static final int filled = 2131362092;
  
  public static final int fitCenter = 2131362093;
  
  public static final int fitToContents = 2131362094;
  
  public static final int fitXY = 2131362095;
  
  public static final int fixed = 2131362096;
  
  public static final int floating = 2131362097;
  
  public static final int footer_logo = 2131362098;
  
  public static final int forever = 2131362099;
  
  public static final int forgetPassInstruction = 2131362100;
  
  /**
   * Blank final set to 2131362101 in the static block. It is the first of three consecutive
   * static-block ids (2131362101 to 2131362103) that sit between the inline forgetPassInstruction
   * (2131362100) and forgotLabel (2131362104).
   */
  public static final int forgetPassRegistered;
  
  /**
   * Blank final set to 2131362102 in the static block. It sorts before forgetPassword because 'U'
   * (85) is below 'w' (119).
   */
  public static final int forgetPassUsername;
  
  /**
   * Blank final set to 2131362103 in the static block. forgotPassword is a different, inline id
   * (2131362105), so the two spellings forget and forgot do not refer to the same number.
   */
  public static final int forgetPassword;
  
  public static final int forgotLabel = 2131362104;
  
  public static final int forgotPassword = 2131362105;
  
  public static final int formView = 2131362106;
  
  public static final int frameFavorite = 2131362107;
  
  public static final int frameLayout = 2131362108;
  
  public static final int ghost_view = 2131362109;
  
  public static final int ghost_view_holder = 2131362110;
  
  public static final int gitImageView = 2131362111;
  
  public static final int glide_custom_view_target_tag = 2131362112;
  
  public static final int gone = 2131362113;
  
  public static final int grid_action_button_badge = 2131362114;
  
  public static final int grid_action_button_icon = 2131362115;
  
  public static final int grid_action_button_title = 2131362116;
  
  public static final int grid_button_detail = 2131362117;
  
  public static final int grid_button_icon = 2131362118;
  
  public static final int grid_button_number = 2131362119;
  
  public static final int grid_button_subdetail = 2131362120;
  
  public static final int grid_button_title = 2131362121;
  
  public static final int group_divider = 2131362122;
  
  public static final int groups = 2131362123;
  
  public static final int guest_login = 2131362124;
  
  public static final int guideline = 2131362125;
  
  public static final int happinessMeterView = 2131362126;
  
  public static final int happinessRevealView = 2131362127;
  
  public static final int header = 2131362128;
  
  public static final int headerLayout = 2131362129;
  
  public static final int headerTitle = 2131362130;
  
  public static final int header_smilies = 2131362131;
  
  public static final int hideable = 2131362132;
  
  /**
   * Blank final set to 2131362133 in the static block, between hideable (2131362132) and hintIcon
   * (2131362134).
   */
  public static final int highlight_details;
  
  public static final int hintIcon = 2131362134;
  
  public static final int hms_message_text = 2131362135;
  
  public static final int hms_progress_bar = 2131362136;
  
  public static final int hms_progress_text = 2131362137;
  
  public static final int home = 2131362138;
  
  public static final int homeAsUp = 2131362139;
  
  public static final int horizontal_bar_chart = 2131362140;
  
  public static final int huaweiMap = 2131362141;
  
  public static final int hybrid = 2131362142;
  
  public static final int icon = 2131362143;
  
  public static final int iconTextView = 2131362144;
  
  public static final int iconView = 2131362145;
  
  public static final int iconWrapper = 2131362146;
  
  public static final int icon_group = 2131362147;
  
  public static final int icon_only = 2131362148;
  
  public static final int ifRoom = 2131362149;
  
  public static final int image = 2131362150;
  
  public static final int imagePager = 2131362151;
  
  public static final int imagePin = 2131362152;
  
  public static final int imageProfile = 2131362153;
  
  public static final int imageView = 2131362154;
  
  /**
   * imageView2 (2131362155) sorts before imageViewArrow (2131362156) because '2' is 50 and 'A' is
   * 65. imageView itself, the shorter prefix, comes first at 2131362154.
   */
  public static final int imageView2 = 2131362155;
  
  public static final int imageViewArrow = 2131362156;
  
  public static final int imageViewArrowDown = 2131362157;
  
  public static final int imageViewAttachment = 2131362158;
  
  public static final int imageViewBg = 2131362159;
  
  public static final int imageViewFavorite = 2131362160;
  
  public static final int imageViewFingerprint = 2131362161;
  
  public static final int imageViewHashTag = 2131362162;
  
  public static final int imageViewHeader = 2131362163;
  
  public static final int imageViewIcon = 2131362164;
  
  public static final int imageViewPlate = 2131362165;
  
  public static final int imageViewQRC = 2131362166;
  
  public static final int imageViewServiceIcon = 2131362167;
  
  public static final int imageViewThisApp = 2131362168;
  
  public static final int imageViewThumb = 2131362169;
  
  public static final int imageViewToolTip = 2131362170;
  
  public static final int imageView_category_border = 2131362171;
  
  public static final int imageView_category_icon = 2131362172;
  
  public static final int imgArrow = 2131362173;
  
  public static final int imgBottomLeft = 2131362174;
  
  public static final int imgBottomRight = 2131362175;
  
  public static final int imgDigitalEnbaled = 2131362176;
  
  public static final int imgDot = 2131362177;
  
  public static final int imgLogo = 2131362178;
  
  public static final int imgSecondary = 2131362179;
  
  public static final int imgSelected = 2131362180;
  
  public static final int imgShowHideNew = 2131362181;
  
  public static final int imgShowHideOld = 2131362182;
  
  public static final int imgShowHideRetyped = 2131362183;
  
  public static final int imgTopLeft = 2131362184;
  
  public static final int imgTopRight = 2131362185;
  
  public static final int imgUser = 2131362186;
  
  public static final int imgView = 2131362187;
  
  public static final int imgViewDelete = 2131362188;
  
  public static final int imgViewDetail1 = 2131362189;
  
  public static final int imgViewDetail2 = 2131362190;
  
  public static final int imgViewEdit = 2131362191;
  
  public static final int imgViewEmpty = 2131362192;
  
  public static final int imgViewPin = 2131362193;
  
  public static final int imgWarning = 2131362194;
  
  public static final int img_happy = 2131362195;
  
  public static final int img_how_expeirence = 2131362196;
  
  public static final int img_normal = 2131362197;
  
  public static final int img_sad = 2131362198;
  
  public static final int img_ss_logo = 2131362199;
  
  /**
   * imgview (2131362200) is a separate id from imgView (2131362187). The lowercase 'v' puts it
   * after the whole group of capital-V imgView names, thirteen places later.
   */
  public static final int imgview = 2131362200;
  
  public static final int imgviewClickableArea = 2131362201;
  
  public static final int imgviewIcon = 2131362202;
  
  public static final int imgviewVerified = 2131362203;
  
  public static final int imgview_ss_logo = 2131362204;
  
  public static final int indicator = 2131362205;
  
  public static final int info = 2131362206;
  
  public static final int infoDescription = 2131362207;
  
  public static final int infoLayout = 2131362208;
  
  public static final int infoTitle = 2131362209;
  
  public static final int infoView = 2131362210;
  
  public static final int inputLabel = 2131362211;
  
  public static final int invisible = 2131362212;
  
  public static final int italic = 2131362213;
  
  public static final int item_divider = 2131362214;
  
  public static final int item_title = 2131362215;
  
  public static final int item_touch_helper_previous_elevation = 2131362216;
  
  public static final int item_veilLayout_main = 2131362217;
  
  public static final int key = 2131362218;
  
  public static final int label = 2131362219;
  
  public static final int label1layout = 2131362220;
  
  public static final int label2layout = 2131362221;
  
  public static final int labelContanier = 2131362222;
  
  public static final int labelView = 2131362223;
  
  public static final int labeled = 2131362224;
  
  public static final int largeLabel = 2131362225;
  
  public static final int last_clicked_time = 2131362226;
  
  public static final int lay_buttons = 2131362227;
  
  public static final int layout = 2131362228;
  
  public static final int layoutDigitalEnabled = 2131362229;
  
  public static final int layoutForDetail1 = 2131362230;
  
  public static final int layoutForDetail2 = 2131362231;
  
  public static final int layoutInfoWindow = 2131362232;
  
  /**
   * Blank final set to 2131362233 in the static block, between layoutInfoWindow (2131362232) and
   * layoutPeek (2131362234).
   */
  public static final int layoutOptionButtons;
  
  public static final int layoutPeek = 2131362234;
  
  public static final int layoutRate = 2131362235;
  
  public static final int layoutSegment = 2131362236;
  
  public static final int layoutService = 2131362237;
  
  public static final int layoutThankYou = 2131362238;
  
  public static final int layoutTitle = 2131362239;
  
  public static final int layout_actions = 2131362240;
  
  public static final int layout_questions = 2131362241;
  
  public static final int lbl_contact_us_summery = 2131362242;
  
  /**
   * Blank final set to 2131362243 in the static block, after lbl_contact_us_summery (2131362242)
   * and before lbl_description (2131362244).
   */
  public static final int lbl_create_new_account;
  
  public static final int lbl_description = 2131362244;
  
  public static final int lbl_subtitle = 2131362245;
  
  /**
   * Blank final set to 2131362246 in the static block, after lbl_subtitle (2131362245). The inline
   * left then continues at 2131362247.
   */
  public static final int lbl_title;
  
  public static final int left = 2131362247;
  
  public static final int left_to_right = 2131362248;
  
  public static final int light = 2131362249;
  
  public static final int line1 = 2131362250;
  
  public static final int line2 = 2131362251;
  
  public static final int line3 = 2131362252;
  
  public static final int linear = 2131362253;
  
  public static final int linearLayout = 2131362254;
  
  public static final int linearLayoutMain = 2131362255;
  
  public static final int linear_chart = 2131362256;
  
  public static final int list = 2131362257;
  
  public static final int listMode = 2131362258;
  
  public static final int listViewHolder = 2131362259;
  
  public static final int list_item = 2131362260;
  
  public static final int list_item_label = 2131362261;
  
  public static final int llContainer = 2131362262;
  
  public static final int llExpandableContainer = 2131362263;
  
  public static final int llForDetail1 = 2131362264;
  
  public static final int llPhonenumber = 2131362265;
  
  public static final int llTopViewsContainer = 2131362266;
  
  /**
   * Blank final set to 2131362267 in the static block, between llTopViewsContainer (2131362266)
   * and lockImage (2131362268).
   */
  public static final int loaderview;
  
  public static final int lockImage = 2131362268;
  
  public static final int login = 2131362269;
  
  /**
   * Blank final set to 2131362270 in the static block. It differs from password (2131362401) and
   * from editTextPassword (2131362060); each name carries its own number.
   */
  public static final int loginPassword;
  
  /**
   * Blank final set to 2131362271 in the static block. It is the last of the login-prefixed ids
   * before logoDetail (2131362272), and it is separate from username (2131362751).
   */
  public static final int loginUsername;
  
  public static final int logoDetail = 2131362272;
  
  public static final int logo_image = 2131362273;
  
  public static final int lookupItem = 2131362274;
  
  public static final int lottie_layer_name = 2131362275;
  
  public static final int mainLayout = 2131362276;
  
  public static final int mainView = 2131362277;
  
  public static final int main_lay = 2131362278;
  
  public static final int main_layout = 2131362279;
  
  /**
   * mainLayout (2131362276), main_layout (2131362279) and mainlayout (2131362280) are three
   * distinct ids. Their order follows 'L' (76) < '_' (95) < 'l' (108), with main_lay and mainView
   * placed between them by the same rule.
   */
  public static final int mainlayout = 2131362280;
  
  public static final int map = 2131362281;
  
  public static final int mapHuaweiJourneyView = 2131362282;
  
  public static final int mapJourneyView = 2131362283;
  
  public static final int mapPlaceHolder = 2131362284;
  
  public static final int mapViewHolder = 2131362285;
  
  public static final int masked = 2131362286;
  
  /**
   * The mdtp_ names form one consecutive block of thirty-two ids, from 2131362287 (mdtp_am_label)
   * to 2131362318 (mdtp_time_picker_header), because their shared prefix sorts them together.
   */
  public static final int mdtp_am_label = 2131362287;
  
  public static final int mdtp_ampm_layout = 2131362288;
  
  public static final int mdtp_animator = 2131362289;
  
  public static final int mdtp_cancel = 2131362290;
  
  public static final int mdtp_center_view = 2131362291;
  
  public static final int mdtp_date_picker_day = 2131362292;
  
  public static final int mdtp_date_picker_header = 2131362293;
  
  public static final int mdtp_date_picker_month = 2131362294;
  
  public static final int mdtp_date_picker_month_and_day = 2131362295;
  
  public static final int mdtp_date_picker_year = 2131362296;
  
  public static final int mdtp_day_picker_selected_date_layout = 2131362297;
  
  public static final int mdtp_done_background = 2131362298;
  
  public static final int mdtp_hour_space = 2131362299;
  
  public static final int mdtp_hours = 2131362300;
  
  public static final int mdtp_minutes = 2131362301;
  
  public static final int mdtp_minutes_space = 2131362302;
  
  public static final int mdtp_month_text_view = 2131362303;
  
  public static final int mdtp_next_month_arrow = 2131362304;
  
  public static final int mdtp_ok = 2131362305;
  
  public static final int mdtp_pager = 2131362306;
  
  public static final int mdtp_pm_label = 2131362307;
  
  public static final int mdtp_previous_month_arrow = 2131362308;
  
  public static final int mdtp_seconds = 2131362309;
  
  public static final int mdtp_seconds_space = 2131362310;
  
  public static final int mdtp_separator = 2131362311;
  
  public static final int mdtp_separator_seconds = 2131362312;
  
  public static final int mdtp_tabs = 2131362313;
  
  public static final int mdtp_time_display = 2131362314;
  
  public static final int mdtp_time_display_background = 2131362315;
  
  public static final int mdtp_time_picker = 2131362316;
  
  public static final int mdtp_time_picker_dialog = 2131362317;
  
  public static final int mdtp_time_picker_header = 2131362318;
  
  public static final int media_actions = 2131362319;
  
  public static final int medium = 2131362320;
  
  public static final int message = 2131362321;
  
  public static final int middle = 2131362322;
  
  public static final int mini = 2131362323;
  
  public static final int month_grid = 2131362324;
  
  public static final int month_navigation_bar = 2131362325;
  
  public static final int month_navigation_fragment_toggle = 2131362326;
  
  public static final int month_navigation_next = 2131362327;
  
  public static final int month_navigation_previous = 2131362328;
  
  public static final int month_title = 2131362329;
  
  public static final int more = 2131362330;
  
  public static final int more_actions = 2131362331;
  
  /**
   * The mtrl_ names form a consecutive block of twenty ids, from 2131362332 to 2131362351. The
   * month_ names just before them use a different prefix and fall outside this range.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362332;
  
  public static final int mtrl_calendar_days_of_week = 2131362333;
  
  public static final int mtrl_calendar_frame = 2131362334;
  
  public static final int mtrl_calendar_main_pane = 2131362335;
  
  public static final int mtrl_calendar_months = 2131362336;
  
  public static final int mtrl_calendar_selection_frame = 2131362337;
  
  public static final int mtrl_calendar_text_input_frame = 2131362338;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362339;
  
  public static final int mtrl_card_checked_layer_id = 2131362340;
  
  public static final int mtrl_child_content_container = 2131362341;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362342;
  
  public static final int mtrl_picker_fullscreen = 2131362343;
  
  public static final int mtrl_picker_header = 2131362344;
  
  public static final int mtrl_picker_header_selection_text = 2131362345;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362346;
  
  public static final int mtrl_picker_header_toggle = 2131362347;
  
  public static final int mtrl_picker_text_input_date = 2131362348;
  
  public static final int mtrl_picker_text_input_range_end = 2131362349;
  
  public static final int mtrl_picker_text_input_range_start = 2131362350;
  
  public static final int mtrl_picker_title_text = 2131362351;
  
  public static final int multiply = 2131362352;
  
  public static final int nameTextView = 2131362353;
  
  public static final int name_layout = 2131362354;
  
  public static final int name_textview = 2131362355;
  
  public static final int navBar = 2131362356;
  
  public static final int navTitle = 2131362357;
  
  public static final int navigation = 2131362358;
  
  public static final int navigation_dashboard = 2131362359;
  
  public static final int navigation_header_container = 2131362360;
  
  public static final int navigation_home = 2131362361;
  
  public static final int navigation_inbox = 2131362362;
  
  public static final int navigation_more = 2131362363;
  
  public static final int navigation_social = 2131362364;
  
  public static final int never = 2131362365;
  
  public static final int noScroll = 2131362366;
  
  public static final int none = 2131362367;
  
  public static final int normal = 2131362368;
  
  public static final int notification_background = 2131362369;
  
  public static final int notification_main_column = 2131362370;
  
  public static final int notification_main_column_container = 2131362371;
  
  /**
   * Blank final set to 2131362372 in the static block. It follows the three notification_ ids
   * because 'y' (121) is above 'i' (105) at the first differing character, and it comes before
   * number at 2131362373.
   */
  public static final int notify_cont;
  
  public static final int number = 2131362373;
  
  public static final int off = 2131362374;
  
  public static final int on = 2131362375;
  
  public static final int onAttachStateChangeListener = 2131362376;
  
  public static final int onDateChanged = 2131362377;
  
  public static final int onboarding_description = 2131362378;
  
  public static final int onboarding_dots = 2131362379;
  
  public static final int onboarding_img = 2131362380;
  
  public static final int onboarding_title = 2131362381;
  
  public static final int opaqueView = 2131362382;
  
  /**
   * Blank final set to 2131362383 in the static block, between opaqueView (2131362382) and
   * otherLoginOptions (2131362384).
   */
  public static final int orgIcon;
  
  public static final int otherLoginOptions = 2131362384;
  
  public static final int outline = 2131362385;
  
  public static final int own_damage_cover = 2131362386;
  
  public static final int packageIncludes = 2131362387;
  
  public static final int packed = 2131362388;
  
  public static final int pager = 2131362389;
  
  /**
   * Blank final set to 2131362390 in the static block. It sorts before the paint_ names because
   * 'V' (86) is below '_' (95).
   */
  public static final int paintView;
  
  /**
   * Blank final set to 2131362391 in the static block. It opens four consecutive static-block ids,
   * green, pink, red and yellow, at 2131362391 to 2131362394, with the inline paragraphItem
   * following at 2131362395.
   */
  public static final int paint_green;
  
  public static final int paint_pink;
  
  public static final int paint_red;
  
  public static final int paint_yellow;
  
  public static final int paragraphItem = 2131362395;
  
  public static final int parallax = 2131362396;
  
  public static final int parent = 2131362397;
  
  public static final int parentPanel = 2131362398;
  
  public static final int parentView = 2131362399;
  
  public static final int parent_matrix = 2131362400;
  
  public static final int password = 2131362401;
  
  public static final int password_toggle = 2131362402;
  
  public static final int peekHeight = 2131362403;
  
  public static final int percent = 2131362404;
  
  public static final int phoneTextView = 2131362405;
  
  public static final int pie_chart = 2131362406;
  
  public static final int pin = 2131362407;
  
  public static final int pinEntryView = 2131362408;
  
  public static final int pinImage = 2131362409;
  
  public static final int placeholder = 2131362410;
  
  public static final int plateLayout = 2131362411;
  
  public static final int priceTextView = 2131362412;
  
  public static final int primary = 2131362413;
  
  public static final int progressBar = 2131362414;
  
  public static final int progressBarErrorOverlay = 2131362415;
  
  public static final int progressBarHolder = 2131362416;
  
  public static final int progressBarHolderShadow = 2131362417;
  
  public static final int progressBarImage = 2131362418;
  
  public static final int progress_circular = 2131362419;
  
  public static final int progress_horizontal = 2131362420;
  
  public static final int publicRecylerView = 2131362421;
  
  public static final int questionText = 2131362422;
  
  public static final int questions_recycler_view = 2131362423;
  
  public static final int questions_view = 2131362424;
  
  public static final int radial = 2131362425;
  
  public static final int radio = 2131362426;
  
  public static final int radioButtonList = 2131362427;
  
  public static final int radioButtonMap = 2131362428;
  
  public static final int radioGroup = 2131362429;
  
  public static final int radioView = 2131362430;
  
  public static final int rangebar = 2131362431;
  
  public static final int realtabcontent = 2131362432;
  
  public static final int rect = 2131362433;
  
  public static final int recyclerView = 2131362434;
  
  public static final int recyclerView2 = 2131362435;
  
  public static final int recycler_view_home_screen = 2131362436;
  
  public static final int recycler_view_push_notifications = 2131362437;
  
  /**
   * recyclerview (2131362438) differs from recyclerView (2131362434) and recyclerView2
   * (2131362435) only by letter case or suffix. Each is its own id, and the lowercase form sorts
   * after recycler_view_push_notifications because '_' is below 'v'.
   */
  public static final int recyclerview = 2131362438;
  
  public static final int refnumberTextView = 2131362439;
  
  public static final int refreshing = 2131362440;
  
  public static final int registered = 2131362441;
  
  public static final int regular = 2131362442;
  
  public static final int relativeContainer = 2131362443;
  
  public static final int relativeLayout2 = 2131362444;
  
  public static final int relativeLayout3 = 2131362445;
  
  public static final int relativeLayoutSpinner = 2131362446;
  
  public static final int relativeLayoutTitle = 2131362447;
  
  public static final int rememberme = 2131362448;
  
  public static final int report_issue = 2131362449;
  
  public static final int restart = 2131362450;
  
  public static final int reverse = 2131362451;
  
  public static final int right = 2131362452;
  
  public static final int right_icon = 2131362453;
  
  public static final int right_side = 2131362454;
  
  public static final int right_to_left = 2131362455;
  
  public static final int rlImageView = 2131362456;
  
  public static final int root = 2131362457;
  
  public static final int rootView = 2131362458;
  
  /**
   * root (2131362457), rootView (2131362458) and rootview (2131362459) are consecutive but
   * distinct. The capital 'V' sorts before the lowercase 'v'.
   */
  public static final int rootview = 2131362459;
  
  public static final int rounded = 2131362460;
  
  public static final int row_index_key = 2131362461;
  
  public static final int satellite = 2131362462;
  
  /**
   * Blank final set to 2131362463 in the static block. It precedes save_non_transition_alpha
   * (2131362464) because 'B' (66) is below '_' (95).
   */
  public static final int saveButton;
  
  public static final int save_non_transition_alpha = 2131362464;
  
  public static final int save_overlay_view = 2131362465;
  
  public static final int scale = 2131362466;
  
  public static final int scoreProgressBar = 2131362467;
  
  public static final int screen = 2131362468;
  
  /**
   * Blank final set to 2131362469 in the static block. It is separate from screenshotname
   * (2131362470) and from checkbox_select_screenshot (2131361963).
   */
  public static final int screenshot;
  
  public static final int screenshotname = 2131362470;
  
  public static final int scroll = 2131362471;
  
  public static final int scrollIndicatorDown = 2131362472;
  
  public static final int scrollIndicatorUp = 2131362473;
  
  public static final int scrollView = 2131362474;
  
  public static final int scroll_layout = 2131362475;
  
  public static final int scrollable = 2131362476;
  
  public static final int searchContainer = 2131362477;
  
  public static final int searchLayout = 2131362478;
  
  public static final int searchView = 2131362479;
  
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
  
  public static final int secondary = 2131362490;
  
  public static final int select_dialog_listview = 2131362491;
  
  public static final int selectableLayout = 2131362492;
  
  public static final int selected = 2131362493;
  
  /**
   * Blank final set to 2131362494 in the static block, between selected (2131362493) and seperator
   * (2131362495).
   */
  public static final int sendButton;
  
  public static final int seperator = 2131362495;
  
  public static final int shadow = 2131362496;
  
  public static final int shadow_image = 2131362497;
  
  public static final int shadowview = 2131362498;
  
  public static final int shortcut = 2131362499;
  
  public static final int showCustom = 2131362500;
  
  public static final int showHome = 2131362501;
  
  public static final int showTitle = 2131362502;
  
  public static final int size_layout = 2131362503;
  
  public static final int skipCollapsed = 2131362504;
  
  public static final int slide = 2131362505;
  
  public static final int smallIcon = 2131362506;
  
  public static final int smallImageView = 2131362507;
  
  public static final int smallLabel = 2131362508;
  
  public static final int smartdubai_logo = 2131362509;
  
  public static final int snackbar_action = 2131362510;
  
  public static final int snackbar_text = 2131362511;
  
  public static final int snap = 2131362512;
  
  public static final int snapMargins = 2131362513;
  
  public static final int solid = 2131362514;
  
  public static final int spacer = 2131362515;
  
  public static final int spinner = 2131362516;
  
  public static final int spinnerlayout = 2131362517;
  
  public static final int splash_anim = 2131362518;
  
  public static final int split_action_bar = 2131362519;
  
  public static final int spread = 2131362520;
  
  public static final int spread_inside = 2131362521;
  
  public static final int src_atop = 2131362522;
  
  public static final int src_in = 2131362523;
  
  public static final int src_over = 2131362524;
  
  public static final int standard = 2131362525;
  
  public static final int star = 2131362526;
  
  public static final int start = 2131362527;
  
  public static final int stateView = 2131362528;
  
  public static final int status = 2131362529;
  
  public static final int statusLayout = 2131362530;
  
  public static final int statusTextView = 2131362531;
  
  public static final int statusView = 2131362532;
  
  public static final int status_bar_latest_event_content = 2131362533;
  
  /**
   * statusview (2131362534) and statusView (2131362532) differ only in letter case and are two ids
   * apart, with status_bar_latest_event_content between them because 'V' < '_' < 'v'.
   */
  public static final int statusview = 2131362534;
  
  public static final int step = 2131362535;
  
  public static final int stickyLayout = 2131362536;
  
  public static final int stretch = 2131362537;
  
  public static final int subDescription = 2131362538;
  
  public static final int subTitle = 2131362539;
  
  public static final int sub_item = 2131362540;
  
  public static final int sub_item_genre = 2131362541;
  
  public static final int sub_item_year = 2131362542;
  
  public static final int subdetail = 2131362543;
  
  public static final int submenuarrow = 2131362544;
  
  /**
   * Blank final set to 2131362545 in the static block. It is unrelated in value to btnSubmit
   * (2131361910), and submit_area follows at 2131362546.
   */
  public static final int submitBtn;
  
  public static final int submit_area = 2131362546;
  
  public static final int swipeRefreshLayout = 2131362547;
  
  public static final int switchGroup = 2131362548;
  
  public static final int switchView = 2131362549;
  
  public static final int switch_darkmode = 2131362550;
  
  public static final int switch_push_notification = 2131362551;
  
  public static final int switch_touchid = 2131362552;
  
  public static final int tabMode = 2131362553;
  
  public static final int tab_group = 2131362554;
  
  public static final int tab_layout = 2131362555;
  
  /**
   * The tag_ names take eight consecutive ids, 2131362556 to 2131362563, ending just before
   * tc_webview.
   */
  public static final int tag_accessibility_actions = 2131362556;
  
  public static final int tag_accessibility_clickable_spans = 2131362557;
  
  public static final int tag_accessibility_heading = 2131362558;
  
  public static final int tag_accessibility_pane_title = 2131362559;
  
  public static final int tag_screen_reader_focusable = 2131362560;
  
  public static final int tag_transition_group = 2131362561;
  
  public static final int tag_unhandled_key_event_manager = 2131362562;
  
  public static final int tag_unhandled_key_listeners = 2131362563;
  
  /**
   * Blank final set to 2131362564 in the static block. It is a different id from updatedtc_webview
   * (2131362749) and from webview or webView.
   */
  public static final int tc_webview;
  
  public static final int terms_and_cond = 2131362565;
  
  /**
   * Blank final set to 2131362566 in the static block, after the inline terms_and_cond
   * (2131362565), which is its prefix.
   */
  public static final int terms_and_cond_link;
  
  public static final int terrain = 2131362567;
  
  public static final int test_checkbox_android_button_tint = 2131362568;
  
  public static final int test_checkbox_app_button_tint = 2131362569;
  
  public static final int text = 2131362570;
  
  public static final int text2 = 2131362571;
  
  public static final int textEnd = 2131362572;
  
  public static final int textInputLayoutNew = 2131362573;
  
  public static final int textInputLayoutOld = 2131362574;
  
  public static final int textInputLayoutPassword = 2131362575;
  
  public static final int textInputLayoutRetyped = 2131362576;
  
  public static final int textInputLayoutUsername = 2131362577;
  
  public static final int textOptional = 2131362578;
  
  public static final int textSpacerNoButtons = 2131362579;
  
  public static final int textSpacerNoTitle = 2131362580;
  
  public static final int textStart = 2131362581;
  
  /**
   * textView (2131362582) heads a long family. The capital-letter extensions come first
   * (textViewAmount onward), then the textView_ names, then textViewlabel1 and textViewlabel2 at
   * 2131362641 and 2131362642, following 'A'-'Z' < '_' < 'l'.
   */
  public static final int textView = 2131362582;
  
  public static final int textViewAmount = 2131362583;
  
  public static final int textViewChevron = 2131362584;
  
  public static final int textViewCommentsTitle = 2131362585;
  
  /**
   * Blank final set to 2131362586 in the static block. It differs from textviewDate (2131362653)
   * and txtViewDate (2131362701), which are all separate ids.
   */
  public static final int textViewDate;
  
  /**
   * Blank final set to 2131362587 in the static block. It precedes the inline textViewDetail at
   * 2131362588 because 's' (115) is above... no: because 'e','s' versus 'e','t' compares 's' (115)
   * below 't' (116).
   */
  public static final int textViewDesc;
  
  public static final int textViewDetail = 2131362588;
  
  public static final int textViewDetail1 = 2131362589;
  
  public static final int textViewDetail2 = 2131362590;
  
  public static final int textViewHeader = 2131362591;
  
  public static final int textViewInfo = 2131362592;
  
  public static final int textViewLabel = 2131362593;
  
  public static final int textViewLocation = 2131362594;
  
  public static final int textViewLogin = 2131362595;
  
  public static final int textViewMessage = 2131362596;
  
  public static final int textViewName = 2131362597;
  
  public static final int textViewNumLabel = 2131362598;
  
  public static final int textViewNumber = 2131362599;
  
  public static final int textViewOrgname = 2131362600;
  
  public static final int textViewPeek = 2131362601;
  
  public static final int textViewPicker = 2131362602;
  
  public static final int textViewPlateCode = 2131362603;
  
  public static final int textViewPlateNumber = 2131362604;
  
  public static final int textViewPrefix = 2131362605;
  
  public static final int textViewPrice = 2131362606;
  
  public static final int textViewRecords = 2131362607;
  
  public static final int textViewServiceName = 2131362608;
  
  public static final int textViewStatus = 2131362609;
  
  public static final int textViewStriked = 2131362610;
  
  public static final int textViewStrikedTitle = 2131362611;
  
  public static final int textViewSubDetail = 2131362612;
  
  public static final int textViewSubTitle = 2131362613;
  
  public static final int textViewTag = 2131362614;
  
  public static final int textViewTellUs = 2131362615;
  
  public static final int textViewThisApp = 2131362616;
  
  public static final int textViewTime = 2131362617;
  
  /**
   * Blank final set to 2131362618 in the static block. It differs from textView_title (2131362636)
   * and txtViewTitle (2131362730), so these near-identical names must not be swapped.
   */
  public static final int textViewTitle;
  
  public static final int textViewType = 2131362619;
  
  public static final int textViewValue = 2131362620;
  
  public static final int textView_about_ss = 2131362621;
  
  public static final int textView_category_title = 2131362622;
  
  public static final int textView_change_password = 2131362623;
  
  public static final int textView_contact_us = 2131362624;
  
  public static final int textView_enable_darkmode = 2131362625;
  
  public static final int textView_enable_touchid = 2131362626;
  
  public static final int textView_fingerprint_status = 2131362627;
  
  public static final int textView_langauge = 2131362628;
  
  public static final int textView_logout = 2131362629;
  
  public static final int textView_my_account = 2131362630;
  
  public static final int textView_personal_info = 2131362631;
  
  public static final int textView_push_notifications = 2131362632;
  
  public static final int textView_settings = 2131362633;
  
  public static final int textView_share_app = 2131362634;
  
  public static final int textView_terms_conditions = 2131362635;
  
  public static final int textView_title = 2131362636;
  
  public static final int textView_update_date = 2131362637;
  
  /**
   * Blank final set to 2131362638 in the static block, one above its prefix textView_update_date
   * (2131362637).
   */
  public static final int textView_update_date_desc;
  
  public static final int textView_version = 2131362639;
  
  /**
   * Blank final set to 2131362640 in the static block. It is separate from txtview_version
   * (2131362741) and version_textview (2131362757).
   */
  public static final int textView_version_desc;
  
  public static final int textViewlabel1 = 2131362641;
  
  public static final int textViewlabel2 = 2131362642;
  
  public static final int textWatcher = 2131362643;
  
  public static final int text_input_end_icon = 2131362644;
  
  public static final int text_input_start_icon = 2131362645;
  
  public static final int textinput_counter = 2131362646;
  
  public static final int textinput_error = 2131362647;
  
  public static final int textinput_helper_text = 2131362648;
  
  public static final int textinput_placeholder = 2131362649;
  
  public static final int textinput_prefix_text = 2131362650;
  
  public static final int textinput_suffix_text = 2131362651;
  
  public static final int textlayout = 2131362652;
  
  /**
   * textviewDate (2131362653) is 67 ids after textViewDate (2131362586). The lowercase 'v' places
   * it after the whole textView family.
   */
  public static final int textviewDate = 2131362653;
  
  public static final int textviewDetail = 2131362654;
  
  public static final int textviewEmail = 2131362655;
  
  public static final int textviewError = 2131362656;
  
  public static final int textviewGrade = 2131362657;
  
  public static final int textviewMobile = 2131362658;
  
  public static final int textviewName = 2131362659;
  
  public static final int textviewOrgname = 2131362660;
  
  public static final int textviewPosition = 2131362661;
  
  public static final int thirdPartyLimit = 2131362662;
  
  public static final int third_app_dl_progress_text = 2131362663;
  
  public static final int third_app_dl_progressbar = 2131362664;
  
  public static final int third_app_warn_text = 2131362665;
  
  public static final int thumbnailVideo = 2131362666;
  
  public static final int time = 2131362667;
  
  public static final int title = 2131362668;
  
  public static final int titleDividerNoCustom = 2131362669;
  
  public static final int titleLabel = 2131362670;
  
  public static final int titleTextView = 2131362671;
  
  public static final int titleView = 2131362672;
  
  public static final int title_template = 2131362673;
  
  public static final int toolTip = 2131362674;
  
  public static final int tool_bar = 2131362675;
  
  /**
   * Blank final set to 2131362676 in the static block, the slot between tool_bar and tooltip.
   */
  public static final int toolbar;
  
  /**
   * Four near-names sort as toolTip (2131362674), tool_bar (2131362675), toolbar (2131362676) and
   * tooltip (2131362677), because 'T' (84) < '_' (95) < 'b' (98) < 't' (116).
   */
  public static final int tooltip = 2131362677;
  
  public static final int tooltipAnchorView = 2131362678;
  
  public static final int top = 2131362679;
  
  public static final int topBar = 2131362680;
  
  public static final int topLayout = 2131362681;
  
  public static final int topLine = 2131362682;
  
  public static final int topPanel = 2131362683;
  
  public static final int top_to_bottom = 2131362684;
  
  public static final int touch_outside = 2131362685;
  
  public static final int transition_current_scene = 2131362686;
  
  public static final int transition_layout_save = 2131362687;
  
  public static final int transition_position = 2131362688;
  
  public static final int transition_scene_layoutid_cache = 2131362689;
  
  public static final int transition_transform = 2131362690;
  
  public static final int triangle = 2131362691;
  
  public static final int triangle_bottom = 2131362692;
  
  public static final int triangle_top = 2131362693;
  
  public static final int txtEmpGrade = 2131362694;
  
  public static final int txtEmpName = 2131362695;
  
  public static final int txtEmpOrganization = 2131362696;
  
  /**
   * Blank final set to 2131362697 in the static block, between txtEmpOrganization (2131362696) and
   * txtViewAsideTitle (2131362698).
   */
  public static final int txtToolbarTitle;
  
  public static final int txtViewAsideTitle = 2131362698;
  
  public static final int txtViewBeds = 2131362699;
  
  public static final int txtViewCaption = 2131362700;
  
  public static final int txtViewDate = 2131362701;
  
  public static final int txtViewDesc = 2131362702;
  
  public static final int txtViewDescription = 2131362703;
  
  public static final int txtViewDetail = 2131362704;
  
  public static final int txtViewDetail1 = 2131362705;
  
  public static final int txtViewDetail2 = 2131362706;
  
  public static final int txtViewDetails = 2131362707;
  
  public static final int txtViewDetails2 = 2131362708;
  
  public static final int txtViewEmpty = 2131362709;
  
  public static final int txtViewEmptyDesc = 2131362710;
  
  public static final int txtViewError = 2131362711;
  
  public static final int txtViewIconText = 2131362712;
  
  public static final int txtViewInfo = 2131362713;
  
  public static final int txtViewInstruction = 2131362714;
  
  public static final int txtViewLess = 2131362715;
  
  public static final int txtViewLocations = 2131362716;
  
  public static final int txtViewMaxLabel = 2131362717;
  
  public static final int txtViewMaxValue = 2131362718;
  
  public static final int txtViewModelMiles = 2131362719;
  
  public static final int txtViewPrice = 2131362720;
  
  public static final int txtViewSqft = 2131362721;
  
  public static final int txtViewStart = 2131362722;
  
  public static final int txtViewStatus = 2131362723;
  
  public static final int txtViewSubDetail = 2131362724;
  
  public static final int txtViewSubDetails = 2131362725;
  
  public static final int txtViewSubTitle = 2131362726;
  
  public static final int txtViewSummary = 2131362727;
  
  public static final int txtViewTime = 2131362728;
  
  public static final int txtViewTiming = 2131362729;
  
  public static final int txtViewTitle = 2131362730;
  
  public static final int txtViewWashrooms = 2131362731;
  
  public static final int txtView_company = 2131362732;
  
  public static final int txtView_grid_title = 2131362733;
  
  public static final int txtView_name = 2131362734;
  
  public static final int txtviewAddressType = 2131362735;
  
  /**
   * txtviewError (2131362736), txtViewError (2131362711) and textviewError (2131362656) are three
   * distinct ids for names that differ only in prefix spelling or letter case.
   */
  public static final int txtviewError = 2131362736;
  
  public static final int txtviewPercentage = 2131362737;
  
  public static final int txtview_change_companypic = 2131362738;
  
  public static final int txtview_change_userpic = 2131362739;
  
  public static final int txtview_copyright = 2131362740;
  
  /**
   * Blank final set to 2131362741 in the static block. It is the last of the txtview names, before
   * unchecked at 2131362742.
   */
  public static final int txtview_version;
  
  public static final int unchecked = 2131362742;
  
  public static final int underline = 2131362743;
  
  /**
   * Blank final set to 2131362744 in the static block, between underline (2131362743) and uniform
   * (2131362745).
   */
  public static final int undo;
  
  public static final int uniform = 2131362745;
  
  public static final int unlabeled = 2131362746;
  
  public static final int up = 2131362747;
  
  /**
   * Blank final set to 2131362748 in the static block. It precedes updatedtc_webview (2131362749)
   * because 'C' (67) is below 'd' (100).
   */
  public static final int updateContactCheckbox;
  
  public static final int updatedtc_webview;
  
  public static final int useLogo = 2131362750;
  
  public static final int username = 2131362751;
  
  public static final int value = 2131362752;
  
  public static final int valueLabel = 2131362753;
  
  /**
   * Blank final set to 2131362754 in the static block. item_veilLayout_main is a separate id
   * (2131362217) placed far earlier, because sorting uses the whole name, not the shared word.
   */
  public static final int veilLayout;
  
  /**
   * Blank final set to 2131362755 in the static block, followed by the inline version_layout at
   * 2131362756.
   */
  public static final int veilRecyclerView;
  
  public static final int version_layout = 2131362756;
  
  public static final int version_textview = 2131362757;
  
  public static final int videoView = 2131362758;
  
  public static final int view1 = 2131362759;
  
  public static final int view2 = 2131362760;
  
  public static final int viewBottomLeft = 2131362761;
  
  public static final int viewBottomRight = 2131362762;
  
  public static final int viewDoc = 2131362763;
  
  public static final int viewFinish = 2131362764;
  
  public static final int viewTopLeft = 2131362765;
  
  public static final int viewTopRight = 2131362766;
  
  public static final int view_offset_helper = 2131362767;
  
  public static final int view_separator = 2131362768;
  
  public static final int visible = 2131362769;
  
  public static final int warning_color = 2131362770;
  
  /**
   * Blank final set to 2131362771 in the static block, while webview on the next declaration is
   * inline at 2131362772. The two differ only in the case of the 'v', so a mistyped letter
   * silently selects the other id.
   */
  public static final int webView;
  
  public static final int webview = 2131362772;
  
  public static final int wegotyourback = 2131362773;
  
  public static final int wide = 2131362774;
  
  public static final int window = 2131362775;
  
  public static final int withText = 2131362776;
  
  public static final int withinBounds = 2131362777;
  
  public static final int wizardComponent = 2131362778;
  
  public static final int wrap = 2131362779;
  
  public static final int wrap_content = 2131362780;
  
  /**
   * The zxing_ names take the last eleven ids of the run, 2131362781 to 2131362791.
   * zxing_prewiew_size_ready keeps its spelling as declared.
   */
  public static final int zxing_back_button = 2131362781;
  
  public static final int zxing_barcode_scanner = 2131362782;
  
  public static final int zxing_barcode_surface = 2131362783;
  
  public static final int zxing_camera_error = 2131362784;
  
  public static final int zxing_decode = 2131362785;
  
  public static final int zxing_decode_failed = 2131362786;
  
  public static final int zxing_decode_succeeded = 2131362787;
  
  public static final int zxing_possible_result_points = 2131362788;
  
  public static final int zxing_prewiew_size_ready = 2131362789;
  
  public static final int zxing_status_view = 2131362790;
  
  /**
   * Highest value in the run, 2131361792 + 999. Values are literals, so adding a field renumbers
   * nothing; a new id needs a value chosen by hand, and reusing an existing number is not caught
   * by the compiler.
   */
  public static final int zxing_viewfinder_view = 2131362791;
  
  // Assigned at class initialization, so these ids are not inlined into callers as compile-time constants.
  static {
    // Reading an inline constant such as ALT does not trigger this class's initialization. The
    // first read of any field assigned here does, and it runs this whole block once. Each blank
    // final must be definitely assigned exactly once here; a missing or repeated assignment fails
    // compilation.
    btnAgree = 2131361896;
    btnDisagree = 2131361900;
    btnDone = 2131361901;
    btnSubmit = 2131361910;
    btn_guest_sign_in = 2131361916;
    btnlogin = 2131361917;
    callCont = 2131361942;
    changePasswordButton = 2131361956;
    checkbox_login_automatically = 2131361961;
    checkbox_select_screenshot = 2131361963;
    close = 2131361986;
    contact_cont = 2131361999;
    custom_toast_container = 2131362012;
    doneBtn = 2131362044;
    dummyText = 2131362052;
    editTextComments = 2131362056;
    empty = 2131362068;
    forgetPassRegistered = 2131362101;
    forgetPassUsername = 2131362102;
    forgetPassword = 2131362103;
    highlight_details = 2131362133;
    layoutOptionButtons = 2131362233;
    lbl_create_new_account = 2131362243;
    lbl_title = 2131362246;
    loaderview = 2131362267;
    loginPassword = 2131362270;
    loginUsername = 2131362271;
    notify_cont = 2131362372;
    orgIcon = 2131362383;
    paintView = 2131362390;
    paint_green = 2131362391;
    paint_pink = 2131362392;
    paint_red = 2131362393;
    paint_yellow = 2131362394;
    saveButton = 2131362463;
    screenshot = 2131362469;
    sendButton = 2131362494;
    submitBtn = 2131362545;
    tc_webview = 2131362564;
    terms_and_cond_link = 2131362566;
    textViewDate = 2131362586;
    textViewDesc = 2131362587;
    textViewTitle = 2131362618;
    textView_update_date_desc = 2131362638;
    textView_version_desc = 2131362640;
    toolbar = 2131362676;
    txtToolbarTitle = 2131362697;
    txtview_version = 2131362741;
    undo = 2131362744;
    updateContactCheckbox = 2131362748;
    updatedtc_webview = 2131362749;
    veilLayout = 2131362754;
    veilRecyclerView = 2131362755;
    // The assignments follow declaration order, so each number matches the position its field
    // holds. webView's 2131362771 sits one below the inline webview's 2131362772.
    webView = 2131362771;
  }
}
