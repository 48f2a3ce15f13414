/*
 * Game-card payload for action code "35". This value differs from GameCardAttachment's same-named
 * constant "SEND_GAME_CARD", so refer to each through its class name. packData writes all nine
 * properties, null ones included, and parseData reads back only the keys that are present.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class GameCardActionAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_GAME_CARD = "35";
    }

    /**
     * Stored under "id" as a number. getInteger also accepts a numeric string, so "7" gives 7.
     */
    var id: Int? = null
    var game_nick_name: String? = null
    var game_name: String? = null
    var platform: String? = null
    var zone: String? = null
    var rank: String? = null
    var icon_url: String? = null
    var add_friends_course: String? = null
    /**
     * avatar_url is the one property that GameCardAttachment lacks.
     */
    var avatar_url: String? = null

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
        data["avatar_url"] = avatar_url
        return data
    }

    override fun parseData(data_jsonObject: JSONObject?) {
        // A null object leaves every property as it was.
        if (data_jsonObject == null) {
            return
        }
        // Each property changes only when its key is present, so absent keys keep their earlier
        // values. A key that is present with a null value still sets the property to null.
        if (data_jsonObject.containsKey("id")) {
            this.id = data_jsonObject.getInteger("id")
        }
        if (data_jsonObject.containsKey("game_nick_name")) {
            this.game_nick_name = data_jsonObject.getString("game_nick_name")
        }
        if (data_jsonObject.containsKey("game_name")) {
            this.game_name = data_jsonObject.getString("game_name")
        }
        if (data_jsonObject.containsKey("platform")) {
            this.platform = data_jsonObject.getString("platform")
        }
        if (data_jsonObject.containsKey("zone")) {
            this.zone = data_jsonObject.getString("zone")
        }
        if (data_jsonObject.containsKey("rank")) {
            this.rank = data_jsonObject.getString("rank")
        }
        if (data_jsonObject.containsKey("icon_url")) {
            this.icon_url = data_jsonObject.getString("icon_url")
        }
        if (data_jsonObject.containsKey("add_friends_course")) {
            this.add_friends_course = data_jsonObject.getString("add_friends_course")
        }
        if (data_jsonObject.containsKey("avatar_url")) {
            this.avatar_url = data_jsonObject.getString("avatar_url")
        }
    }
}
