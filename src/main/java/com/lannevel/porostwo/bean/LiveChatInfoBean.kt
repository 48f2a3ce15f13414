package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * 直播聊天信息
 */
data class LiveChatInfoBean(
    var is_shielding: Boolean = false,
    var disable_send_msg_toast: String? = null,
    @SerializedName("p2p_tips")
    var p2pTips: Boolean
) : BaseBean()
