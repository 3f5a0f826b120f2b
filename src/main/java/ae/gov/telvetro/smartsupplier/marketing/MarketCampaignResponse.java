/*
 * Middle layer of the campaign JSON, holding the object under the getMarketCampaignInfo key as a
 * MarketCampaignInfo. equals, hashCode and toString delegate null-safely to that single field, so
 * two responses are equal exactly when their campaign infos are equal.
 */
package ae.gov.telvetro.smartsupplier.marketing;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MarketCampaignResponse {
    @SerializedName("getMarketCampaignInfo")
    private MarketCampaignInfo MarketCampaignInfo;

    public final MarketCampaignInfo getMarketCampaignInfo() {
        return MarketCampaignInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarketCampaignResponse)) {
            return false;
        }
        MarketCampaignResponse other = (MarketCampaignResponse) o;
        return Objects.equals(MarketCampaignInfo, other.MarketCampaignInfo);
    }

    @Override
    public int hashCode() {
        return MarketCampaignInfo != null ? MarketCampaignInfo.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The printed label GetMarketCampaignResponse differs from the class name.
        return "GetMarketCampaignResponse(getMarketCampaignInfo=" + MarketCampaignInfo + ")";
    }
}
