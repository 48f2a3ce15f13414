/*
 * Tracks the chosen platforms, zones and ranks for three games, plus one extra item list.
 * processGameData marks catalog items as chosen when their names match another instance.
 * getCurrentGameInfo turns the chosen items back into JSON arrays of integer ids. Parcel writing
 * and reading both use the order hpjy, wzry, lolm, other, and the two orders must stay identical.
 */
package com.lannevel.porostwo.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject

data class StaticGameInfo(                         // 当前选择游戏信息
    var hpjy: SettingGameBean,
    var wzry: SettingGameBean,
    var lolm: SettingGameBean,
    var other: SettingOtherGameBean
):Parcelable{

    /**
     * Reads from the argument, not from this. A null argument still gives every key, each holding
     * empty arrays.
     */
    fun getCurrentGameInfo(info:StaticGameInfo?): JsonObject {             // 选中项转为JSON
        return JsonObject().apply {
            this.add("hpjy",JsonObject().apply { getObject(this,info?.hpjy) })
            this.add("wzry",JsonObject().apply { getObject(this,info?.wzry) })
            this.add("lolm",JsonObject().apply { getObject(this,info?.lolm) })
            this.add("other",toJSONArray(info?.other?.other))
        }
    }

    private fun getObject(jsonObject: JsonObject, bean: SettingGameBean?) {
        jsonObject.add("platform",toJSONArray(bean?.platform))
        jsonObject.add("zone",toJSONArray(bean?.zone))
        jsonObject.add("rank",toJSONArray(bean?.rank))
    }


    /**
     * Keeps only items whose select flag is set. For example, item 3 selected and item 5 not gives
     * [3]. A null list gives [], and Gson stores a null id as JSON null.
     */
    private fun toJSONArray(list:ArrayList<Item>?):JsonArray{
        return JsonArray().apply {
            list?.forEach {
                if (it.select){add(it.id?.toInt())}
            }
        }
    }

    /**
     * Marks items in gameStatic as selected wherever games has an item with the same name. It only
     * ever sets select to true and never clears earlier selections.
     */
    fun processGameData(games:StaticGameInfo?,gameStatic:StaticGameInfo?){       // 游戏数据添加
        games?.let {
            if (!it.other.other.isNullOrEmpty()){
                addSelect(gameStatic?.other?.other,it.other.other)
            }
            gameSelect(gameStatic?.hpjy,it.hpjy)
            gameSelect(gameStatic?.wzry,it.wzry)
            gameSelect(gameStatic?.lolm,it.lolm)
        }
    }

    /**
     * Null or empty source lists are skipped, so the matching target list stays unchanged.
     */
    private fun gameSelect(gameStatic: SettingGameBean?,game:SettingGameBean?){
        game?.let {
            if (!it.platform.isNullOrEmpty()){addSelect(gameStatic?.platform,it.platform)}
            if (!it.zone.isNullOrEmpty()){addSelect(gameStatic?.zone,it.zone)}
            if (!it.rank.isNullOrEmpty()){addSelect(gameStatic?.rank,it.rank)}
        }
    }

    /**
     * Compares every pair by name, so each target item that shares a name with any source item is
     * marked, duplicates included. The source items' own select flags are ignored.
     */
    private fun addSelect(listStatic:ArrayList<Item>?, list:ArrayList<Item>?) {
        list?.forEach {s->
            listStatic?.forEach {st->
                if (st.name == s.name){st.select = true}
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        hpjy.writeToParcel(dest, flags)
        wzry.writeToParcel(dest, flags)
        lolm.writeToParcel(dest, flags)
        other.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StaticGameInfo> {
        override fun createFromParcel(parcel: Parcel): StaticGameInfo {
            return StaticGameInfo(
                SettingGameBean.CREATOR.createFromParcel(parcel),
                SettingGameBean.CREATOR.createFromParcel(parcel),
                SettingGameBean.CREATOR.createFromParcel(parcel),
                SettingOtherGameBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StaticGameInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the Creator through a static field named CREATOR, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StaticGameInfo> = Creator()
    }

}
