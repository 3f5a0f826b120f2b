/*
 * Gson model for one maintenance window, holding the raw START_DATE and END_DATE strings without
 * parsing them. Either one may be null when its key is absent.
 */
package ae.gov.telvetro.smartsupplier.maintenance;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EsmaGetMaintTimeInfo {
    @SerializedName("END_DATE")
    private String endDate;
    @SerializedName("START_DATE")
    private String startDate;

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    /**
     * The hash is 31 times the start hash plus the end hash, with null counting as 0, so two null
     * dates hash to 0.
     */
    @Override
    public int hashCode() {
        String start = this.startDate;
        int hashCode = (start != null ? start.hashCode() : 0) * 31;
        String end = this.endDate;
        return hashCode + (end != null ? end.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EsmaGetMaintTimeInfo(startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects are equal when both dates match by value, with null matching null. Any other
        // type is unequal.
        if (this != obj) {
            if (obj instanceof EsmaGetMaintTimeInfo) {
                EsmaGetMaintTimeInfo esmaGetMaintTimeInfo = (EsmaGetMaintTimeInfo) obj;
                if (Intrinsics.areEqual((Object) this.startDate, (Object) esmaGetMaintTimeInfo.startDate) && Intrinsics.areEqual((Object) this.endDate, (Object) esmaGetMaintTimeInfo.endDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
