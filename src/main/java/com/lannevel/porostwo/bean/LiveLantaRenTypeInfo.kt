/*
 * Holds the game configuration list and a test flag, read from JSON through Gson and stored as a
 * Parcelable under one fixed key. update writes a whole instance and get reads it back on every
 * call. getGameId and getGameConfig both go through get, so they see whatever update last stored.
 * The parcel format is a presence flag, then the list size and each entry as a Serializable, then
 * the test flag as an int; Creator must read these back in exactly that order.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.MmkvUtil
import com.google.gson.annotations.SerializedName
import okhttp3.internal.toLongOrDefault

/**
 * description:游戏配置
 */
data class LiveLantaRenTypeInfo(
    @SerializedName("game_config_list")
    var gameConfigList: ArrayList<GameConfigInfo>? = null,
    @SerializedName("game_type_test")
    var gameTypeTest: Boolean = false
) : BaseBean(), Parcelable {
    companion object {
        const val LIVE_VOICE_GAME_TYPE_LIST = "LIVE_VOICE_GAME_TYPE_LIST"

        fun update(params: LiveLantaRenTypeInfo) {
            MmkvUtil.encodeParcelable(LIVE_VOICE_GAME_TYPE_LIST, params)
        }

        fun get(): LiveLantaRenTypeInfo {
            val bean = MmkvUtil.decodeParcelable(
                LIVE_VOICE_GAME_TYPE_LIST,
                LiveLantaRenTypeInfo::class.java
            )
            // When nothing is stored, a default instance with a null list and gameTypeTest false
            // is returned, so callers never receive null.
            return bean ?: LiveLantaRenTypeInfo()
        }

        /**
         * Takes the first config whose gameType matches and parses its gameId, so a gameId of "12"
         * gives 12. A missing list, no match, a null id or an unparsable id all give 0.
         */
        fun getGameId(gameType: Int): Long {
            return get().gameConfigList?.firstOrNull {
                it.gameType != null && gameType == it?.gameType
            }?.gameId?.toLongOrDefault(0) ?: 0
        }

        fun getGameConfig(gameType: Int): GameConfigInfo? {
            return get().gameConfigList?.firstOrNull {
                it.gameType != null && gameType == it?.gameType
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LiveLantaRenTypeInfo> = Creator()
    }

    class Creator : Parcelable.Creator<LiveLantaRenTypeInfo> {
        override fun createFromParcel(parcel: Parcel): LiveLantaRenTypeInfo {
            val gameConfigList = if (parcel.readInt() == 0) null else ArrayList<GameConfigInfo>()
            // the size is only written when the list is present
            if (gameConfigList != null) {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    gameConfigList.add(parcel.readSerializable() as GameConfigInfo)
                }
            }
            val gameTypeTest = parcel.readInt() != 0

            return LiveLantaRenTypeInfo(gameConfigList, gameTypeTest)
        }

        override fun newArray(size: Int): Array<LiveLantaRenTypeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (gameConfigList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameConfigList?.size ?: 0)
            gameConfigList?.forEach {
                dest.writeSerializable(it)
            }
        }
        dest.writeInt(if (gameTypeTest) 1 else 0)
    }
}
