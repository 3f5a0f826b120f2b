package app.resources;

/**
 * Resource ids of the journey components, grouped by resource type like a generated R. Every
 * number is the one the other id classes give the same name; res/values/public.xml pins them.
 */
public final class R {
    public static final class attr {
        public static final int colorButtonNormal = 2130968577;
        public static final int colorError = 2130968578;
        public static final int colorPrimary = 2130968579;
    }
    public static final class color {
        public static final int journey_black = 2131099660;
        public static final int journey_blue_arrow = 2131099662;
        public static final int journey_dark_gray = 2131099668;
        public static final int journey_spinner_grey = 2131099675;
        public static final int journey_white = 2131099678;
    }
    public static final class dimen {
        public static final int fivedp = 2131165186;
        public static final int fourtydp = 2131165188;
        public static final int last_row_height = 2131165190;
        public static final int row_height = 2131165194;
        public static final int spacing_4x = 2131165198;
        public static final int twentydp = 2131165204;
    }
    public static final class drawable {
        public static final int ic_checbox = 2131231084;
        public static final int ic_right_icon = 2131231173;
        public static final int ic_slide_arrow_down = 2131231184;
        public static final int ic_slide_rectangle = 2131231185;
        public static final int shadow_top = 2131231763;
        public static final int step_active = 2131231783;
        public static final int step_active_first = 2131231784;
        public static final int step_active_last = 2131231785;
        public static final int step_pending = 2131231786;
        public static final int step_pending_first = 2131231787;
        public static final int step_pending_last = 2131231788;
    }
    public static final class id {
        public static final int arrowView = 2131361875;
        public static final int bottom_sheet = 2131361892;
        public static final int containerBottom = 2131362001;
        public static final int imageView = 2131362154;
        public static final int imageViewArrowDown = 2131362157;
        public static final int imageViewHeader = 2131362163;
        public static final int layoutPeek = 2131362234;
        public static final int recyclerView = 2131362434;
        public static final int textViewPeek = 2131362601;
        public static final int title = 2131362668;
        public static final int videoView = 2131362758;
    }
    public static final class layout {
        public static final int bottom_sheet_component = 2131558420;
        public static final int info_tag_cell = 2131558487;
        public static final int journey_phases_component = 2131558495;
        public static final int list_item_component = 2131558507;
        public static final int video_component = 2131558585;
    }
}
