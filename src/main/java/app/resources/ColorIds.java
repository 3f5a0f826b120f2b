/*
 * Lets code refer to these colours by name as compile-time constants. The values rise with the
 * names, and the gaps between them are ids named in other classes: 2131099662 is
 * R.color.journey_blue_arrow and 2131099656 is ColorResources.green.
 */
package app.resources;

/**
 * Color resource ids as int constants (type 0x7f06), names in ascending order. Callers copy each
 * value at compile time; res/values/public.xml pins each number to its colour.
 */
public final class ColorIds {
    /**
     * A changed number reaches a caller only when that caller is recompiled, and it must still be
     * the number public.xml gives this name.
     */
    public static final int blue_line_graph = 2131099650;
    public static final int blue_line_graph_fill = 2131099651;
    public static final int dark_orange = 2131099654;
    public static final int hint = 2131099657;
    public static final int icon_grey = 2131099659;
    /**
     * Same number as R.color.journey_black, so both names give one colour; journey_spinner_grey
     * and journey_white match R.color the same way.
     */
    public static final int journey_black = 2131099660;
    public static final int journey_blue = 2131099661;
    public static final int journey_checkbox_text = 2131099663;
    public static final int journey_color_expired = 2131099664;
    public static final int journey_color_granted = 2131099665;
    public static final int journey_color_in_progress = 2131099666;
    /**
     * The next id after this one, 2131099668, is R.color.journey_dark_gray, which is why the list
     * jumps to 2131099669.
     */
    public static final int journey_component_message_subtitle_text_color = 2131099667;
    public static final int journey_gray_bg = 2131099669;
    public static final int journey_grey_divider_list = 2131099670;
    public static final int journey_purple = 2131099671;
    public static final int journey_search_grey = 2131099672;
    public static final int journey_silver = 2131099673;
    public static final int journey_sky_blue = 2131099674;
    public static final int journey_spinner_grey = 2131099675;
    public static final int journey_title_grey = 2131099676;
    public static final int journey_transparent = 2131099677;
    public static final int journey_white = 2131099678;
    public static final int label_text_grey = 2131099679;
    public static final int lighter_grey = 2131099683;
    public static final int medium_green = 2131099685;
    public static final int notification_red = 2131099690;
    public static final int orange = 2131099691;
    public static final int red = 2131099697;
    public static final int score_blue = 2131099698;
    public static final int score_green = 2131099699;
    public static final int score_red = 2131099700;
    public static final int sd_gray9 = 2131099701;
    /**
     * This is the highest colour id here; ColorResources.warning_red takes the next one,
     * 2131099707.
     */
    public static final int viewfinder_mask = 2131099706;
}
