/*
 * Holds one function entry read by Gson from JSON with upper-case keys, passed between Android
 * components as a Parcelable and sorted by funcId. categoryType maps funcId to a fixed enum, and
 * displayName picks the Arabic or default name by locale. Parcel writing and reading go through
 * the fields in the same order.
 */
package ae.gov.telvetro.smartsupplier.homescreen

import ae.gov.telvetro.utils.LocaleUtils2
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CategoryInfo : Parcelable, Comparable<CategoryInfo> {
    @SerializedName("RESP_ID")
    private var respId: Int?=null
    @SerializedName("RESPONSIBILITY_NAME")
    private var responsibilityName: String?=null
    @SerializedName("FUNC_ID")
    var funcId: Int?=null
        /**
         * Readable from outside, but only Gson or the parcel constructor sets it.
         */
        private set
    @SerializedName("FUNC_NAME")
    private var funcName: String?=null
    @SerializedName("ALT_FUNC_NAME")
    private var altFuncName: String?=null
    @SerializedName("PARENT_FUNC_ID")
    private var parentFuncId: Int?=null
    @SerializedName("PARENT_FUNC_NAME")
    private var parentFuncName: String?=null

    /**
     * Sorts by funcId in ascending order: 3 against 10 gives -7, so 3 comes first; a null funcId
     * on either side throws.
     */
    override fun compareTo(other: CategoryInfo): Int {
        val otherFuncId = other.funcId!!
        return this.funcId!!-otherFuncId
    }

    /**
     * Each value is the funcId for that category; ids such as 5, 6 and 8 have no constant.
     */
    enum class CategoryType(val value: Int) {
        TENDER(1),
        ORDER(2), INVOICE(3), HOWTOREGISTER(4), FAVORITES(10), REGISTER(11), DASHBOARD(20),ONBOARDING(
            7
        ),
        COMPANYPROFILE(9);
        companion object {
            /**
             * A linear scan: 7 gives ONBOARDING, and any unknown value such as 5 gives null.
             */
            fun fromValue(value: Int): CategoryType? {
                for (i in values()) {
                    if (i.value == value) return i
                }
                return null
            }

        }
    }

    /**
     * Worked out again on each read; a null funcId throws, and an id that matches no constant
     * gives null.
     */
    val categoryType: CategoryType? get() = CategoryType.fromValue(funcId!!)


    /**
     * Leaves every field null; Gson fills them in from the JSON.
     */
    constructor() {}

    /**
     * Must read in exactly the same order as writeToParcel; readValue lets a null Int come back as
     * null.
     */
    protected constructor(parcel: Parcel) {
        respId = parcel.readValue(Int::class.java.classLoader) as Int?
        responsibilityName = parcel.readString()
        funcId = parcel.readValue(Int::class.java.classLoader) as Int?
        funcName = parcel.readString()
        altFuncName = parcel.readString()
        parentFuncId = parcel.readValue(Int::class.java.classLoader) as Int?
        parentFuncName = parcel.readString()
    }

    /**
     * An Arabic locale shows altFuncName and every other locale shows funcName.
     */
    val displayName: String?
        get() = if (!LocaleUtils2.isArabic()) funcName else altFuncName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used for the Ints so that nulls survive, which writeInt could not do.
        dest.writeValue(respId)
        dest.writeString(responsibilityName)
        dest.writeValue(funcId)
        dest.writeString(funcName)
        dest.writeString(altFuncName)
        dest.writeValue(parentFuncId)
        dest.writeString(parentFuncName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android's Parcelable loading
     * looks for.
     */
    companion object CREATOR : Parcelable.Creator<CategoryInfo> {
        override fun createFromParcel(parcel: Parcel): CategoryInfo {
            return CategoryInfo(parcel)
        }

        override fun newArray(size: Int): Array<CategoryInfo?> {
            return arrayOfNulls(size)
        }



    }
}
