/*
 * Carries a per-user like-progress map inside a custom message attachment. packData writes the map
 * under KEY_LIKE_PROGRESS_UPDATE, parseData rebuilds it from that same key, and likeData returns
 * the entry for the signed-in user.
 */
package com.lannevel.porostwo.business.platformactivity.attachment

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lannevel.im.kit.custom.CustomAttachment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.PlatformRoomLikeBean
import java.util.HashMap

/**
 * 平台活动点赞信息更新消息
 */
class LikeUpdateAttachment(val action: String) : CustomAttachment(action) {

    companion object {
        /**
         * Both packData and parseData use this key, so changing it on one side breaks the round
         * trip.
         */
        const val KEY_LIKE_PROGRESS_UPDATE = "like_progress_update"
        const val ACTION = "589"
    }

    /**
     * Keyed by user id. Only parseData assigns it, so it stays null until a payload is parsed.
     */
    private var likeMemberMap: HashMap<String, PlatformRoomLikeBean>? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_LIKE_PROGRESS_UPDATE] = likeMemberMap
        return data
    }

    override fun parseData(data: JSONObject?) {
        val jsonData = data?.getJSONObject(KEY_LIKE_PROGRESS_UPDATE)
        // The JSON object is turned back into a string so Gson can read it into a typed map; the
        // TypeToken keeps the key and value types.
        likeMemberMap = GsonUtils.fromJson(jsonData?.toJSONString(),
            object : TypeToken<HashMap<String, PlatformRoomLikeBean>>() {}.type)
    }

    /**
     * Returns null when nothing was parsed or when the map has no entry for the current user's id.
     */
    val likeData: PlatformRoomLikeBean?
        get() = likeMemberMap?.get(AccountUtil.getUserIdOrEmpty())
}
