/*
 * Drives the pub-style room screen of a voice channel by adding a mic strip, a game prop panel and
 * a bottom bar to the base view, wiring their clicks, and tracking a gift-compose box. setData
 * hands the room to the mic strip and then fetches the box. The reply flows through updateBoxInfo
 * into setStatusAndSpeed, which sets the progress text, tip icon and animation, and starts a
 * countdown that calls onRefresh when the box is finished. A box click asks the shared view model
 * to open it, and the open-box LiveData observed in initViews returns the result to
 * onOpenBoxResult. New IM messages are observed only while attached and added only while visible.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.pub

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.FamilyChatChannelGameBean
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyChatChannelBoxInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilySpeakingOpenBoxBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.family.dialog.FamilySpeakingBoxSuccessDialog
import com.lannevel.porostwo.business.family.pub.dialog.BeldeBexDialog
import com.lannevel.porostwo.business.family.pub.view.FamilyPubGamePropView
import com.lannevel.porostwo.business.family.pub.view.PubBottomView
import com.lannevel.porostwo.business.family.pub.view.PubGameMicView
import com.lannevel.porostwo.business.family.view.FamilyChatChanelRoomView
import com.lannevel.porostwo.business.invite.MessageInviteGuard
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.business.multicloud.mcchannel.pub.dialog.MCAdventureBeInvitedDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.spy.MCFamilyVoiceGameBaseView
import com.lannevel.porostwo.utils.SpeakingBoxManager
import com.lannevel.porostwo.utils.SoundPlayer
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import app.analytics2.Analytics
import app.endpoints.ApiEndpoints
import app.cloud.CloudManager
import app.config2.UrlConfig
import app.media.utils.AppUtils
import app.http.ApiClient
import app.chat.message.buildCustomMessage as createCustomMessage
import familyroom.question.FamilyQuestionManager
import app.net.request.getWithToken as asObservable
import schedulers.SchedulerProvider
import kotlin.random.Random

/**
 * 多云通道下的 PUB 房间视图
 */
class MCFamilyPubRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MCFamilyVoiceGameBaseView(context, attrs, defStyleAttr) {

    // 游戏组件
    private var gameMicView: PubGameMicView? = null
    /**
     * Created in initViews and reached through null-safe calls, so anything touching it before
     * then does nothing.
     */
    private var gamePropView: FamilyPubGamePropView? = null
    /**
     * Holds the box progress, box tips, box animation and invite-to-drink button that the box
     * logic and listeners update.
     */
    private var bottomView : PubBottomView? = null
    // 禮物合成進度宝箱
    var boxInfo: FamilyChatChannelBoxInfo? = null

    // 宝箱提示图标是否为开启状态
    private var boxTipsOn: Boolean = false

    /**
     * Lazy, so the first dismiss in clearMessages creates the dialog if it was never shown.
     */
    private val boxSuccessDialog: FamilySpeakingBoxSuccessDialog by lazy {
        FamilySpeakingBoxSuccessDialog(context)
    }
    /**
     * Only one timer is kept; every restart cancels the previous one first.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Elapsed-realtime end of the running countdown, 0 when none; kept across a detach so
     * onAttachedToWindow can restart the timer.
     */
    private var countDownEndAt: Long = 0L

    // 宝箱状态
    var boxStatus: Int = -1

    /**
     * Set by the owner; called only when the finished-box countdown ends.
     */
    var onRefresh : (()-> Unit)? =null

    /**
     * Built on the first adventure click and reused for later clicks.
     */
    private  var adventureDialog : BeldeBexDialog? = null

    /**
     * Messages that arrive while the view is not visible are dropped, not queued.
     */
    private val messageObserver = Observer<List<JQIMMessage>> { messageList ->
        if (visibility == VISIBLE) {
            addMessages(messageList)
        }
    }

    private var roomInfo2: FamilyLantaRenInfo? = null


    /**
     * Stores the room, pushes it to the mic strip and seats, then refreshes the box. getBoxInfo
     * reads mRoomInfo rather than the argument, so it runs after super.setData.
     */
    override fun setData(roomInfo: FamilyLantaRenInfo) {
        super.setData(roomInfo)
        mBinding.activeRuleTv.visibility = View.VISIBLE

        roomInfo2 = roomInfo

        gameMicView?.setData(roomInfo)

        // 底部栏
        bottomView?.playInviteDrinkAnim()

        // 更新麦位
        setOtherMembers(roomInfo.on_mic_users)

        getBoxInfo()
    }

    /**
     * 绑定静态点击事件
     */
    private fun bindListeners() {
        // 骰子游戏棋盘
        gamePropView?.mBinding?.familyPubDiceView?.setClickListener {
            // A null mRoomInfo passes this check, so the dice is sent and reported as success.
            val canShowDic = checkRoomAndMicReady()

            if (canShowDic) {
                sendDiceGame()
                // The click is reported with its outcome either way; a null box id is sent as the
                // text "null".
                WineEventReporter.reportDiceClick(mRoomInfo, boxInfo?.box_id, true)
            } else {
                WineEventReporter.reportDiceClick(mRoomInfo, boxInfo?.box_id, false)
            }
        }
        // 冒险
        gamePropView?.mBinding?.adventure?.setClickListener {
            val canShowAdventure= checkRoomAndMicReady()

            if (canShowAdventure){
                if (adventureDialog == null){
                    adventureDialog = BeldeBexDialog(context)
                }
                adventureDialog?.show(this, mRoomInfo, boxInfo?.box_id)

                WineEventReporter.reportStoryClick(mRoomInfo, boxInfo?.box_id, true)
            } else{
                WineEventReporter.reportStoryClick(mRoomInfo, boxInfo?.box_id, false)
            }
        }

        // 真心话
        gamePropView?.mBinding?.sincere?.setClickListener {
            // This entry has no room or mic check, and a missing box id is passed as "-1".
            FamilyQuestionManager.startAnswerFlow(context, mRoomInfo, (boxInfo?.box_id ?: -1).toString())
        }

        // 邀请喝酒
        bottomView?.mBinding?.ivInviteToDrink?.setDebouncedClick {
            // Only an explicit false blocks; a null room info goes on to the gift dialog.
            if (mRoomInfo?.is_in_this_room == false) {
                ToastUtils.showLong("请先加入房间")
                return@setDebouncedClick
            }

            // The gift dialog opens only when the host is McVoiceChannelActivity; in any other
            // host the click does nothing after the room check.
            if (context is McVoiceChannelActivity) {
                val sendGiftFamilyParam = SendGiftFamilyParam(
                    "",
                    "",
                    "",
                    "",
                    "",
                    -1,
                    "",
                    "",
                    "",
                    true,
                    true,
                    mRoomInfo?.family_team_id,
                    3
                )

                (context as McVoiceChannelActivity).showSendGiftDialog(sendGiftFamilyParam)
            }
        }

        // 宝箱点击
        bottomView?.mBinding?.boxIv?.setClickListener {
            // Passes the status from the last box update, which is still -1 before any reply has
            // arrived.
            handleBoxAction(boxStatus)
        }
    }

    fun getBoxInfo() {
        // Queries the box of the current room by family_team_id and delivers the reply through the
        // ioToMain transformer.
        ApiClient.newRequest(ApiEndpoints.boxInfoUrl())
            .addParam("room_id", mRoomInfo?.family_team_id).asObservable().compose(SchedulerProvider.ioToMain())
            .subscribe(object : ObjectObserver<FamilyChatChannelBoxInfo>() {
                override fun success(result: FamilyChatChannelBoxInfo) {
                    // A reply that arrives while the view is hidden is discarded and leaves the
                    // previous box state in place.
                    if (visibility == VISIBLE) {
                        updateBoxInfo(result)
                    }
                }

                override fun failed(result: FamilyChatChannelBoxInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun updateBoxInfo(boxInfo: FamilyChatChannelBoxInfo) {
        // The pause sound plays only for users who are in this room.
        if (boxInfo.is_pause_sound == true) {
            if (mRoomInfo?.is_in_this_room == true) SoundPlayer.play(
                AppUtils.buildMp3Url("gift_compose_pause"), false
            )

        }

        // 合成完成时，麦上的队长本人会收到积分奖励提示
        val isRole =
            mRoomInfo?.on_mic_users?.any { it.is_team_leader && it.user_id == AccountUtil.getUserIdOrEmpty() }
                ?: false

        // Fires only on the change into status 3, so repeated finished replies do not toast again.
        // For example, boxStatus 1 followed by a reply with status 3 and box_point 20 shows the
        // 20-point toast when the user is the on-mic team leader. A first reply that is already 3
        // also toasts, since boxStatus starts at -1.
        if (this.boxStatus != boxInfo.status && boxInfo.status == 3 && boxInfo.box_point > 0 && isRole) {

            ToastUtils.showShort("合成礼物奖励${boxInfo.box_point}积分")

        }

        // Stored after the comparison above, because that check needs the old status.
        this.boxInfo = boxInfo
        this.boxStatus = boxInfo.status
        setStatusAndSpeed(boxInfo)
    }

    /**
     * 禮物合成宝箱状态
     *  1 合成中
     *  2 暂停中
     *  3 已完成（可开宝箱）
     */
    private fun setStatusAndSpeed(boxInfo: FamilyChatChannelBoxInfo) {
        // Any status other than finished stops the countdown and clears its end time, so a later
        // re-attach does not revive it.
        if (boxInfo.status != BoxStatus.`已完成`) {
            countDownTimer?.cancel()
            countDownEndAt = 0L
        }
        when (boxInfo.status) {
            BoxStatus.`合成中` -> {
                // 禮物合成中
                bottomView?.mBinding?.stopTv?.visibility = View.GONE

                bottomView?.mBinding?.progressTv?.text =
                    boxInfo.current_advance.toString() + "/" + boxInfo.total_advance
                // The tip icon switches to closed here, but status 2 leaves the icon as it was.
                updateComposeTips(false)
                updateBoxAnimation(false)
            }

            BoxStatus.`停止中` -> {
                // 暂停中
                bottomView?.mBinding?.stopTv?.visibility = View.VISIBLE
                bottomView?.mBinding?.progressTv?.text =
                    boxInfo.current_advance.toString() + "/" + boxInfo.total_advance
                updateBoxAnimation(false)
            }

            BoxStatus.`已完成` -> {
                // 禮物合成完成可开禮物合成宝箱
                bottomView?.mBinding?.stopTv?.visibility = View.GONE
                bottomView?.mBinding?.progressTv?.text = "已完成"
                // A zero or negative delta_time starts no timer, so onRefresh is never called for
                // that box.
                if (boxInfo.delta_time > 0) {
                    startCountDown(boxInfo.delta_time)
                }
                updateComposeTips(true)
                updateBoxAnimation(true)
            }
        }

        // Progress is set for every status, including unknown ones that the when skips.
        bottomView?.mBinding?.progressView?.setProgress(boxInfo.current_advance.toInt())
    }

    private fun startCountDown(time: Long) {
        countDownTimer?.cancel()
        // delta_time is in seconds, e.g. 90 becomes 90000 ms, ticking every 1000 ms. onTick does
        // nothing; only onFinish matters, asking the owner to refresh. The earlier timer is
        // cancelled first so only one countdown runs. The end time lets a re-attach resume it.
        countDownEndAt = SystemClock.elapsedRealtime() + time * 1000
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                countDownEndAt = 0L
                onRefresh?.invoke()
            }

        }.start()
    }

    /**
     * Stops and re-shows or hides the box animation on every update, and loads the SVGA only for a
     * finished box.
     */
    private fun updateBoxAnimation(show: Boolean) {
        bottomView?.mBinding?.boxAnim?.stopAnimation(true)
        bottomView?.mBinding?.boxAnim?.setVisibility(if (show) View.VISIBLE else View.GONE)

        // The non-null assertion needs bottomView, which exists only after initViews.
        if (show) SvgaLoader.loadSvgaFromUrl(
            context,
            bottomView?.mBinding?.boxAnim!!,
            "svga/gift_compose_complete.svga"
        )
    }

    private fun updateComposeTips(open: Boolean) {

        // The flag starts false, so a first in-progress update leaves the icon unchanged; the
        // image is set only when the state flips.
        if (boxTipsOn == open) return
        boxTipsOn = open

        if (open) {
            bottomView?.mBinding?.imComposeBoxTips?.setImageResource(R.drawable.icon_gift_compose_box_open_img)
        } else {
            bottomView?.mBinding?.imComposeBoxTips?.setImageResource(R.drawable.icon_gift_compose_box_close_img)
        }
    }

    /**
     * 禮物合成盒子点击行为
     */
    private fun handleBoxAction(action: Int) {
        // The tracking tag: "complete", "compositing" for status 1, and "pausing" for every other
        // status, including the initial -1.
        val intBoxFor: String
        if (action == BoxStatus.`已完成`) {
            // Only a non-null list without the user blocks; a null list or null boxInfo still goes
            // on to open with a -1 or empty fallback.
            if (boxInfo?.box_user_ids?.contains(AccountUtil.getUserIdOrEmpty()) == false) {
                ToastUtils.showShort("您没有参与礼物合成，无开礼物的机会，请等待参加下一场礼物合成活动")
            } else {
                val view = mFamilyVoiceGameChannelViewModel
                view.openBox(boxInfo?.box_id ?: -1, mRoomInfo?.family_team_id ?: "")
            }
            intBoxFor = "complete"
        } else {
            ToastUtils.showShort("礼物合成中～")
            intBoxFor = if (action == BoxStatus.`合成中`) "compositing" else "pausing"
        }

        // The last argument is "free" or "cost" only for a finished box. A user who is not on mic
        // counts as "cost", and other statuses send an empty string.
        FamilyChatChanelRoomView.RoomTracker.trackBoxing(mRoomInfo?.family_team_id?:"",intBoxFor,boxInfo?.box_id.toString(),if (action == BoxStatus.`已完成`) {if (mRoomInfo?.on_mic_users?.find { it.user_id == AccountUtil.getUserIdOrEmpty() }?.isFreeBox() == true) "free" else "cost" } else "")


    }


    /**
     * Receives the view model's open-box result. A false or null is_opened starts the opening
     * flow; a true one shows the success dialog.
     */
    private fun onOpenBoxResult(bean: FamilySpeakingOpenBoxBean) {

        if (bean.is_opened != true) {

            SpeakingBoxManager(context).openBox(
                bean,
                mRoomInfo?.family_id ?: "",
                boxInfo?.box_id ?: -1,
                mRoomInfo?.family_team_id ?: "",
                mRoomInfo?.teamLeaderId ?: "",
                mRoomInfo?.result_id ?: "",
                false,
                mRoomInfo?.sendGiftScene
            )
        } else {
            // 已开过
            boxSuccessDialog.roomId = mRoomInfo?.family_team_id?:""
            // roomId is set on the dialog before showBox so the dialog has it when it is shown.
            boxSuccessDialog.showBox(bean, bean.box_id?.toInt() ?: -1, mRoomInfo?.family_id?:"",mRoomInfo?.family_team_id?:"",mRoomInfo?.result_id?:"",mRoomInfo?.sendGiftScene)


        }
    }

    fun updateGameMicStatus(micInfo: Map<String, Int>) {
        gameMicView?.updateVoiceAnim(micInfo)
    }

    /**
     * Marks the matching seat closed only when action is "357"; any other action reopens it. The
     * whole list is then redrawn and the base mic state is updated.
     */
    fun updateMemberMicState(bean: FamilyMemberBean) {

        gameMicView?.memberAdapter?.members?.forEach {
            if (it.user_id == bean.user_id) {
                it.mic_close = bean.action == "357"
            }
        }
        gameMicView?.memberAdapter?.notifyDataSetChanged()

        updateMicStatus(bean)
    }

    // 主题
    fun showTopicMessage(actionType: String, bean: FamilyPubTopicAttachment) {
        // Topic messages are ignored until room info is set.
        mRoomInfo ?: return
        FamilyQuestionManager.onCustomMessage(actionType, bean, context)
    }

    // 动态特效
    fun showGiftAnimation(giftAttachment: FamilySendGiftAttachment) {
        gameMicView?.showGift(giftAttachment)
    }

    // 冒险的消息接收者被邀请
    fun showAdventureInvite(bean: FamilySendGiftAttachment) {


        // The invite dialog appears only when the attached message is non-empty and its target is
        // the current user.
        if (!TextUtils.isEmpty(bean.sendDetail?.attached_msg)&&bean.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty()){
            MCAdventureBeInvitedDialog(context).apply {
                bindData(bean, mRoomInfo?.family_team_id)
                setOnAcceptCallback { msg ->
                    // 回复内容作为本地消息显示
                    mRoomInfo?.imRoomId?.let {
                        mBinding.messageRv.addLocalMessage(it, msg)
                    }
                }
            }.showPopupWindow()

        }

    }

    /**
     * Builds the three child views before bindListeners, because the listeners attach through
     * their bindings and would bind nothing if the views did not exist yet.
     */
    override fun initViews() {
        super.initViews()
        Log.i("jdoe", "MCFamilyPubRoomView")
        // 添加游戏麦位组件
        gameMicView = PubGameMicView(context)
        mBinding.gameMicView.addView(
            gameMicView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // 添加游戏道具视图
        gamePropView = FamilyPubGamePropView(context)
        mBinding.gamePropLayout.addView(
            gamePropView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // 底部贡献
        bottomView = PubBottomView(context)
        mBinding.bottomContentView.addView(
            bottomView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        )

        // 设置游戏特定的提示信息
        mTipMessage = "系统：小酌一杯，和大家掷色子，赢了可以从真心话中选问题向Ta提问哦！"

        // 设置房间规则地址

        mRuleUrl = UrlConfig.PUB_RULE_URL

        // 绑定事件
        bindListeners()

        mBinding.leaderRewardRuleTv.visibility = View.GONE
        // Uses the host activity as lifecycle owner, so the host must be a BaseActivity.
        mFamilyVoiceGameChannelViewModel.openBoxLiveData().observe(context as BaseActivity<*>) { value->
            onOpenBoxResult((value as FamilySpeakingOpenBoxBean))
        }
    }


    fun handleMessage(
        message: String,
        giftAttachment: FamilySendGiftAttachment
    ) {

    }

    /**
     * The default count 1 gives a die roll from nextInt(1, 7), that is 1 to 6; any other count
     * rolls 1 or 2. The count is also sent as the game type.
     */
    private fun sendDiceGame(count: Int? = 1) {
        val attachment = FamilyChatChannelGameAttachment("10001")

        val gameBean = FamilyChatChannelGameBean().apply {
            status = 1
            type = count // 1 骰子游戏
            result = Random.nextInt(1, if (count == 1) 7 else 3)
            userName = AccountUtil.getUserInfo()?.nick_name
        }

        attachment.gameBean = gameBean

        val jqimMessage = createCustomMessage(mRoomInfo?.imRoomId ?: "", attachment)

        // Only a success code with a non-null message is echoed into the local list on the UI
        // thread and passed to MessageInviteGuard; a failed send shows nothing.
        CloudManager.sendMessage(jqimMessage) { code, msg, message ->
            if (code.toInt() == 0 && message != null) {
                ThreadUtils.runOnUiThread {
                    addMessages(
                        listOf(message)
                    )
                    MessageInviteGuard.onIMMessage(message)
                }
            }
        }
    }



    // 内部常量
    private object BoxStatus {
        /**
         * These values match the status field of the box reply; the KDoc above names status 2 as
         * paused.
         */
        const val `合成中` = 1
        const val `停止中` = 2
        const val `已完成` = 3
    }

    /**
     * Along with the messages, this closes the question, box and adventure dialogs so none stays
     * open.
     */
    override fun clearMessages() {
        super.clearMessages()
        FamilyQuestionManager.dismissQuestionDialog()
        FamilyQuestionManager.dismissSelectUserDialog()
        FamilyQuestionManager.dismissSelectQuestionDialog()
        boxSuccessDialog.dismiss()
        adventureDialog?.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (getContext() as? BaseActivity<*>)?.let {
            // Observed with the activity as owner and removed in onDetachedFromWindow, so an
            // attach/detach pair never leaves the observer behind.
            AppUtils.getAppViewModel().newMessages.observe(it, messageObserver)
        }
        if (countDownEndAt > 0) {
            // Restarts with the remaining time rounded up to whole seconds: 1500 ms left gives
            // (1500 + 999) / 1000 = 2. An end time already passed gives 0, so the timer finishes
            // at once and onRefresh runs.
            startCountDown(((countDownEndAt - SystemClock.elapsedRealtime()).coerceAtLeast(0) + 999) / 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // countDownEndAt is left set here so the next attach can resume the countdown.
        countDownTimer?.cancel()
        countDownTimer = null
        (getContext() as? BaseActivity<*>)?.let {
            AppUtils.getAppViewModel().newMessages.removeObserver(messageObserver)
        }
    }

    /**
     * Shared gate for dice and adventure. Because each test compares with false, a null room or an
     * unknown mic state passes.
     */
    private fun checkRoomAndMicReady(): Boolean {
        // 未加入房间先提示
        if (mRoomInfo?.is_in_this_room == false) {
            ToastUtils.showLong("请先加入房间")
            return false
        }

        // 不在游戏麦位时提示切换
        if (mRoomInfo?.isGameMicUser() == false) {
            ToastUtils.showLong("请先切换到游戏麦位")
            return false
        }
        return true
    }

    /**
     * 酒馆玩法点击上报
     */
    object WineEventReporter {
        /**
         * 冒险游戏
         */
        fun reportStoryClick(roomInfo: FamilyLantaRenInfo?, round_id: Int?, result: Boolean) {
            // Builds the event payload from the room fields; any of them may be null, and a null
            // round id becomes the text "null".
            val param = HashMap<String, String?>()
            param["room_id"] = roomInfo?.family_team_id
            param["leader_id"] = roomInfo?.teamLeaderId
            param["family_id"] = roomInfo?.family_id
            param["round_id"] = round_id.toString()
            param["result"] = if (result) "success" else "fail"
            Analytics.track("b_channel_room_wine_story_enter_click", param)
        }

        /**
         * 骰子
         */
        fun reportDiceClick(roomInfo: FamilyLantaRenInfo?, round_id: Int?, result: Boolean) {
            // Same payload as the story event under a different event name.
            val param = HashMap<String, String?>()
            param["room_id"] = roomInfo?.family_team_id
            param["leader_id"] = roomInfo?.teamLeaderId
            param["family_id"] = roomInfo?.family_id
            param["round_id"] = round_id.toString()
            param["result"] = if (result) "success" else "fail"
            Analytics.track("b_channel_room_wine_dice_click", param)
        }
    }


}
