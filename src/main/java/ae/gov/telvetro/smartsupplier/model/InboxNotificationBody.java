/*
 * Gson-mapped body of an inbox notification, holding the HTML_FILE string as received; equality,
 * hashing and toString use only that field.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InboxNotificationBody {
    @SerializedName("HTML_FILE")
    private String htmlFile;



    public final String getHtmlFile() {
        return htmlFile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxNotificationBody)) return false;

        InboxNotificationBody that = (InboxNotificationBody)other;
        if(Intrinsics.areEqual(this.htmlFile, that.htmlFile)){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String htmlFile = this.htmlFile;
        return htmlFile != null ? htmlFile.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the full HTML text, so the output length follows the body.
        String htmlFile = this.htmlFile;
        return "InboxNotificationBody(htmlFile=" + htmlFile + ")";
    }


}
