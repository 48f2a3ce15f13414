/*
 * Holds a pass-through message payload decoded by Gson, whose numeric type is matched against the
 * companion constants to tell message kinds apart. The raw attach and ext fields keep JSON text,
 * which attachBean, msgExt and ait parse on every read without caching. ait reaches its data
 * through msgExt, so ext is decoded twice per call. attachBean swallows parse errors and returns
 * null, while msgExt and ait let them reach the caller.
 */
package com.lannevel.poros.entity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.utils.ErrorLogger

/**
 * 透传消息bean
 */
class PlayloadInfo {
    var ext: String? = null;//message的扩展消息
    /**
     * Raw JSON text, read only through attachBean.
     */
    private var attach: String? = null
    /**
     * Defaults to an empty string rather than null; the getter returns the stored value unchanged.
     */
    var room_id: String = ""
        get() = field
    var avatar_url: String? = null;//对方的头像
    var nick_name: String? = null;//对方的昵称
    var msg_content: String? = null
    var coin: String? = null
    var account: String? = null;//消息发送者的id
    var anchor_nick_name: String? = null;//聊天列表的昵称
    var anchor_avatar_url: String? = null;//聊天列表的头像url
    var type: Int = 0
    var msg_id: String? = null
    var msg_body: String? = null
    var c_toast: String? = null
    var msg_title: String? = null
    var msg_notify_title: String? = null
    var msg_time: Long? = 0
    var to_user_id: String? = null
 var source:String?=null
    var unread_count: Int = 0;//聊天列表的未读消息数
    @JvmField
    var family_id: String? = null
    var team_id: String? = null
    var group_id: String? = null
    var has_at: Int? = 0
    var im_room_id: String? = null
    var age: String? = null
    var game: String? = null
    var isIs_friend = false
    var voice_url: String? = null
    var invite_id: String? = null
    var item_type: String? = null
    var remain_cnt: Int = 0

    inner class Attach {
        @JvmField
        var action: Int = 0
        @JvmField
        var family_team_id: String? = null
        @JvmField
        var send_detail: FamilySendDetailBean? = null
    }


    var isShow_recharge = false

    var isShow_buy_dialog = false
    var desc: String? = null
    var duration = 0
    // 以秒存储，读取时换算为毫秒
    var end_timestamp: Long = 0
        get() = field * 1000;
    var isForcesRefreshUnReadMessage: Boolean = false;

    var keep_float_window: String? = null
    @JvmField
    var details: Details? = null;
    @JvmField
    var txt: String? = null

    /**
     * Returns null when attach is null or empty or fails to parse; a failure is logged and
     * printed, not rethrown. Each read builds a new Attach, so changes made to one result are not
     * kept.
     */
    val attachBean: Attach?
        get() {
            var attach: Attach? = null
            if (!StringUtils.isEmpty(this.attach)) {
                try {
                    attach = GsonUtils.fromJson(this.attach, Attach::class.java)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                    e.printStackTrace()
                }
            }
            return attach
        }

    inner class Details {
        @JvmField
        var title: String? = null
        var text: String? = null
        @JvmField
        var price: String? = null
        @JvmField
        var price_ori: String? = null
    }

    /**
     * Values for type; they are neither contiguous nor listed in numeric order, for example 3
     * follows 21.
     */
    companion object {
        const val P2P = 1            //私聊
        const val ORDER = 2          //订单消息
        const val PRIZE = 4
        const val OFFLINE_LEADER_NOTIFY = 5 //通知队长成员已离线
        const val GUILD_NEW_MEMBER = 6 //公会新成员
        const val CHAT_ROOM_AT = 7 //聊天室at
        const val P2P_NO_OFFLINE = 8

        const val CHAT_ROOM_MSG = 21
        const val P2P_TEAM = 3       //好友请求消息
        const val MASTER_APPRENTICE_TEAM = 9
        const val CP_TEAM_INVITE = 10       //CP邀请消息
        const val NEW_USER_INVITE = 11       //新人邀请
        const val CHAT_FAMILY_MSG = 31
        const val FAMILY_CP_GROUP_ROOM_MSG = 32 //乐队cp群
        const val CAR_TEAM_MSG = 33 //车队创建成功
        const val CP_MATCHING_ROOM = 106 //CP匹配单开聊天室时申请最后的消息
        const val VOICE_MATCH_INVITE_TEAM = 107 //语音匹配邀请
        const val VOICE_MATCH_INVITE_REFUSE = 108 //拒绝语音匹配
        const val VOICE_MATCH_INVITE_AGREE = 109 //同意语音匹配
        const val VOICE_MATCH_INVITE_TIMEDOUT = 110 //语音匹配超时
        const val VOICE_ROOM_MATCH = 113
        const val GROUP_NEW = 115
    }

}

/**
 * 透传消息中的ext字段msg_ext
 */
val PlayloadInfo.msgExt: MsgExt?
    get() {
        // Returns null for a null or empty ext; otherwise it parses without a catch, so malformed
        // ext throws to the caller.
        return if (ext.isNullOrEmpty()) null else GsonUtils.fromJson(ext, MsgExt::class.java)
    }

/**
 * 透传消息中的ait字段
 */
val PlayloadInfo.ait: ArrayList<AitBean>?
    get() {
        // Returns null when ext is absent or the parsed ait is null or empty; this check and the
        // parse below each call msgExt, so ext is decoded twice.
        if (msgExt?.ait.isNullOrEmpty()) return null
        // Parses ait as a list of AitBean and casts the result to ArrayList without a runtime type
        // check.
        return GsonUtils.fromJson<Any?>(
            msgExt?.ait,
            GsonUtils.getListType(AitBean::class.java)
        ) as ArrayList<AitBean>?
    }
