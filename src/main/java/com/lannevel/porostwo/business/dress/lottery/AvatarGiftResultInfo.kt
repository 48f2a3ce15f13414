/*
 * Models a gift result read from JSON through fastjson field names, holding the item list, the
 * animation name and paired send and receive texts; hintText and titleText pick one text from each
 * pair based on sendToMyself.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.poros.entity.BaseBean

class AvatarGiftResultInfo : BaseBean() {

    companion object {
        const val PROP_TYPE_AVATAR = "avatar_frame"
        const val PROP_TYPE_BUBBLE = "bubble"
    }

    @JSONField(name = "items")
    var avatarGiftResultList: List<AvatarGiftResultItemInfo>? = null

    @JSONField(name = "animation_name")
    var animBox: String? = null

    var icon: String? = null

    var count: Int? = 0

    /**
     * This field has no JSON name mapping and defaults to false, so the getters below return the
     * send texts unless it is set to true.
     */
    var sendToMyself: Boolean = false

    var title: String? = null

    @JSONField(name = "use_text")
    var useText: String? = null

    @JSONField(name = "send_title")
    var sendTitle: String? = null

    @JSONField(name = "recv_title")
    var recvTitle: String? = null

    @JSONField(name = "send_hint")
    var sendHint: String? = null

    @JSONField(name = "recv_hint")
    var recvHint: String? = null

    val hintText: String?
        get() {
            if (sendToMyself) return recvHint
            return sendHint
        }

    val titleText: String?
        get() {
            if (sendToMyself) return recvTitle
            return sendTitle
        }
}
