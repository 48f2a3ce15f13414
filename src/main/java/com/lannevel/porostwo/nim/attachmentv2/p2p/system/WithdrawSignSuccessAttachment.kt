/*
 * Gson payload for a successful signing notice: third_id and sign_status are mapped by
 * @SerializedName, platform keeps its own name, and signStatus defaults to 0.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.google.gson.annotations.SerializedName

/**
 * @description 免提现三方签约成功 消息体
 */
class WithdrawSignSuccessAttachment : JQIMMsgAttachmentV2() {
    @SerializedName("third_id")
    var thirdId: String? = null

    @SerializedName("sign_status")
    var signStatus = 0

    var platform: String? = null
}
