/*
 * Game-card payload for "SEND_GAME_CARD" with eight properties. packData writes each property
 * under its own name, null ones included, and parseData reads them back.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class GameCardAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_GAME_CARD = "SEND_GAME_CARD"
    }

    var id: Int? = null
    var game_nick_name: String? = null
    var game_name: String? = null
    var platform: String? = null
    var zone: String? = null
    var rank: String? = null
    var icon_url: String? = null
    var add_friends_course: String? = null


    override fun packData(): JSONObject {
        val data = JSONObject()
        data["id"] = id
        data["game_nick_name"] = game_nick_name
        data["game_name"] = game_name
        data["platform"] = platform
        data["zone"] = zone
        data["rank"] = rank
        data["icon_url"] = icon_url
        data["add_friends_course"] = add_friends_course
        return data
    }

    /**
     * Unlike GameCardActionAttachment, every property is overwritten here. A null object or a
     * missing key sets the property to null, so parsing {"game_name":"x"} leaves only game_name
     * non-null.
     */
    override fun parseData(data_jsonObject: JSONObject?) {
        // getInteger turns a numeric string into an Int, so "12" gives 12.
        this.id = data_jsonObject?.getInteger("id")
        this.game_nick_name = data_jsonObject?.getString("game_nick_name")
        this.game_name = data_jsonObject?.getString("game_name")
        this.platform = data_jsonObject?.getString("platform")
        this.zone = data_jsonObject?.getString("zone")
        this.rank = data_jsonObject?.getString("rank")
        this.icon_url = data_jsonObject?.getString("icon_url")
        this.add_friends_course = data_jsonObject?.getString("add_friends_course")
    }
}
