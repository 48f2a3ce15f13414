/*
 * Gson-mapped model of a bell/ring dispatch from one user to a target user, carrying both avatars,
 * display text, room and IM room ids, a bell type and several flags. The Boolean flags start as
 * false and every other field starts as null. An explicit JSON null still overwrites any default,
 * because every field type is nullable.
 */
package com.lannevel.im.kit.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can use it, so keys absent from the JSON keep their defaults.
 */
data class CPRingRespondBean(
    @SerializedName("dispatch_id")
    val dispatchId: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("user_avatar_url")
    var userAvatarUrl: String? = null,
    @SerializedName("target_user_id")
    var targetUserId: String? = null,
    @SerializedName("target_user_avatar_url")
    var targetUserAvatarUrl: String? = null,
    var title: String? = null,
    var desc: String? = null,
    @SerializedName("room_id")
    var roomId: String? = null,
    @SerializedName("im_room_id")
    var imRoomId: String? = null,
    @SerializedName("bell_type")
    var bellType: Int? = null,
    @SerializedName("hello_content")
    var helloContent: String? = null,
    @SerializedName("female_user_id")
    var femaleUserId: String? = null,
    @SerializedName("qi_yu_bell_test")
    var qiYuBellTest: Boolean? = false,
    @SerializedName("label")
    var label: Boolean? = false,
    @SerializedName("auto_on_mic")
    var autoOnMic: Boolean? = false,
    @SerializedName("force_no_cancel")
    var forceNoCancel: Boolean? = false
) {


    /**
     * 奇遇铃铛类型
     */
    companion object {
        /**
         * Meant to match the bell_type JSON value held in bellType.
         */
        const val TYPE_ADVENTURE_BELL = 34
    }
}
