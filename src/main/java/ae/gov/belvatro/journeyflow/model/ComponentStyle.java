/*
 * Holds the style settings Gson reads for a component: sizes, margins, paddings, colours,
 * alignment, direction, category and many display flags. Every field is a reference type, so a key
 * missing from the JSON leaves null, except enableShadow, and each getter returns that value
 * unchanged. No method here computes or merges values. Because the class is Serializable, each
 * type it stores must also be serializable for Java serialization to succeed.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ComponentStyle implements Serializable {

    /**
     * Sizes are Integers that are null when the key is absent or null; this class applies no unit
     * or default.
     */
    @SerializedName("height")
    private Integer height;
    @SerializedName("width")
    private Integer width;
    /**
     * Colours and alpha arrive as strings and are returned as sent, with no parsing here.
     */
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("backgroundAlpha")
    private String backgroundAlpha;
    @SerializedName("margin_top")
    private Integer marginTop;
    @SerializedName("margin_bottom")
    private Integer marginBottom;
    @SerializedName("margin_start")
    private Integer marginStart;
    @SerializedName("margin_end")
    private Integer marginEnd;
    /**
     * A single margin and a single padding sit beside the per-side values; this class keeps each
     * one separately and does not merge them.
     */
    @SerializedName("margin")
    private Integer margin;
    @SerializedName("padding")
    private Integer padding;
    @SerializedName("padding_start")
    private Integer paddingStart;
    @SerializedName("padding_end")
    private Integer paddingEnd;
    @SerializedName("padding_bottom")
    private Integer paddingBottom;
    @SerializedName("padding_top")
    private Integer paddingTop;
    @SerializedName("rowSize")
    private Integer rowSize;
    @SerializedName("colSize")
    private Integer colSize;

    /**
     * Filled from a JSON array of numbers; an element that is JSON null becomes a null Integer in
     * the array.
     */
    @SerializedName("colors")
    private Integer[] colors;

    @SerializedName("disableToggle")
    private Boolean disableToggle;

    /**
     * Returns the showDivider field declared just below, or null when the key is absent.
     */
    public Boolean getShowDivider() {
        return showDivider;
    }

    @SerializedName("showDivider")
    private Boolean showDivider;


    @SerializedName("alignment")
    private Alignment alignment;
    @SerializedName("showCollapsed")
    private Integer showCollapsed;
    @SerializedName("foregroundColor")
    private String foregroundColor;
    @SerializedName("showBorder")
    private Boolean showBorder;
    @SerializedName("subDetailColor")
    private String subDetailColor;

    @SerializedName("direction")
    private Orientation direction;

    public Alignment getAlignment() {
        return alignment;
    }

    public String getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getColSize() {
        return colSize;
    }

    public Orientation getDirection() {
        return direction;
    }

    public boolean isDisableToggle() {

        return disableToggle;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getMargin() {
        return margin;
    }

    public Integer getMarginBottom() {
        return marginBottom;
    }

    public Integer getMarginEnd() {
        return marginEnd;
    }

    public Integer getMarginStart() {
        return marginStart;
    }

    public Integer getMarginTop() {
        return marginTop;
    }

    public Integer getPadding() {
        return padding;
    }

    public Integer getPaddingBottom() {
        return paddingBottom;
    }

    public Integer getPaddingEnd() {
        return paddingEnd;
    }

    public Integer getPaddingStart() {
        return paddingStart;
    }

    public Integer getPaddingTop() {
        return paddingTop;
    }

    public Boolean getShowBorder() {
        return showBorder;
    }

    public Integer getShowCollapsed() {
        return showCollapsed;
    }

    public String getSubDetailColor() {
        return subDetailColor;
    }

    public Boolean getEnableShadow() {
        return enableShadow;
    }

    /**
     * The only field with a default. Gson builds this class through its implicit no-arg
     * constructor, so the initializer runs and a missing key leaves false, but an explicit JSON
     * null still sets null.
     */
    @SerializedName("enableShadow")
    private Boolean enableShadow=false;

    /**
     * These flags are Boolean wrappers, so each getter can return null; check for null before
     * using one in a condition.
     */
    @SerializedName("transparent")
    private Boolean transparent;
    @SerializedName("background")
    private Boolean background;
    @SerializedName("roundedBackground")
    private Boolean roundedBackground;
    @SerializedName("visible")
    private Boolean visible;
    @SerializedName("cardStyle")
    private Boolean cardStyle;
    @SerializedName("center")
    private Boolean center;
    @SerializedName("hideBottomBar")
    private Boolean hideBottomBar;
    @SerializedName("iconSize")
    private Integer iconSize;
    @SerializedName("childCount")
    private Integer childCount;
    @SerializedName("color")
    private String color;
    @SerializedName("titleColor")
    private String titleColor;
    @SerializedName("checkedTextColor")
    private String checkedTextColor;
    /**
     * Parsed through ItemCategory's serialized names, so the payload needs those exact strings,
     * such as "Car" or "EVENTS".
     */
    @SerializedName("category")
    private ItemCategory category;

    public Boolean getTransparent() {
        return transparent;
    }

    /**
     * Named like a predicate, but it returns the nullable Boolean as stored.
     */
    public Boolean hasBackground() {
        return background;
    }

    public Boolean isRoundedBackground() {
        return roundedBackground;
    }

    public Boolean isVisible() {
        return visible;
    }

    public Boolean getCardStyle() {
        return cardStyle;
    }

    public Boolean getCenter() {
        return center;
    }

    public Boolean getHideBottomBar() {
        return hideBottomBar;
    }

    public Integer getIconSize() {
        return iconSize;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public String getColor() {
        return color;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getCheckedTextColor() {
        return checkedTextColor;
    }

    public ItemCategory getCategory() {
        return category;
    }

}
