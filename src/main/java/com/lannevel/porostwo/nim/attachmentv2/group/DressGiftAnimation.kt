/*
 * Decides how a dress purchase or lottery message is animated for the current user, with the top
 * activity hosting every dialog. Lottery messages queue an SVGA box animation through
 * GiftAnimQueue, plus a result dialog only for the sender or receiver, and the function then
 * returns null. Other messages return a PersonalDressGiftAnimationDialog for the caller to show;
 * when it is dismissed, it opens the result dialog for the receiver. Null is also returned when
 * there is no top activity or the result data is missing.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import android.app.Activity
import app.media.utils.AppUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.dress.lottery.GiftAnimQueue
import com.lannevel.porostwo.business.dress.lottery.PersonalDressLotteryResultDialog
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.dialog.PersonalDressGiftAnimationDialog
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import razerdp.basepopup.BasePopupWindow

/**
 * 处理装扮消息动画
 */
fun AvatarDressBuyOrLotteryAttachment.showDressGiftAnimation(type: GiftAnimRoomType): PersonalDressGiftAnimationDialog? {
    val topActivity: Activity = AppUtils.getTopActivity() ?: return null
    if (this.isLaunchLottery()) {
        // 如果是抽奖装扮，走这个分支
        val animBox = BsSvgaAninDialog(topActivity)
        animBox.configure(this.resultInfo?.animBox ?: "")
        val resultDialog =
            if (AccountUtil.getUserIdOrEmpty() == this.fromUserInfo?.userId || AccountUtil.getUserIdOrEmpty() == this.toUserInfo?.userId) {
                val lotteryDialog = PersonalDressLotteryResultDialog(topActivity)
                this.resultInfo?.let {
                    it.sendToMyself = this.toUserInfo?.userId == AccountUtil.getUserIdOrEmpty()
                    lotteryDialog.setData(it, true)
                }
                lotteryDialog
            } else null
        // Both dialogs are handed to the queue for this room type, so the function returns null
        // and the caller shows nothing itself.
        GiftAnimQueue.getOrCreate(type).showQueued(animBox, resultDialog)
        return null
    }
    // These guards let the !! on toUserInfo below hold and give the animation a first gift result;
    // only entry 0 of avatarGiftResultList is animated.
    this.toUserInfo ?: return null
    this.resultInfo ?: return null
    if (this.resultInfo?.avatarGiftResultList.isNullOrEmpty()) return null
    val firstResult = this.resultInfo?.avatarGiftResultList?.get(0) ?: return null
    val dialog =
        PersonalDressGiftAnimationDialog(
            topActivity,
            this.toUserInfo!!,
            firstResult
        )
    dialog.onDismissListener = object : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            // The receiver check runs at dismiss time, and the result dialog is set with false,
            // while the lottery branch passes true.
            if (toUserInfo?.userId == AccountUtil.getUserIdOrEmpty()) {
                // 接收者，再弹出结果弹框
                val resultDialog = PersonalDressLotteryResultDialog(topActivity)
                resultInfo?.let {
                    resultInfo?.sendToMyself = true
                    resultDialog.setData(it, false)
                    resultDialog.showPopupWindow()
                }
            }
        }
    }
    return dialog
}
