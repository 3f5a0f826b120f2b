/*
 * Fixed set of action triggers, each paired with a string key. A trigger can be looked up by that
 * key, and a constant can carry one attached object.
 */
package ae.gov.belvatro.journeyflow.model;

public enum ActionTrigger {
    SHOW_LOADER("SHOW_LOADER"),
    HIDE_LOADER("HIDE_LOADER"),
    HIDE_KEYBOARD("HIDE_KEYBOARD"),
    PERFORM_ACTION("PERFORM_ACTION"),
    DOWNLOAD_TENDER("DOWNLOAD_TENDER"),
    UPLOAD_DOCUMENT("UPLOAD_DOCUMENT"),
    ADD_EVENT_TO_CALENDAR("ADD_EVENT_TO_CALENDAR"),
    TO_UPDATE_SESSION("TO_UPDATE_SESSION");

    private String value;
    private Object object;
    ActionTrigger(String value) {
        this.value = value;
    }

    public Object getObject() {
        return object;
    }
    /**
     * Stores the object on the enum constant itself, so it stays attached to that single instance
     * for every later use until it is replaced. Returns the constant so calls can chain.
     */
    public ActionTrigger setObject(Object object) {
        this.object = object;
        return this;
    }

    public String getValue() {
        return value;
    }

    /**
     * Linear scan that compares the name with each key, case-sensitively; "hide_loader" or a null
     * name returns null, not an exception.
     */
    public static ActionTrigger getTrigger(String name){
        for (ActionTrigger action : ActionTrigger.values()) {
            if(action.getValue().equals(name))
                return action;
        }
        return null;
    }
}
