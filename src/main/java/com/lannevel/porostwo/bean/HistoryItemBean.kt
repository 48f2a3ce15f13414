/*
 * Holds one match recording as parsed by Gson, with each field bound to a snake_case JSON key.
 * Every field is nullable, so a key missing from the JSON leaves that field null and callers must
 * check it. The companion constants hold the known values of resultType and of the two rate
 * strings.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * Being a data class, equality, hashCode and copy cover all these constructor fields.
 */
data class HistoryItemBean(
    @SerializedName("auto_confirm_scheduled")
    var autoConfirmScheduled: String?,
    // 上传时间
    @SerializedName("create_time")
    var createTime: String?,
    // 对局结束时间
    @SerializedName("finish_time")
    var finishTime: String?,
    // 游戏日期
    @SerializedName("game_date")
    var gameDate: String?,
    // 游戏时长
    @SerializedName("game_duration")
    var gameDuration: String?,
    // 游戏模式
    @SerializedName("game_mode")
    var gameMode: String?,
    // 游戏开始时间
    @SerializedName("game_start_time")
    var gameStartTime: String?,
    // 游戏开始时间戳
    @SerializedName("game_start_timestamp")
    var gameStartTimestamp: Int?,
    // 录像id
    @SerializedName("record_id")
    var recordId: String?,
    // 胜负
    @SerializedName("result")
    var result: String?,
    // 胜负 1表示胜利，2表示失败
    @SerializedName("result_type")
    var resultType: Int?,

    @SerializedName("result_pic_url")
    var resultPicUrl: String?,

    @SerializedName("room_id")
    var roomId: String?,
    // 录像的状态
    @SerializedName("status")
    var status: String?,
    // 被录制者是否确认此录像
    @SerializedName("target_confirmed")
    var targetConfirmed: Boolean?,
    // 被录制者此次对局评价
    @SerializedName("target_rate")
    var targetRate: String?,
    // 被录制者的user_id
    @SerializedName("target_user_id")
    var targetUserId: String?,
    // 上传者是否确认此录像
    @SerializedName("uploader_confirmed")
    var uploaderConfirmed: Boolean?,
    // 上传者此次对局评价
    @SerializedName("uploader_rate")
    var uploaderRate: String?,
    // 上传者的user_id
    @SerializedName("uploader_user_id")
    var uploaderUserId: String?,
    // 上传者的昵称
    @SerializedName("uploader_nick_name")
    var uploaderNickName: String?,
    // 上传者头像
    @SerializedName("uploader_avatar_url")
    var uploaderAvatarUrl: String?,
) : BaseBean() {
    companion object {
        // 胜负 1表示胜利，2表示失败
        const val RESULT_TYPE_WIN = 1
        /**
         * A resultType of null or of any number other than 1 or 2 matches neither constant.
         */
        const val RESULT_TYPE_LOSE = 2

        // 对局评价
        const val RATE_GOOD = "good"
        /**
         * These lowercase strings are the known values of targetRate and uploaderRate.
         */
        const val RATE_AVERAGE = "average"
        const val RATE_GREAT = "great"
    }


}
