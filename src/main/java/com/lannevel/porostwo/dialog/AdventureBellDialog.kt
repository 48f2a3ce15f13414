/*
 * Shows a top-anchored popup when a bell response arrives. It shows the responder's avatars,
 * description, greeting and an SVGA animation, and offers a button into the live room. The caller
 * sets the response bean with setRespondBean. onViewCreated binds views and click handlers.
 * onShowing reports exposure, fills the views and registers an IM callback under a fixed tag.
 * onDismiss hides the message area and stops the animation, timer and callback. Incoming session
 * text messages whose content equals the bean's userId are shown in the message area, sliding in
 * when text is already there. startCountDown is called from outside and dismisses the popup after
 * 16 seconds.
 */
package com.lannevel.porostwo.dialog

import analytics.EventReporter
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import app.cloud.callback.ImCustomMessageCallback
import app.cloud.CloudManager
import com.blankj.utilcode.util.VibrateUtils
import com.lannevel.im.kit.bean.CPRingRespondBean
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAdventureBellBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.DelayedViewManager
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.main.view.SetAdventureBellFloatView
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener

class AdventureBellDialog(context: Context) : BaseDialog(context) {

    /**
     * Every read uses safe calls, so with no bean set the analytics maps get empty strings and the
     * views get null values.
     */
    private var respondBean: CPRingRespondBean? = null
    private lateinit var binding: DialogAdventureBellBinding
    private var countDownTimer: CountDownTimer? = null

    /**
     * Key passed to CloudManager both when the IM callback is registered in onShowing and when it
     * is removed in onDismiss.
     */
    private val dialogTag = "adventure_bell_respond_dialog"

    /**
     * Outside taps and Back do not close the popup, so it ends through its two buttons, the
     * countdown or an outside dismiss call.
     */
    init {
        setOutSideDismiss(false)
        setOutSideTouchable(true)
        setBackPressEnable(false)
        setPopupGravity(Gravity.TOP)
        setContentView(R.layout.dialog_adventure_bell)
    }

    /**
     * Registered on each show; each received batch is filtered to this responder's messages before
     * each one is displayed.
     */
    private fun registerImListener() {
        CloudManager.registerCustomMessageCallback(dialogTag, object : ImCustomMessageCallback {
            override fun onAppReceiveMsg(messages: List<JQIMMessage>) {
                super.onAppReceiveMsg(messages)
                messages.filter {
                    isRespondMessage(it)
                }.forEach {
                    handleMessage(it)
                }
            }
        })
    }

    private fun bindClickListeners() {
        binding.goLiveRoomTv.setClickListener {
            reportClick("confirm")
            AppRouter.routeToLiveRoom(
                imRoomId = respondBean?.imRoomId,
                source = "cp_ring_respond_dialog",
                roomId = respondBean?.roomId
            )
            dismiss()
        }
        binding.closeIv.setClickListener {
            reportClick("close")
            // Show the float reminder only the first time this user closes the dialog
            if (!KeyValueStore.decodeBool("SetAdventureBellCloseRemind_" + AccountUtil.getUserIdOrEmpty(), false)) {
                KeyValueStore.encode("SetAdventureBellCloseRemind_" + AccountUtil.getUserIdOrEmpty(), true)
                // The reminder is added for 5000 ms, centred horizontally and 100dp above the
                // bottom edge, and the flag is already stored, so later closes skip it.
                val floatView = SetAdventureBellFloatView(context)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                params.bottomMargin = DensityUtils.dpToPxInt(100)
                DelayedViewManager.addTemporaryView(params, floatView, 5000L)
            }
            dismiss()
        }
    }

    /**
     * Missing bean fields are sent as empty strings; exposure goes through reportEventWithParams,
     * while clicks use reportEventWithUser.
     */
    private fun reportExposure() {
        val map = HashMap<String, String>()
        map.put("user_id", AccountUtil.getUserIdOrEmpty())
        map.put("b_user_id", respondBean?.femaleUserId ?: "")
        map.put("anchor_id", respondBean?.userId ?: "")
        map.put("dispatch_id", respondBean?.dispatchId ?: "")
        EventReporter.reportEventWithParams(
            "C_adventure_ring_popup_exposure", map
        )
    }

    /**
     * position is "confirm" from the live-room button or "close" from the close icon.
     */
    private fun reportClick(position: String) {
        val map = HashMap<String, String>()
        map.put("user_id", AccountUtil.getUserIdOrEmpty())
        map.put("b_user_id", respondBean?.femaleUserId ?: "")
        map.put("anchor_id", respondBean?.userId ?: "")
        map.put("dispatch_id", respondBean?.dispatchId ?: "")
        map.put("click_position", position)
        EventReporter.reportEventWithUser(
            "C_adventure_ring_popup_click", map
        )
    }

    private fun updateLabelIcons() {
        // Only an explicit true picks the _4 and _ab variants; false or a null bean gives the
        // default icons. It runs from onViewCreated, so it reflects the bean set at that moment.
        if (respondBean?.qiYuBellTest == true) {
            binding.icLabel.setImageResource(R.drawable.ic_adventure_bell_respond_label_4)
            binding.newLeaderTag.setImageResource(R.drawable.ic_qiyu_bell_new_leader_tag_ab)
        } else {
            binding.icLabel.setImageResource(R.drawable.ic_adventure_bell_respond_label_3)
            binding.newLeaderTag.setImageResource(R.drawable.ic_qiyu_bell_new_leader_tag)
        }
    }

    private fun isRespondMessage(imMessage: JQIMMessage): Boolean {
        // A match needs non-null content equal to the responder's userId, a SESSION environment
        // and a MSG_TEXT type; with no bean, userId is null and nothing matches.
        if (imMessage.content != null && imMessage.content == respondBean?.userId &&
            imMessage.msgEnvType == JQMsgEnvType.SESSION && imMessage.msgType == JQMsgType.MSG_TEXT
        ) {
            return true
        }
        return false
    }

    fun setRespondBean(respondBean: CPRingRespondBean) {
        this.respondBean = respondBean
    }

    /**
     * The cast relies on the message having passed the MSG_TEXT check in isRespondMessage.
     */
    private fun showMessageText(imMessage: JQIMMessage) {
        EmojiSpanUtils.setEmojiText(
            context,
            binding.msgTv,
            (imMessage.imMessage as JQIMTextMessage).text,
            0
        )
    }

    private fun loadSvgAnimation() {
        SvgaLoader.loadSvga(
            context, binding.svgaAnim, "svga/adventure_bell.svga"
        )
    }

    /**
     * Empty text is filled directly; if a greeting or earlier message is present, the new one
     * slides in through animateMessageIn.
     */
    private fun handleMessage(imMessage: JQIMMessage) {
        binding.msgFl.setVisible()
        val text = binding.msgTv.text
        if (text.isNullOrEmpty()) {
            showMessageText(imMessage)
        } else {
            animateMessageIn(imMessage)
        }
    }

    private fun animateMessageIn(imMessage: JQIMMessage) {
        // The text starts one frame-height low and rises to place over 1000 ms, so a 60px frame
        // gives a 60px rise. The text is swapped in onAnimationStart, so the new message is the
        // one that moves. An unlaid-out frame has height 0 and the text changes with no motion.
        val height = binding.msgFl.height
        val translateAnimation = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
        translateAnimation.repeatCount = 0
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.duration = 1000
        translateAnimation.interpolator = LinearInterpolator()
        translateAnimation.setAnimationListener(object : EmptyAnimationListener() {
            override fun onAnimationStart(animation: Animation?) {
                showMessageText(imMessage)
            }
        })
        binding.msgTv.startAnimation(translateAnimation)
    }

    private fun bindViewData() {
        ImageLoader.loadAvatar(
            binding.anchorAvatarIv, respondBean?.userAvatarUrl
        )
        ImageLoader.loadAvatar(
            binding.mineAvatarIv, respondBean?.targetUserAvatarUrl
        )
        // The limited-time badge shows only when label is true.
        binding.ivAdventureLimitedTime.visibility =
            if (respondBean?.label == true) View.VISIBLE else View.GONE
        binding.tipTv.setText(respondBean?.desc)
        // A greeting shown here means the first matching IM message animates in rather than being
        // set directly.
        if (!respondBean?.helloContent.isNullOrEmpty()) {
            binding.msgFl.setVisible()
            binding.msgTv.setText(respondBean?.helloContent)
        }
        loadSvgAnimation()
    }

    /**
     * Any running timer is cancelled first, so repeated calls restart the full 16 seconds instead
     * of stacking timers.
     */
    fun startCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(1000L * 16, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks come about once a second from 16000 ms. For example, 15990 ms gives 15 and
                // the label "15s". The %60 leaves these values under 60 unchanged.
                var second = millisUntilFinished / 1000
                second %= 60
                binding.goLiveRoomTv.text =
                    String.format(context.getString(R.string.diamond_enter), "${second}s")
            }

            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancelling here stops a pending onFinish from calling dismiss again after the popup has
     * closed.
     */
    override fun onDismiss() {
        super.onDismiss()
        binding.msgFl.setGone()
        binding.svgaAnim.stopAnimation()
        countDownTimer?.cancel()
        countDownTimer = null
        CloudManager.removeGroupCallback(dialogTag)
    }

    /**
     * bindViewData runs before registerImListener, so any greeting is already in place when the
     * first message is handled.
     */
    override fun onShowing() {
        super.onShowing()
        reportExposure()
        bindViewData()
        registerImListener()
        VibrateUtils.vibrate(100L)
    }

    /**
     * binding is created here and must exist before onShowing and the click handlers touch it; the
     * lateinit property throws if it is read earlier.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAdventureBellBinding.bind(contentView)
        updateLabelIcons()
        bindClickListeners()
    }

    companion object {}

    /**
     * Empty end and repeat callbacks let subclasses override only onAnimationStart.
     */
    abstract class EmptyAnimationListener : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {

        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    }
}
