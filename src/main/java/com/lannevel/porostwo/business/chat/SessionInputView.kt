/*
 * A chat input bar that joins text entry, an emoji and sticker picker, a hold-to-record voice
 * panel with a preview step, and a row of quick replies, and turns each input into a message for
 * the registered InputListener. Typed text, quick replies, stickers and recorded audio are built
 * with the buildXxxMessage helpers, using sessionId as the conversation, and passed to callback.
 * Touch events on the record button drive an AudioRecorder, which reports back through
 * audioRecordCallback to either send at once or leave the preview UI open. InsetsAnimationCallback
 * is attached to the activity's decor view when containView is set. It follows the soft keyboard
 * animation and moves this view and messageView so the bar stays above the keyboard or emoji
 * panel. The flags expandedEmoji, expandFuture, inputVisible and emojiMode are written by the
 * panel toggles and read by that callback when the keyboard animation ends.
 */
package com.lannevel.porostwo.business.chat

import acquaintance.StringListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.room.AudioPlayerHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.im.kit.emoji.EmojiManager
import com.lannevel.im.kit.emoji.IEmoticonSelectedListener
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutMessageSessionInputBinding
import com.lannevel.poros.utils.EmojiSpanUtils
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.poros.utils.TickCounter
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import app.push.toast.SpacingItemDecoration
import app.utils.LogUtils2
import app.chat.message.buildAudioMessage
import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage
import app.debug.TransitionListenerAdapter2
import java.io.File

/**
 * The view is its own click listener for every button, the emoji listener for the picker, and the
 * item listener for the quick reply list, so all of these events arrive at methods of this class.
 */
class SessionInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IEmoticonSelectedListener, View.OnClickListener,
    StringListAdapter.ItemClickListener {

    /**
     * 原始容器高度
     */
    private var viewHeight = 0
    /**
     * Inflated without a parent and attached in init through addView, so the root gets FrameLayout
     * default layout params.
     */
    val binding = LayoutMessageSessionInputBinding.inflate(LayoutInflater.from(context))

    // 方法回调
    private var callback: InputListener? = null

    //快捷消息
    private var quickMessages: List<String>? = null

    /**
     * Moved together with the input bar in adjustMessageOffset and reset in onEnd;
     * expandInputLayout casts its adapter to MessageAdapter.
     */
    var messageView: RecyclerView? = null

    /**
     * Passed as conversationId to every message this view builds; it may still be null when a
     * message is sent.
     */
    var sessionId: String? = null

    var p2pChatType = 1

    /**
     * Each assignment of a view whose context is a BaseActivity registers insetsCallback on that
     * activity's decor view again. The same containView later receives the system bar padding in
     * onApplyWindowInsets and onEnd.
     */
    var containView: View? = null
        set(value) {
            field = value
            if (value != null && value.context is BaseActivity<*>) {
                val decorView = (value.context as BaseActivity<*>).window.decorView
                attachInsetsCallback(decorView)
            }
        }

    /**
     * Plays the recorded preview file with an SVGA animation on ivPlayStatus; freed in release.
     */
    private val svgaPlayer = AudioPlayerHelper()

    /**
     * System bars are the persistent types and the IME is deferred; the inner class init requires
     * that the two masks share no bits.
     */
    private val insetsCallback = InsetsAnimationCallback(
        WindowInsetsCompat.Type.systemBars(),
        WindowInsetsCompat.Type.ime()
    )

    //-----录音部分-------

    private var touchDownX = 0F
    private var moveX = 0F
    private var touchDownY = 0F
    private var moveY = 0F
    private var upY = 0F
    /**
     * Both are wall-clock milliseconds; onRecordUp compares their difference with 1000 to tell a
     * long press from a press that was too short.
     */
    private var touchDownTime = 0L
    private var upTime = 0L

    /**
     * Last value reported by recordTimer. playAudio passes it as the clip length and shows it
     * while the player reports 0 seconds.
     */
    private var recordSeconds = 0

    /**
     * Set only in onRecordSuccess; sendAudioMessage and playAudio do nothing while audioFile is
     * null.
     */
    private var audioDuration = 0L
    private var audioFile: File? = null
    /**
     * Replaced on every start; the old instance is destroyed first in startAudioRecord, and the
     * current one in release.
     */
    private var audioRecorder: AudioRecorder? = null
    /**
     * Passed to AudioRecorder as its limit; when the limit is reached, onRecordReachedMaxTime runs
     * finishRecording.
     */
    private val maxRecordSeconds = 60

    private var upX = 0f

    // 为 true 时录音完成后直接发送，为 false 时进入试听
    private var isCancelled = false
    /**
     * Set on touch down and cleared on every release except a left swipe. onRecordStart shows the
     * recording controls only while it is true, so a start reported after the finger has lifted
     * leaves the UI alone.
     */
    private var isRecording = false

    /** 录音时左右滑动切换按钮状态 */
    private fun onRecordMove(event: MotionEvent) {
        // Only the horizontal offset from the touch-down point is used, with a 50 px threshold.
        // For example, down at x=300 and moved to 240 gives deltaLeft 60, which highlights play
        // and sets isCancelled false. Moving to 360 gives deltaRight 60, which highlights delete
        // and sets isCancelled true. Between 251 and 349 neither branch runs and the last state
        // stays.
        moveX = event.x
        moveY = event.y
        val deltaLeft = touchDownX - moveX  // 向左滑
        val deltaRight = moveX - touchDownX // 向右滑
        when {
            deltaLeft > 50 -> {
                binding.messageAudio.ivPlayAudio.setBackgroundResource(R.mipmap.icon_play_audio_select)
                binding.messageAudio.ivDelAudio.setBackgroundResource(R.mipmap.icon_delete_audio_normal)
                isCancelled = false
            }
            deltaRight > 50 -> {
                binding.messageAudio.ivPlayAudio.setBackgroundResource(R.mipmap.icon_play_audio_normal)
                binding.messageAudio.ivDelAudio.setBackgroundResource(R.mipmap.icon_delete_audio_select)
                isCancelled = true
            }
        }
    }

    /**
     * Started in showAudioControls; stopped in finishRecording and resetAudioUi.
     */
    private val recordTimer = TickCounter()

    /**
     * A release more than 100 px left of the touch-down point (down 300, up 180 gives 120) stops
     * recording with isCancelled false, so onRecordSuccess does not send and the preview UI opens.
     * Any other release sets isCancelled true, so a successful recording is sent straight from
     * onRecordSuccess. Note that the move threshold is 50 px, so a release between 51 and 100 px
     * left shows the play icon but takes this second path.
     */
    private fun onRecordUp(event: MotionEvent, view: View) {
        upX = event.x
        upY = event.y
        upTime = System.currentTimeMillis()
        val upDelta = touchDownX - upX // 正数表示左划
        if (upDelta > 100f) {
            // 左滑：结束录音并进入试听
            isCancelled = false
            completeRecord(false)
        } else {
            isRecording = false
            isCancelled = true
            // 普通情况，处理点击或长按释放
            if (upTime - touchDownTime > 1000) {
                // 长按释放：手指在录音按钮外则取消，否则结束录音并发送
                completeRecord(isTouchOutside(view,event))
            } else {
                // 按下时间过短，取消录音
                completeRecord(true)
                ToastUtils.showShort(R.string.session_audio_short_duration_tip)
            }
        }
    }

    //--录音结束，再根据情况，点击聊天框外部取消，否则发送语音消息---
    private fun completeRecord(isCancelled: Boolean) {
        // The parameter only tells the recorder whether to discard the file. finishRecording reads
        // the class field isCancelled, not this parameter, to choose which UI to show.
        audioRecorder?.completeRecord(isCancelled)
        finishRecording()
    }

    /**
     * Recording does not start here; it starts only from the permission result callback in
     * requestAudioPermission.
     */
    private fun onRecordTouchDown(event: MotionEvent) {
        touchDownX = event.x
        touchDownY = event.y
        isRecording = true
        touchDownTime = System.currentTimeMillis()
        //获取录音权限
        requestAudioPermission()
    }

    private fun startAudioRecord() {
        // Destroying any previous recorder first means at most one recorder is held at a time.
        audioRecorder?.destroyAudioRecorder()
        audioRecorder = AudioRecorder(
            context,
            RecordType.AAC, maxRecordSeconds, audioRecordCallback
        ).also {
            it.startRecord()
        }
    }

    /**
     * When the context is not a BaseActivity, no permission is requested and no recording starts.
     * On denial, a warning is shown instead.
     */
    private fun requestAudioPermission() {
        if (context is BaseActivity<*>) {
            PermissionHelper.requestRecordAudioPermission(context as BaseActivity<*>) { isGranted ->
                when {
                    isGranted -> startAudioRecord()
                    else -> {
                        //权限拒绝，展示警告弹窗
                        NeRtcTokenManager.showPermissionWarning(context)
                    }
                }
            }
        }
    }

    /**
     * Nullable so that release can drop it. Only onRecordStart, onRecordSuccess and
     * onRecordReachedMaxTime have bodies.
     */
    private var audioRecordCallback: IAudioRecordCallback? = object : IAudioRecordCallback {
        override fun onRecordReady() {
        }

        override fun onRecordStart(audioFile: File, recordType: RecordType) {
            if (isRecording)
                showAudioControls()
        }

        override fun onRecordSuccess(audioFile: File, audioLength: Long, recordType: RecordType) {
            this@SessionInputView.audioFile = audioFile
            audioDuration = audioLength
            // isCancelled is true here only after a release that was not a left swipe, which means
            // send now. After a left swipe the file is kept for preview and for tv_send_audio. No
            // UI reset follows, because finishRecording already showed the idle layout for this
            // case.
            if (isCancelled && this@SessionInputView.audioFile != null) {
                val message = buildAudioMessage(
                    "session",
                    this@SessionInputView.audioFile!!,
                    audioDuration,
                    conversationId = sessionId,
                    enablePush = false,
                    envType = JQMsgEnvType.SESSION,
                    sdkType = JQSDKType.NET_EASE
                )
                callback?.sendMessage(message)
            }
        }

        override fun onRecordFail() {

        }

        override fun onRecordCancel() {

        }

        // Only the UI is finished here, based on the current isCancelled value; completeRecord is
        // not called.
        override fun onRecordReachedMaxTime(maxTime: Int) {
            finishRecording()
        }
    }

    /**
     * The listener is attached after start, and each tick writes the elapsed seconds into
     * recordSeconds and the timer label as "Ns".
     */
    private fun showAudioControls() {
        binding.messageAudio.llPlayAudio.visibility = View.VISIBLE
        binding.messageAudio.llDelAudio.visibility = View.VISIBLE
        binding.messageAudio.ivPlayAudio.setBackgroundResource(R.mipmap.icon_play_audio_normal)
        binding.messageAudio.ivDelAudio.setBackgroundResource(R.mipmap.icon_delete_audio_normal)
        startRecordAnim()
        binding.messageAudio.tvAudioTimer.visibility = View.VISIBLE
        binding.messageAudio.llPlayAudio.visibility = View.VISIBLE
        binding.messageAudio.llDelAudio.visibility = View.VISIBLE
        binding.messageAudio.tvAudioStatus.visibility = View.GONE
        recordTimer.start()
        recordTimer.setListener(object : TickCounter.TickListener {
            override fun onTick(seconds: Int) {
                recordSeconds = seconds
                binding.messageAudio.tvAudioTimer.text = "${seconds}s"
            }
        })
    }

    /**
     * When isCancelled is true, the idle record button layout returns, matching resetAudioUi. When
     * it is false, the preview layout shows play, delete and send. Both paths stop the timer and
     * hide the spinner and the slide targets.
     */
    private fun finishRecording() {
        if (isCancelled) {
            binding.messageAudio.tvAudioTimer.visibility = View.GONE
            binding.messageAudio.tvAudioStatus.visibility = View.VISIBLE
            binding.messageAudio.flAudio.visibility = View.VISIBLE
            binding.messageAudio.flAudioPlay.visibility = View.GONE
            binding.messageAudio.tvDelAudio.visibility = View.GONE
            binding.messageAudio.tvSendAudio.visibility = View.GONE
        } else {
            // 显示预览UI
            binding.messageAudio.tvAudioTimer.visibility = View.VISIBLE
            binding.messageAudio.tvAudioStatus.visibility = View.GONE
            binding.messageAudio.flAudio.visibility = View.GONE
            binding.messageAudio.flAudioPlay.visibility = View.VISIBLE
            binding.messageAudio.ivPlayStatus.setBackgroundResource(R.mipmap.icon_stop_audio)
            binding.messageAudio.tvDelAudio.visibility = View.VISIBLE
            binding.messageAudio.tvSendAudio.visibility = View.VISIBLE
        }
        recordTimer.stop()
        hideAudioRecordViews()
    }

    private fun hideAudioRecordViews() {
        binding.messageAudio.ivAudioRecordAnim.visibility = View.GONE
        // Without clearAnimation, the infinite rotation started in startRecordAnim would keep
        // running on the hidden view.
        binding.messageAudio.ivAudioRecordAnim.clearAnimation()
        binding.messageAudio.llPlayAudio.visibility = View.GONE
        binding.messageAudio.llDelAudio.visibility = View.GONE
    }

    /**
     * Compares raw screen coordinates with the view's on-screen position. A touch counts as
     * outside if it is left or right of the view, or more than 40 px above its top. For example,
     * with the view top at y=1500, a release at rawY 1450 is below 1460, so it is outside and the
     * recording is cancelled. Positions below the view are not tested.
     */
    private fun isTouchOutside(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        // 判断当前点击是否在指定view之间
        return (event.rawX < viewX || event.rawX > viewX + view.width
                || event.rawY < viewY - 40)
    }

    /**
     * The post runs after the first layout, so viewHeight becomes this view's collapsed height.
     * expandInputLayout(false) and onEnd restore that height; until then it is 0.
     */
    init {
        EmojiManager.init(context)
        addView(binding.root)
        initViews()
        bindClickListeners()
        binding.root.post {
            viewHeight = height
        }
    }

    /**
     * Runs on each touch down in the text field. Resetting the switch to emojiMode 1 makes the
     * next switch tap open the emoji panel again.
     */
    private fun hideEmojiPanel() {
        binding.emoticonPickerView.visibility = GONE
        binding.messageAudio.llAudio.visibility = GONE
        setEmoji(false)
        callback?.onInputPanelChanged()
    }

    /**
     * Every button goes through onClick by id.
     */
    private fun bindClickListeners() {
        binding.tvSend.setOnClickListener(this)
        binding.ivChoosePicture.setOnClickListener(this)
        binding.tvTakePicture.setOnClickListener(this)
        binding.ivChooseAudio.setOnClickListener(this)
        binding.ivSendGift.setOnClickListener(this)
        binding.ivChooseGame.setOnClickListener(this)
        binding.messageAudio.flAudioPlay.setOnClickListener(this)
        binding.messageAudio.tvDelAudio.setOnClickListener(this)
        binding.ivSwitch.setOnClickListener(this)
        binding.messageAudio.tvSendAudio.setOnClickListener(this)
        // The mask takes the tap and is hidden only when interceptIfNotLogin returns false.
        binding.vMask.setClickListener() {
            //拦截登录
            if (!LoginHelper.interceptIfNotLogin(
                    context = context,
                    from = "p2p_msg"
                )
            ) {
                binding.vMask.visibility = GONE
            }
        }
    }

    private fun attachInsetsCallback(view: View) {
        // The same object serves as both the animation callback and the apply-insets listener,
        // replacing any earlier ones on this view.
        ViewCompat.setWindowInsetsAnimationCallback(view, insetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsCallback)
    }

    /**
     * Each tap alternates between two states. With emojiMode 0, it shows the keyboard and switches
     * back to mode 1. With mode 1, it sets expandedEmoji, focuses the field, expands the bar to
     * wrap content (which also sets expandFuture), hides the keyboard, shows the picker and
     * switches to mode 0. The insets callback later reads these flags when the keyboard animation
     * ends.
     */
    private fun showEmojiPanel() {
        visibleCallback?.invoke(true)
        inputVisible = true
        binding.inputContainerFl.visibility = VISIBLE
        binding.messageAudio.llAudio.visibility = GONE
        if (emojiMode == 0) {
            KeyboardUtils.showSoftInput(this)
            setEmoji(false)
        } else {
            // 收起软键盘，展开表情面板
            expandedEmoji = true
            binding.etContent.isFocusable = true
            binding.etContent.requestFocus()
            expandInputLayout(true)
            KeyboardUtils.hideSoftInput(this)
            binding.emoticonPickerView.visibility = VISIBLE
            binding.emoticonPickerView.show(this)
            setEmoji(true)
        }

        callback?.onInputPanelChanged()
    }

    /**
     * 重置录音按钮 UI
     */
    private fun resetAudioUi() {
        // Shows the same idle layout as the cancelled branch of finishRecording; used after
        // deleting or sending a preview.
        binding.messageAudio.tvAudioTimer.visibility = View.GONE
        binding.messageAudio.tvAudioStatus.visibility = View.VISIBLE
        binding.messageAudio.flAudio.visibility = View.VISIBLE
        binding.messageAudio.flAudioPlay.visibility = View.GONE
        binding.messageAudio.tvDelAudio.visibility = View.GONE
        binding.messageAudio.tvSendAudio.visibility = View.GONE
        recordTimer.stop()
        hideAudioRecordViews()
    }

    // ================================ 动画控制 ================================
    private fun startRecordAnim() {
        binding.messageAudio.ivAudioRecordAnim.visibility = View.VISIBLE
        // Rotates a full turn around the view centre once per second. A repeatCount of -1 repeats
        // it until hideAudioRecordViews clears the animation.
        val insetsTrans = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        insetsTrans.duration = 1000
        insetsTrans.interpolator = LinearInterpolator()
        insetsTrans.repeatCount = -1
        insetsTrans.repeatMode = Animation.RESTART
        binding.messageAudio.ivAudioRecordAnim.startAnimation(insetsTrans)
    }

    /**
     * Set by expandInputLayout. It is copied into expandedEmoji only when a keyboard animation
     * ends, so a panel state chosen before the keyboard hides takes effect afterwards.
     */
    var expandFuture = false

    /**
     * True while showEmojiPanel or toggleEmojiPicker is opening a panel; cleared in onEnd and
     * hideInputPanel. If it is false when the keyboard finishes hiding, both emoji flags are
     * reset.
     */
    private var inputVisible = false
    /**
     * Decides how far onProgress moves the bar and which height onEnd restores.
     */
    var expandedEmoji = false
    // 切换按钮下一次的动作（0：弹出软键盘，1：弹出表情面板）
    private var emojiMode = 1
    /**
     * Can be set only through setVisibleCallBack; receives true when the keyboard or a panel is
     * shown and false from hideInputPanel.
     */
    var visibleCallback: ((visible: Boolean) -> Unit)? = null
        private set


    /**
     * 管理输入面板（键盘与表情）在键盘显隐时的布局与动画同步。
     */
    inner class InsetsAnimationCallback(
        private val persistentInsetTypes: Int,
        private val deferredInsetTypes: Int
    ) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        androidx.core.view.OnApplyWindowInsetsListener {
        /**
         * The last view and insets seen by onApplyWindowInsets. onEnd dispatches them again so the
         * deferred IME inset is applied once the animation stops.
         */
        private var animatingView: View? = null
        /**
         * Compared with each new bottom inset so that visibleCallback fires only when the bottom
         * changes.
         */
        private var lastBottomInset: Int = 0
        private var lastInsets: WindowInsetsCompat? = null
        /**
         * Set in onPrepare for animations that include the IME. While it is true,
         * onApplyWindowInsets reads only system bar insets and onProgress moves the views.
         */
        private var animating: Boolean = false

        /**
         * Holds the last bottom inset below 300 px and serves as the baseline: a deferred bottom
         * above it counts as a visible IME. It stays -1 until the first such inset arrives.
         */
        private var keyboardBottom: Int = -1
        private var topInset: Int = -1
        /**
         * Updated only in onEnd and read through isImeVisible.
         */
        private var imeVisible: Boolean = false

        // 出现过的最大底部 Insets
        private var maxBottomInset: Int = 0

        /**
         * Screen positions captured in onProgress when the translation is 0. Their gap is how far
         * the bar can move before the list has to move too.
         */
        private var messageBottom: Float = 0f
        private var containerTopY: Float = 0f

        // 进度时的键盘底部
        private var progressBottom: Int = 0

        // 准备阶段容器的bottom
        private var containerBottomAtPrepare: Int = 0

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat?>
        ): WindowInsetsCompat {
            /** 动画进行中的空间变化**/
            if (animating) {
                // The IME height minus the system bars, clamped at 0. For example, an IME bottom
                // of 900 and a bar bottom of 120 give 780, so translationY is -780 and the bar
                // rises 780 px.
                val imeInsets =
                    insets.getInsets(WindowInsetsCompat.Type.ime())
                val barInsets =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val diff = Insets.subtract(imeInsets, barInsets)
                val nonNegative = Insets.max(diff, Insets.NONE)
                progressBottom = nonNegative.bottom
                val translationY = (nonNegative.top - progressBottom).toFloat() // 负数
                LogUtils2.logWithTag("当前键盘高度：",this@SessionInputView.height.toString())
                // A zero translation happens at the start of a show or the end of a hide, when
                // nothing has moved yet, so the positions measured then are the baseline.
                if (translationY == 0f) {
                    // 记录动画起点时消息列表底部与输入框顶部的位置
                    messageBottom = (messageView?.let {
                        this@SessionInputView.getBottomOnScreen(it)
                    } ?: 0).toFloat()
                    containerTopY = this@SessionInputView.getTopOnScreen().toFloat()
                }
                if (!expandedEmoji) {
                    applyTranslation(0f, translationY)
                } else {
                    // With the emoji panel expanded, the panel already fills inputContainerFl's
                    // height, so only the extra keyboard height is applied. For example, 780 with
                    // a 600 px container moves the bar by -180. A negative difference becomes 0
                    // when the IME is not visible or a panel is opening.
                    val abs = Math.abs(translationY.toDouble()).toFloat()
                    val expandHeight = abs - binding.inputContainerFl.height
                    applyTranslation(
                        0f,
                        -(if ((!imeVisible || inputVisible) && expandHeight < 0f) 0f else expandHeight)
                    )
                }
            }
            // Returned unchanged so that views below also receive them under
            // DISPATCH_MODE_CONTINUE_ON_SUBTREE.
            return insets
        }


        private fun adjustMessageOffset(tranY: Float) {
            // Example: with the input top at 1600 and the list bottom at 1400, the gap is 200. A
            // tranY of -500 moves the list by 200-500 = -300, keeping its bottom at the bar's new
            // top. A tranY of -150 leaves the list where it was, and 0 resets it.
            val mixTy = containerTopY - messageBottom
            // 位移超过输入框与消息列表的间距时，消息列表随之上移
            if (Math.abs(tranY) > mixTy) {
                val ty = (mixTy + tranY) // 底对齐的偏移量
                messageView?.let {
                    translateView(it, 0f, ty)
                }
            } else if (tranY==0f) {
                messageView?.let {
                    translateView(it, 0f, 0f)
                }
            }
        }

        /**
         * 输入框和RV不发生顶打底
         */
        private fun applyTranslation(tx: Float, ty: Float) {
            // When this flag is on, containView is null or its bottom has moved since onPrepare,
            // and the move is over 40 px, both views are held at -40 instead of the full offset.
            if (AppConfigManager.isRoomTestFlag()) {
                val container = containView
                if (!(container != null && containerBottomAtPrepare == this@SessionInputView.getBottomOnScreen(container))
                    && Math.abs(ty) > 40f
                ) {
                    // 触发 40px 偏移
                    translateView(this@SessionInputView, tx, -40f)
                    adjustMessageOffset(-40f)
                    return
                }
            }


            // Sets the absolute offset of this view, then lets adjustMessageOffset decide whether
            // the list follows.
            translateView(
                this@SessionInputView,
                tx,
                ty
            )
            adjustMessageOffset(ty)
        }

        init {
            // Overlapping masks throw IllegalArgumentException when the object is constructed;
            // system bars and IME share no bits.
            require(
                persistentInsetTypes and
                        deferredInsetTypes == 0
            ) {
                ("persistentInsetTypes and"
                        + " deferredInsetTypes can not contain any of "
                        + " same WindowInsetsCompat.Type values")
            }
            keyboardBottom = -1
            topInset = -1
        }

        /**
         * Reflects the state at the last animation end; hideInputPanel collapses the bar only when
         * this is false.
         */
        fun isImeVisible(): Boolean = imeVisible

        /**
         * 在输入框或消息列表上正确分发 Insets，确保动画过程中输入面板和消息列表联动无误。
         */
        override fun onApplyWindowInsets(
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            animatingView = view
            lastInsets = insets
            // Mid-animation the IME part is left out, so the bottom reflects only the system bars.
            // A bottom under 300, such as a 120 px navigation bar, becomes the baseline and
            // containView's bottom padding. A larger bottom, such as an IME at 900, changes
            // neither.
            val typeMask =
                if (animating) persistentInsetTypes else persistentInsetTypes or deferredInsetTypes
            val types = insets.getInsets(typeMask)
            maxBottomInset = maxBottomInset.coerceAtLeast(types.bottom)
            // 底部小于 300 时视为系统栏高度，记录下来并设置到容器内边距
            if (types.bottom < 300) {
                keyboardBottom = types.bottom
                topInset = types.top
                containView?.apply {
                    setPadding(
                        types.left,
                        topInset,
                        types.right,
                        keyboardBottom
                    )
                }
            }
            if (types.bottom == lastBottomInset) {
                return insets
            }
            lastBottomInset = types.bottom
            LogUtils2.logWithTag("当前键盘的Bottom", types.bottom.toString())
            // When the bottom is below 300, keyboardBottom was just set to that same value, so the
            // comparison is false and expandedEmoji is reported. With the IME at 900 against a
            // baseline of 120, true is reported.
            if (types.bottom > keyboardBottom) {
                // 键盘弹出，通知上层
                visibleCallback?.invoke(true)
            } else {
                // 键盘收起，根据是否为表情模式回调
                visibleCallback?.invoke(expandedEmoji)
            }
            return insets
        }

        /**
         * 动画结束时最终校准布局、边距与回调。
         */
        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            // Runs only for an animation that onPrepare marked and that includes the IME. It
            // relies on onApplyWindowInsets having stored lastInsets earlier.
            if (animating &&
                (animation.typeMask and deferredInsetTypes) != 0
            ) {
                this@SessionInputView.expandedEmoji = expandFuture

                val insets = lastInsets!!.getInsets(deferredInsetTypes)
                imeVisible =
                    insets.bottom > keyboardBottom
                val message = messageView
                if (imeVisible) {
                    if (expandedEmoji) {
                        //处理表情面板时，键盘开启后，将整个输入框上移
                        val keyboardBottomPadding =
                            (insets.bottom - binding.inputContainerFl.height - keyboardBottom)
                                .toFloat()
                                .coerceAtLeast(0f)
                        applyTranslation(
                            0f,
                            keyboardBottomPadding * -1
                        )
                    }
                } else {
                    // 若已无底部偏移，恢复高度并清空平移
                    if (!inputVisible) {
                        expandedEmoji = false
                        expandFuture = false
                    }
                    val params = this@SessionInputView.layoutParams as ViewGroup.MarginLayoutParams
                    params.height = if (expandedEmoji) ViewGroup.LayoutParams.WRAP_CONTENT else viewHeight

                    this@SessionInputView.layoutParams = params
                    translateView(this@SessionInputView, 0f, 0f)
                    if (message != null) {
                        translateView(message, 0f, 0f)
                    }
                    containView?.apply {
                        setPadding(
                            insets.left,
                            topInset,
                            insets.right,
                            keyboardBottom
                        )
                    }
                    callback?.onInputPanelCollapsed()
                }
                // The switch is selected only when emoji is expanded, the IME is hidden and the
                // picker is visible; setEmoji then sets emojiMode 0, so the next tap brings the
                // keyboard back.
                binding.ivSwitch.isSelected =
                    expandedEmoji && imeVisible.not() && binding.emoticonPickerView.visibility == VISIBLE
                setEmoji(binding.ivSwitch.isSelected)
                inputVisible = false
                // Clearing animating before dispatching again lets onApplyWindowInsets read the
                // full mask, IME included.
                animating = false
                if (lastInsets != null && animatingView != null) {
                    ViewCompat.dispatchApplyWindowInsets(
                        animatingView!!,
                        lastInsets!!
                    )
                }
            }
        }

        /**
         * 动画 prepare 阶段记录需要联动的基准值。
         */
        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            // Only IME animations set animating, so system bar animations are not followed by
            // onProgress or onEnd.
            if ((animation.typeMask and deferredInsetTypes) != 0) {
                animating = true
            }
            // 记录外层容器在当前屏幕中的底部位置
            containerBottomAtPrepare = containView?.let {
                this@SessionInputView.getBottomOnScreen(it)
            } ?: 0
        }
    }


    private fun onAudioTouch(view: View, event: MotionEvent): Boolean {
        // Returning true for every action keeps move and up events coming to the record button
        // after the down event.
        when (event.action ) {
            MotionEvent.ACTION_DOWN -> {
                onRecordTouchDown(event)
            }

            MotionEvent.ACTION_UP -> {
                onRecordUp(event, view)
            }

            MotionEvent.ACTION_MOVE -> {
                onRecordMove(event)
            }
        }
        return true
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.rvQuickMessage.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // 文字输入相关监听
        with(binding.etContent) {
            // Focus is requested at construction, so the text field starts as the focused view.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()

            // Returning false lets the text field still handle the touch normally, placing the
            // cursor and opening the keyboard, after the panels are hidden.
            setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    hideEmojiPanel()
                }
                false
            }

            // start and count from onTextChanged limit the span pass to the inserted text. For
            // example, a 6-character emoji key typed at position 10 is styled from 10 to 16.
            addTextChangedListener(object : TextWatcher {
                private var start: Int = 0
                private var count: Int = 0

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    this.start = start
                    this.count = count
                }

                override fun afterTextChanged(editable: Editable) {
                    EmojiSpanUtils.applyEmojiSpansToRange(
                        this@SessionInputView.context,
                        editable,
                        start,
                        count
                    )
                    // The send button is visible only while the field has text.
                    binding.tvSend.visibility = if (editable.isNotEmpty()) VISIBLE else GONE
                }
            })
        }

        // 录音触控相关监听器
        binding.messageAudio.flAudio.apply {
            // The record button's touch handling is left entirely to onAudioTouch.
            setOnTouchListener { view, event ->
                onAudioTouch(view, event)
            }
            // 添加长按监听器
            isLongClickable = true
        }
    }

    private fun onAudioPermissionResult(granted: Boolean) {
        // Used by the picture button: the grant path calls onPictureButtonClick, and the denial
        // path shows a toast.
        if (granted) callback?.onPictureButtonClick() else {
            ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
        }
    }

    private fun onRecordPermissionResult(isPermissionGranted: Boolean) {
        // Used by the take-picture button: the grant path calls onRecordPermissionGranted, and the
        // denial path shows the same toast.
        if (isPermissionGranted) callback?.onRecordPermissionGranted() else {
            ToastUtils.showShort("所需权限未正常打开，部分功能可能无法正常运行！")
        }
    }

    /**
     * 切换下方语音面板的显示
     */
    private fun toggleEmojiPicker() {
        // Each call flips the voice panel's visibility and always hides the keyboard and emoji
        // picker, resets the switch to emoji mode, and expands the bar with animation.
        inputVisible = true
        KeyboardUtils.hideSoftInput(this)
        binding.emoticonPickerView.visibility = GONE
        binding.messageAudio.llAudio.visibility =
            if (binding.messageAudio.llAudio.visibility == VISIBLE) GONE else VISIBLE
        setEmoji(false)
        callback?.onInputPanelChanged()
        visibleCallback?.invoke(true)
        expandInputLayout(true)
    }

    /**
     * 动画：非键盘顶部底部对齐处理
     */
    private fun translateView(view: View, tx: Float, ty: Float) {
        // The offsets are absolute, not added together, so each call during onProgress replaces
        // the previous one.
        view.apply {
            translationX = tx
            translationY = ty
        }
    }

    private fun setEmoji(select: Boolean) {
        // The selected state shows the text icon and sets emojiMode 0, meaning the next tap shows
        // the keyboard; otherwise the emoji icon with mode 1. showEmojiPanel reads this mode.
        if (select) {
            binding.ivSwitch.setImageResource(R.drawable.icon_session_input_text)
            emojiMode = 0
        } else {
            binding.ivSwitch.setImageResource(R.drawable.icon_session_input_emoji)
            emojiMode = 1
        }

    }


    private fun expandInputLayout(
        expand: Boolean,
        animate: Boolean = true
    ) {
        // The cast requires a parent that supplies MarginLayoutParams. Collapsing uses viewHeight,
        // which is 0 if called before the post in init has run.
        val params = layoutParams as MarginLayoutParams
        params.height = if (expand) ViewGroup.LayoutParams.WRAP_CONTENT else viewHeight
        layoutParams = params
        expandFuture = expand
        // Only collapsing resets the switch; expanding leaves its state to the caller.
        if (!expand) {
            binding.ivSwitch.isSelected = expand
            setEmoji(binding.ivSwitch.isSelected)
        }
        if (animate) {
            // Height changes animate over 150ms, and the message list then scrolls to its last
            // item. The list adapter is expected to be a MessageAdapter.
            TransitionManager.beginDelayedTransition(
                binding.root.rootView as ViewGroup,
                TransitionSet().addTransition(ChangeBounds())
                    .setDuration(150L)
                    .addListener(object : TransitionListenerAdapter2() {
                        override fun onTransitionEnd(transition: Transition) {
                            messageView?.apply {
                                layoutManager?.apply {
                                    scrollToPosition((adapter as MessageAdapter).itemCount - 1)
                                }
                            }
                        }
                    })
            )
        }
    }


    /**
     * sendTextMessage carries typed text; sendMessage carries quick replies, stickers and recorded
     * audio.
     */
    interface InputListener {
        fun onSendGiftClick()
        fun onPictureButtonClick()
        fun sendTextMessage(imMessage: JQIMMessage)
        fun onRecordPermissionGranted()
        fun onInputPanelChanged()
        fun onInputPanelCollapsed()
        fun sendMessage(imMessage: JQIMMessage)
        fun onChooseGameClick()
    }

    override fun onItemClick(position: Int) {
        val list = quickMessages
        if (list != null) {
            // The position comes from the adapter built on this same list, and a message is built
            // only while a callback is set.
            val quickText = list[position]
            if (callback != null) {
                val message = buildTextMessage(
                    "session",
                    quickText,
                    conversationId = sessionId,
                    enablePush = true,
                    envType = JQMsgEnvType.SESSION,
                    sdkType = JQSDKType.NET_EASE
                )
                callback?.sendMessage(message)
            }
        }
    }

    private fun sendAudioMessage() {
        audioFile?.let {
            // Sends the previewed file with push disabled, like the direct send in
            // onRecordSuccess, then restores the idle layout.
            val message = buildAudioMessage(
                "session",
                it,
                audioDuration,
                conversationId = sessionId,
                enablePush = false,
                envType = JQMsgEnvType.SESSION,
                sdkType = JQSDKType.NET_EASE
            )
            callback?.sendMessage(message)
            resetAudioUi()
        }
    }

    private fun playAudio() {
        // Plays the file on ivPlayStatus with the bundled SVGA asset, showing recordSeconds until
        // the player reports a nonzero second.
        audioFile?.let { file ->
            svgaPlayer.play(
                binding.messageAudio.ivPlayStatus,
                file.path,
                false,
                recordSeconds,
                "svga/audio_anim_white.svga",
                object : AudioPlayerHelper.PlayCallback {
                    override fun onProgress(
                        seconds: Int,
                        path: String?
                    ) {
                        binding.messageAudio.tvAudioTimer.text = "${if (seconds == 0) recordSeconds else seconds}s"
                    }

                    override fun onStop(
                        path: String?,
                        completed: Boolean
                    ) {

                    }

                    override fun onStart(path: String?) {
                    }
                }
            )
        }
    }

    private fun sendTextMessageFromInput() {
        val messageBody = binding.etContent.text.toString()
        // Only an empty field is skipped; text of only spaces is still sent, and the field is
        // cleared afterwards.
        if (messageBody.isEmpty()) return
        val message = buildTextMessage(
            "session",
            messageBody,
            conversationId = sessionId,
            enablePush = true,
            envType = JQMsgEnvType.SESSION,
            sdkType = JQSDKType.NET_EASE
        )
        callback?.sendTextMessage(message)
        binding.etContent.setText("")
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The picture and camera branches cast the context to SessionActivity, so the view
            // must be hosted in that activity for those buttons.
            R.id.iv_switch -> showEmojiPanel()
            R.id.iv_choose_picture -> {
                // 检查媒体权限
                PermissionHelper.requestStoragePermissions(context as SessionActivity) { isPermissionGranted ->
                    onAudioPermissionResult(isPermissionGranted)
                }
            }

            R.id.tv_take_picture -> {
                // 检查拍照所需权限
                PermissionHelper.requestRtcPermissions(context as SessionActivity) { isPermissionGranted ->
                    onRecordPermissionResult(isPermissionGranted)
                }
            }

            R.id.iv_send_gift -> callback?.onSendGiftClick()
            R.id.tv_send -> sendTextMessageFromInput()
            R.id.iv_choose_audio -> toggleEmojiPicker()
            R.id.iv_choose_game -> callback?.onChooseGameClick()
            R.id.fl_audio_play -> {
                playAudio()
            }

            R.id.tv_del_audio -> {
                // 删除录音，退出播放UI
                resetAudioUi()
            }

            R.id.tv_send_audio -> sendAudioMessage()

        }

    }

    // ================================ 数值计算与转换 ================================
    private fun getTopOnScreen(): Int {
        // Returns the screen y of this view's top edge, already moved by any translation.
        val location = IntArray(2)
        location[0] = 0
        location[1] = 0

        this.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Returns the screen y of the view's top plus its height. For example, a top at 1200 with a
     * height of 300 returns 1500.
     */
    private fun getBottomOnScreen(view: View): Int {
        val location = IntArray(2)
        location[0] = 0
        location[1] = 0
        view.getLocationOnScreen(location)
        return (((view.bottom) - view.top) + location[1])
    }

    override fun onEmojiSelected(emojiKey: String) {
        val editable = binding.etContent.text
        // This key is turned into a backspace key press. Any other key replaces the current
        // selection; a negative selection index is treated as 0. The TextWatcher then styles the
        // inserted text.
        if (emojiKey == "/DEL") {
            binding.etContent.dispatchKeyEvent(
                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            )
        } else {
            val startPosition = binding.etContent.selectionStart.let {
                if (it >= 0) it else 0
            }
            val endPosition =
                binding.etContent.selectionEnd.takeIf { it >= 0 } ?: 0
            editable.replace(startPosition, endPosition, emojiKey)
        }
    }

    override fun onStickerSelected(
        categoryName: String,
        stickerName: String
    ) {
        Log.i("InputPanel", "onStickerSelected, category =$categoryName, sticker =$stickerName")
        // Stickers are sent as custom messages with push enabled and a fixed push text.
        val sticker = StickerAttachment(categoryName, stickerName)
        val message = buildCustomMessage(
            "session",
            sticker,
            pushContent = "贴图消息",
            conversationId = sessionId,
            enablePush = true,
            envType = JQMsgEnvType.SESSION,
            sdkType = JQSDKType.NET_EASE
        )
        callback?.sendMessage(message)
    }

    // ================================ 资源释放 ================================
    fun release() {
        // Clears the callback, drops the recorder callback and destroys the recorder only if one
        // was created, then frees the player and detaches the picker listener.
        callback = null
        if (audioRecorder != null) {
            audioRecordCallback = null
            audioRecorder?.destroyAudioRecorder()
        }
        svgaPlayer.release()
        binding.emoticonPickerView.setListener(null)
    }


    /**
     * 收起表情与语音面板并恢复输入框高度
     */
    fun hideInputPanel() {
        // The panels collapse only when the IME was hidden at the last animation end, but
        // visibleCallback always receives false.
        if (!insetsCallback.isImeVisible()) {
            expandInputLayout(false)
            expandedEmoji = false
            inputVisible = false
            binding.emoticonPickerView.visibility = GONE
            binding.messageAudio.llAudio.visibility = GONE
        }
        visibleCallback?.invoke(false)
    }

    fun updateMaskVisibility() {
        // Shown while login is needed; tapping it runs the login interception set up in
        // bindClickListeners.
        binding.vMask.visibility =
            if (LoginHelper.needLogin()) VISIBLE else GONE
    }

    fun setCallback(callback: InputListener?) {
        this.callback = callback
    }

    fun setChooseGameVisible(isVisible: Boolean) {
        binding.ivChooseGame.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setQuickList(quickMsgList: List<String>?) {
        // Only the first non-null list is taken. Later calls return early, and the item
        // decoration is added only once.
        if (quickMessages != null) return
        // A null argument leaves quickMessages null, so a later call can still set a list. An
        // empty list is stored, hides the container and blocks every later list.
        quickMessages = quickMsgList
        binding.llQuickContainer.visibility =
            if (quickMsgList != null && quickMsgList.isNotEmpty()) VISIBLE else GONE
        val adapter = StringListAdapter(context, quickMessages)
        adapter.setOnItemClickListener(this)
        binding.rvQuickMessage.adapter = adapter
        if (binding.rvQuickMessage.itemDecorationCount == 0)
            // Items are spaced 8 dp apart.
            binding.rvQuickMessage.addItemDecoration(SpacingItemDecoration(DensityUtils.dpToPxInt(8)))
    }

    fun setSendGiftVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.ivSendGift.visibility = VISIBLE
        } else {
            binding.ivSendGift.visibility = GONE
        }
    }

    fun setVisibleCallBack(callback: ((visible: Boolean) -> Unit)?) {
        // Replaces any previous listener; passing null stops the notifications.
        visibleCallback = callback
    }
}
