package com.lannevel.porostwo.business.platformactivity

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.im.listener.ImEventListener
import app.fentatia.rtc.JqPlayListener
import app.taltetor.ChannelMessageHub
import app.family.attach.RtcCallback
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilySignOutBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RoomWatchListBean
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.dialog.content.AutoInviteOnMicManager
import com.lannevel.porostwo.business.txfamilychannel.WatchUserDialog
import java.util.UUID

class PlatformActivityRoomFragment: BaseFragment<FragmentPlatformActivityRoomBinding>(), View.OnClickListener,
    FamilyRoomModifyInfoDialog.OnConfirmListener, ImEventListener, RtcCallback {

    /**
     * Unlike the team key, this is the same for every instance because it is the class's simple
     * name.
     */
    private val ARG_ROOM_ID = PlatformActivityRoomFragment::class.java.simpleName

    /**
     * A fresh random value is generated for every fragment instance, so this key never matches
     * between two instances or after the fragment is recreated.
     */
    private val ARG_FAMILY_TEAM_ID = UUID.randomUUID().toString()

    private var roomId: String? = null
    private var familyId: String? = null
    private var inviteSource: String? = null

    private var roomInfo: FamilyLantaRenInfo? = null


    //监视列表
    private var watchWrapper: WatchUserDialog? = null
    private var watchListBean: RoomWatchListBean? = null

    private var hasInitialized = false
    private var hasShownRoom = true

    private var hasAutoWatched = false

    private var buttonState: FamilyLantaRenInfo.OnMicSourceType? = FamilyLantaRenInfo.OnMicSourceType.ON_MIC

    private var mConnector: JqPlayListener = JqPlayListener(this)

    private lateinit var mContext: FragmentActivity

    /**
     * Lazy so that mContext, a lateinit, is read only on first use; touching this before mContext
     * is assigned throws UninitializedPropertyAccessException.
     */
    private val autoInviteOnMicManager by lazy { AutoInviteOnMicManager(mContext) }

    private val roomNameObserver = Observer<String> { onRoomNameChanged(it) }

    private var pendingFlag: Boolean? = false

    private var channelMessageHub = ChannelMessageHub()

    /**
     * Runnables posted here always run on the main thread, whatever thread posts them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val micStateObserver = Observer<Boolean> { onMicStateChanged(it) }

    private val seatStateObserver = Observer<Boolean> { onSeatStateChanged(it) }

    private val signOutResultObs = Observer<Pair<FamilySignOutBean, Boolean>> { onSignOutResult(it) }

    private fun initData() {
        // With no roomId nothing is loaded and hasInitialized stays false.
        roomId?.let {
            loadRoomInfo(it)
            hasInitialized = true
        }
    }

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
        binding.joinUnionTip.setJoinUnionSuccessCallBack {
            onJoinUnionSuccess()
        }
        binding.gameChannelView.setOnRefresh {
            loadActivityRoomOnResume()
        }
        binding.chatChannelView.setOnRefresh {
            scheduleRealRoom()
        }

        // These observers use the fragment itself as lifecycle owner, so they stop when it stops
        // and are removed when it is destroyed.
        viewModel.getGiftResult().observe(this) {
            onGiftResult(it)
        }

        AppUtils.getAppViewModel().getRoomNameLive().observe(this, roomNameObserver)

        gameChannelViewModel.getFamilyRoomInfo().observe(this) {
            dealWithRoomInfo(it)
        }

        gameChannelViewModel.getWatchList().observe(this) {
            dealWithWatchList(it)
        }
        gameChannelViewModel.getStringResult().observe(this) {
            onStringResult(it)
        }

        gameChannelViewModel.getUnlockResult().observe(this) {
            onUnlockResult(it)
        }
        gameChannelViewModel.getOperationResult().observe(this) {
            onOperationResult(it)
        }
        gameSwitchManager.setOnConfirmed { attachment ->
            onGameSwitchConfirmed(attachment)
        }
        presenter.attachGameSwitch(gameSwitchManager)

        gameChannelViewModel.getOnMicSuccess().observe(this) {
            onMicSuccess(it)
        }

        gameChannelViewModel.getOnMicFailure().observe(this) {
            onMicFailure(it)
        }
        // observeForever is not tied to a lifecycle, so this observer stays registered until
        // removeObserver is called with this same field instance.
        gameChannelViewModel.getSignOutResult().observeForever(signOutResultObs)

        gameChannelViewModel.getShareResult().observe(this) {
            onShareResult(it)
        }

        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getChannelMapLive().observe(this) {
                dispatchRoomUpdate(it)
            }
        gameChannelViewModel.unbanResultLiveData().observe(this) {
            onUnbanResult(it)
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getRoomIdLive().observe(this) {
                onRoomIdChanged(it)
            }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getFamilyMember().observe(this) {
                onFamilyMemberChanged(it)
            }

        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getRoomMicLive().observe(this) {
                setTencentRoomId(it)
            }

        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getSeatTripleLive().observe(this) {
                onSeatTriple(it)
            }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getSeatTripleLive2().observe(this) {
                onSeatTripleUpdate(it)
            }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java)
            .getMicIndexLive().observe(this) {
                onMicIndexChanged(it)
            }
        // Same as the sign-out observer: these receive updates even while the fragment is stopped
        // or destroyed, until removed by reference.
        AppUtils.getAppViewModel().micStateLive.observeForever(micStateObserver)
        AppUtils.getAppViewModel().seatStateLive.observeForever(seatStateObserver)

        gameChannelViewModel.getUnreadCount().observe(this) {
            onUnreadCount(it)
        }
        AppUtils.getAppViewModel().playloadInfo.observe(this) {
            onPlayloadInfo(it)
        }
        gameChannelViewModel.getLikeResult().observe(this, Observer {
            onLikeResult(it)
        })

        gameChannelViewModel.getAckFlag().observe(this, Observer {
            onAckFlag(it)
        })

        gameChannelViewModel.getJoinFlag().observe(this, Observer {
            onJoinFlag(it)
        })
        // The new order value is unused; any change just refreshes the mini buttons.
        AppUtils.getAppViewModel().seatOrderLive.observe(this) { integer: Int ->
            refreshMiniButtonState()
        }

        AppUtils.getAppViewModel().audioFlagLive.observe(this) {
            onAudioFlagChanged(it)
        }
    }

    private fun dispatchRoomUpdate(map: Map<String, Int>?) {
        // A null map is ignored, and a null roomInfo or an unlisted game_type drops the update
        // too.
        if (map == null) return
        val gameType = roomInfo?.game_type
        when (gameType) {
            FamilyLantaRenInfo.VOICE_TYPE -> {
                binding.voiceChannelView.familyVoiceChanelRoomView?.updateVoiceAnim(map)
            }

            FamilyLantaRenInfo.GAME_TYPE -> {
                binding.gameChannelView.updateGameMembers(map)
            }

            FamilyLantaRenInfo.CHAT_TYPE -> {
                binding.chatChannelView.updateMembers(map)
            }

            FamilyLantaRenInfo.SPY_TYPE -> {
                presenter.applyRoomMap(map)
            }
        }
    }

    // 未在房间内且尚未自动观看时发起观看，否则同步房间信息
    private fun watchOrRefreshRoom() {
        val info = roomInfo
        // Auto-watch happens at most once per fragment instance; after that, or when already in
        // the room, only the state is refreshed. A null roomInfo also takes the refresh path,
        // which then receives null.
        if (info != null && !info.is_in_this_room && !hasAutoWatched) {
            gameChannelViewModel.watchRoom("start_watch", roomInfo)
            hasAutoWatched = true
        } else {
            gameChannelViewModel.refreshRoomState(roomInfo)
        }
    }

    private fun bindActivityRoomHeader(info: FamilyLantaRenInfo) {
        // New activity rooms hide the leader and title groups and skip leader binding.
        if (info.isNewActivityRoom()) {
            binding.commonTitleBottomGp.visibility = View.GONE
            binding.leaderGp.visibility = View.GONE
            binding.editView.visibility = View.GONE
        } else {
            binding.commonTitleBottomGp.visibility = View.VISIBLE
            binding.leaderGp.visibility = View.VISIBLE
            bindLeaderInfo(info)
        }
        // Clears every compound drawable on the status text; the status icon is shown through
        // stateIconView instead.
        binding.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.statusView.text = getRoomStatusText()
        binding.stateIconView.setImageResource(info.getActivityRoomStatusIcon())
    }

    private fun dispatchChatMessages(messages: List<JQIMMessage>) {
        // Messages arriving after the view binding is released are dropped.
        if (isBindingReleased()) return
        // Each visible channel view gets the same list, so more than one view can render it.
        if (binding.chatChannelView.visibility == View.VISIBLE) {
            binding.chatChannelView.renderMessages(messages)
        }
        if (binding.gameChannelView.visibility == View.VISIBLE) {
            binding.gameChannelView.renderGameMessages(messages)
        }
        if (binding.voiceChannelView.visibility == View.VISIBLE) {
            binding.voiceChannelView.renderVoiceMessages(messages)
        }

        // The presenter receives messages only while it reports pending ones.
        if (presenter.hasPendingMessages()) {
            presenter.consumeMessages(messages)
        }
    }

    // 评价弹窗未展示时直接退出
    private fun showEvaluateOrExit() {
        // tryShow returning false means no dialog was shown, so the room is exited at once; when
        // it is shown, this method does not exit.
        if (!floatBallEvaluateDialog.tryShow("PLATFORM_ACTIVITY", roomId)) {
            exitRoom()
        }
    }

}
