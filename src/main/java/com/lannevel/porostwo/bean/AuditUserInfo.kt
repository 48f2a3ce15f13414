/*
 * Immutable record of one user's audit state (biz tag, user ids, an optional BoundAppUserInfo,
 * online and mic flags, room id) that Android can pass through a Parcel. writeToParcel and
 * Creator.createFromParcel must read and write fields in exactly the same order. The nested object
 * is written after a 0/1 presence marker.
 */
package com.lannevel.porostwo.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.lannevel.poros.entity.BaseBean

data class AuditUserInfo(
    val biz: String? = null,
    val anchorUserId: String? = null,
    val operatorAdminUserId: String? = null,
    val boundAppUserInfo: BoundAppUserInfo? = null,
    val online: Boolean = false,
    val onMic: Boolean = false,
    val roomId: String? = null,
) : BaseBean(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuditUserInfo> = Creator()
    }

    class Creator : Parcelable.Creator<AuditUserInfo> {
        /**
         * Reads fields in the order writeToParcel writes them. Any reordering or added field must
         * change both methods together.
         */
        override fun createFromParcel(parcel: Parcel) =
            AuditUserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<BoundAppUserInfo>().createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<out AuditUserInfo?>? = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(biz)
        dest.writeString(anchorUserId)
        dest.writeString(operatorAdminUserId)
        // The 0 marker tells createFromParcel to skip the nested read. Without it, the following
        // boolean ints would be read from the wrong position.
        if (boundAppUserInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            boundAppUserInfo.writeToParcel(dest, flags)
        }
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (online) 1 else 0)
        dest.writeInt(if (onMic) 1 else 0)
        dest.writeString(roomId)
    }
}
