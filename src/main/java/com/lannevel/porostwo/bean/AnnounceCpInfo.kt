/*
 * Carries one user's id, nickname, avatar URL and integer type, and flattens them to and from a
 * Parcel by hand.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean

data class AnnounceCpInfo(
        var user_id:String?="",
        var nick_name:String?="",
        var avatar_url:String?="",
        var type:Int=0
): BaseBean(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(user_id)
        dest.writeString(nick_name)
        dest.writeString(avatar_url)
        dest.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads three strings then one int, matching writeToParcel; any reordering on one side shifts
     * values into the wrong properties.
     */
    class Creator : Parcelable.Creator<AnnounceCpInfo> {
        override fun createFromParcel(parcel: Parcel): AnnounceCpInfo {
            return AnnounceCpInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<AnnounceCpInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable machinery looks
         * it up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnnounceCpInfo> = Creator()
    }
}
