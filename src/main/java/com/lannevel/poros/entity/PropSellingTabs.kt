/*
 * Carries a product selection tab's type and display name, parsed from JSON and passed between
 * Android components as a Parcelable.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 商品选型tab
 */
data class PropSellingTabs(
    @SerializedName("prop_type")
    var propType: String? = "",
    @SerializedName("tab_name")
    var tabName: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the type and then the name; createFromParcel reads them back in this same order, so
     * the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(propType)
        dest.writeString(tabName)
    }

    class Creator : Parcelable.Creator<PropSellingTabs> {
        override fun createFromParcel(parcel: Parcel): PropSellingTabs {
            return PropSellingTabs(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PropSellingTabs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the Parcelable machinery can find CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PropSellingTabs> = Creator()
    }
}
