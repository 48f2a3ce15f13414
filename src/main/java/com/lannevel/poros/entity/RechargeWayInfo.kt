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
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<RechargeWayInfo> {
        override fun createFromParcel(parcel: Parcel): RechargeWayInfo {
            parcel.readInt()
            return RechargeWayInfo()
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
