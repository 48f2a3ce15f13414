/*
 * Holds basic profile data parsed from JSON and moves it through Parcels. The non-null Ints
 * gender, userLevel and userRole are written bare. The nullable age, isLeaderClient and
 * userIdInt32 each get a presence int first. The Parcel constructor mirrors writeToParcel exactly,
 * so the two must change together. UserInfoByCategory nests this object and copies its values into
 * the stored account info.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserInfoBase(
    var age: Int? = null,
    var avatar: String? = null,
    var gender: Int = 0,
    @SerializedName("is_leader_client")
    var isLeaderClient: Boolean? = null,
    @SerializedName("nickname")
    var nickName: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("user_id_int32")
    var userIdInt32: Int? = null,
    @SerializedName("user_level")
    var userLevel: Int = 0,
    @SerializedName("user_role")
    var userRole: Int = 0
) : Parcelable {
    /**
     * Reads in primary-constructor order. A null age appears as a single 0, while age 30 appears
     * as 1 followed by 30. Bare fields such as gender are read with one readInt.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt()
        },
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        age?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(avatar)
        // gender, userLevel and userRole are non-null with default 0, so they need no presence
        // flag.
        parcel.writeInt(gender)
        isLeaderClient?.let {
            parcel.writeInt(1)
            // isLeaderClient true is stored as 1 and false as 0, and the constructor reads it back
            // with "!= 0".
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(nickName)
        parcel.writeString(userId)
        userIdInt32?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(userLevel)
        parcel.writeInt(userRole)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoBase> {
        override fun createFromParcel(parcel: Parcel): UserInfoBase {
            return UserInfoBase(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoBase?> {
            return arrayOfNulls(size)
        }
    }

}
