/*
 * Holds a CP intimacy subsidy notice read from incoming child data. parseChildData copies five
 * string fields by their snake_case keys, and fastjson getString leaves null for any absent key.
 * Packing yields an empty object, so these fields are receive-only.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class CpIntimacySubsidyAttachment(actionCode: String, scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    override var actionCode: String = actionCode
    override var scene: String = scene
    var title: String? = null
    var desc: String? = null
    var value: String? = null
    var unit: String? = null
    var footerTip: String? = null

    override fun packChildAttachData(): JSONObject = JSONObject()

    override fun parseChildData(data: JSONObject) {
        this.title = data.getString("title")
        this.desc = data.getString("desc")
        this.value = data.getString("value")
        this.unit = data.getString("unit")
        this.footerTip = data.getString("footer_tip")
    }

    /**
     * Prints the base actionCode and scene quoted and the nullable fields unquoted, so a missing
     * value shows as null.
     */
    override fun toString(): String {
        return "CpIntimacySubsidyAttachment(actionCode='$actionCode', scene='$scene', title=$title, desc=$desc, value=$value, unit=$unit, footerTip=$footerTip)"
    }


}
