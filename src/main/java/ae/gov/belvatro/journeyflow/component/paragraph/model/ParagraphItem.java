/*
 * Gson-mapped paragraph entry; a missing title parses as null, and a missing strikethrough parses
 * as false.
 */
package ae.gov.belvatro.journeyflow.component.paragraph.model;

import com.google.gson.annotations.SerializedName;

public class ParagraphItem {
    @SerializedName("title")
    private String title;

    @SerializedName("strikethrough")
    private boolean strikethrough;

    public String getTitle() {
        return title;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }
}
