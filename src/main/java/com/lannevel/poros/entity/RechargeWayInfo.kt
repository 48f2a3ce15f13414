/*
 * Describes one recharge option (id, title, icon and type) and makes it Parcelable so it can be
 * passed between Android components.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

class RechargeWayInfo : BaseBean(), Parcelable {

    var id = 0
    var title: String? = null
    var icon: String? = null
    var type: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int is written before the fields, and createFromParcel reads and discards it,
        // so both sides stay aligned.
        dest.writeInt(1)
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeString(type)
    }

    class Creator : Parcelable.Creator<RechargeWayInfo> {
        override fun createFromParcel(parcel: Parcel): RechargeWayInfo {
            parcel.readInt()
            // Fields are read in exactly the order they were written: id, title, icon, type.
            val info = RechargeWayInfo()
            info.id = parcel.readInt()
            info.title = parcel.readString()
            info.icon = parcel.readString()
            info.type = parcel.readString()
            return info
        }

        override fun newArray(size: Int): Array<RechargeWayInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeWayInfo> = Creator()
    }

}
