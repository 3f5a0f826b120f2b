/*
 * Gson-mapped sender details of an inbox message, with three strings under Out1 to Out3 and an int
 * under Out4, each exposed by a getter. equals, hashCode and toString cover all four fields in
 * that order.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final  class InboxSenderDetails {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxSenderDetails)) return false;

        InboxSenderDetails that = (InboxSenderDetails)other;
        if(Intrinsics.areEqual(this.out1, that.out1) && Intrinsics.areEqual(this.out2, that.out2)
                && Intrinsics.areEqual(this.out3, that.out3)&&  this.out4 == that.out4){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String out1 = this.out1;
        int result = (out1 != null ? out1.hashCode() : 0) * 31;
        String out2 = this.out2;
        result = ((result + (out2 != null ? out2.hashCode() : 0)) * 31);
        String out3 = this.out3;
        result = ((result + (out3 != null ? out3.hashCode() : 0)) * 31) + this.out4;
        return result;
    }

    @Override
    public String toString() {
        String out1 = this.out1;
        String out2 = this.out2;
        String out3 = this.out3;
        int out4 = this.out4;
        return "InboxSenderDetails(Out1=" + out1 + ", Out2=" + out2 + ", Out3=" + out3 + ", Out4=" + out4 + ")";
    }

    @SerializedName("Out1")
    private String out1;
    @SerializedName("Out2")
    private String out2;
    @SerializedName("Out3")
    private String out3;
    /**
     * A missing Out4 key leaves 0, which cannot be told apart from a real 0.
     */
    @SerializedName("Out4")
    private int out4;

    public final String getOut1() {
        return out1;
    }

    public final String getOut2() {
        return out2;
    }

    public final String getOut3() {
        return out3;
    }

    public final int getOut4() {
        return out4;
    }

}
