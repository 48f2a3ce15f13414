/*
 * Shows the pub-themed family channel room: it adds a game mic row, a prop bar (dice, adventure,
 * sincere) and a bottom bar into the base view's containers, and wires their clicks. Each setData
 * call passes room data to the mic row and requests the gift-compose box state. applyBoxInfo then
 * drives the progress text, the pause label, the tips icon and the completion animation. A
 * completed box with a positive delta_time starts a countdown that ends by invoking onRefresh.
 * Room IM messages are observed only while attached. A box click in the completed state asks the
 * view model to open the box, and the view model's speakingBox result comes back through
 * onBoxOpened.
 */
package com.lannevel.porostwo.business.txfamilychannel.pub

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.FamilyChatChannelGameBean
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyChatChannelBoxInfo
import com.lannevel.porostwo.bean.FamilySpeakingOpenBoxBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilySpeakingBoxSuccessDialog
import com.lannevel.porostwo.business.family.pub.dialog.BeldeBexDialog
import com.lannevel.porostwo.business.family.pub.view.FamilyPubGamePropView
import com.lannevel.porostwo.business.family.pub.view.PubBottomView
import com.lannevel.porostwo.business.family.pub.view.PubGameMicView
import com.lannevel.porostwo.business.family.view.FamilyChatChanelRoomView
import com.lannevel.porostwo.business.invite.MessageInviteGuard
import com.lannevel.porostwo.business.txfamilychannel.spy.TencentFamilyVoiceGameBaseView
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.utils.SpeakingBoxManager
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import app.chat.message.buildCustomMessage
import app.cloud.CloudManager
import app.media.utils.AppUtils
import app.config2.UrlConfig
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import familyroom.question.FamilyQuestionManager
import kotlin.random.Random
import schedulers.SchedulerProvider

/**
 * 小酒馆房间视图（腾讯 IM）：游戏麦位、游戏道具（骰子 / 奇遇 / 真心）、
 * 底部邀请喝酒与礼物合成宝箱进度。
 */
class TencentFamilyPubRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TencentFamilyVoiceGameBaseView(context, attrs, defStyleAttr) {

    /**
     * Built on first access. clearMessages also touches it, so the dialog may be created only to
     * be dismissed.
     */
    private val boxSuccessDialog: FamilySpeakingBoxSuccessDialog by AppUtils.lazyNone {
        FamilySpeakingBoxSuccessDialog(context)
    }
    private var gamePropView: FamilyPubGamePropView? = null
    private var gameMicView: PubGameMicView? = null
    /**
     * Created on the first adventure click that passes checkCanOpenBox, then reused for later
     * clicks.
     */
    private var adventureDialog: BeldeBexDialog? = null
    /**
     * Set by the owner of this view. Only the box countdown's onFinish calls it.
     */
    var onRefresh: (() -> Unit)? = null
    private var bottomView: PubBottomView? = null
    private var latestRoomInfo: FamilyLantaRenInfo? = null

    /** 小酒馆礼物合成宝箱信息。 */
    var boxInfo: FamilyChatChannelBoxInfo? = null

    /** 当前宝箱状态（初始为 -1）。 */
    var boxStatus = -1

    /**
     * Non-null only while a completed-box countdown is pending. Cleared when the view detaches.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set when detaching cancels a pending countdown. The next attach then refetches box info,
     * because the cancelled timer will never fire onRefresh.
     */
    private var refetchBoxOnAttach = false
    
    /**
     * Last tips-icon state, used so updateComposeTips skips redundant image changes. It starts
     * false, so a first call with false does nothing.
     */
    private var composeTipsOn = false

    /**
     * Every push of room data also re-requests box info, so the bottom bar refreshes with each
     * update.
     */
    override fun setData(roomInfo: FamilyLantaRenInfo) {
        super.setData(roomInfo)
        latestRoomInfo = roomInfo
        gameMicView?.setData(roomInfo)
        bottomView?.playInviteDrinkAnim()
        setOtherMembers(roomInfo.on_mic_users)
        fetchBoxInfo()
    }

    /**
     * The observer is tied to the activity's lifecycle, and only when the context is a
     * BaseActivity. Otherwise no room messages are delivered.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val ctx = context
        if (ctx is BaseActivity<*>) {
            // 订阅房间 IM 消息
            AppUtils.getAppViewModel().newMessages.observe(ctx, roomObserver)
        }
        // Reset before fetching, so one detach produces only one extra request.
        if (refetchBoxOnAttach) {
            refetchBoxOnAttach = false
            fetchBoxInfo()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is BaseActivity<*>) {
            AppUtils.getAppViewModel().newMessages.removeObserver(roomObserver)
        }
        // The refetch flag is set only when a timer was actually pending. Detaching with no
        // countdown leaves it false.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
            refetchBoxOnAttach = true
        }
    }

    /**
     * Toasts only on a transition into status 3. For example, stored status 2 and incoming status
     * 3 with box_point 50 toasts 50 points to the on-mic team leader. A second status-3 payload
     * stays silent, because boxStatus is already 3.
     */
    fun applyBoxInfo(boxInfo: FamilyChatChannelBoxInfo) {
        // The pause sound plays only for users who are inside this room.
        if (boxInfo.is_pause_sound && mRoomInfo?.is_in_this_room == true) {
            SoundPlayer.play(AppUtils.buildMp3Url("gift_compose_pause"), false)
        }
        if (boxStatus != boxInfo.status && boxInfo.status == 3 && boxInfo.box_point > 0) { // 合成完成
            if ((mRoomInfo?.on_mic_users?.any { item -> item.is_team_leader && item.user_id == AccountUtil.getUserIdOrEmpty() } == true)) {
                ToastUtils.showShort("合成礼物奖励${boxInfo.box_point}积分")
            }
        }
        this.boxInfo = boxInfo
        boxStatus = boxInfo.status
        setStatusAndSpeed(boxInfo)
    }

    // ────────────────────────── 私有 ──────────────────────────

    /**
     * 创建游戏麦位 / 游戏道具 / 底部栏并装配到父类的容器（gameMicView / gamePropLayout / bottomContentView）。
     */
    override fun initViews() {
        super.initViews()
        Log.i("devtag", "TencentFamilyPubRoomView")
        // 游戏麦位
        gameMicView = PubGameMicView(context).also {
            mBinding.gameMicView.addView(
                it,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // 游戏道具区（骰子 / 奇遇 / 真心）
        gamePropView = FamilyPubGamePropView(context).also {
            mBinding.gamePropLayout.addView(
                it,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // 底部栏（邀请喝酒 / 宝箱）
        bottomView = PubBottomView(context).also {
            mBinding.bottomContentView.addView(
                it,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        // 提示语与规则
        mTipMessage = "系统：小酌一杯，和大家掷色子，赢了可以从真心话中选问题向Ta提问哦！"
        mRuleUrl = UrlConfig.XIAO_JIU_GUAN_RULE_URL

        bindClicks()
        // 隐藏队长奖励规则
        mBinding.leaderRewardRuleTv.visibility = View.GONE

        // 订阅开箱结果
        mFamilyVoiceGameChannelViewModel.speakingBox.observe(context as BaseActivity<*>) {
            onBoxOpened(it)
        }
    }

    private fun bindClicks() {
        // 骰子 / 奇遇 / 真心
        gamePropView?.mBinding?.familyPubDiceView?.setClickListener {
            if (checkCanOpenBox()) {
                sendGameMessage(1)
                PubStatTracker.trackDiceClick(mRoomInfo, boxInfo?.box_id, success = true)
            } else {
                PubStatTracker.trackDiceClick(mRoomInfo, boxInfo?.box_id, success = false)
            }
        }
        gamePropView?.mBinding?.adventure?.setClickListener {
            if (checkCanOpenBox()) {
                if (adventureDialog == null) {
                    adventureDialog = BeldeBexDialog(context)
                }
                adventureDialog?.show(this, mRoomInfo, boxInfo?.box_id)
                PubStatTracker.trackStoryEnter(mRoomInfo, boxInfo?.box_id, success = true)
            } else {
                PubStatTracker.trackStoryEnter(mRoomInfo, boxInfo?.box_id, success = false)
            }
        }
        gamePropView?.mBinding?.sincere?.setClickListener {
            FamilyQuestionManager.startAnswerFlow(context, mRoomInfo, boxInfo?.box_id?.toString() ?: "-1")
        }
        // 邀请喝酒
        bottomView?.mBinding?.ivInviteToDrink?.setDebouncedClick {
            if (mRoomInfo?.is_in_this_room == false) {
                ToastUtils.showLong("请先加入房间")
                return@setDebouncedClick
            }
        }
        // 宝箱点击
        bottomView?.mBinding?.boxIv?.setClickListener {
            trackBoxClick(boxStatus)
        }
    }

    /**
     * Box info is requested with the family_team_id as room_id and handled on the main thread. A
     * success is applied only while the view is VISIBLE, so a hidden view keeps its old boxInfo. A
     * failure toasts the response msg.
     */
    fun fetchBoxInfo() {
        val http = ApiClient.Api.create(ApiEndpoints.channelBoxInfoUrl())
            .addParam("room_id", mRoomInfo?.family_team_id)
        val observer = http
            .getWithToken()
            .observeOn(SchedulerProvider.mainThread())
        observer.subscribe(object : ObjectObserver<FamilyChatChannelBoxInfo>() {
            override fun success(result: FamilyChatChannelBoxInfo) {
                if (visibility == View.VISIBLE) applyBoxInfo(result)
            }

            override fun failed(result: FamilyChatChannelBoxInfo) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * Status values other than 1, 2 and 3 (such as the initial -1) fall through, and only the
     * progress bar below is updated.
     */
    private fun setStatusAndSpeed(boxInfo: FamilyChatChannelBoxInfo) {
        // 1 合成中 / 2 暂停 / 3 完成
        when (boxInfo.status) {
            1 -> {
                bottomView?.mBinding?.stopTv?.visibility = View.GONE
                bottomView?.mBinding?.progressTv?.text = "${boxInfo.current_advance}/${boxInfo.total_advance}"
                updateComposeTips(false)
                updateBoxAnim(false)
            }

            // Paused keeps the tips icon in whatever state it last had.
            2 -> {
                bottomView?.mBinding?.stopTv?.visibility = View.VISIBLE
                bottomView?.mBinding?.progressTv?.text = "${boxInfo.current_advance}/${boxInfo.total_advance}"
                updateBoxAnim(false)
            }

            3 -> {
                bottomView?.mBinding?.stopTv?.visibility = View.GONE
                bottomView?.mBinding?.progressTv?.text = "已完成"
                // delta_time is read as seconds and converted to milliseconds in startCountDown.
                // For example, 30 gives a 30000 ms timer.
                if (boxInfo.delta_time > 0) {
                    startCountDown(boxInfo.delta_time)
                }
                updateComposeTips(true)
                updateBoxAnim(true)
            }
        }
        // Only current_advance goes to the progress view, truncated to Int. total_advance appears
        // only in the text.
        bottomView?.mBinding?.progressView?.setProgress(boxInfo.current_advance.toInt())
    }

    /**
     * true selects the composing image and false selects the composing2 image.
     */
    private fun updateComposeTips(status: Boolean) {
        if (composeTipsOn == status) return
        composeTipsOn = status

        if (composeTipsOn) {
            bottomView?.mBinding?.imComposeBoxTips?.setImageResource(R.drawable.btn_channel_room_composing)
        } else {
            bottomView?.mBinding?.imComposeBoxTips?.setImageResource(R.drawable.btn_channel_room_composing2)
        }
    }

    /**
     * 更新宝箱动画
     */
    private fun updateBoxAnim(show: Boolean) {
        // The running animation is stopped before the visibility changes, so a repeated show
        // restarts the SVGA from the loaded file.
        bottomView?.mBinding?.boxAnim?.stopAnimation(true)
        bottomView?.mBinding?.boxAnim?.visibility = if (show) View.VISIBLE else View.GONE

        if (show) {
            SvgaLoader.loadSvgaFromUrl(
                context,
                bottomView?.mBinding?.boxAnim!!,
                "svga/gift_compose_complete.svga"
            )
        }
    }

    /** 操作前校验：已入房 + 游戏麦。 */
    private fun checkCanOpenBox(): Boolean {
        // Both checks compare against false, so a null mRoomInfo or a null result passes and the
        // method returns true.
        if (mRoomInfo?.is_in_this_room == false) {
            ToastUtils.showLong("请先加入房间")
            return false
        }
        if (mRoomInfo?.isGameMicUser() == false) {
            ToastUtils.showLong("请先切换到游戏麦位")
            return false
        }
        return true
    }

    /** 倒计时刷新数据。 */
    private fun startCountDown(times: Long) {
        // A previous timer is cancelled first, so only one countdown runs even when status 3
        // arrives repeatedly.
        countDownTimer?.cancel()
        // onTick is empty. Only the final onFinish has an effect.
        countDownTimer = object : CountDownTimer(times * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                onRefresh?.invoke()
            }
        }
        countDownTimer?.start()
    }

    /**
     * A new SpeakingBoxManager is created on each call for an unopened box. Missing ids fall back
     * to "" and to -1 for the box id.
     */
    private fun onBoxOpened(bean: FamilySpeakingOpenBoxBean) {
        if (!bean.is_opened) {
            // 未开启：交给 SpeakingBoxManager 处理开箱
            SpeakingBoxManager(context).openBox(
                bean,
                mRoomInfo?.family_id ?: "",
                boxInfo?.box_id ?: -1,
                mRoomInfo?.family_team_id ?: "",
                mRoomInfo?.teamLeaderId ?: "",
                mRoomInfo?.result_id ?: "",
                false
            )
        } else {
            // 开过箱了：直接显示结果弹窗
            boxSuccessDialog.roomId = mRoomInfo?.family_team_id ?: ""
            // The dialog takes its box id from the bean. The ids in the manager branch come from
            // boxInfo.
            boxSuccessDialog.showBox(
                bean,
                bean.box_id?.toInt() ?: -1,
                mRoomInfo?.family_id ?: "",
                mRoomInfo?.family_team_id ?: "",
                mRoomInfo?.result_id ?: ""
            )
        }
    }

    /**
     * Besides tracking, this handles the box click. In status 3 it either refuses non-participants
     * or asks the view model to open the box. Any other status, including -1, only toasts and
     * reports "compositing" for 1, otherwise "pausing".
     */
    private fun trackBoxClick(boxStatus: Int) {
        val state: String
        if (boxStatus == 3) {
            // Only an explicit false blocks the user. A null boxInfo or a null box_user_ids goes
            // on to openSpeakingBox.
            if (boxInfo?.box_user_ids?.contains(AccountUtil.getUserIdOrEmpty()) == false) {
                ToastUtils.showShort("您没有参与礼物合成，无开礼物的机会，请等待参加下一场礼物合成活动")
            } else {
                mFamilyVoiceGameChannelViewModel.openSpeakingBox(
                    boxInfo?.box_id ?: -1,
                    mRoomInfo?.family_team_id ?: ""
                )
            }
            state = "complete"
        } else {
            ToastUtils.showShort("礼物合成中～")
            state = if (boxStatus == 1) "compositing" else "pausing"
        }
        // 完成状态下区分当前用户是否免费开箱
        val costType = if (boxStatus == 3) {
            // costType is "free" only when the current user is on mic and isFreeBox is true. It is
            // "cost" otherwise in status 3, and empty for other statuses.
            if (mRoomInfo?.on_mic_users?.find { it.user_id == AccountUtil.getUserIdOrEmpty() }?.isFreeBox() == true) "free" else "cost"
        } else {
            ""
        }
        // box_id is converted with toString on a nullable value, so a missing box is reported as
        // "null".
        FamilyChatChanelRoomView.RoomTracker.trackBoxing(
            mRoomInfo?.family_team_id ?: "",
            state,
            boxInfo?.box_id.toString(),
            costType
        )
    }

    /**
     * 发送小酒馆骰子游戏的自定义 IM 消息，发送成功后在本地公屏展示。
     */
    private fun sendGameMessage(type: Int? = 1) {
        // Random.nextInt excludes its upper bound, so type 1 yields a dice value from 1 to 6 and
        // any other type yields 1 or 2. The only caller passes 1.
        val attachment = FamilyChatChannelGameAttachment("10001")
        attachment.gameBean = FamilyChatChannelGameBean().apply {
            status = 1
            this.type = type
            result = Random.nextInt(1, if (type == 1) 7 else 3)
            userName = AccountUtil.getUserInfo()?.nick_name
        }
        // 发送自定义游戏消息
        val imRoomId = mRoomInfo?.imRoomId ?: ""
        val message = buildCustomMessage(imRoomId, attachment)
        // The local public screen shows the message only when code is 0 and a sent message is
        // returned. View updates are posted to the UI thread, and failures show nothing.
        CloudManager.sendImMessage(message) { code, _, sentMessage ->
            if (code == 0 && sentMessage != null) {
                ThreadUtils.runOnUiThread {
                    setMessages(listOf(sentMessage))
                    MessageInviteGuard.onIMMessage(sentMessage)
                }
            }
        }
    }

    // 房间 IM 消息，仅在可见时展示
    private val roomObserver = Observer<List<JQIMMessage>> { list ->
        if (visibility == View.VISIBLE) setMessages(list)
    }

    /**
     * Besides the base clear, this closes the question-flow dialogs, the box result dialog and the
     * adventure dialog if it exists.
     */
    override fun clearMessages() {
        super.clearMessages()
        FamilyQuestionManager.also {
            it.dismissQuestionDialog()
            it.dismissSelectUserDialog()
            it.dismissSelectQuestionDialog()
        }
        boxSuccessDialog.dismiss()
        adventureDialog?.dismiss()
    }

    // ────────────────────────── 埋点 ──────────────────────────

    object PubStatTracker {
        /**
         * Both trackers send the same room, leader, family and round keys, and result is "success"
         * or "fail". A null boxId becomes "null" as round_id.
         */
        fun trackStoryEnter(roomInfo: FamilyLantaRenInfo?, boxId: Int?, success: Boolean) {
            EventReporter.reportEventWithUser(
                "b_channel_room_wine_story_enter_click",
                HashMap<String, String?>().apply {
                    put("room_id", roomInfo?.family_team_id)
                    put("leader_id", roomInfo?.teamLeaderId)
                    put("family_id", roomInfo?.family_id)
                    put("round_id", boxId.toString())
                    put("result", if (success) "success" else "fail")
                }
            )
        }

        /**
         * Reports the dice click, marked success only when checkCanOpenBox passed and the game
         * message was sent.
         */
        fun trackDiceClick(roomInfo: FamilyLantaRenInfo?, boxId: Int?, success: Boolean) {
            EventReporter.reportEventWithUser(
                "b_channel_room_wine_dice_click",
                HashMap<String, String?>().apply {
                    put("room_id", roomInfo?.family_team_id)
                    put("leader_id", roomInfo?.teamLeaderId)
                    put("family_id", roomInfo?.family_id)
                    put("round_id", boxId.toString())
                    put("result", if (success) "success" else "fail")
                }
            )
        }
    }
}
