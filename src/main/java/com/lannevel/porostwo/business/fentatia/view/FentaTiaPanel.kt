/*
 * Shows a voice room as a small floating panel: an avatar ball that opens a scaled panel of on-mic
 * members, a reversed message list, a marquee toast for system text while the panel is closed, a
 * timed popup for a room action, and toggles for mic, text tips, voice broadcast and horn. The
 * host drives it through the RoomPanelCallback overrides, with showRoomInfo first and then member,
 * volume, count and message updates. User choices go back through the RoomActionCallback given to
 * setActionCallback. Panel visibility, panel state and the three toggle settings are stored
 * through MmkvUtil keys, while roomInfo, messages and micOn live only in memory. A main-looper
 * PanelHandler runs the voice animation start/stop and the popup countdown, and trackEvent merges
 * the common state map with each event's extras.
 */
package com.lannevel.porostwo.business.fentatia.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.toBaseAttach
import app.cloud.CloudManager
import app.config2.EventNames
import app.syrenex.PanelPositioner
import app.fentatia.callback.RoomActionCallback
import app.fentatia.callback.RoomPanelCallback
import app.utils.LogUtils2
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FentaTiaPanelLayoutBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.fentatia.config.FloatMessage
import com.lannevel.porostwo.business.fentatia.config.FloatMessageType
import com.lannevel.porostwo.business.fentatia.config.FentaTiaRoleType
import com.lannevel.porostwo.business.fentatia.model.FentaTiaInfo
import com.lannevel.porostwo.business.fentatia.model.Member
import com.lannevel.porostwo.business.fentatia.state.SyreNexHornState
import com.lannevel.porostwo.business.fentatia.state.SyreNexState
import com.lannevel.porostwo.business.fentatia.state.SyreNexVoiceState
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.widgets.setClickListener as setNoMultipleClickListener
import com.lannevel.porostwo.widgets.DimensionUtils
import networkstatus.NetworkStatusManager
import java.lang.ref.WeakReference
import unnamed.FloatMessageListAdapter

class FentaTiaPanel @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr), RoomPanelCallback {

    /**
     * Set in initMessageList during init; addMessage and onVisibilityChanged rely on it being
     * assigned.
     */
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mListAdapter: FloatMessageListAdapter
    /**
     * Null until showRoomInfo runs; member, count and avatar updates do nothing while it is null.
     */
    private var roomInfo: FentaTiaInfo? = null
    /**
     * Last attachment given to showRoomAction; it is passed back on close or rob clicks and is
     * null before the first action arrives.
     */
    private var cpAttachment: RoomActionAttachment? = null

    /**
     * One-shot flag: getRoomMessage returns messages only once after setCanRestoreMessage(true),
     * then clears it.
     */
    private var canRestoreMessage = false

    /**
     * 事件监听
     */
    private var listener: RoomActionCallback? = null

    /**
     * 是否正在显示悬浮消息
     */
    private var marqueeShowing = false

    /**
     * Inflated with this view as parent so the layout's children attach directly. It is declared
     * above the init block, so it exists when initViews runs.
     */
    private val binding: FentaTiaPanelLayoutBinding =
        FentaTiaPanelLayoutBinding.inflate(LayoutInflater.from(mContext), this)

    /**
     * Newest first: addMessage inserts at index 0.
     */
    private val messages = ArrayList<FloatMessage>()

    /**
     * The 55dp gap between the two heights is also subtracted in getRealPanelHeight.
     */
    private val listHeightExpanded = DimensionUtils.dpToPxInt(127)
    private val listHeightCollapsed = DimensionUtils.dpToPxInt(72)
    /**
     * The marquee toast width animates between these two bounds.
     */
    private val toastMaxWidth = DimensionUtils.dpToPxInt(200)  //悬浮消息最大宽度
    private val toastMinWidth = DimensionUtils.dpToPxInt(0)    //悬浮消息最小宽度
    /**
     * Scale pivot for the room-action popup, 62dp down its left edge.
     */
    private val cpPivotY = DimensionUtils.dpToPxInt(62).toFloat()
    /**
     * expandWidth is passed when the expanded panel opens, and the 24dp-padded 316dp width when
     * the room-action popup opens.
     */
    private val expandWidth = DimensionUtils.dpToPxInt(292) // 292dp
    private val expandWidthPadded = expandWidth + DimensionUtils.dpToPxInt(24)
    /**
     * Used by getRealPanelHeight: 256dp when expanded and 256 - 55 - 45 = 156dp when
     * semi-expanded.
     */
    private val fullPanelHeight = DimensionUtils.dpToPxInt(256)
    private val bottomOffset = DimensionUtils.dpToPxInt(45)

    /**
     * Properties declared below this block (handler, cpCountdown, networkAvailable, micOn,
     * hornStateCache, totalTime) are not yet initialised while it runs, so initViews and
     * initListeners must only reference them inside callbacks that run later.
     */
    init {
        initViews()
        initListeners()
    }

    /**
     * Read and written only when isHornStateLocal returns true. Since it returns false, horn state
     * goes to the "horn_state" key instead, and reads default to OPEN when nothing is stored.
     */
    private var hornStateCache = SyreNexHornState.CLOSE.value
    private fun setHornState(voiceState: SyreNexHornState) {
        if (isHornStateLocal()) {
            hornStateCache = voiceState.value
        } else {
            MmkvUtil.encode("horn_state", voiceState.value)
        }
    }

    private fun getHornState(): Int {
        return if (isHornStateLocal()) hornStateCache else MmkvUtil.decodeInt("horn_state", SyreNexHornState.OPEN.value)
    }

    private fun isHornStateLocal(): Boolean {
        return false
    }

    /**
     * Whether the expanded panel is open. refreshState, the avatar click, addMessage,
     * showFirstOpenHorn and the tracking labels read it.
     */
    private fun setIsPanelShow(isPanelShow: Boolean) {
        MmkvUtil.encode("IS_PANEL_SHOW", isPanelShow)
    }

    private fun isPanelShow(): Boolean {
        return MmkvUtil.decodeBool("IS_PANEL_SHOW", false)
    }

    private fun setPanelState(panelState: SyreNexState) {
        MmkvUtil.encode("PANEL_STATE", panelState.value)
    }

    /**
     * Defaults to SEMI_EXPANSION when nothing is stored.
     */
    private fun getPanelState(): Int {
        return MmkvUtil.decodeInt("PANEL_STATE", SyreNexState.SEMI_EXPANSION.value)
    }

    /**
     * Tracking label: "no" while the panel is hidden, otherwise "half" or "all" by stored state,
     * and "none" for any other stored value.
     */
    private fun getPanelStateWithTrack(): String {
        return if (isPanelShow()) {
            when (getPanelState()) {
                SyreNexState.SEMI_EXPANSION.value -> "half"
                SyreNexState.EXPANSION.value -> "all"
                else -> "none"
            }
        } else {
            "no"
        }
    }

    /**
     * Worked values: semi-expansion gives 256 - (127 - 72) - 45 = 156dp. Expansion and any other
     * stored value give 256dp. animateExpandPanel passes this height to repositionCorners when the
     * panel opens.
     */
    private fun getRealPanelHeight(): Int {
        return when (getPanelState()) {
            SyreNexState.SEMI_EXPANSION.value -> {
                fullPanelHeight - (listHeightExpanded - listHeightCollapsed) - bottomOffset
            }

            SyreNexState.EXPANSION.value -> {
                fullPanelHeight
            }

            else -> {
                fullPanelHeight
            }
        }
    }

    private fun setTextTip(isTextTip: Boolean) {
        MmkvUtil.encode("IS_TEXTTIP_OPEN", isTextTip)
    }

    /**
     * Defaults to on when nothing is stored.
     */
    private fun isTextTipOpen(): Boolean {
        return MmkvUtil.decodeBool("IS_TEXTTIP_OPEN", true)
    }

    private fun setVoiceBroadState(voiceState: SyreNexVoiceState) {
        MmkvUtil.encode("VOICE_BROADCAST_STATE", voiceState.value)
    }

    /**
     * Defaults to OPEN when nothing is stored.
     */
    private fun getVoiceBroadState(): Int {
        return MmkvUtil.decodeInt(
            "VOICE_BROADCAST_STATE",
            SyreNexVoiceState.OPEN.value
        )
    }

    /**
     * refreshState runs before any listener is set, so the trackEvent calls it triggers send
     * nothing.
     */
    private fun initViews() {
        refreshState()
        initMessageList()

        initScroller()
    }

    /**
     * Rebuilds the view from stored settings. When the panel is stored as shown, collapsePanel or
     * expandPanel rewrites the same state and sets the list height. While roomInfo is still null,
     * expandPanel counts the role as not ONLOOKER and shows the bottom panel.
     */
    private fun refreshState() {
        // 初始化时隐藏底部面板
        binding.layoutPanelBottom.visibility = GONE

        if (isPanelShow()) {
            when (getPanelState()) {
                SyreNexState.SEMI_EXPANSION.value -> {
                    collapsePanel()
                }

                SyreNexState.EXPANSION.value -> {
                    expandPanel()
                }
            }
        } else {
            // Only the scale animators take this duration; the alpha animator keeps its default
            // duration.
            animateExpandPanel(false, 0)
        }

        // 初始化时隐藏cp面板
        animateCpPanel(false, 0)
        // 初始化时隐藏消息面板
        animateMarquee(false)

        val svgaVoice = binding.svgaVoice
        // The animation stays hidden until showSvgaVoice makes it visible.
        SvgaLoader.loadSvga(mContext, svgaVoice, "svga/float_voice.svga")

        // 初始化文字提示状态
        binding.imgPanelTextTip.setImageResource(if (isTextTipOpen()) R.mipmap.text_open else R.mipmap.text_close)

        // 初始化极简语音播报
        when (getVoiceBroadState()) {
            // The three voice states map to high, normal and low icon pairs; the same mapping is
            // cycled in panelVoiceClick.
            SyreNexVoiceState.OPEN.value -> {
                binding.imgPanelVoice.setImageResource(R.mipmap.voice_broadcast_high)
                binding.imgPanelVoiceState.setImageResource(R.mipmap.voice_broadcast_high_state)
            }

            SyreNexVoiceState.NORMAL.value -> {
                binding.imgPanelVoice.setImageResource(R.mipmap.voice_broadcast_normal)
                binding.imgPanelVoiceState.setImageResource(R.mipmap.voice_broadcast_normal_state)
            }

            SyreNexVoiceState.CLOSE.value -> {
                binding.imgPanelVoice.setImageResource(R.mipmap.voice_broadcast_low)
                binding.imgPanelVoiceState.setImageResource(R.mipmap.voice_broadcast_low_state)
            }
        }

        // 展示收起按钮
        when (getPanelState()) {
            // Any other stored value leaves the button icon as laid out.
            SyreNexState.SEMI_EXPANSION.value -> {
                binding.imgShowAndHide.setImageResource(R.mipmap.ic_syrenex_expansion)
            }

            SyreNexState.EXPANSION.value -> {
                binding.imgShowAndHide.setImageResource(R.mipmap.ic_syrenex_folded)
            }
        }

        // 展示喇叭
        updateHornIcon()
    }

    /**
     * The list uses reverseLayout, so index 0 draws at the bottom. Because addMessage inserts at 0
     * and scrolls to 0, the newest message appears at the bottom.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initMessageList() {
        mListAdapter = FloatMessageListAdapter(mContext, messages)
        mLinearLayoutManager = LinearLayoutManager(mContext).apply {
            reverseLayout = true
        }
        with(binding.listMessage) {
            layoutManager = mLinearLayoutManager
            adapter = mListAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds a 4dp gap below every item.
                    outRect.bottom = DimensionUtils.dpToPxInt(4)
                }
            })
            // While there are messages, DOWN and MOVE ask the parent not to intercept, so the
            // panel's container does not take the scroll. UP releases this. Returning false lets
            // the RecyclerView still handle the event.
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }

                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        if (messages.size != 0) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                false
            }
        }

        // The list starts empty, so this shows the tip. addMessage hides it and
        // onVisibilityChanged shows it again.
        binding.tvMessageEmptyTip.visibility = if (messages.size == 0) VISIBLE else GONE
    }

    /**
     * The layout params are written back so the new height is applied on the next layout.
     */
    private fun setListHeight(isExpanded: Boolean) {
        val params = binding.layoutPanelList.layoutParams
        params.height = if (isExpanded) listHeightExpanded else listHeightCollapsed
        binding.layoutPanelList.layoutParams = params
    }

    /**
     * Length of the room-action countdown, in milliseconds.
     */
    val totalTime = 10000L
    /**
     * Animates the toast width over 200ms. On show, the left edge is repositioned at the start to
     * make room for width + toastMaxWidth, and the text is set only at the end, so scrolling
     * begins once the toast is fully open. On hide the text is left alone and callers clear
     * marqueeShowing.
     */
    private fun animateMarquee(isShow: Boolean, msg: String = "") {
        val toastAnimator =
            if (isShow) ValueAnimator.ofInt(
                toastMinWidth, toastMaxWidth
            ) else ValueAnimator.ofInt(
                toastMaxWidth, toastMinWidth
            )

        toastAnimator.addUpdateListener { animation ->
            val params = binding.layoutMsgToast.layoutParams
            params.width = animation.animatedValue as Int
            binding.layoutMsgToast.layoutParams = params
        }

        toastAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (isShow) {
                    setMarqueeText(msg)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                if (isShow) {
                    PanelPositioner.animateLeftEdge(
                        this@FentaTiaPanel, listener, width + toastMaxWidth
                    )
                }
            }
        })

        toastAnimator.duration = 200

        toastAnimator.start()

    }

    private fun setMarqueeText(msg: String) {
        // Prepends ten spaces before the message.
        val msgNew = "          $msg"
        binding.textNotice.text = msgNew
        // The avatar click reads this flag to stop a running marquee before opening the panel.
        marqueeShowing = true
    }

    /**
     * Scales and fades the popup from its left edge at cpPivotY. On show it becomes VISIBLE, the
     * panel is repositioned with the padded width, and exposure goes out through sendEvent. On
     * hide it turns GONE only at the end.
     */
    private fun animateCpPanel(isShow: Boolean, duration: Long = 500) {
        binding.layoutCp.pivotX = 0f
        binding.layoutCp.pivotY = cpPivotY

        val scaleX: ObjectAnimator
        val scaleY: ObjectAnimator
        val alpha: ObjectAnimator

        if (isShow) {
            scaleX = ObjectAnimator.ofFloat(binding.layoutCp, "scaleX", 0f, 1f)
            scaleY = ObjectAnimator.ofFloat(binding.layoutCp, "scaleY", 0f, 1f)
            alpha = ObjectAnimator.ofFloat(binding.layoutCp, "alpha", 0f, 1f)
        } else {
            scaleX = ObjectAnimator.ofFloat(binding.layoutCp, "scaleX", 1f, 0f)
            scaleY = ObjectAnimator.ofFloat(binding.layoutCp, "scaleY", 1f, 0f)
            alpha = ObjectAnimator.ofFloat(binding.layoutCp, "alpha", 1f, 0f)
        }

        // Only scale uses this duration; alpha runs with the animator default.
        scaleX.duration = duration
        scaleY.duration = duration

        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!isShow) {
                        binding.layoutCp.visibility = GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    if (isShow) {
                        binding.layoutCp.visibility = VISIBLE
                        PanelPositioner.repositionHorizontal(
                            this@FentaTiaPanel, listener, expandWidthPadded
                        )
                        trackEvent(EventNames.lantaRenCpRingPopupExposure, false)
                    }
                }
            })
        }

        animatorSet.start()
    }

    /**
     * Scales from the top-left corner. On show, repositionCorners uses getRealPanelHeight, so the
     * height depends on the panel state stored when the animation starts. On hide the view becomes
     * GONE only after the animation ends.
     */
    private fun animateExpandPanel(isShow: Boolean, duration: Long = 500) {
        binding.layoutPanelWithExpand.pivotX = 0f
        binding.layoutPanelWithExpand.pivotY = 0f

        val scaleX: ObjectAnimator
        val scaleY: ObjectAnimator
        val alpha: ObjectAnimator

        if (isShow) {
            scaleX = ObjectAnimator.ofFloat(binding.layoutPanelWithExpand, "scaleX", 0f, 1f)
            scaleY = ObjectAnimator.ofFloat(binding.layoutPanelWithExpand, "scaleY", 0f, 1f)
            alpha = ObjectAnimator.ofFloat(binding.layoutPanelWithExpand, "alpha", 0f, 1f)
        } else {
            scaleX = ObjectAnimator.ofFloat(binding.layoutPanelWithExpand, "scaleX", 1f, 0f)
            scaleY = ObjectAnimator.ofFloat(binding.layoutPanelWithExpand, "scaleY", 1f, 0f)
            alpha = ObjectAnimator.ofFloat(binding.layoutPanelWithExpand, "alpha", 1f, 0f)
        }

        scaleX.duration = duration
        scaleY.duration = duration

        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY, alpha)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (isShow) {
                        binding.layoutPanelWithExpand.visibility = VISIBLE
                        PanelPositioner.repositionCorners(
                            this@FentaTiaPanel, listener, getRealPanelHeight(), expandWidth
                        )
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!isShow) {
                        binding.layoutPanelWithExpand.visibility = GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        animatorSet.start()
    }

    /**
     * The user's own entry is left out, and up to three other members fill the slots in list
     * order, each with an avatar and a mic icon. Worked example: members [self, A, B, C, D] give
     * slots A, B, C. Empty slots are set INVISIBLE rather than GONE, so they keep their layout
     * space.
     */
    private fun updateMicAvatars() {
        roomInfo?.let { roomInfo ->
            val micUsers = ArrayList<Member>()
            for (i in 0 until roomInfo.members.size) {
                if (!TextUtils.equals(roomInfo.members[i].userId, AccountUtil.getUserIdOrEmpty())) {
                    micUsers.add(roomInfo.members[i])
                }
            }
            if (micUsers.size == 0) {
                binding.imgOnmicUserAvator1.visibility = INVISIBLE
                binding.imgOnmicUserState1.visibility = INVISIBLE

                binding.imgOnmicUserAvator2.visibility = INVISIBLE
                binding.imgOnmicUserState2.visibility = INVISIBLE

                binding.imgOnmicUserAvator3.visibility = INVISIBLE
                binding.imgOnmicUserState3.visibility = INVISIBLE
            }
            // Slots 2 and 3 are reset here; the blocks below turn them back on when there are
            // enough members.
            if (micUsers.size > 0) {
                binding.imgOnmicUserAvator1.visibility = VISIBLE
                binding.imgOnmicUserState1.visibility = VISIBLE

                binding.imgOnmicUserAvator2.visibility = INVISIBLE
                binding.imgOnmicUserState2.visibility = INVISIBLE

                binding.imgOnmicUserAvator3.visibility = INVISIBLE
                binding.imgOnmicUserState3.visibility = INVISIBLE

                binding.imgOnmicUserAvator1.loadAdaptive(micUsers[0].avatarUrl)
                binding.imgOnmicUserState1.setImageResource(if (micUsers[0].micStatus) R.mipmap.ic_mic_open else R.mipmap.ic_mic_close)
            }
            if (micUsers.size > 1) {
                binding.imgOnmicUserAvator2.visibility = VISIBLE
                binding.imgOnmicUserState2.visibility = VISIBLE

                binding.imgOnmicUserAvator2.loadAdaptive(micUsers[1].avatarUrl)
                binding.imgOnmicUserState2.setImageResource(if (micUsers[1].micStatus) R.mipmap.ic_mic_open else R.mipmap.ic_mic_close)
            }
            if (micUsers.size > 2) {
                binding.imgOnmicUserAvator3.visibility = VISIBLE
                binding.imgOnmicUserState3.visibility = VISIBLE

                binding.imgOnmicUserAvator3.loadAdaptive(micUsers[2].avatarUrl)
                binding.imgOnmicUserState3.setImageResource(if (micUsers[2].micStatus) R.mipmap.ic_mic_open else R.mipmap.ic_mic_close)
            }
        }
    }

    /**
     * Shows members.size - 4 when positive. Six members show "2"; four or fewer hide the label.
     */
    private fun updateInvisibleCount() {
        val count = (roomInfo?.members?.size ?: 0) - 4
        if (count > 0) {
            binding.tvOnmicUserInvisibleCount.visibility = VISIBLE
            binding.tvOnmicUserInvisibleCount.text = count.toString()
        } else {
            binding.tvOnmicUserInvisibleCount.visibility = INVISIBLE
        }
    }

    /**
     * Stored values other than CLOSE and OPEN leave the icons unchanged.
     */
    private fun updateHornIcon() {
        when (getHornState()) {
            SyreNexHornState.CLOSE.value -> {
                binding.imgPanelHorn.setImageResource(R.mipmap.voice_horn_low)
                binding.imgPanelHornState.setImageResource(R.mipmap.voice_broadcast_low_state)
            }

            SyreNexHornState.OPEN.value -> {
                binding.imgPanelHorn.setImageResource(R.mipmap.voice_horn_high)
                binding.imgPanelHornState.setImageResource(R.mipmap.voice_broadcast_high_state)
            }
        }
    }

    /**
     * The current mic state comes from CloudManager.isRtcReady when RTC audio is on, otherwise
     * from micOn. If the listener accepts the action, the new state is read again from RTC or
     * flipped locally. Worked example: RTC audio off and micOn true, handleAction(true) returns
     * true, so micOn becomes false and the closed icons show. With no listener or a false result,
     * only the refusal toast appears and nothing is tracked.
     */
    private fun micClick(view: View) {
        val isCurOpenRtcAudio = CloudManager.isRtcAudioOn()
        var isCurOpenMic = if (isCurOpenRtcAudio) CloudManager.isRtcReady() else micOn
        if (listener?.handleAction(isCurOpenMic) == true) {
            isCurOpenMic = if (isCurOpenRtcAudio) CloudManager.isRtcReady() else !isCurOpenMic
            micOn = isCurOpenMic
            binding.imgPanelMic.setImageResource(if (isCurOpenMic) R.mipmap.float_panel_mic_open else R.mipmap.float_panel_mic_close)
            ToastUtils.showShort(if (isCurOpenMic) "麦克风已开启" else "麦克风已关闭")
            binding.imgMic.setImageResource(if (isCurOpenMic) R.mipmap.ic_mic_open_large else R.mipmap.ic_mic_close_large)
            trackEvent("all_suspension_ball_microphone_status_result", true)
        } else {
            ToastUtils.showShort("当前状态不可调节")
        }
    }

    /**
     * Flips the stored flag, then reads it back for the icon and toast, so both show the new
     * value.
     */
    private fun textTipClick(view: View) {
        setTextTip(!isTextTipOpen())
        binding.imgPanelTextTip.setImageResource(if (isTextTipOpen()) R.mipmap.text_open else R.mipmap.text_close)
        ToastUtils.showShort(if (isTextTipOpen()) "文字提示已开启" else "文字提示已关闭")
        trackEvent("all_suspension_ball_text_status_result", true)
    }

    /**
     * Cycles OPEN → NORMAL → CLOSE → OPEN. Any other stored value changes nothing but is still
     * tracked.
     */
    private fun panelVoiceClick(view: View) {
        when (getVoiceBroadState()) {
            SyreNexVoiceState.OPEN.value -> {
                binding.imgPanelVoice.setImageResource(R.mipmap.voice_broadcast_normal)
                binding.imgPanelVoiceState.setImageResource(R.mipmap.voice_broadcast_normal_state)
                setVoiceBroadState(SyreNexVoiceState.NORMAL)
                ToastUtils.showShort("极简语音播报已开启")
            }

            SyreNexVoiceState.NORMAL.value -> {
                binding.imgPanelVoice.setImageResource(R.mipmap.voice_broadcast_low)
                binding.imgPanelVoiceState.setImageResource(R.mipmap.voice_broadcast_low_state)
                setVoiceBroadState(SyreNexVoiceState.CLOSE)
                ToastUtils.showShort("语音播报已关闭")
            }

            SyreNexVoiceState.CLOSE.value -> {
                binding.imgPanelVoice.setImageResource(R.mipmap.voice_broadcast_high)
                binding.imgPanelVoiceState.setImageResource(R.mipmap.voice_broadcast_high_state)
                setVoiceBroadState(SyreNexVoiceState.OPEN)
                ToastUtils.showShort("语音播报已开启")
            }
        }
        trackEvent("all_suspension_ball_voice_status_result", true)
    }

    /**
     * Toggles the stored horn state, then passes the new value to onPageChanged before refreshing
     * the icon.
     */
    private fun panelHornClick(view: View) {
        when (getHornState()) {
            SyreNexHornState.CLOSE.value -> {
                setHornState(SyreNexHornState.OPEN)
            }

            SyreNexHornState.OPEN.value -> {
                setHornState(SyreNexHornState.CLOSE)
            }
        }
        listener?.onPageChanged(getHornState())
        updateHornIcon()
        trackEvent("all_suspension_ball_horn_status_result", true)
    }

    /**
     * The common map is rebuilt on every call, so it reflects any change made just before. Extras
     * are added with putAll and replace common keys of the same name. isAppKey picks sendTrack
     * over sendEvent. Without a listener, nothing is sent.
     */
    internal fun trackEvent(key: String, isAppKey: Boolean, param: Map<String, String>? = null) {
        val trackParam = getCommonTrackMap()
        param?.let { trackParam.putAll(it) }
        if (isAppKey) listener?.sendTrack(key, trackParam) else listener?.sendEvent(key, trackParam)
    }

    /**
     * Each call replaces any pending hide message with one two seconds later.
     */
    private fun showSvgaVoice() {
        binding.svgaVoice.visibility = VISIBLE
        // Avoids restarting an animation that is already running.
        if (!binding.svgaVoice.isAnimating) {
            binding.svgaVoice.startAnimation()
        }

        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 2000)
    }

    /**
     * Reached through handler message 1, two seconds after the last showSvgaVoice call.
     */
    private fun stopVoiceAnimation() {
        binding.svgaVoice.visibility = GONE
        if (binding.svgaVoice.isAnimating) {
            binding.svgaVoice.stopAnimation()
        }
    }

    /**
     * Stores EXPANSION, then shows the bottom panel unless the role is ONLOOKER. A null roomInfo
     * counts as not ONLOOKER.
     */
    private fun expandPanel() {
        setPanelState(SyreNexState.EXPANSION)
        binding.imgShowAndHide.setImageResource(R.mipmap.ic_syrenex_folded)
        binding.layoutPanelBottom.visibility =
            if (roomInfo?.lantaRenRole != FentaTiaRoleType.ONLOOKER) VISIBLE else GONE
        setListHeight(true)
        // Repositions after the list height grows.
        PanelPositioner.postReposition(this@FentaTiaPanel, listener)
        // The extra gives the state before the change, while the common map's content_status
        // already reads the new one. For example, with the panel shown, the event carries before
        // "half" and content_status "all".
        trackEvent("all_suspension_ball_content_status_result", true, mapOf("content_status_before" to "half"))
    }

    private fun collapsePanel() {
        setPanelState(SyreNexState.SEMI_EXPANSION)
        binding.imgShowAndHide.setImageResource(R.mipmap.ic_syrenex_expansion)
        binding.layoutPanelBottom.visibility = GONE
        setListHeight(false)
        // The extra records "all" as the state before collapsing.
        trackEvent("all_suspension_ball_content_status_result", true, mapOf("content_status_before" to "all"))
    }

    /**
     * Message codes: 0 shows the voice animation, 1 stops it, 2 updates the countdown label with
     * the milliseconds left in obj, and 3 hides the room-action popup.
     */
    private val handler = PanelHandler(this)
    /**
     * Ticks once a second over totalTime. Each tick posts message 2 and the finish posts message
     * 3, so the label and the hiding both run on the main looper.
     */
    private val cpCountdown = object : CountDownTimer(totalTime, 1000) {
        override fun onFinish() {
            handler.sendEmptyMessage(3)
        }

        override fun onTick(millisUntilFinished: Long) {
            val message = Message()
            message.what = 2
            message.obj = millisUntilFinished
            handler.sendMessage(message)
        }
    }

    private fun startCountdown() {
        cpCountdown.start()
    }

    /**
     * Holds the panel only through a weak reference, so pending messages do nothing once the panel
     * has been collected.
     */
    class PanelHandler(context: FentaTiaPanel) : Handler(Looper.getMainLooper()) {
        private val panelRef: WeakReference<FentaTiaPanel> = WeakReference(context)
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> panelRef.get()?.showSvgaVoice()
                1 -> panelRef.get()?.stopVoiceAnimation()
                2 -> {
                    // Converts milliseconds to whole seconds and adds one for display. A tick at
                    // 9,400ms left gives 9, shown as 10s.
                    val time = msg.obj as Long / 1000 % 60
                    panelRef.get()?.apply {
                        binding.tvCpRob.text = "抢 (${time + 1}s)"
                    }
                }

                3 -> {
                    panelRef.get()?.animateCpPanel(false)
                }
            }
            super.handleMessage(msg)
        }
    }


    private fun initListeners() {
        // Switches between semi-expansion and expansion; any other stored state is ignored.
        binding.imgShowAndHide.setNoMultipleClickListener {
            // 底部面板已打开，收起
            when (getPanelState()) {
                SyreNexState.SEMI_EXPANSION.value -> {
                    expandPanel()
                }

                SyreNexState.EXPANSION.value -> {
                    collapsePanel()
                }
            }
        }
        binding.imgAvator.setNoMultipleClickListener {
            // After hidePanel or showVoiceTip, a click closes through the listener instead of
            // toggling the panel.
            if (!networkAvailable) {
                listener?.onPanelClosed()
                return@setNoMultipleClickListener
            }

            // Captured before the toggle, so it records the prior state.
            val map = mapOf("content_status_before" to getPanelStateWithTrack())

            if (isPanelShow()) {
                setIsPanelShow(false)
                animateExpandPanel(false)
            } else {
                setIsPanelShow(true)
                // A running marquee is stopped and its toast shrunk before the panel opens over
                // it.
                if (marqueeShowing) {
                    binding.textNotice.stopScroll()
                    marqueeShowing = false
                    animateMarquee(false)
                }
                animateExpandPanel(true)
            }
            trackEvent("all_suspension_ball_content_status_result", true, map)
        }
        // The icon and label of each setting share one handler.
        binding.imgPanelMic.setNoMultipleClickListener { micClick(it) }
        binding.tvPanelMic.setNoMultipleClickListener { micClick(it) }
        binding.imgPanelTextTip.setNoMultipleClickListener { textTipClick(it) }
        binding.tvPanelTextTip.setNoMultipleClickListener { textTipClick(it) }
        binding.imgPanelVoice.setNoMultipleClickListener { panelVoiceClick(it) }
        binding.tvPanelVoice.setNoMultipleClickListener { panelVoiceClick(it) }
        binding.imgPanelVoiceState.setNoMultipleClickListener { panelVoiceClick(it) }
        binding.imgPanelHorn.setNoMultipleClickListener { panelHornClick(it) }
        binding.tvPanelHorn.setNoMultipleClickListener { panelHornClick(it) }
        binding.imgPanelHornState.setNoMultipleClickListener { panelHornClick(it) }
        // Reports the attachment, hides the popup, and cancels the countdown so message 3 does not
        // arrive later.
        binding.imgCpClose.setNoMultipleClickListener {
            listener?.onRoomAction(cpAttachment)
            animateCpPanel(false)
            cpCountdown.cancel()
        }
        binding.tvBackRoom.setNoMultipleClickListener {
            listener?.onPanelClosed()
        }
        binding.tvCpRob.setNoMultipleClickListener {
            // Hiding and cancelling happen inside the lambda given to handleRoomAction, so they
            // run only if and when the listener calls it.
            listener?.handleRoomAction(cpAttachment) {
                animateCpPanel(false)
                cpCountdown.cancel()
            }
        }
    }

    private fun initScroller() {
        // When a scroll pass ends, the toast shrinks and the flag clears. The next showMarquee
        // then sees the scroll finished and runs the open animation again.
        binding.textNotice.setScrollerFinishListener {
            animateMarquee(false)
            marqueeShowing = false
        }
    }

    /**
     * Showing runs first-open handling, refreshes the icon and shows the horn controls. Hiding
     * happens only when isFirstReselectRoom is true; otherwise nothing changes.
     */
    override fun refreshHornPanel(isShow: Boolean, isFirstReselectRoom: Boolean) {
        if (isShow) {
            showFirstOpenHorn()
            updateHornIcon()
            showHornGroup()
        } else if (isFirstReselectRoom) {
            hideHornGroup()
        }
    }

    /**
     * Switches the avatar image, closes the expanded panel, and marks the network unavailable.
     * After this, avatar clicks call onPanelClosed and updateOnlineCount keeps the status view
     * hidden.
     */
    override fun hidePanel() {
        binding.imgAvator.setImageResource(R.mipmap.ic_float_close_room)
        binding.imgMic.visibility = GONE
        animateExpandPanel(false)
        binding.networkStatusView.visibility = GONE
        networkAvailable = false
    }

    private fun showFirstOpenHorn() {
        if (isHornStateLocal()) return
        // Runs once per stored key. The horn is set OPEN and the key cleared immediately. After
        // one second, the panel is opened if hidden and forced to the expanded state.
        if (MmkvUtil.decodeBool("horn_is_first_open", true)) {
            handler.postDelayed({
                if (!isPanelShow()) {
                    animateExpandPanel(true)
                    setIsPanelShow(true)
                }
                if (getPanelState() != SyreNexState.EXPANSION.value) expandPanel()
            }, 1000)
            setHornState(SyreNexHornState.OPEN)
            MmkvUtil.encode("horn_is_first_open", false)
        }
    }

    override fun updateUserVolumes(volumes: Map<String, Int>) {
        // Looks up the user's volume under both id forms from AccountUtil. Above 30, it posts
        // message 0, which shows the animation and moves the two-second hide back, so the
        // animation stays on while the user keeps speaking.
        if ((volumes[AccountUtil.getUserIdOrEmpty()] ?: 0) > 30 || (volumes[AccountUtil.getUserIdInt32()] ?: 0) > 30) {
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Same as hidePanel except for the avatar image shown.
     */
    override fun showVoiceTip() {
        binding.imgAvator.setImageResource(R.mipmap.ic_float_close_mic)
        binding.imgMic.visibility = GONE
        animateExpandPanel(false)
        binding.networkStatusView.visibility = GONE
        networkAvailable = false
    }

    private var networkAvailable = true
    /**
     * Skips the status icon once networkAvailable is false; otherwise the count goes to
     * NetworkStatusManager.
     */
    override fun updateOnlineCount(count: Int) {
        if (!networkAvailable) {
            binding.networkStatusView.visibility = GONE
            return
        }
        NetworkStatusManager.updateNetworkIcon(count, binding.networkStatusView, AccountUtil.getUserIdOrEmpty(), "live_voice_float")
    }

    /**
     * With isAdd, count is added to totalOnlineCount; otherwise it replaces it. If the total falls
     * below the on-mic count shown, the room count shows the on-mic figure and the total grows by
     * one. Otherwise the total is shown with a floor of "1". Worked example: on-mic "3", total 1,
     * isAdd with 1 gives 2, which is below 3, so "3" is shown and the total becomes 3.
     */
    override fun setMicState(count: Int, isAdd: Boolean) {
        roomInfo?.let { info ->
            if (isAdd) {
                info.totalOnlineCount += count
            } else {
                info.totalOnlineCount = count
            }
            // Parses the on-mic label, which showRoomInfo and updateMemberState fill with an
            // integer.
            if (info.totalOnlineCount < binding.tvOnmicUserCount.text.toString().toInt()) {
                binding.tvRoomUserCount.text = binding.tvOnmicUserCount.text.toString()
                info.totalOnlineCount++
            } else {
                binding.tvRoomUserCount.text =
                    if (info.totalOnlineCount <= 1) "1" else info.totalOnlineCount.toString()
            }
            LogUtils2.d("FloatHelperDemo", "updateOnlineCount count : $count isAdd : $isAdd totalOnlineCount : ${info.totalOnlineCount}")
        }
    }

    /**
     * Has to run before member and count updates, because they work on the roomInfo stored here.
     * The mic icon and bottom panel are shown for any role but ONLOOKER. The avatar falls back to
     * the user's own avatar when roomCover is null.
     */
    override fun showRoomInfo(roomInfo: FentaTiaInfo) {
        LogUtils2.d("FloatHelperDemo", "updateRoomInfo roomInfo : $roomInfo }")
        this.roomInfo = roomInfo
        binding.tvRoomUserCount.text = roomInfo.totalOnlineCount.toString()
        binding.tvOnmicUserCount.text = roomInfo.onMicCount.toString()

        binding.imgMic.visibility =
            if (this.roomInfo?.lantaRenRole != FentaTiaRoleType.ONLOOKER) VISIBLE else GONE

        binding.layoutPanelBottom.visibility =
            if (this.roomInfo?.lantaRenRole != FentaTiaRoleType.ONLOOKER) VISIBLE else GONE

        binding.imgAvator.loadAdaptive(this.roomInfo?.roomCover ?: AccountUtil.getUserInfo()?.avatar_url)

        // Syncs the user's own mic icons from their entry, stopping at the first match.
        for (i in 0 until roomInfo.members.size) {
            if (TextUtils.equals(roomInfo.members[i].userId, AccountUtil.getUserIdOrEmpty())) {
                updateSelfMic(roomInfo.members[i])
                break
            }
        }
        updateMicAvatars()
        updateInvisibleCount()
    }

    /**
     * A change for the user routes to removeMember, which updates the user's own mic. On add, a
     * new userId increments the count and is appended, while a known userId is handled as a
     * mic-status update. On removal, a member equal to the given one is removed and the count
     * decremented. The count label and avatars refresh afterward.
     */
    override fun updateMemberState(MemberChange: Member, isAdd: Boolean) {
        LogUtils2.d("FloatHelperDemo", "addMicUser member : $MemberChange isAdd : $isAdd")
        if (TextUtils.equals(MemberChange.userId, AccountUtil.getUserIdOrEmpty())) {
            removeMember(MemberChange)
            return
        }
        roomInfo?.let { info ->
            if (isAdd) {
                if (info.members.find { it.userId == MemberChange.userId } == null) {
                    info.onMicCount++
                    info.members.add(MemberChange)
                } else {
                    removeMember(MemberChange)
                }
            } else {
                if (info.members.contains(MemberChange)) {
                    info.onMicCount--
                    info.members.remove(MemberChange)
                }
            }
            binding.tvOnmicUserCount.text = info.onMicCount.toString()
            updateInvisibleCount()
            updateMicAvatars()
        }

    }

    /**
     * Stores the attachment for the close and rob buttons. Gender 1 picks one colour and
     * background set and any other value the other. When bellType equals 10000, popContent
     * replaces the nickname. The popup then animates in, and the countdown hides it after
     * totalTime unless a button stops it first.
     */
    override fun showRoomAction(attachment: RoomActionAttachment) {
        this.cpAttachment = attachment
        val nickName = attachment.nick_name
        val avatar = attachment.avatar_url
        val gender = attachment.gender
        with(binding) {
            if (gender == 1) {
                tvCpNick.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, com.lannevel.poros.R.color.btm_nav_bgm))
                tvCpRob.background =
                    androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.float_cp_btn_dialog_bgm)
                layoutCpChild.background =
                    androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.float_cp_child_dialog_bgm)

            } else {
                tvCpNick.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.ic_float_panel_face_on))
                tvCpRob.background =
                    androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.float_cp_btn_dialog_bgf)
                layoutCpChild.background =
                    androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.float_cp_child_dialog_bgf)
            }
            imgCpAvator.loadAdaptive(avatar, 1f, androidx.core.content.ContextCompat.getColor(mContext, if (gender == 1) com.lannevel.poros.R.color.btm_nav_bgm else com.lannevel.poros.R.color.ic_float_panel_face_on))
            if (attachment.bellType == 10000) {
                tvCpNick.text = attachment.popContent
            } else {
                tvCpNick.text = nickName
            }
            animateCpPanel(true)
            startCountdown()
        }

    }

    /**
     * Nothing is removed here. For the user's own id it syncs the user's mic icons; otherwise it
     * copies micStatus onto the first member with the same userId and redraws the avatars.
     */
    override fun removeMember(MemberChange: Member) {
        LogUtils2.d("FloatHelperDemo", "updateMicUser member : $MemberChange ")
        if (TextUtils.equals(MemberChange.userId, AccountUtil.getUserIdOrEmpty())) {
            updateSelfMic(MemberChange)
            return
        }
        roomInfo?.let { info ->
            for (i in 0 until info.members.size) {
                if (TextUtils.equals(MemberChange.userId, info.members[i].userId)) {
                    info.members[i].micStatus = MemberChange.micStatus
                    break
                }
            }
            updateMicAvatars()
        }
    }

    /**
     * 本人麦克风是否开启
     */
    private var micOn = true
    private fun updateSelfMic(member: Member) {
        member.apply {
            // When RTC audio is on, the RTC ready state wins over the member's micStatus.
            micOn = if (CloudManager.isRtcAudioOn()) CloudManager.isRtcReady() else micStatus
        }
        binding.imgMic.setImageResource(if (micOn) R.mipmap.ic_mic_open_large else R.mipmap.ic_mic_close_large)
        binding.imgPanelMic.setImageResource(if (micOn) R.mipmap.float_panel_mic_open else R.mipmap.float_panel_mic_close)
    }

    /**
     * Reports whether the horn state is OPEN, not whether the panel is visible.
     */
    override fun isPanelShowing(): Boolean {
        return getHornState() == SyreNexHornState.OPEN.value
    }

    override fun addMessage(message: FloatMessage) {
        // Non-text messages must convert to TextAttach, otherwise the cast throws.
        val showMsg = if (message.msg.msgType == JQMsgType.MSG_TEXT) (message.msg.imMessage as JQIMTextMessage).text else (message.msg.toBaseAttach() as TextAttach).message
        binding.tvMessageEmptyTip.visibility = GONE
        // Inserted at index 0 and scrolled to 0, so with the reversed layout the newest message
        // shows at the bottom.
        messages.add(0, message)
        mListAdapter.notifyItemInserted(0)
        mLinearLayoutManager.scrollToPosition(0);

        // 如果收起状态，判断消息是否需要展示
        if (!isPanelShow()) {
            if (isTextTipOpen() && message.type == FloatMessageType.SYSTEM_TEXT) {
                showMarquee(showMsg ?: "")
            }
        }
    }

    /**
     * After a finished scroll the toast opens first and the text is set when the animation ends;
     * otherwise the text is replaced in the running toast.
     */
    private fun showMarquee(msg: String) {
        if (binding.textNotice.isScrollFinished()) {
            animateMarquee(true, msg)
        } else {
            setMarqueeText(msg)
        }
    }

    private fun showHornGroup() {
        binding.hornGroup.visibility = VISIBLE
    }

    private fun hideHornGroup() {
        binding.hornGroup.visibility = GONE
    }

    override fun setActionCallback(listener: RoomActionCallback) {
        this.listener = listener
    }

    /**
     * Returns a new mutable map on each call, so trackEvent can add extras without affecting later
     * events. horn_status follows isPanelShowing, which reads the horn state.
     */
    override fun getCommonTrackMap(): MutableMap<String, String> {
        val microphone = if (micOn) "no" else "off"
        val textStatus = if (isTextTipOpen()) "no" else "off"
        val hornStatus = if (isPanelShowing()) "on" else "off"
        val voiceStatus = when (getVoiceBroadState()) {
            SyreNexVoiceState.OPEN.value -> "normal"
            SyreNexVoiceState.NORMAL.value -> "short"
            SyreNexVoiceState.CLOSE.value -> "off"
            else -> "none"
        }
        return mutableMapOf(
            "from" to "ball",
            "content_status" to getPanelStateWithTrack(),
            "microphone_status" to microphone,
            "text_status" to textStatus,
            "voice_status" to voiceStatus,
            "horn_status" to hornStatus
        )
    }

    override fun getPanelView(): View {
        return this
    }

    /**
     * Keeps TEXT messages, messages whose sender id is "0", and any with origMsg, using origMsg
     * when present. The list is reversed to oldest first: stored [C, B, A] returns [A, B, C].
     */
    override fun getRoomMessage(): List<JQIMMessage> {
        if (!canRestoreMessage) return listOf()
        canRestoreMessage = false
        val restoreMsgs = messages
            .filter { it.type == FloatMessageType.TEXT || it.msg.msgSender?.senderId == "0" || it.origMsg != null }
            .map { it.origMsg ?: it.msg }
            .reversed()
            .toList()
        return restoreMsgs
    }

    /**
     * Any unknown stored value falls back to OPEN.
     */
    override fun getVoiceTipState(): SyreNexVoiceState {
        return when (getVoiceBroadState()) {
            SyreNexVoiceState.OPEN.value -> SyreNexVoiceState.OPEN
            SyreNexVoiceState.NORMAL.value -> SyreNexVoiceState.NORMAL
            SyreNexVoiceState.CLOSE.value -> SyreNexVoiceState.CLOSE
            else -> SyreNexVoiceState.OPEN
        }
    }

    /**
     * Acts only when becoming VISIBLE. It resyncs the mic icons from the RTC ready state, handles
     * the first show, then clears the message list, so every show starts with an empty list and
     * the empty tip.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) return
        micOn = CloudManager.isRtcReady()
        binding.imgMic.setImageResource(if (CloudManager.isRtcReady()) R.mipmap.ic_mic_open_large else R.mipmap.ic_mic_close_large)
        binding.imgPanelMic.setImageResource(if (micOn) R.mipmap.float_panel_mic_open else R.mipmap.float_panel_mic_close)
        // On the first show ever, the panel opens after one second and onRoomReady is called.
        // Later shows hide the expanded layout directly, without animation, and clear the shown
        // flag.
        if (MmkvUtil.decodeBool("FLOAT_ROOM_PANEL_FIRST_SHOW_KEY", true)) {
            MmkvUtil.encode("FLOAT_ROOM_PANEL_FIRST_SHOW_KEY", false)
            handler.postDelayed({
                animateExpandPanel(true)
                setIsPanelShow(true)
                listener?.onRoomReady()
            }, 1000)
        } else {
            binding.layoutPanelWithExpand.visibility = GONE
            setIsPanelShow(false)
        }
        messages.clear()
        mListAdapter.notifyDataSetChanged()
        binding.tvMessageEmptyTip.visibility = VISIBLE
        trackEvent("all_suspension_ball_exposure", isAppKey = false)
    }

    /**
     * Arms the one-shot read in getRoomMessage.
     */
    override fun setCanRestoreMessage(canRestore: Boolean) {
        this.canRestoreMessage = canRestore
    }

    companion object

}
