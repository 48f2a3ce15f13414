/*
 * Shows a centered popup that lets a host accept or reject a dispatch for a new user. init fills
 * the avatar, nickname, gender/age tag and HTML message, wires both buttons and starts a countdown
 * to endTimestamp. The handled flag lets only one outcome act. Reject, timeout, or a dismissal
 * with no button pressed calls HostGrabRepository.cancelDispatch. Accept calls grabHost and, on
 * success, routes to the live room unless a LiveVoiceActivity is already on top. EventTracker
 * reports the exposure, the clicks and the accept result.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartyGameBellHostBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.live.tencent.HostGrabRepository
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.PartyGameBellRingAttachment
import com.lannevel.porostwo.utils.ImageLoader.loadImage as loadImageUrl
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import com.lannevel.porostwo.getTopActivity
import java.util.HashMap

/**
 * Desc: 新用户上麦任务通知 - 主播抢单弹窗
 */
class PartyGameBellHostDialog(
    context: Context,
    private val attachment: PartyGameBellRingAttachment
) : BaseBindingDialog<DialogPartyGameBellHostBinding>(context) {

    /**
     * Kept so onDismiss can stop it. It stays null when no countdown was started.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by whichever of reject, accept, timeout or dismiss acts first. Each path checks it
     * first, so cancelDispatch or grabHost runs at most once per dialog.
     */
    private var handled = false

    init {
        loadImageUrl(binding.ivAvatar, attachment.avatarUrl)
        binding.tvNickname.text = attachment.nickName

        // Any positive gender shows the tag. A gender of 1 uses the men background and any other
        // positive value uses the girl background. The age text stays empty when age is 0 or less;
        // for example, gender 2 with age 0 shows an empty tag on the girl background.
        if (attachment.gender > 0) {
            binding.tvGenderAge.visibility = View.VISIBLE
            binding.tvGenderAge.text = if (attachment.age > 0) "${attachment.age}" else ""
            binding.tvGenderAge.setBackgroundResource(
                if (attachment.gender == 1) R.drawable.shape_user_theme_men_icon_bg
                else R.drawable.shape_user_theme_girl_icon_bg
            )
        } else {
            binding.tvGenderAge.visibility = View.GONE
        }

        // A null message becomes an empty string before HTML parsing.
        binding.tvDesc.text = Html.fromHtml(attachment.message.orEmpty())

        binding.btnReject.setClickListener {
            // handled is set before cancelling, so onDismiss, triggered by the dismiss() below,
            // does not cancel a second time.
            if (handled) return@setClickListener
            handled = true
            EventTracker().trackRejectClick()
            // 拒绝抢单，取消调度
            attachment.dispatchId?.let { HostGrabRepository.cancelDispatch(it) }
            dismiss()
        }

        // If dispatchId is null, accept returns before setting handled. The button then does
        // nothing, and the dialog stays open until reject, timeout or back.
        binding.btnAccept.setClickListener {
            if (handled) return@setClickListener
            val dispatchId = attachment.dispatchId ?: return@setClickListener
            handled = true
            EventTracker().trackAcceptClick()
            // The callback reports the result and dismisses in every case. It then stops without a
            // toast or routing if the context is not an Activity or that Activity is finishing or
            // destroyed.
            HostGrabRepository.grabHost(dispatchId) { success, code, resp ->
                EventTracker().trackAcceptResult(success, resp?.roomId)
                dismiss()
                val activity = context as? Activity ?: return@grabHost
                if (activity.isFinishing || activity.isDestroyed) return@grabHost
                if (success && resp != null) {
                    val roomId = resp.roomId
                    val imRoomId = resp.imRoomId
                    // On success both ids must be non-empty; otherwise the dialog just closes.
                    if (!roomId.isNullOrEmpty() && !imRoomId.isNullOrEmpty()) {
                        val topActivity = getTopActivity()
                        if (topActivity !is LiveVoiceActivity) {
                            AppRouter.routeToLiveRoom(
                                imRoomId = imRoomId,
                                roomId = roomId,
                                source = "party_game_bell"
                            )
                        }
                    }
                } else if (code == 1002) {
                    ToastUtils.showShort("该新用户已被其他人接待")
                } else if (!resp?.msg.isNullOrEmpty()) {
                    ToastUtils.showShort(resp?.msg)
                }
            }
        }

        startCountdown()
    }

    /**
     * Back press may close the popup, and onDismiss then cancels the dispatch, but touches outside
     * it are ignored.
     */
    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setOutSideDismiss(false)
    }

    override fun getLayoutId(): Int = R.layout.dialog_party_game_bell_host

    override fun onInitView() {
    }

    override fun onInitListener() {
    }

    private fun startCountdown() {
        val endTimestamp = attachment.endTimestamp
        // endTimestamp is in epoch seconds. A value of 0 or less starts no countdown, so the popup
        // waits for a button or back press.
        if (endTimestamp <= 0) return

        val nowSeconds = System.currentTimeMillis() / 1000
        // For example, endTimestamp 1000 with now 940 leaves 60 s, which gives a 60000 ms timer
        // ticking every 1000 ms.
        val remainingSeconds = endTimestamp - nowSeconds
        if (remainingSeconds <= 0) {
            // 已超时
            Handler(Looper.getMainLooper()).post {
                if (!handled) {
                    handled = true
                    attachment.dispatchId?.let { HostGrabRepository.cancelDispatch(it) }
                    dismiss()
                }
            }
            return
        }

        countDownTimer = object : CountDownTimer(remainingSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 不显示倒计时文本，依赖超时自动取消
            }

            // Uses the same cancel path as an expired start, guarded by handled.
            override fun onFinish() {
                if (!handled) {
                    handled = true
                    attachment.dispatchId?.let { HostGrabRepository.cancelDispatch(it) }
                    dismiss()
                }
            }
        }.start()
    }

    /**
     * Cancelling the timer keeps onFinish from firing after the popup is gone. A dismissal that
     * nothing else has handled, such as a back press, cancels the dispatch here.
     */
    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        countDownTimer = null
        if (!handled) {
            handled = true
            attachment.dispatchId?.let { HostGrabRepository.cancelDispatch(it) }
        }
    }

    override fun onShowing() {
        super.onShowing()
        EventTracker().trackExposure()
    }

    /**
     * An inner class, so it reads the dialog's attachment; each event builds a fresh instance with
     * no state of its own.
     */
    inner class EventTracker {
        /**
         * The exposure event adds gender and goes through reportEventWithParams, while the click
         * events use reportEventWithUser.
         */
        fun trackExposure() {
            val param = HashMap<String, String?>()
            param["male_user_id"] = (attachment.maleUserId)
            param["dispatch_id"] = (attachment.dispatchId)
            param["gender"] = (attachment.gender.toString())
            EventReporter.reportEventWithParams("pro_b_party_game_bell_host_popup_exposure", param)
        }

        fun trackAcceptClick() {
            val param = HashMap<String, String?>()
            param["male_user_id"] = attachment.maleUserId
            param["dispatch_id"] = attachment.dispatchId
            EventReporter.reportEventWithUser("pro_b_party_game_bell_host_accept_click", param)
        }

        /**
         * roomId is null whenever the response is null, and it is sent as a null value.
         */
        fun trackAcceptResult(success: Boolean, roomId: String?) {
            val param = HashMap<String, String?>()
            param["male_user_id"] = attachment.maleUserId
            param["dispatch_id"] = attachment.dispatchId
            param["result"] = if (success) "success" else "fail"
            param["room_id"] = roomId
            EventReporter.reportEventWithParams("pro_b_party_game_bell_host_accept_result", param)
        }

        fun trackRejectClick() {
            val param = HashMap<String, String?>()
            param["male_user_id"] = attachment.maleUserId
            param["dispatch_id"] = attachment.dispatchId
            EventReporter.reportEventWithUser("pro_b_party_game_bell_host_reject_click", param)
        }
    }
}
