/*
 * Carries a gift setting (an open flag, a pay amount and a countdown) and moves it through Android
 * Parcels, writing and reading the three values in the same order.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

data class SmallGiftConfig(
    var open: Boolean,
    var pay_amount: Int = 0,
    var countdown: Int = 0
) :
    BaseBean(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (open) 1 else 0)
        dest.writeInt(pay_amount)
        dest.writeInt(countdown)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmallGiftConfig> {
            override fun createFromParcel(parcel: Parcel): SmallGiftConfig {
                // Reads the three ints in the order writeToParcel wrote them, so any nonzero first
                // int becomes open = true.
                return SmallGiftConfig(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SmallGiftConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
