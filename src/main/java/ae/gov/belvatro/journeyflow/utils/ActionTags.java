package ae.gov.belvatro.journeyflow.utils;

/**
 * Fixed tags the journey components share: the event key of a selected item, and the file status
 * of an attachment being uploaded or deleted.
 */
public final class ActionTags {

    public static final String itemTag = "item";

    public static final String uploadAction = "upload";

    public static final String deleteAction = "delete";

    private ActionTags() {
    }
}
