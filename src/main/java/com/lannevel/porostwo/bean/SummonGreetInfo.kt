/*
 * Holds separate male and female greeting content (image, text, voice URL and reply rate), read
 * from the JSON keys named in SerializedName.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * The two voice-duration fields are declared outside the constructor and have no SerializedName,
 * so they start at 0.
 */
data class SummonGreetInfo (

    // 公告图片（女）
    @SerializedName("female_img_url") var femaleImgUrl: String?,
    // 响应率（女）
    @SerializedName("female_reply_rate") var femaleReplyRate: Int?,
    // 公告文本（女）
    @SerializedName("female_text") var femaleText: String?,
    // 公告语音（女）
    @SerializedName("female_voice_url") var femaleVoiceUrl: String?,
    // 公告图片（男）
    @SerializedName("male_img_url") var maleImgUrl: String?,
    // 响应率（男）
    @SerializedName("male_reply_rate") var maleReplyRate: Int?,
    // 公告文本（男）
    @SerializedName("male_text") var maleText: String?,
    // 公告语音（男）
    @SerializedName("male_voice_url") var maleVoiceUrl: String?
) : BaseBean() {
    // 男声音时长
    var maleVoiceDuration: Int? = 0

    // 女声音时长
    var femaleVoiceDuration: Int? = 0

}
