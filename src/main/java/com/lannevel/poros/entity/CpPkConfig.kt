/*
 * Carries three nullable banner and room strings between Android components through Parcel,
 * writing and reading them in one fixed order.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable

data class CpPkConfig(
    var anchor_open_room_begin: String? = null,
    var begin_show_banner: String? = null,
    var end_show_banner: String? = null
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CpPkConfig> = Creator()
    }

    /**
     * Write order here must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(anchor_open_room_begin)
        dest.writeString(begin_show_banner)
        dest.writeString(end_show_banner)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CpPkConfig> {
        /**
         * Reads strings in the same order they were written; a null written field reads back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): CpPkConfig {
            return CpPkConfig(
                anchor_open_room_begin = parcel.readString(),
                begin_show_banner = parcel.readString(),
                end_show_banner = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CpPkConfig?> {
            return arrayOfNulls(size)
        }
    }
}
