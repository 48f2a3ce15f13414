/*
 * Gson payload announcing that a signing URL is ready: third_id, sign_status and sign_url are
 * mapped by @SerializedName, platform keeps its name, and signStatus defaults to 0.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.google.gson.annotations.SerializedName

/**
 * @description  免提现三方签约url准备就绪 消息体
 */
class WithdrawSignUrlReadyAttachment : JQIMMsgAttachmentV2() {
    @SerializedName("third_id")
    var thirdId: String? = null

    @SerializedName("sign_status")
    var signStatus = 0

    @SerializedName("sign_url")
    var signUrl: String? = null

    var platform: String? = null
}
