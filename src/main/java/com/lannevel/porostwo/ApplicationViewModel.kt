package com.lannevel.porostwo

import androidx.lifecycle.ViewModel
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.entity.AppBaseConfigBean
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.GiftCoinBalanceFemale
import com.lannevel.porostwo.bean.RoomInteractionNoticeBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.utils.config.RemoteConfig
import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData
import livedata.MutableLiveData2

/**
 * The app-wide event channels (held in PorosApplication's own ViewModelStore, one instance per
 * process; getApplicationViewModel() returns it). Each channel is created on first access; the
 * ones the package's factories describe are created by them.
 */
class ApplicationViewModel : ViewModel() {

    /** The base config once the app_config request answered (AppConfigManager posts it). */
    val appConfigSuccess: MutableLiveData2<AppBaseConfigBean> by lazy(GetAppConfigSuccessFactory)

    /** The auth code of a WeChat sign-in (WXEntryActivity posts it, LoginActivity logs in with it). */
    val loginWebChatCode: MutableLiveData2<String> by lazy(LoginWebChatCodeFactory)

    val unreadMsgCount: MutableLiveData2<PlayloadInfo> by lazy(GetUnreadMsgCountFactory)
    val kickOutFamilyLiveData: BlockFamilyLiveData by lazy(KickOutFamilyLiveDataFactory)
    val kickOutGroupLiveData: BlockFamilyLiveData by lazy(KickOutGroupLiveDataFactory)
    val kinReGiftMessage: MutableLiveData2<CloseFriendAddAttachment?> by lazy(KinReGiftMessageDataFactory)
    val kinGiftMessage: MutableLiveData2<ImChatMessage> by lazy(KinGiftMessageDataFactory)
    val familyTeamMicSwitch: MutableLiveData2<FamilyMemberBean> by lazy(FamilyTeamMicSwitchFactory)
    val interactionValueLimit: MutableLiveData2<RoomInteractionNoticeBean> by lazy(InteractionValueLimitFactory)
    val showGashaponDialog: MutableLiveData2<ReceivedGashaponGiftAttachment> by lazy(ShowGashaponDialogProvider)

    /** The gift a return-gift button hands to the room's gift panel. */
    val giftLiveData: MutableLiveData2<FamilySendGiftAttach?> by lazy(LiveVoiceReturnGiftFactory)

    val messageNotification by lazy { MutableLiveData2<PlayloadInfo>() }
    val refreshFriendMessage by lazy { MutableLiveData2<PlayloadInfo>() }
    val familyRefreshEvent by lazy { MutableLiveData2<Boolean>() }
    val coinBalanceFemale by lazy { MutableLiveData2<GiftCoinBalanceFemale>() }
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

    /** (go to the game seat, user id, seat number) */
    val switchToFamilyGameChannelGamePos by lazy { MutableLiveData2<Triple<Boolean, String, Int>>() }

    /** ((go to the game seat, only watching), invited user id, seat number) */
    val switchToFamilyGameChannelGamePosAndInviteMic by lazy {
        MutableLiveData2<Triple<Pair<Boolean, Boolean>, String, Int>>()
    }
    val achievementLiveData by lazy { MutableLiveData2<SudGameAchievementPopAttach>() }
    val remoteConfigData by lazy { MutableLiveData2<RemoteConfig>() }
    val configLiveData by lazy { MutableLiveData2<RemoteConfig>() }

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
    private val roomId by lazy { MutableLiveData2<String>() }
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
    fun getRoomIdLiveData() = roomId
    fun getPelnoVelDec() = pelnoVelDec
}
