/*
 * Provides the chat input bar of a live room, which sends text and sticker messages either to a
 * chat room or to a one-to-one session and shows an emoji panel that takes turns with the soft
 * keyboard. Text and sticker sends follow the same path: pick the target and session type from
 * p2pChat, build an extension JSON, build the message, then pass the blacklist, ban, mute and
 * interception checks before CloudManager sends it. Results are reported through
 * sendMessageCallBack. The inner KeyboardInsetsCallback tracks the keyboard through window insets
 * and animation callbacks and moves containView up or down to follow it. It shares expandedEmoji,
 * expandFuture and emojiPanelShown with the emoji button and updateHeight, so panel and keyboard
 * changes must go through these flags.
 */
package com.lannevel.porostwo.business.live.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.chat.message.buildCustomMessage
import app.chat.message.UserInfoJsonBuilder.buildRoomParams
import app.chat.message.buildTextMessage
import app.chat.notify.SensitiveWordChecker
import app.family.attach.RoomMessageUtil
import app.media.utils.AppUtils
import app.utils.LogUtils2
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.custom.RichMicAttachment
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.im.kit.emoji.EmojiManager
import com.lannevel.im.kit.emoji.IEmoticonSelectedListener
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewLiveChatInputBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.business.chat.dialog.ChatRestrictDialog
import com.lannevel.porostwo.business.invite.MessageInviteGuard
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.SendMessageErrorHandler
import com.lannevel.porostwo.widgets.setClickListener
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import kotlin.math.abs

class LiveChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IEmoticonSelectedListener {
    /**
     * Inflated without a parent and attached in init, so the binding's root is the only child of
     * this FrameLayout.
     */
    val mBinding = ViewLiveChatInputBinding.inflate(LayoutInflater.from(context))

    /**
     * Target of chat-room messages; when it is null a room send goes to an empty target string.
     */
    var imRoomId: String? = null
    var familyId: String? = null
    var targetId: String? = null
    /**
     * Selects the session path (target "session", private checks, sendImMessageThird) over the
     * chat-room path for both text and stickers.
     */
    var p2pChat: Boolean = false
    /**
     * When true, the extension's source tag is fixed to the announce value and from is ignored.
     */
    var fromAnnounce: Boolean = false
    var mute: Boolean = false
    /**
     * Text of the notice bubble added by sendDraft; when null a built-in refusal message is used.
     */
    var disable_send_msg_toast: String? = null
    /**
     * In a p2p chat this diverts sends to sendDraft, so nothing goes through CloudManager.
     */
    var inBlackList: Boolean = false
    var targetP2pTips: Boolean = false
    var from: String? = null
    /**
     * Called with true while the keyboard or emoji panel takes space, and with the emoji state
     * once the keyboard drops back.
     */
    var visibleCallBack: ((Boolean) -> Unit)? = null
    var sendMessageCallBack: ((JQIMMessage) -> Unit)? = null

    /**
     * Passed unchanged to SendMessageErrorHandler.handleSendError after a failed chat-room send.
     */
    private val errorCodes: MutableList<Int> =
        mutableListOf(10017, 13004, 423, 13006, 80001)

    /**
     * Setting this installs the shared insets callback on the new view and again on the activity's
     * decor view; a null value only re-registers the decor view. The context must be an Activity
     * or the cast throws.
     */
    var containView: View? = null
        set(value) {
            field = value
            if (value != null) {
                registerInsetsListeners(value)
            }

            (context as Activity).window.decorView.run {
                registerInsetsListeners(this)
            }
        }

    /**
     * Target panel state set by updateHeight; onEnd copies it into expandedEmoji once an insets
     * animation finishes.
     */
    var expandFuture = false
    private var expandedEmoji = false
    /**
     * A single instance serves both containView and the decor view, so its fields reflect
     * whichever view dispatched insets last. It treats system bars as persistent and the IME as
     * deferred.
     */
    private var insetsCallback = KeyboardInsetsCallback(
        WindowInsetsCompat.Type.systemBars(),
        WindowInsetsCompat.Type.ime()
    )

    val isExpandedEmoji: Boolean
        get() = expandedEmoji

    /**
     * Marks a keyboard/panel switch started from the emoji button, so that onEnd keeps the panel
     * open while the keyboard hides. onEnd clears it afterwards.
     */
    private var emojiPanelShown = false

    private val tag = this::class.java.simpleName

    init {
        // The emoji manager is set up before the binding's listeners, which use the emoji spans
        // and the picker.
        EmojiManager.init(context)
        addView(mBinding.root)
        bindListeners()
    }

    fun setExpandedEmoji(expanded: Boolean) {
        expandedEmoji = expanded
    }

    fun isInputExpanded(): Boolean {
        // True while either the keyboard is up, as last reported by onEnd, or the emoji panel is
        // expanded.
        return insetsCallback.isImeShown() || expandedEmoji
    }

    fun dismissRestrictDialogIfNeeded() {
        // Closes the restriction dialog once the private-chat ban has been lifted.
        if (!AccountUtil.isP2pChatBanned && restrictDialog.isShowing) {
            restrictDialog.dismiss()
        }
    }

    private fun registerInsetsListeners(view: View) {
        // Both hooks are needed: the animation callback moves containView while the keyboard
        // slides, and the apply listener settles its final position.
        ViewCompat.setWindowInsetsAnimationCallback(view, insetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsCallback)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        mBinding.tvCommonUseMsg.setClickListener {
            // When the keyboard or panel is open it is closed first, and navigation waits 300 ms
            // so the hide and collapse requests run before the list opens.
            if (isInputExpanded()) {
                KeyboardUtils.hideSoftInput(context as Activity)
                resetEmojiState()
                ThreadUtils.runOnUiThreadDelayed({
                    AppRouter.routeToCommonUseMsgList()
                }, 300)
            } else {
                AppRouter.routeToCommonUseMsgList()
            }
        }

        mBinding.send.setClickListener {
            val text = mBinding.inputEdit.text
            // Blank input is ignored. The field is cleared only when sendText reports that the
            // message was accepted for sending, not when the server confirms it.
            if (!text.isNullOrBlank()) {
                val clear = sendText(text.toString())
                if (clear) {
                    mBinding.inputEdit.setText(null)
                }
            }
        }


        // Long press with clipboard text shows the paste popup above the field. Both branches
        // consume the event, so the system text-selection menu never starts.
        mBinding.inputEdit.setOnLongClickListener {
            val clipboardText = ClipboardUtils.getText()
            if (!clipboardText.isNullOrEmpty()) {
                if (!pastePopup.isShowing) {
                    pastePopup.showPopupWindow(mBinding.inputEdit)
                }
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener true
        }

        mBinding.inputEdit.addTextChangedListener(object : TextWatcher {

            // Remembers the span of the latest change so afterTextChanged styles only the inserted
            // text. For example, pasting 7 characters at position 5 makes start 5 and count 7, so
            // only characters 5 to 11 get emoji spans.
            private var start: Int = 0
            private var count: Int = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
            }

            override fun afterTextChanged(s: Editable) {
                EmojiSpanUtils.applyEmojiSpansToRange(context, s, start, count)
            }
        })
        mBinding.emoji.setClickListener {
            // Each tap toggles the button. Selecting hides the keyboard and opens the picker,
            // while deselecting brings the keyboard back in place of the panel.
            mBinding.emoji.isSelected = !mBinding.emoji.isSelected
            // Set on every tap, so the insets animation that follows treats the change as a panel
            // switch rather than a plain keyboard close.
            emojiPanelShown = true
            if (mBinding.emoji.isSelected) {
                KeyboardUtils.hideSoftInput(mBinding.inputEdit)
                with(mBinding.emoticonPickerView) {
                    expandedEmoji = true
                    updateHeight(true, true)
                    // Passes this view as the picker's listener, so choices come back through
                    // onEmojiSelected and onStickerSelected.
                    show(this@LiveChatInputView)
                }
                visibleCallBack?.invoke(true)
            } else {
                KeyboardUtils.showSoftInput(mBinding.inputEdit)
            }
        }

        mBinding.inputEdit.setOnFocusChangeListener { _, hasFocus ->
            LogUtils2.logWithTag(tag, "当前输入框获取焦点：${hasFocus}")
            // Focusing the input deselects the emoji button, since typing will bring up the
            // keyboard.
            if (hasFocus) {
                mBinding.emoji.isSelected = false
            }
        }
    }

    // Collapses the emoji panel unless the keyboard is currently shown
    fun resetEmojiState() {
        // While the keyboard is up the panel is not collapsed here; the collapse happens in onEnd
        // after the keyboard hides and emojiPanelShown is false.
        if (!insetsCallback.isImeShown()) {
            updateHeight(expand = false, animate = true)
            this.expandedEmoji = false
            this.emojiPanelShown = false
        }
        mBinding.emoji.isSelected = false
    }

    private fun updateHeight(expand: Boolean, animate: Boolean) {
        // Needs the view to be attached with MarginLayoutParams, or the cast fails. Expanded
        // height wraps the picker, and collapsed height is 58 dp, which leaves only the input row.
        layoutParams = (layoutParams as MarginLayoutParams).apply {
            height = if (expand) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                SizeUtils.dp2px(58F)
            }
        }
        // The new state is only recorded as the target here; expandedEmoji follows when the next
        // insets animation ends.
        expandFuture = expand
        if (!expand) {
            mBinding.emoji.isSelected = expand
        }
        if (animate) {
            // Animates the bounds change across the whole window for 150 ms, so the views above
            // move smoothly with the bar.
            TransitionManager.beginDelayedTransition(
                mBinding.root.rootView as ViewGroup,
                TransitionSet().addTransition(ChangeBounds()).setDuration(150)
            )
        }
    }

    /**
     * Returns true when the caller may clear the input: after a draft echo or once the send has
     * been dispatched. It returns false when muted, banned or intercepted. Mute is checked before
     * anything is built.
     */
    fun sendText(text: String): Boolean {
        if (mute) {
            ToastUtils.showShort("您已被禁言，暂时无法发言")
            return false
        }
        // One-to-one messages use a fixed "session" target plus targetId; room messages go to
        // imRoomId.
        val to = if (p2pChat) {
            "session"
        } else {
            imRoomId ?: ""
        }
        val sessionTypeEnum = if (p2pChat) {
            JQMsgEnvType.SESSION
        } else {
            JQMsgEnvType.CHATROOM
        }
        val anFrom = if (fromAnnounce) {
            "pop_live_chat_announce"
        } else {
            // An empty or null from falls back to the default live-chat source tag.
            from.orEmpty().ifEmpty { "pop_live_chat" }
        }
        // The extension JSON carries the source tag and targetP2pTips. Room messages also carry
        // familyId.
        val extension = if (p2pChat) {
            RoomMessageUtil.buildBaseInfoJson(anFrom, targetP2pTips).toJSONString()
        } else {
            buildRoomParams(familyId, anFrom, targetP2pTips).toJSONString()
        }
        val message =
            buildTextMessage(
                to,
                text,
                null,
                extension,
                targetId,
                fromInput = true,
                sessionTypeEnum,
                JQSDKType.NET_EASE
            )
        if (p2pChat) {
            // Blacklisted sessions echo the message locally as a draft and report success, so the
            // input is still cleared.
            if (inBlackList) {
                sendDraft(message)
                return true
            }
            if (AccountUtil.isP2pChatBanned) {
                // Shows the restriction dialog only once, hiding the keyboard first. Returning
                // false keeps the typed text.
                if (!restrictDialog.isShowing) {
                    KeyboardUtils.hideSoftInput(this)
                    restrictDialog.showPopupWindow()
                }
                return false
            }
            // Reaching here means the user is no longer banned, so a dialog left open is closed.
            if (restrictDialog.isShowing) {
                restrictDialog.dismiss()
            }
            CloudManager.sendImMessageThird(message) { code, msg, msgData ->
                if (code == 0 && msgData != null) {
                    // A successful send is echoed to the caller before the sensitive-word checks.
                    // The cash-related check runs only when the general check returns false.
                    sendMessageCallBack?.invoke(msgData)
                    if (!SensitiveWordChecker.checkSensitiveWords(msgData, sendMessageCallBack, true)) {
                        SensitiveWordChecker.checkCashSensitiveWords(msgData, sendMessageCallBack, true)
                    }
                }
            }
        } else {
            // A non-null result means the handler blocked this room message, so it is not sent and
            // the text is kept.
            val isIntercepted = SendMessageErrorHandler
                .interceptMessage(message, JQSDKType.NET_EASE)
            if (isIntercepted != null) {
                // 已被拦截，不再发送
                return false
            }
            // Only room sends report failures, through handleSendError; failed private sends are
            // dropped silently.
            CloudManager.sendImMessage(message) { code, msg, msgData ->
                if (code == 0 && msgData != null) {
                    sendMessageCallBack?.invoke(msgData)
                    MessageInviteGuard.onMessageSent(msgData)
                } else {
                    SendMessageErrorHandler
                        .handleSendError(code, errorCodes)
                }
            }
        }
        return true
    }

    /**
     * Built on first use. Its dismiss callback closes the dialog itself.
     */
    private val restrictDialog: ChatRestrictDialog by AppUtils.lazyNone {
        ChatRestrictDialog(context).apply {
            dismissCallback = {
                restrictDialog.dismiss()
            }
        }
    }

    /**
     * Popup shown on long press. Its paste button inserts the current clipboard text at the cursor
     * and then clears the clipboard, so the same text can't be pasted twice.
     */
    val pastePopup: QuickPopup by AppUtils.lazyNone {
        QuickPopupBuilder.with(context)
            .contentView(R.layout.view_long_touch_paste)
            .config(
                QuickPopupConfig().backgroundColor(Color.TRANSPARENT)
                    .gravity(Gravity.START or Gravity.TOP)
                    .backpressEnable(true)
                    .outSideDismiss(true)
                    .withClick(R.id.pops2_word, {
                        val text = ClipboardUtils.getText()
                        mBinding.inputEdit.editableText.insert(mBinding.inputEdit.selectionStart, text)
                        ClipboardUtils.clear()
                    }, true)
            )
            .build()
    }

    /**
     * Nothing is sent from here. The message is handed to sendMessageCallBack marked as a draft
     * and stamped with the current time, then followed by a local rich-text notice marked as
     * successful, which explains the refusal.
     */
    private fun sendDraft(message: JQIMMessage) {
        sendMessageCallBack?.invoke(message.apply {
            msgStatus = MsgStatusEnum.draft.value
            msgTimeStamp = System.currentTimeMillis()
        })
        val attachment = RichMicAttachment("RICH_TEXT").apply {
            // Falls back to a fixed refusal text when disable_send_msg_toast is null.
            msg = disable_send_msg_toast ?: "对方拒收你的消息，发送失败～"
        }
        val msg = buildCustomMessage(
            "session",
            attachment,
            null,
            null,
            null,
            targetId,
            false,
            JQMsgEnvType.SESSION, JQSDKType.NET_EASE, false
        )
        msg.msgStatus = MsgStatusEnum.success.value
        sendMessageCallBack?.invoke(msg)
    }

    override fun onEmojiSelected(key: String) {
        val editable = mBinding.inputEdit.text
        // The "/DEL" key acts like backspace by sending a delete key-down event to the input
        // field.
        if (key == "/DEL") {
            mBinding.inputEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start = mBinding.inputEdit.selectionStart
            val end = mBinding.inputEdit.selectionEnd
            // With no selection selectionStart can be negative, so it is clamped to 0 before the
            // chosen key replaces the selected range.
            if (start < 0) {
                start = 0
            }
            editable?.replace(start, end, key)
        }
    }

    override fun onStickerSelected(category: String, item: String) {
        Log.i("InputPanel", "onStickerSelected, category =" + category + ", sticker =" + item)
        // Builds the target, session type and extension exactly as sendText does, so both kinds of
        // message carry the same routing data.
        val to = if (p2pChat) {
            "session"
        } else {
            imRoomId ?: ""
        }
        val sessionTypeEnum = if (p2pChat) {
            JQMsgEnvType.SESSION
        } else {
            JQMsgEnvType.CHATROOM
        }
        val anFrom = if (fromAnnounce) {
            "pop_live_chat_announce"
        } else {
            from.orEmpty().ifEmpty { "pop_live_chat" }
        }
        val extension = if (p2pChat) {
            RoomMessageUtil.buildBaseInfoJson(anFrom, targetP2pTips).toJSONString()
        } else {
            buildRoomParams(familyId, anFrom, targetP2pTips).toJSONString()
        }

        // The sticker becomes a custom message with a StickerAttachment and a fixed summary text.
        val message = buildCustomMessage(
            to,
            StickerAttachment(category, item),
            null,
            extension,
            "贴图消息",
            targetId,
            false,
            sessionTypeEnum, JQSDKType.NET_EASE, false
        )
        if (p2pChat) {
            // Blacklist and ban are handled as in sendText: a draft echo, or the restriction
            // dialog.
            if (inBlackList) {
                sendDraft(message)
                return
            }

            if (AccountUtil.isP2pChatBanned) {
                if (!restrictDialog.isShowing) {
                    KeyboardUtils.hideSoftInput(this)
                    restrictDialog.showPopupWindow()
                }
                return
            }
            if (restrictDialog.isShowing) {
                restrictDialog.dismiss()
            }
            CloudManager.sendImMessageThird(message) { code, msg, msgData ->
                Reporter.log("sendImMessage result code:" + code + " msg:" + msg)
                if (code == 0 && msgData != null) {
                    sendMessageCallBack?.invoke(msgData)
                    // Unlike text sends, successful stickers skip the sensitive-word checks and
                    // report through onIMMessage.
                    MessageInviteGuard.onIMMessage(msgData)
                }
            }
        } else {
            // For stickers, mute is checked only on the room path and only after the message is
            // built.
            if (mute) {
                ToastUtils.showShort("您已被禁言，暂时无法发言")
                return
            }

            val isIntercepted = SendMessageErrorHandler
                .interceptMessage(message, JQSDKType.NET_EASE)
            if (isIntercepted != null) {
                // 已被拦截，不再发送
                return
            }

            // Room sticker failures go to the same error handler and code list as text.
            CloudManager.sendImMessage(message) { code, msg, msgData ->
                if (code == 0 && msgData != null) {
                    sendMessageCallBack?.invoke(msgData)
                    MessageInviteGuard.onIMMessage(msgData)
                } else {
                    SendMessageErrorHandler
                        .handleSendError(code, errorCodes)
                }
            }
        }

    }

    // Moves the contain view along with the keyboard and the emoji panel
    inner class KeyboardInsetsCallback(
        private val persistentInsetTypes: Int,
        private val deferredInsetTypes: Int
    ) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        androidx.core.view.OnApplyWindowInsetsListener {

        /**
         * Stores the largest deferred bottom inset seen by onEnd.
         */
        private var maxImeBottom = 0
        /**
         * Last view and insets received, kept so that onEnd can dispatch the final insets again.
         */
        private var view: View? = null
        private var lastWindowInsets: WindowInsetsCompat? = null
        /**
         * True from onPrepare to onEnd while an IME animation runs; only then does onProgress move
         * containView.
         */
        private var deferredInsets = false
        private var progressImeBottom = 0
        private var imeVisible = false

        init {
            // Requires the two type masks to be disjoint, or construction throws
            // IllegalArgumentException.
            require((persistentInsetTypes and deferredInsetTypes) == 0) {
                "persistentInsetTypes and deferredInsetTypes can not contain any of  same WindowInsetsCompat.Type values"
            }
        }

        /**
         * Bottom system-bar inset, updated only when it is under 300 px, so a bottom inset that
         * includes the keyboard is not stored. It stays -1 until the first update.
         */
        private var navigationBarHeight = -1
        private var presetHeight = SizeUtils.dp2px(72F)

        private fun translate(view: View, x: Float, y: Float) {
            view.translationX = x
            view.translationY = y
        }

        fun isImeShown(): Boolean {
            return imeVisible
        }

        /**
         * Settles containView's final offset from the current insets. An IME bottom under 300 px
         * counts as no keyboard and resets the offset.
         */
        override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            view = v
            lastWindowInsets = windowInsets
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            LogUtils2.logWithTag("当前键盘的Bottom", systemBarInsets.bottom.toString())
            if (systemBarInsets.bottom < 300) {
                navigationBarHeight = systemBarInsets.bottom
            }
            if (imeInsets.bottom < 300) {
                containView?.let { translate(it, 0F, 0F) }
            } else if (isExpandedEmoji) {
                // With the panel expanded, the lift is reduced by the picker's height. For
                // example, with an IME bottom of 900, a picker of 600 and a navigation bar of 120,
                // the offset is -(900-600-120) = -180. It never moves downward.
                val offset = (imeInsets.bottom - mBinding.emoticonPickerView.height - navigationBarHeight)
                    .toFloat().coerceAtLeast(0F) * -1
                containView?.let { translate(it, 0F, offset) }
            } else {
                // Without the panel the container rises by the keyboard minus the navigation bar,
                // for example -(900-120) = -780.
                val offset = (imeInsets.bottom - navigationBarHeight).toFloat().coerceAtLeast(0F) * -1
                containView?.let { translate(it, 0F, offset) }
                LogUtils2.logWithTag(
                    tag,
                    "最终滚动距离：$offset，当前键盘高度:${systemBarInsets.bottom},当前navigationBar:$navigationBarHeight"
                )
            }
            // Reports visibility: any IME taller than the navigation bar counts as visible,
            // otherwise the panel state decides.
            if (imeInsets.bottom > navigationBarHeight) {
                visibleCallBack?.invoke(true)
            } else {
                visibleCallBack?.invoke(isExpandedEmoji)
            }
            return windowInsets
        }

        /**
         * Needs onApplyWindowInsets to have run first, because lastWindowInsets is read with !!.
         */
        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            // Makes the target panel state from updateHeight the current one before the offsets
            // are computed.
            setExpandedEmoji(expandFuture)
            val insets = lastWindowInsets!!.getInsets(deferredInsetTypes)
            val bottom = insets.bottom
            // The keyboard counts as shown only when the deferred (IME) bottom is larger than the
            // navigation bar.
            imeVisible = bottom > navigationBarHeight
            maxImeBottom = maxImeBottom.coerceAtLeast(bottom)
            if (imeVisible) {
                if (isExpandedEmoji) {
                    val offset = (insets.bottom - mBinding.emoticonPickerView.height - navigationBarHeight)
                        .toFloat().coerceAtLeast(0F) * -1
                    containView?.let { translate(it, 0F, offset) }
                } else {
                    val offset = (insets.bottom - navigationBarHeight).toFloat().coerceAtLeast(0F) * -1
                    containView?.let { translate(it, 0F, offset) }
                    LogUtils2.logWithTag(
                        tag,
                        "最终滚动距离：$offset，当前键盘高度:${insets.bottom},当前navigationBar:$navigationBarHeight"
                    )
                }
            } else {
                // A plain keyboard close, not started from the emoji button, also closes the
                // panel. A panel switch keeps it open.
                if (!emojiPanelShown) {
                    setExpandedEmoji(false)
                    expandFuture = false
                }
                // Applies the same heights as updateHeight, but without a transition.
                layoutParams = (layoutParams as MarginLayoutParams).apply {
                    height = if (isExpandedEmoji) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        SizeUtils.dp2px(58F)
                    }
                }
                containView?.let { translate(it, 0F, 0F) }
                // With the keyboard down, the container keeps only the IME side insets as padding.
                containView?.setPadding(insets.left, 0, insets.right, 0)
            }
            // The emoji button shows as selected only when the panel is open and the keyboard
            // isn't.
            mBinding.emoji.isSelected = !imeVisible && isExpandedEmoji
            emojiPanelShown = false
            // Once an IME animation ends, the stored insets are dispatched again so
            // onApplyWindowInsets places containView at the final position.
            if (deferredInsets && (animation.typeMask and deferredInsetTypes) != 0) {
                deferredInsets = false
                if (lastWindowInsets != null && view != null) {
                    ViewCompat.dispatchApplyWindowInsets(view!!, lastWindowInsets!!)
                }
            }
        }

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            // Only animations that include IME insets enable the per-frame tracking in onProgress.
            if ((animation.typeMask and deferredInsetTypes) != 0) {
                deferredInsets = true
            }
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            if (deferredInsets) {
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The keyboard height above the system bars, never negative. With an IME bottom of
                // 900 and a bar of 120, diff.bottom is 780 and diffY is -780, so the container
                // rises 780 px.
                val diff = Insets.max(Insets.subtract(imeInsets, systemBarInsets), Insets.NONE)
                progressImeBottom = diff.bottom
                val diffY = (diff.top - diff.bottom).toFloat()
                LogUtils2.logWithTag("当前键盘高度：", this@LiveChatInputView.height.toString())
                if (!isExpandedEmoji) {
                    containView?.let { translate(it, 0F, diffY) }
                } else {
                    // With the panel open the lift is reduced by the picker's height: 780 - 600 =
                    // 180 moves the container up 180 px.
                    var offset = abs(diffY) - mBinding.emoticonPickerView.height
                    // A keyboard shorter than the picker gives a negative offset. It is clamped to
                    // 0 while the keyboard is hidden or during a panel switch, so the container
                    // never drops below its resting place.
                    if ((!imeVisible || emojiPanelShown) && offset < 0F) {
                        offset = 0F
                    }
                    containView?.let { translate(it, 0F, -offset) }
                    LogUtils2.logWithTag(
                        tag,
                        "当前布局移动距离：${-offset},\t diffy:$diffY,\t mBinding.emoticonPickerView.height:" +
                            mBinding.emoticonPickerView.height
                    )
                }
            }
            // The insets are returned unchanged, so children still see the full inset values.
            return insets
        }
    }
}
