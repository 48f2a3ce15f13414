/*
 * Maps one JSON response into three nullable parts, keyed "letter", "letter_status" and
 * "template", and each part stays null when its key is missing. AlriNorInfo carries the letter
 * body, media links and like and view counts. AlriNorStatusInfo carries status strings for buttons
 * and toasts, and the template part reuses a type from AlriNorTempInfo. Every key is bound through
 * SerializedName, so renaming a Kotlin property still reads the same JSON key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

//用户cp情书信息实体类
class UserAlriNorInfo : BaseBean() {
    @SerializedName(value = "letter")
    var alriNorInfo: AlriNorInfo? = null

    @SerializedName(value = "letter_status")
    var alriNorStatusInfo: AlriNorStatusInfo? = null

    /**
     * Typed as AlriNorTempInfo.LetterTempItem, not as a class nested here.
     */
    @SerializedName(value = "template")
    var alriNorTempInfo: AlriNorTempInfo.LetterTempItem? = null

    open class AlriNorInfo : BaseBean() {

        @SerializedName("anniversary_date")
        var anniversaryDate: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("from_user_avatar")
        var fromUserAvatar: String? = null
            /**
             * With a private setter, only code inside this class or reflection-based parsing such
             * as Gson can fill the sender avatar; callers can only read it.
             */
            private set

        @SerializedName("from_user_nickname")
        var fromUserNickname: String? = null
            private set

        @SerializedName("create_time")
        var createTime: String? = null
            private set

        @SerializedName("from_user_id")
        var fromUserId: String? = null

        @SerializedName("audio_url")
        var audioUrl: String? = null

        @SerializedName("img_url")
        var imgUrl: String? = null

        @SerializedName("id")
        var letterId: String? = null

        /**
         * The position arrives as a raw string and is kept unparsed here.
         */
        @SerializedName("position")
        var posJson: String? = null

        @SerializedName("to_user_id")
        var toUserId: String? = null

        @SerializedName("letter_tpl")
        var letterTpl: String? = null

        @SerializedName("letter_tpl_url")
        var letterTplUrl: String? = null

        /**
         * Non-null defaults mean a missing is_like, likes_count or view_count reads as false or 0
         * rather than null.
         */
        @SerializedName("is_like")
        var isLike: Boolean = false

        @SerializedName("likes_count")
        var likesCount: Int = 0

        @SerializedName("view_count")
        var viewCount: Int = 0

        /**
         * This is nullable, unlike the counts above, so a missing audio length stays null; the key
         * string must match the JSON exactly as spelled.
         */
        @SerializedName("attr_audio_lenth")
        var audioLen: Int? = null


    }

    open class AlriNorStatusInfo : BaseBean() {
        //纪念日时间
        @SerializedName("date")
        var date: String? = null
        @SerializedName(value = "btn_status")
        var btnStatus: String? = null
        //情书id
        @SerializedName("letter_id")
        var letterId: String? = null
        @SerializedName("is_write_letter")
        var isWriteLetter: String? = null

        @SerializedName("toast")
        var toast: String? = null
        @SerializedName(value = "toast_type")
        var toastType: String? = null
        //情书文字
        @SerializedName("btn_lookcount")
        var btnLookCount: String? = null
        //情书点赞
        @SerializedName("btn_like")
        var btnLike: String? = null
        //cp 名字
        @SerializedName("cp_name")
        var cpUserName: String? = null
        //纪念日类型
        @SerializedName("anniversary_type")
        var anniversaryType: Int? = 0

        //赠送金币
        @SerializedName("gold")
        var gold: Int? = 0

        /**
         * The only field in this class with no SerializedName annotation.
         */
        var localWallH5Url: String? = null
    }
}
