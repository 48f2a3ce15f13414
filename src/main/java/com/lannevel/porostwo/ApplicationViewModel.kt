package com.lannevel.porostwo

import androidx.lifecycle.ViewModel
import app.media.utils.AppUtils
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData
import livedata.MutableLiveData2

/**
 * The app-wide event channels (held in PorosApplication's own ViewModelStore, one instance per
 * process; getApplicationViewModel() returns it). Each channel is created on first access; the
 * ones the package's factories describe are created by them.
 */
class ApplicationViewModel : ViewModel() {

    /**
     * Channels that the app-wide RoomViewModel also carries under its own names: these are the
     * same channel, so what one page posts here reaches the pages that observe the other name.
     */
    private val room get() = AppUtils.getAppViewModel()

    /** The base config once the app_config request answered (AppConfigManager posts it). */
    val appConfigSuccess get() = room.getAppBaseConfig()
    val coinBalanceFemale get() = room.getGiftCoinBalanceFemale()
    val achievementLiveData get() = room.getSudGameAchievementPop()
    val interactionValueLimit get() = room.getRoomInteractionNotice()
    val switchToFamilyGameChannelGamePos get() = room.switchToFamilyGameChannelGamePos
    fun getRemoteConfig() = room.getRemoteConfig()
    fun getRemoteConfigUpdate() = room.getRemoteConfigUpdate()
    fun getRoomIdLiveData() = room.getRoomIdLiveData()

    /** The gift a return-gift button hands to the room's gift panel. */
    val giftLiveData get() = room.returnGiftEvent()

    /** The auth code of a WeChat sign-in (WXEntryActivity posts it, LoginActivity logs in with it). */
    val loginWebChatCode: MutableLiveData2<String> by lazy(LoginWebChatCodeFactory)

    val unreadMsgCount: MutableLiveData2<PlayloadInfo> by lazy(GetUnreadMsgCountFactory)
    val kickOutFamilyLiveData: BlockFamilyLiveData by lazy(KickOutFamilyLiveDataFactory)
    val kickOutGroupLiveData: BlockFamilyLiveData by lazy(KickOutGroupLiveDataFactory)
    val kinReGiftMessage: MutableLiveData2<CloseFriendAddAttachment?> by lazy(KinReGiftMessageDataFactory)
    val kinGiftMessage: MutableLiveData2<ImChatMessage> by lazy(KinGiftMessageDataFactory)
    val familyTeamMicSwitch: MutableLiveData2<FamilyMemberBean> by lazy(FamilyTeamMicSwitchFactory)
    val showGashaponDialog: MutableLiveData2<ReceivedGashaponGiftAttachment> by lazy(ShowGashaponDialogProvider)

    val messageNotification by lazy { MutableLiveData2<PlayloadInfo>() }
    val refreshFriendMessage by lazy { MutableLiveData2<PlayloadInfo>() }
    val familyRefreshEvent by lazy { MutableLiveData2<Boolean>() }
    val remarkUpdate by lazy { MutableLiveData2<String>() }
    val gameCardDeleted by lazy { MutableLiveData2<Int>() }
    val cpCanceledQuestionSubmit by lazy { MutableLiveData2<String>() }
    val quitCarTeamLiveData by lazy { MutableLiveData2<String?>() }
    val onTeamDisbanded by lazy { MutableLiveData2<Boolean>() }
    val kickOutLantaRen by lazy { MutableLiveData2<Boolean>() }
    val kickOutLantaRenUser by lazy { MutableLiveData2<String>() }
    val receiveNewMsgLiveData by lazy { MutableLiveData2<ImChatMessage>() }
    val sendResultLiveData by lazy { MutableLiveData2<MutableList<ImChatMessage>>() }
    val chatMessageLiveData by lazy { MutableLiveData2<MutableList<ImChatMessage>>() }
    val familyMemberUpdate by lazy { MutableLiveData2<FamilyMemberBean>() }
    val uploadingGameImage4MC by lazy { MutableLiveData2<ImChatMessage?>() }
    val toReceiveSpecialRoomLiveData by lazy { MutableLiveData2<UnionPlatformActivityRoomListBean.SpecialRoomInfo>() }

    /** ((go to the game seat, only watching), invited user id, seat number) */
    val switchToFamilyGameChannelGamePosAndInviteMic get() = room.getRechargeGuide()

    private val guideEnabled by lazy { MutableLiveData2<Boolean>() }
    private val deletedFriend by lazy { MutableLiveData2<String>() }
    private val banquetEnd by lazy { MutableLiveData2<String?>() }
    private val banquetStart by lazy { MutableLiveData2<Boolean>() }
    private val familyQuit by lazy { MutableLiveData2<String>() }
    private val familyGroupQuit by lazy { MutableLiveData2<String>() }
    private val familyUpdated by lazy { MutableLiveData2<String>() }
    private val lotteryId by lazy { MutableLiveData2<String>() }
    private val topMessage by lazy { MutableLiveData2<Any>() }
    private val record by lazy { MutableLiveData2<Pair<String, String?>>() }
    @get:JvmName("pelnoVelDecValue")
    private val pelnoVelDec by lazy { MutableLiveData2<Int>() }

    fun guideEnabledLiveData() = guideEnabled
    fun deletedFriendId() = deletedFriend
    fun banquetEndLiveData() = banquetEnd
    fun banquetStartLiveData() = banquetStart
    fun familyQuitEvent() = familyQuit
    fun familyGroupQuitEvent() = familyGroupQuit
    fun familyUpdatedEvent() = familyUpdated
    fun getLotteryIdLiveData() = lotteryId
    fun getTopMessageData() = topMessage
    fun getRecordLiveData() = record
    fun getPelnoVelDec() = pelnoVelDec
}
