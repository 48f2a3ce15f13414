package com.lannevel.porostwo.business.platformactivity

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.taltetor.ChannelMessageHub
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilySignOutBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PlatformRtcTypeConfigBean
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.dialog.content.AutoInviteOnMicManager
import com.lannevel.porostwo.business.family.dialog.content.GameSwitchConfirmManager
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.fentatia.dialog.FloatBallEvaluateDialog
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.platformactivity.share.ShareDialog
import com.lannevel.porostwo.business.txfamilychannel.WatchUserDialog
import com.lannevel.porostwo.dialog.LiveChatDialogV2
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.widgets.CommonDialog
import com.netease.lava.nertc.sdk.NERtc
import api.ApiUrls
import com.lannevel.porostwo.utils.FloatPermissionCallback
import floatpermission.FloatPermissionHelper
import app.im.listener.ImEventListener
import family.FamilyInviteController
import livelog.LiveLog
import app.utils.LogUtils2
import app.http.o0O000Oo_2
import app.net.request.o00000OO_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as o00OO0O0_2
import io.reactivex.rxjava3.core.Observable as oOO0O0O
import app.fentatia.rtc.JqPlayListener
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import analytics.EventReporter
import app.family.attach.RtcCallback
import app.chat.message.ImStatisticsReporter
import family.lantaren.FamilyLantaRenViewModel

class PlatformActivityRoomFragment : BaseFragment<FragmentPlatformActivityRoomBinding>(),
    View.OnClickListener, FamilyRoomModifyInfoDialog.OnConfirmListener,
    ImEventListener, RtcCallback {

    companion object {
        /**
         * One value shared across all instances of this fragment.
         */
        private var currentRoomInfo: FamilyLantaRenInfo? = null //家族信息
    }

    private var watchUserDialog: WatchUserDialog? = null
    private var pendingRoomId: String? = null
    private var imRoomId: String? = null
    private var channelId: String? = null
    private var inviteSource: String? = null
    private lateinit var mContext: FragmentActivity
    private var roomId: String? = null
    private var familyId: String? = null
    private var roomInfo: FamilyLantaRenInfo? = null
    private var pageSource: String? = null
    private var shareDialog: ShareDialog? = null
    private var isNeedRefresh: Boolean = false
    private var hasInitialized = false // 标记是否已经完成初始加入
    private var hasAutoWatched = false
    private var hasJoinedRoom = false
    private var isReadyToJoin = false  // 标记是否准备加入
    private var connector: JqPlayListener? = null
    private val mFamilyLantaRenViewModel by lazy { FamilyLantaRenViewModel() }
    private var hasShownRoom: Boolean = false
    private val geek by lazy { FamilyInviteController(this) }
    /**
     * mContext is lateinit, so these lazy members must not be first read before it is set, or the
     * access throws.
     */
    private val autoInviteManager by lazy { AutoInviteOnMicManager(mContext) }

    // 聊天室消息处理
    private var chatHelper: ChannelMessageHub = ChannelMessageHub(this)
    private val mLiveChatDialogV2 by lazy { LiveChatDialogV2(true) }
    private val floatBallEvaluateDialog by lazy { createEvaluateDialog() }
    private val homeMorePopup by lazy { createMorePopup() }

    /**
     * Joining never starts while an RTC call is already active. The order is fixed: overlay
     * permission first, then RTC permissions, and only their result goes on to the join.
     */
    private fun tryJoinRoom() {
        if (AvKitManager.isInTalteTor()) {
            ToastUtils.showShort("正在连麦中，无法加入")
            return
        }
        if (FloatWindowHelper.hasOverlayPermission(mContext)) {
            // 有悬浮窗权限
            EventReporter.reportEventWithParams(
                "b_family_float_permission_granted", mapOf(
                    "family_id" to familyId, "new" to "false"
                )
            )
            // "new" is "false" here because the permission was granted earlier. The grant callback
            // reports "true".
            requestRtcPermissions()
        } else {
            // 无悬浮窗权限，先申请悬浮窗权限
            val dialog = CommonDialog.Builder(context)
            dialog.setDesc(dialog.context?.getString(R.string.require_float_permission_desc))
                .withIconRes(R.mipmap.ic_open_float)
                .setConfirmText(dialog.context?.getString(R.string.open) ?: "")
                .setCancelText(dialog.context?.getString(R.string.not_open) ?: "")
                .setConfirmCallback {
                    openFloatPermissionSettings(dialog)
                }.create().showPopupWindow()
        }
    }

    private fun openFloatPermissionSettings(dialog: CommonDialog.Builder) {
        // The overlay request needs an Activity. With any other context, nothing happens.
        if (dialog.context is Activity) {
            FloatPermissionHelper.requestFloatPermission(
                dialog.context as Activity,
                object : FloatPermissionCallback {
                    override fun onPermission(value: Boolean) {
                        // A denial ends the flow silently, and the user stays out of the room.
                        if (value) {
                            // 权限开启成功，检查RTC权限并加入房间
                            EventReporter.reportEventWithParams(
                                "b_family_float_permission_granted", mapOf(
                                    "family_id" to familyId, "new" to "true"
                                )
                            )
                            requestRtcPermissions()
                        }
                    }
                }
            )
        }
    }

    private fun refreshCpFloatViews() {
        // The love value needs the CP space tag. Benefits are always refreshed.
        if (AccountUtil.hasCpSpaceMsgTag()) {
            binding.cpLoveValueFloat.refreshLoveValue(roomInfo?.family_team_id)
        }
        binding.cpBenefitsFloat.refreshBenefits()
    }

    private fun onLeaveMic() {
        // Called after the view is torn down, this does nothing, so the mic state and heartbeat
        // data stay unchanged.
        if (isBindingReleased()) {
            return
        }
        binding?.voiceBtnView?.setImageResource(R.drawable.icon_family_room_talk_off)
        if (LoginHelper.needBindPhone()) {
            binding?.imgBingPhoneTip?.visibility = View.VISIBLE
        }
        CloudManager.leaveMic()
        // Heartbeat data stops reporting this user on the mic and drops the voice channel.
        HeartBeatUtil.getVoskTrackData().apply {
            isOnMic = false
            updatePlatformVoiceChannelId(null, null)
        }

        RoomEventTracker.trackMicClick(roomInfo, "off", roomInfo?.game_type)
        getGameChannelViewModel().setMicClosed(familyId, roomId, true)
    }

    // 请求 RTC 所需的权限
    private fun requestRtcPermissions() {
        // The list from NERtc.checkPermission is spread into one request. mContext must be an
        // AppCompatActivity, or this cast throws before anything is asked.
        val permissions = NERtc.checkPermission(mContext).toTypedArray()
        PermissionHelper.requestPermissions(
            mContext as AppCompatActivity,
            *permissions
        ) { isGranted ->
            onJoinPermissionResult(isGranted)
        }
    }

    private fun showCpHomeTitle(room: FamilyLantaRenInfo) {
        // The common and leader title groups are hidden so only the CP home title shows.
        binding?.commonTitleGp?.visibility = View.GONE
        binding?.leaderGp?.visibility = View.GONE
        binding?.commonTitleBottomGp?.visibility = View.GONE

        binding?.cpHomeTitleLayout?.run {
            root.visibility = View.VISIBLE
            val layout = binding?.cpHomeTitleLayout
            layout?.titleTv?.text = room.team_name
            layout?.roomStatusTv?.text =
                FamilyLantaRenInfo.stateTextMap[if (room.status == 0) 1 else room.status]
            layout?.roomStatusTv?.setBackgroundResource(room.getCPHomeStatusBgRes(room.status))
            layout?.roomStatusTv?.setCompoundDrawablesWithIntrinsicBounds(
                room.getCPHomeStatusIconRes(room.status), 0, 0, 0
            )
        }
    }

    private fun dismissPopupWindow() {
        shareDialog?.dismiss()
    }

    private fun enterImRoom() {

        imRoomId?.also { groupId ->
            if (CloudManager.isInChatRoom(groupId)) {
                return
            }
            chatHelper.enterChannel(channelId ?: "")

            ImStatisticsReporter.reportJoinGroup(roomId)
            LogUtils2.log(
                "tom",
                "enterImRoom 调用了 加入 im群组 ---"
            )

            val sdkType =
                AvKitManager.getSdkTypeByGameType(roomInfo?.game_type
                    ?: FamilyLantaRenInfo.VOICE_TYPE, true)
            LiveLog.log(
                "TrackImLog call enterChatRoom, " + PlatformActivityRoomFragment::class.java.simpleName +
                        ", roomId=" + groupId + ", sdk_type=" + sdkType.value
            )
            CloudManager.enterChatRoom(groupId, sdkType) { code, msg ->
                LogUtils2.log("tom", "enterImRoom code:${code}, msg:${msg}")
                LiveLog.log("TencentFamilyLantaRenDialog enterImRoom code:$code, msg:$msg")
                // Code 0 means success. Any other code is reported as a failed join, with an empty
                // message when msg is null.
                if (code == 0) {
                    if (roomInfo != null && roomInfo?.isNotWatch == false && groupId.isNotEmpty()) {
                    }
                } else {
                    ImStatisticsReporter.reportJoinGroupFailed(roomId, msg ?: "", "fail")
                }
            }
        }
    }

    private fun exitVoiceChannel(leaveMic: Boolean) {
        // A null pendingRoomId is sent as an empty string.
        getViewModel().exitChannel(pendingRoomId ?: "")
        refreshCpFloatViews()
        // The float room is closed only when the exit is not just a mic leave.
        if (!leaveMic) {
            FentaTiaManager.closeFentaTia("PLATFORM_ACTIVITY", "exitChannel")
        }
    }

    private fun leaveImRoom() {
        // The IM group is left only when the PLATFORM_ACTIVITY float room is not showing, so a
        // floating room keeps its chat. The channel quit and the state reset below always run.
        if (!FentaTiaManager.isShowing("PLATFORM_ACTIVITY")) {
            imRoomId?.also { groupId ->
                val type = AvKitManager.getSdkTypeByGameType(
                    roomInfo?.game_type ?: FamilyLantaRenInfo.VOICE_TYPE, true
                )
                CloudManager.leaveChatRoom(groupId, type) { code, msg ->
                    LogUtils2.log("tom", "语音频道IM退出：code：$code msg: $msg")
                }
            }
        }
        CloudManager.quitChannel(channelId ?: "")
        isNeedRefresh = false
        roomInfo = null
        // currentRoomInfo lives in the companion, so it is shared by every instance of this
        // fragment and cleared for all of them here.
        currentRoomInfo = null
    }

    /**
     * second is the leaveMic flag passed to exitVoiceChannel. When isReadyToJoin is set, a join
     * event is posted instead of the appraise prompt and entry report.
     */
    private fun onSignOutResult(response: Pair<FamilySignOutBean, Boolean>) {
        hasJoinedRoom = true
        exitVoiceChannel(response.second)
        hasShownRoom = true
        binding.functionGroupView.visibility = View.GONE
        binding.joinRoomBtnView.visibility = View.VISIBLE
        updateKinInviteTip()
        if (!isReadyToJoin) {
            showAppraiseOrEvaluate(response.first.is_show_question)
            markEnteredAndReport()
        } else {
            getViewModel().joinRoomEvent().postValue(true)
        }
        // The room is marked as left before updateWatchState reads it.
        roomInfo?.is_in_this_room = false
        getGameChannelViewModel().updateWatchState("start_watch", roomInfo)
        // Rooms flagged isNotWatch leave the IM group and close this fragment right after signing
        // out.
        if (roomInfo?.isNotWatch == true) {
            leaveImRoom()
            dismiss()
        }
    }

    private fun getSdkType(): JQSDKType {
        return AvKitManager.getSdkTypeByGameType(getTypeCodeOf(roomInfo?.game_type), true)
    }

    private fun onFirstOptionClick(view: View) {
        sendGameAttachment(1)
        // Missing room data is tracked as an empty team id and GAME_TYPE.
        RoomEventTracker.trackShareClick(
            roomInfo?.family_team_id ?: "",
            1,
            roomInfo?.game_type ?: FamilyLantaRenInfo.GAME_TYPE,
        )
    }

    private fun reloadRoom() {
        confirmExitRoom()
    }

    private fun createMorePopup(): QuickPopup {
        return QuickPopupBuilder.with(mContext)
            .contentView(R.layout.layout_family_voice_room_more)
            .config(
                QuickPopupConfig().gravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                    .backpressEnable(true)
                    .outSideDismiss(true).withClick(
                        R.id.share_to_friend_view, { view -> onFirstOptionClick(view) }, true
                    ).withClick(
                        R.id.btnRefreshOnMic, { view -> onSecondOptionClick(view) }, true
                    )
            ).build()
    }

    private fun createEvaluateDialog(): FloatBallEvaluateDialog {
        return FloatBallEvaluateDialog(mContext, object : FloatBallEvaluateDialog.EvaluateListener {
            override fun onShow() {
            }

            override fun onClose() {
            }

            override fun onSubmit(score: Int, labels: List<String>) {
            }
        })
    }

    private fun createGameSwitchManager(): GameSwitchConfirmManager {
        return GameSwitchConfirmManager(mContext)
    }

    private fun onSecondOptionClick(view: View) {
        sendGameAttachment(2)
        RoomEventTracker.trackShareClick(
            roomInfo?.family_team_id ?: "",
            2,
            roomInfo?.game_type ?: FamilyLantaRenInfo.GAME_TYPE,
        )
    }

    private fun getRoomStatusText(): String {
        // "空闲中" is shown when there is no room info.
        return roomInfo?.activityRoomStatusStr ?: "空闲中"
    }

    private fun getAutoInviteManager(): AutoInviteOnMicManager {
        return autoInviteManager
    }

    private fun getEvaluateDialog(): FloatBallEvaluateDialog {
        return floatBallEvaluateDialog
    }

    private fun getMorePopup(): QuickPopup {
        return homeMorePopup
    }

    private fun fetchRtcTypeConfig(familyTeamId: String): oOO0O0O<PlatformRtcTypeConfigBean> {
        // The request carries family_team_id as its only parameter. The returned wrapper hands
        // back this same instance.
        val observable = o00000OO_2.OooO0o0(
            o0O000Oo_2.OooO0O0(ApiUrls.getPlatformRtcTypeConfigUrl())
                .OooO0o("family_team_id", familyTeamId)
        ).observeOn(o00OO0O0_2.mainThread())
        return oOO0O0O.create { observable }
    }

    private fun getLiveChatDialog(): LiveChatDialogV2 {
        return mLiveChatDialogV2
    }

    private fun getFlow(): FamilyInviteController {
        return geek
    }

    private fun getViewModel(): FamilyLantaRenViewModel {
        return mFamilyLantaRenViewModel
    }
}
