/*
 * Languages keyed by integers 0 to 2; getEnum maps an integer back and falls back to NONE, so 5
 * gives NONE.
 */
package ae.gov.belvatro.librarydesignelements.ui;

public enum Language {
    NONE(0),
    ENGLISH(1),
    ARABIC(2);

    int value;

    Language(int value) {
        this.value = value;
    }

    public static Language getEnum(int value) {
        for (Language data : Language.values()) {
            if (data.getValue() == value) {
                return data;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
