/*
 * Holds the payload of one custom message type, whose type code goes to BaseAttach, carrying popup
 * data for a game round. parseData reads three id strings straight from the incoming fastjson
 * object. Each other section sits under its own key and is turned into a CommonInfo by Gson. A
 * CommonInfo pairs a comment with an optional Info, and an Info can nest UserInfo entries. Callers
 * create the object, run parseData, then read its public vars. packData returns an empty
 * JSONObject, so none of these fields go into outgoing data.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import com.google.gson.annotations.SerializedName
import logging.logLazy

class SudGameAchievementPopAttach : BaseAttach(SUD_ACHIEVE_POP) {

    companion object {
        /**
         * Type code for this attachment, kept as a string and handed to BaseAttach in the
         * constructor call.
         */
        const val SUD_ACHIEVE_POP = "5530"

        /**
         * Keys of the incoming JSON. Only the first three are read as plain strings, and the rest
         * are read as nested sections.
         */
        private const val KEY_UNION_ID = "union_id"               //玩法的唯一键
        private const val KEY_FAMILY_ID = "family_id";             //家族Id
        private const val KEY_IM_ROOM_ID = "im_room_id";                   //房间ID
        private const val KEY_MATE_DATA = "mate_data";             //匹配文案
        private const val KEY_SETTLE_SHARE = "settle_share";       //结算分享
        private const val KEY_CP_SETTLE_GIFT = "cp_settle_gift";   //CP专属赠送礼物
        private const val KEY_CONDITION_SETTLE_GIFT = "condition_settle_gift"; //满足条件赠送礼物
        private const val KEY_COMMON_SETTLE_GIFT = "common_settle_gift"; //普通结算礼物
        private const val KEY_BEAN_POPUP_INFO = "bean_settle";     //语音结算弹窗提示
        private const val KEY_GAME_LOSER_POPUP_INFO = "loser_settle";     //游戏输家提示
        private const val CHANGE_GAME_MODE = "change_game_mode";     //改变玩法模式
    }

    /**
     * Each section is null until parseData assigns it, and it is null again after parsing when its
     * key is absent.
     */
    var mateData: CommonInfo? = null                    //匹配文案
    var settleShare: CommonInfo? = null                 //结算后的分享
    var cpFreeGift: CommonInfo? = null                  //Cp专属赠送的礼物
    var conditionSettleGift: CommonInfo? = null         //满足条件赠送的礼物
    var commonSettleGift: CommonInfo? = null            //普通结算赠送的礼物
    var soundBeanInfo: CommonInfo? = null               //语音结算获取的语音豆
    var gameModeInfo: CommonInfo? = null               //切换玩法模式
    var gameLoserInfo: CommonInfo? = null               //游戏输家提示

    /**
     * These ids are empty rather than null, both before parsing and when the payload lacks the
     * key.
     */
    var unionId: String = ""
    var familyId: String = ""
    var imRoomId: String = ""


    /**
     * Builds a fresh empty object, and no parsed field is written back into it.
     */
    override fun packData(): JSONObject {
        return JSONObject()
    }

    /**
     * Logs the raw payload lazily first, then fills every field. Each assignment reads only its
     * own key, so the order of the steps does not change the result.
     */
    override fun parseData(data: JSONObject) {
        logLazy("Alex#sud_achieve_pop", true) {
            data.toString()
        }
        // fastjson getString gives null for a missing key, and the elvis turns that into an empty
        // string. A numeric value such as 12 comes back as the text 12.
        unionId = data.getString(KEY_UNION_ID) ?: ""
        familyId = data.getString(KEY_FAMILY_ID) ?: ""
        imRoomId = data.getString(KEY_IM_ROOM_ID) ?: ""
        // getString returns a nested object as JSON text. Gson then maps that text onto CommonInfo
        // by field name or by SerializedName.
        commonSettleGift = GsonUtils.fromJson(data.getString(KEY_COMMON_SETTLE_GIFT), CommonInfo::class.java)
        conditionSettleGift = GsonUtils.fromJson(data.getString(KEY_CONDITION_SETTLE_GIFT), CommonInfo::class.java)
        settleShare = GsonUtils.fromJson(data.getString(KEY_SETTLE_SHARE), CommonInfo::class.java)
        cpFreeGift = GsonUtils.fromJson(data.getString(KEY_CP_SETTLE_GIFT), CommonInfo::class.java)
        soundBeanInfo = GsonUtils.fromJson(data.getString(KEY_BEAN_POPUP_INFO), CommonInfo::class.java)
        gameModeInfo = GsonUtils.fromJson(data.getString(CHANGE_GAME_MODE), CommonInfo::class.java)
        gameLoserInfo = GsonUtils.fromJson(data.getString(KEY_GAME_LOSER_POPUP_INFO), CommonInfo::class.java)
        mateData = GsonUtils.fromJson(data.getString(KEY_MATE_DATA), CommonInfo::class.java)
    }

    /**
     * Shared shape for every section: a comment text plus an optional Info body.
     */
    data class CommonInfo(
        val comment: String,
        val info: Info?,
    ) : BaseBean()


    /**
     * Carries the fields of all sections in one type, and which of them a payload fills depends on
     * the section. Several fields are var, so they can be changed after parsing.
     */
    data class Info(
        @SerializedName("avatar_url") val avatarUrl: String,  //头像
        val ext: String, //扩展字段
        @SerializedName("gift_info") val giftInfo: GiftItem? = null,                                              //赠送礼物信息
        @SerializedName("nick_name") val nickName: String, //名称
        val scene: String, //点击跳转文案
        @SerializedName("target_user_id") val userId: String,  //点击跳转的目标用户
        @SerializedName("user_infos") val userInfos: List<UserInfo>,  //用户信息列表
        val gender: Int, // 性别
        val age: Int, //年龄
        @SerializedName("game_type") val gameType: Int, //游戏类型
        val text: String? = null,
        @SerializedName("popup_text") val popupText: String? = null,                                              //弹窗文案
        @SerializedName("popup_content") val popupContent: String? = null,                                        //弹窗文案
        @SerializedName("family_card_content") val familyCardContent: String? = null,                             //家族打招呼文案
        @SerializedName("user_popup_type") var userPopType: Int? = null,                                          //男女游戏角色弹窗类型
        @SerializedName("user_popup_url") var userPopUrl: String? = null,                                         //男女游戏角色弹窗Url
        @SerializedName("user_popup_text") var userPopText: String? = null,                                       //男女游戏角色弹窗文案
        @SerializedName("cp_user_id") var cpUserId: String? = null,
        @SerializedName("cp_user_nick_name") var cpUserNickName: String = "",
        @SerializedName("cp_user_avatar") var cpUserAvatar: String = "",
        @SerializedName("gift_prompt_content") var giftPromptContent: String = "",
        var bean: Int? = null,
        @SerializedName("game_mode") var gameMode: Int? = null,
        @SerializedName("winner") var winner: UserInfo? = null,
        @SerializedName("game_round_id") var gameRoundId: String? = null
    ) : BaseBean()

    /**
     * One user entry, used both in the userInfos list and as the winner. Here gender is a String,
     * while Info.gender is an Int.
     */
    data class UserInfo(
        @SerializedName("avatar_url") val avatarUrl: String,  //头像
        val gender: String, // 性别
        @SerializedName("nick_name") val nickName: String, //名称
        @SerializedName("user_id") val userId: String,  //用户
        var isSelect: Boolean = false                      //是否为选中
    ) : BaseBean()

}
