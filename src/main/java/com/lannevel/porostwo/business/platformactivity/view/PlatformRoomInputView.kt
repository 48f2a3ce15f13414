/*
 * Provides a chat input bar that sends text and sticker messages to an IM room, with an
 * emoji/sticker picker, a "more" panel of actions and a bar that moves with the soft keyboard.
 * Taps on the emoji and more buttons go through onToolClick and setExpandedLayout, which toggle
 * panels, hide or show the keyboard and record the target state in expandFuture. Keyboard tracking
 * only starts once containView is assigned, which installs InsetsCallback on it. onPrepare marks
 * an IME animation as running, onProgress moves the bar up with the keyboard, and onEnd settles
 * the final translation, height, margin and button selection. Sending builds a message, passes it
 * to CloudManager and reports the result through sendMessageCallBack.
 */
package com.lannevel.porostwo.business.platformactivity.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.emoji.EmojiManager
import com.lannevel.im.kit.emoji.IEmoticonSelectedListener
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.poros.databinding.ViewFamilyInputPkBinding
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.business.family.dialog.AirDropDialog
import com.lannevel.porostwo.business.family.dialog.SendRedEnvelopeDialog
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.SendMessageErrorHandler
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import app.utils.LogUtils2
import app.cloud.CloudManager
import app.cloud.log.Reporter
import image.GlideImageEngine
import app.chat.message.UserInfoJsonBuilder
import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max

class PlatformRoomInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IEmoticonSelectedListener {

    /**
     * Log tag used when the input field gains or loses focus.
     */
    private val tag = PlatformRoomInputView::class.java.simpleName

    /**
     * Inflated without a parent and attached as a child in init, so the binding's root is this
     * FrameLayout's only content.
     */
    private val binding =
        ViewFamilyInputPkBinding.inflate(LayoutInflater.from(context))

    /** 是否展开表情面板 */
    var expandedEmoji = false
    /**
     * Target expanded state recorded by setExpandedLayout. onEnd copies it into expandedEmoji once
     * a keyboard animation finishes.
     */
    var expandFuture = false
    /**
     * True while a tool click is switching panels. It stops onProgress from narrowing the bar and
     * stops onEnd from clearing the emoji flags when the keyboard hides. onEnd and collapse reset
     * it.
     */
    private var expanding = false

    var imRoomId: String? = null  //家族IMRoomId或者房间ID
    var sendMessageCallBack: ((JQIMMessage) -> Unit)? = null
    var familyName: String? = null
    var imSdkType: JQSDKType = AvKitManager.rtcType
    var familyId: String? = null
    /**
     * When true, sending text, picking a picture and choosing a sticker are each refused with a
     * toast.
     */
    var mute = false

    /**
     * delegate method for notify whether the input panel is expanded
     */
    var visibleCallBack: ((Boolean) -> Unit)? = null
    /**
     * Invoked on every send tap, before the mute check and even when the text is blank.
     */
    var clickSendCallback: (() -> Unit)? = null

    /**
     * Inside the updateLayoutParams block, marginEnd means the params' own property, so this
     * copies the configured value onto the layout. updateLayoutParams casts the current params, so
     * this setter should only run once the view has MarginLayoutParams.
     */
    var marginEnd: Int = SizeUtils.dp2px(12f)
        set(value) {
            field = value
            this@PlatformRoomInputView.updateLayoutParams<MarginLayoutParams> {
                marginEnd = field
            }
        }

    /**
     * Assigning a container installs the inset and keyboard-animation listeners on it. Its left
     * and right padding is then driven by the insets in onApplyWindowInsets and onEnd.
     */
    var containView: ConstraintLayout? = null
        set(value) {
            field = value
            field?.apply { applyInsetsCallbacks(this) }
        }

    /**
     * Fixed height of the collapsed bar. When a panel is open the height becomes WRAP_CONTENT
     * instead, and onProgress tells the two modes apart by that value.
     */
    var inputHeight: Int = SizeUtils.dp2px(48f)

    val mBinding: ViewFamilyInputPkBinding
        get() = binding

    /**
     * Listen for keyboard appearance/disappearance and relayout layoutInput view
     */
    private val insetsCallback = InsetsCallback(
        WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime()
    )

    /**
     * The binding root is added before the listeners are wired. EmojiManager is initialised first
     * so the picker and the emoji spans can use it.
     */
    init {
        EmojiManager.init(context)
        addView(binding.root)
        setupListeners()
    }

    /**
     * Expanding clears the end margin and switches to WRAP_CONTENT height. Collapsing restores the
     * configured margin and inputHeight and deselects both tool buttons. Only expandFuture is
     * updated here, and expandedEmoji follows at the end of the next keyboard animation. When
     * animate is true, the bounds change is animated over 150 ms from the window's root view.
     */
    private fun setExpandedLayout(expanded: Boolean, animate: Boolean = true) {
        this@PlatformRoomInputView.updateLayoutParams<MarginLayoutParams> {
            marginEnd = if (expanded) 0 else this@PlatformRoomInputView.marginEnd
            height = inputHeight.takeIf { !expanded } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }
        expandFuture = expanded
        if (!expanded) {
            binding.ivMore.isSelected = expanded
            binding.emoji.isSelected = expanded
        }

        if (animate) {
            TransitionManager.beginDelayedTransition(
                binding.root.rootView as ViewGroup,
                TransitionSet().addTransition(ChangeBounds()).setDuration(150)
            )
        }
    }

    /**
     * Toggles the clicked button. Selecting emoji or more hides the keyboard, expands the bar and
     * shows the matching panel. Deselecting it shows the keyboard again, and the layout is then
     * corrected in onEnd. In every case the visibility callback reports true.
     */
    private fun onToolClick(view: View) {
        expanding = true
        view.isSelected = !view.isSelected
        // Made visible before the branch, so the panel area stays in place while the keyboard
        // reopens after a deselect.
        binding.inputExpandLayout.isVisible = true
        when (view) {
            binding.emoji -> {
                binding.ivMore.isSelected = false
                if (binding.emoji.isSelected) {
                    KeyboardUtils.hideSoftInput(binding.inputEdit)
                    expandedEmoji = true
                    setExpandedLayout(true)
                    binding.llMore.isVisible = false
                    binding.emoticonPickerView.isVisible = true
                    // Registers this view as the emoji and sticker listener, which routes picks to
                    // onEmojiSelected and onStickerSelected.
                    binding.emoticonPickerView.show(this)
                } else {
                    KeyboardUtils.showSoftInput(binding.inputEdit)
                }
            }

            binding.ivMore -> {
                binding.emoji.isSelected = false
                if (binding.ivMore.isSelected) {
                    KeyboardUtils.hideSoftInput(binding.inputEdit)
                    setExpandedLayout(true)
                    binding.llMore.isVisible = true
                    binding.emoticonPickerView.isVisible = false
                } else {
                    KeyboardUtils.showSoftInput(binding.inputEdit)
                }
            }

            else -> {
                expandedEmoji = false
                expanding = false
                setExpandedLayout(false)
                binding.inputExpandLayout.isVisible = false
                binding.emoticonPickerView.isVisible = false
                binding.llMore.isVisible = false
            }
        }
        visibleCallBack?.invoke(true)
    }

    /**
     * Returns the bottom edge in screen coordinates. For example, a view whose top is at 1200 with
     * height 300 gives 1500.
     */
    private fun measureBottomOnScreen(v: View): Int {
        val loc = IntArray(2)
        v.getLocationOnScreen(loc)
        // 这个值是“布局逻辑底边”的屏幕坐标，不受TextView滚动(mScrollX/Y)影响
        return loc[1] + v.height
    }

    private fun applyInsetsCallbacks(view: View) {
        ViewCompat.setWindowInsetsAnimationCallback(view, insetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsCallback)
    }

    /**
     * Serves both as the inset listener and as the keyboard-animation callback. Persistent types
     * (system bars) are always applied. Deferred types (the IME) are left out while their
     * animation runs. With DISPATCH_MODE_CONTINUE_ON_SUBTREE, the container's children still
     * receive the animation events.
     */
    inner class InsetsCallback(
        private val persistentTypes: Int,
        private val deferredTypes: Int
    ) :
        WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        androidx.core.view.OnApplyWindowInsetsListener {

        init {
            // The two type masks must not overlap, or construction throws
            // IllegalArgumentException. The system-bars and IME masks passed in above do not
            // overlap.
            require(persistentTypes and deferredTypes == 0) {
                "persistentInsetTypes and deferredInsetTypes can not contain " + "any of  same WindowInsetsCompat.Type values"
            }
        }

        private var lastInsets: WindowInsetsCompat? = null
        private var animatedView: View? = null

        private var imeVisible = false

        /**
         * 动画开始前容器底边的屏幕坐标
         */
        private var preAnimBottom = 0

        /**
         * Shared by onProgress and onEnd. Under the test flag, if the container's bottom has moved
         * since onPrepare and the shift exceeds 40 px, the bar is pinned at -40 and the 56 dp rule
         * below is skipped.
         */
        private fun applyTranslation(view: View, tx: Float, ty: Float) {
            // 应用位移
            view.translationX = tx

            if (AppConfigManager.isRoomTestFlag()) {
                val measureBottomOnScreen =
                    this@PlatformRoomInputView.containView?.let { measureBottomOnScreen(it) }
                if (preAnimBottom != measureBottomOnScreen && abs(ty) > 40f) {
                    view.translationY = -40f
                    return
                }
            }

            // Upward shifts at least as large as SizeUtils.dp2px(56f) are cut back by that
            // amount, and smaller ones pass through unchanged. For example, if it returns 150, a
            // shift of -800 becomes -650 and -100 stays -100.
            view.translationY = if (-ty >= SizeUtils.dp2px(56f)) {
                ty + SizeUtils.dp2px(56f)
            } else {
                ty
            }
        }

        /**
         * @return true if current ime visible
         */
        fun isImeVisible(): Boolean {
            // Reflects the state from the last finished keyboard animation in onEnd, not the live
            // inset value. collapse relies on this.
            return imeVisible
        }

        /**
         * 是否正在执行动画
         */
        private var animating: Boolean = false

        /**
         * 机型最大底航高度
         */
        private var maxBottom: Int = 0

        /**
         * 键盘高度，实时
         */
        private var imeBottom: Int = 0

        /**
         * 隐藏的键盘高度
         */
        private var hiddenImeBottom: Int = -1
        /**
         * Stores the view and insets so onEnd can dispatch them again. A bottom inset under 300 px
         * is taken as the keyboard-hidden baseline, for example a navigation bar of 126 px. A
         * keyboard inset of 900 is then above that baseline and reports visible. While animating,
         * only the system bars count, so the IME height never enters the baseline.
         */
        override fun onApplyWindowInsets(
            v: View, windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            animatedView = v
            lastInsets = windowInsets

            val insets = if (animating) {
                windowInsets.getInsets(persistentTypes)
            } else {
                windowInsets.getInsets(persistentTypes or deferredTypes)
            }
            this@InsetsCallback.maxBottom = max(this@InsetsCallback.maxBottom, insets.bottom)
            if (insets.bottom < 300) {
                hiddenImeBottom = insets.bottom
                this@PlatformRoomInputView.containView?.setPadding(
                    insets.left, 0, insets.right, 0
                )
            }
            // Reports visible whenever the bottom inset exceeds the stored baseline. Otherwise it
            // reports visible only if the emoji panel is open.
            if (insets.bottom > hiddenImeBottom) visibleCallBack?.invoke(true)
            else visibleCallBack?.invoke(expandedEmoji)
            return windowInsets
        }

        /**
         * Runs only during an IME animation. The keyboard inset minus the system bars, clamped at
         * zero, gives imeBottom. For example, an IME bottom of 900 over 126 px of bars gives 774,
         * and top minus bottom gives an upward shift of -774.
         */
        override fun onProgress(
            insets: WindowInsetsCompat, runningAnims: MutableList<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            if (animating) {
                val subtractIme = Insets.subtract(
                    insets.getInsets(WindowInsetsCompat.Type.ime()),
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                )
                val max = Insets.max(subtractIme, Insets.NONE)
                imeBottom = max.bottom
                val abs = (max.top - imeBottom).toFloat()
                LogUtils2.logWithTag(
                    "当前键盘高度：", this@PlatformRoomInputView.height.toString()
                )
                // Skips narrowing the bar while a panel switch is in progress or while the emoji
                // panel stays selected.
                if (!(expanding || (expandedEmoji && !expanding && binding.emoji.isSelected))) adjustWidthByInsets()

                (this@PlatformRoomInputView.layoutParams as MarginLayoutParams).apply {
                    // 表情面板展开时的显示调整
                    if (height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        applyTranslation(this@PlatformRoomInputView, 0f, abs)
                    } else {
                        val factContentHeight = abs.absoluteValue - binding.inputExpandLayout.height
                        val computePanel =
                            if ((!imeVisible || expanding) && factContentHeight < 0) 0f
                            else factContentHeight
                        applyTranslation(this@PlatformRoomInputView, 0f, -computePanel)
                    }
                }
            }
            return insets
        }

        /**
         * Only animations that include the IME turn animating on. The container's bottom is
         * recorded for the test-flag check in applyTranslation, and it becomes 0 when no container
         * is set.
         */
        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            if (animation.typeMask and deferredTypes != 0) {
                animating = true
            }
            preAnimBottom = this@PlatformRoomInputView.containView?.let {
                measureBottomOnScreen(it)
            } ?: 0
        }

        /**
         * Requires that onApplyWindowInsets has already stored lastInsets. The pending
         * expandFuture becomes the real expandedEmoji, and the keyboard counts as visible when its
         * inset exceeds the hidden baseline.
         */
        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            if (animating && animation.typeMask and deferredTypes != 0) {
                expandedEmoji = expandFuture
                val insets = lastInsets!!.getInsets(deferredTypes)
                imeVisible = insets.bottom > hiddenImeBottom

                if (imeVisible) {
                    if (expandedEmoji) {
                        // Example: an IME inset of 900, a 600 px panel and a 126 px baseline give
                        // 174, so the bar is moved up by 174 before applyTranslation's own cut.
                        // The result is clamped so the bar never moves down.
                        val computeOffset = (insets.bottom - binding.inputExpandLayout.height - hiddenImeBottom).coerceAtLeast(
                            0
                        )
                        applyTranslation(this@PlatformRoomInputView, 0f, computeOffset * -1f)
                    } else {
                        val computeOffset = (insets.bottom - hiddenImeBottom).coerceAtLeast(0)
                        applyTranslation(this@PlatformRoomInputView, 0f, computeOffset * -1f)
                    }

                } else {
                    // A keyboard hide that no tool click caused closes the emoji state, so the
                    // height falls back to inputHeight. During a panel switch the panel stays open
                    // at WRAP_CONTENT.
                    if (!expanding) {
                        this@PlatformRoomInputView.expandedEmoji = false
                        this@PlatformRoomInputView.expandFuture = false
                    }
                    // 键盘收起时的状态恢复
                    this@PlatformRoomInputView.updateLayoutParams<MarginLayoutParams> {
                        height = inputHeight.takeIf { !expandedEmoji } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    applyTranslation(this@PlatformRoomInputView, 0f, 0f)
                    this@PlatformRoomInputView.containView?.setPadding(
                        insets.left, 0, insets.right, 0
                    )

                }
                //更新表情选中状态
                binding.emoji.isSelected = expandedEmoji && !imeVisible && binding.emoticonPickerView.isVisible
                binding.ivMore.isSelected = expandedEmoji && !imeVisible && binding.llMore.isVisible
                expanding = false
                animating = false
                val params = this@PlatformRoomInputView.layoutParams as MarginLayoutParams
                val maxMargin = this@PlatformRoomInputView.marginEnd
                // Only a margin that adjustWidthByInsets left partway (1 up to the configured
                // value) is reset. It becomes 0 with the keyboard up and the full margin with it
                // down. A margin of 0 set by an expanded layout is left alone.
                if (params.marginEnd in 1..maxMargin) {
                    params.marginEnd = if (imeVisible) {
                        0
                    } else {
                        this@PlatformRoomInputView.marginEnd
                    }
                    this@PlatformRoomInputView.layoutParams = params
                }
                //重新分发一次记录的 insets
                if (null != lastInsets && null != animatedView) {
                    ViewCompat.dispatchApplyWindowInsets(animatedView as View, lastInsets!!)
                }
            }
        }

        /**
         * The end margin shrinks linearly as the keyboard rises and reaches 0 at 300 px. For
         * example, with a 36 px margin and imeBottom 150, (300-150)/300*36 gives 18.
         */
        private fun adjustWidthByInsets() {
            this@PlatformRoomInputView.updateLayoutParams<MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                val percent = imeBottom.coerceAtMost(300)
                marginEnd = (((300f - percent) / 300f) * this@PlatformRoomInputView.marginEnd).toInt()
            }
        }
    }

    /**
     * Wires the send, text, tool, action and login-mask listeners. It runs once from init.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // A muted user's draft is discarded. Otherwise non-blank text is sent and the field is
        // cleared, while blank text is kept and nothing is sent.
        binding.send.setDebouncedClick {
            clickSendCallback?.invoke()
            if (mute) {
                ToastUtils.showShort("您已被禁言，暂时无法发言")
                binding.inputEdit.setText(null)
                return@setDebouncedClick
            }
            val text = binding.inputEdit.text
            if (!text.isNullOrBlank()) {
                sendText(text.toString(), true)
                binding.inputEdit.setText(null)
            }
        }

        binding.inputEdit.onSelectionChangedListener = { _: Int ->
        }
        // Remembers the start and length of the latest edit, so emoji spans are only parsed over
        // the inserted range. For example, pasting 5 characters at index 3 spans indices 3 to 8.
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            private var lastStart = 0
            private var lastCount = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                lastStart = start
                lastCount = count
            }

            override fun afterTextChanged(s: Editable) {

                // 只处理新输入的那一段
                // 1. 应用 emoji 解析到“指定区间”
                EmojiSpanUtils.applyEmojiSpansToRange(
                    context,
                    s,        // 唯一且最新的 Editable
                    lastStart,     // 指定起点
                    lastCount      // 指定长度
                )

                // 2. 发送按钮可见性
                val value = binding.send
                // The send button is shown only while the field has text.
                value.visibility = if (s.isNotEmpty()) VISIBLE else GONE
            }
        })
        binding.emoji.setDebouncedClick {
            onToolClick(it)
        }
        binding.ivMore.setDebouncedClick {
            onToolClick(it)
        }
        binding.inputEdit.setOnFocusChangeListener { _, hasFocus ->
            LogUtils2.logWithTag(tag, "当前输入框获取焦点：$hasFocus")
        }

        // The context must be an AppCompatActivity for this cast. The selection result goes to the
        // activity under the given request code, and the panels collapse straight away.
        binding.actionPicture.setDebouncedClick {
            if (mute) {
                ToastUtils.showShort("您已被禁言，暂时无法发言")
                return@setDebouncedClick
            }
            PictureSelector.create(context as AppCompatActivity).openGallery(
                PictureMimeType.ofImage()
            ).maxSelectNum(1).isGif(true).isAndroidQTransform(true)
                .imageEngine(GlideImageEngine.getInstance()).maxVideoSelectNum(1)
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle()).forResult(188)
            collapse()

        }
        // Opens the airdrop dialog for the current familyId and then collapses the panels.
        binding.actionGift.setClickListener {
            AirDropDialog(context).setAirdropType(familyId).showPopupWindow()
            collapse()

        }

        // Opens the red-envelope dialog. Unlike the other actions, it leaves the panels open.
        binding.actionRedpacket.setDebouncedClick {
            SendRedEnvelopeDialog(context, familyId).showPopupWindow()

        }

        // Covers the input with a mask while login is needed. Tapping the mask runs the login
        // check, and the mask is removed when that check returns false.
        binding.vMask.isVisible = LoginHelper.needLogin()

        binding.vMask.setDebouncedClick {
            val loginStatus =
                LoginHelper.interceptIfNotLogin(context, "family", imRoomId ?: "")
            if (!loginStatus) {
                this@PlatformRoomInputView.binding.vMask.isVisible = false
            }
        }
    }


    /**
     * Does nothing without a room ID. Failures are shown as a toast because showToast is true.
     */
    private fun sendAttachment(attach: JQIMMsgAttachment) {
        imRoomId?.let { roomId ->
            val info = UserInfoJsonBuilder.toJsonString(familyId = familyId)

            val customMessage = buildCustomMessage(
                roomId,
                attach,
                null,
                info,
                "贴图消息",
                sdkType = imSdkType,
            )
            sendMessage(customMessage, true)
        }
    }

    /**
     * Does nothing without a room ID. scrollToBottom is passed through as fromInput. Failures go
     * through the error handler and the reporter instead of a toast.
     */
    private fun sendText(text: String, scrollToBottom: Boolean) {
        imRoomId?.let { roomId ->
            val info = UserInfoJsonBuilder.toJsonString(familyId = familyId)
            val jqimMessage = buildTextMessage(
                imRoomId = roomId,
                msgText = text,
                content = "",
                tenTextMessage = info,
                fromInput = scrollToBottom,
                sdkType = imSdkType,
            )
            sendMessage(jqimMessage)
        }
    }

    /**
     * Code 0 counts as success, and the callback receives the message returned by the SDK, or the
     * sent one when that is null. Any other code either shows the SDK message as a toast or is
     * routed to the shared handler with the listed codes and then reported.
     */
    private fun sendMessage(
        jqimMessage: JQIMMessage, showToast: Boolean = false
    ) {
        CloudManager.sendImMessage(
            jqimMessage
        ) { code: Int, msg: String?, data: JQIMMessage? ->
            if (code == 0) {//成功
                sendMessageCallBack?.invoke(data ?: jqimMessage)
            } else {//失败
                if (showToast) {
                    ToastUtils.showShort(msg)
                } else {
                    SendMessageErrorHandler.handleSendError(
                        code, listOf(10017, 80001)
                    )
                    Reporter.report(
                        "Tencent family sendTextMessage onError $code && $msg"
                    )
                }
            }
        }
    }

    /**
     * Resets the panels only while the keyboard is hidden, because with the keyboard up onEnd
     * settles the layout. Listeners are told the bar is hidden in either case.
     */
    fun collapse() {
        if (!insetsCallback.isImeVisible()) {
            setExpandedLayout(false)
            expandedEmoji = false
            expanding = false
            binding.emoji.isSelected = false
            binding.emoticonPickerView.isVisible = false
            binding.ivMore.isSelected = false
            binding.llMore.isVisible = false
        }
        visibleCallBack?.invoke(false)
    }

    /**
     * The "/DEL" key simulates a delete key press. Any other key replaces the current selection,
     * or the cursor position when the start is negative. The TextWatcher then applies emoji spans
     * to the inserted key.
     */
    override fun onEmojiSelected(key: String) {
        val editable = binding.inputEdit.text
        if (key == "/DEL") {
            // 处理删除键逻辑
            binding.inputEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            // 处理正常插入表情逻辑
            val start = binding.inputEdit.selectionStart.takeIf { it >= 0 } ?: 0
            val end = binding.inputEdit.selectionEnd

            editable?.replace(start, end, key)
        }
    }

    /**
     * 表情贴图选中回调
     */
    override fun onStickerSelected(category: String?, item: String?) {
        // Stickers are sent immediately as a custom attachment message, unless the user is muted.
        if (mute) {
            ToastUtils.showShort("您已被禁言，暂时无法发言")
            return
        }
        sendAttachment(StickerAttach(category, item))
    }


}
