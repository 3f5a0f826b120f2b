/*
 * Maps the category strings Gson reads to constants, for use in ComponentStyle.category.
 */
package ae.gov.belvatro.journeyflow.model;

import com.google.gson.annotations.SerializedName;

public enum ItemCategory {
    /**
     * Keys are mostly PascalCase and matched case-sensitively, so "car" does not reach CAR and
     * Gson yields null.
     */
    @SerializedName("Car")                      CAR,
    @SerializedName("Insurance")                INSURANCE,
    /**
     * Distinct from ComponentType.PACKAGE: the names are the same, but the keys and enums differ.
     */
    @SerializedName("Package")                  PACKAGE,
    @SerializedName("Institute")                INSTITUTE,
    @SerializedName("Country")                  COUNTRY,
    /**
     * The only lower snake_case key, unlike the capitalised keys around it.
     */
    @SerializedName("form_picker_lookup")        FORM_PICKER_LOOKUP,
    @SerializedName("Property")                 PROPERTY,
    @SerializedName("Seller_Offer")             SELLER_OFFER,
    @SerializedName("Tender")                   TENDER,
    @SerializedName("Telecom_Package")          TELECOM_PACKAGE,
    @SerializedName("Du_Package")               DU_PACKAGE,
    @SerializedName("UserDocument")             USER_DOCUMENT,
    @SerializedName("TenderDocument")           TENDER_DOCUMENT,
    @SerializedName("Document")                 DOCUMENT,
    @SerializedName("Order")                    ORDER,
    @SerializedName("Invoice")                  INVOICE,
    @SerializedName("LineItem")                 LINE_ITEM,
    @SerializedName("Organization")             ORGANIZATION,
    @SerializedName("RequestHistory")           REQUEST_HISTORY,
    @SerializedName("Summary")                  SUMMARY,
    @SerializedName("Department")               DEPARTMENT,
    @SerializedName("Company")                  COMPANY,
    @SerializedName("Loan")                     LOAN,
    @SerializedName("Fine")                     FINE,
    @SerializedName("About_Us")                 ABOUT_US,
    @SerializedName("News")                     NEWS,
    /**
     * The key is upper-case plural "EVENTS", while the constant is singular EVENT; "Events" or
     * "Event" would give null.
     */
    @SerializedName("EVENTS")                   EVENT,
    @SerializedName("Shipment")                 SHIPMENT,
    @SerializedName("Evaluation")               EVALUATION,
    @SerializedName("Contact")                  CONTACT,
    @SerializedName("Address")                  ADDRESS
}
