/*
 * Holds one marketing campaign as Gson reads it from JSON: each private field takes the value of
 * the key named in its @SerializedName, and the getters only read those values back, because no
 * setters are declared. English and Arabic versions of the name and text are stored side by side.
 * equals, hashCode and toString all cover the same nine fields, so objects that are equal under
 * equals always share a hash code.
 */
package ae.gov.telvetro.smartsupplier.marketing;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MarketCampaignInfo {

    @SerializedName("CAMPAIGN_ID")
    private Number CampaignId;

    @SerializedName("CAMPAIGN_NAME")
    private String CampaignName;
    @SerializedName("IMAGE")
    private String CampaignImage;
    @SerializedName("CAMPAIGN_TEXT")
    private String CampaignText;
    @SerializedName("START_DATE")
    private String StartDate;
    @SerializedName("END_DATE")
    private String EndDate;
    /**
     * Status is filled from the DIS_DURATION key and has no getter. It still takes part in equals,
     * hashCode and toString.
     */
    @SerializedName("DIS_DURATION")
    private String Status;
    @SerializedName("CAMPAIGN_NAME_AR")
    private String CampaignNameAR;
    @SerializedName("CAMPAIGN_TEXT_AR")
    private String CampaignTextAR;

    public final Number getCampaignId() {
        return CampaignId;
    }

    public final String getCampaignName() {
        return CampaignName;
    }

    public final String getCampaignNameAR() {
        return CampaignNameAR;
    }

    public final String getCampaignText() {
        return CampaignText;
    }

    public final String getCampaignTextAR() {
        return CampaignTextAR;
    }

    public final String getEndDate() {
        return EndDate;
    }

    public final String getCampaignImage() {
        return CampaignImage;
    }

    public final String getStartDate() {
        return StartDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarketCampaignInfo)) {
            return false;
        }
        MarketCampaignInfo other = (MarketCampaignInfo) o;
        // Each field is compared null-safely with Objects.equals, so two objects whose fields are
        // all null are equal.
        return Objects.equals(CampaignId, other.CampaignId)
                && Objects.equals(CampaignName, other.CampaignName)
                && Objects.equals(CampaignImage, other.CampaignImage)
                && Objects.equals(CampaignText, other.CampaignText)
                && Objects.equals(StartDate, other.StartDate)
                && Objects.equals(EndDate, other.EndDate)
                && Objects.equals(Status, other.Status)
                && Objects.equals(CampaignNameAR, other.CampaignNameAR)
                && Objects.equals(CampaignTextAR, other.CampaignTextAR);
    }

    @Override
    public int hashCode() {
        // A chain over the fields in declaration order that multiplies by 31 at each step, with a
        // null field counting as 0. For example, if CampaignId is the integer 1 and every other
        // field is null, result goes 1, then 31, then 961, gains one more factor of 31 for each
        // remaining field, and wraps around on int overflow.
        int result = CampaignId != null ? CampaignId.hashCode() : 0;
        result = result * 31 + (CampaignName != null ? CampaignName.hashCode() : 0);
        result = result * 31 + (CampaignImage != null ? CampaignImage.hashCode() : 0);
        result = result * 31 + (CampaignText != null ? CampaignText.hashCode() : 0);
        result = result * 31 + (StartDate != null ? StartDate.hashCode() : 0);
        result = result * 31 + (EndDate != null ? EndDate.hashCode() : 0);
        result = result * 31 + (Status != null ? Status.hashCode() : 0);
        result = result * 31 + (CampaignNameAR != null ? CampaignNameAR.hashCode() : 0);
        result = result * 31 + (CampaignTextAR != null ? CampaignTextAR.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names: the text starts with
        // GetMarketCampaignInfo and prints Status as disDuration.
        return "GetMarketCampaignInfo(campaignId=" + CampaignId + ", campaignName=" + CampaignName + ", image="
                + CampaignImage + ", campaignText=" + CampaignText + ", startDate=" + StartDate + ", endDate="
                + EndDate + ", disDuration=" + Status + ", campaignNameArabic=" + CampaignNameAR
                + ", campaignTextArabic=" + CampaignTextAR + ")";
    }
}
