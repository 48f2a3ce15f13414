/*
 * Holds the family game settings and stores them through MmkvUtil as a Parcelable under one fixed
 * key. update saves a whole instance, and get reads it back, or returns a default instance when
 * nothing is stored. getGameId and getGameConfig call get each time, then scan team_game_info for
 * the first entry with a matching game_type. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, and each nullable Boolean or list is preceded by a 0/1
 * presence flag.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.utils.MmkvUtil
import com.google.gson.annotations.SerializedName

/**
 * The extension getters in FamilyGameTypeListKt multiply the cp_home_* values by 1000, so the
 * default cp_home_last_pop of 900 reads as 900000.
 */
data class FamilyGameTypeList(
    var team_game_info: ArrayList<FamilyGameTypeInfo>? = null,
    var cp_home_talk_check: Long = 300,
    var cp_home_last_pop_talk: Long = 600,
    var cp_home_last_pop: Long = 900,
    var cp_home_show_times: Int = 5,
    @SerializedName("banquet_test")
    var isBanquetTest: Boolean? = false,//是否开启宴会，false不开启，true开启
    @SerializedName("family_team_active")
    var familyTeamActive: Boolean = false,
    @SerializedName("family_active_wz_choices")
    var familyActiveWzChoices: GameRankInfo? = null,
    @SerializedName("new_cp_gift")
    var isNewCpGiftGame: Boolean? = false,//是否开启新cp礼物游戏 false未开启 true开启
) : BaseBean(), Parcelable {

    companion object {

        const val FAMILY_GAME_TYPE_LIST = "FAMILY_GAME_TYPE_LIST"

        @JvmField
        val CREATOR: Parcelable.Creator<FamilyGameTypeList> = Creator()

        /**
         * Never returns null, because missing stored data yields a default instance, and edits to
         * the result are persisted only by passing it to update.
         */
        fun get(): FamilyGameTypeList {
            var gameShareTypeList =
                MmkvUtil.decodeParcelable(FAMILY_GAME_TYPE_LIST, FamilyGameTypeList::class.java)
            if (gameShareTypeList == null) {
                gameShareTypeList = FamilyGameTypeList()
            }
            return gameShareTypeList
        }


        /**
         * Returns 0 when team_game_info is null, when no entry matches, or when the matching entry
         * has no gameId; with duplicate game_type values the first one in list order wins.
         */
        fun getGameId(gameType: Int): Long {
            var bean: FamilyGameTypeInfo? = null
            val beans = get().team_game_info
            if (beans != null) {
                for (info in beans) {
                    if (info.game_type != null && gameType == info.game_type) {
                        bean = info
                        break
                    }
                }
            }
            return if (bean != null) bean?.gameId ?: 0 else 0
        }

        /**
         * Uses the same lookup as getGameId but returns the whole entry, or null when no entry
         * matches.
         */
        fun getGameConfig(gameType: Int): FamilyGameTypeInfo? {
            var bean: FamilyGameTypeInfo? = null
            val beans = get().team_game_info
            if (beans != null) {
                for (info in beans) {
                    if (info.game_type != null && gameType == info.game_type) {
                        bean = info
                        break
                    }
                }
            }
            return bean
        }

        fun update(bean: FamilyGameTypeList) {
            MmkvUtil.encodeParcelable(FAMILY_GAME_TYPE_LIST, bean)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A null list writes only a 0 flag; otherwise the flag 1, then the size, then each item
        // through writeSerializable.
        team_game_info.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { item ->
                    dest.writeSerializable(item)
                }
            }
        }
        dest.writeLong(cp_home_talk_check)
        dest.writeLong(cp_home_last_pop_talk)
        dest.writeLong(cp_home_last_pop)
        dest.writeInt(cp_home_show_times)
        // Encoded as two ints, a presence flag and then the value: null gives 0, true gives 1,1
        // and false gives 1,0.
        isBanquetTest.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        dest.writeInt(if (familyTeamActive) 1 else 0)
        // Written without a presence flag, because writeSerializable and readSerializable carry
        // null themselves.
        dest.writeSerializable(familyActiveWzChoices)
        isNewCpGiftGame.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FamilyGameTypeList> {
        override fun createFromParcel(parcel: Parcel): FamilyGameTypeList {
            // Reads values in exactly the order writeToParcel wrote them and passes them
            // positionally to the constructor, so reordering either side shifts every following
            // field.
            return FamilyGameTypeList(
                parcel.readInt().let { readInt ->
                    if (readInt == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val arrayList = ArrayList<FamilyGameTypeInfo>(size)
                        repeat(size) {
                            arrayList.add(parcel.readSerializable() as FamilyGameTypeInfo)
                        }
                        arrayList
                    }
                },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt().let { readInt ->
                    if (readInt == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                parcel.readInt() != 0,
                parcel.readSerializable() as GameRankInfo?,
                parcel.readInt().let { readInt ->
                    if (readInt == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<FamilyGameTypeList?> {
            return arrayOfNulls(size)
        }
    }
}
