/*
 * A chat input bar for a live room. It combines an edit text with @-mention tracking through
 * AitManager and emoji spans, an emoji picker toggle, and senders for text, sticker and join-room
 * messages via CloudManager. Window insets and keyboard animations go to InsetsAnimationHandler,
 * which moves the whole view with the keyboard frame by frame and fades its backgrounds. When the
 * animation ends, the handler switches between the collapsed 52dp style and the expanded style.
 * The click handlers, onEnd and dismissEmoji coordinate through the shared flags expandedEmoji,
 * emojiClicked and expandFuture and through the handler's isKeyboardVisible.
 */
package com.lannevel.porostwo.business.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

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
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.emoji.EmojiManager
import com.lannevel.im.kit.emoji.IEmoticonSelectedListener
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.ImMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewAnnounceVoiceInputBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.EmojiSpanUtils as EmojiSpanHelper
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.utils.AppConfigManager as RoomTestConfig
import com.lannevel.porostwo.utils.SendMessageErrorHandler as SendErrorHandler
import com.lannevel.porostwo.widgets.setClickListener

import logging.ZmLog as LogUtil

import app.cloud.CloudManager

import analytics.EventReporter

import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage

import app.family.attach.RoomMessageUtil


import ait.AitManager
import ait.AitTextChangeListener

/**
 * 直播间输入框
 */
class AnnounceVoiceInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IEmoticonSelectedListener {
    /**
     * Log tag passed to the debug log calls in this view and its inner handler.
     */
    private val tag: String = AnnounceVoiceInputView::class.java.simpleName
    /**
     * Inflated in init without a parent and then added as the only child. It is public so owners
     * can reach the sub-views.
     */
    val mBinding: ViewAnnounceVoiceInputBinding
    /**
     * One handler instance is bound to both the root and containView, so its recorded bottoms and
     * flags are shared by the two views.
     */
    private val insetsCallback: InsetsAnimationHandler

    /**
     * Tracks the @-mentions in the edit text. It is cleared after each send and on a muted send,
     * and its aitList is serialized in getCommonRemoteExtension.
     */
    private val aitManager = AitManager()
    /**
     * Callbacks through which AitManager edits the text when mentions are added or removed.
     */
    private val aitListener: AitTextChangeListener = object : AitTextChangeListener {
        override fun onTextDelete(start: Int, length: Int) {
            // Removes from start (clamped to 0) up to start + length - 1 as the exclusive end. For
            // example, start 5 and length 4 remove indices 5 to 7.
            mBinding.etContent.editableText.replace(
                if (start < 0) 0 else start,
                start + length - 1, ""
            )
        }

        override fun onTextClear() {}
        // Inserts "@nickname" at start, or at 0 when the text is empty. The colour span covers the
        // first length characters of the inserted string.
        override fun onTextAdd(nickname: String, start: Int, length: Int) {
            val insertAt =
                if (mBinding.etContent.editableText.length == 0) 0 else start.coerceAtLeast(0)
            val ssb = SpannableString("@$nickname")
            //@的昵称用特殊颜色标记
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#00AAFF")),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.etContent.editableText.insert(insertAt, ssb)
            // Reopens the keyboard so the user can keep typing after the mention.
            KeyboardUtils.showSoftInput(mBinding.etContent)
        }
    }

    /**
     * Whether the emoji panel counts as expanded. It is set by the emoji click, copied from
     * expandFuture when an IME animation ends, and cleared on dismiss or when the keyboard closes
     * without an emoji toggle.
     */
    private var expandedEmoji = false
    /**
     * True from an emoji button click until the next IME animation ends. It tells onProgress and
     * onEnd that the keyboard moved because of the toggle, so the panel should stay open.
     */
    private var emojiClicked = false

    /**
     * mBinding and insetsCallback must be assigned before initListeners runs, because it reads
     * both of them.
     */
    init {
        mBinding = ViewAnnounceVoiceInputBinding.inflate(LayoutInflater.from(context))
        insetsCallback = InsetsAnimationHandler(
            WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime()
        )
        EmojiManager.init(context)
        addView(mBinding.root)
        initListeners()
        setAitListener(aitListener)
    }


    /**
     * The expanded state last requested through updateLayoutState. onEnd copies it into
     * expandedEmoji once the keyboard animation finishes.
     */
    var expandFuture = false

    // 直播间聊天弹窗回调
    var showLiveChatDialog = false
    /**
     * Invoked by the live-chat entrance button. While showLiveChatDialog is true, the insets
     * handler passes insets through and does not start IME tracking.
     */
    var showLiveChatDialogCallBack: (() -> Unit)? = null

    /**
     * Expanded means wrap_content height, a white background and grey text. Collapsed means a 52dp
     * height, white text and no background. The cast requires the view to already have
     * MarginLayoutParams from its parent.
     */
    private fun updateLayoutState(expand: Boolean, animate: Boolean = true) {
        val curParams = layoutParams as MarginLayoutParams
        curParams.height = if (expand) LayoutParams.WRAP_CONTENT else SizeUtils.dp2px(52f)
        layoutParams = curParams
        expandFuture = expand
        if (!expand) {
            // Only runs on collapse, so this always clears the emoji button's selection.
            mBinding.emoji.isSelected = expand
            mBinding.etContent.setBackgroundResource(R.drawable.bg_0cbca8ff_2_radius_99)
            mBinding.etContent.setHintTextColor(Color.parseColor("#FFFFFF"))
            mBinding.etContent.setTextColor(Color.parseColor("#FFFFFF"))
            mBinding.emoji.setImageResource(R.drawable.ic_keyboard_0cbca8)
            background = null
        } else {
            mBinding.etContent.setBackgroundResource(R.drawable.bg_f5f5f5_radius_99)
            mBinding.etContent.setHintTextColor(Color.parseColor("#CCCCCC"))
            mBinding.etContent.setTextColor(Color.parseColor("#666666"))
            mBinding.emoji.setImageResource(R.drawable.ic_emoji)
            setBackgroundResource(com.lannevel.im.kit.R.color.white)
        }

        // The transition is started after layoutParams is set but before the next layout pass, so
        // ChangeBounds animates the height change across the whole window over 150ms.
        if (animate) {
            TransitionManager.beginDelayedTransition(
                mBinding.root.rootView as ViewGroup,
                TransitionSet().addTransition(ChangeBounds()).setDuration(150)
            )
        }
    }

    // TODO: 要注意这里一定一直要在View被测量和布局之后再调用，否则获取的bottom始终不变
    private fun measureBottomOnScreen(view: View): Int {
        // The result is the screen y of the view's top plus its height. A view at screen y 1000
        // that is 120px tall gives 1120.
        val loc = intArrayOf(0, 0)
        view.getLocationOnScreen(loc)
        return view.bottom - view.top + loc[1]
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // The root gets the inset callbacks here; containView gets the same callback through its
        // setter.
        bindWindowInsets(mBinding.root)

        mBinding.tvSend.isSelected = false
        mBinding.tvSend.setClickListener(callBack = fun(_: View) {
            // A muted user gets a toast, and the text and mentions are wiped without sending
            // anything.
            if (mute) {
                ToastUtils.showShort("您已被禁言，暂时无法发言")
                mBinding.etContent.setText(null)
                aitManager.clear()
                return
            }
            val content = mBinding.etContent.text
            // Empty or whitespace-only input is ignored, and the text is left in place.
            if (content.isNullOrBlank()) {
                return
            }
            // The field is cleared right after the send call, before the server replies. Clearing
            // runs the watcher through aitManager first, and only then is the mention list
            // cleared.
            sendTextMessage(content.toString())
            mBinding.etContent.setText("")
            aitManager.clear()
        })


        // Forwards all three phases to aitManager. It keeps start and count from onTextChanged so
        // afterTextChanged only re-applies emoji spans to the range that changed.
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            var start = 0
            var count = 0

            override fun beforeTextChanged(
                text: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                aitManager.beforeTextChanged(text, start, count, after)
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
                aitManager.onTextChanged(text, start, before, count)
            }

            override fun afterTextChanged(text: Editable) {
                EmojiSpanHelper.applyEmojiSpansToRange(context, text, start, count)
                aitManager.afterTextChanged(text)

                // The send button and the live-chat entrance swap places: send shows while there
                // is any text, and the entrance shows only when the field is empty.
                val isSendButtonVisible = text.isNotEmpty()
                mBinding.tvSend.visibility =
                    if (isSendButtonVisible) VISIBLE else GONE
                mBinding.entranceLiveChat.visibility =
                    if (isSendButtonVisible) GONE else VISIBLE
            }
        })

        // Focus changes are only logged.
        mBinding.etContent.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            LogUtil.d(
                tag,
                "当前输入框获取焦点：$hasFocus"
            )
        }

        // 添加表情
        mBinding.emoji.setClickListener(callBack = fun(_: View) {
            // Set before the keyboard is hidden or shown, so the resulting IME animation is
            // treated as an emoji toggle rather than a normal keyboard change.
            emojiClicked = true
            mBinding.emoji.isSelected = !mBinding.emoji.isSelected
            // When selected, the keyboard is hidden and the panel is expanded and shown. When
            // unselected, the keyboard is requested. onEnd later sets the button's selection to
            // match the final state.
            if (mBinding.emoji.isSelected) {
                KeyboardUtils.hideSoftInput(mBinding.etContent)
                expandedEmoji = true
                updateLayoutState(true)
                mBinding.emoticonPickerView.show(this)
            } else {
                KeyboardUtils.showSoftInput(mBinding.etContent)
            }
            // Both branches report the bar as visible.
            visibleCallBack?.invoke(true)
        })

        // 添加弹幕聊天
        mBinding.entranceLiveChat.setClickListener(callBack = fun(_: View) {
            showLiveChatDialogCallBack?.invoke()
        })
    }

    /**
     * Setting a non-null value binds the same insets handler to it. The handler pads this view
     * with bar insets and compares its screen bottom when clamping translation.
     */
    var containView: ConstraintLayout? = null
        set(value) {
            field = value
            if (field != null) {
                bindWindowInsets(field as ConstraintLayout)
            }
        }
    /**
     * Checked by the text and sticker senders. sendJoinRoomMessage does not check it.
     */
    var mute: Boolean = false
    /**
     * Text and join messages dereference this with !!, so it must be set before they run. Sticker
     * messages fall back to an empty id.
     */
    var imRoomId: String? = null
    /**
     * Used only as live_room_id in the send-failure event.
     */
    var mRoomId: String? = null

    /**
     * Builds an event map, with rtc_type "2" when the Tencent IM path is active and "1" otherwise,
     * then builds a text message carrying the user-info JSON and always tagged NET_EASE. Only
     * failures are reported, with send_result and code added, and the code is handed to
     * SendErrorHandler along with the listed codes.
     */
    private fun sendTextMessage(msgContent: String) {
        val isTencentSDK = AvKitManager.isImTencent()
        val eventInfo: MutableMap<String, String?> = HashMap()
        eventInfo["user_id"] = AccountUtil.getUserIdOrEmpty()
        eventInfo["msg_content"] = msgContent
        eventInfo["live_room_id"] = mRoomId
        eventInfo["rtc_type"] = if (isTencentSDK) "2" else "1"

        val message = buildTextMessage(
            imRoomId!!, msgContent,
            tenTextMessage = RoomMessageUtil.buildUserInfoJson().toString(),
            fromInput = true,
            sdkType = JQSDKType.NET_EASE
        )

        CloudManager.sendImMessage(message, { code, _, msgObj ->
            if (code == 0 && msgObj != null) {
                sendMessageCallBack?.invoke(msgObj)
            } else {
                eventInfo["send_result"] = "fail"
                eventInfo["code"] = code.toString()
                EventReporter.report("b_video_room_send_msg_result", eventInfo)
                SendErrorHandler.handleSendError(
                    code,
                    listOf(10017, 13004, 423, 13006, 80001),
                )
            }
        })
    }

    /**
     * Receives the sent message after a successful text, sticker or join send.
     */
    var sendMessageCallBack: ((ImMessage) -> Unit)? =
        null

    /**
     * The handler is registered both as the animation callback and as the apply listener, so it
     * sees the start, frames and end of an animation as well as the static insets.
     */
    private fun bindWindowInsets(view: View) {
        ViewCompat.setWindowInsetsAnimationCallback(view, insetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsCallback)
    }

    /**
     * Persistent types (bars) are always applied. Deferred types (IME) are left out of the applied
     * insets while animating, and the view is translated per frame instead. At the end, the last
     * insets are re-dispatched with the full mask. CONTINUE_ON_SUBTREE lets children also receive
     * the animation.
     */
    inner class InsetsAnimationHandler(
        private val persistentInsetTypes: Int, private val deferredInsetTypes: Int
    ) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        androidx.core.view.OnApplyWindowInsetsListener {
        /**
         * The last view that received insets. onEnd re-dispatches lastInsets to it.
         */
        private var insetsView: View? = null
        private var lastInsets: WindowInsetsCompat? = null
        private var animatingIme = false
        /**
         * Last bottom inset seen, used to skip repeated applies with the same value.
         */
        private var lastBottom = 0
        /**
         * The last bottom inset under 300px that was applied as padding. It starts at -1, so any
         * inset compares as above it until the first bar-sized apply.
         */
        private var paddingBottom = 0
        /**
         * The largest bottom inset seen so far. It is the denominator for the fade progress.
         */
        private var maxBottom = 0
        /**
         * Only set in onEnd, so it reflects the last completed keyboard animation, not one in
         * flight.
         */
        var isKeyboardVisible = false
            private set

        /**
         * A single drawable that is re-tinted in place on every frame.
         */
        private val backgroundDrawable = createBackground()

        private fun createBackground(): GradientDrawable {
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor("#7f000000"))
            drawable.setCornerRadius(SizeUtils.dp2px(18f).toFloat())
            return drawable
        }

        /**
         * Fill alpha is 127 * (1 - progress) / 255 as a fraction, and stroke alpha is progress.
         * Progress 0 gives fill about 0.5 and no stroke; progress 0.5 gives fill about 0.25 and
         * stroke 0.5; progress 1 gives no fill and a full stroke.
         */
        private fun tintBackground(
            drawable: GradientDrawable,
            progress: Float
        ): GradientDrawable {
            val alpha = Color.parseColor("#7f000000")
            val a = 127 * (1 - progress)
            drawable.setColor(com.blankj.utilcode.util.ColorUtils.setAlphaComponent(alpha, a / 0xFF))
            drawable.setStroke(
                SizeUtils.dp2px(1f),
                com.blankj.utilcode.util.ColorUtils.setAlphaComponent(Color.parseColor("#ff10d8c8"), progress)
            )
            drawable.setCornerRadius(SizeUtils.dp2px(18f).toFloat())
            return drawable
        }

        init {
            // The two masks must not overlap, otherwise removing the deferred types while
            // animating would also remove persistent ones.
            require(persistentInsetTypes and deferredInsetTypes == 0) { "persistentInsetTypes and deferredInsetTypes can not contain any of  same WindowInsetsCompat.Type values" }
            paddingBottom = -1
        }

        override fun onApplyWindowInsets(
            v: View, insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // While the chat dialog is shown, insets pass through and none of the handler's state
            // changes.
            if (showLiveChatDialog) return insets
            insetsView = v
            lastInsets = insets
            // While animating, only the bar insets are read. Otherwise the keyboard is included
            // too: with a 48px bar and a 900px keyboard not animating, the bottom is 900.
            val typeInsets = insets.getInsets(
                if (animatingIme) persistentInsetTypes else persistentInsetTypes or deferredInsetTypes
            )
            maxBottom = maxBottom.coerceAtLeast(typeInsets.bottom)
            // Only bar-sized bottoms become padding. Keyboard-sized values leave the padding
            // unchanged, because the keyboard is handled by translation.
            if (typeInsets.bottom < 300) {
                paddingBottom = typeInsets.bottom
                containView?.setPadding(
                    typeInsets.left, v.paddingTop, typeInsets.right, paddingBottom
                )
            }
            // An unchanged bottom returns early, so visibleCallBack only fires on changes.
            if (typeInsets.bottom == lastBottom) {
                return insets
            }
            lastBottom = typeInsets.bottom
            LogUtil.d("当前键盘的Bottom", "$lastBottom")
            // A bottom above the bar padding means the keyboard is up, which reports visible.
            // Otherwise visibility follows whether the emoji panel is expanded.
            if (typeInsets.bottom > paddingBottom) {
                visibleCallBack?.invoke(true)
            } else {
                visibleCallBack?.invoke(isExpandedEmoji())
            }
            return insets
        }

        private fun translateView(view: View, x: Float, y: Float) {
            view.translationX = x
            view.translationY = y
        }


        /**
         * With the test flag on, when containView is null or its screen bottom has moved since
         * onPrepare and |y| is over 40, y is replaced by -40 whatever its sign. For example, -600
         * becomes -40. Otherwise y is applied as is.
         */
        private fun translateContainer(x: Float, y: Float) {
            if (RoomTestConfig.isRoomTestFlag()
                && (containView == null || prevContainBottom != measureBottomOnScreen(containView!!))
                && (Math.abs(y) > 40f)
            ) {
                translateView(this@AnnounceVoiceInputView, x, -40f)
            } else {
                translateView(this@AnnounceVoiceInputView, x, y)
            }
        }

        /**
         * Screen bottom of containView captured in onPrepare, before the animation changes the
         * layout.
         */
        private var prevContainBottom = 0

        /**
         * Tracking starts only for animations that include the deferred IME type, and not while
         * the chat dialog is shown.
         */
        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            if (animation.typeMask and deferredInsetTypes != 0 && !showLiveChatDialog) {
                animatingIme = true
            }
            prevContainBottom = containView?.let { measureBottomOnScreen(it) } ?: 0
        }

        override fun onProgress(
            insets: WindowInsetsCompat, runningAnims: List<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            if (animatingIme) {
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // 最终的键盘高度=输入法最终动画结束时的高度 - 系统导航栏的高度
                val combinedInsets = Insets.max(
                    Insets.subtract(imeInsets, navInsets),
                    Insets.NONE
                )
                // 这里只用到了diffY变量，是从键盘弹出到键盘收起动画中间每帧变化的值
                val diffY = (combinedInsets.top - combinedInsets.bottom).toFloat()

                LogUtil.d(tag, "当前键盘高度：" + this@AnnounceVoiceInputView.height)

                // With the panel collapsed, the view follows diffY directly. With it expanded, the
                // picker height is taken off: diffY -752 with a 600px picker gives tranY 152, so
                // the view moves by -152. When the keyboard was hidden or the emoji button caused
                // the move, a negative tranY is clamped to 0.
                if (!isExpandedEmoji()) {
                    translateContainer(0f, diffY)
                } else {
                    var tranY = Math.abs(diffY) - mBinding.emoticonPickerView.height
                    if (!isKeyboardVisible || emojiClicked) {
                        tranY = if (tranY < 0) 0f else tranY
                    }
                    translateContainer(0f, -tranY)
                    LogUtil.d(
                        tag,
                        "当前布局移动距离：$tranY ,\t diffy:$diffY,\t mBinding.emoticonPickerView.height:${mBinding.emoticonPickerView.height}"
                    )
                }

                // Progress is |diffY| divided by the larger of maxBottom and diffY (which is
                // usually maxBottom, since diffY is not positive), capped at 1. For example, 376 /
                // 752 gives 0.5. It drives the field tint and the white backdrop's alpha.
                if (!isExpandedEmoji() || (isKeyboardVisible && !emojiClicked)) {
                    val progress =
                        Math.abs(diffY / maxBottom.coerceAtLeast(diffY.toInt())).coerceAtMost(1f)
                    LogUtil.d(
                        tag,
                        "当前滚动进度：$progress，当前diff:$diffY,当前maxBottom：$maxBottom,当前分母:${
                            maxBottom.coerceAtLeast(diffY.toInt())
                        }"
                    )
                    mBinding.etContent.background =
                        tintBackground(backgroundDrawable, progress)
                    setBackgroundColor(
                        com.blankj.utilcode.util.ColorUtils.setAlphaComponent(
                            com.blankj.utilcode.util.ColorUtils.getColor(com.lannevel.im.kit.R.color.white), progress
                        )
                    )
                }
            }
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            // Acts only at the end of a tracked animation that involved the IME. lastInsets must
            // already be set by a prior apply, because of the !!.
            if (animatingIme && animation.typeMask and deferredInsetTypes != 0) {
                expandedEmoji = expandFuture
                val imeInsets = lastInsets?.getInsets(deferredInsetTypes)
                this.isKeyboardVisible = imeInsets!!.bottom > paddingBottom
                mBinding.etContent.isSelected = this.isKeyboardVisible

                // Keyboard up: light styling, and the view is moved up by the IME bottom minus the
                // bar padding and, when expanded, the picker height, never below 0. For example,
                // 900 - 48 gives -852.
                if (isKeyboardVisible) {
                    setBackgroundResource(com.lannevel.im.kit.R.color.white)
                    mBinding.etContent.setBackgroundResource(R.drawable.bg_f5f5f5_radius_99)
                    mBinding.etContent.setHintTextColor(Color.parseColor("#CCCCCC"))
                    mBinding.etContent.setTextColor(Color.parseColor("#666666"))
                    mBinding.emoji.setImageResource(R.drawable.ic_emoji)

                    val tranY =
                        (imeInsets.bottom - paddingBottom - (if (isExpandedEmoji()) mBinding.emoticonPickerView.height else 0))
                            .toFloat().coerceAtLeast(0f) * -1

                    // 这里由于上一个动画已结束，所以最后会无缝拼接到上一动画结束的finalY的位置（根据translateY的增量（负、正增量或者0）来移动控件）
                    translateContainer(
                        0f,
                        tranY
                    )
                } else {
                    // Keyboard down without an emoji toggle collapses the panel state. Styling,
                    // height and translation then follow the expanded flag, and translation resets
                    // to 0.
                    if (!emojiClicked) {
                        expandedEmoji = false
                        expandFuture = false
                    }
                    if (isExpandedEmoji()) {
                        mBinding.etContent.setBackgroundResource(R.drawable.bg_f5f5f5_radius_99)
                        mBinding.etContent.setHintTextColor(Color.parseColor("#CCCCCC"))
                        mBinding.etContent.setTextColor(Color.parseColor("#666666"))
                        mBinding.emoji.setImageResource(R.drawable.ic_emoji)
                        setBackgroundResource(com.lannevel.im.kit.R.color.white)
                    } else {
                        mBinding.etContent.setBackgroundResource(R.drawable.bg_0cbca8ff_2_radius_99)
                        mBinding.etContent.setHintTextColor(Color.parseColor("#FFFFFF"))
                        mBinding.etContent.setTextColor(Color.parseColor("#FFFFFF"))
                        mBinding.emoji.setImageResource(R.drawable.ic_keyboard_0cbca8)
                        background = null
                    }

                    val curParams =
                        layoutParams as MarginLayoutParams
                    curParams.height =
                        if (isExpandedEmoji()) LayoutParams.WRAP_CONTENT else SizeUtils.dp2px(
                            52f
                        )
                    layoutParams = curParams

                    translateContainer(0f, 0f)
                }
                // The emoji button is selected only while the panel is open and the keyboard is
                // closed.
                mBinding.emoji.isSelected =
                    isExpandedEmoji() && !isKeyboardVisible
                // Resets the toggle flag and tracking, then re-dispatches the last insets. With
                // animatingIme now false, onApplyWindowInsets reads them with the IME included.
                this@AnnounceVoiceInputView.emojiClicked = false
                animatingIme = false
                insetsView?.let { ViewCompat.dispatchApplyWindowInsets(it, lastInsets!!) }
            }
        }
    }

    /**
     * Collapses and clears the emoji flags only when the keyboard is not visible. It always
     * reports the bar as not visible.
     */
    fun dismissEmoji() {
        if (!insetsCallback.isKeyboardVisible) {
            updateLayoutState(false)
            expandedEmoji = false
            emojiClicked = false
        }
        visibleCallBack?.invoke(false)
    }

    fun isExpandedEmoji(): Boolean {
        return expandedEmoji
    }

    fun setExpandedEmoji(expanded: Boolean) {
        expandedEmoji = expanded
    }

    /**
     * Visibility listener: true on an emoji click or keyboard rise, the expanded flag when the
     * keyboard falls, and false from dismissEmoji.
     */
    var visibleCallBack: ((Boolean) -> Unit)? =
        null

    private fun setAitListener(aitListener: AitTextChangeListener) {
        aitManager.setListener(aitListener)
    }

    /**
     * The "/DEL" key sends a delete key-down to the edit text. Any other key replaces the current
     * selection, starting at 0 when no selection start exists, and the text watcher then applies
     * emoji spans to it.
     */
    override fun onEmojiSelected(key: String) {
        val mEditable = mBinding.etContent.text
        if ("/DEL" == key) {
            mBinding.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            val start = mBinding.etContent.selectionStart
            val end = mBinding.etContent.selectionEnd
            mEditable?.replace(if (start < 0) 0 else start, end, key)
        }
    }

    /**
     * Muted users only get a toast. A failure shows the server message and is not reported as an
     * event.
     */
    override fun onStickerSelected(category: String, item: String) {
        if (mute) {
            ToastUtils.showShort("您已被禁言，暂时无法发言")
            return
        }
        val message = buildCustomMessage(
            imRoomId ?: "",
            StickerAttach(category, item),
            content = "",
            strJQAttachment = RoomMessageUtil.buildUserInfoJson().toString(),
            sdkType = JQSDKType.NET_EASE
        )

        CloudManager.sendImMessage(message, { code, msg, msgObj ->
            if (code == 0 && msgObj != null) {
                sendMessageCallBack?.invoke(msgObj)
            } else {
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     * True while the keyboard is visible as of the last completed animation, or while the panel is
     * expanded.
     */
    fun isEmojiShowing(): Boolean {
        return insetsCallback.isKeyboardVisible || expandedEmoji
    }

    /**
     * Sends a join attachment with the user id, nickname and from "client". Only success is
     * handled; a failure is silent.
     */
    fun sendJoinRoomMessage() {
        val userInfo = AccountUtil.getUserInfo()
        val joinRoomBean =
            JoinRoomAttachment(AccountUtil.getUserIdOrEmpty(), userInfo?.nick_name)
        joinRoomBean.from = "client"
        val messageInfo = buildCustomMessage(
            imRoomId!!,
            joinRoomBean,
            strJQAttachment = RoomMessageUtil.buildUserInfoJson().toString(),
            sdkType = JQSDKType.NET_EASE
        )
        CloudManager.sendImMessage(messageInfo, { code, _, msgObj ->
            if (code == 0 && msgObj != null) {
                sendMessageCallBack?.invoke(msgObj)
            }
        })
    }

    fun getAitManager(): AitManager {
        return aitManager
    }

    /**
     * Each entry calls AccountUtil.getUserInfo again, with defaults when it is null.
     * announce_cp_type is "1" without a user or announce_cp, and gold_tiger_level is "" when
     * inactive, otherwise the level's string form, or "null" when it is missing. The ait entry
     * reads the current mention list, so it must be built before aitManager.clear.
     */
    fun getCommonRemoteExtension(): Map<String, Any?> {
        val params = mapOf(
            "user_level" to (AccountUtil.getUserInfo()?.user_level ?: 0),
            "from" to "client",
            "user_charm" to (AccountUtil.getUserInfo()?.user_charm ?: 0),
            "is_only_cp" to (AccountUtil.getUserInfo()?.only_cp_info != null),
            "only_cp_user_id" to (AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id ?: ""),
            "only_cp_avatar_url" to (AccountUtil.getUserInfo()?.only_cp_info?.user_avatar_url ?: ""),
            "only_cp_nick_name" to (AccountUtil.getUserInfo()?.only_cp_info?.cp_nick_name ?: ""),
            "onl_cp_levename" to (AccountUtil.getUserInfo()?.only_cp_info?.cp_lv_name ?: ""),
            "show_only_cp" to true,
            "gender" to (AccountUtil.getUserInfo()?.gender?.toString() ?: "-1"),
            "ait" to GsonUtils.toJson(aitManager.aitList),
            "rank_title_info" to GsonUtils.toJson(AccountUtil.getUserInfo()?.rank_title_info),
            "announce_cp_avatar_url" to (AccountUtil.getUserInfo()?.announce_cp?.avatar_url ?: ""),
            "announce_cp_type" to if (AccountUtil.getUserInfo() == null || AccountUtil.getUserInfo()?.announce_cp == null) "1" else AccountUtil.getUserInfo()?.announce_cp?.type,
            "family_name" to (AccountUtil.getUserInfo()?.family_name ?: ""),
            "role_in_family" to (AccountUtil.getUserInfo()?.role_in_family ?: "0"),
            "role_attr" to (AccountUtil.getUserInfo()?.role_attr ?: -1),
            "gold_tiger_level" to if (AccountUtil.isGoldTigerActive()) (AccountUtil.getUserInfo()?.gold_tiger_level_info?.level).toString() else "",
            "ghat" to (AccountUtil.getUserInfo()?.ghat == true),
            "cp_maintain" to (AccountUtil.getUserInfo()?.only_cp_info?.cpMaintain ?: false),
            "dynamic_badge_list" to (AccountUtil.getUserInfo()?.dynamicBadgeList ?: ""),
        )
        return params
    }
}
