/*
 * Drives a family platform or activity room page. It asks the game-channel view model for the room
 * and turns each returned FamilyLantaRenInfo into stored ids, the title bar, one channel view per
 * game type, bottom buttons, IM chat-room entry, stream pulling for watchers and watch-state
 * reports. Clicks, LiveData observers and the ImEventListener and RtcCallback overrides often end
 * in requestRoomInfo, which is answered through dealWithRoomInfo. Joining runs tryJoinRoom, then
 * overlay and RTC permissions, then joinGameTeam, and onJoinSuccess opens the voice room and the
 * mic. roomInfo is the shared state most methods read, and leaveImRoom clears it. mContext is set
 * in onAttach, and the lazy helpers need it.
 */
package com.lannevel.porostwo.business.platformactivity

import analytics.EventReporter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.ApiUrls
import app.chat.message.ImStatisticsReporter
import app.chat.message.buildCustomMessage
import app.chat.message.buildTextMessage
import app.cloud.CloudManager
import app.endpoints.ApiEndpoints
import app.family.attach.RtcCallback
import app.fentatia.rtc.JqPlayListener
import app.http.Api
import app.im.listener.ImEventListener
import app.lantaren.RoomInfoHolder
import app.livedata.postValueSafely
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.net.request.postWithToken
import app.taltetor.ChannelMessageHub
import app.utils.LogUtils2
import callback.BooleanCallback
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.FamilyChatChannelGameBean
import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelStatusAttachment
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilyRoomGiftExpiredAttachment
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.JQSceneTypeElem
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.protwo.business.platformactivity.viewmodel.LantaRenParams
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgSender
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.FamilyInfoForMessageManager
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyChatChannelBoxInfo
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyOnMicBean
import com.lannevel.porostwo.bean.FamilySignOutBean
import com.lannevel.porostwo.bean.PlatformRoomLikeBean
import com.lannevel.porostwo.bean.PlatformRtcTypeConfigBean
import com.lannevel.porostwo.bean.RoomWatchListBean
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.business.FamilyChannelTypeBean
import com.lannevel.porostwo.business.family.dialog.FamilyGameAppraiseDialog
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.dialog.content.AutoInviteOnMicManager
import com.lannevel.porostwo.business.family.dialog.content.GameSwitchConfirmManager
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.InviteFamilyAttach
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.fentatia.config.FentaTiaStrategyType
import com.lannevel.porostwo.business.fentatia.datasource.VoiceChannelDataSource
import com.lannevel.porostwo.business.fentatia.dialog.FloatBallEvaluateDialog
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.lannevel.porostwo.business.live.dialog.LikeDanmuDialog
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.platformactivity.attachment.LikeUpdateAttachment
import com.lannevel.porostwo.business.platformactivity.share.ShareDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.txfamilychannel.WatchUserDialog
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetEventAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetHomeRefreshAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.WatchUserChangeAttachment
import com.lannevel.porostwo.dialog.LiveChatDialogV2
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.nim.attachmentv2.group.CPShakehandPackAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.VoiceChannelLockAttachment
import com.lannevel.porostwo.utils.CpLoveValueFloatHelper
import com.lannevel.porostwo.utils.ExitRoomFlag
import com.lannevel.porostwo.utils.FloatPermissionCallback
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.MessageRedDotHelper
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.RtcAppraiseManager
import com.lannevel.porostwo.utils.emitOnce
import app.net.request.send as execute
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick as onClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.subscribeWithViewModelCallback
import com.lannevel.porostwo.widgets.CommonDialog
import com.netease.lava.nertc.sdk.NERtc
import controller.RoomController
import family.FamilyInviteController
import family.lantaren.FamilyLantaRenViewModel
import family.message.FamilyMessageManager
import family.spy.WhoIsSpyController
import floatpermission.FloatPermissionHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.UUID
import kotlin.Pair
import kotlin.random.Random
import logging.ZmLog as LiveLog
import logging.ZmLog as LogHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import report.PlayReport
import reactive.ApiCall
import rx.Emitter
import rx.EmitterSource
import app.media.utils.RoomViewModel as SharedRoomViewModel

class PlatformActivityRoomFragment: BaseFragment<FragmentPlatformActivityRoomBinding>(), View.OnClickListener,
    FamilyRoomModifyInfoDialog.OnConfirmListener, ImEventListener, RtcCallback {
    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance of this fragment and
         * outlives each of them. applyRoomInfo sets it and leaveImRoom clears it.
         */
        private var currentRoomInfo: FamilyLantaRenInfo? = null //家族信息

        /**
         * Receives IM send results. Only code 0 with a non-null message is echoed. The echo is
         * posted through runOnUiThread, so the views are touched on the main thread whichever
         * thread delivered the result. Any other code is dropped without telling the user.
         */
        private fun handleSendCallback(fragment: PlatformActivityRoomFragment, code: Int, msg: String?, message: JQIMMessage?) {
            if (code == 0 && message != null) {
                ThreadUtils.runOnUiThread {
                    sendSameCityMessage(fragment, message)
                }
            }
        }

        /**
         * Shows the message the user just sent in the visible chat views, then tells
         * SameCityInviter that a message was sent.
         */
        private fun sendSameCityMessage(fragment: PlatformActivityRoomFragment, message: JQIMMessage) {
            fragment.dispatchChatMessages(mutableListOf(message))
            SameCityInviter.handleReason(SameCityInviter.Reason.SendMsg)
        }

        /**
         * Builds a text message for imRoomId, using an empty room id when it is null, and marks it
         * as not coming from the input box. The message goes only to the local chat views; no
         * CloudManager send happens here.
         */
        private fun sendTextMessage(fragment: PlatformActivityRoomFragment, text: String) {
            fragment.dispatchChatMessages(
                listOf(
                    buildTextMessage(
                        imRoomId = fragment.imRoomId ?: "",
                        msgText = text,
                        fromInput = false,
                    )
                )
            )
        }

        /**
         * A companion flag, so it is shared across instances. updateJoinButton sets it on each
         * resume and dismiss clears it.
         */
        private var isInitialized = false

        /**
         * Packs the launch arguments that readArguments reads back. Keys do not match field names
         * one to one: enterChannel becomes inviteSource, unionId becomes lastStatusText,
         * autoJoinRoom becomes inGameChannel and isFromUnionDetail becomes isInRoomPending.
         * readArguments casts sourceType to a non-null type, so fragments need to be built here.
         */
        fun create2(
            familyTeamId: String,
            enterChannel: String?,
            sourceType: FamilyLantaRenInfo.OnMicSourceType,
            autoJoinRoom: Boolean,
            unionId: String,
            isFromUnionDetail: Boolean
        ): PlatformActivityRoomFragment {
            return PlatformActivityRoomFragment().apply {
                arguments = Bundle().apply {
                    putString("familyTeamId", familyTeamId)
                    putString("enterChannel", enterChannel)
                    putSerializable("sourceType", sourceType)
                    putBoolean("autoJoinRoom", autoJoinRoom)
                    putBoolean("isFromUnionDetail", isFromUnionDetail)
                    putString("unionId", unionId)
                }
            }
        }
    }

    /**
     * Emitter 源，支持带 ViewModel 的订阅
     */
    private class RoomEmitterSource<T>(private val source: ApiCall<String>, private val viewModel: ViewModel) : EmitterSource {
        /**
         * Subscribes the request with the view model's callback and pushes its outcome into the
         * emitter through emitOnce.
         */
        override fun subscribe(emitter: Emitter) {
            source.subscribeWithViewModelCallback(viewModel, RoomEmitterObserver(emitter))
        }

        private class RoomEmitterObserver(private val emitter: Emitter) : ObjectObserver<BaseBean>() {

            /**
             * Success and failure both emit the same BaseBean, so a subscriber has to read its
             * code to tell them apart.
             */
            override fun success(result: BaseBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: BaseBean) {
                emitter.emitOnce(result)
            }
        }
    }

    /**
     * Reports the grant as a new permission. A denial reports nothing.
     */
    private class FloatPermissionListener(private val fragment: PlatformActivityRoomFragment) : BooleanCallback {
        override fun onResult(isSuccess: Boolean) {
            if (isSuccess) {
                EventReporter.reportEventWithParams(
                    "b_family_float_permission_granted",
                    mapOf(
                        "family_id" to fragment.familyId.orEmpty(),
                        "new" to "true"
                    ))
            }
        }
    }

    /**
     * Re-enables clicks on the like view whenever the popup this listener is attached to closes.
     */
    private class LikeViewDismissListener(private val fragment: PlatformActivityRoomFragment) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            fragment.mBinding.likeView.enableClick()
        }
    }

    /**
     * Emitter 源，支持带 ViewModel 的订阅
     */
    private class ViewModelEmitterSource<T>(private val source: ApiCall<String>, private val viewModel: ViewModel) : EmitterSource {
        /**
         * Works like RoomEmitterSource: the request's success or failure result is emitted through
         * emitOnce and never arrives as an error.
         */
        override fun subscribe(emitter: Emitter) {
            source.subscribeWithViewModelCallback(viewModel, EmitterObserver(emitter))
        }

        private class EmitterObserver(private val emitter: Emitter) : ObjectObserver<BaseBean>() {

            override fun success(result: BaseBean) {
                emitter.emitOnce(result)
            }

            override fun failed(result: BaseBean) {
                emitter.emitOnce(result)
            }
        }
    }

    private val ARG_ROOM_ID = PlatformActivityRoomFragment::class.java.simpleName

    /**
     * A fresh random value for every fragment instance, so two instances never share it.
     */
    private val ARG_FAMILY_TEAM_ID = UUID.randomUUID().toString()

    /**
     * The family team id from the "familyTeamId" argument. requestRoomInfo does nothing while it
     * is null. Several handlers dereference it with !!, so they assume the arguments came from
     * create2.
     */
    private var roomId: String? = null

    /**
     * Null until the first room info arrives. dealWithRoomInfo and applyRoomInfo copy it from
     * family_id, and the mic, heartbeat and tracking calls read it.
     */
    private var familyId: String? = null

    /**
     * Comes from the "enterChannel" argument. It is the enter_channel value in join tracking
     * unless the join came from the watch list, and getSourceName returns it.
     */
    private var inviteSource: String? = null

    /**
     * The latest room info. applyRoomInfo replaces it and leaveImRoom sets it to null. The local
     * change to is_in_this_room in onSignOutResult lasts only until the next load.
     */
    private var roomInfo: FamilyLantaRenInfo? = null

    //监视列表
    private var watchWrapper: WatchUserDialog? = null

    private var watchListBean: RoomWatchListBean? = null

    /**
     * initData sets it once a load starts. applyRoomInfo sends the room-info exposure while it is
     * true and then clears it, so the exposure goes out once per initData.
     */
    private var hasInitialized = false

    /**
     * dealWithRoomInfo and onSignOutResult set it to true. enterChannelRoom runs its end-watch and
     * button update only while it is false.
     */
    private var hasShownRoom = true

    /**
     * Limits watchOrRefreshRoom to one automatic watch start per room. It is set after starting or
     * by onStartWatch, and dealWithRoomInfo resets it when the loaded room changes.
     */
    private var hasAutoWatched = false

    private var buttonState: FamilyLantaRenInfo.OnMicSourceType? = FamilyLantaRenInfo.OnMicSourceType.ON_MIC

    private var mConnector: JqPlayListener = JqPlayListener(this)

    /**
     * The host activity, assigned in onAttach with a cast, so the host must be a FragmentActivity.
     * The lazy managers and dialogs built from it must not be read before attach.
     */
    private lateinit var mContext: FragmentActivity

    private val autoInviteOnMicManager by lazy { AutoInviteOnMicManager(mContext) }

    /**
     * initListener observes it with this fragment as owner, and onDestroyView also removes it by
     * hand, so it is kept as a field.
     */
    private val roomNameObserver = Observer<String> { onRoomNameChanged(it) }

    private var pendingFlag: Boolean? = false

    private var channelMessageHub = ChannelMessageHub()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * These three are registered with observeForever in initListener, so no lifecycle removes
     * them. They are kept as fields so onDestroyView can remove the same instances.
     */
    private val micStateObserver = Observer<Boolean> { onMicStateChanged(it) }

    private val seatStateObserver = Observer<Boolean> { onRefreshRoomEvent(it) }

    private val signOutResultObs = Observer<Pair<FamilySignOutBean, Boolean>> { onSignOutResult(it) }

    /**
     * Starts the first load only when the "familyTeamId" argument was present. It flags
     * hasInitialized so the first applyRoomInfo sends the exposure event.
     */
    private fun initData() {
        roomId?.let {
            loadRoomInfo(it)
            hasInitialized = true
        }
    }

    /**
     * Runs once from onViewCreated, after readArguments. Every button routes to onClick. The
     * LiveData below come from this fragment's view models, the app view model and the
     * application-level RoomViewModel, and each observer hands its value to one handler further
     * down.
     */
    private fun initListener() {
        binding.statusView.setOnClickListener(this)
        binding.editView.setOnClickListener(this)
        binding.joinRoomBtnView.setOnClickListener(this)
        binding.voiceBtnView.setOnClickListener(this)
        binding.cancelBtnView.setOnClickListener(this)
        binding.inviteBtnView.setOnClickListener(this)
        binding.shareBtnView.setOnClickListener(this)
        binding.gameBtnView.setOnClickListener(this)
        binding.giftBtnView.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.touristView.setOnClickListener(this)
        binding.cpHomeTitleLayout.ivCHomeBack.setOnClickListener(this)
        binding.cpHomeTitleLayout.roomStatusTv.setOnClickListener(this)
        binding.chatEnter.setOnClickListener(this)
        binding.imgBingPhoneTip.setOnClickListener(this)
        // Joining the union changes the room's data, so the room is reloaded.
        binding.joinUnionTip.joinUnionSuccessCallBack = {
            refreshRoomInfo()
        }
        // Refreshing the game view re-checks watching. The first time outside the room it starts
        // watching; after that it only refreshes the room state.
        binding.gameChannelView.onRefresh = {
            loadActivityRoomOnResume()
        }
        // Refreshing the chat view marks isNeedRefresh and asks the view model to reload the team
        // info.
        binding.chatChannelView.onRefresh = {
            scheduleRealRoom()
        }

        // Failures from the room view model show a toast, may take the user off the mic, and close
        // the page 200 ms later.
        viewModel.resultLiveData.observe(this) {
            onRoomFailure(it)
        }
        // The view model only posts the room's parameters; the page joins the RTC room.
        viewModel.roomParamsLiveData.observe(this) { joinVoiceRoom(it) }
        // The first join and a rejoin both post parameters. Both go through joinVoiceRoom, which
        // leaves any talteTor channel before joining.
        viewModel.rejoinParamsLiveData.observe(this) { joinVoiceRoom(it) }

        AppUtils.getAppViewModel().getRoomNameLive().observe(this, roomNameObserver)

        // Room info posted here is the main input of the page. dealWithRoomInfo applies it to
        // every view.
        gameChannelViewModel.getFamilyRoomInfo().observe(this) {
            dealWithRoomInfo(it)
        }

        gameChannelViewModel.getWatchList().observe(this) {
            dealWithWatchList(it)
        }
        gameChannelViewModel.getStringResult().observe(this) {
            onRoomNotify(it)
        }

        gameChannelViewModel.getUnlockResult().observe(this) {
            onRoomRefresh(it)
        }
        gameChannelViewModel.getOperationResult().observe(this) {
            onRequestSucceeded(it)
        }
        // The same lazy manager gets this callback and is then passed to the spy controller. A
        // confirmed switch stops auto-invite and hands the attachment to the invite controller.
        gameSwitchManager.confirmCallback = { attachment ->
            onGameSwitchConfirmed(attachment)
        }
        presenter.setSwitchConfirmManager(gameSwitchManager)

        gameChannelViewModel.getOnMicSuccess().observe(this) {
            onJoinSuccess(it)
        }

        gameChannelViewModel.getOnMicFailure().observe(this) {
            onMicFailure(it)
        }
        // observeForever keeps this observer alive beyond the view, so onDestroyView removes
        // signOutResultObs by hand.
        gameChannelViewModel.getSignOutResult().observeForever(signOutResultObs)

        gameChannelViewModel.getShareResult().observe(this) {
            showMessage(it)
        }

        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getChannelMapLive().observe(this) {
                dispatchRoomUpdate(it)
            }
        gameChannelViewModel.unbanResultLiveData().observe(this) {
            onRoomRefresh(it)
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getRoomIdLive().observe(this) {
                onRoomIdChanged(it)
            }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getFamilyMember().observe(this) {
                onFamilyMemberChanged(it)
            }

        // Stores the mic key that initVoiceHelper later uses to register IM callbacks. An empty
        // string is used while it is null.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getRoomMicLive().observe(this) {
                roomKey = it
            }

        // Both triples carry a join-or-exit flag, a user id and a number passed to joinGameTeam.
        // The recharge-guide triple can also require joining the room first.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getFollowResult().observe(this) {
                onMicRequest(it)
            }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getRechargeGuide().observe(this) {
                onMicRequestWithJoin(it)
            }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getMicIndexLive().observe(this) {
                onRoomInfoRefresh(it)
            }
        // Registered with observeForever, so these two observers stay active until onDestroyView
        // removes them.
        AppUtils.getAppViewModel().micStateLive.observeForever(micStateObserver)
        AppUtils.getAppViewModel().seatStateLive.observeForever(seatStateObserver)

        gameChannelViewModel.getUnreadCount().observe(this) {
            onUnreadCount(it)
        }
        AppUtils.getAppViewModel().getPayloadInfo().observe(this) {
            onPlayloadInfo(it)
        }
        gameChannelViewModel.getLikeResult().observe(this, Observer {
            onLikeResult(it)
        })

        gameChannelViewModel.getAckFlag().observe(this, Observer {
            onNeedRecharge(it)
        })

        gameChannelViewModel.getJoinFlag().observe(this, Observer {
            onLikeTriggered(it)
        })
        // The seat-order value itself is not used. Any change re-evaluates the buttons from
        // roomInfo.is_in_this_room.
        AppUtils.getAppViewModel().seatOrderLive.observe(this) { integer: Int ->
            updateActionButtons()
        }

        AppUtils.getAppViewModel().audioFlagLive.observe(this) {
            updateVoiceButton()
        }
    }

    /**
     * Routes per-user voice levels to the view that matches the current game type. For example, a
     * CHAT_TYPE room sends the map to chatChannelView and a SPY_TYPE room to the spy controller. A
     * null map, a null roomInfo or any other type does nothing.
     */
    private fun dispatchRoomUpdate(map: Map<String, Int>?) {
        if (map == null) return
        val gameType = roomInfo?.game_type
        when (gameType) {
            FamilyLantaRenInfo.VOICE_TYPE -> {
                binding.voiceChannelView.getFamilyVoiceChanelRoomView()?.updateVoiceAnim(map)
            }

            FamilyLantaRenInfo.GAME_TYPE -> {
                binding.gameChannelView.updateVoiceAnimations(map)
            }

            FamilyLantaRenInfo.CHAT_TYPE -> {
                binding.chatChannelView.updateVoiceAnim(map)
            }

            FamilyLantaRenInfo.SPY_TYPE -> {
                presenter.applyRoomMap(map)
            }
        }
    }

    // 未在房间内且尚未自动观看时发起观看，否则同步房间信息
    private fun watchOrRefreshRoom() {
        // The first branch also sets hasAutoWatched, so returning to the page in the same room
        // only refreshes. When roomInfo is null the else branch runs and passes null to
        // refreshRoomState.
        val info = roomInfo
        if (info != null && !info.is_in_this_room && !hasAutoWatched) {
            gameChannelViewModel.watchRoom("start_watch", roomInfo)
            hasAutoWatched = true
        } else {
            gameChannelViewModel.refreshRoomState(roomInfo)
        }
    }

    /**
     * New activity rooms hide the lower title row, the leader group and the edit button. Other
     * rooms show them and fill in the leader. In both cases the status text loses its compound
     * drawables and shows activityRoomStatusStr or a default, and the state icon comes from the
     * room.
     */
    private fun bindActivityRoomHeader(info: FamilyLantaRenInfo) {
        if (info.isNewActivityRoom()) {
            binding.commonTitleBottomGp.visibility = View.GONE
            binding.leaderGp.visibility = View.GONE
            binding.editView.visibility = View.GONE
        } else {
            binding.commonTitleBottomGp.visibility = View.VISIBLE
            binding.leaderGp.visibility = View.VISIBLE
            bindLeaderInfo(info)
        }
        binding.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.statusView.text = getRoomStatusText()
        binding.stateIconView.setImageResource(info.getActivityRoomStatusIcon())
    }

    /**
     * Hands incoming or locally sent messages to every visible channel view, and to the spy
     * controller while its room is shown. It returns first if the binding is released, so messages
     * that arrive after the view is gone are dropped.
     */
    private fun dispatchChatMessages(messages: List<JQIMMessage>) {
        if (isBindingReleased()) return
        if (binding.chatChannelView.visibility == View.VISIBLE) {
            binding.chatChannelView.appendMessages(messages)
        }
        if (binding.gameChannelView.visibility == View.VISIBLE) {
            binding.gameChannelView.setMessages(messages)
        }
        if (binding.voiceChannelView.visibility == View.VISIBLE) {
            binding.voiceChannelView.addMessages(messages)
        }

        if (presenter.isSpyRoomVisible()) {
            presenter.updateMicList(messages)
        }
    }

    // 评价弹窗未展示时直接退出
    private fun showEvaluateOrExit() {
        // The float-ball dialog is checked under the key "PLATFORM_ACTIVITY" and the current
        // roomId.
        if (!floatBallEvaluateDialog.showIfNeeded("PLATFORM_ACTIVITY", roomId)) {
            exitRoomNormally()
        }
    }

    private var watchUserDialog: WatchUserDialog? = null

    /**
     * The room's talteTorId. onJoinSuccess opens it, enterChannelRoom rejoins it, and the exit log
     * names it.
     */
    private var pendingRoomId: String? = null

    /**
     * The IM group id from the room. enterImRoom, leaveImRoom, dismiss and every built message use
     * it.
     */
    private var imRoomId: String? = null

    /**
     * Set to family_team_id. It serves as the RTC channel id for quitting, the heartbeat, the
     * float window and enterChannelRoom.
     */
    private var channelId: String? = null

    private var pageSource: String? = null

    private var shareDialog: ShareDialog? = null

    /**
     * requestRoomRefresh and onExitRoomRequested set it. The cancel button and leaveImRoom clear
     * it.
     */
    private var isNeedRefresh: Boolean = false

    private var hasJoinedRoom = false

    /**
     * Set only by onMicRequestWithJoin, just before its simulated join click; onJoinSuccess and
     * onJoinError clear it. While it is set, joins are tracked as watch-list invites, and a
     * sign-out posts the switch flag instead of offering the appraisal.
     */
    private var isReadyToJoin = false  // 标记是否准备加入

    private var connector: JqPlayListener? = null

    private val mFamilyLantaRenViewModel by lazy { FamilyLantaRenViewModel() }

    /**
     * Built on first use through createInviteController.
     */
    private val geek by lazy { createInviteController() }

    @get:JvmName("autoInviteManagerValue")
    private val autoInviteManager by lazy { AutoInviteOnMicManager(mContext) }

    // 聊天室消息处理
    private var chatHelper: ChannelMessageHub = ChannelMessageHub().apply { setRoomListener(this@PlatformActivityRoomFragment) }

    /**
     * Each of these popups is built on first use from the host context, so none may be read before
     * onAttach.
     */
    private val mLiveChatDialogV2 by lazy { createLiveChatDialog() }

    private val floatBallEvaluateDialog by lazy { createEvaluateDialog() }

    private val homeMorePopup by lazy { createMorePopup() }

    /**
     * Join flow. A toast refuses the join while AvKitManager reports an active talteTor session.
     * With overlay permission, the grant is reported as not new and RTC permissions follow.
     * Without it, a dialog asks first, and only its confirm button leads on to
     * openFloatPermissionSettings. The RTC permission step ends in onAudioPermissionResult, which
     * requests joinGameTeam.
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

    /**
     * Works only when the dialog's context is an Activity; otherwise nothing is requested. A grant
     * reports the permission as new and continues to the RTC permissions. A refusal ends the join
     * flow.
     */
    private fun openFloatPermissionSettings(dialog: CommonDialog.Builder) {
        if (dialog.context is Activity) {
            FloatPermissionHelper.requestFloatPermission(
                dialog.context as Activity,
                object : FloatPermissionCallback {
                    override fun onPermission(value: Boolean) {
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

    /**
     * The love-value link is toggled only for accounts with the CP space tag. The benefits float
     * is refreshed for everyone.
     */
    private fun refreshCpFloatViews() {
        if (AccountUtil.hasCpSpaceMsgTag) {
            binding.cpLoveValueFloat.toggleLink(roomInfo?.family_team_id, true)
        }
        binding.cpBenefitsFloat.refreshBenefits()
    }

    /**
     * Leaving the mic. The icon switches first, and the bind-phone tip shows if a phone is still
     * needed. Then the SDK leaves the mic, the heartbeat data is set to off-mic with no channel,
     * the off click is tracked, and the view model is told the mic is closed. All of this is
     * skipped once the binding is released.
     */
    private fun onLeaveMic() {
        if (isBindingReleased()) {
            return
        }
        binding?.voiceBtnView?.setImageResource(R.drawable.icon_family_room_talk_off)
        if (LoginHelper.needBindPhone()) {
            binding?.imgBingPhoneTip?.visibility = View.VISIBLE
        }
        CloudManager.leaveMic()
        HeartBeatUtil.getVoskTrackData().apply {
            isOnMic = false
            updatePlatformVoiceChannelId(null, null)
        }

        RoomEventTracker.trackMicClick(roomInfo, "off", roomInfo?.game_type)
        getGameChannelViewModel().setMicClosed(familyId, roomId, true)
    }

    // 请求 RTC 所需的权限
    private fun requestRtcPermissions() {
        // Requests the permissions that NERtc.checkPermission returns for mContext. The cast
        // requires the host to be an AppCompatActivity.
        val permissions = NERtc.checkPermission(mContext).toTypedArray()
        PermissionHelper.requestFromActivity(
            mContext as AppCompatActivity,
            permissions
        ) { isGranted: Boolean ->
            onJoinPermissionResult(isGranted)
        }
    }

    /**
     * Hides the common title, leader and lower title rows and fills in the CP home title instead.
     * Status 0 shows the text of status 1, while the background and icon use the raw status. For
     * example, status 0 shows the text mapped to 1 with the background chosen for 0.
     */
    private fun showCpHomeTitle(room: FamilyLantaRenInfo) {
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

    /**
     * Closes only the share dialog; other popups stay open.
     */
    private fun dismissPopupWindow() {
        shareDialog?.dismiss()
    }

    /**
     * Does nothing when imRoomId is null or the SDK already reports this group as joined.
     * Callbacks are registered under channelId before entering. The SDK type comes from the game
     * type, with VOICE_TYPE as the default. Only a failure code is acted on: the join is reported
     * with the SDK message and "fail".
     */
    private fun enterImRoom() {

        imRoomId?.also { groupId ->
            if (CloudManager.isInChatRoom(groupId)) {
                return
            }
            chatHelper.registerCallbacks(channelId ?: "")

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
                if (code == 0) {
                    if (roomInfo != null && roomInfo?.isNotWatch() == false && groupId.isNotEmpty()) {
                    }
                } else {
                    ImStatisticsReporter.reportJoinGroup(roomId, msg ?: "", "fail")
                }
            }
        }
    }

    /**
     * The float window is dismissed only when leaveMic is false, so a sign-out with leaveMic true
     * keeps it. The CP floats are refreshed after leaving.
     */
    private fun exitVoiceChannel(leaveMic: Boolean) {
        CloudManager.exitTalteTor("PlatformActivityRoomFragment exitChannel ${pendingRoomId.orEmpty()}", null)
        refreshCpFloatViews()
        if (!leaveMic) {
            FentaTiaManager.dismissFentaTia("PLATFORM_ACTIVITY", "exitChannel")
        }
    }

    /**
     * The IM group is left only while no PLATFORM_ACTIVITY float window is showing. The RTC
     * channel is always quit, with an empty id when channelId is null. Afterwards roomInfo and
     * currentRoomInfo are null, so callers must read what they need from roomInfo before calling
     * this.
     */
    private fun leaveImRoom() {
        if (!FentaTiaManager.isFloatViewShowing("PLATFORM_ACTIVITY")) {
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
        currentRoomInfo = null
    }

    /**
     * Handles the view model's sign-out answer; response.second goes to exitVoiceChannel as
     * leaveMic. The page switches back to the join button. Unless a join is pending, the appraisal
     * or evaluation is offered and the room entry is reported once; with a pending join, the
     * switch flag is posted instead. The room is then marked as left locally and watching
     * restarts. A non-watch room also leaves IM and dismisses.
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
            getViewModel().switchFlagLiveData.postValue(true)
        }
        roomInfo?.is_in_this_room = false
        getGameChannelViewModel().updateWatchState("start_watch", roomInfo)
        if (roomInfo?.isNotWatch() == true) {
            leaveImRoom()
            dismiss()
        }
    }

    /**
     * Maps the game type through getTypeCodeOf first. For example, GAME_TYPE becomes 6 before the
     * SDK type is chosen.
     */
    private fun getSdkType(): JQSDKType {
        return AvKitManager.getSdkTypeByGameType(getTypeCodeOf(roomInfo?.game_type), true)
    }

    /**
     * The first menu item sends channel game type 1, whose result is a number from 1 to 6, and
     * tracks the click.
     */
    private fun onFirstOptionClick(view: View) {
        sendChannelGame(1)
        RoomEventTracker.trackGamePropClick(
            roomInfo?.family_team_id ?: "",
            1,
            roomInfo?.game_type ?: FamilyLantaRenInfo.GAME_TYPE,
        )
    }

    /**
     * Shows the exit confirmation. The room is left only if the user confirms.
     */
    private fun reloadRoom() {
        confirmExitRoom()
    }

    /**
     * A popup that the caller anchors, placed at top center, which closes on back or on an outside
     * tap. Its two items send channel game 1 or 2.
     */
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

    /**
     * The dialog is built with an empty callback.
     */
    private fun createEvaluateDialog(): FloatBallEvaluateDialog {
        return FloatBallEvaluateDialog(mContext) {
        }
    }

    private fun createGameSwitchManager(): GameSwitchConfirmManager {
        return GameSwitchConfirmManager(mContext)
    }

    private fun onSecondOptionClick(view: View) {
        sendChannelGame(2)
        RoomEventTracker.trackGamePropClick(
            roomInfo?.family_team_id ?: "",
            2,
            roomInfo?.game_type ?: FamilyLantaRenInfo.GAME_TYPE,
        )
    }

    /**
     * Falls back to the idle text when roomInfo or its status string is null.
     */
    private fun getRoomStatusText(): String {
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

    private fun fetchRtcTypeConfig(familyTeamId: String): Observable<PlatformRtcTypeConfigBean> {
        // The request carries family_team_id as its only parameter. The returned wrapper passes
        // on the request's result.
        val observable = postWithToken(
            Api.newParamsBuilder(ApiUrls.getPlatformRtcTypeConfigUrl())
                .addParam("family_team_id", familyTeamId)
        ).observeOn(AndroidSchedulers.mainThread())
        // Each subscription subscribes the request, emits the result and then completes. This
        // happens on failure as well as success, and onError is never signalled. That is what lets
        // the zip in loadRoomConfig always produce a result.
        return Observable.create<PlatformRtcTypeConfigBean> { emitter ->
            observable.subscribe(object : ObjectObserver<PlatformRtcTypeConfigBean>() {
                override fun success(result: PlatformRtcTypeConfigBean) = emitter.run { onNext(result); onComplete() }
                override fun failed(result: PlatformRtcTypeConfigBean) = emitter.run { onNext(result); onComplete() }
            })
        }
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

    @get:JvmName("viewModelValue")
    private val viewModel: FamilyLantaRenViewModel get() = getViewModel()

    @get:JvmName("gameChannelViewModelValue")
    private val gameChannelViewModel: FamilyVoiceGameChannelViewModel get() = getGameChannelViewModel()

    private fun channelViewModel(): FamilyVoiceGameChannelViewModel = getGameChannelViewModel()

    @get:JvmName("presenterValue")
    private val presenter: WhoIsSpyController get() = getPresenter()

    private fun spyController(): WhoIsSpyController = getPresenter()

    @get:JvmName("gameSwitchManagerValue")
    private val gameSwitchManager: GameSwitchConfirmManager get() = getGameSwitchManager()

    private fun <V : ViewModel> obtainViewModel(modelClass: Class<V>): V = getFragmentViewModel(modelClass)

    private var lastStatusText: String? = null

    private var inGameChannel: Boolean = false

    private var hasLoaded: Boolean = false

    private val lazyWatchManager: Lazy<WhoIsSpyController> = lazy { createSpyController() }

    private var boxedFalse: Boolean? = false

    private val lazySeatManager: Lazy<RechargeCoinDialog> = lazy { createRechargeDialog() ?: RechargeCoinDialog(mContext) }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Zips the RTC config with the channel type, so the combiner runs only after both requests
     * have answered. A gameType of -1 finishes the host activity. Any other value sets the SDK
     * types from it and the config, then reloads the room. execute is the aliased send from
     * app.net.request.
     */
    private fun loadRoomConfig(s: String) {
        Observable.zip(requestRtcTypeConfig(s), requestChannelType(s),
                BiFunction { config: PlatformRtcTypeConfigBean, gameType: FamilyChannelTypeBean ->
                    if (gameType.gameType == -1) {
                        requireActivity().finish()
                    } else {
                        forwardRtcConfig(gameType.gameType, config)
                        refreshRoomInfo()
                    }
                }).execute()
    }

    /**
     * Chooses the pull URL field by the SDK in use: TENCENT reads trtc_pull_url, NET_EASE reads
     * rtmp_pull_url, and any other type reads jq_rtc_pull_url. Returns null when roomInfo is null.
     */
    private fun getPullUrl(): String? {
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
        // Null info gives 2 and CHAT_TYPE gives 7. There is no PUB_TYPE case here, so a PUB_TYPE
        // room gives 2 here but 10 from getTypeCodeOf.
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

    /**
     * Uses the same single-emission wrapper as fetchRtcTypeConfig: failures arrive as a
     * FamilyChannelTypeBean value, never as an error.
     */
    private fun requestChannelType(s: String): Observable<FamilyChannelTypeBean> {
        val request = Api.request(ApiEndpoints.familyChannelTypeUrl()).addParam("family_team_id", s).postWithToken()
        return Observable.create<FamilyChannelTypeBean> { emitter ->
            request.subscribe(object : ObjectObserver<FamilyChannelTypeBean>() {
                override fun success(result: FamilyChannelTypeBean) = emitter.run { onNext(result); onComplete() }
                override fun failed(result: FamilyChannelTypeBean) = emitter.run { onNext(result); onComplete() }
            })
        }
    }

    /**
     * Null or unknown types give 2; PUB_TYPE gives 10.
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

    /**
     * The 116dp end margin matches onLikeInfoLoaded and keeps room for the like view;
     * applyRoomInfo drops it to 12dp when likes are hidden. The mask follows the input's
     * visibility, and the input's background turns transparent when it hides. Tapping the mask
     * hides the keyboard and collapses the input. Messages sent from the input are echoed locally,
     * and the like view sends a like to the room leader.
     */
    private fun setupInputView() {
        binding.platformInputView.containView = binding.rootView
        binding.platformInputView.marginEnd = SizeUtils.dp2px(116.0F)
        binding.platformInputView.mBinding.ivMore.visibility = View.GONE
        binding.platformInputView.mBinding.emoji.visibility = View.GONE
        binding.platformInputView.visibleCallBack = { visible ->
            if (!isBindingReleased()) {
                binding.inputMask.visibility = if (visible) View.VISIBLE else View.GONE
                if (!visible) binding.platformInputView.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }
        binding.inputMask.onClick {
            KeyboardUtils.hideSoftInput(binding.platformInputView)
            binding.platformInputView.collapse()
        }
        binding.platformInputView.sendMessageCallBack = { message ->
            if (message != null) {
                dispatchChatMessages(listOf(message))
            }
        }
        binding.platformInputView.clickSendCallback = {
            RoomEventTracker.trackRoomMessageClick(roomInfo)
        }
        binding.likeView.clickSendCallback = {
            getGameChannelViewModel().sendLike(roomInfo?.teamLeaderId, roomInfo?.family_team_id)
        }
    }

    /**
     * Reads roomInfo at call time, so it must run after roomInfo is assigned; applyRoomInfo calls
     * it last.
     */
    private fun bindInputViewRoomInfo() {
        binding.platformInputView.imRoomId = roomInfo?.imRoomId
        binding.platformInputView.familyId = roomInfo?.family_id
        binding.platformInputView.imSdkType = getSdkType()
    }

    private fun onCancelNotify() {
        refreshRoomInfo()
    }

    private fun onReloadNotify() {
        refreshRoomInfo()
    }

    private fun onExitRoomRequested(result: Boolean?) {
        isNeedRefresh = true
        confirmExitRoom()
    }

    /**
     * A null watcher list shows as empty. The bean is kept for the watcher dialog that the tourist
     * view opens.
     */
    private fun dealWithWatchList(bean: RoomWatchListBean) {
        binding.touristView.setData(bean.watcher_list ?: emptyList())
        watchListBean = bean
        boxedFalse = bean.isCleanMessage
    }

    /**
     * Any value other than "exit_room" asks the view model to update the room while the page is
     * visible. Every value, null included, is then sent as a watch change. Null becomes an empty
     * action and so takes the start-watch branch.
     */
    private fun onRoomNotify(s: String?) {
        if (s != "exit_room" && isVisible) {
            getGameChannelViewModel().updateRoomInfo(roomInfo)
        }
        sendWatchAttachment(s)
    }

    /**
     * Code 20150 also takes the user off the mic and shows the toast only when the page is
     * visible; any other code always shows it. In both cases the page dismisses 200 ms later if
     * still visible, through the handler that onDestroyView clears.
     */
    private fun onRoomFailure(bean: BaseBean) {
        hideLoading()
        if (bean.code == 20150) {
            onLeaveMic()
            if (isVisible) {
                ToastUtils.showShort(bean.msg)
            }
        } else {
            ToastUtils.showShort(bean.msg)
        }
        handler.postDelayed({
            if (isVisible) dismiss()
        }, 200L)
    }

    private fun onRoomRefresh(bean: BaseBean) {
        refreshRoomInfo()
    }

    /**
     * Thin aliases follow. refreshRoomInfo defaults to isOwner false and no result callback.
     */
    private fun refreshRoomInfo(isOwner: Boolean = false, h: ((FamilyLantaRenInfo?, Boolean) -> Unit)? = null) =
        requestRoomInfo(isOwner, h)

    /**
     * The roomId parameter is not passed on; requestRoomInfo reads the field of the same name.
     */
    private fun loadRoomInfo(roomId: String) = requestRoomInfo()

    private fun exitRoomNormally() = normalExitRoom()

    private fun getBinding(): FragmentPlatformActivityRoomBinding = binding

    private fun notifyWatchState(state: Int?) = notifyWatchChange(state)

    /**
     * A null action becomes an empty string, which sendWatchChangeMessage treats as the start of
     * watching.
     */
    private fun sendWatchAttachment(action: String?) = sendWatchChangeMessage(action.orEmpty())

    private fun showModifyInfoDialog() = showEditRoomInfoDialog()

    private fun showGameModifyInfoDialog() = showRoomInfoDialog()

    private fun requestRtcTypeConfig(familyTeamId: String) = fetchRtcTypeConfig(familyTeamId)

    private fun forwardRtcConfig(rtcType: Int, typeConfig: PlatformRtcTypeConfigBean) =
        applyPlatformSdkType(rtcType, typeConfig)

    private fun onUnreadCount(count: Int) = onUnreadCountChanged(count)

    private fun onPlayloadInfo(info: PlayloadInfo) = onPayloadReceived(info)

    private fun onLikeResult(bean: PlatformRoomLikeBean) = onLikeInfoLoaded(bean)

    private fun onMicFailure(bean: FamilyOnMicBean) = onJoinError(bean)

    private fun leaveChannel(leaveMic: Boolean) = exitVoiceChannel(leaveMic)

    private fun getCurrentRoomId(): String? = roomId

    private fun isReadyToJoin(): Boolean = isReadyToJoin

    private fun initChatHelper(gameType: Int?) = initVoiceHelper(gameType)

    private fun onJoinPermissionResult(granted: Boolean) = onAudioPermissionResult(granted)

    /**
     * The default is computed on each call, so a null roomInfo counts as not joined and shows the
     * join button.
     */
    private fun updateActionButtons(isJoined: Boolean = roomInfo?.is_in_this_room == true) = updateJoinState(isJoined)

    private fun scheduleRealRoom() = requestRoomRefresh()

    private fun loadActivityRoomOnResume() = watchOrRefreshRoom()

    private fun markEnteredAndReport() = enterRoomOnce()

    /** Joins the room's RTC channel (leaving any other first) and hands the SDK's answer to the caller. */
    private fun joinVoiceRoom(params: LantaRenParams) {
        // CP home rooms pass false for the argument after isAnchor, and other rooms pass true. A
        // null SDK message reaches the caller's callback as an empty string. Without a callback
        // the result is dropped.
        CloudManager.leaveTalteTor("PlatformActivityRoomFragment joinVoiceRoom")
        CloudManager.joinRoom(
            AvKitManager.getCurrentSdkType(), params.roomId.orEmpty(), AccountUtil.getUserIdOrEmpty(),
            params.isAnchor, !params.isCPHome, JQSceneTypeElem.FAMILY_VOICE_ROOM, params.isMute
        ) { code, message, _ ->
            params.callback?.invoke(code, message.orEmpty())
        }
    }

    private fun onRoomNameChanged(name: String?) {
        // A null name shows as empty, and the text is trimmed.
        if (!isBindingReleased()) binding.roomNameView.text = name.orEmpty().trim()
    }

    /** Starts the watcher's stream, or stops it (the stream of the room's pull URL). */
    private fun togglePullStream(start: Boolean) {
        // Stopping reads getPullUrl at call time, so it has to run while roomInfo still holds the
        // room. That is why sendWatchChangeMessage stops the stream before releaseRoom clears it.
        if (start) {
            startPullStream()
        } else {
            CloudManager.stopPullStream(getPullUrl())
            isPullingStream = false
        }
    }

    private fun stopWatching() = togglePullStream(false)

    private fun releaseRoom() = leaveImRoom()

    private fun onStartWatch() {
        hasAutoWatched = true
    }

    /** Status 99 shows no arrow beside the status text. */
    private fun isStatusIconHidden(): Boolean = roomInfo?.status == 99

    private fun refreshRoomTheme() = updateKinInviteTip()

    /** The user is on the mic now: the seat, the voice button and the heartbeat follow. */
    private fun enterMicState() = onMicSuccess()

    /** After a mic change the voice button follows the mic state. */
    private fun enterMicStateLater() = updateVoiceButton()

    private fun onRoomIdChanged(familyTeamId: String?) {
        // Null ids are ignored.
        if (familyTeamId != null) onRoomChanged(familyTeamId)
    }

    private fun onFamilyMemberChanged(bean: FamilyMemberBean) = onMemberChanged(bean)

    /**
     * Auto-invite stops before the invite controller handles the JSON. The leader avatar is sent
     * as an empty string when no leader is found.
     */
    private fun onGameSwitchConfirmed(it: GameSwitchConfirmAttachment) {
        getAutoInviteManager().stop()
        getFlow().handleInviteMessage(mContext, it.jsonObj, roomInfo?.findLeader()?.avatar_url
                ?: "", roomInfo)
    }

    /**
     * Runs when joinGameTeam succeeds. Red dots are cleared and the voice room is opened with
     * pendingRoomId, the team name and the type code. On code 0, a user who still needs to log in
     * is taken off the mic, and everyone else goes on it. Then IM callbacks are registered, the
     * room reloads, watching is reported as ended and auto-invite starts.
     */
    private fun onJoinSuccess(bean: FamilyOnMicBean) {
        MessageRedDotHelper.clearAll()
        hasJoinedRoom = true
        hasLoaded = false
        viewModel.openLantaRen(pendingRoomId ?: "", roomInfo?.team_name
                ?: "", true, false, roomInfo?.isCpHomeRoom() ?: false, getRoomTypeCode(
                roomInfo), callback = { code: Int, _: String? ->
            if (code == 0) {
                if (LoginHelper.needLogin()) {
                    onLeaveMic()
                    LogUtils2.d("cydebug 禁止推流")
                } else {
                    onMicSuccess()
                    LogUtils2.d("cydebug 开启推流")
                }
            }
        })
        initChatHelper(roomInfo?.game_type)
        // isReadyToJoin is passed as isOwner. The result callback tracks success with the returned
        // info, or with the current roomInfo when that is null. It marks the source as
        // watch_list_invite when isWatch is true.
        refreshRoomInfo(isReadyToJoin) { info, isWatch ->
            if (info != null) RoomEventTracker.trackJoinResult(info, "success", if (isWatch) "watch_list_invite" else (inviteSource
                    ?: ""), getRoomTypeTag()) else RoomEventTracker.trackJoinResult(roomInfo, "success", if (isWatch) "watch_list_invite" else (inviteSource
                    ?: ""), getRoomTypeTag())
        }
        getGameChannelViewModel().reportWatchEvent("end_watch", roomInfo)
        getAutoInviteManager().start()
        // The ready flag is used once. The game team is joined only when isLantaRen is exactly
        // false, so a null room info skips it.
        if (isReadyToJoin) {
            isReadyToJoin = false
            if (roomInfo?.isLantaRen() == false) {
                getGameChannelViewModel().joinGameTeam(roomId ?: "", AccountUtil.getUserIdOrEmpty(), 0, roomInfo?.game_type)
            }
        }
    }

    /**
     * Code 20492 shows a non-cancelable dialog whose confirm dismisses the page, and tracks the
     * result as "in_room"; any other code tracks "fail". Both show the message as a toast. The
     * ready flag is cleared either way, so a later join reports inviteSource again.
     */
    private fun onJoinError(bean: FamilyOnMicBean) {
        if (bean.code == 20492) {
            val builder = CommonDialog.Builder(mContext)
            builder.setDesc("您已加入其他房间  无法进入")
            builder.setCancelable(false)
            builder.setConfirmCallback {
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
        isReadyToJoin = false
    }

    private var activity: FragmentActivity? = null

    private var isInRoomPending = false

    private val familyTeamArgKey: String = ""

    private var micSourceType: FamilyLantaRenInfo.OnMicSourceType? = null

    private fun onCloseRequested() {
        dismiss()
    }

    private fun showMessage(bean: BaseBean) {
        ToastUtils.showShort(bean.msg)
    }

    private fun onRequestSucceeded(bean: BaseBean) {
        refreshRoomInfo()
    }

    private fun createSharedViewModel(): SharedRoomViewModel {
        return obtainViewModel(SharedRoomViewModel::class.java)
    }

    // Forwards the event to the channel view that matches the room's game type
    private fun onChannelEvent(event: String) {
        // SPY_TYPE, other types and a null roomInfo all ignore the event.
        when (roomInfo?.game_type) {
            FamilyLantaRenInfo.VOICE_TYPE -> binding.voiceChannelView.getFamilyVoiceChanelRoomView()?.removeMember(event)
            FamilyLantaRenInfo.GAME_TYPE -> binding.gameChannelView.onUserUpdated(event)
            FamilyLantaRenInfo.CHAT_TYPE -> binding.chatChannelView.removeMember(event)
        }
    }

    private fun onRoomChanged(familyTeamId: String) {
        if (roomId == familyTeamId) {
            refreshRoomInfo()
        }
    }

    /**
     * Updates the member in the view for the current game type. For the current user, action "357"
     * shows the on-mic icon, plus the bind tip if a phone is still needed. Any other action shows
     * the off-mic icon and hides the tip. onRoomAction posts actions 357 and 358 here.
     */
    private fun onMemberChanged(bean: FamilyMemberBean) {
        when (roomInfo?.game_type) {
            FamilyLantaRenInfo.VOICE_TYPE -> binding.voiceChannelView.getFamilyVoiceChanelRoomView()?.updateMemberMicState(bean)
            FamilyLantaRenInfo.GAME_TYPE -> binding.gameChannelView.updateMicMute(bean)
            FamilyLantaRenInfo.CHAT_TYPE -> binding.chatChannelView.updateMicClose(bean)
            FamilyLantaRenInfo.SPY_TYPE -> presenter.onFamilyTeamMicSwitch(bean)
        }
        // Changes of the current user also update the voice button
        if (bean.user_id == AccountUtil.getUserIdOrEmpty()) {
            updateCpFloat(roomInfo?.family_team_id)
            if (bean.action == "357") {
                binding.voiceBtnView.setImageResource(R.mipmap.icon_family_on_mic)
                if (LoginHelper.needBindPhone()) {
                    binding.imgBingPhoneTip.visibility = View.VISIBLE
                }
            } else {
                binding.voiceBtnView.setImageResource(R.mipmap.icon_family_off_mic)
                binding.imgBingPhoneTip.visibility = View.GONE
            }
        }
    }

    /**
     * first chooses join or exit. second is the user id, empty when null, and third is 0 when
     * null. roomId is dereferenced with !!, so it must be set.
     */
    private fun onMicRequest(request: Triple<Boolean, String?, Int?>) {
        if (request.first) {
            gameChannelViewModel.joinGameTeam(roomId!!, request.second.orEmpty(), request.third ?: 0, roomInfo?.game_type)
        } else {
            gameChannelViewModel.exitRoom(roomId!!)
        }
    }

    // The second flag of the pair means the room has to be joined first
    private fun onMicRequestWithJoin(request: Triple<Pair<Boolean, Boolean>, String?, Int?>) {
        // A pending join goes through the join button's click, so the overlay and RTC permission
        // steps run. onJoinSuccess then sees the flag and joins the game team.
        if (request.first.first) {
            if (request.first.second) {
                isReadyToJoin = true
                binding.joinRoomBtnView.performClick()
            } else {
                gameChannelViewModel.joinGameTeam(roomId!!, request.second.orEmpty(), request.third ?: 0, roomInfo?.game_type)
            }
        } else {
            gameChannelViewModel.exitRoom(roomId!!)
        }
    }

    /**
     * The value is unused. The current roomInfo is rebound, and nothing happens when it is null.
     */
    private fun onRoomInfoRefresh(value: Int?) {
        bindRoomInfo(roomInfo)
    }

    /**
     * Only GAME_TYPE rooms show the badge. A count of 0 or less hides it.
     */
    private fun onUnreadCountChanged(count: Int) {
        if (roomInfo?.game_type == FamilyLantaRenInfo.GAME_TYPE) {
            binding.chatBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * The unread count is fetched again only when the badge is hidden or the payload forces it.
     * Repeated payloads therefore do not refetch while the badge already shows.
     */
    private fun onPayloadReceived(info: PlayloadInfo) {
        if (roomInfo?.game_type == FamilyLantaRenInfo.GAME_TYPE) {
            if (binding.chatBadge.visibility != View.VISIBLE || info.isForcesRefreshUnReadMessage) {
                gameChannelViewModel.refreshUnreadCount()
            }
        }
    }

    /**
     * Shows the like view and restores the 116dp input margin that leaves room for it.
     */
    private fun onLikeInfoLoaded(bean: PlatformRoomLikeBean) {
        binding.likeView.bindLikeData(bean)
        binding.likeView.visibility = View.VISIBLE
        binding.platformInputView.marginEnd = SizeUtils.dp2px(116f)
    }

    private fun onNeedRecharge(show: Boolean?) {
        // One dialog is reused. If it is showing, it is dismissed first. A dialog built by
        // createRechargeDialog then runs its dismiss listener, which requests the like info again,
        // before it is shown with the like source.
        getRechargeDialog().let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            dialog.setRechargeSource("platform_like_dialog")
            dialog.showPopupWindow()
        }
    }

    private fun onLikeTriggered(flag: Boolean?) {
        playLikeAnimation()
    }

    private fun onRoomStateChanged(value: Int?) {
        refreshRoomInfo()
    }

    /**
     * The observed value is not used. The on-mic state is read from roomInfo for the current user,
     * and being on mic also hides the love-value float.
     */
    private fun onMicStateChanged(value: Boolean?) {
        if (!isBindingReleased()) {
            val onMic = roomInfo?.isUserOnMic(AccountUtil.getUserIdOrEmpty()) == true
            binding.cpBenefitsFloat.updateMicState(onMic)
            if (onMic) {
                binding.cpLoveValueFloat.visibility = View.GONE
            }
        }
    }

    private fun isActivityRoomKinInvite(): Boolean {
        return isActivityRoom() && (AccountUtil.getUserInfo()?.isKinInviteTest ?: false)
    }

    /**
     * Missing booleans read as false because of the == true comparisons. A missing sourceType
     * fails the non-null cast.
     */
    private fun readArguments() {
        roomId = arguments?.getString("familyTeamId")
        lastStatusText = arguments?.getString("unionId")
        inviteSource = arguments?.getString("enterChannel")
        micSourceType = arguments?.getSerializable("sourceType") as FamilyLantaRenInfo.OnMicSourceType
        inGameChannel = arguments?.getBoolean("autoJoinRoom") == true
        isInRoomPending = arguments?.getBoolean("isFromUnionDetail") == true
    }

    /**
     * The karaoke SDK type is resolved from the raw rtcType, and the general one from its mapped
     * code. For rtcType GAME_TYPE, the general type is resolved from 6.
     */
    private fun applyPlatformSdkType(rtcType: Int, typeConfig: PlatformRtcTypeConfigBean) {
        AvKitManager.apply {
            //更新rtcInfo
            updateAltConfig(typeConfig.rtcInfo)
            val karaokeSdkType = resolveKaraokeRtcType(rtcType)
            val generalSdkType = resolveRtcType(getTypeCodeOf(rtcType), true)
            setAvKitSdkType(
                karaokeSdkType,
                generalSdkType,
                "PlatformActivityRoomFragment -> initPlatformSDKType"
            )
        }
    }

    /**
     * Reads gameChannelViewModel, whose lazy ViewModelProvider needs the fragment attached. The
     * controller is therefore built on the first use of geek.
     */
    private fun createInviteController(): FamilyInviteController {
        return FamilyInviteController().apply {
            setGameViewModel(gameChannelViewModel)
        }
    }

    private fun isCpHomeRoom(): Boolean {
        return roomInfo?.isCpHomeRoom() ?: false
    }

    private fun isActivityRoom(): Boolean {
        return roomInfo?.isActivityRoom() ?: false
    }

    private fun isPlatformRoomKinInvite(): Boolean {
        return isPlatformActivityRoom() && (AccountUtil.getUserInfo()?.isKinInviteTest ?: false)
    }

    private fun isPlatformActivityRoom(): Boolean {
        return roomInfo?.isPlatformActivityRoom() ?: false
    }

    private fun onKickedOut(kicked: Boolean?) {
        LogHelper.log("PlatformActivityRoomFragment kickOutObserve")
        exitRoomNormally()
    }

    /**
     * The game and voice channels clear their messages, the chat channel refreshes them, and the
     * spy game resets. Each step runs only when that view is visible.
     */
    private fun refreshChannelViews() {
        if (isBindingReleased()) {
            return
        }
        if (binding.gameChannelView.getVisibility() == View.VISIBLE) {
            binding.gameChannelView.clearMessages()
        }
        if (binding.chatChannelView.getVisibility() == View.VISIBLE) {
            binding.chatChannelView.refreshMessages()
        }
        if (binding.voiceChannelView.getVisibility() == View.VISIBLE) {
            binding.voiceChannelView.clearMessages()
        }
        if (presenter.isSpyRoomVisible()) {
            presenter.resetVoiceGame()
        }
    }

    /**
     * family_team_id is read once, when the lazy dialog is first built. A null roomInfo at that
     * moment gives an empty id.
     */
    private fun createLiveChatDialog(): LiveChatDialogV2 {
        return LiveChatDialogV2(requireContext(), roomInfo?.family_team_id ?: "").apply {
            setRoomFlag(true)
        }
    }

    private var playStreamParam: String? = null

    private var playRoomId: String? = null

    private var roomExtra: String? = null

    /**
     * Cleared when a pull answers or the stream is stopped.
     */
    private var isPullingStream: Boolean = false

    private var isExiting: Boolean = false

    private val logTag: String = PlatformActivityRoomFragment::class.java.simpleName

    private val logPrefix: String = logTag

    private var playListener: JqPlayListener? = null

    /**
     * 是否需要重新拉流
     */
    private var needPullStream: Boolean = false

    private var micState: Boolean? = null

    /**
     * 展示房间信息弹窗（不可编辑）
     */
    private fun showRoomInfoDialog() {
        // A read-only view of the room. Confirming it calls onConfirm, which reloads the room.
        val dialog = FamilyRoomModifyInfoDialog(mContext)
        roomInfo?.let { dialog.showRoomInfo(it, false) }
        dialog.setOnConfirmListener(this)
        dialog.showPopupWindow()
    }

    /**
     * 展示房间信息编辑弹窗，仅语音房内或 CP 小屋房主可编辑
     */
    private fun showEditRoomInfoDialog() {
        // Trace: in this VOICE_TYPE room with isNotWatch true, editing opens. Otherwise only the
        // host of a CP home room gets through, so a watcher of a game room returns here. Every
        // path that reaches game_type!! has passed a check that needed a non-null roomInfo.
        val inLantaRen = roomInfo?.is_in_this_room == true &&
                roomInfo?.game_type == FamilyLantaRenInfo.VOICE_TYPE
        if (!(inLantaRen && roomInfo?.isNotWatch() == true)) {
            if (roomInfo?.isCpHomeRoom() != true) {
                return
            }
            if (roomInfo?.isCPHomeHost() != true) {
                return
            }
        }
        val dialog = FamilyRoomModifyInfoDialog(mContext)
        dialog.setRoomType(roomInfo?.game_type!!)
        roomInfo?.let { dialog.showRoomInfo(it, true) }
        dialog.setOnConfirmListener(this)
        dialog.showPopupWindow()
    }

    /**
     * Sets the normal-exit flag before asking the view model to exit. Its answer comes back
     * through signOutResultObs to onSignOutResult. The float window dismissed here uses the
     * "ROOM_MC_VOICE_CHANNEL" key.
     */
    private fun normalExitRoom() {
        ExitRoomFlag.setNormalExit(true)
        FentaTiaManager.dismissFentaTia("ROOM_MC_VOICE_CHANNEL", "normalExitRoom")
        channelViewModel().exitRoom(roomInfo?.family_team_id)
    }

    private fun onRechargeDialogDismiss() {
        getGameChannelViewModel().requestFamilyLike(roomInfo?.teamLeaderId, roomInfo?.family_team_id)
    }

    /**
     * Order matters. The channel is left while roomInfo still holds the room. needPullStream is
     * set so a later startPullStream pulls again. Then releaseRoom clears roomInfo, and dismiss
     * runs.
     */
    private fun closeRoom(z: Boolean) {
        isExiting = true
        leaveChannel(z)
        needPullStream = true
        releaseRoom()
        dismiss()
    }

    /**
     * 上麦成功后更新界面与心跳状态
     */
    private fun onMicSuccess() {
        // Returns once the view is released. Otherwise the SDK takes the seat, the heartbeat is
        // marked on mic with familyId and channelId, the on click is tracked, and the view model
        // is told, with false as the last argument.
        if (isViewReleased()) return
        mBinding.voiceBtnView.setImageResource(R.drawable.ic_room_m)
        mBinding.imgBingPhoneTip.visibility = View.GONE
        CloudManager.enterSeat()
        HeartBeatUtil.getVoskTrackData().isOnMic = true
        HeartBeatUtil.getVoskTrackData().updatePlatformVoiceChannelId(familyId, channelId)
        RoomEventTracker.trackMicClick(roomInfo, "on", roomInfo?.game_type)
        channelViewModel().onMic(familyId, channelId, false)
    }

    /**
     * A new callback replaces the old one on every play. It hides the view again when the
     * animation finishes.
     */
    private fun playLikeAnimation() {
        mBinding.svgaLike.visibility = View.VISIBLE

        mBinding.svgaLike.callback = object : SimpleSVGACallback(mBinding.svgaLike) {
            override fun onFinished() {
                super.onFinished()
                mBinding.svgaLike.visibility = View.GONE
            }
        }
        BsSvgaAninDialog.playSvga(mBinding.svgaLike, "leader_like")
    }

    /**
     * 围观者拉流：有人在麦上且不在房间内时拉流，麦上无人时停止拉流
     */
    private fun startPullStream() {
        // A room that is not watchable stops the stream at once.
        if (roomInfo?.isNotWatch() == true) {
            togglePullStream(false)
            return
        }
        // Pulls only when someone is in either mic list, the user is outside the room and
        // needPullStream is set. The SDK type comes from the host when activity is a
        // PlatformActivityRoomActivity, otherwise from the current SDK type data. On success,
        // playback starts and needPullStream is cleared; on failure, the error is reported.
        if (!(roomInfo?.game_on_mic_users.isNullOrEmpty() && roomInfo?.on_mic_users.isNullOrEmpty())) {
            if (roomInfo?.is_in_this_room == false && needPullStream) {
                val playUrl = getPullUrl()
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
                            CloudManager.startPlay(playUrl, sdkType, playRoomId ?: "", playListener)
                            needPullStream = false
                        } else {
                            PlayReport.ErrorReporter.report(channelId, playUrl, code, msg)
                        }
                        isPullingStream = false
                    })
                }
            }
        }
        // With both mic lists empty, the stream is stopped whether or not a pull was started
        // above.
        if (roomInfo?.game_on_mic_users.isNullOrEmpty() && roomInfo?.on_mic_users.isNullOrEmpty()) {
            togglePullStream(false)
        }
    }

    /**
     * 音频权限申请结果
     */
    private fun onAudioPermissionResult(granted: Boolean) {
        // A grant asks to join the game team as the current user, with 0 as the third argument. A
        // refusal reports the denial and shows a warning toast, without joining.
        if (granted) {
            getGameChannelViewModel().joinGameTeam(roomId ?: "", AccountUtil.getUserIdOrEmpty(), 0, roomInfo?.game_type)
        } else {
            EventReporter.onEvent("b_family_joinchannel_permission_denied", mapOf("family_id" to familyId))
            ToastUtils.showShort("音频通话所需权限未全部授权，部分功能可能无法正常运行！")
        }
    }

    /**
     * 打印当前方法及本类内的调用链
     */
    private fun printLog() {
        // Builds the call chain from stack frames whose class name contains logTag, leaving out
        // printLog itself, oldest first. Frame 1 of a new stack trace names the caller. Any
        // exception is caught and logged.
        try {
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
        // The send callback ignores its code, so the stream follows the action even when the
        // message fails. Matching is by prefix. "end_watch..." stops the stream, and
        // "exit_room..." stops it and leaves IM. Anything else, an empty action included, starts
        // pulling and marks the room as auto-watched.
        val attachment = WatchUserChangeAttachment("5666")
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

    /**
     * Returns null without a context. lazySeatManager then falls back to a dialog built on
     * mContext, which has no dismiss listener.
     */
    private fun createRechargeDialog(): RechargeCoinDialog? {
        val context: Context? = context
        val dialog: RechargeCoinDialog?
        if (context != null) {
            dialog = RechargeCoinDialog(context)
            dialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() = onRechargeDialogDismiss()
            })
        } else {
            dialog = null
        }
        return dialog
    }

    /**
     * 根据房间类型切换各频道视图
     */
    private fun updateChannelViews(info: FamilyLantaRenInfo?) {
        // A null info changes nothing. The theme is applied first. The voice view is hidden for CP
        // home rooms even with VOICE_TYPE, and the chat badge is hidden whenever the chat entry
        // is. Only voice rooms use the black back icon. The background relayout is posted, and
        // skipped if the view has been released by then.
        if (info != null) {
            handleRoomThemeChanged(info.game_type, !info.room_bg.isNullOrEmpty())
            mBinding.voiceChannelView.visibility =
                if (info.game_type == FamilyLantaRenInfo.VOICE_TYPE && !info.isCpHomeRoom()) View.VISIBLE else View.GONE
            mBinding.gameChannelView.visibility =
                if (info.game_type == FamilyLantaRenInfo.GAME_TYPE) View.VISIBLE else View.GONE
            mBinding.chatChannelView.visibility =
                if (info.game_type == FamilyLantaRenInfo.CHAT_TYPE) View.VISIBLE else View.GONE
            spyController().setSpyRoomVisible(info.game_type == FamilyLantaRenInfo.SPY_TYPE)
            mBinding.giftBtnView.visibility =
                if (info.game_type == FamilyLantaRenInfo.SPY_TYPE) View.VISIBLE else View.GONE
            mBinding.chatEnter.visibility =
                if (info.game_type == FamilyLantaRenInfo.GAME_TYPE) View.VISIBLE else View.GONE
            if (mBinding.chatEnter.visibility != View.VISIBLE) {
                mBinding.chatBadge.visibility = View.GONE
            }
            when (info.game_type) {
                FamilyLantaRenInfo.VOICE_TYPE -> {
                    mBinding.voiceChannelView.getFamilyVoiceChanelRoomView()?.setData(info)
                    mBinding.voiceChannelView.setData(info)
                    mBinding.ivBack.setImageResource(R.mipmap.icon_voice_black_back)
                }
                FamilyLantaRenInfo.GAME_TYPE -> {
                    mBinding.gameChannelView.setData(info)
                    mBinding.ivBack.setImageResource(R.mipmap.icon_voice_white_back)
                }
                FamilyLantaRenInfo.CHAT_TYPE -> {
                    mBinding.chatChannelView.mViewModel = channelViewModel()
                    mBinding.chatChannelView.setData(info)
                    mBinding.ivBack.setImageResource(R.mipmap.icon_voice_white_back)
                }
                FamilyLantaRenInfo.SPY_TYPE -> {
                    spyController().setRoomInfo(info)
                    mBinding.ivBack.setImageResource(R.mipmap.icon_voice_white_back)
                }
            }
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
        // For example, onRoomSwitch passes 1, which gives "start_watch", and 3 gives "end_watch";
        // null also starts watching. Nothing is sent while the page is hidden or unless
        // is_in_this_room is exactly false.
        if (isVisible) {
            if (roomInfo?.is_in_this_room == false) {
                val action = if (state != 3) "start_watch" else "end_watch"
                channelViewModel().changeWatchState(action, roomInfo)
            }
        }
    }

    /**
     * Set from the RoomViewModel mic LiveData. initVoiceHelper uses it as the key for IM
     * callbacks.
     */
    private var roomKey: String? = null

    /**
     * An alias of chatHelper, the hub that holds this fragment as its room listener.
     */
    private val voiceHelper: ChannelMessageHub get() = chatHelper

    private val gameViewModel by lazy { obtainViewModel(FamilyVoiceGameChannelViewModel::class.java) }

    /**
     * 根据房间类型和背景图切换房间主题
     */
    private fun handleRoomThemeChanged(gameType: Int?, hasRoomBg: Boolean?) {
        // 特殊玩法类型或设置了背景图时显示背景图
        val showBackground =
            gameType == FamilyLantaRenInfo.SPY_TYPE || gameType == FamilyLantaRenInfo.GAME_TYPE || gameType == FamilyLantaRenInfo.CHAT_TYPE || hasRoomBg == true
        // The type images are checked before room_bg, so a SPY, GAME or CHAT room keeps its type
        // image even with a custom background; only other types load room_bg into a placeholder.
        // Text colors and the status arrow change only when hasRoomBg is false. The arrow points
        // right on the dark theme and left on the light one, and is absent for status 99.
        if (showBackground) {
            binding.functionGroupView.setBackgroundColor(Color.TRANSPARENT)
            binding.bottomView.setBackgroundColor(Color.TRANSPARENT)
            binding.contentBgView.isVisible = true
            when {
                gameType == FamilyLantaRenInfo.SPY_TYPE -> {
                    binding.contentBgView.setImageResource(R.mipmap.bg_platform_room_spy)
                }
                gameType == FamilyLantaRenInfo.CHAT_TYPE -> {
                    binding.contentBgView.setImageResource(R.mipmap.bg_platform_room_chat)
                    val gameMemberRv: RecyclerView = binding.gameChannelView.mBinding.gameMemberRv
                }
                gameType == FamilyLantaRenInfo.GAME_TYPE -> {
                    binding.contentBgView.setImageResource(R.mipmap.bg_platform_room_game)
                }
                hasRoomBg == true -> {
                    binding.contentBgView.setImageResource(R.drawable.bg_platform_room_placeholder)
                    binding.contentBgView.loadPlaceholderAndCorners(roomInfo?.room_bg)
                }
            }
            if (hasRoomBg == false) {
                binding.roomNameView.setTextColor(Color.WHITE)
                binding.leaderTv.setTextColor(Color.WHITE)
                binding.statusView.setTextColor(Color.WHITE)
                binding.statusView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isStatusIconHidden()) {
                        0
                    } else {
                        R.mipmap.icon_arrow_right
                    },
                    0
                )

                binding.editView.setBackgroundResource(R.mipmap.bg_platform_room_edit_p)

            }
            binding.giftBtnView.isVisible = true
            binding.inviteBtnView.setImageResource(R.mipmap.btn_platform_room_voice_invite)
            binding.shareBtnView.setImageResource(R.mipmap.btn_platform_room_voice_share)
            binding.platformInputView.mBinding.inputEdit.setBackgroundResource(R.drawable.bg_platform_input_p)
            binding.platformInputView.mBinding.inputEdit.setTextColor(Color.WHITE)
            setCursorStyle(true)
            refreshRoomTheme()
        } else {
            binding.contentBgView.isVisible = false
            binding.contentBgView.setBackgroundResource(R.drawable.bg_platform_room_content)
            if (hasRoomBg == false) {
                binding.roomNameView.setTextColor(-0xe7e1db)
                binding.leaderTv.setTextColor(-0xe7e1db)
                binding.statusView.setTextColor(-0xe7e1db)
                binding.statusView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isStatusIconHidden()) {
                        0
                    } else {
                        R.mipmap.icon_arrow_left
                    },
                    0
                )
                binding.editView.setBackgroundResource(R.mipmap.bg_platform_room_edit)
            }
            binding.bottomView.setBackgroundColor(Color.WHITE)
            binding.functionGroupView.setBackgroundColor(Color.WHITE)
            binding.giftBtnView.isVisible = false
            binding.inviteBtnView.setImageResource(R.mipmap.btn_platform_room_voice_invite_p)
            binding.shareBtnView.setImageResource(R.mipmap.btn_platform_room_voice_share_p)
            binding.platformInputView.mBinding.inputEdit.setBackgroundResource(R.drawable.bg_platform_input)
            binding.platformInputView.mBinding.inputEdit.setTextColor(Color.BLACK)
            setCursorStyle(false)
        }
    }

    private fun bindRoomInfo(info: FamilyLantaRenInfo?) {
        info?.let {
            binding.touristView.isVisible = !it.isNotWatch()
            if (it.isCpHomeRoom()) {
                showCpHomeTitle(it)
            } else {
                bindTitleInfo(it)
                updateUnionTip(it)
            }
            if (it.unread_msg == true) {
                MessageRedDotHelper.updateRedDot(it.imRoomId, it.union_id, true)
            }
        }
    }

    /**
     * 根据是否已进房切换底部按钮
     */
    private fun updateJoinState(isJoined: Boolean) {
        // The game button hides for voice rooms and while inGameChannel is set, but CP home rooms
        // always show it and relabel the join button. The input box shows only when isNotWatch is
        // exactly false, so a null roomInfo hides it.
        binding.joinRoomBtnView.visibility = if (isJoined) View.GONE else View.VISIBLE
        binding.functionGroupView.visibility = if (isJoined) View.VISIBLE else View.GONE
        val isVoiceType = roomInfo?.game_type == FamilyLantaRenInfo.VOICE_TYPE
        binding.gameBtnView.isVisible = !isVoiceType && !inGameChannel
        if (binding.joinRoomBtnView.isVisible) {
            binding.imgBingPhoneTip.visibility = View.GONE
        }
        updateKinInviteTip()
        if (roomInfo?.isCpHomeRoom() == true) {
            binding.gameBtnView.isVisible = true
            binding.joinRoomBtnView.text = "进入房间"
        }
        binding.platformInputView.isVisible = roomInfo?.isNotWatch() == false
    }

    /**
     * The mic source type's name is sent, or an empty string when none was given.
     */
    private fun requestGameChannel() {
        gameViewModel.requestChannelInfo(
            roomInfo?.family_id,
            roomInfo?.family_team_id,
            micSourceType?.name.orEmpty()
        )
    }

    /**
     * Only a user inside the room gets the float window, and never twice for the same roomId under
     * the "PLATFORM_ACTIVITY" key. The window receives roomId, imRoomId and channelId, with the
     * voice channel data source.
     */
    private fun showFentaTia() {
        val info = roomInfo
        if (info != null && info.is_in_this_room) {
            // 已有同一房间的悬浮窗时不再重复显示
            if (FentaTiaManager.isInRoom("PLATFORM_ACTIVITY", roomId)) {
                return
            }
            FentaTiaManager.createFragmentBuilder(this)
                .setKey("PLATFORM_ACTIVITY")
                .setRoomType(FentaTiaStrategyType.COMMON_ROOM)
                .setRoomId(roomId)
                .setRoomImId(imRoomId)
                .setRoomRtcId(channelId)
                .setDataSourceClazz(VoiceChannelDataSource::class)
                .show()
        }
    }

    /**
     * 发送频道小游戏消息，type为1时结果取1~6，否则取1~2
     */
    private fun sendChannelGame(gameType: Int) {
        // Random.nextInt excludes its upper bound. Type 1 draws from nextInt(1, 7), giving 1 to 6,
        // and type 2 from nextInt(1, 3), giving 1 or 2. The message uses the current SDK type, and
        // handleSendCallback echoes a successful send locally.
        val attachment = FamilyChatChannelGameAttachment("10001")
        val bean = FamilyChatChannelGameBean()
        bean.status = 1
        bean.type = gameType
        bean.result = Random.nextInt(1, if (gameType == 1) 7 else 3)
        val userInfo: PorosUserInfo? = AccountUtil.getUserInfo()
        bean.userName = userInfo?.nick_name
        attachment.gameBean = bean
        CloudManager.sendMessage(
            buildCustomMessage(
                imRoomId = imRoomId ?: "",
                msgAttachment = attachment,
                sdkType = getSdkType(),
            )
        ) { code, msg, message ->
            handleSendCallback(this, code, msg, message)
        }
    }

    /**
     * Can run many times per room, from applyRoomInfo, onJoinSuccess and requestOperation. The IM
     * room id and the mic key come from the fields, with empty strings while they are null. Spy
     * rooms also hook the controller to the hub.
     */
    private fun initVoiceHelper(gameType: Int?) {
        voiceHelper.setRoomListener(this)
        voiceHelper.setRoomId(imRoomId ?: "")
        voiceHelper.registerCallbacks(roomKey ?: "")
        if (gameType == FamilyLantaRenInfo.SPY_TYPE) {
            spyController().registerListener(voiceHelper)
        }
    }

    /**
     * 显示房主信息，昵称超过4个字时截断
     */
    private fun bindLeaderInfo(info: FamilyLantaRenInfo) {
        // Only rooms with team_room_creation_test touch the leader row. For example, the nickname
        // "abcdefg" becomes "abcd..." followed by the room suffix, while a 4-character name stays
        // whole. The user's own room shows the own-room text instead. The leader group hides when
        // no leader is found.
        if (info.team_room_creation_test) {
            val leader: FamilyMemberBean? = info.findLeader()
            if (leader != null) {
                binding.leaderAvatarIv.loadRoundedWithPlaceholder(leader.avatar_url)
                val nickName = if (leader.nick_name.isNullOrEmpty()) {
                    ""
                } else if ((leader.nick_name?.length ?: 0) > 4) {
                    StringBuilder()
                        .append(leader.nick_name?.subSequence(0, 4))
                        .append("...")
                        .toString()
                } else {
                    leader.nick_name
                }
                binding.leaderTv.text =
                    if (leader.user_id == AccountUtil.getUserIdOrEmpty()) "我的房间" else nickName + "的房间"
            }
            binding.leaderGp.isVisible = leader != null
        }
    }

    /**
     * 设置光标
     */
    private fun setCursorStyle(isPRoom: Boolean) {
        // setTextCursorDrawable exists from API 29, so older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isPRoom) {
                binding.platformInputView.mBinding.inputEdit.setTextCursorDrawable(R.drawable.room_cursor_white)
            } else {
                binding.platformInputView.mBinding.inputEdit.setTextCursorDrawable(R.drawable.edit_text_cursor)
            }
        }
    }

    /**
     * For older rooms, the edit button shows only when the user is in the room. The state icon
     * keeps its old image when stateBgResMap has no entry for the status. Status 99 gets no arrow,
     * and an unknown status leaves no text.
     */
    private fun bindTitleInfo(info: FamilyLantaRenInfo) {
        if (info.isNewActivityRoom()) {
            binding.commonTitleBottomGp.isVisible = false
            binding.leaderGp.isVisible = false
            binding.editView.isVisible = false
        } else {
            bindLeaderInfo(info)
            binding.editView.isVisible = info.is_in_this_room
            binding.commonTitleBottomGp.isVisible = true
            val stateBgRes = FamilyLantaRenInfo.stateBgResMap[info.status]
            if (stateBgRes != null) {
                binding.stateIconView.setImageResource(stateBgRes)
            }
            binding.stateIconView.isVisible = true
            val arrowRes = if (info.status == 99) 0 else R.mipmap.icon_arrow_left
            binding.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0)
            binding.statusView.text = FamilyLantaRenInfo.stateTextMap[info.status]
        }
    }

    private var hasEnteredRoom = false

    private var roomController: RoomController? = null

    private val lazyRoomChannel = lazy {
        ViewModelProvider(this)[FamilyVoiceGameChannelViewModel::class.java]
    }

    private var enterRoomRequested = false

    /**
     * The key-value store keeps a true default under roomId. The first time a game room shows the
     * question, the value is set to false, so the game appraisal appears once per roomId, 200 ms
     * after the call. Otherwise a pending RTC appraisal is shown with the room's source and
     * config. roomId is dereferenced with !!.
     */
    private fun showAppraiseOrEvaluate(isGameRoom: Boolean?) {
        if (isGameRoom == true && KeyValueStore.decodeBool(roomId!!, true)) {
            KeyValueStore.encode(roomId!!, false)
            val appraiseDialog = FamilyGameAppraiseDialog(mContext)
            appraiseDialog.sessionId = roomInfo?.result_id ?: ""
            appraiseDialog.gameType = roomInfo?.game_type ?: 0
            roomId?.let {
                appraiseDialog.setFamilyTeamId(it)
            }
            binding.root.postDelayed({
                showAppraiseDialog(appraiseDialog)
            }, 200)
            RtcAppraiseManager.recordGameShowTime()
        } else if (RtcAppraiseManager.isDialogPending()) {
            RtcAppraiseManager.setAppraiseRoom(roomId ?: "", roomInfo?.source ?: "", roomInfo?.voiceEvaluateConf)
            RtcAppraiseManager.showAppraiseDialog(mContext)
        }
    }

    //分享
    private fun showSharePopup() {
        // Each tap builds a new dialog with the current room info and roomId, replacing the old
        // reference.
        shareDialog = ShareDialog(requireActivity()).apply {
            familyRoomInfo = roomInfo
            roomId = this@PlatformActivityRoomFragment.roomId ?: ""
        }
        shareDialog?.showPopupWindow()
    }

    /**
     * Visibility uses the union_id of the roomInfo field, while setupView uses the argument. The
     * only caller passes that same field.
     */
    private fun updateUnionTip(info: FamilyLantaRenInfo?) {
        info?.also {
            binding.joinUnionTip.visibility =
                if (AccountUtil.isOtherUnionId(roomInfo?.union_id)) View.VISIBLE else View.GONE
            binding.joinUnionTip.setupView(info.union_id, position = "platform_activity_room")
        }
    }

    /**
     * Called on every resume. The enter exposure is sent after 200 ms, including whether the float
     * window is running. The content area appears after 400 ms unless the binding is gone. The
     * companion isInitialized flag is set.
     */
    private fun updateJoinButton() {
        binding.joinRoomBtnView.setBackgroundResource(R.drawable.family_blue_btn_bg)
        binding.joinRoomBtnView.text = if (roomInfo?.isCpHomeRoom() == true) "进入房间" else "上麦"
        binding.joinRoomBtnView.isClickable = true
        binding.rootView.postDelayed({
            RoomEventTracker.trackChannelRoomEnterExposure(
                roomInfo,
                inviteSource ?: "",
                getRoomTypeTag(),
                FentaTiaManager.isRoomRunning("PLATFORM_ACTIVITY"),
                roomInfo?.is_in_this_room ?: false
            )
        }, 200)
        binding.contentFl.postDelayed({
            if (!isBindingReleased()) binding.contentFl.visibility = View.VISIBLE
        }, 400)
        isInitialized = true
    }

    /**
     * Nothing happens without a context. CHAT_TYPE and SPY_TYPE rooms get their own warning text.
     * Every dialog's confirm button calls exitRoomNormally.
     */
    private fun confirmExitRoom() {
        if (context != null) {
            if (roomInfo?.game_type == FamilyLantaRenInfo.CHAT_TYPE) {
                context?.let {
                    CommonDialog.Builder(it)
                        .setTitle("正在合成宝箱")
                        .setDesc("退出将无法开宝箱抽礼物啦，确认要退出吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setConfirmCallback {
                            exitRoomNormally()
                        }.create().showPopupWindow()
                }
            } else if (roomInfo?.game_type == FamilyLantaRenInfo.SPY_TYPE) {
                context?.let {
                    CommonDialog.Builder(it)
                        .setTitle("退出游戏")
                        .setDesc("游戏正在进行中，退出将影响游戏的正常进行，确认要退出游戏吗？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setConfirmCallback {
                            exitRoomNormally()
                        }.create().showPopupWindow()
                }
            } else {
                CommonDialog.Builder(context)
                    .setTitle("是否退出当前房间")
                    .setConfirmText("确定")
                    .setConfirmCallback {
                        exitRoomNormally()
                    }
                    .create()
                    .showPopupWindow()
            }
        }
    }

    /**
     * A CP benefit task takes precedence: the benefits float is told whether the CP partner is on
     * mic. Otherwise, with the CP space tag, the love-value link starts only while its float is
     * hidden.
     */
    private fun updateCpFloat(roomId: String?) {
        when {
            AccountUtil.getUserInfo()?.has_cp_benefit_task == true -> {
                val cpMicro = roomInfo?.isUserOnMic(AccountUtil.getCpUserId()) ?: false
                binding.cpBenefitsFloat.updateFloatShowType(isCpMicro = cpMicro)
            }
            AccountUtil.hasCpSpaceMsgTag -> {
                if (binding.cpLoveValueFloat.visibility != View.VISIBLE) {
                    binding.cpLoveValueFloat.startLinkIfIdle(roomId, true)
                    binding.cpLoveValueFloat.setEdge(true)
                }
            }
        }
    }

    /**
     * 进入房间，checkEntered 为 true 时已进入过则不再重复
     */
    private fun enterRoomOnce(checkEntered: Boolean = true) {
        // With the default argument, a second call on the same fragment returns here. The entry
        // request goes to the view model with the current roomInfo.
        if (hasEnteredRoom && checkEntered) {
            return
        }
        hasEnteredRoom = true
        enterRoomRequested = true
        getViewModel().requestEnterFamilyRoom(roomInfo)
    }

    /**
     * Code 0 reports the entry once, registers IM callbacks and posts the IM room id. 100001 shows
     * the open-guess view, 100002 shows the not-joined buttons and 100003 only registers IM
     * callbacks. Any other code is tracked as a failed join with the message.
     */
    private fun requestOperation(info: FamilyLantaRenInfo) {
        getViewModel().switchLantaRen(roomInfo, info) { code, message ->
            when (code) {
                100001 -> {
                    gameSwitchManager.showOpenGuessView()
                }
                100003 -> {
                    initChatHelper(info.game_type)
                }
                100002 -> {
                    updateActionButtons(false)
                }
                0 -> {
                    markEnteredAndReport()
                    initChatHelper(info.game_type)
                    postValueSafely(AppUtils.getAppViewModel().enterRoomIdLiveData(), info.im_room_id)
                }
                else -> {
                    RoomEventTracker.trackJoinRoomStatistics(info.imRoomId, message, "fail")
                }
            }
        }
    }

    /**
     * The value is unused; the room reloads with isOwner true.
     */
    private fun onRefreshRoomEvent(value: Boolean?) {
        refreshRoomInfo(true)
    }

    /**
     * Activity rooms take precedence over CP home rooms, and everything else counts as voice.
     */
    private fun getRoomTypeTag(): String {
        return if (isActivityRoom()) "active" else if (isCpHomeRoom()) "cphome" else "voice"
    }

    /**
     * The tip needs the kin-invite test on a platform or activity room, and the stored tip flag
     * must still be true. Tapping invite sets that flag to false, which hides the tip for good.
     * Before positioning, the tip is set invisible rather than gone so it has a width, and it is
     * placed after layout through post.
     */
    private fun updateKinInviteTip() {
        if (!(isPlatformRoomKinInvite() || isActivityRoomKinInvite()) || !KeyValueStore.decodeBool("is_show_kin_invite_tip", true)) {
            binding.kinInviteTip.setGone()
            return
        }
        val functionVisible = binding.functionGroupView.visibility == View.VISIBLE && binding.inviteBtnView.visibility == View.VISIBLE
        if (functionVisible) {
            if (binding.kinInviteTip.visibility != View.VISIBLE) {
                binding.kinInviteTip.setInvisible()
            }
            binding.inviteBtnView.post {
                positionKinInviteTip()
            }
        } else {
            binding.kinInviteTip.setGone()
        }
    }

    /**
     * Centers the tip under the invite button. For example, a button with left 300 and width 80
     * has its center at 340, so a tip 120 wide gets leftMargin 280. layoutParams is reassigned
     * only when the margin changes.
     */
    private fun positionKinInviteTip() {
        if (isBindingReleased()) return
        val centerX = binding.inviteBtnView.left + binding.inviteBtnView.width / 2
        val tipLeft = centerX - binding.kinInviteTip.width / 2
        val params = binding.kinInviteTip.layoutParams as ViewGroup.MarginLayoutParams
        if (params.leftMargin != tipLeft) {
            params.leftMargin = tipLeft
            binding.kinInviteTip.layoutParams = params
        }
        binding.kinInviteTip.setVisible()
    }

    /**
     * Needs viewLifecycleOwner, so the controller is first built in onViewCreated, when the view
     * exists.
     */
    private fun createSpyController(): WhoIsSpyController {
        val dialog = CommonDialog.Builder(mContext).create()
        return WhoIsSpyController(dialog, viewLifecycleOwner)
    }

    /**
     * 按房间类型分发用户事件
     */
    private fun Map<String, Any>.volumes(): Map<String, Int> = mapValues { (it.value as? Number)?.toInt() ?: 0 }

    /**
     * volumes turns each value into an Int, truncating numbers and using 0 for anything else; for
     * example, 3.9 becomes 3 and "x" becomes 0. The map is required for the four handled types,
     * and only SPY_TYPE receives it unconverted. A null roomInfo or any other type does nothing.
     */
    private fun dispatchRoomUserEvent(map: Map<String, Any>?) {
        when (roomInfo?.game_type) {
            FamilyLantaRenInfo.VOICE_TYPE -> {
                binding.voiceChannelView.getFamilyVoiceChanelRoomView()?.updateVoiceAnim(map!!.volumes())
            }
            FamilyLantaRenInfo.GAME_TYPE -> {
                binding.gameChannelView.updateVoiceAnimations(map!!.volumes())
            }
            FamilyLantaRenInfo.CHAT_TYPE -> {
                binding.chatChannelView.updateVoiceAnim(map!!.volumes())
            }
            FamilyLantaRenInfo.SPY_TYPE -> {
                getPresenter().updateVoteCounts(map!!)
            }
        }
    }

    /**
     * 显示评价弹窗
     */
    private fun showAppraiseDialog(appraiseDialog: FamilyGameAppraiseDialog) {
        // Called 200 ms after showAppraiseOrEvaluate decides to show the dialog.
        appraiseDialog.showPopupWindow()
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so one instance serves every
     * call until the fragment is destroyed.
     */
    private fun getGameChannelViewModel(): FamilyVoiceGameChannelViewModel = lazyRoomChannel.value

    private val imRoomArgKey = ""

    private val flowLazy = lazy {
        ViewModelProvider(this)[FamilyVoiceGameChannelViewModel::class.java]
    }

    private val gameSwitchManagerLazy = lazy {
        GameSwitchConfirmManager(mContext)
    }

    private var cachedRoomState: Boolean? = null

    /**
     * 接收消息：房间信息
     */
    private fun dealWithRoomInfo(roomInfo: FamilyLantaRenInfo) {
        // Order: the message manager gets this room under "PLATFORM_ROOM", familyId is set and
        // posted, the holder stores the room, and loading hides, all before applyRoomInfo.
        // Auto-join runs only once, because inGameChannel is cleared after the first info. While
        // the page is hidden, IM entry, stream pulling, watching and the unread refresh are
        // skipped.
        val family = FamilyInfoForMessageManager(
            roomInfo.team_name.orEmpty(),
            roomInfo.s_team_icon,
            roomInfo.imRoomId.orEmpty(),
            roomInfo.family_team_id.orEmpty()
        )
        FamilyMessageManager.setFamilyMap(mapOf("PLATFORM_ROOM" to family), updateAll = false)
        familyId = roomInfo.family_id
        getViewModel().roomIdLiveData.postValue(roomInfo.family_id)

        RoomInfoHolder.setRoomInfo(roomInfo)

        hideLoading()

        // 切换到了另一个房间
        if (this.roomInfo?.family_team_id != roomId) {
            // The comparison uses the previous roomInfo, so the first load, where that is still
            // null, also resets these flags.
            hasShownRoom = true
            hasAutoWatched = false
        }
        applyRoomInfo(roomInfo)
        if (inGameChannel && !roomInfo.is_in_this_room) {
            tryJoinRoom()
        }
        inGameChannel = false
        if (!isVisible) return

        enterImRoom()

        startPullStream()

        watchOrRefreshRoom()

        getGameChannelViewModel().refreshUnreadCount()
    }

    private fun applyRoomInfo(roomInfo: FamilyLantaRenInfo) {
        // The ids are set before requestOperation runs, because it registers IM callbacks from
        // them.
        imRoomId = roomInfo.imRoomId
        pendingRoomId = roomInfo.talteTorId
        channelId = roomInfo.family_team_id

        chatHelper.setRoomId(imRoomId.orEmpty())
        currentRoomInfo = roomInfo

        familyId = roomInfo.family_id

        requestOperation(roomInfo)

        // Assigned only after requestOperation, so the switch request gets the old room as its
        // first argument. Everything after this line reads the new room.
        this.roomInfo = roomInfo
        updateTitleBar(roomInfo)
        updateChannelViews(roomInfo)
        // While inGameChannel is set, the buttons show the joined state even if the server says
        // the user is outside.
        updateActionButtons(if (inGameChannel) true else roomInfo.is_in_this_room)

        // Rooms without likes hide the like view and shrink the input margin from 116dp to 12dp.
        if (roomInfo.showLike) {
            getGameChannelViewModel().requestFamilyLike(roomInfo?.teamLeaderId, roomInfo?.family_team_id)
        } else {
            binding.likeView.visibility = View.GONE
            binding.platformInputView.marginEnd = SizeUtils.dp2px(12f)
        }

        // The same check appears again further down; the first one clears the flag, so only one
        // exposure is sent.
        if (hasInitialized) {
            RoomEventTracker.trackRoomInfoExposure(
                roomInfo.family_id!!,
                roomInfo.family_team_id!!,
                roomInfo.statusPointStr
            )
            hasInitialized = false
        }

        // Inside the room, the love-value link resumes when its tag matches this room, and the
        // heartbeat reports on mic with this room's channel only while the RTC SDK is ready.
        // Outside it, the CP floats are hidden and reset.
        if (roomInfo.is_in_this_room) {
            if (AccountUtil.hasCpSpaceMsgTag &&
                !roomInfo.family_team_id.isNullOrEmpty() &&
                CpLoveValueFloatHelper.circleTag == roomInfo.family_team_id
            ) {
                binding.cpLoveValueFloat.toggleLink(roomInfo.family_team_id, roomInfo.isTencentRoom())
                binding.cpLoveValueFloat.setPaused(false)
            }
            updateVoiceButton()
            if (CloudManager.isRtcReady()) {
                HeartBeatUtil.voskTrackData.apply {
                    isOnMic = true
                    updatePlatformVoiceChannelId(familyId, roomInfo.family_team_id)
                }
            } else {
                HeartBeatUtil.voskTrackData.apply {
                    isOnMic = false
                    updatePlatformVoiceChannelId(null, null)
                }
            }
        } else {
            binding.cpLoveValueFloat.visibility = View.GONE
            binding.cpBenefitsFloat.reset()
        }

        if (hasInitialized) {
            RoomEventTracker.trackRoomInfoExposure(
                roomInfo.family_id!!,
                roomInfo.family_team_id!!,
                roomInfo.statusPointStr
            )
            hasInitialized = false
        }

        showFentaTia()
        initChatHelper(roomInfo.game_type)
        bindInputViewRoomInfo()
    }

    private fun requestRoomRefresh() {
        // Marks isNeedRefresh, then asks the view model to reload the current team's info.
        isNeedRefresh = true
        getGameChannelViewModel().reloadTeamInfo(roomInfo?.family_team_id)
    }

    private fun updateTitleBar(roomInfo: FamilyLantaRenInfo) {
        // titleBg reads the roomInfo field, which applyRoomInfo has already set to this same room.
        // The game icon is shown and loaded only when s_team_icon is present.
        binding.apply {
            commonTitleGp.isVisible = true
            cpHomeTitleLayout.root.isVisible = false
            roomNameView.text = "${roomInfo.team_name}".trim()
            if (!roomInfo.isActivityRoom()) {
                bindTitleInfo(roomInfo)
            } else {
                bindActivityRoomHeader(roomInfo)
            }
            titleBg.setBackgroundResource(
                if (this@PlatformActivityRoomFragment.roomInfo?.game_type == FamilyLantaRenInfo.VOICE_TYPE)
                    R.drawable.bg_platform_voice_room_title
                else
                    R.drawable.bg_couple_voice_room_title
            )
            gameIcon.isVisible = !roomInfo.s_team_icon.isNullOrEmpty()
            if (gameIcon.isVisible) {
                gameIcon.loadCroppedWithPlaceholder(roomInfo.s_team_icon)
            }
        }
    }

    private fun getGameSwitchManager(): GameSwitchConfirmManager {
        return gameSwitchManagerLazy.value
    }

    override fun onCpUpgradeSuccess(cpUpgradeSuccessAttach: FamilyCpUpgradeSuccessAttach) {
        getViewModel().cpUpgradeSuccessLiveData.postValue(cpUpgradeSuccessAttach)
    }

    override fun onGameResult(attachment: FamilyGameChannelGameResultAttachment) {
        binding.gameChannelView.onGameResultReceived(attachment)
    }

    override fun onRoomSwitch(attachment: FamilyRoomSwitchAttachment) {
        // Switching to a voice room posts VOICE_TYPE as the seat order. The voice button is
        // updated at once and again after 400 ms. Watching is reported with state 1, which
        // notifyWatchChange turns into "start_watch".
        dismissPopupWindow()
        enterMicStateLater()
        if (attachment.new_game_type == FamilyLantaRenInfo.VOICE_TYPE) {
            PorosApplication.instance
                .getViewModel(RoomViewModel::class.java)
                .seatOrderLive
                .postValue(FamilyLantaRenInfo.VOICE_TYPE)

        }
        getGameSwitchManager().handleRoomSwitch(attachment)
        binding.contentFl.postDelayed({
            updateVoiceButton()
        }, 400)

        notifyWatchState(1)
    }

    override fun onOffMicChanged(needEnterSeat: Boolean) {
        getGameChannelViewModel().updateMicState(roomInfo)
        enterMicStateLater()
    }

    override fun onFamilyInvite(inviteFamilyAttach: InviteFamilyAttach) {
        getViewModel().inviteAttachLiveData.postValue(inviteFamilyAttach)
    }

    override fun onRoomAction(senderInfo: JQIMMsgSender, attachment: RoomActionAttachment) {
        val targetId = attachment.target_account ?: attachment.account
        // The action number picks the branch. 357 and 358 are wrapped into a FamilyMemberBean with
        // the target user and posted to RoomViewModel, where onMemberChanged receives them. 589 is
        // ignored. The bind-phone action puts the target, or the account when target_account is
        // null, onto the mic only if it is the current user. Unmatched actions go to the game view
        // unless the sender id is null.
        when (attachment.action) {
            CoupleVoiceAction.BOX_AND_USER_STATUS.code.toInt() -> {
                // Chat box updates need the chat view visible and both JSON fields present. A box
                // with status 3 and popup users finishes first, then the talk status is updated.
                if (binding?.chatChannelView?.isVisible == true && attachment.box_info != null && attachment.user_status_info != null) {
                    val boxInfo = GsonUtils.fromJson(attachment.box_info, FamilyChatChannelBoxInfo::class.java)
                    if (boxInfo.status == 3) {
                        if (boxInfo.popup_user_ids.isNotEmpty()) {
                            binding?.chatChannelView?.onBoxComplete(boxInfo)
                        }
                    }

                    binding?.chatChannelView?.updateTalkStatus(attachment.user_status_info, boxInfo)
                }
            }

            "357".toInt(),
            "358".toInt() -> {
                // The action number travels in the member's action.
                PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                    .getFamilyMember().postValue(
                        FamilyMemberBean(
                            attachment.target_user_id,
                            action = attachment.action.toString()
                        )
                    )
            }
            "589".toInt() -> {
                // 该动作在此不处理
            }
            CoupleVoiceAction.BIND_PHONE_AT_VOICE_ROOM.code -> {
                if (targetId == AccountUtil.getUserIdOrEmpty()) {
                    enterMicState()
                }
            }
            CoupleVoiceAction.LIKE_USER_MSG.code -> {
                LikeDanmuDialog.obtain(requireActivity())
                    .showDanmu(attachment.from_user_avatar_url, attachment.to_user_avatar_url)

            }
            else -> {
                val senderId = senderInfo.senderId ?: return
                binding.gameChannelView.onGameCardReceived(senderId, attachment)
            }
        }
    }

    override fun onGameSwitchConfirm(attachment: GameSwitchConfirmAttachment) {
        val manager = getGameSwitchManager()
        // The source is "family_hall" while the page is hidden; otherwise it is the active-room or
        // voice-room source, chosen by room kind.
        val source = if (isVisible) {
            if (roomInfo?.isActivityRoom() == true) "family_active_room" else "family_voice_room"
        } else {
            "family_hall"
        }
        manager.dispatchAttachment(attachment, source, roomInfo?.is_in_this_room == true)
    }

    override fun onGiftExpired(attachment: FamilyRoomGiftExpiredAttachment) {
        if (binding?.chatChannelView?.isVisible == true) {
            if (!attachment.target_user_id.isNullOrEmpty()) {
                binding?.chatChannelView?.removeMember(attachment.target_user_id!!)
            }
        }
        if (binding?.gameChannelView?.isVisible == true) {
            binding?.gameChannelView?.onGiftExpired(attachment)
        }
    }

    override fun onGameMicChanged(attachment: FamilyRoomGameChannelMicChangeAttachment) {
        enterMicStateLater()
    }

    override fun onBanquetEvent(attachment: BanquetEventAttachment) {
    }

    override fun onCpUpgrade(cpUpgradeAttach: FamilyCpUpgradeAttach) {
        viewModel.cpUpgradePairLiveData.postValue(Pair(cpUpgradeAttach, null))
    }

    override fun onFamilyAction(attachment: FamilyActionAttachment) {
        // Only another user's action on this same room reloads it.
        attachment.familyTeamId?.let {
            if (AccountUtil.getUserIdOrEmpty() != attachment.userId && roomId == it) {
                requestRoomInfo()
            }
        }
    }

    override fun onSendGift(message: String?, attachment: FamilySendGiftAttachment) {
        // The game view gets the gift only while visible; the view model always gets it.
        if (binding.gameChannelView.visibility == View.VISIBLE) {
            binding.gameChannelView.onGiftSent(attachment)
        }
        viewModel.sendGiftAttachLiveData.postValue(attachment)
    }

    override fun onCpUpgradeDone(cpUpgradeSuccessAttach: FamilyCpUpgradeSuccessAttach) {
        super<ImEventListener>.onCpUpgradeDone(cpUpgradeSuccessAttach)
    }

    override fun onEnterRoomCallback(code: Int, msg: String?) {
    }

    override fun onVoiceChannelLock(attachment: VoiceChannelLockAttachment) {
        super<ImEventListener>.onVoiceChannelLock(attachment)
    }

    fun dismiss() {
        // Does not remove the fragment itself. It clears the companion flag, stops auto-invite,
        // leaves the IM rooms and posts dialogFlagLiveData true.
        isInitialized = false
        autoInviteManager.stop()

        // Keep the IM room while this room stays floating with the user on mic
        if (!(FentaTiaManager.isInRoom("PLATFORM_ACTIVITY", roomInfo?.family_team_id) && roomInfo?.isCurrentOnMic() == true)) {
            // The IM room is exited unless this room is floating under PLATFORM_ACTIVITY and the
            // user is currently on mic.
            imRoomId?.let { CloudManager.exitRoom(it) }
        }

        // A watcher outside a non-watch room also leaves IM and the RTC channel, which clears
        // roomInfo.
        if (roomInfo?.is_in_this_room == false && roomInfo?.isNotWatch() == true) {
            leaveImRoom()
        }

        viewModel.dialogFlagLiveData.postValue(true)
    }

    override fun getPageName(): String {
        return "PlatformActivityRoomFragment"
    }

    override fun onCpShakehand(cpShakehandPackAttachment: CPShakehandPackAttachment) {
        super<ImEventListener>.onCpShakehand(cpShakehandPackAttachment)
    }

    override fun onBanquetHomeRefresh(banquetHomeRefreshAttachment: BanquetHomeRefreshAttachment) {
    }

    fun getSourceName(): String? {
        return inviteSource
    }

    override fun onRawMessage(jqIMMessage: JQIMMessage) {
        dispatchChatMessages(listOf(jqIMMessage))
    }

    fun updateVoiceButton() {
        // On mic, with no phone binding needed, the button shows the off-mic icon. Otherwise it
        // shows the on-mic icon, plus the bind tip when a phone is still needed.
        updateCpFloat(roomInfo?.family_team_id)

        if (CloudManager.isOnMic() && !LoginHelper.needBindPhone()) {
            binding.voiceBtnView.setImageResource(R.mipmap.icon_family_off_mic)
            binding.imgBingPhoneTip.visibility = View.GONE
        } else {
            binding.voiceBtnView.setImageResource(R.mipmap.icon_family_on_mic)
            if (LoginHelper.needBindPhone()) binding.imgBingPhoneTip.visibility = View.VISIBLE
        }
    }

    fun enterChannelRoom() {
        // While hasShownRoom is false, a user outside the room stops watching and leaves IM first.
        // Then the IM callbacks, the stream, the current channel and the IM channel all use
        // channelId, empty when null. The voice room is rejoined with pendingRoomId, and its
        // parameters come back through rejoinParamsLiveData.
        if (!hasShownRoom) {
            roomInfo?.let {
                if (!it.is_in_this_room) {
                    gameChannelViewModel.reportWatchEvent("end_watch", roomInfo, true)
                    leaveImRoom()
                }
            }
            updateActionButtons()
        }

        chatHelper.registerCallbacks(channelId.orEmpty())
        CloudManager.startPullStream(getPullUrl(), channelId.orEmpty())
        CloudManager.setCurrentChannel(channelId.orEmpty())
        CloudManager.joinImChannel(channelId.orEmpty())

        getViewModel().rejoinLantaRen(pendingRoomId.orEmpty())
    }

    override fun onLikeUpdate(attachment: LikeUpdateAttachment) {
        attachment.likeData?.let {
            binding.likeView.bindLikeData(it)
        }

    }

    override fun onConfirm() {
        requestRoomInfo()
    }

    fun requestRoomInfo(isOwner: Boolean = false, h: ((FamilyLantaRenInfo?, Boolean) -> Unit)? = null) {
        // Logs the call chain, then asks the view model for the room; nothing is requested while
        // roomId is null. isOwner and h are passed on to getFamilyRoom.
        printLog()
        roomId?.let {
            gameChannelViewModel.getFamilyRoom(it, h, isOwner)
        }

    }

    override fun onGameStatus(gameChannelStatusAttach: FamilyGameChannelStatusAttachment) {
        // Watch state follows the game status only when isNewActivityRoom is exactly false. The
        // room reloads in every case.
        if (roomInfo?.isNewActivityRoom() == false) {
            notifyWatchState(gameChannelStatusAttach.status)
        }

        requestRoomInfo()
    }

    override fun onAttach(mContext: Context) {
        super.onAttach(mContext)
        // The cast needs a FragmentActivity host. The lazy helpers built from mContext depend on
        // this assignment.
        this.mContext = mContext as FragmentActivity
    }

    override fun onClick(v: View?) {
        // Each id maps to one action. The numeric id shares the back action with ivCHomeBack and
        // iv_back.
        when (v?.id) {
            R.id.edit_view -> {
                showModifyInfoDialog()
            }
            R.id.status_view, R.id.roomStatusTv -> {
                showGameModifyInfoDialog()
            }
            2131363935, R.id.ivCHomeBack, R.id.iv_back -> {
                requireActivity().onBackPressed()
            }
            R.id.cancel_btn_view -> {
                isNeedRefresh = false
                reloadRoom()
            }
            R.id.tourist_view -> {
                // The watcher dialog is created once and reused. It is refilled on every tap and
                // shown only if it is not already showing.
                if (watchUserDialog == null) {
                    watchUserDialog = WatchUserDialog(mContext)
                }
                watchUserDialog?.showMembers(watchListBean?.watcher_list.orEmpty().toMutableList())
                if (watchUserDialog?.isShowing == false) watchUserDialog?.showPopupWindow()
            }
            R.id.voice_btn_view -> {
                // On mic, the tap leaves the mic. Off mic, it either opens phone binding or goes
                // on the mic. The CP float is updated after any of these.
                if (CloudManager.isOnMic()) {
                    onLeaveMic()
                } else if (LoginHelper.needBindPhone()) {
                    context?.let { LoginHelper.openBindPhone(it, "family", imRoomId ?: "") }
                } else {
                    onMicSuccess()
                }
                updateCpFloat(roomInfo?.family_team_id)
            }
            R.id.invite_btn_view -> {
                // Status 3 blocks inviting, as it does sharing below, with a toast. Under the
                // kin-invite test, tapping clears the tip flag for good and opens the kin invite
                // page; otherwise the kin page opens.
                if (roomInfo?.status == 3) {
                    ToastUtils.showShort("锁房状态不可邀请")
                    return
                }
                if (isPlatformRoomKinInvite() || isActivityRoomKinInvite()) {
                    MmkvUtil.encode("is_show_kin_invite_tip", false)
                    updateKinInviteTip()
                    AppRouter.openKinInvite(roomInfo?.family_id, roomInfo?.family_team_id, roomInfo?.trackNewActivityRoomStatusStr, roomInfo?.trackGameType)
                    RoomEventTracker.trackActiveChannelInviteClick(roomInfo)
                } else {
                    AppRouter.openKinPage(roomInfo?.family_id, roomInfo?.family_team_id, roomInfo?.statusPointStr)
                }
                RoomEventTracker.trackChatNorreLor(roomInfo?.family_team_id, roomInfo?.game_type)
            }
            R.id.share_btn_view -> {
                if (roomInfo?.status == 3) {
                    ToastUtils.showShort("锁房状态不可分享")
                    return
                }
                // A game_type of 0, or can_share not true, uses the router share. Only rooms with
                // can_share true get the share popup.
                if (roomInfo?.game_type == 0 || roomInfo?.can_share != true) {
                    AppRouter.openShare(
                        roomInfo?.family_team_id, "", "CHANNEL", "active_room"
                    )
                } else {
                    showSharePopup()
                }

                RoomEventTracker.trackShareClick(roomInfo, roomInfo?.game_type)
            }
            R.id.img_bing_phone_tip -> {
                context?.let { LoginHelper.openBindPhone(it, "family", imRoomId ?: "") }
            }
            R.id.join_room_btn_view -> {
                // A null roomInfo shows a data-error toast instead of starting the join flow.
                val info = roomInfo
                if (info != null) {
                    RoomEventTracker.trackJoinClick(info)
                    tryJoinRoom()
                } else {
                    ToastUtils.showShort(R.string.data_error_toast)
                }
            }
            R.id.gift_btn_view -> {
                // Only SPY_TYPE rooms post a gift request, and it targets the family team id.
                val isSpy = roomInfo?.game_type == FamilyLantaRenInfo.SPY_TYPE
                if (isSpy) {
                    val param = SendGiftFamilyParam(
                        targetUserId = roomInfo?.family_team_id, familyTeamIdId = roomInfo?.family_team_id, familyTeamGame = true
                    )
                    AppUtils.appViewModel.getSendGiftFamily().postValue(param)
                }
            }
            R.id.game_btn_view -> {
                getMorePopup().showPopupWindow(binding.gameBtnView)
                RoomEventTracker.trackGamePropEnterClick(roomInfo?.family_team_id ?: "", roomInfo?.game_type ?: FamilyLantaRenInfo.GAME_TYPE)
            }
            R.id.chat_enter -> {
                getLiveChatDialog().showPopupWindow()
            }
        }
    }

    override fun onDestroyView() {
        // dismiss runs first, while roomInfo and the binding are still available. Then pending
        // handler callbacks, such as the 200 ms dismiss, are dropped, and the manually added
        // observers are removed before super.
        dismiss()

        handler.removeCallbacksAndMessages(null)

        presenter.resetGameState()

        AppUtils.appViewModel.getRoomNameLive().removeObserver(roomNameObserver)

        AppUtils.appViewModel.seatStateLive.removeObserver(seatStateObserver)
        AppUtils.appViewModel.micStateLive.removeObserver(micStateObserver)
        gameChannelViewModel.signOutData.removeObserver(signOutResultObs)
        super.onDestroyView()
    }

    override fun onDisconnect() {
        val channelMainActivity = context as? PlatformActivityRoomActivity
        channelMainActivity?.onDisconnect()
    }

    override fun onResume() {
        // While inGameChannel is set, the buttons show the joined state before super.onResume.
        // updateJoinButton then resets the join button on every resume.
        if (inGameChannel) updateActionButtons(true)

        super.onResume()


        updateJoinButton()

    }

    override fun onTryToReconnect() {
        super<RtcCallback>.onTryToReconnect()
    }

    /**
     * Analytics helpers. Most events send rtc_type "2", and getRoomTypeName turns game types into
     * their report names.
     */
    object RoomEventTracker {
        fun trackRoomInfoExposure(familyId: String, familyRoomId: String, roomStatus: String) {
            EventReporter.reportEventWithParams(
                "b_family_voice_room_info_exposure", hashMapOf(
                    "family_id" to familyId,
                    "family_room_id" to familyRoomId,
                    "family_room_stage" to roomStatus,
                    "rtc_type" to "2"
                )
            )
        }

        fun trackJoinResult(
            info: FamilyLantaRenInfo?,
            joinResult: String,
            enterChannel: String,
            roomType: String
        ) {
            // 上报加入结果
            info?.let {
                // A null info sends nothing. The status is sent as text.
                EventReporter.reportEventWithUser("b_family_voice_room_join_result", hashMapOf(
                    "family_id" to it.family_id,
                    "family_room_id" to it.family_team_id,
                    "family_room_stage" to it.statusPointStr,
                    "join_result" to joinResult,
                    "enter_channel" to enterChannel,
                    "room_type" to roomType,
                    "type" to it.trackGameType,
                    "rtc_type" to "2",
                    "leader_id" to it.teamLeaderId,
                    "room_status" to it.status.toString()
                ))
            }
        }

        fun trackJoinClick(info: FamilyLantaRenInfo?) {
            info ?: return
            EventReporter.reportEventWithUser(
                "b_family_voice_room_join_click", hashMapOf<String, String?>(
                    "family_id" to info.family_id,
                    "family_room_id" to info.family_team_id,
                    "family_room_stage" to info.statusPointStr,
                    "family_room_stage" to info.statusPointStr,
                    "rtc_type" to "2"
                )
            )
        }

        fun trackMicClick(info: FamilyLantaRenInfo?, effective: String, type: Int?) {
            // Nothing is sent for a null info. room_type is "normal" only for VOICE_TYPE and
            // "game" otherwise; a missing role is sent as "0".
            info ?: return
            EventReporter.reportEventWithUser(
                "b_family_voice_room_mic_click", hashMapOf<String, String?>(
                    "family_id" to info.family_id,
                    "family_room_id" to info.family_team_id,
                    "effective" to effective,
                    "user_family_role" to (AccountUtil.getUserInfo()?.role_in_family ?: "0"),
                    "room_type" to if (type != null && type == FamilyLantaRenInfo.VOICE_TYPE) "normal" else "game",
                    "rtc_type" to "2"
                )
            )
        }

        fun trackShareClick(info: FamilyLantaRenInfo?, type: Int?) {
            info ?: return
            EventReporter.reportEventWithUser(
                "b_family_voice_room_share_click", hashMapOf<String, String?>(
                    "family_id" to info.family_id,
                    "family_room_id" to info.family_team_id,
                    "family_room_stage" to info.statusPointStr,
                    "room_type" to (type.getRoomTypeName()),
                    "rtc_type" to "2"
                )
            )
        }

        fun trackRoomMessageClick(info: FamilyLantaRenInfo?) {
            // b_family_voice_room_message_click
            //用户id	user_id	用户登录的用户id
            //队长id	leader_id	开黑房间队长id
            //家族id	family_id	家族id
            //房间id	family_room_id	开黑房间id
            EventReporter.reportEventWithUser(
                "b_family_voice_room_message_click", hashMapOf(
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "leader_id" to info?.teamLeaderId,
                    "family_id" to info?.family_id,
                    "family_room_id" to info?.family_team_id,
                    "event_time" to System.currentTimeMillis().toString(),
                    "type" to (info?.trackGameType ?: "normal"),
                    "room_type" to if (info?.isActivityRoom() == true) "active" else "voice"
                )
            )
        }

        fun trackJoinRoomStatistics(channelId: String?, msg: String?, roomStatus: String) {
            EventReporter.reportEventWithParams(
                "b_rtc_join_room_statistics", hashMapOf(
                    "channel_id" to channelId,
                    "room_status" to roomStatus,
                    "msg" to msg,
                    "sdk_type" to "2"
                )
            )
        }

        fun trackChannelRoomEnterExposure(
            info: FamilyLantaRenInfo?,
            enterChannel: String,
            roomType: String,
            isInRoom: Boolean,
            isInThisRoom: Boolean
        ) {
            // 曝光事件
            EventReporter.reportEventWithParams(
                "b_channel_room_enter_exposure", hashMapOf<String, String?>(
                    "room_id" to info?.family_team_id,
                    "type" to info?.game_type.getRoomTypeName(),
                    "enter_channel" to enterChannel,
                    "family_id" to info?.family_id,
                    "union_id" to (AccountUtil.getUserInfo()?.union_id),
                    "room_type" to roomType,
                    "is_in_room" to if (isInRoom) "yes" else "no",
                    "is_in_this_room" to if (isInThisRoom) "yes" else "no",
                    "leader_id" to info?.teamLeaderId,
                )
            )
        }

        fun trackGamePropClick(roomId: String?, result: Int, roomType: Int) {
            // A result of 1 is reported as "sz", and any other value as "zxh".
            EventReporter.reportEventWithParams(
                "b_channel_room_game_prop_click", hashMapOf(
                    "room_id" to roomId,
                    "result" to if (result == 1) "sz" else "zxh",
                    "room_type" to roomType.getRoomTypeName(),
                    "rtc_type" to "2"
                )
            )
        }

        fun trackGamePropEnterClick(roomId: String?, roomType: Int) {
            EventReporter.reportEventWithParams(
                "b_channel_room_game_prop_enter_click", hashMapOf(
                    "room_id" to roomId,
                    "room_type" to roomType.getRoomTypeName(),
                    "rtc_type" to "2"
                )
            )
        }

        fun trackChatNorreLor(roomId: String?, roomType: Int?) {
            EventReporter.reportEventWithUser(
                "b_chat_room_share", hashMapOf(
                    "room_id" to roomId,
                    "room_type" to roomType.getRoomTypeName(),
                    "rtc_type" to "2"
                )
            )
        }

        fun trackActiveChannelInviteClick(it: FamilyLantaRenInfo?) {
            EventReporter.reportEventWithUser(
                "b_active_channel_invite_click", hashMapOf(
                    "family_id" to it?.family_id,
                    "room_id" to it?.family_team_id,
                    "room_status" to it?.trackNewActivityRoomStatusStr,
                    "room_type" to it?.trackGameType,
                )
            )
        }

        fun Int?.getRoomTypeName(): String {
            // 家族房类型，可选值: normal(无状态), game(游戏), talk(闲聊), spy(是谁卧底)' 全网公开(honstly)
            return when (this) {
                FamilyLantaRenInfo.GAME_TYPE -> "game"
                FamilyLantaRenInfo.CHAT_TYPE -> "talk"
                FamilyLantaRenInfo.VOICE_TYPE -> "normal"
                FamilyLantaRenInfo.SPY_TYPE -> "spy"
                FamilyLantaRenInfo.PUB_TYPE -> "honstly"
                else -> "normal"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order: the arguments are read before initData needs roomId, and the spy controller gets
        // its view stub before initListener passes it the switch manager. The status-bar spacer is
        // sized last.
        readArguments()
        initData()
        setupInputView()
        val presenter: WhoIsSpyController = getPresenter()
        val tencentWisRoomViewStub = getBinding().tencentWisRoomViewStub
        presenter.setRoomStub(tencentWisRoomViewStub)
        initListener()
        // The bar placeholder takes the height reported by the utility
        val layoutParams = getBinding().bar.layoutParams
        layoutParams.height = BarUtils.getStatusBarHeight()
        getBinding().bar.layoutParams = layoutParams
    }

    override fun onUserVolumeUpdate(map: Map<String, Int>?, type: Int) {
        // Ignored while the page is hidden. A null map returns without doing anything, and the
        // type argument is not used.
        if (!isVisible) return

        dispatchRoomUpdate(map ?: return)
    }
}
