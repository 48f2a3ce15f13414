/*
 * Runs a chain of end-of-game popups one after another, and shows each one only when the attach
 * data or pendingResult calls for it. startFlow dispatches on a Step. Each step either shows a
 * dialog whose dismiss listener re-enters startFlow with the next Step, or calls startFlow with
 * that Step at once. Skipped steps therefore run synchronously, and shown ones wait for dismissal.
 * flowRunning and pendingResult are shared object state: pendingResult must be set before the flow
 * reaches SettleCup for the result dialog to appear, and both are reset when End is reached. A
 * separate entry point shows the contest-select dialog outside this chain.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.cp.dialog

import android.content.Context
import callback.Callback2
import com.lannevel.porostwo.bean.EndGameDialogParam
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.GameContestSelectDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameAchievementDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameGiftDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameGiftGuideDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog.SudGameResultDialog
import app.media.utils.AppUtils.nullIfDead
import logging.printLog
import app.utils.LogUtils2
import razerdp.basepopup.BasePopupWindow

/**
 * Because this is an object, its state is process-wide, so every flow shares the same flowRunning
 * and pendingResult.
 */
object EndGameDialogManager {
    /**
     * Read only at the SettleCup step, where a non-null value makes the result dialog appear. It
     * survives a flow that stops early on a null or dead context and is then still set for the
     * next flow.
     */
    var pendingResult: SudGameResult? = null

    /**
     * Set on every step and cleared at End, or when the context is null or dead.
     */
    private var flowRunning: Boolean = false

    /**
     * Reports true for the whole time a dialog of the chain is waiting to be dismissed, because
     * nothing between steps clears the flag.
     */
    fun isFlowRunning(): Boolean {
        return flowRunning
    }

    /**
     * Steps are listed in the order the chain visits them: MateData goes straight to Share, and
     * each later step hands off to the one below it, ending with End. A null step passed to
     * startFlow is treated as MateData.
     */
    enum class Step {
        MateData,
        Share,
        CpFreeGift,
        LimitOrAnti,
        ConditionGiftGuide,
        ConditionGift,
        SettleGift,
        SettleCup,
        SoundReward,
        End,
    }

    /**
     * Each dismiss listener captures the same four inputs and, once its popup is dismissed,
     * resumes the chain at the step in its name. This one is attached to the condition-gift guide
     * dialog.
     */
    class ConditionGiftDismissListener(
        private val context: Context,
        private val param: EndGameDialogParam,
        private val attach: SudGameAchievementPopAttach,
        private val model: FamilyVoiceGameChannelViewModel
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.ConditionGift
            )
        }
    }

    /**
     * Attached to the condition-gift dialog, so closing it moves on to the common settle gift.
     */
    class SettleGiftDismissListener(
        private val context: Context,
        private val param: EndGameDialogParam,
        private val attach: SudGameAchievementPopAttach,
        private val model: FamilyVoiceGameChannelViewModel
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.SettleGift
            )
        }
    }

    /**
     * Attached to the common settle-gift dialog, and resumes at the result step.
     */
    class SettleCupDismissListener(
        private val context: Context,
        private val param: EndGameDialogParam,
        private val attach: SudGameAchievementPopAttach,
        private val model: FamilyVoiceGameChannelViewModel
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.SettleCup
            )
        }
    }

    /**
     * Attached to the result dialog, and resumes at SoundReward, which ends the flow right away.
     */
    class SoundRewardDismissListener(
        private val context: Context,
        private val param: EndGameDialogParam,
        private val attach: SudGameAchievementPopAttach,
        private val model: FamilyVoiceGameChannelViewModel
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.SoundReward
            )
        }
    }

    /**
     * Attached to the empty-gift dialog shown for userPopType 2 or 3, and resumes at the
     * condition-gift guide.
     */
    class ConditionGiftGuideDismissListener(
        private val context: Context,
        private val param: EndGameDialogParam,
        private val attach: SudGameAchievementPopAttach,
        private val model: FamilyVoiceGameChannelViewModel
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.ConditionGiftGuide
            )
        }
    }

    /**
     * Attached to the free-gift send dialog shown for userPopType 1, and resumes at LimitOrAnti.
     */
    class LimitOrAntiDismissListener(
        private val context: Context,
        private val param: EndGameDialogParam,
        private val attach: SudGameAchievementPopAttach,
        private val model: FamilyVoiceGameChannelViewModel
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.LimitOrAnti
            )
        }
    }

    /**
     * Attached to the achievement dialog of the Share step, and resumes at CpFreeGift.
     */
    class CpFreeGiftDismissListener(
        private val context: Context,
        private val param: EndGameDialogParam,
        private val attach: SudGameAchievementPopAttach,
        private val model: FamilyVoiceGameChannelViewModel
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.CpFreeGift
            )
        }
    }

    /**
     * Sole dispatcher: every step, shown or skipped, comes back through here, so the context and
     * imRoomId checks run again before each step. With no step given, the chain starts from
     * MateData.
     */
    fun startFlow(
        context: Context?,
        param: EndGameDialogParam,
        attach: SudGameAchievementPopAttach,
        vm: FamilyVoiceGameChannelViewModel,
        step: Step? = null
    ) {
        "EndGameDialogManager#startFlow step: $step".printLog()

        // If the context is null or dead, the flow is marked as not running and this returns.
        // If imRoomId is empty, this returns before End and flowRunning and pendingResult then
        // keep whatever values they had.
        context ?: run {
            flowRunning = false
            return
        }
        val act = context.nullIfDead() ?: run {
            flowRunning = false
            return
        }
        if (param.imRoomId.isEmpty()) {
            return
        }

        // Set before dispatching so that it stays true while this step's dialog waits to be
        // dismissed.
        flowRunning = true
        val currentStep = step ?: Step.MateData
        when (currentStep) {
            Step.MateData -> goToShare(act, attach, param, vm)
            Step.Share -> showShareDialogIfNeeded(act, attach, param, vm)
            Step.CpFreeGift -> showCpFreeGiftIfNeeded(act, attach, param, vm)
            Step.LimitOrAnti -> showLimitOrAntiIfNeeded(act, attach, param, vm)
            Step.ConditionGiftGuide -> showConditionGiftGuideIfNeeded(act, attach, param, vm)
            Step.ConditionGift -> showConditionGiftIfNeeded(act, attach, param, vm)
            Step.SettleGift -> showCommonGiftDialogIfNeeded(act, attach, param, vm)
            Step.SettleCup -> showSettleCupIfNeeded(act, attach, param, vm)
            Step.SoundReward -> finishSoundReward(act, attach, param, vm)
            // Only this branch resets pendingResult.
            Step.End -> {
                pendingResult = null
                flowRunning = false
            }
        }
    }


    /**
     * MateData shows nothing and only forwards to Share.
     */
    private fun goToShare(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        startFlow(context = context, param = param, attach = attach, vm = model, step = Step.Share)
    }

    /**
     * Share step: the achievement dialog appears only when settleShare carries info whose gameType
     * matches param.gameType. For example, info.gameType 2 with param.gameType 2 shows it, while 2
     * with 3 skips straight to CpFreeGift.
     */
    private fun showShareDialogIfNeeded(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        val info = attach.settleShare?.info
        if (info != null && info.gameType == param.gameType) {
            // The lambda hands the info's familyCardContent to the view model for
            // param.familyTeamId. The chain itself resumes only on dismissal.
            val dialog = SudGameAchievementDialog(context, info) {
                updateFamilyCardContent(model, param, info)
            }
            dialog.setOnDismissListener(
                CpFreeGiftDismissListener(
                    context = context,
                    param = param,
                    attach = attach,
                    model = model
                )
            )
            dialog.showPopupWindow()
        } else {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.CpFreeGift
            )
        }
    }

    private fun updateFamilyCardContent(
        model: FamilyVoiceGameChannelViewModel,
        param: EndGameDialogParam,
        info: SudGameAchievementPopAttach.Info
    ) {
        model.shareGame(param.familyTeamId, info.familyCardContent)
    }

    /**
     * CpFreeGift and LimitOrAnti both read cpFreeGift.info.userPopType and split it between them.
     * A value of 1 shows the send dialog here and then skips the empty dialog at LimitOrAnti. A
     * value of 2 or 3 skips here and shows the empty dialog next. Any other value, or a null info,
     * shows neither.
     */
    private fun showCpFreeGiftIfNeeded(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        val info = attach.cpFreeGift?.info
        if (info != null && info.userPopType == 1) {
            val dialog = NewCpFreeGiftSendDialog(context)
            dialog.bind(param, info)
            dialog.setOnDismissListener(
                LimitOrAntiDismissListener(
                    context = context,
                    param = param,
                    attach = attach,
                    model = model
                )
            )
            dialog.showPopupWindow()
        } else {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.LimitOrAnti
            )
        }
    }

    /**
     * SettleGift step: the common settle-gift dialog appears whenever commonSettleGift is present,
     * whether or not the condition gift was shown just before, so both gift dialogs can appear in
     * turn.
     */
    private fun showCommonGiftDialogIfNeeded(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        LogUtils2.log("EndGameDialogManager showCommonGiftDialogIfNeeded conditionSettleGift : ${attach.conditionSettleGift}   commonSettleGift : ${attach.commonSettleGift}   ")
        if (attach.commonSettleGift != null) {
            val dialog = SudGameGiftDialog(context)
            dialog.setOnDismissListener(
                SettleCupDismissListener(
                    context = context,
                    param = param,
                    attach = attach,
                    model = model
                )
            )
            dialog.showWithParams(attach.commonSettleGift?.info, param)
        } else {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.SettleCup
            )
        }
    }

    /**
     * SettleCup step: the result dialog depends only on pendingResult and not on attach. With no
     * pending result, the chain passes to SoundReward.
     */
    private fun showSettleCupIfNeeded(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        if (pendingResult != null) {
            val dialog = SudGameResultDialog(context)
            pendingResult?.let { dialog.showResult(it, param) }
            dialog.setOnDismissListener(
                SoundRewardDismissListener(
                    context = context,
                    param = param,
                    attach = attach,
                    model = model
                )
            )
            dialog.showPopupWindow()
        } else {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.SoundReward
            )
        }
    }

    /**
     * SoundReward shows nothing and only hands over to End, which clears the shared state.
     */
    private fun finishSoundReward(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        startFlow(context = context, param = param, attach = attach, vm = model, step = Step.End)
    }

    /**
     * ConditionGift step: uses the same null check on conditionSettleGift as the guide step. If
     * the guide was skipped only because shouldShow returned false, this dialog still appears.
     */
    private fun showConditionGiftIfNeeded(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        LogUtils2.log("EndGameDialogManager showConditionGiftDialogIfNeeded conditionSettleGift : ${attach.conditionSettleGift}   commonSettleGift : ${attach.commonSettleGift}   ")
        if (attach.conditionSettleGift != null) {
            val dialog = SudGameGiftDialog(context)
            dialog.setOnDismissListener(
                SettleGiftDismissListener(
                    context = context,
                    param = param,
                    attach = attach,
                    model = model
                )
            )
            dialog.showWithParams(attach.conditionSettleGift?.info, param)
        } else {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.SettleGift
            )
        }
    }

    /**
     * The guide dialog appears only when conditionSettleGift exists and
     * SudGameGiftGuideDialog.shouldShow() returns true. Both skip paths go on to ConditionGift,
     * which checks conditionSettleGift again itself.
     */
    private fun showConditionGiftGuideIfNeeded(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        LogUtils2.log("EndGameDialogManager showConditionGiftGuideDialogIfNeeded")
        if (attach.conditionSettleGift != null) {
            val shouldShow = SudGameGiftGuideDialog.shouldShow()
            if (shouldShow) {
                val dialog = SudGameGiftGuideDialog(context)
                dialog.setOnDismissListener(
                    ConditionGiftDismissListener(
                        context = context,
                        param = param,
                        attach = attach,
                        model = model
                    )
                )
                dialog.showPopupWindow()
            } else {
                startFlow(
                    context = context,
                    param = param,
                    attach = attach,
                    vm = model,
                    step = Step.ConditionGift
                )
            }
        } else {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.ConditionGift
            )
        }
    }

    /**
     * Empty-gift dialog for userPopType 2 or 3. For example, userPopType 3 shows it, and
     * dismissing it leads to the condition-gift guide, while userPopType 1 comes here already past
     * the send dialog and skips on.
     */
    private fun showLimitOrAntiIfNeeded(
        context: Context,
        attach: SudGameAchievementPopAttach,
        param: EndGameDialogParam,
        model: FamilyVoiceGameChannelViewModel
    ) {
        val info = attach.cpFreeGift?.info
        if (info != null && (info.userPopType == 2 || info.userPopType == 3)) {
            val dialog = NewCpFreeGiftEmptyDialog(context)
            dialog.bindInfo(info)
            dialog.setOnDismissListener(
                ConditionGiftGuideDismissListener(
                    context = context,
                    param = param,
                    attach = attach,
                    model = model
                )
            )
            dialog.showPopupWindow()
        } else {
            startFlow(
                context = context,
                param = param,
                attach = attach,
                vm = model,
                step = Step.ConditionGiftGuide
            )
        }
    }

    /**
     * Stands apart from the chain: it neither reads nor changes flowRunning or pendingResult. It
     * returns without showing anything when the context is null or dead, or when info is null.
     */
    fun showGameContestSelectDialog(
        context: Context?,
        info: FamilyLantaRenInfo?,
        sendGiftCallBack: Callback2<Unit>
    ) {
        context ?: return
        val act = context.nullIfDead() ?: return
        info ?: return
        // The dialog is marked mandatory, and its give-gift action invokes sendGiftCallBack
        // through runCallback.
        GameContestSelectDialog(act).apply {
            setMandatory(true)
            setRoomInfo(info)
            setGiveGiftAction {
                runCallback(sendGiftCallBack)
            }
        }.showPopupWindow()

    }

    private fun runCallback(callback: Callback2<Unit>) {
        callback.invoke()
    }

}
