/*
 * Carries per-user signing and switch fields that Gson fills from JSON, and carries them across
 * Android Parcels. writeToParcel and the Parcel constructor must keep the same field order: each
 * nullable Int or Boolean is written as a presence int followed by its value, and strings go
 * straight through writeString. The constructor reads that same sequence back in the same order.
 * UserInfoByCategory nests this class and rebuilds it through CREATOR.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserInfoAttach(
    @SerializedName("is_silver_ad_user")
    var isSilverAdUser: Boolean? = null,
    @SerializedName("sign_end_time")
    //签约结束时间
    var signEndTime: String? = null,
    @SerializedName("sign_role")
    //签约身份
    var signRole: Int? = null,
    @SerializedName("sign_start_time")
    //签约开始时间
    var signStartTime: Boolean? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("qi_yu_bell_switch")
    var adventureSwitch: Int? = null
) :Parcelable{


    /**
     * Arguments are read in primary-constructor order. For signRole = 5 the parcel holds 1 then 5.
     * A null signRole leaves only 0, and the second readInt is skipped so the next field starts at
     * the right place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt()
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        isSilverAdUser?.let {
            parcel.writeInt(1)
            // A Boolean is stored as 1 or 0 and read back as "!= 0", so true round-trips as 1 and
            // any nonzero value reads as true.
            parcel.writeInt(if (it)1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(signEndTime)
        signRole?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        signStartTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it)1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(userId)
        adventureSwitch?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
       return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoAttach> {
        override fun createFromParcel(parcel: Parcel): UserInfoAttach {
            return UserInfoAttach(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoAttach?> {
            return arrayOfNulls(size)
        }
    }

}
