/*
 * An input bar for a quick-match room, with a text field and send button, a mic toggle, a gift
 * button, and an inset-driven slide that keeps the bar above the soft keyboard. setRoomInfo has to
 * run before input works: it decides which controls the current round allows, sets the first mic
 * state, and gives the send methods a room. Every outgoing message goes to imRoomId through
 * CloudManager. Successful sends come back through sendMessageCallBack. The inner insets callback
 * moves the view while the IME animates and toggles inputMask when the keyboard ends up open.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage
import app.cloud.CloudManager
import app.cloud.log.Reporter
import logging.logInfo
import app.utils.LogUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean
import com.lannevel.im.kit.custom.ColorNotifyMsgAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewQuickMatchInputBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger.RoundIndex
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.business.quickmatch.bean.MatchSuccessInfo
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.SendMessageErrorHandler
import com.lannevel.porostwo.utils.deselect
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.isCurrentUser
import com.lannevel.porostwo.utils.select
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.sizeOrZero
import com.lannevel.porostwo.utils.toJQSDKType
import com.lannevel.porostwo.widgets.JQTextView
import kotlin.math.abs
import kotlin.math.absoluteValue

class QuickMatchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked only when a send returns code 0 and non-null data, so failed sends never reach the
     * listener.
     */
    var sendMessageCallBack: ((JQIMMessage) -> Unit)? = null

    val binding = ViewQuickMatchInputBinding.inflate(getLayoutInflater(), this, true)
    private var roomInfo: QuickMatchRoomInfo? = null

    /**
     * False when no round user is known or the round user is not the current user. Otherwise true
     * if the user's own flag or LoginHelper reports a bound phone. The mic toggle and the initial
     * seat state depend on it.
     */
    private val hasBindPhone: Boolean
        get() {
            var bindPhone: Boolean? = null
            roomInfo?.roundInfo?.user?.let { user ->
                if (!user.userId.isCurrentUser()) return false
                if (user.bindPhone == true || LoginHelper.isPhoneBound()) {
                    bindPhone = true
                }
            }
            return bindPhone ?: false
        }

    /**
     * Falls back to NET_EASE whenever the room's platform value does not convert to a known type.
     */
    val imSdkType: JQSDKType
        get() = roomInfo?.imPlatform.toJQSDKType() ?: JQSDKType.NET_EASE


    private var matchSuccessInfo: MatchSuccessInfo? = null

    /**
     * Prefers the match-success room over the base room. While both are null, every send method
     * below does nothing.
     */
    private val imRoomId: String? get() = matchSuccessInfo?.imRoomId ?: roomInfo?.imRoomId

    /**
     * Setting this switches later sends to the match-success room id, because imRoomId reads it
     * first.
     */
    var matchRoomInfo: MatchSuccessInfo?
        get() = matchSuccessInfo
        set(value) {
            matchSuccessInfo = value
        }

    /**
     * Delivers the content list at most once. When imRoomId is null nothing happens and the flag
     * stays false, so a later call can still deliver. Once a room exists the callback fires even
     * with a null list, for example when lightUpInfo is null, and the flag is then spent.
     */
    fun sendContentMessages(
        lightUpInfo: LightUpInfo?,
        callback: (List<JQIMMessage>?) -> Unit
    ) {
        if (contentSent) {
            return
        }
        imRoomId?.let { roomId ->
            val messages = lightUpInfo?.contentList?.takeIf {
                lightUpInfo != null
            }?.map {
                buildColorNotifyMessage(roomId, it)
            }
            // Marked before the callback so that a call made from inside the callback returns
            // early.
            contentSent = true
            callback(messages)
        }
    }

    private var contentSent = false

    private var lightUserSent = false

    /**
     * Fires only when exactly two users have lit up; null info, or lists of 1 or 3 ids, return at
     * once. The flag is set only when contentList exists, so a null contentList leaves a later
     * call free to retry.
     */
    fun sendLightUpMessages(
        lightUpInfo: LightUpInfo?,
        callback: (List<JQIMMessage>) -> Unit
    ) {
        if (lightUserSent
            || lightUpInfo?.lightUserUserIds?.sizeOrZero != 2) {
            return
        }

        imRoomId?.let { roomId ->
            lightUpInfo
                ?.contentList
                ?.map { buildColorNotifyMessage(roomId, it) }
                ?.let { messages ->
                    lightUserSent = true
                    callback(messages)
                }
        }
    }

    private var addFriendSent = false

    /**
     * Same gate as sendLightUpMessages, but on addFriendUserIds, with its own one-shot flag. Both
     * send the same contentList.
     */
    fun sendAddFriendMessages(
        lightUpInfo: LightUpInfo?,
        callback: (List<JQIMMessage>) -> Unit
    ) {
        if (addFriendSent
            || lightUpInfo?.addFriendUserIds?.sizeOrZero != 2) {
            return
        }

        imRoomId?.let { roomId ->
            lightUpInfo
                ?.contentList
                ?.map { buildColorNotifyMessage(roomId, it) }
                ?.let { messages ->
                    addFriendSent = true
                    callback(messages)
                }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setRoomInfo(roomInfo: QuickMatchRoomInfo) {
        this.roomInfo = roomInfo
        // Returning true on ACTION_DOWN consumes the touch, so the field never takes focus or
        // opens the keyboard. The Prepare round is blocked silently. Other rounds except Three are
        // blocked with a toast while the round is disabled. Round Three always passes.
        binding.tvInput.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val roundIndex = roomInfo.roundInfo?.roundIndex
                if (roundIndex == RoundIndex.Prepare.index) return@setOnTouchListener true
                if(roundIndex != RoundIndex.Three.index) {
                  if (QuickMatchRoundManger.isRoundEnabled().not()) {
                    ToastUtils.showShort(R.string.quick_match_answer_cannot_input)
                    return@setOnTouchListener true
                  }
                }
                false
            } else false
        }
        // Round One shows only the mic, and only while the round is enabled. Rounds Two and Three
        // add the gift button. Any other index, or no round at all, hides both.
        roomInfo.roundInfo?.roundIndex?.let { roundIndex ->
          if (roundIndex == RoundIndex.One.index) {
            binding.ivMic.setVisibleOrGone(QuickMatchRoundManger.isRoundEnabled())
            binding.ivGift.setGone()
          } else if(roundIndex == RoundIndex.Two.index || roundIndex ==  RoundIndex.Three.index) {
            binding.ivMic.setVisibleOrGone(QuickMatchRoundManger.isRoundEnabled())
            binding.ivGift.setVisible()
          } else {
            binding.ivMic.setGone()
            binding.ivGift.setGone()
          }
        } ?: run {
            binding.ivMic.setGone()
            binding.ivGift.setGone()
        }

        // While micEnabled is null (no mic tap yet), the seat state follows phone binding. After a
        // tap, later room updates keep the user's choice.
        micEnabled
            ?: if (hasBindPhone) turnMicOn()
            else turnMicOff()

        updateHeartBeatRoomId()
    }

    /**
     * Wraps one text line as the single entry of a colour-notify custom message.
     */
    private fun buildColorNotifyMessage(
        roomId: String,
        text: String
    ): JQIMMessage {
        return buildCustomMessage(
            imRoomId = roomId,
            msgAttachment = ColorNotifyMsgAttachment().apply {
                contents = arrayListOf(RedEnvelopeSystemInfoBean().also { it.msg = text })
            }
        )
    }

    /**
     * A deselected mic icon means the user is on the seat and talking; the selected icon means
     * off.
     */
    private fun turnMicOn() {
        binding.ivMic.deselect()
        CloudManager.enterSeatWithDefaults()
    }

    private fun turnMicOff() {
        binding.ivMic.select()
        CloudManager.leaveSeatWithDefaults()
    }

    /**
     * Null until the first mic tap, then holds the state that tap chose.
     */
    private var micEnabled: Boolean? = null

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Whitespace-only text such as "   " hides the send button.
            binding.tvSend.setVisibleOrGone(text.toString().isNotBlank())
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.ivGift.setDebouncedClick(::onGiftClick)
        // Removed before adding so repeated attach and detach cycles never register the watcher
        // twice.
        binding.tvInput.removeTextChangedListener(inputWatcher)
        binding.tvInput.addTextChangedListener(inputWatcher)
        binding.tvSend.setDebouncedClick(::onSendClick)
        binding.ivMic.setDebouncedClick(::onMicClick)
    }

    /**
     * Ignored without a bound phone. RTC readiness is taken as the current mic state: when ready
     * the tap turns the mic off, otherwise on.
     */
    private fun onMicClick(target: ImageView) {
        if (hasBindPhone.not()) return
        if (CloudManager.isRtcReady()) {
            micEnabled = false
            turnMicOff()
        } else {
            micEnabled = true
            turnMicOn()
        }
        updateHeartBeatRoomId()
    }

    private fun onSendClick(target: JQTextView) {
        sendMessage(binding.tvInput.text.toString(), true)
        // Cleared right away. The send completes asynchronously, so the text is gone even if it
        // later fails.
        binding.tvInput.text = null
    }

    /**
     * Dropped without notice when no room id is known yet.
     */
    private fun sendMessage(content: String, fromInput: Boolean) {
        imRoomId?.let { roomId ->
            buildTextMessage(
                imRoomId = roomId,
                msgText = content,
                calusterLevel = "",
                fromInput = fromInput,
                sdkType = imSdkType
            ).also {
                sendTextMessage(it)
            }
        }
    }

    private fun sendTextMessage(message: JQIMMessage, showToast: Boolean = false) {
        // Code 0 is success. A non-zero code either shows the server message as a toast or goes to
        // the shared error handler with codes 10017 and 80001, plus a remote log.
        CloudManager.sendImMessage(message) { code, message, data ->
            if (code == 0) {
                sendMessageCallBack?.invoke(data ?: return@sendImMessage)
            } else if (showToast) {
                ToastUtils.showShort(message)
            } else {
                SendMessageErrorHandler.handleSendError(code, listOf(10017, 80001))
                Reporter.log("Quick match family sendTextMessage onError $code && $message")
            }
        }

    }

    private fun onGiftClick(target: ImageView) {
        // The gift dialog targets the round's opponent. With no target the user id becomes an
        // empty string.
        val targetUser = roomInfo?.roundInfo?.targetUser

        PorosSendGiftDialog
            .createForRoom(
                context = context,
                source = PorosSendGiftDialog.TYPE_ROOM,
                roomId = roomInfo?.roomId,
                info = MicUserInfo().also {
                    it.user_id = targetUser?.userId ?: ""
                    it.avatar_url = targetUser?.userAvatar
                    it.nick_name = targetUser?.userName
                },
                null,
                null,
                null,
                null,
                null,
                quickMatchRoomId = roomInfo?.roomId
            ).apply {
                // Closing the dialog also hides the keyboard and the mask.
                addDismissListener {
                    hideKeyboard()
                }
            }.showPopupWindow()
    }

    /**
     * Assigning a mask makes taps on it close the keyboard. The insets callback shows the mask
     * only while the keyboard is open.
     */
    var inputMask: View? = null
        set(value) {
            field = value
            field?.setDebouncedClick(::onInputMaskClick)
        }

    private fun onInputMaskClick(target: View) = hideKeyboard()

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
        inputMask?.setGone()
    }

    /**
     * Pushes the room id into heartbeat tracking. Runs after each setRoomInfo and each mic tap.
     */
    private fun updateHeartBeatRoomId() {
        if (CloudManager.isRtcReady()) {
            HeartBeatUtil.getVoskTrackData().updateQuickMatchRoomId(roomInfo?.roomId)
        } else {
            HeartBeatUtil.getVoskTrackData().updateQuickMatchRoomId(roomInfo?.roomId)
        }
    }


    /**
     * Serves as both the insets-animation callback and the apply-insets listener for this view. It
     * tracks the IME height during animation and translates the whole bar by it.
     */
    inner class InsetsDeferringCallback(
        private val persistentInsetTypes: Int,
        private val deferredInsetTypes: Int
    ) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE), androidx.core.view.OnApplyWindowInsetsListener {
        private var keyboardHeight = 0

        private var deferredPending: Boolean = false
        private var defaultOffset = SizeUtils.dp2px(72f)
        private var keyboardShown = false
        private var lastInsetType = -1

        init {
            // The two masks must not overlap. systemBars and ime, as passed below, share no bits
            // and pass.
            if (persistentInsetTypes and deferredInsetTypes != 0) {
                throw IllegalArgumentException(
                    "persistentInsetTypes and deferredInsetTypes can not contain any of " + " same WindowInsetsCompat.Type values"
                )
            }
        }

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            super.onPrepare(animation)
            // Translation in onProgress starts once an animation that includes the IME type has
            // been prepared.
            if (animation.typeMask and deferredInsetTypes != 0) {
                deferredPending = true
            }
        }

        override fun onStart(
            animation: WindowInsetsAnimationCompat,
            bounds: WindowInsetsAnimationCompat.BoundsCompat
        ): WindowInsetsAnimationCompat.BoundsCompat {
            "InputViewDeferringInsetsCallback onStart".logInfo()
            return super.onStart(animation, bounds)
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: List<WindowInsetsAnimationCompat?>
        ): WindowInsetsCompat {
            // Keyboard height is the IME inset minus the system-bar inset, clamped at zero. For
            // example, an IME bottom of 900 and a bars bottom of 120 give keyboardHeight 780. When
            // maxDiff.top is 0 that makes diffY -780, which moves the bar 780 px up.
            if (deferredPending) {
                val deferredInset = insets.getInsets(WindowInsetsCompat.Type.ime())
                val persistentInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val diff = Insets.subtract(deferredInset, persistentInset)
                val maxDiff = Insets.max(diff, Insets.NONE)
                keyboardHeight = maxDiff.bottom
                val diffY = (maxDiff.top - keyboardHeight).toFloat()
                LogUtils2.logWithTag("当前键盘高度：diffY：$diffY, keyboardHeight: $keyboardHeight", "$height")
                // Throws if the parent's layout params are not MarginLayoutParams. For
                // wrap-content height the magnitude is negated, so the bar always moves upward.
                if ((layoutParams as ViewGroup.MarginLayoutParams).height != FrameLayout.LayoutParams.WRAP_CONTENT) {
                    applyTranslation(this@QuickMatchInputView, 0F, diffY)
                } else {
                    val offset = if (keyboardShown || diffY.absoluteValue >= 0F) diffY.absoluteValue else 0F
                    applyTranslation(this@QuickMatchInputView, 0F, -offset)
                }
            }
            "onProgress, deferredInsets: $deferredPending".logInfo()
            // Insets are returned unchanged, so child views still receive them under
            // CONTINUE_ON_SUBTREE.
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            super.onEnd(animation)
            "InputViewDeferringInsetsCallback onEnd keyboardHeight: $keyboardHeight".logInfo()
            // A final height above 300 px counts as an open keyboard and shows the tap-to-close
            // mask. Anything smaller, such as 0 after hiding, hides the mask and resets the bar to
            // its resting position.
            if (keyboardHeight > 300) {
                inputMask?.setVisible()
            } else {
                inputMask?.setGone()
                applyTranslation(this@QuickMatchInputView, 0F, 0F)
            }
        }

        override fun onApplyWindowInsets(
            v: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // Only logs the inset for the active mask. Nothing is consumed and no padding is
            // applied.
            val mask = if (deferredPending) deferredInsetTypes else persistentInsetTypes or deferredInsetTypes
            val inset = insets.getInsets(mask)
            (
                "onApplyWindowInsets" +
                        " left: " + inset.left +
                        ", right: " + inset.right +
                        ", top: " + inset.top +
                        ", bottom: " + inset.bottom
            ).logInfo()

            return insets
        }


        private fun applyTranslation(view: View, translationX: Float, translationY: Float) {
            view.translationX = translationX
            // With the room test flag on, any shift larger than 40 px in either direction is
            // pinned to -40. For example, -780 becomes -40 and +50 becomes -40. Otherwise the
            // value passes through unchanged.
            if (AppConfigManager.isRoomTestFlag() && abs(translationY) > 40F) {
                view.translationY = -40F
            } else {
                view.translationY = translationY
            }
        }
    }

    /**
     * System bars are the persistent types and the IME is the deferred one, which is what
     * onProgress subtracts.
     */
    private val insetsCallback = InsetsDeferringCallback(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime())

    private fun logFocusChange(view: View, hasFocus: Boolean) {
        "QuickMatchInputView hasFocus: $hasFocus".logInfo()
    }

    /**
     * Runs after the property initializers above it, so binding and insetsCallback already exist
     * here. One object is registered for both the animation callback and the apply-insets
     * listener.
     */
    init {
        ViewCompat.setWindowInsetsAnimationCallback(
            this,
            insetsCallback
        )
        ViewCompat.setOnApplyWindowInsetsListener(this, insetsCallback)

        // Focus changes are only logged. Whether the keyboard may open is decided by the touch
        // listener set in setRoomInfo.
        binding.tvInput.setOnFocusChangeListener(::logFocusChange)
    }
}
