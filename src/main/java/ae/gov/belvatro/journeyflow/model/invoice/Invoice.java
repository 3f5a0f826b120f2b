/*
 * Invoice card data parsed from JSON: display text, colours, favourite state and the
 * favourite-action strings. The getters for type, title, orgName, invoiceNumber, invoiceType,
 * status, overdue, payment and cancelDate swap a null for "" and keep it, so those fields are
 * non-null after the first read. The other getters, including icon, name and value, return the
 * parsed value and may return null.
 */
package ae.gov.belvatro.journeyflow.model.invoice;

import com.google.gson.annotations.SerializedName;

public class Invoice {
    @SerializedName("value")
    private String value;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    /**
     * Reads either key spelling, and writes the lowercase "orgName" on output.
     */
    @SerializedName(value = "orgName", alternate = {"OrgName"})
    private String orgName;
    @SerializedName("invoiceNumber")
    private String invoiceNumber;
    @SerializedName("invoiceType")
    private String invoiceType;
    @SerializedName("status")
    private String status;
    @SerializedName("overdue")
    private String overdue;
    @SerializedName("payment")
    private String payment;
    @SerializedName("smallIcon")
    private String smallIcon;
    @SerializedName("cancelDate")
    private String cancelDate;
    /**
     * Boxed, so it has three states: true, false, or null when the key is absent. Unboxing the
     * getter's result without a null check throws.
     */
    @SerializedName("favorite")
    private Boolean favorite;
    /**
     * Primitive, so an absent key means false.
     */
    @SerializedName("deletable")
    private boolean deletable;
    @SerializedName("removeFavouriteAction")
    private String removeFavouriteAction;
    @SerializedName("addFavouriteAction")
    private String addFavouriteAction;
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("foregroundColor")
    private String foregroundColor;
    /**
     * Separate from the add and remove actions and bound to the capitalised key "FavouriteAction";
     * its getter returns it unchanged.
     */
    @SerializedName("FavouriteAction")
    private String FavouriteAction;

    public String getAddFavouriteAction() {
        return addFavouriteAction;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The getter overwrites the field, so a later Gson serialization writes an empty string where
     * the JSON had no value.
     */
    public String getCancelDate() {
        if (cancelDate == null)
            cancelDate = "";
        return cancelDate;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    /**
     * Returns the capitalised-key value as stored. It does not choose between the add and remove
     * actions based on favorite.
     */
    public String getFavouriteAction() {
        return FavouriteAction;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getInvoiceType() {
        if (invoiceType == null)
            invoiceType = "";
        return invoiceType;
    }

    public String getName() {
        return name;
    }

    public String getInvoiceNumber() {
        if (invoiceNumber == null)
            invoiceNumber = "";
        return invoiceNumber;
    }

    public String getOrgName() {
        if (orgName == null)
            orgName = "";
        return orgName;
    }

    public String getOverdue() {
        if (overdue == null)
            overdue = "";
        return overdue;
    }

    public String getPayment() {
        if (payment == null)
            payment = "";
        return payment;
    }

    public String getRemoveFavouriteAction() {
        return removeFavouriteAction;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public String getStatus() {
        if (status == null)
            status = "";
        return status;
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
