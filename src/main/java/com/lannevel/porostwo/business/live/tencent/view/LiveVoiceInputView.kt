/*
 * Bottom input bar for a voice live room: a text field, a send button and action icons (share,
 * mute, gift, new bag, add-friend, cp) that send chat, join-room and room-notice messages through
 * CloudManager. Each message is either a Tencent custom message or a NetEase text message, chosen
 * by AvKitManager. Once containView is set, KeyboardInsetsCallback gets both the inset dispatches
 * and the inset animations for it. It pads the container by the system bar bottom, lifts this view
 * above the keyboard, fades the field and root backgrounds while the keyboard moves, and restyles
 * the bar when the animation ends. Text changes and updateMicUser together pick which action icon
 * shows. Responses from successful sends go to sendMessageCallBack.
 */
package com.lannevel.porostwo.business.live.tencent.view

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
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.im.kit.custom.WelcomeNotifyMsgAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewLiveInputBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.EmojiSpanUtils as EmojiSpanUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.cpv2.dialog.VoiceAddFriendDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.tencent.attach.JoinRoomAttach
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.platformactivity.share.ShareDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.send_gift.PorosSendGiftDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.SendMessageErrorHandler
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

import logging.ZmLog as LogUtils

import app.cloud.CloudManager

import analytics.EventReporter

import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage

import app.family.attach.RoomMessageUtil

import app.chat.notify.SensitiveWordChecker

import ait.AitManager
import ait.AitTextChangeListener

import kotlin.math.abs

/**
 * The bound layout is inflated with no parent, and its root is added as the only child in init.
 * Because mBinding is a property initializer, it exists before initViews wires any listener to it.
 */
class LiveVoiceInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = LiveVoiceInputView::class.java.simpleName
    val mBinding = ViewLiveInputBinding.inflate(LayoutInflater.from(context))

    /**
     * System bars are the persistent types and the keyboard is the deferred type. The callback's
     * init rejects overlapping masks, and animation tracking reacts only to the keyboard type.
     */
    private val insetsCallback = KeyboardInsetsCallback(
        WindowInsetsCompat.Type.systemBars(),
        WindowInsetsCompat.Type.ime()
    )

    /**
     * Called with true or false on every inset dispatch, and with false from hideKeyboard, so
     * callers may get the same value several times in a row.
     */
    var visibleCallBack: ((Boolean) -> Unit)? = null
    var muteMicrophoneClickCallback: (() -> Unit)? = null
    var onMic = false
    var mute = false
    var forceHide = false
    /**
     * While true, onApplyWindowInsets passes insets through untouched and onPrepare does not start
     * tracking. Setting it true also sets insetsLocked, and setting it back to false does not
     * clear that flag.
     */
    var ignoreKeyboardChange = false
        set(value) {
            field = value
            if (value) insetsLocked = true
        }
    var anchorName: String? = null
    /**
     * Assigning a container attaches the insets callback to it. Assigning null leaves any earlier
     * container still bound.
     */
    var containView: ConstraintLayout? = null
        set(value) {
            field = value
            value?.let { bindInsetsListeners(it) }
        }
    var imRoomId: String? = null
    var mRoomId: String? = null
    var remoteTagName: String? = null
    var roomNotice: String? = null
    var showShare: Boolean = false
    var canMute: Boolean = false
    /**
     * In the share fallback, 0 selects the "cp_room" entrance; any other value, null included,
     * selects "cp_game_room".
     */
    var roomType: Int? = 0
    private var insetsLocked = false
    var showGiftIcon: Boolean = true

    /**
     * Like ignoreKeyboardChange, turning this on also sets insetsLocked.
     */
    var showLiveChatDialog: Boolean = false
        set(value) {
            field = value
            if (value) {
                insetsLocked = true
            }
        }

    /**
     * Holds the last arguments given to updateMicUser, so the text watcher and keyboard end
     * handler can re-run it with the current text state.
     */
    private var micEnabled: Boolean = false
    private var micUserInfo: MicUserInfo? = null

    // 发送消息回调
    var sendMessageCallBack: ((JQIMMessage) -> Unit)? = null

    val aitManager = AitManager()

    private val aitListener = object : AitTextChangeListener {
        override fun onTextDelete(start: Int, count: Int) {
            // Only from is clamped; end uses the raw start. For example, start 4 and count 3 give
            // replace(4, 6, ""), which removes the characters at indexes 4 and 5.
            val from = if (start < 0) 0 else start
            val end = start + count - 1
            mBinding.etContent.editableText.replace(from, end, "")
        }

        override fun onTextClear() {}

        // 去掉输入的 @ 字符后插入高亮的 @昵称
        override fun onTextAdd(content: String, start: Int, length: Int) {
            val editableText = mBinding.etContent.editableText
            // from points one character before start, so the typed "@" is removed before the
            // highlighted name goes in. For example, "hi @" with start 4 removes index 3 and
            // inserts "@name" there. Empty text or start 0 both give 0.
            val from = if (editableText.isEmpty()) 0 else (start - 1).coerceAtLeast(0)
            mBinding.etContent.editableText.replace(from, start, "")
            val span = SpannableString("@$content")
            // The color covers the first length characters of "@content", with length supplied by
            // the caller, so it can be shorter than the inserted span.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#10BCFF")),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.etContent.editableText.insert(from, span)
            // Editing the text this way can leave the keyboard closed, so it is shown again after
            // the insert.
            KeyboardUtils.showSoftInput(mBinding.etContent)
        }
    }

    /**
     * The view must be added before initViews works on the binding, and the at-mention listener is
     * set last.
     */
    init {
        addView(mBinding.root)
        initViews()
        setAitListener(aitListener)
    }

    /**
     * Declared inner so it can read ignoreKeyboardChange, containView, mBinding and
     * visibleCallBack. DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views still receive the same
     * animation events.
     */
    inner class KeyboardInsetsCallback(
        private val persistentInsetTypes: Int,
        private val deferredInsetTypes: Int
    ) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), androidx.core.view.OnApplyWindowInsetsListener {

        /**
         * Set on each dispatch that isn't ignored. onEnd reads lastInsets with !!, so an animation
         * end before any dispatch throws.
         */
        private var lastInsets: WindowInsetsCompat? = null
        private var lastView: View? = null
        private var animating = false
        var isKeyboardShown = false
            private set
        /**
         * Starts at 0 and becomes at least 300 after the first dispatch. onProgress divides by it
         * to get the fade ratio.
         */
        private var maxImeHeight = 0

        init {
            require((persistentInsetTypes and deferredInsetTypes) == 0) {
                "persistentInsetTypes and deferredInsetTypes can not contain any of " +
                        " same WindowInsetsCompat.Type values"
            }
        }

        /**
         * Stays -1 until a dispatch brings a system bar bottom below 300. All keyboard offsets and
         * visibility checks subtract or compare against it.
         */
        private var systemBarsBottom = -1
        /**
         * This one drawable is mutated on every progress frame and assigned back to the field, so
         * no new drawable is made per frame.
         */
        private val background = createBackground()

        override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            if (ignoreKeyboardChange) {
                return insets
            }

            lastView = view
            lastInsets = insets

            val statusBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

            // The maximum grows only from the system bar bottom, with a floor of 300. The keyboard
            // height never raises it.
            maxImeHeight = maxImeHeight.coerceAtLeast(statusBar.bottom).coerceAtLeast(300)

            // Only bar bottoms below 300 update systemBarsBottom and the container padding. The
            // top padding keeps the container's own current value, and the sides take the bar
            // insets.
            if (statusBar.bottom < 300) {
                systemBarsBottom = statusBar.bottom
                containView?.setPadding(
                    statusBar.left,
                    view.paddingTop,
                    statusBar.right,
                    systemBarsBottom
                )
            }

            // A keyboard bottom under 300 resets the lift to zero. Otherwise the view moves up by
            // the keyboard height above the bars: ime 900 and bars 120 give translationY -780, or
            // -901 while systemBarsBottom is still -1.
            if (ime.bottom < 300) {
                translateView(this@LiveVoiceInputView, 0f, 0f)
            } else {
                val offset = (ime.bottom - systemBarsBottom).toFloat().coerceAtLeast(0f) * -1
                translateView(this@LiveVoiceInputView, 0f, offset)
            }

            // For example, ime 0 against bars 120 reports false, and ime 900 reports true.
            if (ime.bottom > systemBarsBottom) {
                visibleCallBack?.invoke(true)
            } else {
                visibleCallBack?.invoke(false)
            }
            // Insets are returned unconsumed so views below the container still receive them.
            return insets
        }

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            // Tracking starts only for animations that include the keyboard type, and only while
            // changes aren't ignored. onProgress and onEnd act only when this flag is set.
            if ((animation.typeMask and deferredInsetTypes) != 0 && !ignoreKeyboardChange) {
                animating = true
            }
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: List<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {
            if (animating) {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The keyboard inset minus the bar inset, clamped to zero on each side. While the
                // keyboard is rising, only bottom is nonzero, so offset comes out negative.
                val inset = Insets.max(Insets.subtract(ime, bars), Insets.NONE)
                val offset = (inset.top - inset.bottom).toFloat()
                // With maxImeHeight 300, a bottom of 150 gives offset -150 and ratio 0.5. A bottom
                // of 600 gives 2, which is capped to 1. The coerceAtLeast never lowers the
                // divisor, because a negative offset is always smaller.
                val ratio = abs(offset / maxImeHeight.coerceAtLeast(offset.toInt())).coerceAtMost(1f)
                // At ratio 0 the field has a half-alpha black fill and a transparent white stroke;
                // at ratio 1 it has no fill and an opaque stroke. The root's white background
                // alpha follows the same ratio.
                mBinding.etContent.background = tintDrawable(background, ratio)
                mBinding.root.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        ColorUtils.getColor(com.lannevel.im.kit.R.color.white),
                        ratio
                    )
                )
            }
            return insets
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            // Stops tracking and settles the final style. Keyboard visibility comes from the last
            // dispatched insets, not from the animation object.
            if (animating && (animation.typeMask and deferredInsetTypes) != 0) {
                animating = false
                val ime = lastInsets!!.getInsets(WindowInsetsCompat.Type.ime())
                isKeyboardShown = ime.bottom > systemBarsBottom

                mBinding.etContent.isSelected = isKeyboardShown
                // The chat entrance is hidden while the keyboard is up or in a partner room.
                mBinding.entranceLiveChat.isVisible = !isKeyboardShown && !isPartnerRoom
                if (isKeyboardShown) {
                    mBinding.root.setBackgroundResource(com.lannevel.im.kit.R.color.white)
                    mBinding.etContent.setHintTextColor(Color.parseColor("#9EA4B0"))
                    mBinding.etContent.setTextColor(Color.parseColor("#1D1E20"))
                    mBinding.etContent.setBackgroundResource(R.drawable.jq_shape_rect_f3f3f7_r28_bg)
                    // Open state: the send button and gift icon follow whether there is text, and
                    // updateMicUser re-runs with the stored mic state.
                    mBinding.tvSend.isVisible = mBinding.etContent.text?.isNotEmpty() == true
                    updateGiftIcon(showGiftIcon && (mBinding.etContent.text.isNullOrEmpty()))
                    updateMicUser(micUserInfo, micEnabled, mBinding.etContent.text.isNotEmpty())
                    val offset = (ime.bottom - systemBarsBottom).toFloat().coerceAtLeast(0f) * -1
                    translateView(this@LiveVoiceInputView, 0f, offset)
                    LogUtils.logWithTag(tag, "最终滚动距离：$offset，当前键盘高度:${ime.bottom}")
                } else {
                    // Closed state restores the translucent style and hides send. It passes
                    // hasMessage false, so the mic icons come back even when text remains.
                    mBinding.root.background = null
                    mBinding.etContent.setHintTextColor(Color.parseColor("#99FFFFFF"))
                    mBinding.etContent.setTextColor(Color.parseColor("#FFFFFF"))
                    mBinding.etContent.setBackgroundResource(R.drawable.bg_live_input_rc)
                    mBinding.tvSend.setGone()
                    updateMicUser(micUserInfo, micEnabled, false)
                    translateView(this@LiveVoiceInputView, 0f, 0f)
                }

                // 动画结束后重新分发 WindowInsets
                val view = lastView
                val insets = lastInsets
                // Dispatching again runs onApplyWindowInsets with the final insets, so padding,
                // translation and visibleCallBack match the settled keyboard.
                if (insets != null && view != null) {
                    ViewCompat.dispatchApplyWindowInsets(view, insets)
                }
            }
        }

        private fun createBackground(): GradientDrawable {
            return GradientDrawable().apply {
                setColor(Color.parseColor("#33000000"))
                cornerRadius = SizeUtils.dp2px(18f).toFloat()
            }
        }

        /**
         * Mutates and returns the same drawable. The fill alpha is (1 - ratio) * 127 / 255: about
         * 0.5 at ratio 0 and 0 at ratio 1.
         */
        private fun tintDrawable(drawable: GradientDrawable, ratio: Float): GradientDrawable {
            drawable.setColor(
                ColorUtils.setAlphaComponent(
                    Color.parseColor("#000000"),
                    ((1f - ratio) * 127f / 255)
                )
            )
            drawable.setStroke(
                SizeUtils.dp2px(1f),
                ColorUtils.setAlphaComponent(Color.parseColor("#FFFFFF"), ratio)
            )
            drawable.cornerRadius = SizeUtils.dp2px(18f).toFloat()
            return drawable
        }

        private fun translateView(view: View, x: Float, y: Float) {
            view.translationX = x
            view.translationY = y
        }
    }

    // 房间通知
    private fun sendRoomNotice() {
        // Called only after a join message succeeds. It needs imRoomId to be set, because of the
        // !! below.
        if (roomNotice.isNullOrEmpty()) return
        val attachment = WelcomeNotifyMsgAttachment()
        attachment.contents.add(
            RedEnvelopeSystemInfoBean().apply {
                msg = "@${AccountUtil.getUserInfo()?.nick_name} $roomNotice"
            }
        )
        val welcomeMessage = buildCustomMessage(
            imRoomId!!, msgAttachment = attachment,
            sdkType = AvKitManager.cloudImType,
            joinGroupReport = true
        )
        sendMessageCallBack?.invoke(welcomeMessage)
    }

    /**
     * False when the context isn't a LiveVoiceActivity or has no coupleRoom. It is read fresh on
     * every access.
     */
    private val isPartnerRoom: Boolean
        get() = (context as? LiveVoiceActivity)?.coupleRoom?.isPartnerRoom() ?: false

    // 初始化视图
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        mBinding.entranceLiveChat.setLiveChatSize(36.dpToPxInt(), 36.dpToPxInt())
        mBinding.entranceLiveChat.setImageResource(R.drawable.ic_live_input_enter)
        mBinding.entranceLiveChat.visibility = VISIBLE

        mBinding.etContent.setHintTextColor(Color.parseColor("#99FFFFFF"))
        mBinding.etContent.setTextColor(Color.parseColor("#FFFFFF"))

        // The mask covers the bar until the login check lets it go; see onMaskClick.
        mBinding.vMask.setClickListener { onMaskClick() }
        mBinding.tvSend.isSelected = false

        mBinding.tvSend.setClickListener { onSendClick() }

        // Together with the text watcher, this keeps the send, share, chat entrance, mute and mic
        // icons in step with whether the field has text.
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            private var lastStart = 0
            private var lastCount = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Stores the range of the text just changed, so afterTextChanged converts emoji only
            // there and not across the whole field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lastStart = start
                lastCount = count
            }

            override fun afterTextChanged(s: Editable) {
                EmojiSpanUtil.applyEmojiSpansToRange(context, s, lastStart, lastCount)
                val hasText = s.isNotEmpty()
                mBinding.tvSend.isVisible = hasText
                updateMicUser(micUserInfo, micEnabled, hasText)
                mBinding.shareIv.isVisible = showShare && !hasText && !isPartnerRoom
                // 非伴侣房、没有输入文字的情况下显示聊天入口
                mBinding.entranceLiveChat.isVisible = !hasText && !isPartnerRoom
                // Mute shows only with an empty field while on mic, and updateMuteVisibility also
                // requires canMute.
                updateMuteVisibility(!hasText && isOnMic())
            }
        })

        mBinding.etContent.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }

        // Tapping the field hides the chat entrance even before the keyboard animation ends.
        mBinding.etContent.setClickListener { onEntranceCloseClick() }
        mBinding.shareIv.setClickListener { onShareClick() }
        mBinding.muteIv.setClickListener { onMuteClick() }
        mBinding.tvAddOrPrivate.setClickListener { onAddFriendClick() }
        mBinding.cpBtnView.setClickListener { onCpClick() }
    }

    private fun onShareClick() {
        // The click is always reported. The share dialog opens only when a base config exists and
        // its shareSwitch is on; otherwise the room is routed through AppRouter.
        val params = hashMapOf(
            "room_type" to "voice_room",
            "room_id" to mRoomId.orEmpty()
        )
        EventReporter.reportEventWithParams("b_family_voice_room_share_click", params)
        val baseConfig = AppConfigManager.getBaseConfig()
        if (baseConfig != null && baseConfig.shareSwitch) {
            ShareDialog(context).apply {
                setSourceType("room")
                setRoomId(mRoomId.orEmpty())
                showPopupWindow()
            }
        } else {
            AppRouter.routeToLantaRen(
                mRoomId,
                "",
                "LIVE",
                entrance = if (roomType == 0) "cp_room" else "cp_game_room"
            )
        }
    }

    /**
     * A muted user gets a toast, and the field and at-mention targets are cleared. Blank text is
     * ignored. The field is cleared only when sendMessage returns true, which happens before the
     * network result, so a later send failure does not restore the text.
     */
    private fun onSendClick() {
        // 禁言时不允许发送
        if (mute) {
            ToastUtils.showShort("您已被禁言，暂时无法发言")
            mBinding.etContent.setText(null)
            mAitTargetClear()
            return
        }

        // 发送输入框中的内容
        val text = mBinding.etContent.text
        if (!text.isNullOrBlank()) {
            if (sendMessage(content = text.toString(), attachment = null, emergency = true)) {
                mBinding.etContent.setText("")
            }
        }
    }

    private fun mAitTargetClear() {
        aitManager.clear()
    }

    private fun onAddFriendClick() {
        val micUserInfo = micUserInfo
        // Nothing happens unless the mic user's add-friend flag is true. inviteFlag is true when
        // the activity's channelId equals the target user id.
        if (micUserInfo?.isShow_add_friend_button == true) {
            val dialog = VoiceAddFriendDialog(this@LiveVoiceInputView.context)
            dialog.openInvite(
                roomId = mRoomId.orEmpty(),
                targetUid = micUserInfo.user_id.orEmpty(),
                inviteFlag = ((dialog.context as? LiveVoiceActivity)?.channelId == micUserInfo.user_id),
                source = PorosSendGiftDialog.TYPE_LIVE
            )
            dialog.showPopupWindow()
            val params = hashMapOf(
                "female_guest_id" to micUserInfo.user_id,
                "live_room_id" to imRoomId,
                "" to if (AvKitManager.isCloudImTencent()) "2" else "1"
            )
            EventReporter.reportEventWithParams("b_add_friends_click", params)
        }
    }

    private fun onMuteClick() {
        muteMicrophoneClickCallback?.invoke()
    }

    private fun onCpClick() {
        // Status 2 does nothing. The call also needs both a mic user and a view model.
        if (micUserInfo?.cp_level_text_status == 2) return
        if (micUserInfo == null || cpViewModel == null) return
        val info = micUserInfo!!
        val cpParamInfo = CPViewModel.createCpParamInfo(
            femaleUserId = info.user_id,
            femaleUserHead = info.avatar_url,
            femaleUserName = info.nick_name,
            entryType = "",
            anchorId = (context as? LiveVoiceActivity)?.channelId,
            roomId = mRoomId
        )
        cpViewModel?.openCpWithThrottle(
            context = context,
            cpParamInfo = cpParamInfo,
            keepContributionTop = true,
            entrance = "voice_room"
        )
    }

    /**
     * Fetched once from a BaseActivity context and then cached. For any other context it stays
     * null, and the lookup is retried on every access.
     */
    private var cpViewModel: CPViewModel? = null
        get() {
            if (field == null) {
                field =
                    (context as? BaseActivity<*>)?.getActivityViewModel(CPViewModel::class.java)
            }
            return field
        }

    private fun onMaskClick() {
        // The mask is hidden only when the login check returns false.
        if (!LoginHelper.interceptIfNotLogin(context, "voice_msg", imRoomId ?: "")) {
            mBinding.vMask.isVisible = false
        }
    }

    private fun onEntranceCloseClick() {
        mBinding.entranceLiveChat.setGone()
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        LogUtils.logWithTag(tag, "当前输入框获取焦点：$hasFocus")
    }

    /**
     * The same callback object receives both the animation events and the inset dispatches for the
     * target.
     */
    private fun bindInsetsListeners(target: View) {
        ViewCompat.setWindowInsetsAnimationCallback(target, insetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(target, insetsCallback)
    }

    /**
     * Returns false only when emergency is set and the message is intercepted. Otherwise it
     * returns true at once, and the network result arrives later in the callback. The hard cast
     * below requires the context to be a LiveVoiceActivity and throws otherwise.
     */
    private fun sendMessage(
        content: String,
        attachment: RoomActionAttachment? = null,
        emergency: Boolean
    ): Boolean {
        val imType: Boolean =
            AvKitManager.isCloudImTencent()
        val params = hashMapOf(
            "user_id" to AccountUtil.getUserIdOrEmpty(),
            "msg_content" to content,
            "live_room_id" to mRoomId
        )
        params.putAll((context as LiveVoiceActivity).trackParams2)
        params[""] = if (imType) "2" else "1"
        // Tencent sends a custom message with a TextAttach carrying the user's id, nick, avatar
        // and text. NetEase sends a plain text message. Each carries the user-info JSON built by
        // RoomMessageUtil.
        val msg: JQIMMessage = if (imType) {
            val textAttach = TextAttach().apply {
                this.account = AccountUtil.getUserIdOrEmpty()
                this.nick = AccountUtil.getUserInfo()?.nick_name
                this.avatarUrl = AccountUtil.getUserInfo()?.avatar_url
                this.message = content
            }
            buildCustomMessage(
                imRoomId.orEmpty(), msgAttachment = textAttach,
                strJQAttachment = SensitiveWordChecker.logExtensionMap(RoomMessageUtil
                    .buildUserInfoJson(attachment, key = remoteTagName, addExtras = forceHide))
                    .toString(),
                sdkType = JQSDKType.TENCENT,
                joinGroupReport = true
            )
        } else {
            buildTextMessage(
                imRoomId.orEmpty(), content,
                tenTextMessage = SensitiveWordChecker.logExtensionMap(RoomMessageUtil
                    .buildUserInfoJson(attachment, imRoomId, remoteTagName, forceHide))
                    .toString(),
                fromInput = emergency,
                sdkType = JQSDKType.NET_EASE
            )
        }

        val imType1 = if (imType) JQSDKType.TENCENT else JQSDKType.NET_EASE
        // Only input-box sends (emergency true) pass through interception. A non-null code is
        // reported as a failed send, and nothing goes out.
        if (emergency) {
            val code = SendMessageErrorHandler.interceptMessage(msg, imType1)
            if (code != null) {
                params["send_result"] = "fail"
                params["code"] = "$code-intercept"
                EventReporter.reportEventWithParams(
                    "b_video_room_send_msg_result",
                    params
                )
                return false
            }
        }

        // On success the response goes to sendMessageCallBack. On failure the error handler runs
        // and the failure is reported. Successful sends are not reported here.
        CloudManager.sendImMessage(msg) { errorCode, errorDesc, response ->
            if (errorCode == 0 && response != null) {
                sendMessageCallBack?.invoke(response)
            } else {
                SendMessageErrorHandler.handleSendError(errorCode, emptyList())
                params["send_result"] = "fail"
                params["code"] = "$errorCode-$errorDesc"
                EventReporter.reportEventWithParams(
                    "b_video_room_send_msg_result",
                    params
                )
            }
        }

        return true
    }

    private fun setAitListener(aitCallback: AitTextChangeListener) {
        aitManager.setListener(aitCallback)
    }

    /**
     * Ignored without a sender id. The text is the target nickname followed by the words, and it
     * is sent only when the current user is the sender, with emergency false, so no interception
     * check.
     */
    fun onRoomAction(attachment: RoomActionAttachment?) {
        if (attachment == null || attachment.from_user_id.isNullOrEmpty()) return
        val words = "" + attachment.to_user_nick_name + "" + attachment.swear_words
        if (attachment.from_user_id == AccountUtil.getUserIdOrEmpty()) {
            sendMessage(words, attachment, emergency = false)
        }
    }

    /**
     * In a partner room both icons are hidden, whatever show says. Otherwise the new-bag entry
     * wins when show is true and the global config enables it; the gift icon shows only when show
     * is true and the entry is off.
     */
    fun updateGiftIcon(show: Boolean) {
        if (isPartnerRoom) {
            mBinding.newBagGroup.setGone()
            mBinding.ivLiveInputGift.setGone()
            return
        }

        val newGuideInfo = if (show) {
            AppConfigManager.getGlobalConfig()?.newUserGiftPack?.entry == true
        } else {
            false
        }

        when {
            newGuideInfo -> {
                mBinding.newBagGroup.setVisible()
                mBinding.ivLiveInputGift.setGone()
            }

            show -> {
                mBinding.newBagGroup.setGone()
                mBinding.ivLiveInputGift.setVisible()
            }

            else -> {
                mBinding.newBagGroup.setGone()
                mBinding.ivLiveInputGift.setGone()
            }
        }
    }

    /**
     * Reports hidden right away, without waiting for the inset events that follow.
     */
    fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(mBinding.etContent)
        visibleCallBack?.invoke(false)
    }

    /**
     * Updated only when a keyboard animation ends, so it can lag a plain inset dispatch.
     */
    fun isKeyboardVisible(): Boolean = insetsCallback.isKeyboardShown
    fun isOnMic(): Boolean = onMic

    fun updateMuteIcon(mute: Boolean) {
        // The muted icon also shows whenever LoginHelper.needLogin() returns true.
        val hasMuteAuth = LoginHelper.needLogin()
        if (mute || hasMuteAuth) {
            mBinding.muteIv.setImageResource(R.drawable.ic_live_main_input_on_seat_mute)
        } else {
            mBinding.muteIv.setImageResource(R.drawable.ic_live_main_input_on_seat)
        }
    }

    fun updateMaskVisibility() {
        mBinding.vMask.visibility = if (LoginHelper.needLogin()) VISIBLE else GONE
    }

    /**
     * Empty input is dropped. Muted users get a toast and nothing is sent. Sends skip the
     * interception check.
     */
    fun sendChatMessage(msg: String?) {
        if (msg.isNullOrEmpty()) return
        if (mute) {
            ToastUtils.showShort("您已被禁言，暂时无法发言")
            return
        }
        sendMessage(content = msg, emergency = false)
    }

    /**
     * Needs imRoomId set, because of the !! below. The Tencent path uses JoinRoomAttach; the
     * NetEase path uses JoinRoomAttachment with user level, from "client" and the scene tip. The
     * room notice follows only after a successful send.
     */
    fun sendJoinRoomMessage(enterSceneTip: String?) {
        val isTencentIm = AvKitManager.isCloudImTencent()
        var attach: JQIMMsgAttachment? = null
        if (isTencentIm) {
            attach = JoinRoomAttach().apply {
                this.account = AccountUtil.getUserIdOrEmpty()
                this.nick = AccountUtil.getUserInfo()?.nick_name
                this.avatarUrl = AccountUtil.getUserInfo()?.avatar_url
            }
        } else {
            attach = JoinRoomAttachment(
                AccountUtil.getUserIdOrEmpty(),
                AccountUtil.getUserInfo()?.nick_name
            ).apply {
                setUser_level(AccountUtil.getUserInfo()?.user_level ?: 0)
                setFrom("client")
                this.enterSceneTip = enterSceneTip
            }
        }
        val msg = buildCustomMessage(
            imRoomId!!, msgAttachment = attach!!,
            strJQAttachment = RoomMessageUtil
                .buildUserInfoJson(key = remoteTagName, addExtras = forceHide)
                .toString(),
            sdkType = AvKitManager.cloudImType,
            joinGroupReport = true
        )
        CloudManager.sendImMessage(msg) { errorCode, _, response ->
            if (errorCode == 0 && response != null) {
                sendMessageCallBack?.invoke(response)
                sendRoomNotice()
            }
        }
    }

    /**
     * The mute icon shows only when the caller asks for it and canMute is true.
     */
    fun updateMuteVisibility(visible: Boolean) {
        mBinding.muteIv.isVisible = visible && canMute
    }

    /**
     * In a partner room the icon is hidden and showShare is left unchanged.
     */
    fun updateShareIcon(show: Boolean) {
        if (isPartnerRoom) {
            mBinding.shareIv.isVisible = false
            return
        }
        showShare = show
        mBinding.shareIv.isVisible = show
    }

    fun hideActionIcons() {
        mBinding.newBagGroup.setGone()
        mBinding.ivLiveInputGift.setGone()
        mBinding.shareIv.setGone()
        mBinding.entranceLiveChat.setGone()
    }

    /**
     * Stores info and onMic for later re-runs. hasMessage defaults to whether the field has text.
     */
    fun updateMicUser(info: MicUserInfo?, onMic: Boolean, hasMessage: Boolean = mBinding.etContent.text.isNotEmpty()) {
        micUserInfo = info
        micEnabled = onMic
        // With the user on mic, info present and no text, exactly one of these shows, in priority
        // order: add-friend, cp status 1 with text, cp status 2 with text, then the gift logic.
        if (onMic && info != null && !hasMessage) {
            val showAddFriendBtn = info.isShow_add_friend_button == true
            val cpStatus = info.cp_level_text_status
            val cpLevelText = info.cp_leve_text
            when {
                showAddFriendBtn -> {
                    mBinding.tvAddOrPrivate.setVisible()
                    mBinding.cpBtnView.setGone()
                    mBinding.newBagGroup.setGone()
                    mBinding.ivLiveInputGift.setGone()
                }

                cpStatus == 1 && !cpLevelText.isNullOrEmpty() -> {
                    mBinding.tvAddOrPrivate.setGone()
                    mBinding.cpBtnView.setVisible()
                    mBinding.cpBtnView.text = cpLevelText
                    mBinding.cpBtnView.setTextColor(
                        resources.getColor(
                            R.color.color_FF8E45
                        )
                    )
                    mBinding.cpBtnView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_cp_grey, 0, 0, 0
                    )

                    mBinding.newBagGroup.setGone()
                    mBinding.ivLiveInputGift.setGone()
                }

                cpStatus == 2 && !cpLevelText.isNullOrEmpty() -> {
                    mBinding.tvAddOrPrivate.setGone()
                    mBinding.cpBtnView.setVisible()
                    mBinding.cpBtnView.text = cpLevelText
                    mBinding.cpBtnView.setTextColor(
                        resources.getColor(
                            com.lannevel.im.kit.R.color.color_FFC1E5
                        )
                    )
                    mBinding.cpBtnView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    mBinding.newBagGroup.setGone()
                    mBinding.ivLiveInputGift.setGone()
                }

                else -> {
                    mBinding.tvAddOrPrivate.setGone()
                    mBinding.cpBtnView.setGone()
                    updateGiftIcon(true)
                }
            }
        } else {
            mBinding.tvAddOrPrivate.setGone()
            mBinding.cpBtnView.setGone()
            // Off mic, without info or while typing, the mic buttons hide and the gift icon
            // follows showGiftIcon only while the field is empty.
            updateGiftIcon(showGiftIcon && !hasMessage)
        }
    }

}
