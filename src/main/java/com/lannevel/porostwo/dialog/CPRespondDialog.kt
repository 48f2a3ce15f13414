/*
 * Shows a top-anchored popup for a CP ring response, filled from a CPRingRespondBean that setBean
 * must supply before showing. On showing it reports exposure, fills avatars and text, starts an
 * SVGA animation, registers an IM group callback, vibrates and schedules an automatic dismiss
 * after 15 seconds. On dismiss it hides the message area, stops the animation, cancels the timer
 * and removes the callback. Session text messages whose content equals the bean's userId appear in
 * the message area, sliding in when text is already there.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.lannevel.im.kit.bean.CPRingRespondBean
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpRespondBinding
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener as setOnClickCallback
import analytics.EventReporter
import app.cloud.CloudManager
import app.cloud.callback.ImCustomMessageCallback
import java.util.HashMap

class CPRespondDialog(context: Context) : BaseDialog(context) {

    /**
     * Held as a field so that onShowing and onDismiss can remove this same instance from the main
     * handler; a new lambda each time could not be cancelled.
     */
    private val dismissRunnable = Runnable { autoDismiss() }
    /**
     * addGroupCallback and removeGroupCallback must use the same key, so the callback registered
     * on showing is the one removed on dismiss.
     */
    private val sessionKey = "cp_ring_respond_session"

    /**
     * Null until setBean is called; every read uses safe calls, so a missing bean leaves the texts
     * empty and sends empty ids to the tracker.
     */
    private var bean: CPRingRespondBean? = null

    private lateinit var mBinding: DialogCpRespondBinding

    init {
        // Outside taps and back presses do not close the dialog, so it closes only through close,
        // confirm or the 15 second timer.
        setOutSideDismiss(false)
        setOutSideTouchable(true)
        setBackPressEnable(false)
        setPopupGravity(Gravity.TOP)
        setContentView(R.layout.dialog_cp_respond)
    }

    fun setBean(bean: CPRingRespondBean) {
        this.bean = bean
    }

    /**
     * 注册IM回调
     */
    private fun registerImListener() {
        // Registered on each showing and removed by the same key in onDismiss.
        CloudManager.addGroupCallback(sessionKey, object : ImCustomMessageCallback {
            override fun onAppReceiveMsg(messages: List<JQIMMessage>) {
                super.onAppReceiveMsg(messages)
                for (message in messages) {
                    if (isMatchingTextMessage(message)) {
                        showIncomingMessage(message)
                    }
                }
            }
        })
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpRespondBinding.bind(contentView)
        bindViews()
    }

    /**
     * 绑定点击事件
     */
    private fun bindViews() {
        mBinding.goP2pChatTv.setOnClickCallback { onConfirmClicked(it) }
        mBinding.closeIv.setOnClickCallback { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        RemindTracker.trackRemindClick(bean, "close")
        dismiss()
    }

    private fun autoDismiss() {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        RemindTracker.trackRemindClick(bean, "confirm")
        PartnerMatchSourceEnum.trackMatchSource(PartnerMatchSourceEnum.CP_ORDER)

        // A null bean or a null autoOnMic counts as false, which selects the
        // "cp_ring_respond_dialog" fromScreen value.
        val autoOnMic = bean?.autoOnMic == true
        AppRouter.routeToLiveLantaRen(
            bean?.imRoomId,
            bean?.roomId,
            fromScreen = if (autoOnMic) "cp_ring_respond_auto_on_mic" else "cp_ring_respond_dialog",
            autoOnMic = autoOnMic
        )

        dismiss()
    }

    override fun onShowing() {
        super.onShowing()

        RemindTracker.trackRemindExposure(bean)
        refreshContent()
        registerImListener()

        // 自动关闭机制
        ThreadUtils.getMainHandler().removeCallbacks(dismissRunnable)
        ThreadUtils.getMainHandler().postDelayed(dismissRunnable, 15000)
        VibrateUtils.vibrate(100L)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Only the frame is hidden; msgTv keeps its text, so the next matching message takes the
        // animated path.
        mBinding.msgFl.setGone()

        mBinding.svgaAnim.stopAnimation()

        ThreadUtils.getMainHandler().removeCallbacks(dismissRunnable)
        CloudManager.removeGroupCallback(sessionKey)
    }

    private fun loadSvgaAnimation() {
        SvgaLoader.loadSvgaAuto(
            context,
            mBinding.svgaAnim,
            "svga/cpling.svga"
        )
    }

    private fun refreshContent() {
        mBinding.matchRateTv.text = bean?.title
        ImageLoader.loadImage(mBinding.anchorAvatarIv, bean?.userAvatarUrl)
        ImageLoader.loadImage(mBinding.mineAvatarIv, bean?.targetUserAvatarUrl)
        mBinding.tipTv.text = bean?.desc

        // 强制弹出的dialog不允许关闭
        mBinding.closeIv.visibility = if (bean?.forceNoCancel == true) View.GONE else View.VISIBLE

        loadSvgaAnimation()
    }

    private fun isMatchingTextMessage(message: JQIMMessage): Boolean {
        // A null bean never matches, because the content must be non-null and equal the bean's
        // userId; the message must also be a session text message.
        return message.content != null
                && message.content == bean?.userId
                && message.msgEnvType === JQMsgEnvType.SESSION
                && message.msgType === JQMsgType.MSG_TEXT
    }

    private fun showIncomingMessage(message: JQIMMessage) {
        // 展示消息 gone -> visible
        mBinding.msgFl.setVisible()

        // tv 已经展示内容，切换动画
        if (!mBinding.msgTv.text.isNullOrEmpty()) {
            animateMessageIn(message)
            return
        }

        showTextMessage(message)
    }

    private fun showTextMessage(message: JQIMMessage) {
        // The cast relies on isMatchingTextMessage having checked MSG_TEXT; customData is rendered
        // with emoji spans.
        EmojiSpanUtils.setEmojiText(
            getContext(),
            mBinding.msgTv,
            (message.imMessage as JQIMTextMessage).customData,
            0
        )
    }

    private fun animateMessageIn(message: JQIMMessage) {
        // The start offset is the frame's current height, so the text slides up from below into
        // place; an unlaid frame has height 0 and shows no movement.
        val height = mBinding.msgFl.height
        val animation = TranslateAnimation(
            0f,
            0f,
            height.toFloat(),
            0f
        )
        // With repeatCount 0 the repeat mode has no effect, so the slide plays once over 1000 ms.
        animation.repeatCount = 0
        animation.repeatMode = Animation.REVERSE
        animation.duration = 1000
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(object : AdventureBellDialog.EmptyAnimationListener() {
            override fun onAnimationStart(animation: Animation?) {
                // The text is swapped when the animation starts, so the new message is the one
                // that slides in.
                showTextMessage(message)
            }
        })
        mBinding.msgTv.startAnimation(animation)
    }

    object RemindTracker {

        /**
         * 上报展示事件 C_cpring_remind_popup_exposure
         */
        fun trackRemindExposure(bean: CPRingRespondBean?) {
            // A missing bean or id is sent as an empty string rather than being left out.
            val params = HashMap<String, String>()
            params["from_user_id"] = bean?.userId ?: ""
            params["dispatch_id"] = bean?.dispatchId ?: ""
            EventReporter.reportEventWithParams("C_cpring_remind_popup_exposure", params)
        }

        /**
         * 上报点击事件 C_cpring_remind_popup_click
         */
        fun trackRemindClick(bean: CPRingRespondBean?, clickPosition: String) {
            val params = HashMap<String, String>()
            params["from_user_id"] = bean?.userId ?: ""
            params["dispatch_id"] = bean?.dispatchId ?: ""
            params["click_position"] = clickPosition
            // The click event goes through reportEventWithUser, while the exposure event uses
            // reportEventWithParams.
            EventReporter.reportEventWithUser("C_cpring_remind_popup_click", params)
        }
    }
}
