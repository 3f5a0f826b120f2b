/*
 * Gson model for the list of maintenance windows stored under the EsmaGetMaintTimeInfo key. The
 * list stays null if the key is absent, and it may also be empty.
 */
package ae.gov.telvetro.smartsupplier.maintenance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EsmaGetMaintTimeResponse {
    @SerializedName("EsmaGetMaintTimeInfo")
    private ArrayList<EsmaGetMaintTimeInfo> esmaGetMaintTimeInfo;

    /**
     * Returns the held list itself, so changes made by callers show up in this object.
     */
    public final ArrayList<EsmaGetMaintTimeInfo> getEsmaGetMaintTimeInfo() {
        return this.esmaGetMaintTimeInfo;
    }

    @Override
    public int hashCode() {
        ArrayList<EsmaGetMaintTimeInfo> infoList = this.esmaGetMaintTimeInfo;
        // Delegates to ArrayList.hashCode, which depends on each element's hashCode in order. A
        // null list gives 0.
        return infoList != null ? infoList.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "EsmaGetMaintTimeResponse(esmaGetMaintTimeInfo=" + this.esmaGetMaintTimeInfo + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EsmaGetMaintTimeResponse) {
                EsmaGetMaintTimeResponse esmaGetMaintTimeResponse = (EsmaGetMaintTimeResponse) obj;
                if (Intrinsics.areEqual(this.esmaGetMaintTimeInfo, esmaGetMaintTimeResponse.esmaGetMaintTimeInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
