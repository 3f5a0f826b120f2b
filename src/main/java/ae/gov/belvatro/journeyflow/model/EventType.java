/*
 * Two event kinds, each carrying a text equal to its constant name, which getText returns.
 */
package ae.gov.belvatro.journeyflow.model;

public enum EventType {

    SCREEN("SCREEN"),
    BUTTON_CLICK("BUTTON_CLICK");

    private String text;

    EventType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
