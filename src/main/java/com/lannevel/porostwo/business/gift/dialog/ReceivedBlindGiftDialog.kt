/*
 * Shows a received CP blind-gift offer in which the user can reroll the gift, send it as a normal
 * or high gift, or let a 30-second countdown close the dialog. Callers hand in a CpBlindGiftInfo
 * through updateGiftInfo. When that info came from the send-gift dialog, onBeforeShow fetches
 * fresh data instead, and handleCpGiftInfo merges it in. Reroll, send and result responses arrive
 * asynchronously through RoomLiveViewModel LiveData observers, which re-enable buttons and show
 * toasts, the recharge popup or the lucky tiger dialog. A companion flag shared by all instances
 * records whether any instance is currently on screen.
 */
package com.lannevel.porostwo.business.gift.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.libsprite.bean.PelnoVelTigerInfo
import com.lannevel.libsprite.dialog.GoldenDialogHelper
import com.lannevel.libsprite.dialog.OpenLuckyTigerDialogTemplate
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ReceivedBlindGiftDialogBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import analytics.EventReporter
import com.lannevel.logger.LoganLogger
import com.lannevel.logger.Logger
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CpBlindGiftInfo
import com.lannevel.porostwo.bean.ElvesInfo
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.bean.RandomBlindGiftBean
import com.lannevel.porostwo.business.gift.dialog.view.BlindGiftView
import com.lannevel.porostwo.business.gift.dialog.view.ReceivedBlindGiftViewStyle1
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.runInMainThread
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.subscribeNext
import com.lannevel.base.ext.lazyNone
import io.reactivex.rxjava3.disposables.Disposable
import schedulers.SchedulerProvider
import reactive.ApiCall
import java.util.concurrent.TimeUnit

class ReceivedBlindGiftDialog(context: Context) : BaseDialog(context) {

    /** 数据监听器 */
    interface GiftListener {
        fun onGiftInfo(giftInfo: GiftInfo) {}
        fun onCpGiftInfo(info: CpBlindGiftInfo?)
    }

    private lateinit var binding: ReceivedBlindGiftDialogBinding
    private var listener: GiftListener? = null
    /**
     * Holds the room and family context used by every send. It is replaced by fetched responses
     * and cleared to null on dismiss.
     */
    private var cpGiftInfo: CpBlindGiftInfo? = null
    private var scene: SendGiftScene? = null

    private var countdownDisposable: Disposable? = null
    private val countdownSeconds = 30L

    private var giftView: BlindGiftView? = null

    /**
     * Built only on the first insufficient-coin response in portrait mode.
     */
    private val rechargeDialog: RechargeCoinDialog by lazyNone {
        RechargeCoinDialog(context)
    }
    private val roomViewModel by lazyNone { createViewModel(RoomLiveViewModel::class.java) }

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.received_blind_gift_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ReceivedBlindGiftDialogBinding.bind(contentView)
        observeViewModel()
    }

    private fun observeViewModel() {
        // The send response goes to handleSendResult and the gift result goes to handleGiftInfo,
        // despite the crossed LiveData names.
        roomViewModel.giftInfoLive.observe(this, ::handleSendResult)
        roomViewModel.giftInfoResultLive.observe(this, ::handleGiftInfo)
        roomViewModel.cpBlindGiftLive.observe(this, ::handleCpGiftInfo)
        roomViewModel.randomBlindGiftLive.observe(this, ::onRandomGift)
    }

    private fun handleSendResult(info: GiftInfo) {
        // Re-enables the buttons that the click handlers disabled, so the user can retry after any
        // response.
        giftView?.sendBtn?.isEnabled = true
        giftView?.highSendBtn?.isEnabled = true
        // 17039: 金币不足
        if (info.code == 17039) {
            // Landscape cannot open the recharge popup, so the server message is shown with a
            // landscape note appended.
            if (VoiceChannelUnityManager.isLandScape()) {
                ToastUtils.showShort(info.msg + "，横屏暂不支持充值")
            } else {
                rechargeDialog.setRechargeSource(cpGiftInfo?.roomId)
                // Family rooms, where familyId is non-empty, hide the balance in the recharge
                // dialog.
                rechargeDialog.setHideBalance(!cpGiftInfo?.familyId.isNullOrEmpty())
                rechargeDialog.setRechargeSourceTag("send_gift")
                rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
                rechargeDialog.showPopupWindow()
            }
        } else {
            ToastUtils.showShort(info.msg)
        }
    }

    private fun handleCpGiftInfo(info: CpBlindGiftInfo) {
        // A fetched response carries no room or family context, so these fields are copied from
        // the previously stored info before it is replaced. fromSendGiftDialog falls back to false
        // when nothing was stored.
        if (info.successful()) {
            info.roomId = cpGiftInfo?.roomId
            info.familyId = cpGiftInfo?.familyId
            info.familyPosition = cpGiftInfo?.familyPosition
            info.familyTeamId = cpGiftInfo?.familyTeamId
            info.imRoomId = cpGiftInfo?.imRoomId
            info.fromSendGiftDialog = cpGiftInfo?.fromSendGiftDialog ?: false
            cpGiftInfo = info
            loadCpGiftInfo(info)
        } else {
            // A failed fetch leaves nothing to show, so the dialog closes after the toast.
            ToastUtils.showShort(info.msg)
            dismiss()
        }
    }

    private fun handleGiftInfo(info: GiftInfo) {
        listener?.onGiftInfo(info)
        
        val elvesInfo = info.elvesInfo
        val tigerInfo = info.golden_tiger_info

        // 优先展示 Toast 提示
        showGiftResultToasts(elvesInfo, tigerInfo)

        // Elves info takes priority. Tiger info is used only when elves info is null.
        if (elvesInfo != null) {
            showLuckyTigerResult(elvesInfo.elvesId, elvesInfo.success, elvesInfo.failedReason)
        } else if (tigerInfo != null) {
            // A failed tiger result opens the result UI only when it has a reason. A successful
            // one always does.
            if(tigerInfo.success != true) {
               if(!tigerInfo.failed_reason.isNullOrEmpty()){
                   showLuckyTigerResult("1", tigerInfo.success, tigerInfo.failed_reason)
               }
            }else {
                showLuckyTigerResult("1", tigerInfo.success, tigerInfo.failed_reason)

            }
        }

        // The dialog always closes once a gift result arrives, whichever branch ran.
        dismiss()
    }

    /**
     * 统一处理礼物发送结果反馈
     */
    private fun showGiftResultToasts(elvesInfo: ElvesInfo?, tigerInfo: PelnoVelTigerInfo?) {
        // An error here means a non-empty failure reason. Null info or a null reason counts as no
        // error.
        val hasElvesError = !elvesInfo?.failedReason.isNullOrEmpty()
        val hasTigerError = !tigerInfo?.failed_reason.isNullOrEmpty()

        var isElvesToastShown = false
        
        // 1. 处理精灵球反馈
        if (elvesInfo != null) {
            // An error reason is shown as is. Without one, a recharge hint with the sprite name
            // appears only while the lucky tiger dialog is already showing.
            if (hasElvesError) {
                ToastUtils.showLong(elvesInfo.failedReason)
                isElvesToastShown = true
            } else if (OpenLuckyTigerDialogTemplate.isShowing()) {
                val spriteName = elvesInfo.elvesId?.let { GoldenDialogHelper.getSpriteName(it) }
                ToastUtils.showLong(context.getString(R.string.errno_recharge_coin, spriteName))
                isElvesToastShown = true
            }
        }

        // 2. 处理金虎币反馈
        // 如果精灵球刚弹出了提示 Toast，则延迟 1.5s 后展示金虎币提示；否则立即展示
        val tigerDelay = if (isElvesToastShown) 1500L else 0L
        // Tiger feedback uses the first matching case: error reason, then the open tiger dialog,
        // then the presence of elves info. For example, elves error plus tiger error gives the
        // elves toast at once and the tiger toast 1500 ms later.
        if (tigerInfo != null) {
            if (hasTigerError) {
                ThreadUtils.runOnUiThreadDelayed({ showTigerFailToast(tigerInfo) }, tigerDelay)
            } else if (OpenLuckyTigerDialogTemplate.isShowing()) {
                ThreadUtils.runOnUiThreadDelayed({ showTigerRechargeToast() }, tigerDelay)
            } else if (elvesInfo != null) {
                ThreadUtils.runOnUiThreadDelayed({ showElvesRechargeToast() }, tigerDelay)
            }
        }
    }

    private fun showTigerFailToast(tigerInfo: PelnoVelTigerInfo) {
        ToastUtils.showLong(tigerInfo.failed_reason)
    }

    private fun showTigerRechargeToast() {
        val s = GoldenDialogHelper.getSpriteName("1")
        ToastUtils.showLong(context.getString(R.string.errno_recharge_coin, s))
    }

    private fun showElvesRechargeToast() {
        val s = GoldenDialogHelper.getSpriteName("1")
        ToastUtils.showLong(context.getString(R.string.errno_recharge_coin, s))
    }

    private fun loadCpGiftInfo(info: CpBlindGiftInfo) {
        runInMainThread {
            updateCpGiftView(info)
        }
    }

    private fun updateCpGiftView(info: CpBlindGiftInfo) {
        // The first load builds the view, and setupGiftView starts the countdown itself. Later
        // loads only restart the countdown, so each new data set gets a full 30 seconds.
        if (giftView == null) setupGiftView() else startCountdown()
        giftView?.setData(info)
    }

    fun updateGiftInfo(info: CpBlindGiftInfo, scene: SendGiftScene? = null) {
        cpGiftInfo = info
        // Info from the send-gift dialog is not rendered here. onBeforeShow fetches it, and
        // handleCpGiftInfo loads the result.
        if (!info.fromSendGiftDialog) {
            loadCpGiftInfo(info)
        }
        // A null scene makes sendGift use the plain sendGift path with familyId.
        this.scene = scene
    }

    private fun setupGiftView() {
        // Clears the container so that only the view created below is attached.
        binding.contentContainer.removeAllViews()
        
        giftView = ReceivedBlindGiftViewStyle1(context)

        binding.contentContainer.addView(giftView!!.contentView)

        startCountdown()

        // 统一绑定基础按钮事件
        giftView?.closeBtn.setDebouncedClick {
            listener?.onCpGiftInfo(cpGiftInfo)
            dismiss()
        }

        giftView?.randomBtn.setDebouncedClick {
            // A null view counts as zero chances left, so the request is skipped.
            if (giftView?.getRandomCount() ?: 0 == 0) {
                ToastUtils.showShort("当前机会已用完")
                return@setDebouncedClick
            }
            // Stays disabled until onRandomGift re-enables it, whether or not the reroll
            // succeeded, which blocks overlapping requests.
            giftView?.randomBtn?.isEnabled = false
            roomViewModel.requestRandomBlindGift()
        }

        giftView?.sendBtn?.setDebouncedClick {
            val gift = giftView?.getSelectGiftInfo()
            val giftId = gift?.id ?: -1
            // A missing selection maps to id -1. That is rejected unless the stored info has
            // isRandomGiftTest set to true, in which case sendGift still runs with a null gift.
            if (giftId < 0 && cpGiftInfo?.isRandomGiftTest ?: false != true ) {
                ToastUtils.showShort("请先选中一个礼物")
                return@setDebouncedClick
            }
            // Re-enabled by handleSendResult or by onDismiss.
            giftView?.sendBtn?.isEnabled = false
            sendGift(gift)
            PelnoVelTracker.trackSendClick(false)
        }

        giftView?.highSendBtn?.setDebouncedClick {
            val gift = giftView?.getSelectGiftInfo()
            val highGiftId = gift?.high_gift_id ?: -1
            // Same check as the normal send, but it uses high_gift_id, so a gift without a high
            // variant cannot be sent this way.
            if (highGiftId < 0 && cpGiftInfo?.isRandomGiftTest ?: false != true ) {
                ToastUtils.showShort("请先选中一个礼物")
                return@setDebouncedClick
            }
            giftView?.highSendBtn?.isEnabled = false
            sendGift(gift, true)
            PelnoVelTracker.trackSendClick(true)
        }
    }

    fun startCountdown() {
        if (giftView?.closeBtn is TextView) {
            (giftView?.closeBtn as TextView).text = "${countdownSeconds}s"
        }
        // Disposes any running countdown first so restarts never stack two timers on the close
        // button.
        countdownDisposable.disposeQuietly()
        // take limits the ticks to 0 through 29. Tick n shows 30 - n - 1, so the first tick shows
        // 29s, and tick 29 shows 0s and dismisses, about 30 seconds after the initial 30s label.
        countdownDisposable = ApiCall.interval(1, TimeUnit.SECONDS)
            .take(countdownSeconds)
            .observeOn(SchedulerProvider.mainThread())
            .subscribeNext { aLong ->
                if (aLong == countdownSeconds - 1) {
                    if (giftView?.closeBtn is TextView) {
                        (giftView?.closeBtn as TextView).text = "0s"
                    }
                    dismiss()
                } else {
                    val remainSecond = countdownSeconds - aLong - 1
                    if (giftView?.closeBtn is TextView) {
                        (giftView?.closeBtn as TextView).text = "${remainSecond}s"
                    }
                }
            }
    }

    fun setListener(listener: GiftListener) {
        this.listener = listener
    }

    private fun sendGift(selectGiftInfo: GiftItem?, isHighGift: Boolean? = null) {
        // A null isHighGift, as in a normal send, selects the regular id. A missing item or id is
        // sent as -1.
        val giftId = if (isHighGift == true) {
            selectGiftInfo?.high_gift_id
        } else {
            selectGiftInfo?.id
        }

        val currentScene = scene
        // The scene variant takes no familyId. Both variants pass the same fixed 80 and 1
        // arguments.
        if (currentScene != null) {
            roomViewModel.sendSceneGift(
                currentScene,
                cpGiftInfo?.roomId,
                cpGiftInfo?.targetUserId,
                80,
                1,
                cpGiftInfo?.familyPosition,
                cpGiftInfo?.familyTeamId,
                giftId ?: -1,
                selectGiftInfo?.discountEnum,
                isHighGift
            )
        } else {
            roomViewModel.sendGift(
                null,
                cpGiftInfo?.roomId,
                cpGiftInfo?.familyId,
                cpGiftInfo?.targetUserId,
                80,
                1,
                cpGiftInfo?.familyPosition,
                cpGiftInfo?.familyTeamId,
                giftId ?: -1,
                selectGiftInfo?.discountEnum,
                highGift = isHighGift
            )
        }
    }

    override fun onBeforeShow(): Boolean {
        if (cpGiftInfo?.fromSendGiftDialog == true) {
            // Starts the fetch whose result reaches handleCpGiftInfo through cpBlindGiftLive.
            roomViewModel.fetchCpBlindGiftInfo(cpGiftInfo?.targetUserId)
        }
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        countdownDisposable?.disposeQuietly()
        countdownDisposable = null
        // Clearing the info means a later show needs a new updateGiftInfo call, and a late send
        // response then sees null room and family fields.
        cpGiftInfo = null
        giftView?.onDismiss()
        giftView?.sendBtn?.isEnabled = true
        giftView?.highSendBtn?.isEnabled = true
        // Resets the flag shared by every instance, which checkShowing reads.
        showing = false

    }

    override fun onShowing() {
        super.onShowing()
        PelnoVelTracker.trackExposure()
        showing = true
    }

    private fun onRandomGift(bean: RandomBlindGiftBean) {
        if (bean.successful()) {
            // A failed reroll leaves the current gift unchanged.
            giftView?.showGift(bean)
        }
        giftView?.randomBtn?.isEnabled = true
    }

    private fun showLuckyTigerResult(elvesId: String?, success: Boolean?, failedReason: String?) {
        val isLand = VoiceChannelUnityManager.isLandScape()
        // Landscape skips the dialog and toasts only a failure that has a non-empty reason.
        // Portrait always opens the lucky tiger dialog, passing an empty string when imRoomId is
        // null.
        if(isLand) {
            if(!failedReason.isNullOrEmpty() && success != true) {
                ToastUtils.showShort(failedReason)
            }
        } else {
            val isGroupRoom = !cpGiftInfo?.familyId.isNullOrEmpty()
            OpenLuckyTigerDialogTemplate.showDialog(
                context,
                elvesId,
                isGroupRoom,
                true,
                failedReason,
                success,
                cpGiftInfo?.imRoomId ?: "",
                true
            )
        }
    }

    companion object {
        /**
         * Static, so its value reflects the most recent onShowing or onDismiss of any instance.
         */
        private var showing = false
        val dialogShowing: Boolean get() = showing

        /**
         * Returns true, after showing a toast that the gift was put in the backpack, only for a
         * test user while a dialog is showing. Otherwise it returns false.
         */
        fun checkShowing(isTestUser: Boolean): Boolean {
            val showing = isTestUser && ReceivedBlindGiftDialog.dialogShowing
            if (showing) {
                ToastUtils.showShort("恭喜获得CP陪伴礼物，已放入背包")
            }
            Logger.d("cccccccccc", "ReceivedBlindGiftDialog checkShowing isDialogShowing ${ReceivedBlindGiftDialog.dialogShowing} testUser $isTestUser  showing $showing")
            return showing
        }
    }

    object PelnoVelTracker {
        fun trackExposure() {
            EventReporter.reportEventWithParams("b_cp_blind_box_popup_exposure",
                HashMap<String, String>())
        }

        /**
         * Reports is_high_gift as the string "true" or "false". Exposure is reported with empty
         * parameters on every show.
         */
        fun trackSendClick(isHighGift: Boolean = false) {
            EventReporter.reportEventWithParams("b_cp_blind_box_send_click",
                HashMap<String, String>().also {
                    it["is_high_gift"] = isHighGift.toString()
                })
        }
    }
}
