/*
 * Holds one selectable option that Gson fills from JSON, adding display text, a value, a tooltip
 * and selected and disabled flags to the price data inherited from PriceQuote. getLabel builds the
 * row text from the current selection count and records in detailMode whether that text joins
 * detail and subDetail, so getDetailMode is current only after getLabel has run.
 */
package ae.gov.belvatro.journeyflow.component.optionsgroup;

import ae.gov.belvatro.journeyflow.model.PriceQuote;
import ae.gov.belvatro.journeyflow.model.Tooltip;

import com.google.gson.annotations.SerializedName;

public class OptionItem extends PriceQuote {
    @SerializedName("detail")
    private String detail;

    @SerializedName("subDetail")
    private String subDetail;

    @SerializedName("priceCurrency")
    private String priceCurrency;

    @SerializedName("value")
    private String optionValue;

    @SerializedName("tooltip")
    private Tooltip tooltip;


    private boolean selected = false;
    private boolean disabled;

    private DetailMode detailMode = DetailMode.NONE;

    /**
     * Also resets detailMode to NONE, so a selected option never reports BOTH.
     */
    private String getActiveDetail() {
        detailMode = DetailMode.NONE;
        return disabled ? subDetail : detail;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Example: with 1 of 2 allowed selections made, an unselected option with detail "Bag" and
     * subDetail "50" gets BOTH and the label "Bag (50)". At 2 of 2 it gets NONE and shows just
     * "Bag".
     */
    public String getLabel(int count, int selectionLimit) {
        detailMode = count >= selectionLimit ? DetailMode.NONE : DetailMode.BOTH;
        return selected ? getActiveDetail() : count >= selectionLimit ? detail : detail + " (" + subDetail + ")";
    }

    public enum DetailMode {
        NONE,
        BOTH,
    }

    public DetailMode getDetailMode() {
        return detailMode;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    public String getValue() {
        return optionValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
