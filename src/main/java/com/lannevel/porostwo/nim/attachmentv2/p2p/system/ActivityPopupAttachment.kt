/*
 * Holds an activity popup message attachment whose protocol_version, trace_id and data fields are
 * bound through Gson's SerializedName keys; the class itself overrides no pack or parse method.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.activitypopup.bean.ActivityPopupData
import com.google.gson.annotations.SerializedName

class ActivityPopupAttachment : JQIMMsgAttachmentV2() {

    @SerializedName("protocol_version")
    var protocolVersion: Int = 0
    @SerializedName("trace_id")
    var traceId: String? = null
    var data: ActivityPopupData? = null
}
