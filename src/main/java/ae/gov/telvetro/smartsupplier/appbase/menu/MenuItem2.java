/*
 * Holds one menu entry as decoded from JSON by Gson, with the title in two languages. getTitle
 * returns the Arabic title only when the locale reports Arabic, and otherwise the English one.
 */
package ae.gov.telvetro.smartsupplier.appbase.menu;

import ae.gov.telvetro.utils.LocaleUtils2;

import com.google.gson.annotations.SerializedName;

public final class MenuItem2 {

    @SerializedName("titleEn")
    private String titleEn;

    @SerializedName("titleAr")
    private String titleAr;

    @SerializedName("type")
    private String type;

    @SerializedName("shortUrl")
    private String shortUrl;

    @SerializedName("fullUrl")
    private String fullUrl;

    /**
     * Stays 0 when the JSON omits the key, while absent string fields stay null.
     */
    @SerializedName("sort")
    private int sort;

    public final String getFullUrl() {
        return fullUrl;
    }

    public final String getShortUrl() {
        return shortUrl;
    }

    public final int getSort() {
        return sort;
    }

    public final String getTitle() {
        return LocaleUtils2.isArabic()==true ? titleAr : titleEn;
    }

    public final String getType() {
        return type;
    }

}
