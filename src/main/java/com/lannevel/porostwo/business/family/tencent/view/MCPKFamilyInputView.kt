/*
 * A chat input bar for a family PK room: it sends text, image and sticker messages to the room in
 * imRoomId, and it opens an emoji picker, a "more" actions panel, gift and red-packet dialogs. The
 * inner InsetsCallback becomes active once containView is set. From then on it follows system-bar
 * and keyboard insets, pads containView, and moves the bar with translationY while the keyboard
 * animates. toggleInputTool, applyExpandLayout and hideInputPanel share the flags expandFuture,
 * inputExpanded and expandedEmoji with that callback. onEnd reads those flags to settle the bar's
 * final height and offset. All sends pass through sendMessage, which reports success through
 * sendMessageCallBack.
 */
package com.lannevel.porostwo.business.family.tencent.view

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
import com.lannevel.poros.databinding.ViewFamilyInputPkBinding
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.porostwo.bean.PelvoTroInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.lannevel.porostwo.business.family.dialog.AirDropDialog
import com.lannevel.porostwo.business.family.dialog.SendRedEnvelopeDialog
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.SendMessageErrorHandler
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.UserInfoJsonBuilder
import app.chat.message.buildCustomMessage
import app.chat.message.buildImageMessage
import app.chat.message.buildTextMessage
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.utils.LogUtils2
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import image.GlideImageEngine
import kotlin.math.abs

class MCPKFamilyInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IEmoticonSelectedListener {
    /**
     * Tag used for the focus-change log in initListeners.
     */
    private val TAG = MCPKFamilyInputView::class.java.simpleName

    /**
     * Inflated without a parent; init adds the root to this FrameLayout.
     */
    private val binding: ViewFamilyInputPkBinding =
        ViewFamilyInputPkBinding.inflate(LayoutInflater.from(context))
    /**
     * The expand state that applyExpandLayout last asked for. InsetsCallback.onEnd copies it into
     * isExpandedEmoji once a keyboard animation finishes.
     */
    var expandFuture = false // 标记表情展开的动作
    /**
     * Set by toggleInputTool when a tool button is clicked. Cleared by hideInputPanel and by
     * InsetsCallback.onEnd.
     */
    private var inputExpanded: Boolean = false //是否展开过EditText
    private var expandedEmoji: Boolean = false
    var familyId: String? = null
    var mPkInfo: PelvoTroInfo? = null
    var rank_title_info: RankTitleInfo? = null
    var imRoomId: String? = null
    private var familyVoiceChannel: Boolean = false
    private var showMemberListView: Boolean = false
    private var showPkSettingBtn: Boolean = false
    private var showLiveChatDialog: Boolean = false
    private var liveChatPending = false
    /**
     * Defaults to AvKitManager.imType as read when the view is constructed; later changes there
     * are not picked up.
     */
    var imSdkType: JQSDKType = AvKitManager.imType
    var familyName: String? = null
    /**
     * Setting a non-null container registers insetsCallback on it for both inset dispatch and
     * inset animations. Until then no inset handling happens.
     */
    var containView: ConstraintLayout? = null
        set(value) {
            field = value
            value?.let {
                insetsCallback.doBindView(it)
            }
        }
    /**
     * Checked by the send button, the picture action and stickers; emoji insertion into the text
     * field ignores it.
     */
    var mute = false

    var sendMessageCallBack: ((JQIMMessage) -> Unit)? = null
    var visibleCallBack: ((Boolean) -> Unit)? = null
    var clickSendCallback: (() -> Unit)? = null
    var onGiftButtonClick: (() -> Unit)? = null


    init {
        EmojiManager.init(context)
        addView(binding.root)
        initListeners()
    }

    /**
     * Setting this requires layoutParams to already be a MarginLayoutParams, otherwise the cast
     * throws. When shown, the bar keeps a 72dp end margin, which InsetsCallback later scales while
     * the keyboard moves.
     */
    var isShowMemberListView: Boolean
        get() = showMemberListView
        set(show) {
            showMemberListView = show
            val params = this.layoutParams as MarginLayoutParams
            params.marginEnd = if (!showMemberListView) 0 else SizeUtils.dp2px(72f)
            this.layoutParams = params
        }


    var isFamilyVoiceChannel: Boolean
        get() = familyVoiceChannel
        set(familyVoiceChannel) {
            this.familyVoiceChannel = familyVoiceChannel
        }
    var isExpandedEmoji: Boolean
        get() = expandedEmoji
        set(expandedEmoji) {
            this.expandedEmoji = expandedEmoji
        }
    /**
     * Showing the dialog also raises liveChatPending; hiding it leaves that flag as it was. While
     * shown, InsetsCallback passes insets through untouched and does not start its animation
     * handling.
     */
    var isShowLiveChatDialog: Boolean
        get() = showLiveChatDialog
        set(show) {
            showLiveChatDialog = show
            if (show) liveChatPending = true
        }

    /**
     * Window insets are split so that system bars are always applied at once. The keyboard (ime)
     * is deferred while it animates; the init check requires the two masks to share no bits.
     */
    private val insetsCallback: InsetsCallback = InsetsCallback(
        WindowInsetsCompat.Type.systemBars(),
        WindowInsetsCompat.Type.ime()
    )

    /**
     * Exposes the binding so callers can reach child views directly.
     */
    fun getMBinding(): ViewFamilyInputPkBinding {
        return binding
    }

    /**
     * Clicking a tool flips its selected state and opens the expand area. A newly selected tool
     * hides the keyboard, expands the bar and shows its own panel. Clicking it again only brings
     * the keyboard back; the panel is then resized by InsetsCallback.onEnd after the keyboard
     * animation. Any other view collapses everything. The last line always reports the bar as
     * visible.
     */
    private fun toggleInputTool(view: View) {
        inputExpanded = true
        view.isSelected = !view.isSelected
        binding.inputExpandLayout.visibility = VISIBLE
        // The emoji and more buttons exclude each other, so selecting one clears the other's
        // selected state.
        if (view == binding.emoji) {
            binding.ivMore.isSelected = false
            if (binding.emoji.isSelected) {
                KeyboardUtils.hideSoftInput(binding.inputEdit)
                expandedEmoji = true
                applyExpandLayout(true)
                binding.llMore.visibility = GONE
                binding.emoticonPickerView.visibility = VISIBLE
                binding.emoticonPickerView.show(this)
            } else {
                KeyboardUtils.showSoftInput(binding.inputEdit)
            }
        } else if (view == binding.ivMore) {
            binding.emoji.isSelected = false
            if (binding.ivMore.isSelected) {
                KeyboardUtils.hideSoftInput(binding.inputEdit)
                applyExpandLayout(true)
                binding.llMore.visibility = VISIBLE
                binding.emoticonPickerView.visibility = GONE
            } else {
                KeyboardUtils.showSoftInput(binding.inputEdit)
            }
        } else {
            expandedEmoji = false
            inputExpanded = false
            applyExpandLayout(false)
            binding.inputExpandLayout.visibility = GONE
            binding.emoticonPickerView.visibility = GONE
            binding.llMore.visibility = GONE
        }
        visibleCallBack?.invoke(true)
    }

    /**
     * When expanded, the bar wraps its content with no end margin. When collapsed, it is 48dp
     * high, with a 72dp end margin only if the member list is shown. Collapsing also clears both
     * tool buttons. The bounds change is animated over 150 ms on the window's root view unless
     * shouldAnim is false.
     */
    private fun applyExpandLayout(expand: Boolean, shouldAnim: Boolean = true) {
        val params = this.layoutParams as MarginLayoutParams
        params.marginEnd = if (expand || !showMemberListView) 0 else SizeUtils.dp2px(72f)
        params.height = if (expand) ViewGroup.LayoutParams.WRAP_CONTENT else SizeUtils.dp2px(48f)
        this.layoutParams = params
        expandFuture = expand
        if (!expand) {
            binding.ivMore.isSelected = expand
            binding.emoji.isSelected = expand
        }
        if (shouldAnim) {
            TransitionManager.beginDelayedTransition(
                binding.root.rootView as ViewGroup,
                TransitionSet().addTransition(ChangeBounds()).setDuration(150)
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // clickSendCallback fires before the mute check, so it runs even when the message is
        // refused. A muted user gets a toast and the draft is cleared. Blank text is neither sent
        // nor cleared.
        binding.send.setDebouncedClick {
            clickSendCallback?.invoke()
            if (mute) {
                ToastUtils.showShort("您已被禁言，暂时无法发言")
                binding.inputEdit.setText(null)
                return@setDebouncedClick
            }
            val text = binding.inputEdit.text
            if (!text.isNullOrBlank()) {
                // Passing true makes buildTextMessage mark the message as coming from input.
                sendTextMessage(text.toString(), true)
                binding.inputEdit.setText(null)
            }
        }

        binding.pkGiftImgBtn.setClickListener { onGiftButtonClick?.invoke() }

        binding.inputEdit.onSelectionChangedListener = {
        }
        // onTextChanged records where the edit started and how many characters were inserted.
        // afterTextChanged then re-applies emoji spans only to that range, not the whole text.
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            private var startPos = 0
            private var countChanged = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                startPos = start
                countChanged = count
            }

            override fun afterTextChanged(editable: Editable) {
                EmojiSpanUtils.applyEmojiSpansToRange(context, editable, startPos, countChanged)
                // Send is shown only for non-empty text. The PK setting button is shown only when
                // send is hidden and isShowPKSettingBtn is set, which matches that property's
                // setter.
                binding.send.visibility = if (editable.isNotEmpty()) VISIBLE else GONE
                binding.pkSettingBtn.visibility =
                    if (binding.send.visibility == VISIBLE || !isShowPKSettingBtn) GONE else VISIBLE
            }
        })
        binding.emoji.setDebouncedClick {
            toggleInputTool(it)
        }
        binding.ivMore.setDebouncedClick {
            toggleInputTool(it)
        }

        binding.inputEdit.setOnFocusChangeListener { view, b ->
            LogUtils2.logWithTag(TAG, "当前输入框获取焦点：$b")
        }

        binding.actionPicture.setDebouncedClick {
            if (mute) {
                ToastUtils.showShort("您已被禁言，暂时无法发言")
                return@setDebouncedClick
            }
            // The context must be an AppCompatActivity or the cast throws. One image (GIFs
            // allowed) is picked, and the result goes to the host activity with request code 188.
            PictureSelector.create(context as AppCompatActivity)
                .openGallery(PictureMimeType.ofImage()).maxSelectNum(1).isGif(true)
                .isAndroidQTransform(true).imageEngine(GlideImageEngine.getInstance())
                .maxVideoSelectNum(1).setPictureWindowAnimationStyle(
                    PictureWindowAnimationStyle()
                ).forResult(188)
            hideInputPanel()
        }
        // The air-drop dialog gets familyId as its type; the panel is then collapsed like after
        // picking a picture.
        binding.actionGift.setClickListener {
            AirDropDialog(context).setAirdropType(familyId).showPopupWindow()
            hideInputPanel()
        }
        binding.actionRedpacket.setDebouncedClick {
            SendRedEnvelopeDialog(context, familyId).showPopupWindow()
        }
        // The mask covers the bar while login is needed. A click hides it only when
        // interceptIfNotLogin returns false.
        updateVMask()
        binding.vMask.setDebouncedClick {
            if (!LoginHelper.interceptIfNotLogin(context, "mc_family_pk")) {
                binding.vMask.visibility = GONE
            }
        }
    }

    /**
     * The panel is collapsed only when InsetsCallback reports the keyboard hidden; otherwise the
     * state is left for onEnd to settle. visibleCallBack always receives false.
     */
    fun hideInputPanel() {
        if (!insetsCallback.isKeyboardVisible) {
            applyExpandLayout(false)
            expandedEmoji = false
            inputExpanded = false
            binding.emoji.isSelected = false
            binding.emoticonPickerView.visibility = GONE
            binding.ivMore.isSelected = false
            binding.llMore.visibility = GONE
        }
        visibleCallBack?.invoke(false)
    }
    /**
     * Call again after the login state changes, since initListeners evaluates it only once.
     */
    fun updateVMask() {
        binding.vMask.visibility = if (LoginHelper.needLogin()) VISIBLE else GONE
    }

    /**
     * Continue-on-subtree dispatch lets children also receive the animation callbacks.
     */
    inner class InsetsCallback constructor(
        private val persistentInsetTypes: Int, private val deferredInsetTypes: Int
    ) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        androidx.core.view.OnApplyWindowInsetsListener {
        /**
         * Largest bottom inset seen so far; it only grows.
         */
        private var maxBottom = 0
        /**
         * Bottom inset last accepted as the resting (non-keyboard) value. It starts at -1 so that
         * the first accepted inset always replaces it.
         */
        private var lastBottom = -1
        private var lastInsets: WindowInsetsCompat? = null
        private var imeHeight = 0
        private var animating = false
        private var maxMarginEnd: Int = SizeUtils.dp2px(72f)
        private var insetsView: View? = null
        /**
         * containView's on-screen bottom captured in onPrepare; updateTranslation compares against
         * it.
         */
        private var savedScreenBottom: Int = 0
        val isKeyboardVisible: Boolean
            get() = keyboardVisible
        private var keyboardVisible: Boolean = false

        init {
            require(persistentInsetTypes and deferredInsetTypes == 0) { "persistentInsetTypes and deferredInsetTypes can not contain any of  same WindowInsetsCompat.Type values" }
        }


        override fun onApplyWindowInsets(
            v: View, windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            if (isShowLiveChatDialog) {
                return windowInsets
            }
            // Stored so that onEnd can re-dispatch these insets once the animation is over.
            insetsView = v
            lastInsets = windowInsets
            // While the keyboard animates, only system-bar insets are applied here and the
            // keyboard movement is handled in onProgress. Otherwise both types are applied
            // together.
            val types = if (animating) {
                persistentInsetTypes
            } else {
                persistentInsetTypes or deferredInsetTypes
            }
            val typeInsets = windowInsets.getInsets(types)
            maxBottom = maxBottom.coerceAtLeast(typeInsets.bottom)
            // Only bottoms under 300 px are taken as the resting inset and padded into
            // containView. Larger bottoms leave the padding unchanged. In the voice channel the
            // bottom padding stays 0.
            if (typeInsets.bottom < 300) {
                lastBottom = typeInsets.bottom
                containView?.setPadding(
                    typeInsets.left, 0, typeInsets.right, if (isFamilyVoiceChannel) 0 else typeInsets.bottom
                )
            }
            // A bottom above the resting value reports visible. Otherwise visibility follows
            // whether the emoji panel is expanded.
            if (typeInsets.bottom > lastBottom) {
                visibleCallBack?.invoke(true)
            } else {
                visibleCallBack?.invoke(isExpandedEmoji)
            }
            return windowInsets
        }

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            // Only animations that include the deferred (ime) type switch on animating, and not
            // while the live chat dialog is shown.
            if (animation.typeMask and deferredInsetTypes != 0 && !isShowLiveChatDialog) {
                animating = true
            }
            savedScreenBottom = containView?.let { getOnScreenBottom(it) } ?: 0
        }

        /**
         * Shrinks the end margin linearly as the keyboard grows, up to 300 px. For example,
         * imeHeight 150 gives fraction (300-150)/300 = 0.5, so the margin is half of 72dp.
         * imeHeight 0 keeps the full margin and 300 or more removes it.
         */
        private fun updateMarginEnd() {
            val params = this@MCPKFamilyInputView.layoutParams as MarginLayoutParams
            val fraction = (300f - imeHeight.coerceAtMost(300)) / 300f
            params.marginEnd =
                if (isShowMemberListView) (maxMarginEnd * fraction).toInt()
                else 0
            this@MCPKFamilyInputView.layoutParams = params
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnims: MutableList<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            if (animating) {
                val imesIneets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Subtracting the system bars and clamping at zero leaves only the keyboard's
                // extra height. For example, ime bottom 900 minus bars bottom 100 gives 800, so
                // translateY = -800.
                val diff = Insets.subtract(imesIneets, systemBars)
                val max = Insets.max(diff, Insets.NONE)
                imeHeight =
                    max.bottom  // 这个键盘的完整高度，0的时候说明键盘收起
                val translateY = (max.top - max.bottom).toFloat()
                LogUtils2.logWithTag(
                    "当前键盘高度：",
                    this@MCPKFamilyInputView.height.toString() + ""
                )
                // The margin is animated only when no tool was just toggled and the emoji panel is
                // not both expanded and selected.
                if (!this@MCPKFamilyInputView.inputExpanded && (!expandedEmoji || inputExpanded || !binding.emoji.isSelected)) {
                    updateMarginEnd()
                }
                val params = this@MCPKFamilyInputView.layoutParams as MarginLayoutParams
                // A fixed-height bar follows the keyboard directly. An expanded bar subtracts the
                // panel's height, since the panel already fills that space. For example, 800 - 300
                // = 500 gives translation -500. A negative result is clamped to 0 when the
                // keyboard was hidden or a tool was just toggled.
                if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    updateTranslation(this@MCPKFamilyInputView, 0f, translateY)
                } else {
                    val targetTranslationY =
                        Math.abs(translateY) - binding.inputExpandLayout.getHeight()
                    val y: Float =
                        if ((!keyboardVisible || inputExpanded) && targetTranslationY < 0) 0F else targetTranslationY
                    updateTranslation(this@MCPKFamilyInputView, 0f, -y)
                }
            }
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            // When the animation ends, the bar's final position is settled from the last applied
            // insets rather than the last progress frame. This reads lastInsets, so
            // onApplyWindowInsets must have run first.
            if (animating && animation.typeMask and deferredInsetTypes != 0) {
                isExpandedEmoji = expandFuture
                val lastInset = lastInsets!!.getInsets(deferredInsetTypes)
                // The keyboard counts as up when the deferred inset is taller than the resting
                // bottom.
                keyboardVisible = lastInset.bottom > lastBottom
                if (keyboardVisible) {
                    if (isExpandedEmoji) {
                        // Worked case: ime bottom 900, panel 300 and resting bottom 100 give
                        // -(900-300-100) = -500. Without the panel the offset is -800. Both are
                        // clamped so the bar never moves down.
                        val y =
                            -1 * (lastInset.bottom - binding.inputExpandLayout.height - lastBottom).toFloat().coerceAtLeast(0f)
                        updateTranslation(this@MCPKFamilyInputView, 0f, y)
                    } else {
                        val y = -1 * (lastInset.bottom - lastBottom).toFloat().coerceAtLeast(0f)
                        updateTranslation(this@MCPKFamilyInputView, 0f, y)
                    }
                } else {
                    // Keyboard closed without a tool click means the panel also closes. After a
                    // tool click, the panel keeps its expanded height.
                    if (!inputExpanded) {
                        isExpandedEmoji = false
                        expandFuture = false
                    }
                    val params = this@MCPKFamilyInputView.layoutParams as MarginLayoutParams
                    params.height = if (isExpandedEmoji) ViewGroup.LayoutParams.WRAP_CONTENT else SizeUtils.dp2px(48f)
                    this@MCPKFamilyInputView.layoutParams = params
                    updateTranslation(this@MCPKFamilyInputView, 0f, 0F)
                    containView?.setPadding(
                        lastInset.left, 0, lastInset.right, if (isFamilyVoiceChannel) 0 else lastBottom
                    )
                }

                // A tool button stays selected only if its own panel is visible, the panel is
                // expanded and the keyboard is down.
                binding.emoji.isSelected =
                    isExpandedEmoji && !keyboardVisible && (binding.emoticonPickerView.visibility == VISIBLE)
                binding.ivMore.isSelected = isExpandedEmoji && !keyboardVisible && (binding.llMore.visibility == VISIBLE)
                inputExpanded = false
                animating = false

                val params = this@MCPKFamilyInputView.layoutParams as MarginLayoutParams
                // An end margin left between 1 and 72dp by updateMarginEnd is snapped back. It
                // becomes 0 with the keyboard up, or the full 72dp (only if the member list is
                // shown) with it down.
                if (params.marginEnd in 1..<maxMarginEnd) {
                    if (keyboardVisible) {
                        params.marginEnd = 0
                    } else {
                        //构建View的时候没显示成员列表，就不用设置marginEnd
                        params.marginEnd = if (isShowMemberListView) maxMarginEnd else 0
                    }
                    this@MCPKFamilyInputView.layoutParams = params
                }
                // Re-dispatching runs onApplyWindowInsets again with animating now false, so the
                // ime inset is finally applied too.
                lastInsets?.let {
                    insetsView?.let { it1 -> ViewCompat.dispatchApplyWindowInsets(it1, it) }
                }

            }
        }

        /**
         * Applies X as given. Y may be adjusted first by the two rules below.
         */
        private fun updateTranslation(view: View, translateX: Float, translateY: Float) {
            view.setTranslationX(translateX)
            // Under the room test flag, if containView is missing or its on-screen bottom moved
            // since onPrepare, any offset beyond 40 px is replaced by -40.
            if (AppConfigManager.isRoomTestFlag()) {
                // 如果起始位置的view的bottom属性值和目标位置的bottom属性值不一样时，我们手动把动画过程中的偏移量设置为 -40px
                if (containView == null || savedScreenBottom != getOnScreenBottom(containView!!)) {
                    if (abs(translateY) > 40) {
                        view.setTranslationY(-40F)
                        return
                    }
                }
            }
            // 连麦情况下，偏移量扣除56dp
            if (this@MCPKFamilyInputView.isFamilyVoiceChannel && -translateY >= SizeUtils.dp2px(56f)) {
                view.setTranslationY(translateY + SizeUtils.dp2px(56f))
            } else {
                view.setTranslationY(translateY)
            }
        }

        /**
         * Registering both the animation callback and the listener on the same view lets onEnd
         * re-dispatch to the view that received insets.
         */
        fun doBindView(view: View) {
            ViewCompat.setWindowInsetsAnimationCallback(view, this)
            ViewCompat.setOnApplyWindowInsetsListener(view, this)
        }
    }


    /*
    发送消息
     */
    private fun sendMessage(message: JQIMMessage, showErrorToast: Boolean = false) {
        // Success needs both errorCode 0 and a returned message. Errors are either shown as a
        // toast, or passed to SendMessageErrorHandler with the codes 10017 and 80001 and logged
        // through Reporter.
        CloudManager.sendImMessage(message) { errorCode, errorMsg, imMessage ->
            if (errorCode == 0 && imMessage != null) {
                sendMessageCallBack?.invoke(imMessage)
            } else {
                if (showErrorToast) {
                    ToastUtils.showShort(errorMsg)
                } else {
                    SendMessageErrorHandler.handleSendError(
                        errorCode, listOf(
                            10017, 80001
                        )
                    )
                    Reporter.log(
                        "Tencent family sendTextMessage onError ${errorCode} && $errorMsg"
                    )
                }
            }
        }
    }

    private fun sendTextMessage(text: String, showErrorToast: Boolean) {
        // With no imRoomId nothing is sent and the user gets no feedback. showErrorToast is passed
        // only as fromInput, and sendMessage keeps its default.
        imRoomId?.let { imgRoomId ->
            sendMessage(
                buildTextMessage(
                    imgRoomId, text, "", UserInfoJsonBuilder.toJsonString(familyId = familyId, familyName = mPkInfo?.getMyMultiPkTeamName()), fromInput = showErrorToast, sdkType = imSdkType
                )
            )
        }
    }

    /**
     * Sends one picked image with fromInput true. Errors take the handler-and-log path, since
     * sendMessage keeps its default flag. Without imRoomId nothing happens.
     */
    fun sendLocalMedia(media: LocalMedia) {
        imRoomId?.let { imgRoomId ->
            sendMessage(
                buildImageMessage(
                    imRoomId = imgRoomId,
                    localMedia = media,
                    imgMsgExt = UserInfoJsonBuilder.toJsonString(familyId = familyId, familyName = mPkInfo?.getMyMultiPkTeamName()),
                    fromInput = true,
                    sdkType = imSdkType
                )
            )
        }
    }

    /**
     * Called by the emoticon picker. "/DEL" acts as a backspace key press. Any other key replaces
     * the current selection, or is inserted at the cursor when nothing is selected.
     */
    override fun onEmojiSelected(key: String?) {
        val text = binding.inputEdit.text
        if (key == "/DEL") {
            binding.inputEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            // A negative selection start (no cursor) falls back to inserting at position 0.
            val start = binding.inputEdit.selectionStart.takeIf { it >= 0 } ?: 0
            val end = binding.inputEdit.selectionEnd
            text?.replace(start, end, key)
        }
    }

    /**
     * Stickers are sent at once rather than inserted into the text. They pass showErrorToast true,
     * so failures show the server message as a toast.
     */
    override fun onStickerSelected(category: String?, item: String?) {
        if (mute) {
            ToastUtils.showShort("您已被禁言，暂时无法发言")
            return
        }
        if (imRoomId != null) {
            sendMessage(
                buildCustomMessage(
                    imRoomId = imRoomId!!,
                    msgAttachment = StickerAttach(category, item),
                    strJQAttachment = UserInfoJsonBuilder.toJsonString(familyId = familyId, familyName = mPkInfo?.getMyMultiPkTeamName()),
                    content = "贴图消息",
                    sdkType = imSdkType
                ), true
            )
        }

    }

    /**
     * Returns the view's height plus its top Y on screen. For example, a top at 1000 and height
     * 200 give 1200.
     */
    private fun getOnScreenBottom(view: View): Int {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        return view.bottom - view.top + location[1]
    }

    /**
     * Setting this hides the PK setting button while send is visible, using the same rule as the
     * text watcher.
     */
    var isShowPKSettingBtn: Boolean
        get() = showPkSettingBtn
        set(show) {
            showPkSettingBtn = show
            binding.pkSettingBtn.visibility = if (show && binding.send.visibility != VISIBLE) VISIBLE else GONE
        }

    /**
     * Only toggles the gift button's visibility; its click still goes to onGiftButtonClick.
     */
    fun setGiftButtonVisible(isVisible: Boolean) {
        binding.pkGiftImgBtn.visibility = if (isVisible) VISIBLE else GONE
    }
}
