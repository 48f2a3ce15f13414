/*
 * Game card record that Android can pass in a Parcel. writeToParcel writes the fields in a fixed
 * order and Creator reads them back in that same order, so adding or reordering a field must
 * change both.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户戏卡
 */
data class UserGameCard(
        var id: Int?,
        var game_nick_name: String?,
        var game_name: String?,
        var platform: String?,
        var zone: String?,
        var rank: String?,
        var icon_url: String?,
): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // nullable id: presence flag followed by the value, or a single 0
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(game_nick_name)
        dest.writeString(game_name)
        dest.writeString(platform)
        dest.writeString(zone)
        dest.writeString(rank)
        dest.writeString(icon_url)
    }

    class Creator : Parcelable.Creator<UserGameCard> {
        override fun createFromParcel(parcel: Parcel): UserGameCard {
            // The first readInt is the presence flag, and the id is read only when that flag is
            // nonzero: a written 1,7 gives 7, and a lone 0 gives null.
            return UserGameCard(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UserGameCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserGameCard> = Creator()
    }
}
