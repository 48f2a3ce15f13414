/*
 * Holds an optional title and tips text and passes them through Android Parcels by writing and
 * reading the two strings in the same order.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

class SpecialRoomInstruction(var title:String?=null, var tips:String? = null) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(tips)

    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialRoomInstruction> {
            override fun createFromParcel(parcel: Parcel): SpecialRoomInstruction {
                // The first string read becomes title and the second becomes tips, so changing the
                // write order would swap them.
                return  SpecialRoomInstruction(
                        parcel.readString(),parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SpecialRoomInstruction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
