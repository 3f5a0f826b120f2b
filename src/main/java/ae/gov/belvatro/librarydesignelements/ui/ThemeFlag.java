/*
 * Theme options as single-bit flags from 2 to 512, so several combine into one integer attribute
 * value.
 */
package ae.gov.belvatro.librarydesignelements.ui;

import java.util.ArrayList;
import java.util.List;

public enum ThemeFlag {

    BG_LIGHT( 2),
    BG_DARK( 4),
    FG_LIGHT(8),
    FG_DARK(16),
    BG_IMAGE( 32),
    LOGO_IMAGE( 64),
    SHADOW_IMAGE(128),
    TOOL_BAR(256),
    BUTTON(512);

    private int value;


    ThemeFlag(int value) {
        this.value = value;
    }

    /**
     * Matches only a single exact flag; a combined value such as 6 returns null.
     */
    public static ThemeFlag getEnum(int value) {
        for (ThemeFlag data : ThemeFlag.values()) {
            if (data.getValue() == value) {
                return data;
            }
        }
        return null;
    }

    /**
     * Tests each bit in declaration order: 522 (2+8+512) gives BG_LIGHT, FG_LIGHT, BUTTON, while 0
     * or 1 gives an empty list.
     */
    public static List<ThemeFlag> getFlagsFromAttrValue(int value) {
        List<ThemeFlag> flagData = new ArrayList<>();
        for (ThemeFlag data : ThemeFlag.values()) {
            if ((data.getValue() & value) == data.getValue()) {
                flagData.add(data);
            }
        }
        return flagData;
    }


    public int getValue() {
        return value;
    }
}
