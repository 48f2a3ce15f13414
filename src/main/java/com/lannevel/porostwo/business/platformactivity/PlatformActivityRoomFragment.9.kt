package com.lannevel.porostwo.business.platformactivity

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils as o000OOo_2
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilyRoomGiftExpiredAttachment
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgSender
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.FragmentPlatformActivityRoomBinding
import com.lannevel.poros.entity.FamilyInfoForMessageManager
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyChatChannelBoxInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyRoomModifyInfoDialog
import com.lannevel.porostwo.business.family.dialog.content.GameSwitchConfirmManager
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.InviteFamilyAttach
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.live.dialog.LikeDanmuDialog
import com.lannevel.porostwo.business.platformactivity.share.ShareDialog
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetEventAttachment
import com.lannevel.porostwo.utils.CpLoveValueFloatHelper
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import app.cloud.CloudManager
import app.media.utils.RoomViewModel
import app.im.listener.ImEventListener
import app.family.attach.RtcCallback
import app.taltetor.ChannelMessageHub
import app.lantaren.RoomInfoHolder
import family.message.FamilyMessageManager

class PlatformActivityRoomFragment : BaseFragment<FragmentPlatformActivityRoomBinding>(), View.OnClickListener,
    FamilyRoomModifyInfoDialog.OnConfirmListener, ImEventListener, RtcCallback {

    private var pendingRoomId: String? = null         // 房间 talteTorId
    private var imRoomId: String? = null     // 房间 imRoomId

    private val imRoomArgKey = ""
    private val familyTeamArgKey = ""


    private var channelId: String? = null
    private  var roomId : String? = null         // 与房间 family_team_id 比较的房间 id

    private var familyId: String? = null        // 家族id

    private var inviteSource: String? = (null)
    private var roomInfo: FamilyLantaRenInfo? = null   // 本地的房间信息

    /**
     * Held in the companion, so all instances share it and the last applied room wins.
     */
    companion object {
        private var currentRoomInfo: FamilyLantaRenInfo? = null
    }


    /**
     * Scoped to this fragment and created on first access.
     */
    private val flowLazy = lazy {
        ViewModelProvider(this)[FamilyVoiceGameChannelViewModel::class.java]
    }


    private var isInRoomPending = false
    private var hasAutoWatched = false
    private val gameSwitchManagerLazy = lazy {
        GameSwitchConfirmManager(this)
    }
    private var inGameChannel = false         // 房间信息返回后是否需要尝试加入房间
    private var shareDialog: ShareDialog? = null
    private lateinit var chatHelper: ChannelMessageHub





    private var hasLoaded = false
    private var hasInitialized = false              // 用于标记是否需要上报房间曝光事件
    private var hasJoinedRoom = false
    private var isNeedRefresh = false               // 用于标记是否需要刷新房间信息
    private var hasShownRoom = false
    private var cachedRoomState: Boolean? = null


    /**
     * 接收消息：房间信息
     */
    private fun bindRoomInfo(roomInfo: FamilyLantaRenInfo) {
        val family = FamilyInfoForMessageManager(
            roomInfo.team_name.orEmpty(),
            roomInfo.s_team_icon,
            roomInfo.imRoomId.orEmpty(),
            roomInfo.family_team_id.orEmpty()
        )
        // Registered under the fixed key PLATFORM_ROOM. A null name or IM room id becomes an empty
        // string.
        FamilyMessageManager.setFamilyMap(mapOf("PLATFORM_ROOM" to family), justSet = false)
        familyId = roomInfo.family_id
        getViewModel().familyIdLiveData().postValue(roomInfo.family_id)

        RoomInfoHolder.setRoomInfo(roomInfo)

        hideLoading()

        // 切换到了另一个房间
        if (this.roomInfo?.family_team_id != roomId) {
            hasShownRoom = true
            hasAutoWatched = false
        }
        applyRoomInfo(roomInfo)
        // Joins only when inGameChannel was set and the user is not already in the room. The flag
        // is cleared right after, so it affects just the first room info that follows.
        if (inGameChannel && !roomInfo.is_in_this_room) {
            tryJoinRoom()
        }
        inGameChannel = false
        // When hidden, the room state above is still stored, but entering the IM room, stream
        // playback and join or watch are skipped.
        if (!isVisible) return

        enterImRoom()

        refreshStreamPlayback()

        joinOrWatchRoom()

        getGameChannelViewModel().refreshUnreadCount()
    }

    private fun applyRoomInfo(roomInfo: FamilyLantaRenInfo) {
        imRoomId = roomInfo.imRoomId
        pendingRoomId = roomInfo.talteTorId
        channelId = roomInfo.family_team_id

        chatHelper.setImRoomId(imRoomId.orEmpty())
        currentRoomInfo = roomInfo

        familyId = roomInfo.family_id

        requestOperation(roomInfo)

        this.roomInfo = roomInfo
        refreshRoomViews(roomInfo)
        updateChannelViews(roomInfo)
        // While inGameChannel is set, the buttons show the in-room state before the join has
        // completed.
        updateActionButtons(if (inGameChannel) true else roomInfo.is_in_this_room)

        // When the like view is hidden, the input view gets a 12f end margin in its place.
        if (roomInfo.showLike) {
            getGameChannelViewModel().requestFamilyLike(roomInfo?.teamLeaderId, roomInfo?.family_team_id)
        } else {
            binding.likeView.visibility = View.GONE
            binding.platformInputView.setMarginEnd(o000OOo_2.dp2px(12f))
        }

        // hasInitialized is cleared right after, so exposure is reported at most once each time
        // the flag is set. family_id and family_team_id must be non-null here, or the !! throws.
        if (hasInitialized) {
            RoomEventTracker.trackRoomInfoExposure(
                roomInfo.family_id!!,
                roomInfo.family_team_id!!,
                roomInfo.statusPointStr
            )
            hasInitialized = false
        }

        // Only a user in this room gets the CP float, the on-mic view and a heartbeat channel. The
        // CP float runs only when the circle tag equals this room's team id.
        if (roomInfo.is_in_this_room) {
            if (AccountUtil.hasCpSpaceMsgTag() &&
                !roomInfo.family_team_id.isNullOrEmpty() &&
                CpLoveValueFloatHelper.getCircleTag() == roomInfo.family_team_id
            ) {
                binding.cpLoveValueFloat.bindTeam(roomInfo.family_team_id, roomInfo.isTencentRoom)
                binding.cpLoveValueFloat.setRunning(true)
            }
            enterOnMicView()
            // The heartbeat reports on-mic with a channel only once RTC is ready; otherwise it
            // clears both ids.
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

    /**
     * isNeedRefresh is set before the reload request, so it is already true when the result comes
     * back.
     */
    private fun requestRoomRefresh() {
        isNeedRefresh = true
        getGameChannelViewModel().reloadTeamInfo(roomInfo?.family_team_id)
    }

    private fun updateTitleBar(roomInfo: FamilyLantaRenInfo) {
        binding.apply {
            commonTitleGp.isVisible = true
            cpHomeTitleLayout.root.isVisible = false
            roomNameView.text = "${roomInfo.team_name}".trim()
            if (isTitleCompact()) {
                bindRoomStatus(roomInfo)
            } else {
                bindRoomStatus2(roomInfo)
            }
            // Picks the background from the stored roomInfo field, not from the parameter.
            titleBg.setBackgroundResource(
                if (this@PlatformActivityRoomFragment.roomInfo?.game_type == FamilyLantaRenInfo.VOICE_TYPE)
                    R.drawable.bg_platform_voice_room_title
                else
                    R.drawable.bg_couple_voice_room_title
            )
            // The icon is loaded only for a non-empty url; otherwise it stays hidden.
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
        getViewModel().cpUpgradeLiveData().postValue(cpUpgradeSuccessAttach)
    }

    override fun onGameResult(attachment: FamilyGameChannelGameResultAttachment) {
        binding.gameChannelView.showGameResult(attachment)
    }

    override fun onRoomSwitch(attachment: FamilyRoomSwitchAttachment) {
        dismissPopupWindow()
        enterMicStateLater()
        if (attachment.new_game_type == FamilyLantaRenInfo.VOICE_TYPE) {
            PorosApplication.instance
                .getViewModel(RoomViewModel::class.java)
                .seatCount
                .postValue(FamilyLantaRenInfo.VOICE_TYPE)

        }
        getGameSwitchManager().handleRoomSwitch(attachment)
        // Runs 400 ms later on contentFl, after handleRoomSwitch and after view work already
        // queued.
        binding.contentFl.postDelayed({
            refreshOnMicState(this@PlatformActivityRoomFragment)
        }, 400)

        notifyWatchState(1)
    }

    override fun onOffMicChanged(needEnterSeat: Boolean) {
        getGameChannelViewModel().updateMicState(roomInfo)
        enterMicStateLater()
    }

    override fun onFamilyInvite(inviteFamilyAttach: InviteFamilyAttach) {
        getViewModel().inviteLiveData().postValue(inviteFamilyAttach)
    }

    override fun onRoomAction(senderInfo: JQIMMsgSender, attachment: RoomActionAttachment) {
        // Falls back to account when target_account is null.
        val targetId = attachment.target_account ?: attachment.account
        when (attachment.action) {
            CoupleVoiceAction.BOX_AND_USER_STATUS.code.toInt() -> {
                // Box info is parsed only while the chat channel view is visible and both payloads
                // are present. Popup users are shown only for status 3 with a non-empty id list.
                if (binding?.chatChannelView?.isVisible == true && attachment.box_info != null && attachment.user_status_info != null) {
                    val boxInfo = GsonUtils.fromJson(attachment.box_info, FamilyChatChannelBoxInfo::class.java)
                    if (boxInfo.status == 3) {
                        if (boxInfo.popup_user_ids.isNotEmpty()) {
                            binding?.chatChannelView?.showPopupUsers(boxInfo)
                        }
                    }

                    binding?.chatChannelView?.updateUserStatus(attachment.user_status_info, boxInfo)
                }
            }

            "357".toInt(),
            "358".toInt() -> {
                // The nickname carries the action number.
                PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                    .familyMember.postValue(
                        FamilyMemberBean(
                            attachment.target_user_id,
                            nickname = attachment.action.toString()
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
                // Actions without a sender id are dropped.
                val senderId = senderInfo.senderId ?: return
                binding.gameChannelView.handleRoomAction(senderId, attachment)
            }
        }
    }

    override fun onGameSwitchConfirm(attachment: GameSwitchConfirmAttachment) {
        val manager = getGameSwitchManager()
        // While visible, the source depends on isActivityRoom; while hidden it is always
        // family_hall.
        val source = if (isVisible) {
            if (roomInfo?.isActivityRoom == true) "family_active_room" else "family_voice_room"
        } else {
            "family_hall"
        }
        manager.showConfirm(attachment, source, roomInfo?.is_in_this_room == true)
    }

    override fun onGiftExpired(attachment: FamilyRoomGiftExpiredAttachment) {
        if (binding?.chatChannelView?.isVisible == true) {
            if (!attachment.target_user_id.isNullOrEmpty()) {
                // A null or empty target id is skipped, so the !! cannot throw.
                binding?.chatChannelView?.removeUser(attachment.target_user_id!!)
            }
        }
        if (binding?.gameChannelView?.isVisible == true) {
            binding?.gameChannelView?.showGiftExpired(attachment)
        }
    }

    override fun onGameMicChanged(attachment: FamilyRoomGameChannelMicChangeAttachment) {
        enterMicStateLater()
    }

    override fun onBanquetEvent(attachment: BanquetEventAttachment) {
    }
}
