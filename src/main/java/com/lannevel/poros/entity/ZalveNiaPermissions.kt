/*
 * Holds room flags plus a room id and type, read by Gson from snake_case keys and passed between
 * Android components as a Parcelable. The Booleans are non-null, so each one is written as a
 * single int with no presence marker. Writing and reading must keep the same field order.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZalveNiaPermissions(
    @SerializedName("can_create")
    val canCreate: Boolean = false,
    @SerializedName("has_room")
    val hasRoom: Boolean = false,
    @SerializedName("is_open")
    val isOpen: Boolean = false,
    @SerializedName("room_id")
    val roomId: String? = null,
    @SerializedName("room_type")
    val roomType: Int = 151,
): Parcelable {
    override fun describeContents(): Int {
        return 0
        }

    /**
     * For example, canCreate=true, hasRoom=false, isOpen=true, roomId=null and roomType=151 are
     * written as 1, 0, 1, a null string and 151.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canCreate) 1 else 0)
        dest.writeInt(if (hasRoom) 1 else 0)
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeString(roomId)
        dest.writeInt(roomType)
    }

    companion object CREATOR : Parcelable.Creator<ZalveNiaPermissions> {
        /**
         * The reads follow the write order exactly. Any non-zero int is read as true, and a null
         * roomId comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ZalveNiaPermissions {
            return ZalveNiaPermissions(
                canCreate = parcel.readInt() != 0,
                hasRoom = parcel.readInt() != 0,
                isOpen = parcel.readInt() != 0,
                roomId = parcel.readString(),
                roomType = parcel.readInt())
        }

        override fun newArray(size: Int): Array<ZalveNiaPermissions?> {
            return arrayOfNulls(size)
        }
    }
}
