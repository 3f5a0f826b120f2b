/*
 * Gson-mapped holder of the LOGO string from a logo reply, read through its getter.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

public final  class LogoInfo  {
    @SerializedName("LOGO")
    private String logo;

    public final String getLogo() {
        return logo;
    }


}
