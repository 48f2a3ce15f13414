/*
 * Parcels the avatar pair and description for a popup, with a creator that rebuilds it by reading
 * the strings in write order.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

data class CpUniquePopup(
    var user_avatar: String? = null,
    var cp_user_avatar: String? = null,
    var desc: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CpUniquePopup> = Creator()
    }

    /**
     * Field order is the contract with createFromParcel; adding a field means adding it at the
     * same position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(user_avatar)
        dest.writeString(cp_user_avatar)
        dest.writeString(desc)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CpUniquePopup> {
        /**
         * Named arguments make the read order visible; it must stay user_avatar, cp_user_avatar,
         * desc.
         */
        override fun createFromParcel(parcel: Parcel): CpUniquePopup {
            return CpUniquePopup(
                user_avatar = parcel.readString(),
                cp_user_avatar = parcel.readString(),
                desc = parcel.readString()
            )
        }

        /**
         * Slots start as null until the caller fills them.
         */
        override fun newArray(size: Int): Array<CpUniquePopup?> {
            return arrayOfNulls(size)
        }
    }
}
