/*
 * Represents one selectable key/value option for a list. Through DisplayItem it exposes the key as
 * its id, plus a description and an icon, and it keeps its own checked state.
 */
package ae.gov.belvatro.journeyflow.model;

import ae.gov.telvetro.utils.DisplayItem;

import com.google.gson.annotations.SerializedName;

public class KeyValueOptions implements DisplayItem<String> {

    /**
     * The key is read from the JSON field "key", or from "label" or "title" when one of those
     * appears instead.
     */
    @SerializedName(alternate = {"label", "title"}, value = "key")
    private String key;

    @SerializedName("value")
    private String value;


    @SerializedName("detail")
    private String detail;

    @SerializedName("icon")
    private String icon;

    @SerializedName("showDetail")
    private boolean showDetail;

    /**
     * Declared as Boolean, so it stays null when the JSON has no showIcon and setShowIcon was
     * never called; callers of isShowIcon must allow for null.
     */
    @SerializedName("showIcon")
    private Boolean showIcon;

    /**
     * Defaults to false when the JSON has no selected field.
     */
    @SerializedName("selected")
    private boolean isSelected =false;


    public KeyValueOptions() {
    }

    public KeyValueOptions(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String getDescription() {
        // Returns the detail when showDetail is set and the key otherwise; for example, key "A1"
        // with detail "Alpha one" and showDetail true gives "Alpha one".
        return isShowDetail() ? getDetail() : key;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getId() {
        return key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return isSelected;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    @Override
    public Boolean isShowIcon() {
        return showIcon;
    }

    public void setChecked(boolean checked) {
        isSelected = checked;
    }



    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

}
