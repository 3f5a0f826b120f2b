/*
 * Maps each activity command to a fixed integer code and looks commands up by that code.
 */
package ae.gov.telvetro.ui2;

/**
 * Commands sent as messages to the activity, identified by their integer value.
 */
public enum ActivityCommand {
    /**
     * Codes are not in declaration order and skip 2, 5 and 6. Each code is distinct, so a lookup
     * finds at most one match.
     */
    SET_TITLE_TEXT(1),
    HIDE_BACK_BUTTON(3),
    SHOW_BACK_BUTTON(4),
    HIDE_PROFILE_PIC(8),
    SHOW_PROFILE_PIC(9),
    SET_APP_BAR_COLOR(10),
    SET_IMAGE_IN_TITLE(7),
    ADD_AUTO_SUB_USER_DATA(11),
    DELETE_AUTO_SUB_USER_DATA(12),
    HIDE_APP_BAR(13),
    SHOW_APP_BAR(14),
    UPDATE_HAPPINESS_SERVICE(15),
    PUSH_FRAGMENT(16),
    HIDE_APP_BAR_SHADOW(17),
    SHOW_APP_BAR_SHADOW(18),
    DISABLE_TAB(19),
    ENABLE_TAB(20),
    SET_APP_BAR_COLOR_FROM_COLORS(21),
    UPDATE_HAPPINESS_SERVICE_ICON(22),
    SHOW_BOTTOMTAB(23),
    HIDE_BOTTOM_TAB(24);

    private int mValue;


    ActivityCommand(int value) {
        mValue = value;
    }

    /**
     * Linear scan over values(). An unknown code returns null; for example, 7 gives
     * SET_IMAGE_IN_TITLE and 2 gives null.
     */
    public static ActivityCommand getMessageByValue(int i) {
        for (ActivityCommand item : ActivityCommand.values()) {
            if (item.getValue() == i)
                return item;
        }
        return null; // not found
    }

    public int getValue() {
        return mValue;
    }
}
