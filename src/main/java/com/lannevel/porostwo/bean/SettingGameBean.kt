package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

/** One game's choices on a user's profile: its icon and title, and the platform, rank and zone items (selected or not). */
data class SettingGameBean(
    var icon: String?,
    var title: String?,
    var platform: ArrayList<Item>,
    var rank: ArrayList<Item>,
    var zone: ArrayList<Item>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeTypedList(platform)
        parcel.writeTypedList(rank)
        parcel.writeTypedList(zone)
    }

    override fun describeContents() = 0

    /** The names of the chosen items (select), joined with " | " as the profile's game rows show them. */
    fun getString(items: List<Item>): String = items.filter { it.select }.joinToString(" | ") { it.name.orEmpty() }

    companion object CREATOR : Parcelable.Creator<SettingGameBean> {
        override fun createFromParcel(parcel: Parcel) = SettingGameBean(
            parcel.readString(), parcel.readString(),
            ArrayList<Item>().apply { parcel.readTypedList(this, Item.CREATOR) },
            ArrayList<Item>().apply { parcel.readTypedList(this, Item.CREATOR) },
            ArrayList<Item>().apply { parcel.readTypedList(this, Item.CREATOR) }
        )

        override fun newArray(size: Int): Array<SettingGameBean?> = arrayOfNulls(size)
    }
}
