/*
 * Holds integer ids for drawable resources as named constants, so code can refer to a drawable by
 * name rather than by number. Names run in alphabetical order and their values rise strictly with
 * them, so each value appears once. All but two are compile-time constants that javac copies into
 * any class using them, so changing a value here means recompiling those classes; checkbox2 and
 * checkboxselected2 are set in the static block and read at run time instead.
 */
package app.databinding;

/**
 * Final and holding only static fields, so it is used through the class name and cannot be
 * extended.
 */
public final class DrawableIds {

  /**
   * The 86 constants from here to abc_vector_test take every value from 2131230727 to 2131230812,
   * one apart, so a value inside this run can be found by counting from either end.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  /**
   * The _000 and _015 pair sit on adjacent values, 2131230732 and 2131230733, as do the matching
   * radio pair further down.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_star_black_16dp = 2131230760;
  public static final int abc_ic_star_black_36dp = 2131230761;
  public static final int abc_ic_star_black_48dp = 2131230762;
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  public static final int abc_ic_voice_search_api_material = 2131230766;
  public static final int abc_item_background_holo_dark = 2131230767;
  public static final int abc_item_background_holo_light = 2131230768;
  public static final int abc_list_divider_material = 2131230769;
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  public static final int abc_list_focused_holo = 2131230771;
  public static final int abc_list_longpressed_holo = 2131230772;
  public static final int abc_list_pressed_holo_dark = 2131230773;
  public static final int abc_list_pressed_holo_light = 2131230774;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  public static final int abc_list_selector_holo_dark = 2131230779;
  public static final int abc_list_selector_holo_light = 2131230780;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  public static final int abc_ratingbar_indicator_material = 2131230783;
  public static final int abc_ratingbar_material = 2131230784;
  public static final int abc_ratingbar_small_material = 2131230785;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  public static final int abc_seekbar_thumb_material = 2131230791;
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  public static final int abc_seekbar_track_material = 2131230793;
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  public static final int abc_spinner_textfield_background_material = 2131230795;
  public static final int abc_switch_thumb_material = 2131230796;
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  public static final int abc_tab_indicator_material = 2131230798;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  public static final int abc_text_cursor_material = 2131230800;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_material = 2131230811;
  /**
   * abc_vector_test ends the contiguous run; the next constant jumps from 2131230812 to
   * 2131230822, so no constant here uses the nine values in between.
   */
  public static final int abc_vector_test = 2131230812;
  /**
   * From here values are no longer consecutive: the two amu constants are 2131230822 and
   * 2131230823, then application_loader_fg_shadow skips to 2131230827.
   */
  public static final int amu_bubble_mask = 2131230822;
  public static final int amu_bubble_shadow = 2131230823;
  public static final int application_loader_fg_shadow = 2131230827;
  public static final int application_loader_shape_fg = 2131230828;
  /**
   * arrow_right at 2131230833 sits five above application_loader_shape_fg at 2131230828, so
   * neighbouring names need not have neighbouring values.
   */
  public static final int arrow_right = 2131230833;
  public static final int avd_hide_password = 2131230838;
  public static final int avd_show_password = 2131230839;
  /**
   * The four btn_checkbox constants take 2131230872 to 2131230875 in a row; btn_radio_off_mtrl
   * then starts at 2131230877, leaving 2131230876 without a constant.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230872;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230873;
  public static final int btn_checkbox_unchecked_mtrl = 2131230874;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230875;
  public static final int btn_radio_off_mtrl = 2131230877;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230878;
  public static final int btn_radio_on_mtrl = 2131230879;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230880;
  /**
   * checkbox holds a literal and is inlined by the compiler into classes that use it, whereas
   * checkbox2 just below, one higher at 2131230904, is a blank final.
   */
  public static final int checkbox = 2131230903;
  /**
   * A blank final assigned in the static block, so it is not a compile-time constant: it cannot be
   * a switch case label, and other classes read its value at run time rather than copying
   * 2131230904 in.
   */
  public static final int checkbox2;
  /**
   * checkboxselected at 2131230907 is three above checkbox2, so 2131230905 and 2131230906 fall
   * between the two checkbox pairs without a constant.
   */
  public static final int checkboxselected = 2131230907;
  /**
   * Handled like checkbox2: a blank final that the static block fills with checkboxselected plus
   * one, 2131230908.
   */
  public static final int checkboxselected2;
  /**
   * The common_ constants form a second contiguous run of 19 values, 2131230923 through
   * 2131230941, ending at common_google_signin_btn_text_light_normal_background.
   */
  public static final int common_full_open_on_phone = 2131230923;
  public static final int common_google_signin_btn_icon_dark = 2131230924;
  public static final int common_google_signin_btn_icon_dark_focused = 2131230925;
  public static final int common_google_signin_btn_icon_dark_normal = 2131230926;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230927;
  public static final int common_google_signin_btn_icon_disabled = 2131230928;
  public static final int common_google_signin_btn_icon_light = 2131230929;
  public static final int common_google_signin_btn_icon_light_focused = 2131230930;
  public static final int common_google_signin_btn_icon_light_normal = 2131230931;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230932;
  public static final int common_google_signin_btn_text_dark = 2131230933;
  public static final int common_google_signin_btn_text_dark_focused = 2131230934;
  public static final int common_google_signin_btn_text_dark_normal = 2131230935;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230936;
  public static final int common_google_signin_btn_text_disabled = 2131230937;
  public static final int common_google_signin_btn_text_light = 2131230938;
  public static final int common_google_signin_btn_text_light_focused = 2131230939;
  public static final int common_google_signin_btn_text_light_normal = 2131230940;
  public static final int common_google_signin_btn_text_light_normal_background = 2131230941;
  public static final int date_picker_icon = 2131230954;
  /**
   * The six design_ constants are consecutive, 2131230959 through 2131230964, after a gap of four
   * values above date_picker_icon.
   */
  public static final int design_bottom_navigation_item_background = 2131230959;
  public static final int design_fab_background = 2131230960;
  public static final int design_ic_visibility = 2131230961;
  public static final int design_ic_visibility_off = 2131230962;
  public static final int design_password_eye = 2131230963;
  public static final int design_snackbar_background = 2131230964;
  public static final int googleg_disabled_color_18 = 2131231025;
  public static final int googleg_standard_color_18 = 2131231026;
  public static final int happy_loader = 2131231041;
  public static final int hint_icon = 2131231044;
  /**
   * The four ic_arrow_ constants are not consecutive: down, left and right take 2131231062 to
   * 2131231064, but up jumps to 2131231067.
   */
  public static final int ic_arrow_down = 2131231062;
  public static final int ic_arrow_left = 2131231063;
  public static final int ic_arrow_right = 2131231064;
  public static final int ic_arrow_up = 2131231067;
  public static final int ic_error_colored = 2131231110;
  public static final int ic_mtrl_chip_checked_black = 2131231141;
  public static final int ic_mtrl_chip_checked_circle = 2131231142;
  public static final int ic_mtrl_chip_close_circle = 2131231143;
  /**
   * mtrl_tabs_default_indicator at 2131231596 is the widest jump in the class, 453 above
   * ic_mtrl_chip_close_circle at 2131231143.
   */
  public static final int mtrl_tabs_default_indicator = 2131231596;
  public static final int navigation_empty_icon = 2131231604;
  /**
   * notification_action_background through notify_panel_notification_icon_bg form one run of 12
   * consecutive values, 2131231618 to 2131231629.
   */
  public static final int notification_action_background = 2131231618;
  public static final int notification_bg = 2131231619;
  public static final int notification_bg_low = 2131231620;
  public static final int notification_bg_low_normal = 2131231621;
  public static final int notification_bg_low_pressed = 2131231622;
  public static final int notification_bg_normal = 2131231623;
  public static final int notification_bg_normal_pressed = 2131231624;
  public static final int notification_icon_background = 2131231625;
  public static final int notification_template_icon_bg = 2131231626;
  public static final int notification_template_icon_low_bg = 2131231627;
  public static final int notification_tile_bg = 2131231628;
  public static final int notify_panel_notification_icon_bg = 2131231629;
  public static final int tooltip_frame_dark = 2131231811;
  public static final int tooltip_frame_light = 2131231812;
  /**
   * The last run is six upsdk_ constants from 2131231826 to 2131231831; even the largest value is
   * about 16.25 million below Integer.MAX_VALUE, 2147483647, so every id is a positive int.
   */
  public static final int upsdk_btn_emphasis_normal_layer = 2131231826;
  public static final int upsdk_cancel_bg = 2131231827;
  public static final int upsdk_cancel_normal = 2131231828;
  public static final int upsdk_cancel_pressed_bg = 2131231829;
  public static final int upsdk_third_download_bg = 2131231830;
  public static final int upsdk_update_all_button = 2131231831;

  static {
    // Runs after all the literal initializers above; until it has run, checkbox2 and
    // checkboxselected2 read 0, which matters only to code touching them while the class is still
    // being initialized.
    checkbox2 = 2131230904;
    // As with checkbox2, the value is one above its plain counterpart: 2131230907 + 1 gives
    // 2131230908.
    checkboxselected2 = 2131230908;
  }
}
