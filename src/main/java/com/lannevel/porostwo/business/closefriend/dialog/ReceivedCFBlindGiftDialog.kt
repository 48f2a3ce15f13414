/*
 * A centered popup shows a close-friend blind gift box taken from an IM attachment. It lets the
 * user reroll a random gift or send the selected normal or high gift, and it closes itself after a
 * 30-second countdown. bindAttachment copies the routing fields, parses the gift list JSON and
 * posts a BlindGiftBean to the main thread; the first bean inflates the gift view, and later ones
 * restart the countdown. Sends go through RoomLiveViewModel.sendGift, whose callback re-enables
 * the buttons, notifies listeners, and on success dismisses and may open a lucky tiger dialog. A
 * companion flag shared by all instances is set in onShowing and cleared in onDismiss.
 */
package com.lannevel.porostwo.business.closefriend.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import analytics.EventReporter
import app.media.utils.AppUtils
import blindgift.ui.BlindGiftView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.ReceivedCFBlindGiftAttachment
import com.lannevel.libsprite.dialog.OpenLuckyTigerDialogTemplate
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ReceivedCfBlindGiftDialogBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.closefriend.dialog.view.ReceivedCFBlindGiftViewStyle1
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.runInMainThread
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.subscribeNext
import app.livedata.orDefault as intOrDefault
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap
import reactive.ApiCall
import schedulers.SchedulerProvider

class ReceivedCFBlindGiftDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: ReceivedCfBlindGiftDialogBinding

    /**
     * Stays null until the first bean is posted; every access uses safe calls, so clicks or
     * observer results that arrive before then do nothing.
     */
    private var giftView: BlindGiftView? = null
    private var blindGiftListener: BlindGiftListener? = null
    private var confirmListener: NewReceivedCFBlindGiftDialogListener? = null
    private var attachment: ReceivedCFBlindGiftAttachment? = null
    private var blindGiftBean: BlindGiftBean? = null
    /**
     * Recorded by each sendGift together with isHighGift, so resendGift can repeat the last send
     * with a new relation id and luck number.
     */
    private var selectedGiftItem: GiftItem? = null
    private var isHighGift: Boolean? = null

    private var countdownDisposable: Disposable? = null
    /**
     * The countdown emits exactly this many one-second ticks before it completes.
     */
    private val countdownSeconds = 30L

    /**
     * Built on the first recharge need; its source is set again before each show because roomId
     * can change after creation.
     */
    private val rechargeDialog by lazy {
        RechargeCoinDialog(context).apply {
            setRechargeSource(roomId)
        }
    }

    private val roomViewModel: RoomLiveViewModel by lazy { createViewModel(RoomLiveViewModel::class.java) }

    /**
     * When false, the next show flips it back and requests fresh blind gift data for targetUserId;
     * the result arrives through blindGiftLive and is posted like a bound attachment.
     */
    var needRefresh = true
    var sendGiftScene: SendGiftScene? = null
    var familyId: String? = null
    var familyPosition: String? = null
    var familyTeamId: String? = null

    var roomId: String? = null
    /**
     * Starts from the attachment and is overwritten by the boxGiftId of every bean bound later.
     */
    var boxGiftId: Int = 0
    var targetUserId: String? = null

    var giftInfoListener: GiftInfoListener? = null

    interface BlindGiftListener {
        fun onBlindGiftReceived(blindGiftBean: BlindGiftBean?)
    }

    interface GiftInfoListener {
        fun onGiftSent(giftInfo: GiftInfo)
    }

    /** The host hears of a gift sent from this box: the box's attachment and the send's result. */
    interface NewReceivedCFBlindGiftDialogListener {
        fun confirm(blindAttach: ReceivedCFBlindGiftAttachment, next: Any?)
    }

    fun setNewReceivedCFBlindGiftDialogListener(listener: NewReceivedCFBlindGiftDialogListener?) {
        confirmListener = listener
    }

    fun setOnBlindGiftListener(listener: BlindGiftListener) {
        blindGiftListener = listener
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ReceivedCfBlindGiftDialogBinding.bind(contentView)

        // The observers are registered once, after the binding exists, because their handlers can
        // inflate views into binding.contentContainer.
        observeViewModel()
    }

    object SendClickTracker {
        fun trackSendClick() {
            val params = HashMap<String, String>()
            EventReporter.reportEventWithParams(
                "b_cp_blind_box_send_click", params
            )
        }
    }

    companion object {
        /**
         * Kept in the companion, so one flag covers every instance of this dialog.
         */
        private var dialogShowing = false

        fun isDialogShowing(): Boolean {
            return dialogShowing
        }

        /**
         * Returns true only when testUser is set and a dialog is showing, and it shows a toast in
         * that case; for example, testUser false gives false even while a dialog is open.
         */
        fun checkShowing(testUser: Boolean): Boolean {
            var showing = false
            if (testUser && isDialogShowing()) {
                showing = true
                ToastUtils.showShort("恭喜获得密友陪伴礼物，已放入背包")
            }
            LoganLogger.CommonLog.log(
                "cccccccccc",
                "ReceivedBlindGiftDialog checkShowing isDialogShowing " + isDialogShowing() + " testUser " + testUser + "  showing " + showing
            )
            return showing
        }
    }

    override fun onBeforeShow(): Boolean {
        if (!needRefresh) {
            needRefresh = true
            roomViewModel.requestBlindGift(targetUserId ?: "")
        }
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the countdown so a pending tick cannot call dismiss again or update a hidden
        // button.
        countdownDisposable?.let { it.disposeQuietly() }
        countdownDisposable = null
        // After dismiss, a close click reports a null bean until new data is bound.
        blindGiftBean = null

        giftView?.onDismiss()
        // Re-enables both send buttons, so a reused instance does not stay locked by a send whose
        // callback never ran.
        giftView?.sendBtn?.isEnabled = true
        giftView?.highSendBtn?.isEnabled = true

        dialogShowing = false
    }

    override fun onShowing() {
        super.onShowing()
        dialogShowing = true
    }

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.received_cf_blind_gift_dialog)
    }

    fun bindAttachment(attachment: ReceivedCFBlindGiftAttachment, scene: SendGiftScene? = null) {
        this.attachment = attachment
        familyId = attachment.family_id
        familyPosition = attachment.family_position
        familyTeamId = attachment.family_team_id
        roomId = attachment.room_id
        targetUserId = attachment.target_user_id
        boxGiftId = attachment.box_gift_id.intOrDefault()
        sendGiftScene = scene
        // A list type token is passed so that the elements are parsed as GiftItem objects.
        val giftList = GsonUtils.fromJson<List<GiftItem>>(
            attachment.giftListJsonStr,
            GsonUtils.getListType(GiftItem::class.java)
        )
        postBlindGiftUpdate(BlindGiftBean.getInstance(attachment, giftList))
    }

    private fun postBlindGiftUpdate(bean: BlindGiftBean) {
        // Bean updates can come from bindAttachment or from LiveData, and all view work here has
        // to run on the main thread.
        runInMainThread {
            // First data: inflateGiftView starts the countdown. Later data: only the countdown
            // restarts, so each refresh gets the full 30 seconds.
            if (giftView == null) {
                inflateGiftView()
            } else {
                startCountdown()
            }
            bindBlindGift(bean)
        }
    }

    private fun bindBlindGift(bean: BlindGiftBean) {
        blindGiftBean = bean
        boxGiftId = bean.boxGiftId
        giftView?.setData(bean)
    }

    private fun inflateGiftView() {
        // Clears the container so that only one gift view is attached.
        binding.contentContainer.removeAllViews()
        giftView = ReceivedCFBlindGiftViewStyle1(context)
        binding.contentContainer.addView(giftView!!.contentView)
        startCountdown()

        setDebouncedClick(giftView?.closeBtn) {
            blindGiftListener?.onBlindGiftReceived(blindGiftBean)
            dismiss()
        }

        // 随机按钮点击事件
        setDebouncedClick(giftView?.randomBtn) {
            // A count of zero only shows a toast; otherwise the button stays disabled until
            // randomBlindGiftLive delivers a result.
            if ((giftView?.randomCount ?: 0) == 0) {
                ToastUtils.showShort("当前机会已用完")
                return@setDebouncedClick
            }
            giftView?.randomBtn?.isEnabled = false
            roomViewModel.requestRandomBlindGift(targetUserId)
        }
        giftView?.sendBtn?.let {
            setDebouncedClick(it) {
                val giftInfo = giftView?.selectGiftInfo
                // A missing selection or an id of 0 or less is rejected before any request; once
                // it passes, the button stays disabled until the send callback runs.
                if ((giftInfo?.id ?: 0) <= 0) {
                    ToastUtils.showShort("请先选中一个礼物")
                    return@setDebouncedClick
                }
                giftView?.sendBtn?.isEnabled = false
                sendGift(giftInfo)
                SendClickTracker.trackSendClick()
            }
        }
        giftView?.highSendBtn?.let {
            setDebouncedClick(it) {
                val giftInfo = giftView?.selectGiftInfo
                // The high button checks high_gift_id instead of id, because the high send uses
                // that id.
                if ((giftInfo?.high_gift_id ?: 0) <= 0) {
                    ToastUtils.showShort("请先选中一个礼物")
                    return@setDebouncedClick
                }
                giftView?.highSendBtn?.isEnabled = false
                sendGift(giftInfo, true)
                SendClickTracker.trackSendClick()
            }
        }
    }

    fun resendGift(newRelationId: String?, luckNum: Int?) {
        // Does nothing if no gift has been sent yet from this dialog.
        val giftInfo = selectedGiftItem ?: return
        sendGift(giftInfo, isHighGift, newRelationId, luckNum)
    }

    private fun sendGift(
        giftInfo: GiftItem?,
        highGift: Boolean? = null,
        newRelationId: String? = null,
        luckNum: Int? = null,
    ) {
        selectedGiftItem = giftInfo
        isHighGift = highGift
        var sendGiftId = giftInfo?.id
        // Example: id 5, high_gift_id 9 and highGift true send 9; highGift null or false sends 5;
        // a null id becomes -1.
        if (highGift == true) {
            sendGiftId = giftInfo?.high_gift_id
        }
        roomViewModel.sendGift(
            sendGiftScene,
            roomId,
            familyId,
            targetUserId,
            boxGiftId,
            1,
            familyPosition,
            familyTeamId,
            sendGiftId ?: -1,
            giftInfo?.discountEnum,
            highGift = highGift, newRelationId = newRelationId, luckNum = luckNum
        ) { giftInfo ->
            ThreadUtils.runOnUiThread {
                // Both buttons are re-enabled whatever the outcome, so the user can retry after a
                // failure.
                giftView?.sendBtn?.isEnabled = true
                giftView?.highSendBtn?.isEnabled = true
                // 礼物通用回调
                giftInfoListener?.onGiftSent(giftInfo)
                // On success the order is: notify the host with the attachment, post zero to the
                // app-wide giftSentLiveData, show any lucky tiger result, then dismiss.
                if (giftInfo.successful()) {
                    attachment?.let { confirmListener?.confirm(it, giftInfo) }
                    AppUtils.getAppViewModel().giftSentLiveData.postZero()
                    showLuckyTigerResult(giftInfo)
                    dismiss()
                } else if (giftInfoListener == null) {
                    // For this code, landscape mode gets a toast with the server message, and
                    // portrait mode opens the recharge dialog.
                    if (giftInfo.code == 17039) {
                        if (VoiceChannelUnityManager.isLandScape()) {
                            ToastUtils.showShort(giftInfo.msg + "，横屏暂不支持充值")
                        } else {
                            rechargeDialog.apply {
                                setRechargeSource(roomId)
                                // The balance is hidden whenever a familyId is present.
                                setHideBalance(!familyId.isNullOrEmpty())
                                setRechargeSourceTag("send_gift")
                                setRechargeFrom("buy_gift_coin_not_enough")
                            }.showPopupWindow()
                        }
                    }
                }
            }
        }
    }

    private fun showLuckyTigerResult(giftInfo: GiftInfo) {
        // Results without golden tiger info show nothing.
        val goldenTigerResult = giftInfo.golden_tiger_info ?: return
        val success = goldenTigerResult.success
        val message = goldenTigerResult.failed_reason
        // Something appears only on a win or when a failure reason exists; in landscape only
        // failures get a toast, and wins show nothing.
        if (success == true || !message.isNullOrEmpty()) {
            if (VoiceChannelUnityManager.isLandScape()) {
                // 横屏中奖，不做弹窗
                if (success != true) {
                    ToastUtils.showShort(message)
                }
            } else {
                val targetId = goldenTigerResult.target_user_id
                // Falls back to this dialog's targetUserId when the result carries no target.
                val finalTargetId = if (!targetId.isNullOrEmpty()) targetId else targetUserId
                // A relation_type of 0 or less becomes 2.
                val luckyTigerRelation = goldenTigerResult.relation_type.takeIf { it > 0 } ?: 2
                OpenLuckyTigerDialogTemplate.showDialog(
                    context,
                    "1",
                    !familyId.isNullOrEmpty(),
                    true,
                    message,
                    success == true,
                    roomId.orEmpty(),
                    false,
                    finalTargetId,
                    luckyTigerRelation
                )
            }
        }
    }

    private fun observeViewModel() {
        // The observers use this dialog as the lifecycle owner.
        roomViewModel.blindGiftLive.observe(this) { bean ->
            postBlindGiftUpdate(bean)
        }
        // Any emission closes the dialog, whatever its value.
        roomViewModel.blindGiftSendLive.observe(this) {
            dismiss()
        }

        roomViewModel.randomBlindGiftLive.observe(this) { result ->
            if (result.successful()) {
                giftView?.showRandomResult(result)
            }
            // Re-enabled even after a failed reroll, so the user can try again.
            giftView?.randomBtn?.isEnabled = true
        }
    }

    // Shows the remaining seconds on the close button and dismisses when time runs out
    fun startCountdown() {
        (giftView?.closeBtn as? TextView)?.text = "${countdownSeconds}s"
        // Disposes any running countdown first, so two timers never drive the button at once.
        countdownDisposable.disposeQuietly()
        countdownDisposable = ApiCall.interval(1L, java.util.concurrent.TimeUnit.SECONDS)
            .take(countdownSeconds)
            .observeOn(SchedulerProvider.mainThread())
            .subscribeNext {
                // Ticks run from 0 to 29: tick 0 shows 29s, tick 28 shows 1s, and tick 29 shows 0s
                // and dismisses, after which take ends the stream.
                if (it == countdownSeconds - 1) {
                    (giftView?.closeBtn as? TextView)?.text = "0s"
                    dismiss()
                } else {
                    val currCount = countdownSeconds - it - 1
                    (giftView?.closeBtn as? TextView)?.text = "${currCount}s"
                }
            }
    }

}
