/*
 * Sends the fragment's selected gift, asking for confirmation first when needed. A gift of type
 * 19, 20 or 21 given to someone who is neither a close friend nor a CP goes through a
 * RelationshipConfirmationDialog. Any other gift is sent straight through sendFromSelected, unless
 * shouldSkipSend stops it. For the "cp" relation type, a ring-experiment check runs first and can
 * block the send with a toast.
 */
package com.lannevel.porostwo.business.send_gift.view

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.cpv2.dialog.RelationshipConfirmationDialog
import lanvano.LanvaNoHelper

/**
 * Binds the dialog to the fragment's selected gift id, using an empty string when relationType is
 * null, then shows it. The returned dialog is ignored by the callers here.
 */
private fun showRelationshipDialog(
    context: Context,
    info: CPViewModel.CpParamInfo,
    fragment: CpGiftSendFragment,
    relationType: String?,
): RelationshipConfirmationDialog {
    val relationshipConfirmationDialog = RelationshipConfirmationDialog(context)
    relationshipConfirmationDialog.bindData(
        info,
        fragment.selectedGiftItem?.id,
        relationType.orEmpty()
    )
    relationshipConfirmationDialog.showPopupWindow()
    return relationshipConfirmationDialog
}

/**
 * 购买cp 牵绊类礼物 如果不是cp和密友 需要弹出提示框进行二次确认
 */
fun CpGiftSendFragment.sendCpV2Gift(
    currentSelectedGift: GiftItem?,
    isCloseFriend: Boolean,
    isCP: Boolean,
    ctx: Context,
    relationType: String?,
    coinFromCash: String?,
    cashCost: Int?,
) {
    val type = currentSelectedGift?.type
    val isCPV2Gift =
        type == 19 || type == 20 || type == 21
    // For example, a type-20 gift to an existing CP is sent directly, while the same gift with
    // both flags false goes to the dialog. A null gift has a null type, so it is sent directly.
    if (isCloseFriend || isCP || !isCPV2Gift) {
        if (shouldSkipSend()) return
        sendFromSelected(currentSelectedGift, null, coinFromCash, cashCost)
    } else {
        val cpParamInfo = cpParamInfo()
        if (relationType == "cp") {
            // A true result shows the toast and sends nothing. Only a false result shows the
            // dialog.
            LanvaNoHelper.checkRingExperiment(cpParamInfo.female_user_id) { inCP ->
                if (inCP) {
                    ToastUtils.showShort("非CP关系无法赠送CP专属礼物")
                } else {
                    showRelationshipDialog(
                        ctx,
                        cpParamInfo,
                        this,
                        relationType
                    )
                }
            }
        } else {
            showRelationshipDialog(
                ctx,
                cpParamInfo,
                this,
                relationType
            )
        }
    }
}
