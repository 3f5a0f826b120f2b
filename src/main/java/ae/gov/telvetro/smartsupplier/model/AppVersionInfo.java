/*
 * Gson-mapped record of the app version reply, exposing the version string and a yes/no download
 * flag.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

public final  class AppVersionInfo {
    @SerializedName("APP_VER")
    private String appVersion;

    public final String getAppVersion() {
        return appVersion;
    }

    @SerializedName("DOWNLOAD_REQ")
    private String downloadRequest;
    /**
     * A null flag gives false, and the match ignores case, so "YES" or "yes" count while "Y" does
     * not.
     */
    public final boolean isDownloadRequested(){
        if (downloadRequest==null){
            return false;
        }
        return  kotlin.text.StringsKt.equals(downloadRequest,"Yes",true);
    }
}
