/*
 * Carries a profile's other-games choice through a Parcel: writeToParcel writes icon, the item
 * list and title in that order, and createFromParcel reads them back in the same order.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

/** The "other games" choice on a user's profile: a list of games, each selected or not. */
data class SettingOtherGameBean(
    var icon: String?,
    var other: ArrayList<Item>,
    var title: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeTypedList(other)
        parcel.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SettingOtherGameBean> {
        /**
         * Reads into a fresh list with Item.CREATOR; a changed field order must change both
         * methods.
         */
        override fun createFromParcel(parcel: Parcel) = SettingOtherGameBean(
            parcel.readString(),
            ArrayList<Item>().apply { parcel.readTypedList(this, Item.CREATOR) },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SettingOtherGameBean?> = arrayOfNulls(size)
    }
}
