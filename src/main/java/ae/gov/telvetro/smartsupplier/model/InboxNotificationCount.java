/*
 * Gson-mapped inbox counters ALL_CNT, FYA_CNT and FYI_CNT held as ints. Only the FYA count has a
 * getter; the other two feed equals, hashCode and toString.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

public final class InboxNotificationCount {
    @SerializedName("ALL_CNT")
    private int allCnt;
    @SerializedName("FYA_CNT")
    private int fyaCnt;
    @SerializedName("FYI_CNT")
    private int fyiCnt;

    public final int getFyaCnt() {
        return fyaCnt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxNotificationCount)) return false;

        InboxNotificationCount that = (InboxNotificationCount)other;
        if(this.allCnt == that.allCnt && this.fyaCnt==that.fyaCnt
                && this.fyiCnt==that.fyiCnt){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return ((this.allCnt * 31 + this.fyaCnt) * 31) + this.fyiCnt;
    }

    @Override
    public String toString() {
        int allCnt = this.allCnt;
        int fyaCnt = this.fyaCnt;
        int fyiCnt = this.fyiCnt;
        return "InboxNotificationCount(allCnt=" + allCnt + ", fyaCnt=" + fyaCnt + ", fyiCnt=" + fyiCnt + ")";
    }


}
