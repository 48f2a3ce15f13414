/*
 * Wraps one optional countdown value for the couple category. Gson parses it from JSON, and it is
 * parcelled as a presence int followed by the value. The val cannot change after creation.
 * UserInfoByCategory copies it into the stored account info.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserInfoCouple(
    @SerializedName("luck_sliver_countdown")
    val luckSliverCountDown: Int? = null
) : Parcelable {
    /**
     * A leading 0 yields null with nothing more consumed. A leading 1 followed by 12 yields 12.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt()
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = present) followed by the value
        luckSliverCountDown?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoCouple> {
        override fun createFromParcel(parcel: Parcel): UserInfoCouple {
            return UserInfoCouple(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoCouple?> {
            return arrayOfNulls(size)
        }
    }

}
