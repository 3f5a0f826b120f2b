/*
 * Gson-mapped delivery line holding display text, price, location, dates, receipt and shipment
 * identifiers, several status name and icon pairs, and boolean outcome flags.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryLine {

    @SerializedName("chevronText")
    private String chevronText;

    @SerializedName("name")
    private String name;
    /**
     * The only numeric field, a Double that is null when absent; units and every other value are
     * strings.
     */
    @SerializedName("unitPrice")
    private Double unitPrice;

    @SerializedName("value")
    private String value;
    @SerializedName("location")
    private String location;

    /**
     * Dates stay raw strings next to a separate display text; nothing here parses or formats them.
     */
    @SerializedName("expectedDate")
    private String expectedDate;
    @SerializedName("expectedDateText")
    private String expectedDateText;
    @SerializedName("transactionDate")
    private String transactionDate;

    /**
     * The key is exactly "recieptNumber" as written; a payload spelled any other way leaves this
     * null.
     */
    @SerializedName("recieptNumber")
    private String recieptNumber;
    /**
     * Time, acceptance and general status each have their own name and icon, plus statusKey. They
     * are independent fields, and no consistency between them is enforced here.
     */
    @SerializedName("timeStatusName")
    private String timeStatusName;

    @SerializedName("timeStatusIcon")
    private String timeStatusIcon;
    @SerializedName("acceptedStatusName")
    private String acceptedStatusName;

    @SerializedName("acceptedStatusIcon")
    private String acceptedStatusIcon;
    @SerializedName("statusName")
    private String statusName;

    @SerializedName("statusKey")
    private String statusKey;

    @SerializedName("statusIcon")
    private String statusIcon;
    @SerializedName("units")
    private String units;
    @SerializedName("header")
    private String header;
    @SerializedName("itemDesc")
    private String itemDesc;
    @SerializedName("shipmentHID")
    private String shipmentHID;
    @SerializedName("shipmentLineID")
    private String shipmentLineID;
    @SerializedName("lineLocationID")
    private String lineLocationID;
    /**
     * Primitive booleans: a missing key leaves false, and so does an explicit JSON null, because
     * Gson does not assign null to a primitive. No rule here stops both rejected and accepted from
     * being true.
     */
    @SerializedName("rejected")
    private boolean rejected;
    @SerializedName("accepted")
    private boolean accepted;
    @SerializedName("partiallyAccepted")
    private boolean partiallyAccepted;
    @SerializedName("onTime")
    private boolean onTime;
    /**
     * The blank line between the annotation and the field is legal, and the annotation still
     * applies to delayed.
     */
    @SerializedName("delayed")

    private boolean delayed;
    @SerializedName("showAttachment")
    private boolean showAttachment;

    public String getChevronText() {
        return chevronText;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public String getHeader() {
        return header;
    }


    public String getLocation() {
        return location;
    }


    public String getName() {
        return name;
    }


    public String getStatusKey() {
        return statusKey;
    }


    public String getStatusName() {
        return statusName;
    }


    public String getValue() {
        return value;
    }



}
