/*
 * Carries a title and text pair that can be passed between Android components inside a Parcel.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

data class CPHug(   var title:String?=null,
                    var text:String?=null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes title, then text; createFromParcel reads them back in this same order, so both must
     * change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title )
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CPHug> {
        override fun createFromParcel(parcel: Parcel): CPHug {
            // Reads title first, then text, to match writeToParcel; a string written as null comes
            // back as null.
            return CPHug(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CPHug?> {
            return arrayOfNulls(size)
        }
    }

}
