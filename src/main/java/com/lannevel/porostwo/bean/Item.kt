/*
 * A selectable item with an id, name, selection flag and icon. It implements Parcelable by hand so
 * it can be passed between Android components.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

data class Item(
        var id: String?,
        var name: String?,
        var select: Boolean = false,
        var icon: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The Boolean is stored as the int 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // Fields are read in the same order writeToParcel wrote them, so changing either order
            // alone corrupts the fields.
            return Item(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
