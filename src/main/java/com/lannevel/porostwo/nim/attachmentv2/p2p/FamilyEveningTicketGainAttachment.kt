/*
 * Holds a ticket gain payload whose snake_case keys map to fields through Gson SerializedName.
 * toObtainData reduces it to the dialog's title, subtitle and button text. amount, source, dt,
 * relateId and ticketTotal stay on the object and are not passed to the dialog.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.union.dialog.FamilyTreasureHuntTicketObtainDialog
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 获取门票的消息体
 */
class FamilyEveningTicketGainAttachment : JQIMMsgAttachmentV2() {
    companion object {
        private const val DEFAULT_BUTTON_TEXT = "去寻宝"
    }

    var title: String? = null

    var amount: Int? = null

    var source: Int? = null
    var dt: String? = null

    @JsonFieldName("source_desc")
    var sourceDesc: String? = null

    @JsonFieldName("relate_id")
    var relateId: String? = null

    /**
     * 累计门票数
     */
    @JsonFieldName("ticket_total")
    var ticketTotal: Int? = null

    /**
     * 为空或空白时由 toObtainData 兜底为“去寻宝”
     */
    @JsonFieldName("button_text")
    var buttonText: String? = null

    fun toObtainData(): FamilyTreasureHuntTicketObtainDialog.TicketObtainData {
        // Unlike the button text, a blank title or source description is kept as it is; only null
        // becomes an empty string.
        val safeTitle = title ?: ""
        val safeSource = sourceDesc ?: ""
        val safeButton = buttonText?.takeIf { it.isNotBlank() } ?: DEFAULT_BUTTON_TEXT
        return FamilyTreasureHuntTicketObtainDialog.TicketObtainData(
            title = safeTitle,
            subtitle = safeSource,
            buttonText = safeButton
        )
    }
}
