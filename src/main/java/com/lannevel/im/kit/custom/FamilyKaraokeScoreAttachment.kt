/*
 * Lists the user ids rewarded when a karaoke high-score round finishes (5510), read from and
 * written to the sing_user_ids array.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 *
 *  家族房间唱歌高分领奖类型
 *  5510
 *  */
class FamilyKaraokeScoreAttachment(action: String) : CustomAttachment(action) {

    private val KEY_REWARD_USERS = "sing_user_ids"

    var userList: ArrayList<String> = ArrayList()

    companion object {
        const val KTV_SING_REWARD_FINISHED = "5510"
    }

    /**
     * A null data object or a missing array adds nothing; each id is appended, so parsing twice on
     * one instance keeps the earlier ids as well.
     */
    override fun parseData(data: JSONObject?) {
        val userIdArray = data?.getJSONArray(KEY_REWARD_USERS)
        if (null != userIdArray) {
            for (i in 0 until userIdArray.size) {
                userList.add(userIdArray.getObject(i, String::class.java))
            }
        }
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_REWARD_USERS] = userList
        return data
    }
}
