/*
 * Holds decoration data parsed from JSON and parcels it as bubbleLevel then enterEffectName, with
 * no presence flags. bubbleLevel is a non-null Int defaulting to 0. A null enterEffectName passes
 * through writeString and readString as null. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them, and UserInfoByCategory copies both into the stored account
 * info.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserInfoDecorate(
    @SerializedName("bubble_level")
    var bubbleLevel : Int =0,
    @SerializedName("enter_effect_name")
    var enterEffectName: String? = null
) :Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bubbleLevel)
        parcel.writeString(enterEffectName)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoDecorate> {
        override fun createFromParcel(parcel: Parcel): UserInfoDecorate {
            return UserInfoDecorate(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoDecorate?> {
            return arrayOfNulls(size)
        }
    }
}
