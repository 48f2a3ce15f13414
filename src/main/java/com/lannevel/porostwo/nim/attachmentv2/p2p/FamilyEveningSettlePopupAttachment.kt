/*
 * Holds a settlement popup payload. Its snake_case keys map to fields through Gson SerializedName,
 * imported as JsonFieldName, while title, resources and dt match by name. toSettleData turns it
 * into the dialog's RewardSettleData and fills blank or missing values with defaults. totalCoin
 * and dt are not passed on.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.business.union.dialog.FamilyTreasureHuntRewardSettleDialog
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 结算弹窗消息体
 */
class FamilyEveningSettlePopupAttachment : JQIMMsgAttachmentV2() {
    companion object {
        private const val DEFAULT_TITLE = "恭喜寻宝成功获得"
        private const val DEFAULT_BUTTON = "收下"
    }

    var title: String? = null

    @JsonFieldName("total_coin")
    var totalCoin: Int? = null

    /**
     * 为空或空白时由 toSettleData 兜底为"收下"
     */
    @JsonFieldName("button_text")
    var buttonText: String? = null

    var resources: List<SettleResourceItem>? = null

    var dt: String? = null

    fun toSettleData(): FamilyTreasureHuntRewardSettleDialog.RewardSettleData {
        val safeTitle = title?.takeIf { it.isNotBlank() } ?: DEFAULT_TITLE
        val safeButton = buttonText?.takeIf { it.isNotBlank() } ?: DEFAULT_BUTTON
        // A null list becomes empty and each null name becomes an empty string, while icon passes
        // through unchanged and may be null.
        val safeResources = resources.orEmpty().map {
            FamilyTreasureHuntRewardSettleDialog.SettleResource(it.name.orEmpty(), it.icon)
        }
        return FamilyTreasureHuntRewardSettleDialog.RewardSettleData(
            title = safeTitle,
            buttonText = safeButton,
            resources = safeResources
        )
    }

    class SettleResourceItem(
        val name: String? = null,
        val icon: String? = null
    ) : BaseBean()
}
