/*
 * Data holder for an input form. Gson fills the annotated fields (title, detail list, labels,
 * value, release number and initial price) from JSON. Placeholder and the numeric, editable and
 * required flags carry no annotation and have setters, so code can set them after parsing. Callers
 * read the values through getters, and nothing is validated or derived here.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InputForm {
    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private ArrayList<KeyValueOptions> details;
    @SerializedName("inputTitle")
    private String inputTitle;
    @SerializedName("maxLabel")
    private String maxLabel;
    /**
     * Kept as a String, so a caller must parse any numeric limit before comparing against it.
     */
    @SerializedName("maxValue")
    private String maxValue;
    @SerializedName("value")
    private String value;
    @SerializedName("releaseNumber")
    private String releaseNumber;
    @SerializedName("initialPrice")
    private String initialPrice;
    @SerializedName("invUnitInputTitle")
    private String invUnitInputTitle;

    public ArrayList<KeyValueOptions> getDetails() {
        return details;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public String getInvUnitInputTitle() {
        return invUnitInputTitle;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getReleaseNumber() {
        return releaseNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getValue() {
        return value;
    }

    private String placeholder;
    /**
     * These primitive flags stay false until a setter or the parser sets them.
     */
    private boolean numeric;
    private boolean editable;
    private boolean required;

    public boolean isNumeric() {
        return numeric;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isRequired() {
        return required;
    }

    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }
}
