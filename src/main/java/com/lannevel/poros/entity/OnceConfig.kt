/*
 * Holds one-off config values parsed by Gson and carries them between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order, and
 * each nullable field is preceded by a presence int. refreshToBaseConfigBean copies the exclusive
 * room tips into the base config returned by AppConfigManager.
 */
package com.lannevel.poros.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lannevel.porostwo.utils.AppConfigManager

@Keep
class OnceConfig(
        @SerializedName(value = "exclusive_room_tips")
        val exclusiveRoomTips: SpecialRoomInstruction? = null,
        @SerializedName(value = "qi_yu_bell_switch")
        val adventureSettingSwitch: Boolean? = false
) : BaseBean(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks null. On 1 the nested object writes itself, and createFromParcel reads it back
        // through SpecialRoomInstruction's CREATOR.
        if (exclusiveRoomTips == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            exclusiveRoomTips.writeToParcel(dest, flags)
        }
        if (adventureSettingSwitch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (adventureSettingSwitch) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OnceConfig> {
        override fun createFromParcel(parcel: Parcel): OnceConfig {
            return OnceConfig(
                    exclusiveRoomTips = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SpecialRoomInstruction.CREATOR.createFromParcel(parcel)
                    },
                    adventureSettingSwitch = if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int): Array<OnceConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 将专属房提示更新到主配置里面
     */
    fun refreshToBaseConfigBean() {
        // Does nothing when no base config is available. A null exclusiveRoomTips leaves the
        // existing specialRoomInstruction unchanged.
        AppConfigManager.getBaseConfig()?.apply {

            exclusiveRoomTips?.apply {
                specialRoomInstruction = this
            }

        }
    }
}
