/*
 * Top-level wrapper for the campaign JSON, which Gson reads in the shape
 * {"getMarketCampaignResponse": {"getMarketCampaignInfo": {...}}}. This class holds the outer
 * object, MarketCampaignResponse holds the inner one, and MarketCampaignInfo holds the campaign
 * fields. Equality and hashing delegate to the wrapped response, and a null response hashes to 0.
 */
package ae.gov.telvetro.smartsupplier.marketing;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MarketCampaignModel {
    @SerializedName("getMarketCampaignResponse")
    private MarketCampaignResponse MarketCampaignResponse;

    public final MarketCampaignResponse getMarketCampaignResponse() {
        return MarketCampaignResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarketCampaignModel)) {
            return false;
        }
        MarketCampaignModel other = (MarketCampaignModel) o;
        return Objects.equals(MarketCampaignResponse, other.MarketCampaignResponse);
    }

    @Override
    public int hashCode() {
        return MarketCampaignResponse != null ? MarketCampaignResponse.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MarketCampaignModel(getMarketCampaignResponse=" + MarketCampaignResponse + ")";
    }
}
