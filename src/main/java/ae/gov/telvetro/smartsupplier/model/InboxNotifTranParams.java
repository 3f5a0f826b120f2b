/*
 * Gson-mapped parameter entry of an inbox notification transaction: a ParamName/ParamValue pair,
 * ten string slots EXTRA1 to EXTRA10 and a string map under EXTRA11. Fields sit in two groups,
 * with extra11, paramName and paramValue above the methods and the ten string extras below.
 * equals, hashCode and toString still list all thirteen fields in one shared order. Only extra11,
 * paramName and paramValue have getters; the ten string extras are reached only through those
 * three methods.
 */
package ae.gov.telvetro.smartsupplier.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final  class InboxNotifTranParams {


    /**
     * The map is compared and hashed by its contents through HashMap.equals and hashCode, so two
     * instances whose maps hold equal entries match regardless of insertion order.
     */
    @SerializedName("EXTRA11")
    private HashMap<String, String> extra11;

    /**
     * Gson matches these mixed-case keys exactly, so a reply that spells them PARAMNAME or
     * paramName leaves the field null.
     */
    @SerializedName("ParamName")
    private String paramName;
    @SerializedName("ParamValue")
    private String paramValue;

    public final HashMap<String, String> getExtra11() {
        return extra11;
    }


    public final String getParamName() {
        return paramName;
    }

    public final String getParamValue() {
        return paramValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InboxNotifTranParams)) return false;

        InboxNotifTranParams that = (InboxNotifTranParams)other;
        if(Intrinsics.areEqual(this.extra1, that.extra1)
                && Intrinsics.areEqual(this.extra10, that.extra10)
                && Intrinsics.areEqual(this.extra11, that.extra11)
                && Intrinsics.areEqual(this.extra2, that.extra2)
                && Intrinsics.areEqual(this.extra3, that.extra3)
                && Intrinsics.areEqual(this.extra4, that.extra4)
                && Intrinsics.areEqual(this.extra5, that.extra5)
                && Intrinsics.areEqual(this.extra6, that.extra6)
                && Intrinsics.areEqual(this.extra7, that.extra7)
                && Intrinsics.areEqual(this.extra8, that.extra8)
                && Intrinsics.areEqual(this.extra9, that.extra9)
                && Intrinsics.areEqual(this.paramName, that.paramName)
                && Intrinsics.areEqual(this.paramValue, that.paramValue)){
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String extra1 = this.extra1;
        int result = (extra1 != null ? extra1.hashCode() : 0) * 31;
        String extra10 = this.extra10;
        result = (result + (extra10 != null ? extra10.hashCode() : 0)) * 31;
        HashMap<String, String> extra11 = this.extra11;
        result = (result + (extra11 != null ? extra11.hashCode() : 0)) * 31;
        String extra2 = this.extra2;
        result = (result + (extra2 != null ? extra2.hashCode() : 0)) * 31;
        String extra3 = this.extra3;
        result = (result + (extra3 != null ? extra3.hashCode() : 0)) * 31;
        String extra4 = this.extra4;
        result = (result + (extra4 != null ? extra4.hashCode() : 0)) * 31;
        String extra5 = this.extra5;
        result = (result + (extra5 != null ? extra5.hashCode() : 0)) * 31;
        String extra6 = this.extra6;
        result = (result + (extra6 != null ? extra6.hashCode() : 0)) * 31;
        String extra7 = this.extra7;
        result = (result + (extra7 != null ? extra7.hashCode() : 0)) * 31;
        String extra8 = this.extra8;
        result = (result + (extra8 != null ? extra8.hashCode() : 0)) * 31;
        String extra9 = this.extra9;
        result = (result + (extra9 != null ? extra9.hashCode() : 0)) * 31;
        String paramName = this.paramName;
        result = (result + (paramName != null ? paramName.hashCode() : 0)) * 31;
        String paramValue = this.paramValue;
        result = result + (paramValue != null ? paramValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        String extra1 = this.extra1;
        String extra10 = this.extra10;
        HashMap<String, String> extra11 = this.extra11;
        String extra2 = this.extra2;
        String extra3 = this.extra3;
        String extra4 = this.extra4;
        String extra5 = this.extra5;
        String extra6 = this.extra6;
        String extra7 = this.extra7;
        String extra8 = this.extra8;
        String extra9 = this.extra9;
        String paramName = this.paramName;
        String paramValue = this.paramValue;
        return "InboxNotifTranParams(EXTRA1=" + extra1 + ", EXTRA10=" + extra10 + ", EXTRA11=" + extra11 + ", EXTRA2=" + extra2 + ", EXTRA3=" + extra3 + ", EXTRA4=" + extra4 + ", EXTRA5=" + extra5 + ", EXTRA6=" + extra6 + ", EXTRA7=" + extra7 + ", EXTRA8=" + extra8 + ", EXTRA9=" + extra9  + ", ParamName=" + paramName+ ", ParamValue=" + paramValue+ ")";
    }


    /**
     * Declared after the methods, these fields are filled by Gson and compared exactly like the
     * fields above.
     */
    @SerializedName("EXTRA1")
    private String extra1;
    @SerializedName("EXTRA10")
    private String extra10;

    @SerializedName("EXTRA2")
    private String extra2;
    @SerializedName("EXTRA3")
    private String extra3;
    @SerializedName("EXTRA4")
    private String extra4;
    @SerializedName("EXTRA5")
    private String extra5;
    @SerializedName("EXTRA6")
    private String extra6;
    @SerializedName("EXTRA7")
    private String extra7;
    @SerializedName("EXTRA8")
    private String extra8;
    @SerializedName("EXTRA9")
    private String extra9;


}
