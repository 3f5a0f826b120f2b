/*
 * Order card data parsed from JSON: display text, colours, delivery details, order number and
 * favourite state with its action strings. Only the delivered, orgName, title and type getters
 * turn a null into "" and store it, so reading them changes the object. Every other getter returns
 * the parsed value, which may be null.
 */
package ae.gov.belvatro.journeyflow.model.order;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("value")
    private String value;
    /**
     * Either "orgName" or "OrgName" is accepted on input.
     */
    @SerializedName(value = "orgName", alternate = {"OrgName"})
    private String orgName;
    @SerializedName("delivered")
    private String delivered;
    @SerializedName("smallIcon")
    private String smallIcon;
    /**
     * Boxed Boolean that is null when the key is missing, so callers must check for null before
     * unboxing it.
     */
    @SerializedName("favorite")
    private Boolean favorite;
    @SerializedName("removeFavouriteAction")
    private String removeFavouriteAction;
    @SerializedName("addFavouriteAction")
    private String addFavouriteAction;
    /**
     * Bound to the capitalised JSON key, separate from the add and remove favourite actions.
     */
    @SerializedName("FavouriteAction")
    private String FavouriteAction;
    /**
     * Read and returned as plain text; this class attaches no meaning to it.
     */
    @SerializedName("orderTypeExtra2")
    private String orderTypeExtra2;
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("foregroundColor")
    private String foregroundColor;
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("deliveryTypeFlag")
    private String deliveryTypeFlag;

    public String getAddFavouriteAction() {
        return addFavouriteAction;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * After this call the field holds "" instead of null, and a later Gson serialization would
     * emit that as an empty string.
     */
    public String getDelivered() {
        if (delivered == null)
            delivered = "";
        return delivered;
    }

    public String getDeliveryTypeFlag() {
        return deliveryTypeFlag;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public String getFavouriteAction() {
        return FavouriteAction;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTypeExtra2() {
        return orderTypeExtra2;
    }

    public String getOrgName() {
        if (orgName == null)
            orgName = "";
        return orgName;
    }

    public String getRemoveFavouriteAction() {
        return removeFavouriteAction;
    }

    public String getTitle() {
        if (title == null)
            title = "";
        return title;
    }

    public String getType() {
        if (type == null)
            type = "";
        return type;
    }

    public String getValue() {
        return value;
    }
}
