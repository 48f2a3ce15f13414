/*
 * Turns family lottery events from the app view model into popup dialogs. observeLotteryEvents
 * hooks handlers to the view model's LiveData streams, bound to the given lifecycle owner. Each
 * handler fetches a live context and returns quietly if there is none, then shows one dialog. The
 * DragonBlessCard goods type gets the template or sprite dialog; any other goods type gets the
 * store dialog.
 */
package family.lottery

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lannevel.libsprite.dialog.GoldenDialogHelper as SpriteDialogs
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyLotteryJoinInfo
import com.lannevel.porostwo.business.family.dialog.tiger.template.dialog.FamilyLotteryJoinDialogTemplate
import com.lannevel.porostwo.business.family.dialog.tiger.template.dialog.FamilyLotteryResultDialogTemplate
import com.lannevel.porostwo.business.family.store.dialog.FamilyLotteryJoinDialog
import com.lannevel.porostwo.business.family.store.dialog.FamilyLotteryResultDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.widgets.CommonDialog

import app.media.utils.AppUtils

object FamilyLotteryDialogs {
    /**
     * The context is fetched when each event arrives, not captured here. logTag is used only in
     * the action handler's log line and dialog source text.
     */
    fun observeLotteryEvents(lifecycleOwner: LifecycleOwner, contextFetcher: () -> Context?, logTag: String) {
        AppUtils.getAppViewModel().apply {
            familyActionAttachOne.observe(lifecycleOwner) { attach ->
                handleActionAttach(logTag, contextFetcher, attach)
            }
            lotteryResultAttach.observe(lifecycleOwner) { attach ->
                handleLotteryResult(contextFetcher, attach)
            }
            lotteryMessageAttach.observe(lifecycleOwner) { attach ->
                handleLotteryMessage(contextFetcher, attach)
            }
            familyActionAttachTwo.observe(lifecycleOwner) { }
        }
    }

    /**
     * The goods type is logged before any check, so the line appears even when the event has no
     * store lottery. The handler then stops if there is no store lottery, no live context or no
     * family id. Otherwise it copies the store lottery fields into a new join info and shows a
     * join dialog.
     */
    private fun handleActionAttach(source: String, contextProvider: () -> Context?, attach: FamilyActionAttach) {
        val lottery = attach.lottery_dateil
        val goodsType = lottery?.store_lottery?.goods_type
        AppUtils.logInfo("$source ACTION_STORE_LOTTERY, 560, goodsType: $goodsType", switch = true)
        val storeLottery = attach.lottery_dateil?.store_lottery ?: return
        val activity = contextProvider.invoke()?.let { AppUtils.nullIfDead(it) } ?: return
        val familyId = AccountUtil.getFamilyIdSafe() ?: return
        // join_lottery is always false on the info built here.
        val info = FamilyLotteryJoinInfo().apply {
            lottery_title = storeLottery.lottery_title
            store_lottery_id = storeLottery.store_lottery_id
            predict_coin = storeLottery.predict_coin
            count_down = storeLottery.count_down
            lottery_word = storeLottery.lottery_word
            join_lottery = false
            goods_type = storeLottery.goods_type
        }
        // goodsType was read from the same path as storeLottery, so it equals
        // storeLottery.goods_type.
        if (goodsType != FamilyLotteryJoinInfo.GoodsType.DragonBlessCard.getType()) {
            FamilyLotteryJoinDialog(activity)
                .apply { bindLottery(familyId, info, "$source 560 goodsType: $goodsType") }
                .showPopupWindow()
        } else {
            FamilyLotteryJoinDialogTemplate(activity)
                .apply { bindLottery(familyId, info, "$source 560 goodsType: $goodsType") }
                .showPopupWindow()
        }
    }

    /**
     * Here the goods type comes from lottery_dateil.goods_type itself, not from its store_lottery
     * as in the other handlers. lottery_dateil is passed on without a null check.
     */
    private fun handleLotteryResult(contextProvider: () -> Context?, attach: FamilyActionAttach) {
        val goodsType = attach.lottery_dateil?.goods_type
        val activity = contextProvider.invoke()?.let { AppUtils.nullIfDead(it) } ?: return
        if (goodsType != FamilyLotteryJoinInfo.GoodsType.DragonBlessCard.getType()) {
            FamilyLotteryResultDialog(activity).apply {
                showResult(attach.lottery_dateil)
            }.showPopupWindow()
        } else {
            FamilyLotteryResultDialogTemplate(activity).apply {
                bindLottery(attach.lottery_dateil)
            }.showPopupWindow()
        }
    }

    private fun handleLotteryMessage(contextProvider: () -> Context?, attach: FamilyActionAttach) {
        val activity = contextProvider.invoke()?.let { AppUtils.nullIfDead(it) } ?: return
        // When emptyToNull yields null for the event's msg, the fixed fallback text is shown.
        val message = emptyToNull(attach.lottery_dateil?.msg) ?: "本次抽奖无用户报名\n百金卡已返回仓库"
        val goodsType = attach.lottery_dateil?.store_lottery?.goods_type
        if (goodsType != FamilyLotteryJoinInfo.GoodsType.DragonBlessCard.getType()) {
            // The common dialog shows only a confirm button, since cancel is hidden.
            CommonDialog.Builder(activity).apply {
                setDesc(message)
                setConfirmText("我知道了")
                setCancelVisible(false)
            }
                .create()
                .showPopupWindow()
        } else {
            SpriteDialogs.showOnlyTitleDialog(
                activity,
                message,
                spriteId = "1"
            )
        }
    }
}
