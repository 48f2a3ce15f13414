/*
 * Carries the settings for a family dialog and flattens them into a Parcel so they can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Each nullable Boolean, enum or Int is preceded by an int flag: 0 for null, 1 for
 * present. The companion also holds string and integer constants.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable

data class FamilyDialogParamsBean(
    var familyTeamId: String? = "",
    var is_join: Boolean? = false,
    var onMicSourceType: FamilyLantaRenInfo.OnMicSourceType? = null,
    var room_type: Int? = 0,
    var from: String? = null,

    var typeForMc: String? = null,
    var isCpHome: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(familyTeamId)
        // Writes 0 for null; otherwise writes 1 followed by the value as 1 or 0. For example,
        // is_join=false writes 1 then 0, while null writes only 0.
        dest.writeInt(if (is_join == null) 0 else 1)
        is_join?.let {
            dest.writeInt(if (it) 1 else 0)
        }

        dest.writeInt(if (onMicSourceType == null) 0 else 1)
        onMicSourceType?.let {
            // The enum is stored by name and restored with valueOf, so the name must match an
            // existing constant.
            dest.writeString(it.name)
        }

        dest.writeInt(if (room_type == null) 0 else 1)
        room_type?.let {
            dest.writeInt(it)
        }
        // Nullable strings need no presence flag, since writeString and readString carry null
        // themselves.
        dest.writeString(from)
        dest.writeString(typeForMc)
        // isCpHome is non-null, so it is written as plain 1 or 0 with no presence flag.
        dest.writeInt(if (isCpHome) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val LIST = "list"
        const val CARD = "card"
        const val MSG_LIST = "msg_list"

        const val FAMILY_P2P = "family_p2p"
        const val MY_TEAM = "my_team"
        const val ROOM_VOICE = "room_voice"
        const val FLOAT_BALL = "float_ball"
        const val FOLLOW = "follow"
        const val SHARE = "share"
        const val ACTIVITY_CENTER_LIST = "activity_center_list"
        const val ACTIVITY_CENTER_CREATE = "activity_center_create"
        const val ACTIVITY_ROOM_DIALOG = "activity_room_dialog_guide"
        const val POP = "pop"
        const val FAMILY_KIN_INVITE_NOTICE = "family_kin_invite_notice"
        const val FAMILY_KIN_INVITE_DIALOG = "family_kin_invite_dialog"
        const val P2P_INVITE_CREATE = "p2p_invite_create"
        const val P2P_INVITE_CARD = "p2p_invite_card"
        const val CAR_TEAM_HALL = "car_team_hall"
        const val CP_HOME = "cp_home"
        const val P2P = "p2p"

        const val MC_TYPE_FAMILY_INVITE = "MC_TYPE_FAMILY_INVITE"
        const val MC_TYPE_KIN_INVITE = "MC_TYPE_KIN_INVITE"
        const val MC_TYPE_USER_INFO_DIALOG = "MC_TYPE_USER_INFO_DIALOG"
        const val MC_TYPE_BANQUET = "MC_TYPE_BANQUET" //宴会大厅

        // 房间类型
        const val TYPE_VOICE_ROOM = 0
        const val TYPE_GAME_CHANNEL = 1
        const val TYPE_CHAT_CHANNEL = 2
        const val TYPE_KARAOKE = 3       //KTV房间
        const val TYPE_SPY = 4
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyDialogParamsBean> = object : Parcelable.Creator<FamilyDialogParamsBean> {
            override fun createFromParcel(inParcel: Parcel): FamilyDialogParamsBean {
                val familyTeamId = inParcel.readString()

                // Reads the flag first and the value only when the flag is non-zero, mirroring
                // writeToParcel. Any change in read order shifts every later field.
                val isJoin = if (inParcel.readInt() == 0) null else inParcel.readInt() != 0

                // valueOf throws IllegalArgumentException if the stored name matches no constant.
                val onMicSourceType = if (inParcel.readInt() == 0) null else FamilyLantaRenInfo.OnMicSourceType.valueOf(inParcel.readString()!!)

                val roomType = if (inParcel.readInt() == 0) null else inParcel.readInt()

                val from = inParcel.readString()

                val typeForMc = inParcel.readString()
                val isCpHome = inParcel.readInt() != 0
                return FamilyDialogParamsBean(familyTeamId, isJoin, onMicSourceType, roomType, from, typeForMc, isCpHome)
            }

            override fun newArray(size: Int): Array<FamilyDialogParamsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
