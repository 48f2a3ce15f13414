package com.lannevel.porostwo.business.platformactivity

import analytics.EventReporter
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cloud.CloudManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RoomWatchListBean
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.txfamilychannel.immessage.WatchUserChangeAttachment
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.ExitRoomFlag
import app.im.listener.ImEventListener
import app.chat.message.buildCustomMessage
import app.fentatia.rtc.JqPlayListener
import report.PlayReport
import app.family.attach.RtcCallback

class PlatformActivityRoomFragment : BaseFragment<FragmentPlatformActivityRoomBinding>(),
    View.OnClickListener, FamilyRoomModifyInfoDialog.OnConfirmListener, ImEventListener, RtcCallback {

    private var watchListBean: RoomWatchListBean? = null
    private var playStreamParam: String? = null
    private var imRoomId: String? = null
    private var playRoomId: String? = null
    private var roomExtra: String? = null
    private lateinit var mContext: FragmentActivity
    private var channelId: String? = null
    private var familyId: String? = null
    private var roomInfo: FamilyLantaRenInfo? = null
    private var isPullingStream: Boolean = false
    private var isExiting: Boolean = false
    private val logTag: String
    private val logPrefix: String
    private var playListener: JqPlayListener? = null

    /**
     * 是否需要重新拉流
     */
    private var needPullStream: Boolean = false
    private var micSourceType: FamilyLantaRenInfo.OnMicSourceType? = null
    private var micState: Boolean? = null

    /**
     * 展示房间信息弹窗（不可编辑）
     */
    private fun showRoomInfoDialog() {
        val dialog = FamilyRoomModifyInfoDialog(mContext)
        // The dialog is read-only. With no roomInfo it is shown without data.
        roomInfo?.let { dialog.setRoomInfo(it, false) }
        dialog.setOnConfirmListener(this)
        dialog.showPopupWindow()
    }

    /**
     * 展示房间信息编辑弹窗，仅语音房内或 CP 小屋房主可编辑
     */
    private fun showEditRoomInfoDialog() {
        val inLantaRen = roomInfo?.is_in_this_room == true &&
                roomInfo?.game_type == FamilyLantaRenInfo.VOICE_TYPE
        // Editing is allowed in two cases only: the user is inside this voice room and not
        // watching, or the room is a CP home room and the user is its host. Any other case returns
        // without showing the dialog.
        if (!(inLantaRen && !isWatchMode())) {
            if (roomInfo?.isCpHomeRoom() != true) {
                return
            }
            if (roomInfo?.isCPHomeHost() != true) {
                return
            }
        }
        val dialog = FamilyRoomModifyInfoDialog(mContext)
        // This needs a roomInfo with a non-null game_type. A null value throws here.
        dialog.setGameType(roomInfo?.game_type!!)
        roomInfo?.let { dialog.setRoomInfo(it, true) }
        dialog.setOnConfirmListener(this)
        dialog.showPopupWindow()
    }

    private fun normalExitRoom() {
        // The flag is set before the exit request, so the exit is treated as a normal one.
        ExitRoomFlag.setNormalExit(true)
        FentaTiaManager.syncFloatWindowUI("ROOM_MC_VOICE_CHANNEL", "normalExitRoom")
        channelViewModel().exitRoom(roomInfo?.family_team_id)
    }

    private fun onRechargeDialogDismiss() {
        refreshCoinBalance()
    }

    private fun closeRoom(z: Boolean) {
        // This is set before leaving the channel, so callbacks fired during teardown can see the
        // room is exiting.
        isExiting = true
        leaveChannel(z)
        // This is set again so that entering the room later pulls the stream afresh.
        needPullStream = true
        releaseRoom()
        dismiss()
    }

    /**
     * 上麦成功后更新界面与心跳状态
     */
    private fun onMicSuccess() {
        // This returns early once the view is released, because every following step touches the
        // bindings.
        if (isViewReleased()) return
        mBinding.voiceBtnView.setImageResource(R.drawable.ic_room_m)
        mBinding.imgBingPhoneTip.visibility = View.GONE
        CloudManager.enterSeat()
        HeartBeatUtil.getVoskTrackData().isOnMic = true
        HeartBeatUtil.getVoskTrackData().updatePlatformVoiceChannelId(familyId, channelId)
        RoomEventTracker.trackMicClick(roomInfo, "on", roomInfo?.game_type)
        channelViewModel().onMic(familyId, channelId, false)
    }

    private fun playLikeAnimation() {
        mBinding.svgaLike.visibility = View.VISIBLE

        mBinding.svgaLike.callback = object : SimpleSVGACallback(mBinding.svgaLike) {
            override fun onAnimEnd() {
                super.onAnimEnd()
                mBinding.svgaLike.visibility = View.GONE
            }
        }
        BsSvgaAninDialog.playSvga(mBinding.svgaLike, "leader_like")
    }

    /**
     * 围观者拉流：有人在麦上且不在房间内时拉流，麦上无人时停止拉流
     */
    private fun startPullStream() {
        // Rooms that are not watch rooms never pull. Any running stream is stopped.
        if (roomInfo?.isNotWatch() == true) {
            togglePullStream(false)
            return
        }
        // Pulling starts only when at least one mic list is non-empty, the user is not in this
        // room, and needPullStream is set.
        if (!(roomInfo?.game_on_mic_users.isNullOrEmpty() && roomInfo?.on_mic_users.isNullOrEmpty())) {
            if (roomInfo?.is_in_this_room == false && needPullStream) {
                val playUrl = buildPlayUrl()
                val roomActivity = activity as? PlatformActivityRoomActivity
                val sdkType = AvKitManager.getSdkType(
                    if (roomActivity != null) roomActivity.getSdkTypeFor(roomInfo)
                    else AvKitManager.getSdkTypeData().value,
                    true
                )
                LogUtils.i("alexmoor playUrl:$playUrl sdkType:$sdkType")
                if (playUrl != null) {
                    CloudManager.pullStream(playUrl, sdkType, playStreamParam, callback = { code, msg ->
                        if (code == 0) {
                            // A missing playRoomId is passed as an empty string.
                            CloudManager.startPlay(playUrl, sdkType, playRoomId ?: "", playListener)
                            // The flag is cleared only after a successful pull. A failed pull
                            // leaves it set, so the next call tries again.
                            needPullStream = false
                        } else {
                            PlayReport.ErrorReporter.report(channelId, playUrl, code, msg)
                        }
                        isPullingStream = false
                    })
                }
            }
        }
        // The stream stops only when both mic lists are empty. A null list counts as empty.
        if (roomInfo?.game_on_mic_users.isNullOrEmpty() && roomInfo?.on_mic_users.isNullOrEmpty()) {
            togglePullStream(false)
        }
    }

    /**
     * 音频权限申请结果
     */
    private fun onAudioPermissionResult(granted: Boolean) {
        if (granted) {
            requestOnMic()
        } else {
            EventReporter.onEvent("b_family_joinchannel_permission_denied", mapOf("family_id" to familyId))
            ToastUtils.showShort("音频通话所需权限未全部授权，部分功能可能无法正常运行！")
        }
    }

    /**
     * 打印当前方法及本类内的调用链
     */
    private fun printLog() {
        try {
            // This keeps only frames from classes whose name contains logTag and drops printLog
            // itself. It reverses them so the outermost caller comes first.
            val relation = Throwable().stackTrace
                .filter { it.methodName != "printLog" && it.className.contains(logTag) }
                .map { "${it.methodName} ${it.fileName}:${it.lineNumber}" }
                .reversed()
                .toString()
            LogUtils.e(
                logTag,
                logPrefix + " currentMethod:" + Throwable().stackTrace[1].methodName + " preRelation:" + relation
            )
        } catch (e: Throwable) {
            LogUtils.e(logTag, "printLog exception:" + e.message)
        }
    }

    /**
     * 发送围观状态变化消息，发送后根据动作切换拉流
     */
    private fun sendWatchChangeMessage(action: String) {
        val attachment = WatchUserChangeAttachment("5666")
        // The send result is ignored. The follow-up action always runs once the callback fires.
        CloudManager.sendMessage(buildCustomMessage(imRoomId ?: "", attachment)) { _, _, _ ->
            if (action.startsWith("end_watch")) {
                LogUtils.i("alex 围观通知 停止拉流")
                togglePullStream(false)
            } else if (action.startsWith("exit_room")) {
                LogUtils.i("alex 围观通知 停止拉流")
                stopWatching()
                releaseRoom()
            } else {
                LogUtils.i("alex 围观通知 开始大流")
                startPullStream()
                onStartWatch()
            }
        }
    }

    private fun createRechargeDialog(): RechargeCoinDialog? {
        // This returns null when the fragment has no context. Dismissing the dialog refreshes the
        // coin balance.
        val context: Context? = context
        val dialog: RechargeCoinDialog?
        if (context != null) {
            dialog = RechargeCoinDialog(context)
            dialog.setOnDismissListener { onRechargeDialogDismiss() }
        } else {
            dialog = null
        }
        return dialog
    }

    /**
     * 根据房间类型切换各频道视图
     */
    private fun updateChannelViews(info: FamilyLantaRenInfo?) {
        if (info != null) {
            updateRoomStyle(info.game_type, info.isCpHomeRoom())
            mBinding.voiceChannelView.visibility =
                if (info.game_type == FamilyLantaRenInfo.VOICE_TYPE && !info.isCpHomeRoom()) View.VISIBLE else View.GONE
            mBinding.gameChannelView.visibility =
                if (info.game_type == FamilyLantaRenInfo.GAME_TYPE) View.VISIBLE else View.GONE
            mBinding.chatChannelView.visibility =
                if (info.game_type == FamilyLantaRenInfo.CHAT_TYPE) View.VISIBLE else View.GONE
            spyController().setSpyMode(info.game_type == FamilyLantaRenInfo.SPY_TYPE)
            mBinding.giftBtnView.visibility =
                if (info.game_type == FamilyLantaRenInfo.SPY_TYPE) View.VISIBLE else View.GONE
            mBinding.chatEnter.visibility =
                if (info.game_type == FamilyLantaRenInfo.GAME_TYPE) View.VISIBLE else View.GONE
            // The chat badge is hidden whenever its entry button is hidden, so a stale badge never
            // shows.
            if (mBinding.chatEnter.visibility != View.VISIBLE) {
                mBinding.chatBadge.visibility = View.GONE
            }
            when (info.game_type) {
                FamilyLantaRenInfo.VOICE_TYPE -> {
                    mBinding.voiceChannelView.familyVoiceChanelRoomView?.setData(info)
                    mBinding.voiceChannelView.setData(info)
                    mBinding.ivBack.setImageResource(2131691237)
                }
                FamilyLantaRenInfo.GAME_TYPE -> {
                    mBinding.gameChannelView.setData(info)
                    mBinding.ivBack.setImageResource(2131691242)
                }
                FamilyLantaRenInfo.CHAT_TYPE -> {
                    mBinding.chatChannelView.mViewModel = channelViewModel()
                    mBinding.chatChannelView.setData(info)
                    mBinding.ivBack.setImageResource(2131691242)
                }
                FamilyLantaRenInfo.SPY_TYPE -> {
                    spyController().setRoomInfo(info)
                    mBinding.ivBack.setImageResource(2131691242)
                }
            }
            // Relayout is posted so it runs after the visibility changes above. It is skipped if
            // the view was released in between.
            mBinding.contentFl.post {
                if (isViewReleased()) {
                    return@post
                }
                mBinding.contentBgView.requestLayout()
            }
        }
    }

    /**
     * 不在房间内时上报围观状态，状态为 3 时结束围观
     */
    private fun notifyWatchChange(state: Int?) {
        // Nothing is reported while the fragment is not visible.
        if (isVisible) {
            if (roomInfo?.is_in_this_room == false) {
                // Any state other than 3, including null, counts as start_watch.
                val action = if (state != 3) "start_watch" else "end_watch"
                channelViewModel().changeWatchState(action, roomInfo)
            }
        }
    }
}
