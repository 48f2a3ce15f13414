/*
 * Holds romance entrance flags, couple tag, user ids and roles, and list type, and lets them
 * travel through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Any added or reordered field must
 * change both. CREATOR is the static field the platform looks up to rebuild instances.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RomanticDetail(
    @SerializedName("entrance")
    var entrance: Boolean? = false,
    @SerializedName("new_entrance")
    var newEntrance: Boolean? = false,
    @SerializedName("cp_tag")
    var cpTag: String? = null,//卡片tag文案
    @SerializedName("cp_user_id")
    var cpUserId: String? = null,//cp用户id
    // 房间cp的信息
    @SerializedName("cp_user_role")
    var cpUserRole: String? = null,//cp用户role类型
    // 当前用户的信息
    @SerializedName("user_role")
    var userRole: String? = null,//用户role类型
    @SerializedName("romantic_list_type")
    var romanticListType: Int = 0,//恋爱列表类型
) :
    BaseBean(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // nullable booleans are written as a presence flag followed by the value
        if (entrance == null) {
            // A 0 stands for null. Otherwise a 1 comes first, so true writes 1 then 1 and false
            // writes 1 then 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (entrance!!) 1 else 0)
        }
        if (newEntrance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (newEntrance!!) 1 else 0)
        }
        dest.writeString(cpTag)
        dest.writeString(cpUserId)
        dest.writeString(cpUserRole)
        dest.writeString(userRole)
        dest.writeInt(romanticListType)
    }

    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<RomanticDetail> {
        override fun createFromParcel(parcel: Parcel): RomanticDetail {
            // Each Boolean reads the presence int first and reads a second int only when it is
            // nonzero, which keeps the reads aligned with writeToParcel.
            return RomanticDetail(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RomanticDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RomanticDetail> = Creator()
    }
}
