/*
 * Holds one active family user's profile fields under their JSON key names, with userId choosing
 * which ID string to expose.
 */
package com.lannevel.porostwo.bean

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager

import com.google.gson.annotations.SerializedName

class FamilyActiveUsersInfo {
    var nick_name: String? = null
    var avatar_url: String? = null
    var user_id: String? = null
    var user_id_int32: String? = null
    var action: String? = null
    var user_level = 0
    var user_charm = 0
    var family_id: String? = null
    var family_name: String? = null
    var age = 0
    var family_tag: Int? = 0
    var gender = 1

    @SerializedName("avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null

    /**
     * Evaluated on every read: gives user_id_int32 while the fallback RTC type is AGORA, and
     * user_id otherwise.
     */
    val userId: String?
        get() =
            if (AvKitManager.fallbackRtcType == JQSDKType.AGORA)  user_id_int32
            else user_id

}
