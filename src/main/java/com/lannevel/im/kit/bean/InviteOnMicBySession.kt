/*
 * Serializable payload for an on-mic invitation: room and user details, a message type, popup text
 * and source fields. Two derived checks sit on it. isPlatformRoom compares version with the
 * PLATFORM_ROOM constant. isToVM combines a private flag, set through setToVM, with msg_type. The
 * nested RedPacketTestInfo maps snake_case keys to camelCase properties for both Gson and
 * fastjson.
 */
package com.lannevel.im.kit.bean

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InviteOnMicBySession : Serializable {
    var version //房间版本号
            = 0
    var need_coin //需要消耗多少贵族币 (讨论组room_id为空)
            = 0
    var room_id: String? = null //房间ID
    var im_room_id: String? = null //聊天室房间ID
    var user_id //用户ID
            : String? = null
    var avatar_url //用户头像
            : String? = null
    var nick_name //用户名称
            : String? = null
    var invite_id //邀请上麦ID
            : String? = null
    var msg_type = 0 //1 是空聊天室邀请红包 2 推荐视频间
    var content //后台配置
            : String? = null
    var record_id: String? = null
    var desc //说明
            : String? = null
    var source: String? = null
    var room_cover: String? = null
    var popup_title: String? = null
    var popup_source: String? = null
    var room_desc: String? = null
    var room_type //房间类型
            = 0

    var team_type: Int? = 0 //家族竞拍邀请上麦 红包为3

    /**
     * True only when version equals 6; room_type is not consulted.
     */
    fun isPlatformRoom(): Boolean {
        return version == PLATFORM_ROOM
    }

    var title: String? = null //弹框标题
    var family_team_id: String? = null
    var family_team_name: String? = null //团名和数据验证红包来源传 verify
    var audience_from //请求来源
            : String? = null
    private var isToVM = false

    /**
     * msg_type 为 2 时跳转VM
     */
    fun isToVM(): Boolean {
        // Example: with the flag false and msg_type 2 this still returns true, so setToVM(false)
        // cannot override msg_type 2.
        return isToVM || msg_type == 2
    }

    /**
     * 主动推送跳转到VM的时候设置
     */
    fun setToVM(toVM: Boolean) {
        isToVM = toVM
    }

    class RedPacketTestInfo : Serializable {
        /**
         * Each field carries both annotations, so the same key maps under either JSON library.
         */
        @SerializedName("is_test")
        @JSONField(name = "is_test")
        var isTest: Boolean = false

        @SerializedName("text_1")
        @JSONField(name = "text_1")
        var text1: String? = null

        @SerializedName("text_2")
        @JSONField(name = "text_2")
        var text2: String? = null

        @SerializedName("text_3")
        @JSONField(name = "text_3")
        var text3: String? = null
    }

    companion object {
        //房间类型
        const val VOICE_ROOM = 1
        const val VOICE_ROOM_FIVE = 2
        const val PLATFORM_ROOM = 6
        const val VIDEO_ROOM = 0
    }
}
