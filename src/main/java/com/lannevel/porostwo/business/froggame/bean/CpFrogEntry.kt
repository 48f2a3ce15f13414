/*
 * Holds whether a frog entry shows, its stage, icon link and jump link, filled from JSON by either
 * fastjson or Gson. Gson also accepts "seat_icon_url" for the icon. The entry can pass between
 * Android components through its Parcel writer and nested creator.
 */
package com.lannevel.porostwo.business.froggame.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class CpFrogEntry(
    @field:JSONField(name = "show")
    @field:JsonName("show")
    var show: Boolean = false,

    @field:JSONField(name = "stage")
    @field:JsonName("stage")
    var stage: Int = 0,

    @field:JSONField(name = "icon_url")
    @field:JsonName(value = "icon_url", alternate = ["seat_icon_url"])
    var iconUrl: String? = null,

    @field:JSONField(name = "jump_url")
    @field:JsonName("jump_url")
    var jumpUrl: String? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes show, stage, iconUrl, jumpUrl in that order, and createFromParcel reads them back in
     * the same order, so reordering either side mixes up values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // show travels as 1 or 0, and the creator turns any nonzero int back into true.
        dest.writeInt(if (show) 1 else 0)
        dest.writeInt(stage)
        dest.writeString(iconUrl)
        dest.writeString(jumpUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CpFrogEntry> = CpFrogEntryCreator()
    }

    class CpFrogEntryCreator : Parcelable.Creator<CpFrogEntry> {
        override fun createFromParcel(parcel: Parcel): CpFrogEntry {
            return CpFrogEntry(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CpFrogEntry?> {
            return arrayOfNulls(size)
        }
    }
}
