/*
 * Font weights paired with integers 0 to 3, with getEnum mapping an integer back to a weight.
 */
package ae.gov.belvatro.librarydesignelements.ui;

public enum FontWeight {
    NONE(0),
    LIGHT(1),
    MEDIUM(2),
    BOLD(3);

    int value;

    FontWeight(int value) {
        this.value = value;
    }

    /**
     * Scans the values in order, so an integer with no match, such as 7, yields NONE rather than
     * null.
     */
    public static FontWeight getEnum(int value) {
        for (FontWeight data : FontWeight.values()) {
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
