/*
 * Gson-mapped holder of the ORG_ID string, exposed through a single getter.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

public final  class OrgInfo{
    public final String getOrgId() {
        return orgId;
    }

    @SerializedName("ORG_ID")
    private String orgId;


}
