/*
 * Holds a family id, a party id, mic-on and mic-off times in milliseconds and a bless-mic flag,
 * and makes them Parcelable by hand. writeToParcel writes the five values, and CREATOR reads them
 * back in the same order. Both times default to the moment the object is built.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

data class PartyBlessMicCacheInfo(
    var familyId: String? = "",
    var partyId: String? = "",
    var onMicTime: Long = System.currentTimeMillis(), // ms
    var offMicTime: Long = System.currentTimeMillis(), // ms
    var isBlessMic: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(familyId)
        dest.writeString(partyId)
        dest.writeLong(onMicTime)
        dest.writeLong(offMicTime)
        // The flag travels as an int, 1 or 0. On reading, any nonzero value gives true.
        dest.writeInt(if (isBlessMic) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PartyBlessMicCacheInfo> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them. Swapping either side
         * alone would silently exchange the two strings or the two longs.
         */
        override fun createFromParcel(parcel: Parcel): PartyBlessMicCacheInfo {
            return PartyBlessMicCacheInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PartyBlessMicCacheInfo?> {
            return arrayOfNulls(size)
        }
    }

}
