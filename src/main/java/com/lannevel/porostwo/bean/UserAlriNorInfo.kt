package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

//用户cp情书信息实体类
class UserAlriNorInfo : BaseBean() {
    @o000OO_2(value = "letter")
    var alriNorInfo: AlriNorInfo? = null

    @o000OO_2(value = "letter_status")
    var alriNorStatusInfo: AlriNorStatusInfo? = null

    /**
     * Typed as AlriNorTempInfo.LetterTempItem, not as a class nested here.
     */
    @o000OO_2(value = "template")
    var alriNorTempInfo: AlriNorTempInfo.LetterTempItem? = null

    open class AlriNorInfo : BaseBean() {

        @o000OO_2("anniversary_date")
        var anniversaryDate: String? = null

        @o000OO_2("content")
        var content: String? = null

        /**
         * These three are read-only outside this class.
         */
        @o000OO_2("from_user_avatar")
        var fromUserAvatar: String? = null
            private set

        @o000OO_2("from_user_nickname")
        var fromUserNickname: String? = null
            private set

        @o000OO_2("create_time")
        var createTime: String? = null
            private set

        @o000OO_2("from_user_id")
        var fromUserId: String? = null

        @o000OO_2("audio_url")
        var audioUrl: String? = null

        @o000OO_2("img_url")
        var imgUrl: String? = null

        @o000OO_2("id")
        var letterId: String? = null

        /**
         * Kept as a raw String; nothing here parses it.
         */
        @o000OO_2("position")
        var posJson: String? = null

        @o000OO_2("to_user_id")
        var toUserId: String? = null

        @o000OO_2("letter_tpl")
        var letterTpl: String? = null

        @o000OO_2("letter_tpl_url")
        var letterTplUrl: String? = null

        /**
         * These three default to false and 0, so an absent value reads the same as zero.
         */
        @o000OO_2("is_like")
        var isLike: Boolean = false

        @o000OO_2("likes_count")
        var likesCount: Int = 0

        @o000OO_2("view_count")
        var viewCount: Int = 0

        /**
         * Null means no length was set, which is not the same as 0.
         */
        @o000OO_2("attr_audio_lenth")
        var audioLen: Int? = null


    }

    /**
     * Flags like btnStatus and isWriteLetter are Strings, so compare them by value, not as
     * booleans.
     */
    open class AlriNorStatusInfo : BaseBean() {
        //纪念日时间
        @o000OO_2("date")
        var date: String? = null
        @o000OO_2(value = "btn_status")
        var btnStatus: String? = null
        //情书id
        @o000OO_2("letter_id")
        var letterId: String? = null
        @o000OO_2("is_write_letter")
        var isWriteLetter: String? = null

        @o000OO_2("toast")
        var toast: String? = null
        @o000OO_2(value = "toast_type")
        var toastType: String? = null
        //情书文字
        @o000OO_2("btn_lookcount")
        var btnLookCount: String? = null
        //情书点赞
        @o000OO_2("btn_like")
        var btnLike: String? = null
        //cp 名字
        @o000OO_2("cp_name")
        var cpUserName: String? = null
        //纪念日类型
        @o000OO_2("anniversary_type")
        var anniversaryType: Int? = 0

        //赠送金币
        @o000OO_2("gold")
        var gold: Int? = 0

        /**
         * The only field in this class with no o000OO_2 annotation.
         */
        var localWallH5Url: String? = null
    }
}
