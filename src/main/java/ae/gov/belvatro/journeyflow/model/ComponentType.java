/*
 * Lists every component kind a description can name and ties each to the exact string Gson reads
 * from JSON. Java code uses the constant name, while the payload must carry the @SerializedName
 * string. In several cases the two differ a great deal, so search by the string when you trace a
 * payload. Matching is case-sensitive, and Gson turns a string not listed here into null rather
 * than throwing.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson matches by annotation string, not by position. Inserting a constant still shifts the
 * ordinal() of every constant after it, which matters to any code that stores ordinals.
 */
public enum ComponentType {
    /**
     * Each annotation value is the wire form; renaming a constant leaves the JSON unchanged, but
     * editing the string breaks payloads that use the old one.
     */
    @SerializedName("video")                                VIDEO,
    @SerializedName("html_text")                            HTML_TEXT,
    @SerializedName("sticky_call_to_action")                STICKY_CALL_TO_ACTION,
    @SerializedName("sticky_help")                          STICKY_HELP,
    @SerializedName("fork")                                 FORK,
    @SerializedName("icon_button")                          ICON_BUTTON,
    /**
     * The three journey keys, journey_phases, journey_steps and journey_step_button, map to three
     * separate constants.
     */
    @SerializedName("journey_phases")                       JOURNEY_PHASES,
    @SerializedName("confirm")                              CONFIRM,
    @SerializedName("button")                               BUTTON,
    @SerializedName("journey_steps")                        JOURNEY_STEPS,
    /**
     * "product_package" maps to PACKAGE, which is distinct from ItemCategory.PACKAGE keyed
     * "Package".
     */
    @SerializedName("product_package")                      PACKAGE,
    @SerializedName("collapsible_header")                   COLLAPSIBLE_HEADER,
    @SerializedName("date_picker")                          DATE_PICKER,
    /**
     * "data_listing" gives DATA_LIST and "options_listing" gives OPTIONS_LIST; the listing keys
     * drop their suffix in the constant names.
     */
    @SerializedName("data_listing")                         DATA_LIST,
    @SerializedName("options_listing")                      OPTIONS_LIST,
    @SerializedName("car_detail")                           CAR_DETAIL,
    @SerializedName("map")                                  MAP,
    @SerializedName("map_location")                         MAP_LOCATION,
    @SerializedName("location_selector")                    LOCATION_SELECTOR,
    @SerializedName("map_picker")                           MAP_PICKER,
    @SerializedName("paragraph")                            PARAGRAPH,
    @SerializedName("notify")                               NOTIFY,
    @SerializedName("listing")                              LISTING,
    @SerializedName("image_detail_cell")                    IMAGE_DETAIL_CELL,
    @SerializedName("image_info_cell")                      IMAGE_INFO_CELL,
    @SerializedName("terms_and_conditions")                 TERMS_AND_CONDITIONS,
    /**
     * The key is exactly "subsription_step" as written, and only that spelling reaches
     * SUBSCRIPTION.
     */
    @SerializedName("subsription_step")                     SUBSCRIPTION,
    @SerializedName("location_picker")                      LOCATION_PICKER,
    @SerializedName("image_text")                           IMAGE_TEXT,

    /**
     * Full-size button variants; the small variants have their own keys further down and are
     * separate constants.
     */
    @SerializedName("link_button")                          LINK_BUTTON,
    @SerializedName("border_button")                        BORDER_BUTTON,
    @SerializedName("round_button")                         ROUND_BUTTON,
    @SerializedName("secondary_button")                     SECONDARY_BUTTON,
    @SerializedName("journey_step_button")                  JOURNEY_STEP_BUTTON,

    @SerializedName("range_picker")                         RANGE_PICKER,
    /**
     * "options_picker" maps to SPINNER and "number_selector" to STEPPER, while the key "stepper"
     * maps to STEPPER_TYPE below, so keep STEPPER and STEPPER_TYPE apart.
     */
    @SerializedName("options_picker")                       SPINNER,
    /**
     * "color_selecter" maps to COLOR_PICKER, and "options_selecter" keeps that spelling for
     * OPTION_SELECTER.
     */
    @SerializedName("color_selecter")                       COLOR_PICKER,
    @SerializedName("options_selecter")                     OPTION_SELECTER,
    @SerializedName("label_value")                          LABEL_VALUE,
    @SerializedName("section_header")                       SECTION_HEADER,
    @SerializedName("summary_label_value")                  SUMMARY_LABEL_VALUE,
    @SerializedName("number_selector")                      STEPPER,

    @SerializedName("info_tag")                             INFO_TAG,
    @SerializedName("form_input")                           FORM_INPUT,
    /**
     * "pdf_document" maps to FILE_VIEWER, not to a constant named after PDF.
     */
    @SerializedName("pdf_document")                         FILE_VIEWER,
    @SerializedName("checkbox_selector")                    CHECKBOX_SELECTOR,
    @SerializedName("form_text")                            FORM_TEXT,
    @SerializedName("vehicle_summary")                      VEHICLE_SUMMARY,
    @SerializedName("form_listing")                         FORM_LISTING,
    @SerializedName("gallery")                              GALLERY,
    @SerializedName("upload_image")                         UPLOAD_IMAGE,
    @SerializedName("icon_details")                         ICON_DETAILS,
    @SerializedName("payment")                              PAYMENT,
    @SerializedName("checkbox")                             CHECKBOX,
    @SerializedName("product_list")                         PRODUCT_LIST,
    @SerializedName("product_detail")                       PRODUCT_DETAIL,
    @SerializedName("bottom_sheet")                         BOTTOM_SHEET,
    /**
     * "journey_intro" maps to ONBOARDING.
     */
    @SerializedName("journey_intro")                        ONBOARDING,
    @SerializedName("toggle")                               TOGGLE,
    @SerializedName("extra_info")                           EXTRA_INFO,
    @SerializedName("whats_next")                           WHATS_NEXT,

    /**
     * The _small keys each map to their own constant, so handling BUTTON does not cover
     * BUTTON_SMALL.
     */
    @SerializedName("link_button_small")                    LINK_BUTTON_SMALL,
    @SerializedName("border_button_small")                  BORDER_BUTTON_SMALL,
    @SerializedName("button_small")                         BUTTON_SMALL,
    @SerializedName("options_group")                        OPTIONS_GROUP,
    @SerializedName("icon_text")                            ICON_TEXT,
    /**
     * "document" maps to DOCUMENT_ITEM; "download_document" and "upload_document" are separate
     * kinds below.
     */
    @SerializedName("document")                             DOCUMENT_ITEM,
    @SerializedName("powered_by")                           POWERED_BY,

    @SerializedName("visual_option_selector")               VISUAL_OPTION_SELECTOR,
    @SerializedName("tag")                                  TAG,
    @SerializedName("timer")                                TIMER,
    @SerializedName("countdown_timer")                      COUNTDOWN_TIMER,
    @SerializedName("grid_listing")                         GRID_LISTING,
    @SerializedName("text_aside")                           TEXT_ASIDE,
    @SerializedName("text_top_bottom")                      TEXT_TOP_BOTTOM,
    /**
     * "thumb_img_title_value" maps to ICON_CIRCULAR.
     */
    @SerializedName("thumb_img_title_value")                ICON_CIRCULAR,
    @SerializedName("linear_chart")                         LINEAR_CHART,
    @SerializedName("bar_chart")                            BAR_CHART,
    @SerializedName("horizontal_bar_chart")                 HORIZONTAL_BAR_CHART,
    @SerializedName("pie_chart")                            PIE_CHART,
    @SerializedName("grid_action_button")                   GRID_ACTION_BUTTON,
    @SerializedName("tab")                                  TAB,
    @SerializedName("doughnut")                             DOUGHNUT,
    @SerializedName("action_label_value")                   ACTION_LABEL_VALUE,
    @SerializedName("overlay_image")                        OVERLAY_IMAGE,
    @SerializedName("download_document")                    DOWNLOAD_DOCUMENT,
    @SerializedName("detail_view")                          DETAIL_VIEW,
    @SerializedName("action_paragraph")                     ACTION_PARAGRAPH,
    @SerializedName("menu")                                 MENU,
    /**
     * A different constant from ActionTrigger.UPLOAD_DOCUMENT; they share a name but belong to
     * different enums with different wire forms.
     */
    @SerializedName("upload_document")                      UPLOAD_DOCUMENT,
    /**
     * The key "stepper" gives STEPPER_TYPE, whereas "number_selector" gives STEPPER.
     */
    @SerializedName("stepper")                              STEPPER_TYPE,
    @SerializedName("action_buttons")                       ACTION_BUTTONS,
    @SerializedName("icon_profile")                         ICON_PROFILE,
    @SerializedName("form_mobile")                          FORM_MOBILE,
    @SerializedName("otp_pin")                              OTP_PIN,
    @SerializedName("filter_button")                        FILTER_BUTTON,

    @SerializedName("form_amount")                          FORM_AMOUNT,
    /**
     * "form_labelled_input" maps to LABELLED_INPUT, without the form prefix used by the
     * neighbouring FORM_ constants.
     */
    @SerializedName("form_labelled_input")                  LABELLED_INPUT,
    @SerializedName("form_input_range")                     FORM_INPUT_RANGE,
    @SerializedName("grid_icon_text")                       GRID_ICON_TEXT,
    @SerializedName("icon_text_with_action")                ICON_TEXT_WITH_ACTION,
    @SerializedName("grid_summary_component")               GRID_SUMMARY_COMPONENT,
    @SerializedName("icon_text_progress")                   ICON_TEXT_PROGRESS,
    @SerializedName("form_input_submit")                    FORM_INPUT_SUBMIT,
    @SerializedName("qr_code_scanner")                      QR_CODE_SCANNER,
    @SerializedName("qr_code_generator")                    QR_CODE_GENERATOR,
    @SerializedName("progress_bar")                         PROGRESS_BAR,
    @SerializedName("pager")                                PAGER,
    /**
     * The last constant has no trailing comma, so add one here before appending another constant.
     */
    @SerializedName("label_info")                           LABEL_INFO

}
