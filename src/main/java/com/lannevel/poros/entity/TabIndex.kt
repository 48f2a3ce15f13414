/*
 * Describes a tab by an optional name and an int type, compares tabs by both, and passes them
 * through Android Parcels as a string followed by an int.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * TabIndex
 */
data class TabIndex(var name: String? = null, var type: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality compares name and type, as hashCode does.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val tab = other as TabIndex
        return name == tab.name && type == tab.type
    }

    override fun hashCode(): Int {
        // A null name contributes 0, so tabs with null names and the same type hash alike; for
        // example, name null and type 2 gives 31*0+2 = 2.
        var result: Int = name?.hashCode() ?: 0
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "TabIndex(name=$name, type=$type)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabIndex> {
            override fun createFromParcel(parcel: Parcel): TabIndex {
                // Reads name before type to match writeToParcel.
                return TabIndex(
                        parcel.readString(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TabIndex?> {
                return arrayOfNulls(size)
            }
        }
    }
}
