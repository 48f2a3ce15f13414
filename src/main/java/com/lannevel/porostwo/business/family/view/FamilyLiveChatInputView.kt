/*
 * A chat input bar for a family live room. It sends text and sticker messages through CloudManager
 * and moves itself and an attached RecyclerView in step with the soft keyboard and an emoji
 * picker. Sending starts in sendTextMessage or onStickerSelected. Both first check the blacklist
 * flag, which leads to sendRejectedNotice, and the account ban, which shows the restrict dialog,
 * and both report results through sendMessageCallBack. The inner EmojiInsetsCallback receives
 * window insets and IME animation frames, translates the bar and list each frame and settles
 * heights and margins when an animation ends. The emoji button, applyExpandState and
 * hideEmojiPanel share the expandedEmoji, expandFuture and emojiPanelShown flags with that
 * callback.
 */
package com.lannevel.porostwo.business.family.view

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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.custom.RichMicAttachment
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.im.kit.emoji.IEmoticonSelectedListener
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewFamilyLiveChatInputBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.business.chat.dialog.ChatRestrictDialog
import com.lannevel.porostwo.business.invite.MessageInviteGuard
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum

import app.cloud.CloudManager
import app.utils.LogUtils2
import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import app.cloud.log.Reporter
import app.family.attach.RoomMessageUtil
import app.chat.notify.SensitiveWordChecker

import kotlin.math.abs

/**
 * Its layoutParams must be MarginLayoutParams, because applyExpandState and the insets callback
 * cast them. The host sets targetId, recyclerView, containView and the callbacks; while
 * recyclerView or containView is null, the insets code skips the steps that use them.
 */
@SuppressLint("ClickableViewAccessibility")
class FamilyLiveChatInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IEmoticonSelectedListener {

    /**
     * The binding is inflated without a parent, and its root is attached in init.
     */
    private val binding = ViewFamilyLiveChatInputBinding.inflate(LayoutInflater.from(context))

    /**
     * System bars are persistent and the IME is deferred. While an IME animation runs,
     * onApplyWindowInsets counts only the system bars, so the bottom inset it reads is the
     * navigation bar height.
     */
    private val insetsCallback = EmojiInsetsCallback(
        WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime()
    )

    /**
     * Public so that the paste popup, which is built from a passed-in view, can reach the input
     * field.
     */
    val mBinding: ViewFamilyLiveChatInputBinding get() = binding
    /**
     * Receives true when the keyboard or emoji panel opens and false from hideEmojiPanel. When the
     * keyboard closes, the insets listener passes expandedEmoji instead.
     */
    var visibleCallBack: ((Boolean) -> Unit)? = null
    private val logTag: String = FamilyLiveChatInputView::class.java.simpleName

    var targetId: String? = null
    var familyId: String? = null
    var p2pChat = false
    var mute = false
    /**
     * When true, sends are replaced by a local draft plus a failure tip and nothing reaches the
     * server.
     */
    var inBlackList = false

    /**
     * Receives each message the server accepts, and also the draft and tip messages from
     * sendRejectedNotice.
     */
    var sendMessageCallBack: ((JQIMMessage) -> Unit)? = null

    /**
     * Translated and resized by the insets callback so the list stays above the bar.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Set by each emoji button click and cleared by hideEmojiPanel and at the end of each IME
     * animation. While it is set, the margin progress is frozen and a closing keyboard does not
     * collapse the bar.
     */
    private var emojiPanelShown = false
    /**
     * Passed into the extension JSON of both text and sticker messages.
     */
    var targetP2pTips = false

    /**
     * Lazy, so the dialog is created only the first time a ban blocks a send.
     */
    private val restrictDialog: ChatRestrictDialog by lazy { createRestrictDialog(context, this) }
    val pastePopup: QuickPopup by lazy { createPastePopup(context, this) }

    /**
     * One callback object serves as both the insets animation callback and the apply-insets
     * listener, so both paths share its state.
     */
    init {
        addView(binding.root)
        bindListeners()
        ViewCompat.setWindowInsetsAnimationCallback(this, insetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(this, insetsCallback)
    }

    private fun bindListeners() {
        binding.tvCommonUseMsg.setClickListener {}
        // Blank input is ignored. The field is cleared only when sendTextMessage returns true, so
        // text typed while banned stays in the field.
        binding.send.setDebouncedClick {
            binding.inputEdit.text?.let { text ->
                if (!text.isBlank()) {
                    if (sendTextMessage(text.toString())) {
                        binding.inputEdit.setText(null)
                    }
                }
            }
        }
        // Returning true consumes the long press. The paste popup appears only while the clipboard
        // holds text.
        binding.inputEdit.setOnLongClickListener {
            val availableText = ClipboardUtils.getText()
            if (!availableText.isNullOrEmpty()) {
                if (!pastePopup.isShowing) pastePopup.showPopupWindow(binding.inputEdit)
            }
            true
        }
        // Records the range of each edit so that only inserted text gets emoji spans. For example,
        // typing 3 characters at offset 5 reapplies spans to offsets 5 to 8.
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            private var lastStart: Int = 0
            private var lastCount: Int = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                lastStart = start
                lastCount = count
            }

            override fun afterTextChanged(s: Editable) {
                EmojiSpanUtils.applyEmojiSpansToRange(
                    context, s, lastStart, lastCount
                )
                // Whitespace-only text still shows the send button, but the click handler ignores
                // it.
                binding.send.isVisible = s.isNotEmpty()
            }
        })
        // Selecting the button hides the keyboard, expands the bar and shows the picker.
        // Deselecting opens the keyboard, and the state is then settled in the insets callback's
        // onEnd.
        binding.emoji.setDebouncedClick {
            binding.emoji.isSelected = !binding.emoji.isSelected
            emojiPanelShown = true
            if (binding.emoji.isSelected) {
                KeyboardUtils.hideSoftInput(binding.inputEdit)
                expandedEmoji = true
                applyExpandState(true, true)
                binding.emoticonPickerView.show(this)
                binding.emoticonPickerView.visibility = VISIBLE
                visibleCallBack?.invoke(true)
            } else {
                KeyboardUtils.showSoftInput(binding.inputEdit)
            }
        }
        // Focusing the field deselects the emoji button, so its state follows the keyboard.
        binding.inputEdit.setOnFocusChangeListener { _, hasFocus ->
            LogUtils2.logWithTag(logTag, "当前输入框获取焦点：$hasFocus")
            if (hasFocus) {
                binding.emoji.isSelected = false
            }
        }
    }

    /**
     * expandedEmoji is the layout currently in effect. expandFuture is the one last requested by
     * applyExpandState, and each IME animation end copies it into expandedEmoji.
     */
    var expandedEmoji: Boolean = false
    var expandFuture: Boolean = false

    /**
     * Expanded means full width with wrap_content height; collapsed means a 74dp start margin and
     * a 58dp height. With animate true, the bounds change over 150 ms across the whole root view.
     */
    private fun applyExpandState(expand: Boolean, animate: Boolean = true) {
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = if (expand) 0 else SizeUtils.dp2px(74f)
        layoutParams.height = if (expand) ViewGroup.LayoutParams.WRAP_CONTENT else SizeUtils.dp2px(58f)
        setLayoutParams(layoutParams)
        expandFuture = expand
        if (!expand) {
            binding.emoji.isSelected = expand
        }
        if (animate) {
            TransitionManager.beginDelayedTransition(
                binding.root.rootView as ViewGroup,
                TransitionSet().addTransition(ChangeBounds()).setDuration(150)
            )
        }
    }

    /**
     * While the last IME animation ended with the keyboard open, the collapse is left to onEnd of
     * the closing animation. Otherwise the bar collapses and the picker hides immediately. The
     * false callback fires in both cases.
     */
    fun hideEmojiPanel() {
        KeyboardUtils.hideSoftInput(binding.inputEdit)
        if (!insetsCallback.isExpandingEmoji()) {
            applyExpandState(false)
            expandedEmoji = false
            emojiPanelShown = false
            binding.emoji.isSelected = false
            binding.emoticonPickerView.visibility = GONE
        }
        visibleCallBack?.invoke(false)
    }

    /**
     * Returns true when the message was handed to CloudManager or shown locally as rejected, and
     * false when a ban blocked it, so the caller keeps the text.
     */
    fun sendTextMessage(msg: String): Boolean {
        val extension = RoomMessageUtil.buildBaseInfoJson("family_live_chat", targetP2pTips)
        val textMsg = buildTextMessage(
            "session",
            msg,
            extension = SensitiveWordChecker.logExtensionMap(extension).toString(),
            sessionId = targetId,
            persist = true,
            envType = JQMsgEnvType.SESSION,
            sdkType = JQSDKType.NET_EASE
        )
        // The blacklist check comes before the ban check, so a blacklisted user sees the rejection
        // tip even while banned.
        if (inBlackList) {
            sendRejectedNotice(textMsg)
            return true
        }
        if (AccountUtil.isP2pChatBanned) {
            if (!restrictDialog.isShowing) {
                hideEmojiPanel()
                restrictDialog.showPopupWindow()
            }
            return false
        }
        // A restrict dialog left open from an earlier ban is closed once sending is allowed again.
        if (restrictDialog.isShowing) restrictDialog.dismiss()
        // Success is reported only when code is 0 and a message came back, so failures produce no
        // callback.
        CloudManager.sendImMessageThird(textMsg) { code, desc, msg ->
            if (code == 0 && null != msg) {
                sendMessageCallBack?.invoke(msg)
                MessageInviteGuard.onMessageSent(msg)
            }
        }
        return true
    }

    /**
     * The delete key "/DEL" is sent as a key event, so the field applies its normal backspace
     * rules. Other keys replace the current selection. A negative selection, meaning no cursor, is
     * clamped to 0, which inserts at the start.
     */
    override fun onEmojiSelected(key: String?) {
        val editable = binding.inputEdit.text
        if (key == "/DEL") {
            binding.inputEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start = binding.inputEdit.selectionStart
            val end = binding.inputEdit.selectionEnd
            start = if (start < 0) 0 else start
            editable?.replace(start, if (end < 0) 0 else end, key)
        }
    }

    /**
     * Uses the same blacklist and ban gating as sendTextMessage but returns nothing, and logs the
     * server result code.
     */
    override fun onStickerSelected(category: String?, item: String?) {
        Log.i("InputPanel", "onStickerSelected, category =$category, sticker =$item")
        val attachment = StickerAttachment(category, item)
        val extension = RoomMessageUtil.buildBaseInfoJson("family_live_chat", targetP2pTips)
        val textMsg = buildCustomMessage(
            "session",
            attachment,
            extension = SensitiveWordChecker.logExtensionMap(extension).toString(),
            pushContent = "贴图消息",
            sessionId = targetId,
            setCheckKit = true,
            msgEnvType = JQMsgEnvType.SESSION,
            target = JQSDKType.NET_EASE
        )
        if (inBlackList) {
            sendRejectedNotice(textMsg)
            return
        }
        if (AccountUtil.isP2pChatBanned) {
            if (!restrictDialog.isShowing) {
                hideEmojiPanel()
                restrictDialog.showPopupWindow()
            }
            return
        }
        if (restrictDialog.isShowing) restrictDialog.dismiss()
        CloudManager.sendImMessageThird(textMsg) { code, desc, msg ->
            Reporter.log("sendImMessage result code:$code msg:$desc")
            if (code == 0 && null != msg) {
                sendMessageCallBack?.invoke(msg)
                MessageInviteGuard.onMessageSent(msg)
            }
        }
    }

    // The peer rejects our messages: show the message locally as a draft and append a failure tip.
    private fun sendRejectedNotice(msg: JQIMMessage) {
        // The draft status and the current time let the list show the message at the bottom as not
        // sent.
        sendMessageCallBack?.invoke(msg.apply {
            msgStatus = MsgStatusEnum.draft.value
            msgTimeStamp = System.currentTimeMillis()
        })
        // The tip is built without a log extension and only goes to the local callback.
        val attachment = RichMicAttachment("RICH_TEXT")
        attachment.setMsg("对方拒收你的消息，发送失败～")
        val tipsMessage = buildCustomMessage(
            "session",
            attachment,
            sessionId = targetId,
            setCheckKit = false,
            msgEnvType = JQMsgEnvType.SESSION,
            target = JQSDKType.NET_EASE
        )
        sendMessageCallBack?.invoke(tipsMessage)
    }

    private fun createRestrictDialog(context: Context, view: FamilyLiveChatInputView): ChatRestrictDialog {
        val dialog = ChatRestrictDialog(context)
        dialog.dismissCallback = { view.restrictDialog.dismiss() }
        return dialog
    }

    /**
     * Inserts the clipboard text at the cursor and then clears the clipboard. A second long press
     * shows no popup until something new is copied.
     */
    private fun createPastePopup(context: Context, view: FamilyLiveChatInputView): QuickPopup =
        QuickPopupBuilder.with(context).contentView(R.layout.layout_gif_paste_tips_view).config(
            QuickPopupConfig().backgroundColor(Color.TRANSPARENT).withClick(
                R.id.tv_paste, View.OnClickListener {
                    val content = ClipboardUtils.getText()
                    val editable = view.mBinding.inputEdit.editableText
                    editable.insert(view.mBinding.inputEdit.selectionStart, content)
                    ClipboardUtils.clear()
                }, true
            ).backpressEnable(true).outSideDismiss(true).gravity(Gravity.TOP or Gravity.START)
        ).build()

    /**
     * An inner class, so it reads and writes the outer view's flags, binding and layout params
     * directly.
     */
    inner class EmojiInsetsCallback(
        private val persistentInsetTypes: Int, private val deferredInsetTypes: Int
    ) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        androidx.core.view.OnApplyWindowInsetsListener {

        // Kept so that onEnd can dispatch the final insets again once animating is false.
        private var lastInsets: WindowInsetsCompat? = null
        // True from onPrepare of an IME animation until its onEnd; it switches which inset types
        // are read.
        private var animating = false
        private var insetsView: View? = null
        // The last bottom inset handled. A repeated bottom returns early without calling
        // visibleCallBack.
        private var lastBottom = 0
        // Keyboard height above the system bars at the current frame; it drives
        // updateMarginProgress.
        private var imeHeight = 0
        private var maxBottom = 0
        // Screen y of the bar's top and of the list's bottom, captured while the keyboard is fully
        // closed.
        private var recyclerTop = 0f
        private var recyclerBottom = 0f
        // True when the last IME animation ended with the keyboard open. hideEmojiPanel reads it.
        private var expandingEmoji = false

        fun isExpandingEmoji() = expandingEmoji

        init {
            // The two masks must not overlap, or a type would count as both persistent and
            // deferred.
            require(persistentInsetTypes and deferredInsetTypes == 0) {
                "persistentInsetTypes and deferredInsetTypes can not contain any of  same WindowInsetsCompat.Type values"
            }
        }

        // The last bottom inset below 300 px, taken as the navigation bar height. It stays -1
        // until the first insets arrive.
        private var paddingBottom = -1
        private var viewMarginStart = SizeUtils.dp2px(74f)

        private fun translateView(view: View, translateX: Float, translateY: Float) {
            view.translationX = translateX
            view.translationY = translateY
        }

        // The gap between the list bottom and the bar top is free room, so the list moves only by
        // the overshoot. With a gap of 100 and translateY of -400, the list moves by -300.
        private fun shiftRecyclerView(translateY: Float) {
            val max = recyclerTop - recyclerBottom
            if (abs(translateY) > max) {
                val adjustTranslateY = max + translateY
                recyclerView?.let { translateView(it, 0f, adjustTranslateY) }
            }
        }

        // The start margin shrinks linearly from 74dp to 0 as the keyboard rises from 0 to 300 px.
        // At imeHeight 150 the factor is 0.5, giving half the margin.
        private fun updateMarginProgress() {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            val marginStartLeftProgress = (300 - imeHeight.coerceAtMost(300)).toFloat() / 300
            layoutParams.marginStart = (viewMarginStart * marginStartLeftProgress).toInt()
            setLayoutParams(layoutParams)
        }

        // A bottom inset under 300 px is treated as no keyboard. It is recorded in paddingBottom,
        // and only side padding goes to containView. A bottom above paddingBottom means the
        // keyboard is up.
        override fun onApplyWindowInsets(
            v: View, insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            insetsView = v
            lastInsets = insets
            val systemInsets = insets.getInsets(
                if (animating) persistentInsetTypes else persistentInsetTypes or deferredInsetTypes
            )
            maxBottom = maxBottom.coerceAtLeast(systemInsets.bottom)
            if (systemInsets.bottom < 300) {
                paddingBottom = systemInsets.bottom
                LogUtils2.logWithTag(
                    logTag,
                    "当前布局的PaddingBottom : $paddingBottom"
                )
                containView?.setPadding(systemInsets.left, 0, systemInsets.right, 0)
            }
            if (systemInsets.bottom == lastBottom) return insets
            lastBottom = systemInsets.bottom
            LogUtils2.logWithTag("当前键盘的Bottom", lastBottom.toString())
            if (systemInsets.bottom > paddingBottom) {
                visibleCallBack?.invoke(true)
            } else {
                visibleCallBack?.invoke(expandedEmoji)
            }
            return insets
        }

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            // Only animations that include the IME start tracking; other inset animations leave
            // the bar alone.
            if (animation.typeMask and deferredInsetTypes != 0) {
                animating = true
            }
        }

        // keyboardInsets is the IME inset minus the system bars, clamped at zero. translateY is
        // negative as the keyboard rises: with an IME bottom of 900 and a navigation bar of 120,
        // translateY is -780.
        override fun onProgress(
            insets: WindowInsetsCompat, runningAnims: List<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            if (animating) {
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val diff = Insets.subtract(imeInsets, navInsets)
                val keyboardInsets = Insets.max(diff, Insets.NONE)
                imeHeight = keyboardInsets.bottom
                val translateY = (keyboardInsets.top - keyboardInsets.bottom).toFloat()
                LogUtils2.logWithTag("当前键盘高度：", height.toString())
                // The margin follows the keyboard only when this animation was not started by an
                // emoji button click.
                if (!emojiPanelShown && !(expandedEmoji && !emojiPanelShown && binding.emoji.isSelected)) {
                    updateMarginProgress()
                }
                // Remember the on-screen positions while the keyboard is fully closed.
                if (translateY == 0f) {
                    recyclerBottom = (recyclerView?.let { getBottomOnScreen(it) } ?: 0).toFloat()
                    recyclerTop = getTopOnScreen(this@FamilyLiveChatInputView).toFloat()
                }
                // While collapsed, the bar rides exactly on the keyboard and the list moves only
                // past its free gap.
                if (!expandedEmoji) {
                    shiftRecyclerView(translateY)
                    translateView(this@FamilyLiveChatInputView, 0f, translateY)
                } else {
                    // The emoji panel already takes up part of the keyboard height.
                    var maxDes = abs(translateY) - binding.emoticonPickerView.height
                    // With a picker of 600 and translateY of -780, the bar rises 180 more. A
                    // negative result is clamped to 0 unless the keyboard is being opened over a
                    // picker not just opened.
                    maxDes = if ((!expandingEmoji || emojiPanelShown) && maxDes < 0f) 0f else maxDes
                    shiftRecyclerView(-maxDes)
                    translateView(this@FamilyLiveChatInputView, 0f, -maxDes)
                }
            }
            return insets
        }

        // Commits expandFuture and decides from the final IME inset whether the keyboard ended
        // open.
        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            val savedInsets = lastInsets
            if (animating && animation.typeMask and deferredInsetTypes != 0 && savedInsets != null) {
                expandedEmoji = expandFuture
                val insets = savedInsets.getInsets(deferredInsetTypes)
                expandingEmoji = insets.bottom > paddingBottom
                if (expandingEmoji) {
                    if (expandedEmoji) {
                        // The rest offset is the keyboard bottom minus the picker height minus the
                        // navigation bar, at least 0. For example, 900 - 600 - 120 gives 180.
                        val desTranslateY = (
                            insets.bottom.toFloat() - binding.emoticonPickerView.height
                                    - paddingBottom.toFloat()
                        ).coerceAtLeast(0f)
                        val moveTranslateY = -desTranslateY
                        shiftRecyclerView(moveTranslateY)
                        translateView(this@FamilyLiveChatInputView, 0f, moveTranslateY)
                    } else {
                        val desTranslateY =
                            (insets.bottom.toFloat() - paddingBottom.toFloat()).coerceAtLeast(0f)
                        val moveTranslateY = -desTranslateY
                        shiftRecyclerView(moveTranslateY)
                        translateView(this@FamilyLiveChatInputView, 0f, moveTranslateY)
                    }
                    // When the list had a gap, its height is changed so its bottom meets the bar's
                    // top: the bar top plus the list height minus the list bottom.
                    if (recyclerTop - recyclerBottom > 0) {
                        recyclerView?.layoutParams?.let {
                            it.height = getTopOnScreen(this@FamilyLiveChatInputView) + (recyclerView?.height
                                ?: 0) - (recyclerView?.let { rv -> getBottomOnScreen(rv) } ?: 0)
                            recyclerView?.layoutParams = it
                        }
                    }
                } else {
                    // The keyboard closed. Unless the emoji button just opened the picker, the
                    // expanded state is dropped and the 58dp height applies.
                    if (!emojiPanelShown) {
                        expandedEmoji = false
                        expandFuture = false
                    }
                    val params =
                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            height =
                                if (expandedEmoji) ViewGroup.LayoutParams.WRAP_CONTENT else SizeUtils.dp2px(58f)
                        }
                    setLayoutParams(params)
                    recyclerView?.let { translateView(it, 0f, 0f) }
                    translateView(this@FamilyLiveChatInputView, 0f, 0f)
                    containView?.setPadding(insets.left, 0, insets.right, 0)
                    recyclerView?.layoutParams?.let {
                        it.height = 0
                        recyclerView?.layoutParams = it
                    }
                }
                // The emoji button stays selected only while expanded, with the keyboard closed
                // and the picker visible.
                binding.emoji.isSelected =
                    (expandedEmoji && !expandingEmoji && binding.emoticonPickerView.isVisible)
                emojiPanelShown = false
                animating = false
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // A margin left partway by updateMarginProgress snaps to 0 if the keyboard is
                // visible and to 74dp otherwise. The cast requires the view's context to be an
                // Activity.
                if (layoutParams.marginStart > 0 && layoutParams.marginStart < SizeUtils.dp2px(74f)) {
                    if (KeyboardUtils.isSoftInputVisible(context as Activity)) layoutParams.marginStart =
                        0
                    else layoutParams.marginStart = SizeUtils.dp2px(74f)
                    setLayoutParams(layoutParams)
                }
                // Dispatching the saved insets again runs onApplyWindowInsets with animating
                // false, so the IME inset is counted and visibleCallBack is updated.
                insetsView?.let {
                    ViewCompat.dispatchApplyWindowInsets(it, savedInsets)
                }
            }
        }
    }

    /**
     * Receives only left and right system inset padding from the insets callback.
     */
    var containView: View? = null

    private fun getTopOnScreen(view: View): Int {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * The bottom on screen is the screen top plus the view's height.
     */
    private fun getBottomOnScreen(view: View): Int {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        return view.bottom - view.top + location[1]
    }
}
