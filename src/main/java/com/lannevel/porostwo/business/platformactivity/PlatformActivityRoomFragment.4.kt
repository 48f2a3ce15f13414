package com.lannevel.porostwo.business.platformactivity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils as o000OOo_2
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyOnMicBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PlatformRtcTypeConfigBean
import com.lannevel.porostwo.bean.RoomWatchListBean
import com.lannevel.porostwo.business.FamilyChannelTypeBean
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.MessageRedDotHelper
import com.lannevel.porostwo.utils.execute
import com.lannevel.porostwo.utils.onClick
import com.lannevel.porostwo.widgets.CommonDialog
import app.endpoints.ApiEndpoints
import app.im.listener.ImEventListener
import app.utils.LogUtils2
import app.http.Api
import io.reactivex.rxjava3.core.Observable as oOO0O0O
import io.reactivex.rxjava3.functions.BiFunction as o00000O_2
import app.net.request.postWithToken
import app.family.attach.RtcCallback
import family.spy.WhoIsSpyController

/*
 * Room screen for platform activities: loads the room config, wires the input view
 * and handles the watch list, joining the room and join errors.
 */
class PlatformActivityRoomFragment : BaseFragment<FragmentPlatformActivityRoomBinding>(), View.OnClickListener,
    FamilyRoomModifyInfoDialog.OnConfirmListener, ImEventListener, RtcCallback {

    companion object {
        /**
         * This sits in the companion, so all instances of this fragment share it.
         */
        private var currentRoomInfo: FamilyLantaRenInfo? = null
    }

    private var watchListBean: RoomWatchListBean? = null
    private var pendingRoomId: String? = null
    private var imRoomId: String? = null
    private var inviteSource: String? = null
    private lateinit var mContext: FragmentActivity
    private var roomId: String? = null
    private var roomInfo: FamilyLantaRenInfo? = null
    private var lastStatusText: String? = null
    private var inGameChannel: Boolean = false
    private var hasLoaded: Boolean = false
    private var isReadyToJoin: Boolean = false
    private var hasJoinedRoom: Boolean = false
    private var isNeedRefresh: Boolean = false
    private val lazyWatchManager: Lazy<WhoIsSpyController> = lazy { WhoIsSpyController() }
    private var boxedFalse: Boolean? = false
    private val lazySeatManager: Lazy<RechargeCoinDialog> = lazy { RechargeCoinDialog() }
    private val handler = Handler(Looper.getMainLooper())

    private fun loadRoomConfig(s: String) {
        // Both requests feed one callback that takes the rtc config and the channel type together.
        oOO0O0O.zip(requestRtcTypeConfig(s), requestChannelType(s),
                o00000O_2 { config: PlatformRtcTypeConfigBean, gameType: FamilyChannelTypeBean ->
                    if (gameType.gameType == -1) {
                        // A game type of -1 finishes the hosting activity, not only this fragment.
                        requireActivity().finish()
                    } else {
                        forwardRtcConfig(gameType.gameType, config)
                        refreshRoomInfo()
                    }
                }).execute()
    }

    private fun getPullUrl(): String? {
        // Any SDK type other than Tencent or NetEase reads jq_rtc_pull_url. The result is null
        // while roomInfo is unset.
        return when (AvKitManager.getCurrentSdkType()) {
            JQSDKType.TENCENT -> {
                roomInfo?.trtc_pull_url
            }

            JQSDKType.NET_EASE -> {
                roomInfo?.rtmp_pull_url
            }

            else -> {
                roomInfo?.jq_rtc_pull_url
            }
        }
    }

    private fun getRechargeDialog(): RechargeCoinDialog = lazySeatManager.value

    // Maps the room's game type to the room type code; unknown types count as voice rooms
    private fun getRoomTypeCode(info: FamilyLantaRenInfo?): Int {
        // A missing room info counts as a voice room, code 2.
        if (info == null) return 2
        val type = info.game_type
        return when (type) {
            FamilyLantaRenInfo.VOICE_TYPE -> 2
            FamilyLantaRenInfo.GAME_TYPE -> 6
            FamilyLantaRenInfo.CHAT_TYPE -> 7
            FamilyLantaRenInfo.SPY_TYPE -> 9
            else -> 2
        }
    }

    private fun requestChannelType(s: String): oOO0O0O<FamilyChannelTypeBean> {
        val request = Api.request(ApiEndpoints.familyChannelTypeUrl()).addParam("family_team_id", s).postWithToken()
        // Every next, error and complete event of the token request is passed on to the emitter.
        return oOO0O0O.create<FamilyChannelTypeBean> { emitter ->
            request.subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
        }
    }

    /**
     * Unlike getRoomTypeCode, this maps PUB_TYPE to 10. A pub room gets 10 here but 2 there.
     */
    private fun getTypeCodeOf(type: Int?): Int {
        return when (type) {
            FamilyLantaRenInfo.VOICE_TYPE -> 2
            FamilyLantaRenInfo.GAME_TYPE -> 6
            FamilyLantaRenInfo.CHAT_TYPE -> 7
            FamilyLantaRenInfo.SPY_TYPE -> 9
            FamilyLantaRenInfo.PUB_TYPE -> 10
            else -> 2
        }
    }

    private fun getPresenter(): WhoIsSpyController = lazyWatchManager.value

    private fun setupInputView() {
        binding.platformInputView.setContainView(binding.rootView)
        binding.platformInputView.setMarginEnd(o000OOo_2.dp2px(116.0F))
        binding.platformInputView.mBinding.ivMore.visibility = View.GONE
        binding.platformInputView.mBinding.emoji.visibility = View.GONE
        binding.platformInputView.setVisibleCallBack { visible ->
            if (!isBindingReleased()) {
                binding.inputMask.visibility = if (visible) View.VISIBLE else View.GONE
                // The input view turns transparent once it is hidden.
                if (!visible) binding.platformInputView.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }
        binding.inputMask.onClick {
            KeyboardUtils.hideSoftInput(binding.platformInputView)
            binding.platformInputView.collapse()
        }
        binding.platformInputView.setSendMessageCallBack { message ->
            if (message != null) {
                dispatchChatMessages(listOf(message))
            }
        }
        binding.platformInputView.setClickSendCallback {
            RoomEventTracker.trackSendClick(roomInfo)
        }
        binding.likeView.setClickSendCallback {
            getGameChannelViewModel().sendLike(roomInfo?.teamLeaderId, roomInfo?.family_team_id)
        }
    }

    private fun bindInputViewRoomInfo() {
        binding.platformInputView.setImRoomId(roomInfo?.imRoomId)
        binding.platformInputView.setFamilyId(roomInfo?.family_id)
        binding.platformInputView.setImSdkType(getSdkType())
    }

    private fun onCancelNotify() {
        refreshRoomInfo()
    }

    private fun onReloadNotify() {
        refreshRoomInfo()
    }

    private fun onExitRoomRequested(result: Boolean?) {
        // The refresh flag is set before the exit confirmation. The result argument is ignored.
        isNeedRefresh = true
        confirmExitRoom()
    }

    private fun onRoomMessage(bean: RoomWatchListBean) {
        binding.touristView.setData(bean.watcher_list ?: emptyList())
        watchListBean = bean
        // Each watch-list message overwrites boxedFalse with its isCleanMessage.
        boxedFalse = bean.isCleanMessage
    }

    private fun onRoomNotify(s: String?) {
        // Room info is pushed only while the fragment is visible and the notice is not
        // "exit_room". The watch attachment is sent in every case.
        if (s != "exit_room" && isVisible) {
            getGameChannelViewModel().updateRoomInfo(roomInfo)
        }
        sendWatchAttachment(s)
    }

    private fun onRoomFailure(bean: BaseBean) {
        hideLoading()
        // Code 20150 also turns the mic state off, and it toasts only while visible. Any other
        // code always toasts.
        if (bean.code == 20150) {
            updateMicState(false)
            if (isVisible) {
                ToastUtils.showShort(bean.msg)
            }
        } else {
            ToastUtils.showShort(bean.msg)
        }
        // The fragment closes 200 ms later, and only if it is still visible then.
        handler.postDelayed({
            if (isVisible) dismiss()
        }, 200L)
    }

    private fun onRoomRefresh(bean: BaseBean) {
        refreshRoomInfo()
    }

    private fun onGameSwitchConfirm(it: GameSwitchConfirmAttachment) {
        getAutoInviteManager().cancel()
        getFlow().showSwitchConfirm(mContext, it.jsonObj, roomInfo?.findLeader()?.avatar_url
                ?: "", roomInfo)
    }

    private fun onJoinSuccess(bean: FamilyOnMicBean) {
        MessageRedDotHelper.clearAll()
        hasJoinedRoom = true
        hasLoaded = false
        // A null pendingRoomId is passed as an empty string.
        viewModel.joinChannel(pendingRoomId ?: "", roomInfo?.team_name
                ?: "", true, false, roomInfo?.isCpHomeRoom ?: false, getRoomTypeCode(
                roomInfo), onResult = { code: Int, _: String? ->
            if (code == 0) {
                // The mic state changes only when the join result code is 0. A restricted login
                // leaves the mic instead of entering it.
                if (LoginHelper.needLogin()) {
                    onLeaveMic()
                    LogUtils2.d("cydebug 禁止推流")
                } else {
                    enterMicState()
                    LogUtils2.d("cydebug 开启推流")
                }
            }
        })
        initChatHelper(roomInfo?.game_type)
        // Success is tracked with the refreshed info if there is one, and with the current
        // roomInfo otherwise. isWatch picks "watch_list_invite" over inviteSource.
        refreshRoomInfo(isReadyToJoin) { info, isWatch ->
            if (info != null) RoomEventTracker.trackJoinResult(info, "success", if (isWatch) "watch_list_invite" else (inviteSource
                    ?: ""), getRoomTypeTag()) else RoomEventTracker.trackJoinResult(roomInfo, "success", if (isWatch) "watch_list_invite" else (inviteSource
                    ?: ""), getRoomTypeTag())
        }
        getGameChannelViewModel().reportWatchEvent("end_watch", roomInfo)
        getAutoInviteManager().onJoinedMic()
        // The ready flag is used once. The game team is joined only when isLantaRen is exactly
        // false, so a null room info skips it.
        if (isReadyToJoin) {
            isReadyToJoin = false
            if (roomInfo?.isLantaRen == false) {
                getGameChannelViewModel().joinGameTeam(roomId ?: "", AccountUtil.getUserIdOrEmpty(), 0, roomInfo?.game_type)
            }
        }
    }

    private fun onJoinError(bean: FamilyOnMicBean) {
        // Code 20492 opens a dialog that cannot be cancelled, and confirming it dismisses the
        // fragment. It is tracked as "in_room", and every other code as "fail".
        if (bean.code == 20492) {
            val builder = CommonDialog.Builder(mContext)
            builder.setContent("您已加入其他房间  无法进入")
            builder.setCancelable(false)
            builder.setOnConfirmListener {
                dismiss()
            }
            builder.build().showPopupWindow()
            ToastUtils.showLong(bean.msg)
            RoomEventTracker.trackJoinResult(roomInfo, "in_room", if (isReadyToJoin) "watch_list_invite" else (inviteSource
                    ?: ""), getRoomTypeTag())
        } else {
            ToastUtils.showLong(bean.msg)
            RoomEventTracker.trackJoinResult(roomInfo, "fail", if (isReadyToJoin) "watch_list_invite" else (inviteSource
                    ?: ""), getRoomTypeTag())
        }
        // This is cleared only after tracking, so the source above still sees the pending invite.
        isReadyToJoin = false
    }

}
