/*
 * Carries a notice about a new female user tied to a booking. It includes a title and text, her
 * id, nickname, avatar and age, and the booking's dispatch id and type. All fields are nullable
 * with private setters, and @SerializedName links the snake_case JSON keys for Gson.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.google.gson.annotations.SerializedName

/**
 * 新用户女生通知
 */

class NewGuestStudentAttachment : JQIMMsgAttachmentV2() {
    /**
     * 文案标题
     */
    var title: String? = null
        private set

    /**
     * 文案描述
     */
    var text: String? = null
        private set

    /**
     * 女生年龄
     */
    var age: Int? = null
        /**
         * age and dispatchType are nullable Ints, and this class has no getIntValue parsing step
         * to substitute 0. A missing key can therefore leave them null.
         */
        private set

    /**
     * 约拍id
     */
    @SerializedName("dispatch_id")
    var dispatchId: String? = null
        private set

    /**
     * 约拍类型
     */
    @SerializedName("dispatch_type")
    var dispatchType: Int? = null
        private set

    /**
     * 女生头像
     */
    @SerializedName("female_avatar")
    var femaleAvatar: String? = null
        private set

    /**
     * 女生昵称
     */
    @SerializedName("female_nick_name")
    var femaleNickName: String? = null
        private set

    /**
     * 女生id
     */
    @SerializedName("female_user_id")
    var femaleUserId: String? = null
        private set
}
