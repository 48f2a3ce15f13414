/*
 * Carries a list of Item entries plus the des and key strings through an Android Parcel.
 * writeToParcel writes the item count, then each item, then des and key, and createFromParcel
 * reads them back in that same order, so the two methods must change together.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

data class EditGameBean(
    var items: ArrayList<Item> = ArrayList(),
    var des: String?,
    var key: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags);
        }
        dest.writeString(des);
        dest.writeString(key);
    }

    companion object CREATOR : Parcelable.Creator<EditGameBean?> {
        override fun createFromParcel(parcel: Parcel): EditGameBean {
            val items = arrayListOf<Item>()
            parcel?.let {
                val listSize = it.readInt()
                // The count drives the loop: 0 reads no items, and 3 reads exactly three items
                // before des and key.
                for(i in 1.. listSize) {
                    items.add(Item.CREATOR.createFromParcel(it));
                }
            }
            val des= parcel.readString();
            val key = parcel.readString();
            return EditGameBean(items, des, key);
        }

        override fun newArray(size: Int): Array<out EditGameBean?> {
            return arrayOfNulls(size)
        }
    }
}
