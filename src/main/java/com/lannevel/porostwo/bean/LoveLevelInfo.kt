/*
 * Pairs a love level with a title and makes the pair Parcelable by hand.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 爱心等级
 */
data class LoveLevelInfo(var level: String? = null, var title: String? = null) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoveLevelInfo> = Creator()
    }

    class Creator : Parcelable.Creator<LoveLevelInfo> {
        override fun createFromParcel(parcel: Parcel): LoveLevelInfo {
            // Reads level, then title, in the order writeToParcel writes them. Swapping the order
            // on either side would exchange the two values.
            return LoveLevelInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LoveLevelInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(level)
        dest.writeString(title)
    }
}
