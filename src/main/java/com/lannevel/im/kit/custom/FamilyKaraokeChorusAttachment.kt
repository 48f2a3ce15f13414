/*
 * Carries karaoke chorus data for both the join (5517) and agree (5518) actions in one class, with
 * parseData and packData mapping the same three keys in both directions.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 *
 *  家族房间唱歌合唱类型
 *  5517 /5518
 *  */
class FamilyKaraokeChorusAttachment(action: String?) : CustomAttachment(action) {

    private val AGREE_TIME = "agree_time"
    private val AGREE_PROGRESS = "agree_progress"

    private val JOIN_CHORUS_USER_ID = "join_chorus_user_id"

    /**
     * Boxed Long, so a missing agree_time or agree_progress key parses to null rather than zero.
     */
    var agree_time: Long? = null
    var agree_progress: Long? = null
    /**
     * Starts as an empty string, but parseData overwrites it, with null when the key is absent.
     */
    var join_chorus_user_id: String? = ""

    companion object {
        const val KTV_JOIN_CHORUS = "5517"
        const val KTV_CHORUS_AGREE = "5518"

    }

    override fun parseData(data: JSONObject) {
        this.agree_time = data.getLong(AGREE_TIME)
        this.agree_progress = data.getLong(AGREE_PROGRESS)
        this.join_chorus_user_id = data.getString(JOIN_CHORUS_USER_ID)
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[AGREE_TIME] = agree_time
        data[AGREE_PROGRESS] = agree_progress
        data[JOIN_CHORUS_USER_ID] = join_chorus_user_id
        return data
    }
}
