/*
 * Gson model for a selectable option row with price, texts and tooltips, plus a selection flag
 * that callers toggle through setSelected.
 */
package ae.gov.belvatro.journeyflow.component.info;

import ae.gov.belvatro.journeyflow.model.Tooltip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoItem {

    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("detail")
    private String detail;
    @SerializedName("subDetail")
    private String subDetail;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    /**
     * Tooltip entries attached to the row; this stays null when the key is absent.
     */
    @SerializedName("info")
    private List<Tooltip> info;

    /**
     * It has no SerializedName, so Gson matches it by its field name; otherwise it starts false
     * and changes only through setSelected.
     */
    private boolean selected;

    public String getDetail() {
        return detail;
    }

    public List<Tooltip> getInfo() {
        return info;
    }

    public String getName() {
        return this.name;
    }

    public String getPrice() {
        return price;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public String getTitle() {
        return this.title;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
