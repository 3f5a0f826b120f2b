/*
 * Four alert levels, each paired with a fixed integer from 0 to 3 that getValue returns.
 */
package ae.gov.belvatro.librarydesignelements.ui;

public enum AlertLevel {
    NONE(0),
    PRIMARY(1),
    SECONDARY(2),
    WARNING(3);

    int value;

    AlertLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
