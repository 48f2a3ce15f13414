/*
 * Pairs a protocol document's name with its URL and lets the pair travel between Android
 * components as a Parcelable.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

data class ProtocolDetail(
    var name: String? = null,
    var url: String? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProtocolDetail> {
        override fun createFromParcel(parcel: Parcel): ProtocolDetail {
            // Reads name and then url, matching writeToParcel's order; a null written for either
            // field comes back as null.
            return ProtocolDetail(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProtocolDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtocolDetail> = Creator()
    }
}
