/*
 * Shows a two-family PK room: nine mic seats, each team's name, icon and gift panel, a progress
 * bar comparing the two PK values, and a status line that can run a vote-canvassing countdown.
 * setData is the entry point and must run first, because it stores the PK info that the later
 * update methods check before doing anything. On-mic users live in mOnMicUserInfoList, whose
 * position i matches the seat view from getVoiceView(i). updateSpeakers, replaceOnMicUser and
 * updateOnMicUserById then change single seats in that list, while a single CountDownTimer drives
 * the canvass text until it is cancelled or the view is detached.
 */
package com.lannevel.porostwo.business.family.pk.view

import android.animation.Animator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import app.cloud.log.Reporter
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.databinding.FamilyActivityHallPkViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.FamilyActiveUsersInfo
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.PelvoTroInfo
import com.lannevel.porostwo.bean.PKFamilyRankInfo
import com.lannevel.porostwo.business.family.pk.dialog.MultiPkTeamInfoDialog
import com.lannevel.porostwo.utils.PreloadLayoutManager
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * 家族PK View
 * 用 PK 的数据去展示房间布局.
 */
class ActivityHallPKView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Comes either from PreloadLayoutManager or from a normal inflate; init decides which, and
     * every other member reads views only through it.
     */
    private val binding: FamilyActivityHallPkViewBinding

    /**
     * Stays null until setData runs; updateSpeakers, updateOnMicUserById, dispatchGift and the
     * gift-rank routing do nothing or fall back to the red team while it is null.
     */
    private var pkInfo: PelvoTroInfo? = null
    /**
     * setData fills this from its activeId argument, while activeId below is read from the PK info
     * itself, so the two can differ.
     */
    private var pkSource: String? = null
    private var activeId: String? = null
    /**
     * Holds at most one running timer: startCanvassTimer cancels the old one before it creates a
     * new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Guards addVoiceAnimListeners, so calling setData again does not stack duplicate end
     * listeners on the same Lottie views.
     */
    private var voiceAnimListenersAdded = false

    /** im房间id */
    var imRoomId: String? = null

    /** room 家族信息 */
    var familyInfo: FamilyInfo? = null
    /**
     * Entry i is the user shown in seat view i (0 = host, 5..8 = team leaders); replace methods
     * swap entries in place with java.util.Collections.replaceAll.
     */
    var mOnMicUserInfoList: List<FamilyActiveUsersInfo>? = null
    private var onMicStatusListener: OnMicStatusListener? = null
    val mBinding: FamilyActivityHallPkViewBinding get() = binding



    /**
     * A preloaded binding is not attached yet, so its root is added by hand; the fallback inflate
     * passes attachToParent = true and adds itself.
     */
    init {
        val preloadedBinding = PreloadLayoutManager.obtainBinding(context, FamilyActivityHallPkViewBinding::class.java)
        binding = if (preloadedBinding != null) {
            // 使用预加载的绑定
            addView(preloadedBinding.root)
            preloadedBinding
        } else  {
            // 降级：正常 inflate
            FamilyActivityHallPkViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    /**
     * Each listener hides its Lottie view when a play ends, so a speaking indicator stays visible
     * only while updateSpeakers keeps it playing.
     */
    private fun addVoiceAnimListeners() {
        // 添加监听器，当动画结束时，隐藏 LottieAnimationView
        binding.hostVoiceView.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.hostVoiceView.mBinding.laVoiceAnim
            )
        )
        binding.voiceView1.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.voiceView1.mBinding.laVoiceAnim
            )
        )
        binding.voiceView2.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.voiceView2.mBinding.laVoiceAnim
            )
        )
        binding.voiceView3.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.voiceView3.mBinding.laVoiceAnim
            )
        )
        binding.voiceView4.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.voiceView4.mBinding.laVoiceAnim
            )
        )
        binding.blueLeaderVoiceView0.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.blueLeaderVoiceView0.mBinding.laVoiceAnim
            )
        )
        binding.blueLeaderVoiceView1.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.blueLeaderVoiceView1.mBinding.laVoiceAnim
            )
        )
        binding.redLeaderVoiceView0.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.redLeaderVoiceView0.mBinding.laVoiceAnim
            )
        )
        binding.redLeaderVoiceView1.mBinding.laVoiceAnim.addAnimatorListener(
            HideOnEndListener(
                binding.redLeaderVoiceView1.mBinding.laVoiceAnim
            )
        )
    }

    /**
     * Maps a 0-based seat index to its view; any index outside 0..8, including negatives, falls
     * back to the host seat.
     */
    private fun getVoiceView(index: Int): ActivityHallPKVoiceView {
        return when (index) {
            0 -> binding.hostVoiceView
            1 -> binding.voiceView1
            2 -> binding.voiceView2
            3 -> binding.voiceView3
            4 -> binding.voiceView4
            5 -> binding.blueLeaderVoiceView0
            6 -> binding.blueLeaderVoiceView1
            7 -> binding.redLeaderVoiceView0
            8 -> binding.redLeaderVoiceView1
            else -> binding.hostVoiceView
        }
    }

    /**
     * Rebinds seats from the new list in order; seats past the list's length keep whatever they
     * showed before.
     */
    private fun refreshOnMicUsers() {
        mOnMicUserInfoList = pkInfo?.on_mic_user_info_list
        if (pkInfo != null && !mOnMicUserInfoList.isNullOrEmpty()) {
            for (i in 0 until mOnMicUserInfoList!!.size) {
                val currItem = mOnMicUserInfoList?.get(i)
                bindOnMicUser(currItem, i)
            }
        }
    }

    /**
     * In multi-PK mode the names are underlined through HTML markup and made clickable; otherwise
     * they are plain text and their click listeners are cleared.
     */
    private fun refreshTeamViews() {
        pkInfo?.let { pkInfo ->
            pkInfo.family_1_info?.let { familyInfo ->
                binding.blueTeamIconView.loadImage(familyInfo.cover_image)
                if (pkInfo.isMultiPk()) {
                    val htmlText = "<u>" + familyInfo.family_name + "</u>"
                    binding.blueTeamNameView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.blueTeamNameView.text = familyInfo.family_name
                }
            }

            pkInfo.family_2_info?.let { familyInfo ->
                binding.redTeamIconView.loadImage(familyInfo.cover_image)
                if (pkInfo.isMultiPk()) {
                    val htmlText = "<u>" + familyInfo.family_name + "</u>"
                    binding.redTeamNameView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.redTeamNameView.text = familyInfo.family_name
                }
            }

            setTeamIconNameClick(this.pkInfo)
        }
    }

    /**
     * Needs pkInfo to be non-null (the !! throws otherwise), which setData makes sure of by
     * storing it first. Both panels get the same two-family list and differ only in the family id
     * and the final flag, true for blue and false for red.
     */
    private fun refreshGiftViews() {
        val info = pkInfo!!
        // 礼物、排行相关
        binding.blueGiftView.setGiftData(info.pk_info?.pk_family_id_1)
        binding.blueGiftView.setOnlineData(info.family_1_info?.family_users_info)
        binding.blueGiftView.setPkData(
            arrayListOf(info.family_1_info, info.family_2_info), info.family_1_info?.family_id,
            pkSource, activeId, pkInfo, true
        )
        binding.redGiftView.setGiftData(info.pk_info?.pk_family_id_2)
        binding.redGiftView.setOnlineData(info.family_2_info?.family_users_info)
        binding.redGiftView.setPkData(
            arrayListOf(info.family_1_info, info.family_2_info), info.family_2_info?.family_id,
            pkSource, activeId, pkInfo, false
        )
        // 在线人数
        binding.blueGiftView.setOnlineCount(info.family_1_info?.online_user_count)
        binding.redGiftView.setOnlineCount(info.family_2_info?.online_user_count)
    }

    /**
     * When both values are zero or null the bar shows an even 50 of 100; otherwise the max is
     * their sum. Example: 30 and 70 give max 100 with progress 30, and 5 and 0 give max 5 with
     * progress 5, so the bar is full.
     */
    private fun updatePkValues(pkFamilyValue1: Int?, pkFamilyValue2: Int?) {
        var pkProgressMax = 100
        if ((pkFamilyValue1 ?: 0) != 0 || (pkFamilyValue2 ?: 0) != 0) {
            pkProgressMax = (pkFamilyValue1 ?: 0) + (pkFamilyValue2 ?: 0)
        }
        binding.pkValueProgressView.setMax(pkProgressMax)
        var pkProgressLeft = 50
        if ((pkFamilyValue1 ?: 0) != 0 || (pkFamilyValue2 ?: 0) != 0) {
            pkProgressLeft = pkFamilyValue1 ?: 0
        }
        binding.pkValueProgressView.setProgress(pkProgressLeft)
        binding.leftValueView.text = pkFamilyValue1.toString()
        binding.rightValueView.text = pkFamilyValue2.toString()
    }

    /**
     * Runs once per tick in the last ten seconds, shrinking the digit from twice its size to
     * normal around its centre over 700 ms.
     */
    private fun animateLastCountDown() {
        // 创建动画
        val scaleAnimation =
            ScaleAnimation(2f, 1f, 2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 700L
            }

        // 为 TextView 启动动画
        binding.lastCountDownView.startAnimation(scaleAnimation)
    }

    /**
     * Each listener captures the PK info it was given, so a later setData with new info must call
     * this again to refresh the dialog arguments.
     */
    private fun setTeamIconNameClick(pkInfo: PelvoTroInfo?) {
        if (pkInfo == null) {
            return
        }

        if (pkInfo.isMultiPk()) {
            binding.blueTeamTopVew.setClickListener {
                MultiPkTeamInfoDialog.show(
                    context,
                    pkInfo.family_1_info?.family_name + "的家族",
                    pkInfo.active_info?.active_id,
                    true
                )
            }

            binding.redTeamTopVew.setClickListener {
                MultiPkTeamInfoDialog.show(
                    context,
                    pkInfo.family_2_info?.family_name + "的家族",
                    pkInfo.active_info?.active_id,
                    false
                )
            }
        } else {
            binding.blueTeamTopVew.setOnClickListener(null)
            binding.redTeamTopVew.setOnClickListener(null)
        }
    }

    /**
     * imRoomId, familyInfo and the listener are copied into the seat view only here, so setting
     * them on this view later reaches the seats only on their next bind. The seat number handed to
     * bindUser is 1-based (index + 1).
     */
    private fun bindOnMicUser(user: FamilyActiveUsersInfo?, index: Int) {
        val voiceView = getVoiceView(index)
        // 5 及以后为两队队长麦位
        if (index >= 5) {
            voiceView.setHideName(index)
        }

        voiceView.bindUser(pkInfo, user, pkSource, activeId, index + 1)
        voiceView.imRoomId = imRoomId
        voiceView.familyInfo = familyInfo
        if (index == 0) {
            voiceView.showHostStatus()
        }
        voiceView.onMicStatusListener = onMicStatusListener
    }

    /**
     * Only starts playback and never stops it; hiding is left to HideOnEndListener once the
     * current play ends.
     */
    private fun setVoiceAnimating(voiceAnim: LottieAnimationView, isAnim: Boolean) {
        if (isAnim) {
            voiceAnim.visibility = View.VISIBLE
            if (!voiceAnim.isAnimating) {
                voiceAnim.playAnimation()
            }
        }
    }

    /**
     * totalTime is in seconds. Ticks come every second: at 10 s or more the status shows mm:ss,
     * formatted in UTC so the millisecond count reads as a duration (125000 ms gives "02:05").
     * Below 10 s the big digit shows instead, for example 7400 ms gives "07".
     */
    fun startCanvassTimer(totalTime: Long) {
        val currTime = System.currentTimeMillis()
        val totalTimeToMilli = totalTime * 1000
        Reporter.log(
            "ActivityHallPKView: refreshCanvassTime, totalTime=$totalTime second, endTime=" +
                    "${TimeUtils.millis2String(currTime + totalTimeToMilli)}"
        )

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalTimeToMilli, 1000) {
            override fun onTick(untilMillis: Long) {
                if (untilMillis >= 10000) {
                    mBinding.lastCountDownView.visibility = View.GONE
                    val time = "拉票环节：" + SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(untilMillis)
                    setPkStatusText(time)
                } else {
                    mBinding.lastCountDownView.visibility = View.VISIBLE
                    mBinding.pkStatusView.setTextColor(0xffffeb93.toInt())
                    mBinding.pkStatusView.text = "拉票倒计时"
                    mBinding.lastCountDownView.text = "0${(untilMillis / 1000) % 60}"
                    animateLastCountDown()
                }
            }

            override fun onFinish() {
                setPkStatusText("PK中")
            }
        }.apply { start() }
    }

    /**
     * Clears every seat holding userId by binding an empty user there and swapping the list entry
     * for that same empty object.
     */
    fun updateOnMicUserById(userId: String) {
        if (pkInfo != null && !mOnMicUserInfoList.isNullOrEmpty()) {
            for (i in 0 until mOnMicUserInfoList!!.size) {
                val oldUser = mOnMicUserInfoList?.get(i)
                if (oldUser != null && userId == oldUser.user_id) {
                    val newUser = FamilyActiveUsersInfo()
                    bindOnMicUser(newUser, i)
                    java.util.Collections.replaceAll(mOnMicUserInfoList, oldUser, newUser)
                }
            }
        }
    }

    /**
     * Compares the host seat's user id with the logged-in account's id.
     */
    fun isHostVoiceSelf(): Boolean {
        return binding.hostVoiceView.getVoiceUserInfo()?.user_id == AccountUtil.getUserIdOrEmpty()
    }

    /**
     * Sends the gift update to the panel of the receiver's team; a family id that matches neither
     * team is ignored.
     */
    fun dispatchGift(
        receiverUserId: String, receiverNickname: String?, receiverFamilyId: String?,
        isRightMic: Boolean, showAnimLevel: Int, frameInfo: AvatarFrameInfo?
    ) {
        if (pkInfo?.isLeftTeam(receiverFamilyId) == true) {
            binding.blueGiftView.updateOnlineUser(
                receiverUserId, receiverNickname, receiverFamilyId, isRightMic, showAnimLevel, frameInfo
            )
        } else if (pkInfo?.isRightTeam(receiverFamilyId) == true) {
            binding.redGiftView.updateOnlineUser(
                receiverUserId, receiverNickname, receiverFamilyId, isRightMic, showAnimLevel, frameInfo
            )
        }
    }

    /**
     * 根据家族id设置礼物排行榜
     */
    fun setGiftRankByFamily(familyId: String, giftRankList: List<PKFamilyRankInfo>) {
        // Any id that is not family 1's, including every id while pkInfo is null, goes to the red
        // panel.
        val isBlueTeam = familyId == pkInfo?.family_1_info?.family_id
        setGiftRankList(isBlueTeam, giftRankList)
    }

    fun setGiftRankList(isBlueTeam: Boolean, giftRankList: List<PKFamilyRankInfo>) {
        if (isBlueTeam) {
            binding.blueGiftView.setGiftData(giftRankList)
        } else {
            binding.redGiftView.setGiftData(giftRankList)
        }
    }

    /**
     * 替换麦位上的用户
     *
     * @param newUser    新用户
     * @param onMicIndex 麦位下标位置 1,2,3,4,...
     */
    fun replaceOnMicUser(newUser: FamilyActiveUsersInfo?, onMicIndex: Int?) {
        // family_tag is 1 for the left team and 2 otherwise, including when pkInfo is null.
        // Example: onMicIndex 3 rebinds seat view index 2 (voiceView2) and replaces list entry 2.
        if (onMicIndex != null) {
           if( pkInfo != null && pkInfo!!.isLeftTeam(newUser?.family_id)) {
               newUser?.family_tag = 1
           } else {
               newUser?.family_tag = 2
           }

            bindOnMicUser(newUser, onMicIndex - 1)
            if (!mOnMicUserInfoList.isNullOrEmpty() && onMicIndex > 0) {
                val oldUser = mOnMicUserInfoList!![onMicIndex - 1]
                java.util.Collections.replaceAll(mOnMicUserInfoList, oldUser, newUser ?: FamilyActiveUsersInfo())
            }
        }
    }

    /**
     * Also hides the last-ten-seconds digit and resets the colour to opaque white (-0x1 is
     * 0xFFFFFFFF), undoing what the canvass timer's final ticks set.
     */
    fun setPkStatusText(text: String?) {
        binding.lastCountDownView.visibility = View.GONE
        binding.pkStatusView.setTextColor(-0x1)
        binding.pkStatusView.setText(text)
    }

    fun setPkValues(pkFamilyValue1: Int?, pkFamilyValue2: Int?) {
        updatePkValues(pkFamilyValue1, pkFamilyValue2)
    }

    /**
     * The order matters. The status text is written before the canvass timer, which overwrites it
     * on each tick, and pkInfo is stored before refreshGiftViews, which dereferences it with !!.
     */
    fun setData(pkInfo: PelvoTroInfo, activeId: String?) {
        Reporter.log("ActivityHallPKView: setData, pkInfo=${GsonUtils.toJson(pkInfo)}")
        this.pkInfo = pkInfo
        this.activeId = pkInfo.active_info?.active_id
        this.pkSource = activeId

        // pk 状态
        setPkStatusText(pkInfo.pk_info?.status_title)

        // 拉票环节
        if (pkInfo.pk_ask_votes_info?.ask_votes == true) {
            // countdown is passed as seconds; a timer already running is replaced instead of being
            // run twice.
            pkInfo.pk_ask_votes_info?.let { startCanvassTimer(it.countdown) }
        } else {
            countDownTimer?.cancel()
        }

        // 麦上用户
        refreshOnMicUsers()

        // 队伍信息
        refreshTeamViews()
        // Listeners are added only after the first seat bind and then never again.
        if (!voiceAnimListenersAdded) {
            addVoiceAnimListeners()
            voiceAnimListenersAdded = true
        }

        // pk 进度区域
        binding.pkValueProgressView.setPadding(0, 0, 0, 0)
        // Disabled so the user cannot drag the bar; only updatePkValues moves it.
        binding.pkValueProgressView.isEnabled = false

        // 设置 pk 值
        updatePkValues(
            pkInfo.pk_info?.progress_bar_1,
            pkInfo.pk_info?.progress_bar_2
        )

        // 礼物、排行相关
        refreshGiftViews()
    }

    /**
     * speakers maps user id to volume; a seat plays its indicator only when that volume is above
     * 30. Seats whose user is missing from the map are left as they are.
     */
    fun updateSpeakers(speakers: Map<String, Int>) {
        if (pkInfo == null || mOnMicUserInfoList.isNullOrEmpty()) {
            return
        }

        for (i in 0 until mOnMicUserInfoList!!.size) {
            val user = mOnMicUserInfoList?.get(i)
            if (user == null || user.userId.isNullOrEmpty() || !speakers.containsKey(user.userId)) {
                continue
            }

            val voiceAnim = getVoiceView(i).mBinding.laVoiceAnim
            setVoiceAnimating(voiceAnim, (speakers[user.userId] ?: 0) > 30)
        }
    }

    fun setOnMicStatusListener(listener: OnMicStatusListener) {
        onMicStatusListener = listener
    }

    /**
     * Cancelling the timer stops ticks from writing into views after detach; dropping the listener
     * stops seats bound later from getting it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放资源
        countDownTimer?.cancel()
        onMicStatusListener = null
    }

    /**
     * 一个自定义 AnimatorListener，用来在动画结束时隐藏 LottieAnimationView
     */
    inner class HideOnEndListener(private val animView: LottieAnimationView) : Animator.AnimatorListener {
        /**
         * Declared as an inner class, so each instance also keeps a reference to the enclosing
         * view.
         */
        override fun onAnimationStart(animation: Animator) {
            // 不需要处理
        }

        override fun onAnimationEnd(animation: Animator) {
            animView.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            // 不需要处理
        }

        override fun onAnimationRepeat(animation: Animator) {
            // 不需要处理
        }
    }

    /**
     * Instances reach every seat view through bindOnMicUser; seatNumber values are whatever those
     * views report.
     */
    interface OnMicStatusListener {
        fun onSeatTaken(seatNumber: Int)
        fun onSeatReleased(seatNumber: Int)
    }
}
