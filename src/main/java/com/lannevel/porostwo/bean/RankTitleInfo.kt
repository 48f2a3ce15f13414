/*
 * Carries a user's day and week ranks for love and rich boards plus two PK titles, and implements
 * Parcelable so instances can cross Android Parcels. writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same order: four ints, then two strings.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean

data class RankTitleInfo(var love_day_rank: Int = 0,
                         var love_week_rank: Int = 0,
                         var rich_day_rank: Int = 0,
                         var rich_week_rank: Int = 0,
                         var pk_publish_title: String? = "",
                         var pk_win_title: String? = "") : BaseBean(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(love_day_rank)
        parcel.writeInt(love_week_rank)
        parcel.writeInt(rich_day_rank)
        parcel.writeInt(rich_week_rank)
        // Parcel.writeString accepts null, so null titles survive the round trip.
        parcel.writeString(pk_publish_title)
        parcel.writeString(pk_win_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankTitleInfo> {
        override fun createFromParcel(parcel: Parcel): RankTitleInfo {
            // Reads mirror writeToParcel's order; reordering either side silently swaps values,
            // for example putting love_week_rank into love_day_rank.
            return RankTitleInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<RankTitleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
