/*
 * Gson payload for a failed signing notice: third_id, sign_status and error_code are mapped by
 * @SerializedName, while message and platform keep their property names.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.google.gson.annotations.SerializedName

/**
 * @description 免提现三方签约失败 消息体
 */
class WithdrawSignFailedAttachment : JQIMMsgAttachmentV2() {
    @SerializedName("third_id")
    var thirdId: String? = null

    @SerializedName("sign_status")
    var signStatus = 0

    @SerializedName("error_code")
    var errorCode : String? = null

    var message: String? = null

    var platform: String? = null


}
