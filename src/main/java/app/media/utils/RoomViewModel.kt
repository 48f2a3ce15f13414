/*
 * Holds a registry of observable channels: MutableLiveData2<T> for typed values and
 * ZeroValueLiveData, which takes no type argument, for events. Callers reach it through
 * getInstance() to post or observe. Most channels are lazy properties, usually private behind an
 * accessor. Kotlin's default lazy is synchronized, so the first read from any thread builds the
 * single instance that every later read returns. Many accessors are aliases that return an
 * existing channel under another name, and some forward to channels of the view model that
 * getApplicationViewModel() returns. A post through one name therefore reaches observers of every
 * name for that channel. Several @JvmName annotations resolve getter-name clashes with accessor
 * functions.
 */
package app.media.utils

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel

import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.im.kit.custom.CpCeremonyAttachment
import com.lannevel.im.kit.custom.CpVoiceTogetherAttachment
import com.lannevel.im.kit.custom.FamilyGoldenTigerNitifyCPActionAttachment
import com.lannevel.im.kit.custom.GiftSwitchAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamPopupAttachment
import com.lannevel.im.kit.custom.BelriLorLeaderAttachment
import com.lannevel.im.kit.custom.BelriLorOnMicInviteAttachment
import com.lannevel.im.kit.custom.BelriLorTaskUpdateAttachment
import com.lannevel.im.kit.custom.MarketScoreAttachment
import com.lannevel.im.kit.custom.OfficialAnnounceWatchAttachment
import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.im.kit.custom.ReceivedBlindGiftAttachment
import com.lannevel.im.kit.custom.ReceivedCFBlindGiftAttachment
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.poros.entity.AppBaseConfigBean
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.CpBlindInfo
import com.lannevel.poros.entity.FriendMessageInfo
import com.lannevel.poros.entity.LoginBean
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.porostwo.bean.AccessReqLocalInfo
import com.lannevel.porostwo.bean.AitBean
import com.lannevel.porostwo.bean.CommonUsedMsg
import com.lannevel.porostwo.bean.FamilyDialogParamsBean
import com.lannevel.porostwo.bean.FamilyHallUnreadCountBean
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilySwitchRoomParams
import com.lannevel.porostwo.bean.FamilyUserManageBean
import com.lannevel.porostwo.bean.GameDataBean
import com.lannevel.porostwo.bean.GiftCoinBalanceFemale
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.bean.GiftDialogParams
import com.lannevel.porostwo.bean.Item
import com.lannevel.porostwo.bean.JoinMicInfo
import com.lannevel.porostwo.bean.MateInfo
import com.lannevel.porostwo.bean.MemberClickInfo
import com.lannevel.porostwo.bean.MicUser
import com.lannevel.porostwo.bean.OpenServerHallParams
import com.lannevel.porostwo.bean.RechargeResultInfo
import com.lannevel.porostwo.bean.RoomInteractionNoticeBean
import com.lannevel.porostwo.bean.RoomMemberInfo
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.bean.SupplyTaskBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.bean.UnionUnReadInfo
import com.lannevel.porostwo.bean.UnreadBlackMsgRoomInfo
import com.lannevel.porostwo.bean.UserCenterInfoV3
import com.lannevel.porostwo.business.family.pk.dialog.PkAllianceUserInfoDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.business.family.tencent.attach.UnionRefreshAttach
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchBellInfo
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.LiveVoicePartnerShareAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.SummonCdAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.AnnounceAnimationAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FastMatchAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.NormalGameBullContributionReadyAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZInviteOrderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZPlaceOrderAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WithdrawSignFailedAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WithdrawSignSuccessAttachment
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WithdrawSignUrlReadyAttachment
import com.lannevel.porostwo.utils.config.RemoteConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import app.livedata.ZeroValueLiveData
import livedata.MutableLiveData2
import roommessage.RoomMessageEvent
import roommessage.RoomMessageState
import roomsignal.RoomSignal

/**
 * Shared observable channels; each one is created lazily on first access.
 */
class RoomViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /** The app-wide instance. */
        @JvmStatic
        fun getInstance(): RoomViewModel = AppUtils.getAppViewModel()
    }

    /**
     * ZeroValueLiveData takes no type argument, unlike MutableLiveData2<T>, so channels of this
     * kind carry no typed value for observers to read. The lazy delegate builds this one inside
     * the first getInitEvent() call, not when the view model is constructed.
     */
    private val initEventLiveData by lazy { ZeroValueLiveData() }

    /**
     * Returns the same lazily built object on every call, so keeping the result and calling the
     * getter again reach one channel; the same holds for each get...() accessor in this class.
     */
    fun getInitEvent(): ZeroValueLiveData {
        return initEventLiveData
    }

    private val resumeEventLiveData by lazy { ZeroValueLiveData() }

    fun getResumeEvent(): ZeroValueLiveData {
        return resumeEventLiveData
    }

    /**
     * A plain Boolean visibility flag; getHideLoadingEvent() further down is a separate
     * ZeroValueLiveData, so a post to one is not seen by observers of the other.
     */
    private val loadingVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getLoadingVisible(): MutableLiveData2<Boolean> {
        return loadingVisibleLiveData
    }

    private val toastMessageLiveData by lazy { MutableLiveData2<String>() }

    fun getToastMessage(): MutableLiveData2<String> {
        return toastMessageLiveData
    }

    /**
     * BaseResp is the WeChat OpenSDK's common response base class, so a response of any subclass
     * fits this channel, and an observer has to check the concrete type before reading subclass
     * fields. Mini-program launch results have their own narrower channel just below.
     */
    private val wxBaseRespLiveData by lazy { MutableLiveData2<BaseResp>() }

    fun getWxBaseResp(): MutableLiveData2<BaseResp> {
        return wxBaseRespLiveData
    }

    /**
     * The same object is returned by imageUri near the end of the class, so a Uri posted under
     * either name reaches observers of both names.
     */
    private val pickedUriLiveData by lazy { MutableLiveData2<Uri>() }

    fun getPickedUri(): MutableLiveData2<Uri> {
        return pickedUriLiveData
    }

    /**
     * Typed to WXLaunchMiniProgram.Resp, so it is separate from wxBaseRespLiveData; a response
     * posted to the base channel does not appear here, and the reverse.
     */
    private val wxMiniProgramRespLiveData by lazy { MutableLiveData2<WXLaunchMiniProgram.Resp>() }

    fun getWxMiniProgramResp(): MutableLiveData2<WXLaunchMiniProgram.Resp> {
        return wxMiniProgramRespLiveData
    }

    private val wxResultSuccessLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getWxResultSuccess(): MutableLiveData2<Boolean> {
        return wxResultSuccessLiveData
    }

    /**
     * CommonUsedMsg values and the refresh channel below are two objects. A value posted here does
     * not fire the refresh channel, and the refresh channel, typed Any, carries nothing an
     * observer can read as a message.
     */
    private val commonUsedMsgLiveData by lazy { MutableLiveData2<CommonUsedMsg>() }

    fun getCommonUsedMsg(): MutableLiveData2<CommonUsedMsg> {
        return commonUsedMsgLiveData
    }

    private val commonUsedMsgRefreshLiveData by lazy { MutableLiveData2<Any>() }

    fun getCommonUsedMsgRefresh(): MutableLiveData2<Any> {
        return commonUsedMsgRefreshLiveData
    }

    private val inputPanelStateLiveData by lazy { MutableLiveData2<Int>() }

    fun getInputPanelState(): MutableLiveData2<Int> {
        return inputPanelStateLiveData
    }

    private val inputTextLiveData by lazy { MutableLiveData2<String>() }

    fun getInputText(): MutableLiveData2<String> {
        return inputTextLiveData
    }

    /**
     * A withdrawal signing reports through three channels (URL ready, failed, success), each with
     * its own attachment type. None of them forwards to another, so code following the whole
     * signing flow has to observe all three.
     */
    private val withdrawSignUrlReadyLiveData by lazy { MutableLiveData2<WithdrawSignUrlReadyAttachment>() }

    fun getWithdrawSignUrlReady(): MutableLiveData2<WithdrawSignUrlReadyAttachment> {
        return withdrawSignUrlReadyLiveData
    }

    private val withdrawSignFailedLiveData by lazy { MutableLiveData2<WithdrawSignFailedAttachment>() }

    fun getWithdrawSignFailed(): MutableLiveData2<WithdrawSignFailedAttachment> {
        return withdrawSignFailedLiveData
    }

    private val withdrawSignSuccessLiveData by lazy { MutableLiveData2<WithdrawSignSuccessAttachment>() }

    fun getWithdrawSignSuccess(): MutableLiveData2<WithdrawSignSuccessAttachment> {
        return withdrawSignSuccessLiveData
    }

    private val normalGameBullContributionReadyLiveData by lazy { MutableLiveData2<NormalGameBullContributionReadyAttachment>() }

    fun getNormalGameBullContributionReady(): MutableLiveData2<NormalGameBullContributionReadyAttachment> {
        return normalGameBullContributionReadyLiveData
    }

    /**
     * Carries the whole GiftCoinBalanceFemale object, apart from the String balance channels
     * giftCoinData and coinData further down; posting here updates neither of those.
     */
    private val giftCoinBalanceFemaleLiveData by lazy { MutableLiveData2<GiftCoinBalanceFemale>() }

    fun getGiftCoinBalanceFemale(): MutableLiveData2<GiftCoinBalanceFemale> {
        return giftCoinBalanceFemaleLiveData
    }

    /**
     * RoomActionAttachment has four independent channels in this class: this one,
     * roomActionWithFlagLiveData, pendingRoomActionLiveData and systemAttachLiveData. Posting to
     * one leaves the other three untouched, so the poster decides which observers see an
     * attachment.
     */
    private val roomActionLiveData by lazy { MutableLiveData2<RoomActionAttachment>() }

    fun getRoomAction(): MutableLiveData2<RoomActionAttachment> {
        return roomActionLiveData
    }

    /**
     * Typed Any rather than RoomActionAttachment, so nothing posted here tells an observer which
     * attachment it relates to; any pairing with a getRoomAction() value is up to code that
     * observes both.
     */
    private val roomActionConsumedLiveData by lazy { MutableLiveData2<Any>() }

    fun getRoomActionConsumed(): MutableLiveData2<Any> {
        return roomActionConsumedLiveData
    }

    private val micPanelVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getMicPanelVisible(): MutableLiveData2<Boolean> {
        return micPanelVisibleLiveData
    }

    /**
     * Each post carries a complete List<String>; there is no add or remove channel for single ids,
     * so a poster that changes one id sends the whole list again.
     */
    private val onlineUserIdsLiveData by lazy { MutableLiveData2<List<String>>() }

    fun getOnlineUserIds(): MutableLiveData2<List<String>> {
        return onlineUserIdsLiveData
    }

    /**
     * PlayloadInfo, spelled as its class is, rides on six separate channels: this one, the pending
     * one below, and the gift, family, primary and secondary ones further down. Only the
     * playloadInfo getter near the session channels returns this same object.
     */
    private val payloadInfoLiveData by lazy { MutableLiveData2<PlayloadInfo>() }

    fun getPayloadInfo(): MutableLiveData2<PlayloadInfo> {
        return payloadInfoLiveData
    }

    /**
     * A second PlayloadInfo channel. A value held here is not moved to getPayloadInfo() by
     * anything in this class, so any hand-over between the two is left to their callers.
     */
    private val pendingPayloadInfoLiveData by lazy { MutableLiveData2<PlayloadInfo>() }

    fun getPendingPayloadInfo(): MutableLiveData2<PlayloadInfo> {
        return pendingPayloadInfoLiveData
    }

    private val roomNoticeLiveData by lazy { MutableLiveData2<String>() }

    fun getRoomNotice(): MutableLiveData2<String> {
        return roomNoticeLiveData
    }

    private val roomTitleLiveData by lazy { MutableLiveData2<String>() }

    fun getRoomTitle(): MutableLiveData2<String> {
        return roomTitleLiveData
    }

    private val coupleRoomLiveData by lazy { MutableLiveData2<CoupleRoom>() }

    fun getCoupleRoom(): MutableLiveData2<CoupleRoom> {
        return coupleRoomLiveData
    }

    /**
     * Holds the seat users as a concrete ArrayList<MicUser>. The refresh and clear events below
     * carry no list, so an observer reacting to them has to take the users from this channel or
     * from elsewhere.
     */
    private val micUsersLiveData by lazy { MutableLiveData2<ArrayList<MicUser>>() }

    fun getMicUsers(): MutableLiveData2<ArrayList<MicUser>> {
        return micUsersLiveData
    }

    private val micUsersRefreshEventLiveData by lazy { ZeroValueLiveData() }

    fun getMicUsersRefreshEvent(): ZeroValueLiveData {
        return micUsersRefreshEventLiveData
    }

    private val micUsersClearEventLiveData by lazy { ZeroValueLiveData() }

    fun getMicUsersClearEvent(): ZeroValueLiveData {
        return micUsersClearEventLiveData
    }

    /**
     * Several mic flags here have different types: micMuted is Boolean, micStateLive Boolean,
     * micStateLiveData Int, getMicStateLive() Any and getMicStatus() Boolean. All are separate
     * objects, so code must post to the exact one its observers watch.
     */
    private val micMutedLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getMicMuted(): MutableLiveData2<Boolean> {
        return micMutedLiveData
    }

    private val micTipLiveData by lazy { MutableLiveData2<String>() }

    fun getMicTip(): MutableLiveData2<String> {
        return micTipLiveData
    }

    /**
     * The CP blind-date info, its stage and its countdown are three channels that nothing in this
     * class updates together; each is posted on its own, and an observer of one learns nothing
     * about the others.
     */
    private val cpBlindInfoLiveData by lazy { MutableLiveData2<CpBlindInfo>() }

    fun getCpBlindInfo(): MutableLiveData2<CpBlindInfo> {
        return cpBlindInfoLiveData
    }

    private val cpBlindStageLiveData by lazy { MutableLiveData2<Int>() }

    fun getCpBlindStage(): MutableLiveData2<Int> {
        return cpBlindStageLiveData
    }

    private val cpBlindCountdownLiveData by lazy { MutableLiveData2<Int>() }

    fun getCpBlindCountdown(): MutableLiveData2<Int> {
        return cpBlindCountdownLiveData
    }

    /**
     * The gift item list is also returned by itemList near the end of the class, whose own comment
     * describes it in other words; both names return this one object, so a post through either
     * reaches observers of both.
     */
    private val giftItemsLiveData by lazy { MutableLiveData2<ArrayList<Item>>() }

    fun getGiftItems(): MutableLiveData2<ArrayList<Item>> {
        return giftItemsLiveData
    }

    /**
     * Typed as a read-only Map<String, Int>, so an observer cannot change the counts through this
     * type; an update means posting a new map.
     */
    private val giftCountMapLiveData by lazy { MutableLiveData2<Map<String, Int>>() }

    fun getGiftCountMap(): MutableLiveData2<Map<String, Int>> {
        return giftCountMapLiveData
    }

    private val selectedGiftIndexLiveData by lazy { MutableLiveData2<Int>() }

    fun getSelectedGiftIndex(): MutableLiveData2<Int> {
        return selectedGiftIndexLiveData
    }

    private val giftPanelVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getGiftPanelVisible(): MutableLiveData2<Boolean> {
        return giftPanelVisibleLiveData
    }

    /**
     * FamilyUserManageBean travels on this channel and on the result channel below; they are
     * distinct objects, so a bean posted to one never appears on the other.
     */
    private val familyUserManageLiveData by lazy { MutableLiveData2<FamilyUserManageBean>() }

    fun getFamilyUserManage(): MutableLiveData2<FamilyUserManageBean> {
        return familyUserManageLiveData
    }

    /**
     * AitBean has three unrelated channels: getAitUser() (also returned by aitEvent),
     * getAitMember() and getAitReply(). A mention posted to one is not seen on the others, and the
     * plain text has its own channel in getAitText().
     */
    private val aitUserLiveData by lazy { MutableLiveData2<AitBean>() }

    fun getAitUser(): MutableLiveData2<AitBean> {
        return aitUserLiveData
    }

    private val aitTextLiveData by lazy { MutableLiveData2<String>() }

    fun getAitText(): MutableLiveData2<String> {
        return aitTextLiveData
    }

    private val familyUserManageResultLiveData by lazy { MutableLiveData2<FamilyUserManageBean>() }

    fun getFamilyUserManageResult(): MutableLiveData2<FamilyUserManageBean> {
        return familyUserManageResultLiveData
    }

    private val aitMemberLiveData by lazy { MutableLiveData2<AitBean>() }

    fun getAitMember(): MutableLiveData2<AitBean> {
        return aitMemberLiveData
    }

    /**
     * Also returned by joinFamilyRoomEvent near the end of the class, so FamilyDialogParamsBean
     * values posted through either name reach observers of both.
     */
    private val familyDialogParamsLiveData by lazy { MutableLiveData2<FamilyDialogParamsBean>() }

    fun getFamilyDialogParams(): MutableLiveData2<FamilyDialogParamsBean> {
        return familyDialogParamsLiveData
    }

    /**
     * Separate from the Int join state just below; posting a JoinMicInfo does not change that
     * state, and the Int carries no link back to a particular JoinMicInfo.
     */
    private val joinMicInfoLiveData by lazy { MutableLiveData2<JoinMicInfo>() }

    fun getJoinMicInfo(): MutableLiveData2<JoinMicInfo> {
        return joinMicInfoLiveData
    }

    private val joinMicStateLiveData by lazy { MutableLiveData2<Int>() }

    fun getJoinMicState(): MutableLiveData2<Int> {
        return joinMicStateLiveData
    }

    /**
     * A Pair has no named fields: .first is the attachment and .second the flag, so poster and
     * observers must agree on what true means. The channel is unrelated to getRoomAction(), even
     * though both carry the same attachment type.
     */
    private val roomActionWithFlagLiveData by lazy { MutableLiveData2<Pair<RoomActionAttachment, Boolean>>() }

    fun getRoomActionWithFlag(): MutableLiveData2<Pair<RoomActionAttachment, Boolean>> {
        return roomActionWithFlagLiveData
    }

    private val applyMicCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getApplyMicCount(): MutableLiveData2<Int> {
        return applyMicCountLiveData
    }

    private val onlineCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getOnlineCount(): MutableLiveData2<Int> {
        return onlineCountLiveData
    }

    /**
     * The switch-room params and the result channel below share a type, and familyLeaveEvent
     * further down is a third channel of that type; none forwards to another.
     */
    private val familySwitchRoomLiveData by lazy { MutableLiveData2<FamilySwitchRoomParams>() }

    fun getFamilySwitchRoom(): MutableLiveData2<FamilySwitchRoomParams> {
        return familySwitchRoomLiveData
    }

    private val familySwitchRoomResultLiveData by lazy { MutableLiveData2<FamilySwitchRoomParams>() }

    fun getFamilySwitchRoomResult(): MutableLiveData2<FamilySwitchRoomParams> {
        return familySwitchRoomResultLiveData
    }

    private val familyRoomIdLiveData by lazy { MutableLiveData2<String>() }

    fun getFamilyRoomId(): MutableLiveData2<String> {
        return familyRoomIdLiveData
    }

    private val cpCeremonyLiveData by lazy { MutableLiveData2<CpCeremonyAttachment>() }

    /**
     * Exposed as a property with a custom getter rather than a get...() function. Kotlin reads it
     * as cpCeremony, while Java still calls getCpCeremony(), which matches the function-style
     * channels.
     */
    val cpCeremony: MutableLiveData2<CpCeremonyAttachment> get() {
        return cpCeremonyLiveData
    }

    private val cpCeremonyFinishedLiveData by lazy { MutableLiveData2<CpCeremonyAttachment>() }

    /**
     * cpCeremonyEnd reads cpCeremonyFinishedLiveData, a different object of the same attachment
     * type, so an attachment posted here does not reach cpCeremony observers.
     */
    val cpCeremonyEnd: MutableLiveData2<CpCeremonyAttachment> get() {
        return cpCeremonyFinishedLiveData
    }

    private val giftSwitchLiveData by lazy { MutableLiveData2<GiftSwitchAttachment>() }

    val giftSwitch: MutableLiveData2<GiftSwitchAttachment> get() {
        return giftSwitchLiveData
    }

    private val officialAnnounceWatchLiveData by lazy { MutableLiveData2<OfficialAnnounceWatchAttachment>() }

    /**
     * The public name keeps the spelling officalAnnounceWatch, which differs from the backing
     * field's, so a text search for one name does not find uses of the other.
     */
    val officalAnnounceWatch: MutableLiveData2<OfficialAnnounceWatchAttachment> get() {
        return officialAnnounceWatchLiveData
    }

    private val belriLorLeaderLiveData by lazy { MutableLiveData2<BelriLorLeaderAttachment>() }

    val belriLorLeaderNotice: MutableLiveData2<BelriLorLeaderAttachment> get() {
        return belriLorLeaderLiveData
    }

    /**
     * Unlike the BelriLor leader and mic-invite channels beside it, the task update is exposed
     * through a get...() function; Java callers see getBelriLorTaskUpdate() either way.
     */
    private val belriLorTaskUpdateLiveData by lazy { MutableLiveData2<BelriLorTaskUpdateAttachment>() }

    fun getBelriLorTaskUpdate(): MutableLiveData2<BelriLorTaskUpdateAttachment> {
        return belriLorTaskUpdateLiveData
    }

    private val belriLorOnMicInviteLiveData by lazy { MutableLiveData2<BelriLorOnMicInviteAttachment>() }

    val belriLorOnMicInvite: MutableLiveData2<BelriLorOnMicInviteAttachment> get() {
        return belriLorOnMicInviteLiveData
    }

    /**
     * A positional Pair of two Strings. Nothing in the type says which part is which, so poster
     * and observers must agree on the order, for example (title, text) against (text, title).
     */
    private val belriLorTipLiveData by lazy { MutableLiveData2<Pair<String, String>>() }

    fun getBelriLorTip(): MutableLiveData2<Pair<String, String>> {
        return belriLorTipLiveData
    }

    private val belriLorPanelEventLiveData by lazy { ZeroValueLiveData() }

    fun getBelriLorPanelEvent(): ZeroValueLiveData {
        return belriLorPanelEventLiveData
    }

    /**
     * A PlayloadInfo channel apart from getPayloadInfo() and the family one further down; values
     * posted here do not update observers of either.
     */
    private val giftPayloadInfoLiveData by lazy { MutableLiveData2<PlayloadInfo>() }

    fun getGiftPayloadInfo(): MutableLiveData2<PlayloadInfo> {
        return giftPayloadInfoLiveData
    }

    private val giftPanelCloseEventLiveData by lazy { ZeroValueLiveData() }

    fun getGiftPanelCloseEvent(): ZeroValueLiveData {
        return giftPanelCloseEventLiveData
    }

    /**
     * giftSendDone is typed Any, while the send and combo counts below are Int. The three are
     * independent, so a post here resets neither count, and a count change does not fire this
     * channel.
     */
    private val giftSendDoneLiveData by lazy { MutableLiveData2<Any>() }

    fun getGiftSendDone(): MutableLiveData2<Any> {
        return giftSendDoneLiveData
    }

    private val giftSendCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getGiftSendCount(): MutableLiveData2<Int> {
        return giftSendCountLiveData
    }

    private val giftComboCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getGiftComboCount(): MutableLiveData2<Int> {
        return giftComboCountLiveData
    }

    private val inviteAddFamilyTeamPopupLiveData by lazy { MutableLiveData2<InviteAddFamilyTeamPopupAttachment>() }

    val inviteAddFamilyTeamPopup: MutableLiveData2<InviteAddFamilyTeamPopupAttachment> get() {
        return inviteAddFamilyTeamPopupLiveData
    }

    private val cpVoiceTogetherLiveData by lazy { MutableLiveData2<CpVoiceTogetherAttachment>() }

    fun getCpVoiceTogether(): MutableLiveData2<CpVoiceTogetherAttachment> {
        return cpVoiceTogetherLiveData
    }

    /**
     * Blind gifts and CF blind gifts arrive on separate channels with separate attachment types,
     * so an observer that handles both has to subscribe to both.
     */
    private val receivedBlindGiftLiveData by lazy { MutableLiveData2<ReceivedBlindGiftAttachment>() }

    fun getReceivedBlindGift(): MutableLiveData2<ReceivedBlindGiftAttachment> {
        return receivedBlindGiftLiveData
    }

    private val receivedCfBlindGiftLiveData by lazy { MutableLiveData2<ReceivedCFBlindGiftAttachment>() }

    fun getReceivedCfBlindGift(): MutableLiveData2<ReceivedCFBlindGiftAttachment> {
        return receivedCfBlindGiftLiveData
    }

    private val accessReqLocalInfoLiveData by lazy { MutableLiveData2<AccessReqLocalInfo>() }

    fun getAccessReqLocalInfo(): MutableLiveData2<AccessReqLocalInfo> {
        return accessReqLocalInfoLiveData
    }

    private val applyUserIdLiveData by lazy { MutableLiveData2<String>() }

    fun getApplyUserId(): MutableLiveData2<String> {
        return applyUserIdLiveData
    }

    /**
     * Also returned by the familyMember property near the end, whose JVM getter is renamed to keep
     * it apart from this function; getSelectedFamilyMember() is a different FamilyMemberBean
     * channel.
     */
    private val familyMemberLiveData by lazy { MutableLiveData2<FamilyMemberBean>() }

    fun getFamilyMember(): MutableLiveData2<FamilyMemberBean> {
        return familyMemberLiveData
    }

    private val familyMemberIdLiveData by lazy { MutableLiveData2<String>() }

    fun getFamilyMemberId(): MutableLiveData2<String> {
        return familyMemberIdLiveData
    }

    /**
     * Three unnamed Strings. The meaning of each position lives only in the code that posts and
     * observes, so Triple(a, b, c) has to be built in the order readers take first, second and
     * third.
     */
    private val familyInviteInfoLiveData by lazy { MutableLiveData2<Triple<String, String, String>>() }

    fun getFamilyInviteInfo(): MutableLiveData2<Triple<String, String, String>> {
        return familyInviteInfoLiveData
    }

    private val familyPayloadInfoLiveData by lazy { MutableLiveData2<PlayloadInfo>() }

    fun getFamilyPayloadInfo(): MutableLiveData2<PlayloadInfo> {
        return familyPayloadInfoLiveData
    }

    private val familyNoticeLiveData by lazy { MutableLiveData2<String>() }

    fun getFamilyNotice(): MutableLiveData2<String> {
        return familyNoticeLiveData
    }

    private val familyNameLiveData by lazy { MutableLiveData2<String>() }

    fun getFamilyName(): MutableLiveData2<String> {
        return familyNameLiveData
    }

    /**
     * The family info and member refresh channels are typed Any; a post says that something
     * changed but carries no data an observer can use.
     */
    private val familyInfoRefreshLiveData by lazy { MutableLiveData2<Any>() }

    fun getFamilyInfoRefresh(): MutableLiveData2<Any> {
        return familyInfoRefreshLiveData
    }

    private val familyMemberRefreshLiveData by lazy { MutableLiveData2<Any>() }

    fun getFamilyMemberRefresh(): MutableLiveData2<Any> {
        return familyMemberRefreshLiveData
    }

    private val familyAvatarLiveData by lazy { MutableLiveData2<String>() }

    fun getFamilyAvatar(): MutableLiveData2<String> {
        return familyAvatarLiveData
    }

    private val marketScoreLiveData by lazy { MutableLiveData2<MarketScoreAttachment>() }

    val marketScore: MutableLiveData2<MarketScoreAttachment> get() {
        return marketScoreLiveData
    }

    /** The reward coins of a phone binding, shown by BaseActivity. */
    val bindPhoneSuccess by lazy { MutableLiveData2<String?>() }

    /** Posted by AccountUtil when the server reports the token invalid. */
    val tokenInvalidFlag by lazy { MutableLiveData2<Boolean>() }

    /** Posted by the auto-exchange tip dialog once its user has seen it over the revenue page. */
    private val autoExchangeTip by lazy { MutableLiveData2<Boolean>() }
    /**
     * The private autoExchangeTip field is reachable only through this function, so every poster
     * and observer of that tip goes through it.
     */
    fun autoExchangeTipLiveData(): MutableLiveData2<Boolean> = autoExchangeTip

    /** Posted by AccountUtil after a login refreshed the user info. */
    val booleanFlag by lazy { MutableLiveData2<Boolean>() }

    /** Posted by AccountUtil with the answer of a failed login. */
    val loginResult by lazy { MutableLiveData2<LoginBean>() }

    /**
     * The Triple<Boolean, String, Int> held here is also returned by
     * switchToFamilyGameChannelGamePos, switchLiveData, micSeatClickEvent and selfMicClickEvent(),
     * whose comments give it seat meanings. A post through any of those names reaches observers of
     * all five, so an observer cannot tell from the channel which name was used; for example,
     * (true, userId, 3) from a seat click looks the same as a follow result with those values.
     */
    private val followResultLiveData by lazy { MutableLiveData2<Triple<Boolean, String, Int>>() }

    fun getFollowResult(): MutableLiveData2<Triple<Boolean, String, Int>> {
        return followResultLiveData
    }

    /**
     * A Boolean follow flag, separate from roomFollowedLiveData further down and from the Triple
     * on getFollowResult(); none of the three updates another.
     */
    private val followStateLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getFollowState(): MutableLiveData2<Boolean> {
        return followStateLiveData
    }

    private val fansCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getFansCount(): MutableLiveData2<Int> {
        return fansCountLiveData
    }

    private val visitorCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getVisitorCount(): MutableLiveData2<Int> {
        return visitorCountLiveData
    }

    private val userInfoRefreshLiveData by lazy { MutableLiveData2<Any>() }

    fun getUserInfoRefresh(): MutableLiveData2<Any> {
        return userInfoRefreshLiveData
    }

    private val userRemarkLiveData by lazy { MutableLiveData2<String>() }

    fun getUserRemark(): MutableLiveData2<String> {
        return userRemarkLiveData
    }

    private val userTagLiveData by lazy { MutableLiveData2<Any>() }

    /**
     * Built through MutableLiveData2.Builder with setAllowNullValue(true), whereas most channels
     * use the plain constructor. Whatever that option changes applies to this channel and to the
     * refresh channel below, and not to the rest.
     */
    private val friendMessageLiveData by lazy { MutableLiveData2.Builder<FriendMessageInfo>().setAllowNullValue(true).create() }

    fun getFriendMessage(): MutableLiveData2<FriendMessageInfo> {
        return friendMessageLiveData
    }

    private val friendMessageRefreshLiveData by lazy { MutableLiveData2.Builder<Any>().setAllowNullValue(true).create() }

    fun getFriendMessageRefresh(): MutableLiveData2<Any> {
        return friendMessageRefreshLiveData
    }

    private val friendOnlineLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getFriendOnline(): MutableLiveData2<Boolean> {
        return friendOnlineLiveData
    }

    /**
     * Unread counts for friends, messages and system notices are three Int channels. Nothing in
     * this class sums them, so a total shown anywhere has to be computed by whoever observes all
     * three.
     */
    private val unreadFriendCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getUnreadFriendCount(): MutableLiveData2<Int> {
        return unreadFriendCountLiveData
    }

    private val unreadMessageCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getUnreadMessageCount(): MutableLiveData2<Int> {
        return unreadMessageCountLiveData
    }

    private val unreadSystemCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getUnreadSystemCount(): MutableLiveData2<Int> {
        return unreadSystemCountLiveData
    }

    private val sessionIdLiveData by lazy { MutableLiveData2<String>() }

    fun getSessionId(): MutableLiveData2<String> {
        return sessionIdLiveData
    }

    private val sessionDraftLiveData by lazy { MutableLiveData2<Any>() }

    /**
     * JQIMMessage is carried by several separate channels: received here, sent, seat messages,
     * imMessageLiveData and the history list. A message posted to one is not echoed to the others.
     */
    private val receivedMessageLiveData by lazy { MutableLiveData2<JQIMMessage>() }

    fun getReceivedMessage(): MutableLiveData2<JQIMMessage> {
        return receivedMessageLiveData
    }

    private val closeFriendAddLiveData by lazy { MutableLiveData2<CloseFriendAddAttachment>() }

    fun getCloseFriendAdd(): MutableLiveData2<CloseFriendAddAttachment> {
        return closeFriendAddLiveData
    }

    /**
     * A close friend's level travels as a (String, Int) Pair; the close-friend count further down
     * is a separate Int channel that this one does not update.
     */
    private val closeFriendLevelLiveData by lazy { MutableLiveData2<Pair<String, Int>>() }

    fun getCloseFriendLevel(): MutableLiveData2<Pair<String, Int>> {
        return closeFriendLevelLiveData
    }

    // A relation gashapon's count for a user (user id, count), and its removal (user id, true)
    val pairStringInt by lazy { MutableLiveData2<Pair<String, Int>>() }
    /**
     * The count channel above and this removal channel are separate objects, so a removal posted
     * here is not seen by observers of pairStringInt; a consumer that tracks counts has to observe
     * both.
     */
    val pairStringBoolean by lazy { MutableLiveData2<Pair<String, Boolean>>() }

    // A move to the family game channel's game seat: (to the seat, user id, seat index); the
    // platform room observes it as getFollowResult()
    val switchToFamilyGameChannelGamePos get() = getFollowResult()

    // The user's invitation flags were cleared (AppConfigManager.trackInviteResult)
    private val inviteStateChangedLiveData by lazy { MutableLiveData2<Boolean>() }
    /**
     * inviteSuccess() near the end returns this same object, so posts through
     * getInviteStateChanged() reach the mine page's observers of inviteSuccess() too.
     */
    fun getInviteStateChanged(): MutableLiveData2<Boolean> = inviteStateChangedLiveData

    private val closeFriendCountLiveData by lazy { MutableLiveData2<Int>() }

    fun getCloseFriendCount(): MutableLiveData2<Int> {
        return closeFriendCountLiveData
    }

    /**
     * Intimacy level and value are separate Int channels: a level post does not send a value, and
     * the reverse.
     */
    private val intimacyLevelLiveData by lazy { MutableLiveData2<Int>() }

    fun getIntimacyLevel(): MutableLiveData2<Int> {
        return intimacyLevelLiveData
    }

    private val intimacyValueLiveData by lazy { MutableLiveData2<Int>() }

    fun getIntimacyValue(): MutableLiveData2<Int> {
        return intimacyValueLiveData
    }

    private val receivedGashaponGiftLiveData by lazy { MutableLiveData2<ReceivedGashaponGiftAttachment>() }

    fun getReceivedGashaponGift(): MutableLiveData2<ReceivedGashaponGiftAttachment> {
        return receivedGashaponGiftLiveData
    }

    private val gashaponVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getGashaponVisible(): MutableLiveData2<Boolean> {
        return gashaponVisibleLiveData
    }

    /**
     * Pairs a String with its Boolean state, so both arrive in one post, unlike
     * getGiftWallVisible() just below, which carries no key.
     */
    private val giftWallStateLiveData by lazy { MutableLiveData2<Pair<String, Boolean>>() }

    fun getGiftWallState(): MutableLiveData2<Pair<String, Boolean>> {
        return giftWallStateLiveData
    }

    private val giftWallVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getGiftWallVisible(): MutableLiveData2<Boolean> {
        return giftWallVisibleLiveData
    }

    /**
     * A Boolean visibility flag and a payload-free recharge event follow; posts to one do not
     * notify observers of the other.
     */
    private val rechargeVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getRechargeVisible(): MutableLiveData2<Boolean> {
        return rechargeVisibleLiveData
    }

    private val rechargeEventLiveData by lazy { ZeroValueLiveData() }

    fun getRechargeEvent(): ZeroValueLiveData {
        return rechargeEventLiveData
    }

    /**
     * The nesting gives four positional fields with no names: value.first.first,
     * value.first.second, value.second and value.third. A post such as Triple(Pair(true, false),
     * text, 2) must keep that exact order for readers.
     */
    private val rechargeGuideLiveData by lazy { MutableLiveData2<Triple<Pair<Boolean, Boolean>, String, Int>>() }

    fun getRechargeGuide(): MutableLiveData2<Triple<Pair<Boolean, Boolean>, String, Int>> {
        return rechargeGuideLiveData
    }

    /**
     * First-recharge visibility and the done flag below are independent Booleans; setting done
     * does not hide anything through this class.
     */
    private val firstRechargeVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getFirstRechargeVisible(): MutableLiveData2<Boolean> {
        return firstRechargeVisibleLiveData
    }

    private val firstRechargeDoneLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getFirstRechargeDone(): MutableLiveData2<Boolean> {
        return firstRechargeDoneLiveData
    }

    private val appBaseConfigLiveData by lazy { MutableLiveData2<AppBaseConfigBean>() }

    fun getAppBaseConfig(): MutableLiveData2<AppBaseConfigBean> {
        return appBaseConfigLiveData
    }

    private val serverTimeLiveData by lazy { MutableLiveData2<Long>() }

    fun getServerTime(): MutableLiveData2<Long> {
        return serverTimeLiveData
    }

    /** A CP home banquet was created: its start time (ms). */
    val dinnerCreatedTime by lazy { MutableLiveData2<Long>() }
    /**
     * dinnerCreatedTime is public as well, so callers may post or observe through either that name
     * or this function and still share one Long channel.
     */
    fun banquetStartLive(): MutableLiveData2<Long> = dinnerCreatedTime
    /** A CP home's banquet was created: the CP home's team id. */
    private val cpHomeBanquetData by lazy { MutableLiveData2<String?>() }
    /**
     * Typed String?, so observers receive a nullable team id and have to handle null.
     */
    fun cpHomeBanquetLiveData(): MutableLiveData2<String?> = cpHomeBanquetData
    /** The server asked the app to restart (a family upgrade): the attach that said so. */
    private val forceRestartData by lazy(com.lannevel.porostwo.ForceRestartAppLiveDataFactory)
    /**
     * lazy receives an object named ForceRestartAppLiveDataFactory as its initializer instead of a
     * lambda; that object runs once, on the first forceRestartEvent() call. The fully spelled-out
     * return type is the same FamilyActionAttach imported above.
     */
    fun forceRestartEvent(): MutableLiveData2<com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach> = forceRestartData
    /** The gift coin balance as shown (text). */
    private val giftCoinData by lazy { MutableLiveData2<String>() }
    /**
     * Separate from coinData further down, although both carry balance text; a post to one does
     * not update views bound to the other.
     */
    fun giftCoinLiveData(): MutableLiveData2<String> = giftCoinData
    /** The family the user applied to or left (its id); the family whose info was edited. */
    private val familyActionSignalData by lazy { MutableLiveData2<String>() }
    /**
     * getFamilyActionSignal() is also returned by extraStringEvent(). familyIdSignal, declared
     * next, is returned by getFamilyIdChanged(); the two String channels stay separate from each
     * other.
     */
    fun getFamilyActionSignal(): MutableLiveData2<String> = familyActionSignalData
    val familyIdSignal by lazy { MutableLiveData2<String>() }

    private val configLoadedLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getConfigLoaded(): MutableLiveData2<Boolean> {
        return configLoadedLiveData
    }

    /**
     * Family gift params, the send result and the enabled flag below are three channels. The
     * Boolean result carries nothing that ties it to the params that caused it.
     */
    private val sendGiftFamilyLiveData by lazy { MutableLiveData2<SendGiftFamilyParam>() }

    fun getSendGiftFamily(): MutableLiveData2<SendGiftFamilyParam> {
        return sendGiftFamilyLiveData
    }

    private val sendGiftResultLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getSendGiftResult(): MutableLiveData2<Boolean> {
        return sendGiftResultLiveData
    }

    private val sendGiftEnabledLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getSendGiftEnabled(): MutableLiveData2<Boolean> {
        return sendGiftEnabledLiveData
    }

    /**
     * History paging is spread over four channels: messages, loading, no-more and anchor id.
     * Nothing in this class updates them together, so each is posted and observed on its own.
     */
    private val historyMessagesLiveData by lazy { MutableLiveData2<List<JQIMMessage>>() }

    fun getHistoryMessages(): MutableLiveData2<List<JQIMMessage>> {
        return historyMessagesLiveData
    }

    private val historyLoadingLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getHistoryLoading(): MutableLiveData2<Boolean> {
        return historyLoadingLiveData
    }

    private val historyNoMoreLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getHistoryNoMore(): MutableLiveData2<Boolean> {
        return historyNoMoreLiveData
    }

    private val historyAnchorIdLiveData by lazy { MutableLiveData2<String>() }

    fun getHistoryAnchorId(): MutableLiveData2<String> {
        return historyAnchorIdLiveData
    }

    /**
     * GiftData and the payload-free refresh event below are separate; a refresh event brings no
     * GiftData with it.
     */
    private val giftDataLiveData by lazy { MutableLiveData2<GiftData>() }

    fun getGiftData(): MutableLiveData2<GiftData> {
        return giftDataLiveData
    }

    private val giftDataRefreshEventLiveData by lazy { ZeroValueLiveData() }

    fun getGiftDataRefreshEvent(): ZeroValueLiveData {
        return giftDataRefreshEventLiveData
    }

    private val giftIdLiveData by lazy { MutableLiveData2<String>() }

    fun getGiftId(): MutableLiveData2<String> {
        return giftIdLiveData
    }

    private val giftEffectEnabledLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getGiftEffectEnabled(): MutableLiveData2<Boolean> {
        return giftEffectEnabledLiveData
    }

    private val giftEffectEventLiveData by lazy { ZeroValueLiveData() }

    fun getGiftEffectEvent(): ZeroValueLiveData {
        return giftEffectEventLiveData
    }

    /**
     * A Float with no bound enforced here, so any range convention, such as 0 to 1 against 0 to
     * 100, belongs to the poster and observers.
     */
    private val giftEffectProgressLiveData by lazy { MutableLiveData2<Float>() }

    fun getGiftEffectProgress(): MutableLiveData2<Float> {
        return giftEffectProgressLiveData
    }

    private val giftEffectPlayingLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getGiftEffectPlaying(): MutableLiveData2<Boolean> {
        return giftEffectPlayingLiveData
    }

    /**
     * The keyboard flag is one of several independent panel Booleans (emoji, more panel); nothing
     * here keeps them exclusive, so closing one panel when another opens is left to the posters.
     */
    private val keyboardVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getKeyboardVisible(): MutableLiveData2<Boolean> {
        return keyboardVisibleLiveData
    }

    private val selectedMediaLiveData by lazy { MutableLiveData2<LocalMedia>() }

    fun getSelectedMedia(): MutableLiveData2<LocalMedia> {
        return selectedMediaLiveData
    }

    private val mediaSendingLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getMediaSending(): MutableLiveData2<Boolean> {
        return mediaSendingLiveData
    }

    /**
     * Emoji and more-panel visibility are separate from each other and from
     * keyboardVisibleLiveData; showing one does not post false to the others.
     */
    private val emojiPanelVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getEmojiPanelVisible(): MutableLiveData2<Boolean> {
        return emojiPanelVisibleLiveData
    }

    private val morePanelVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getMorePanelVisible(): MutableLiveData2<Boolean> {
        return morePanelVisibleLiveData
    }

    private val voiceRecordingLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getVoiceRecording(): MutableLiveData2<Boolean> {
        return voiceRecordingLiveData
    }

    /**
     * Voice path and duration arrive on separate channels; nothing here ties a duration to a path,
     * and the Int type does not fix the duration's unit.
     */
    private val voicePathLiveData by lazy { MutableLiveData2<String>() }

    fun getVoicePath(): MutableLiveData2<String> {
        return voicePathLiveData
    }

    private val voiceDurationLiveData by lazy { MutableLiveData2<Int>() }

    fun getVoiceDuration(): MutableLiveData2<Int> {
        return voiceDurationLiveData
    }

    private val panelHeightLiveData by lazy { MutableLiveData2<Int>() }

    fun getPanelHeight(): MutableLiveData2<Int> {
        return panelHeightLiveData
    }

    /**
     * Hint and draft text are separate from each other and from getInputText(); posting a draft
     * does not change the input text channel.
     */
    private val hintTextLiveData by lazy { MutableLiveData2<String>() }

    fun getHintText(): MutableLiveData2<String> {
        return hintTextLiveData
    }

    private val draftTextLiveData by lazy { MutableLiveData2<String>() }

    fun getDraftText(): MutableLiveData2<String> {
        return draftTextLiveData
    }

    /**
     * HintInfo is a type nested in P2pActionAttachment, so it is referenced through its outer
     * class.
     */
    private val hintInfoLiveData by lazy { MutableLiveData2<P2pActionAttachment.HintInfo>() }

    fun getHintInfo(): MutableLiveData2<P2pActionAttachment.HintInfo> {
        return hintInfoLiveData
    }

    /**
     * Union unread entries come as a single item, a list and a total. Nothing in this class
     * derives the total from the list, so a poster of the list also posts the total if observers
     * read both.
     */
    private val unionUnreadLiveData by lazy { MutableLiveData2<UnionUnReadInfo>() }

    fun getUnionUnread(): MutableLiveData2<UnionUnReadInfo> {
        return unionUnreadLiveData
    }

    private val familyHallUnreadCountLiveData by lazy { MutableLiveData2<FamilyHallUnreadCountBean>() }

    fun getFamilyHallUnreadCount(): MutableLiveData2<FamilyHallUnreadCountBean> {
        return familyHallUnreadCountLiveData
    }

    private val unionUnreadListLiveData by lazy { MutableLiveData2<ArrayList<UnionUnReadInfo>>() }

    fun getUnionUnreadList(): MutableLiveData2<ArrayList<UnionUnReadInfo>> {
        return unionUnreadListLiveData
    }

    private val unionUnreadTotalLiveData by lazy { MutableLiveData2<Int>() }

    fun getUnionUnreadTotal(): MutableLiveData2<Int> {
        return unionUnreadTotalLiveData
    }

    /**
     * Family and hall unread totals are their own Int channels, apart from the union total above
     * and the FamilyHallUnreadCountBean channel.
     */
    private val familyUnreadTotalLiveData by lazy { MutableLiveData2<Int>() }

    fun getFamilyUnreadTotal(): MutableLiveData2<Int> {
        return familyUnreadTotalLiveData
    }

    private val hallUnreadTotalLiveData by lazy { MutableLiveData2<Int>() }

    fun getHallUnreadTotal(): MutableLiveData2<Int> {
        return hallUnreadTotalLiveData
    }

    /**
     * GameDataBean also has installedGameData further down, a separate channel of the same type.
     */
    private val gameDataLiveData by lazy { MutableLiveData2<GameDataBean>() }

    fun getGameData(): MutableLiveData2<GameDataBean> {
        return gameDataLiveData
    }

    private val rechargeResultLiveData by lazy { MutableLiveData2<RechargeResultInfo>() }

    fun getRechargeResult(): MutableLiveData2<RechargeResultInfo> {
        return rechargeResultLiveData
    }

    /**
     * UnionRefreshAttach attachments, the Boolean refreshing flag below and the Int
     * unionRefreshEvent() further down are three separate union refresh channels.
     */
    private val unionRefreshLiveData by lazy { MutableLiveData2<UnionRefreshAttach>() }

    fun getUnionRefresh(): MutableLiveData2<UnionRefreshAttach> {
        return unionRefreshLiveData
    }

    private val unionRefreshingLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getUnionRefreshing(): MutableLiveData2<Boolean> {
        return unionRefreshingLiveData
    }

    /**
     * UserInfoParams is nested in PkAllianceUserInfoDialog, so this channel's type depends on that
     * dialog class.
     */
    private val pkAllianceUserInfoLiveData by lazy { MutableLiveData2<PkAllianceUserInfoDialog.UserInfoParams>() }

    fun getPkAllianceUserInfo(): MutableLiveData2<PkAllianceUserInfoDialog.UserInfoParams> {
        return pkAllianceUserInfoLiveData
    }

    private val pkAllianceVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getPkAllianceVisible(): MutableLiveData2<Boolean> {
        return pkAllianceVisibleLiveData
    }

    private val pkEndEventLiveData by lazy { ZeroValueLiveData() }

    fun getPkEndEvent(): ZeroValueLiveData {
        return pkEndEventLiveData
    }

    /**
     * The PK result is an unnamed (String, String) Pair, and the PK user ids below are a separate
     * List<String>; the end event before it carries neither.
     */
    private val pkResultLiveData by lazy { MutableLiveData2<Pair<String, String>>() }

    fun getPkResult(): MutableLiveData2<Pair<String, String>> {
        return pkResultLiveData
    }

    private val pkUserIdsLiveData by lazy { MutableLiveData2<List<String>>() }

    fun getPkUserIds(): MutableLiveData2<List<String>> {
        return pkUserIdsLiveData
    }

    private val unreadBlackMsgRoomLiveData by lazy { MutableLiveData2<UnreadBlackMsgRoomInfo>() }

    fun getUnreadBlackMsgRoom(): MutableLiveData2<UnreadBlackMsgRoomInfo> {
        return unreadBlackMsgRoomLiveData
    }

    /**
     * A member click, the list visibility and the card visibility are three channels; a click
     * posted here does not open the card through this class.
     */
    private val memberClickLiveData by lazy { MutableLiveData2<MemberClickInfo>() }

    fun getMemberClick(): MutableLiveData2<MemberClickInfo> {
        return memberClickLiveData
    }

    private val memberListVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getMemberListVisible(): MutableLiveData2<Boolean> {
        return memberListVisibleLiveData
    }

    private val memberCardVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getMemberCardVisible(): MutableLiveData2<Boolean> {
        return memberCardVisibleLiveData
    }

    /**
     * UserInfo is nested in UserCenterInfoV3. The nickname and avatar have String channels of
     * their own below, which a post of the full info does not update.
     */
    private val userCenterInfoLiveData by lazy { MutableLiveData2<UserCenterInfoV3.UserInfo>() }

    fun getUserCenterInfo(): MutableLiveData2<UserCenterInfoV3.UserInfo> {
        return userCenterInfoLiveData
    }

    private val userNicknameLiveData by lazy { MutableLiveData2<String>() }

    fun getUserNickname(): MutableLiveData2<String> {
        return userNicknameLiveData
    }

    private val userAvatarLiveData by lazy { MutableLiveData2<String>() }

    fun getUserAvatar(): MutableLiveData2<String> {
        return userAvatarLiveData
    }

    /**
     * User info loaded and failed are two payload-free events; neither carries the info or an
     * error, so observers get those from other channels.
     */
    private val userInfoLoadedEventLiveData by lazy { ZeroValueLiveData() }

    fun getUserInfoLoadedEvent(): ZeroValueLiveData {
        return userInfoLoadedEventLiveData
    }

    private val userInfoFailedEventLiveData by lazy { ZeroValueLiveData() }

    fun getUserInfoFailedEvent(): ZeroValueLiveData {
        return userInfoFailedEventLiveData
    }

    private val reportUserIdLiveData by lazy { MutableLiveData2<String>() }

    fun getReportUserId(): MutableLiveData2<String> {
        return reportUserIdLiveData
    }

    /**
     * A (String, String) Pair with no named fields; poster and observers must agree on the order
     * of the two ids or texts.
     */
    private val blockUserLiveData by lazy { MutableLiveData2<Pair<String, String>>() }

    fun getBlockUser(): MutableLiveData2<Pair<String, String>> {
        return blockUserLiveData
    }

    /**
     * A kick's user id and the kick event further down are separate channels; the event carries no
     * id, which travels only on getKickUserId(). Mute works the same way.
     */
    private val kickUserIdLiveData by lazy { MutableLiveData2<String>() }

    fun getKickUserId(): MutableLiveData2<String> {
        return kickUserIdLiveData
    }

    private val muteUserIdLiveData by lazy { MutableLiveData2<String>() }

    fun getMuteUserId(): MutableLiveData2<String> {
        return muteUserIdLiveData
    }

    private val kickEventLiveData by lazy { ZeroValueLiveData() }

    fun getKickEvent(): ZeroValueLiveData {
        return kickEventLiveData
    }

    private val muteEventLiveData by lazy { ZeroValueLiveData() }

    fun getMuteEvent(): ZeroValueLiveData {
        return muteEventLiveData
    }

    /**
     * Exit-room event and reason are separate, and roomExitData(), roomExitEvent() and
     * leaveRoomLiveData further down are more exit-related channels of other types; none forwards
     * to another.
     */
    private val exitRoomEventLiveData by lazy { ZeroValueLiveData() }

    fun getExitRoomEvent(): ZeroValueLiveData {
        return exitRoomEventLiveData
    }

    private val exitRoomReasonLiveData by lazy { MutableLiveData2<String>() }

    fun getExitRoomReason(): MutableLiveData2<String> {
        return exitRoomReasonLiveData
    }

    private val closeRoomEventLiveData by lazy { ZeroValueLiveData() }

    fun getCloseRoomEvent(): ZeroValueLiveData {
        return closeRoomEventLiveData
    }

    /** The floating window of a room the user only watches (an onlooker) was dragged closed. */
    private val closeOnlookerRoomEventLiveData by lazy { ZeroValueLiveData() }

    /**
     * Kept apart from getCloseRoomEvent() above, so closing the onlooker window fires the ordinary
     * close-room event only if its poster fires both.
     */
    fun getCloseOnlookerRoomEvent(): ZeroValueLiveData {
        return closeOnlookerRoomEventLiveData
    }

    /**
     * A sent message and its text are separate channels; posting the message does not post its
     * text.
     */
    private val sentMessageLiveData by lazy { MutableLiveData2<JQIMMessage>() }

    fun getSentMessage(): MutableLiveData2<JQIMMessage> {
        return sentMessageLiveData
    }

    private val sentMessageTextLiveData by lazy { MutableLiveData2<String>() }

    fun getSentMessageText(): MutableLiveData2<String> {
        return sentMessageTextLiveData
    }

    /**
     * The announcement is apart from getRoomNotice() and getFamilyNotice(); all three are String
     * channels that do not update each other.
     */
    private val roomAnnouncementLiveData by lazy { MutableLiveData2<String>() }

    fun getRoomAnnouncement(): MutableLiveData2<String> {
        return roomAnnouncementLiveData
    }

    private val roomBackgroundLiveData by lazy { MutableLiveData2<String>() }

    fun getRoomBackground(): MutableLiveData2<String> {
        return roomBackgroundLiveData
    }

    private val roomCoverLiveData by lazy { MutableLiveData2<String>() }

    fun getRoomCover(): MutableLiveData2<String> {
        return roomCoverLiveData
    }

    private val roomLockedLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getRoomLocked(): MutableLiveData2<Boolean> {
        return roomLockedLiveData
    }

    /**
     * Room follow state is its own Boolean, apart from getFollowState() and the follow-result
     * Triple.
     */
    private val roomFollowedLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getRoomFollowed(): MutableLiveData2<Boolean> {
        return roomFollowedLiveData
    }

    private val roomOwnerIdLiveData by lazy { MutableLiveData2<String>() }

    fun getRoomOwnerId(): MutableLiveData2<String> {
        return roomOwnerIdLiveData
    }

    private val aitReplyLiveData by lazy { MutableLiveData2<AitBean>() }

    fun getAitReply(): MutableLiveData2<AitBean> {
        return aitReplyLiveData
    }

    private val replyTextLiveData by lazy { MutableLiveData2<String>() }

    fun getReplyText(): MutableLiveData2<String> {
        return replyTextLiveData
    }

    private val roomModeLiveData by lazy { MutableLiveData2<Int>() }

    fun getRoomMode(): MutableLiveData2<Int> {
        return roomModeLiveData
    }

    /**
     * RoomMessageEvent and RoomMessageState come from the roommessage package imported above;
     * event and state are separate channels, so either can be observed without the other.
     */
    private val roomMessageEventLiveData by lazy { MutableLiveData2<RoomMessageEvent>() }

    fun getRoomMessageEvent(): MutableLiveData2<RoomMessageEvent> {
        return roomMessageEventLiveData
    }

    private val roomMessageStateLiveData by lazy { MutableLiveData2<RoomMessageState>() }

    fun getRoomMessageState(): MutableLiveData2<RoomMessageState> {
        return roomMessageStateLiveData
    }

    /**
     * The Int role and the role name below are separate, so a new role posted here leaves the
     * shown name unchanged until the name is posted too.
     */
    private val roomRoleLiveData by lazy { MutableLiveData2<Int>() }

    fun getRoomRole(): MutableLiveData2<Int> {
        return roomRoleLiveData
    }

    private val roomRoleNameLiveData by lazy { MutableLiveData2<String>() }

    fun getRoomRoleName(): MutableLiveData2<String> {
        return roomRoleNameLiveData
    }

    /**
     * seatIndex is one of several seat-position Ints, beside getMicIndexLive(), seatOrderLive and
     * applyMicPositionLiveData; they are distinct objects.
     */
    private val seatIndexLiveData by lazy { MutableLiveData2<Int>() }

    fun getSeatIndex(): MutableLiveData2<Int> {
        return seatIndexLiveData
    }

    private val seatMessageLiveData by lazy { MutableLiveData2<JQIMMessage>() }

    fun getSeatMessage(): MutableLiveData2<JQIMMessage> {
        return seatMessageLiveData
    }

    private val seatTagLiveData by lazy { MutableLiveData2<Any>() }

    /**
     * The attachment type is named FamilyGoldenTigerNitifyCPActionAttachment as imported, while
     * the accessor spells Notify.
     */
    private val familyGoldenTigerNotifyCpActionLiveData by lazy { MutableLiveData2<FamilyGoldenTigerNitifyCPActionAttachment>() }

    fun getFamilyGoldenTigerNotifyCpAction(): MutableLiveData2<FamilyGoldenTigerNitifyCPActionAttachment> {
        return familyGoldenTigerNotifyCpActionLiveData
    }

    private val activityUrlLiveData by lazy { MutableLiveData2<String>() }

    fun getActivityUrl(): MutableLiveData2<String> {
        return activityUrlLiveData
    }

    /**
     * SpecialRoomInfo is nested in UnionPlatformActivityRoomListBean, referenced through that
     * outer type.
     */
    private val specialRoomInfoLiveData by lazy { MutableLiveData2<UnionPlatformActivityRoomListBean.SpecialRoomInfo>() }

    fun getSpecialRoomInfo(): MutableLiveData2<UnionPlatformActivityRoomListBean.SpecialRoomInfo> {
        return specialRoomInfoLiveData
    }

    private val selectedFamilyMemberLiveData by lazy { MutableLiveData2<FamilyMemberBean>() }

    fun getSelectedFamilyMember(): MutableLiveData2<FamilyMemberBean> {
        return selectedFamilyMemberLiveData
    }

    /**
     * MicUserInfo also has selectedMicUser further down, a separate public channel of the same
     * type.
     */
    private val micUserInfoLiveData by lazy { MutableLiveData2<MicUserInfo>() }

    fun getMicUserInfo(): MutableLiveData2<MicUserInfo> {
        return micUserInfoLiveData
    }

    private val roomInteractionNoticeLiveData by lazy { MutableLiveData2<RoomInteractionNoticeBean>() }

    fun getRoomInteractionNotice(): MutableLiveData2<RoomInteractionNoticeBean> {
        return roomInteractionNoticeLiveData
    }

    /**
     * Interaction visibility, the enabled flag and the payload-free event below are independent;
     * none of them sets another.
     */
    private val interactionVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getInteractionVisible(): MutableLiveData2<Boolean> {
        return interactionVisibleLiveData
    }

    private val interactionEnabledLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getInteractionEnabled(): MutableLiveData2<Boolean> {
        return interactionEnabledLiveData
    }

    private val interactionEventLiveData by lazy { ZeroValueLiveData() }

    fun getInteractionEvent(): ZeroValueLiveData {
        return interactionEventLiveData
    }

    /**
     * Game achievement popups, visibility, the end event and the Int state are separate channels,
     * and gameStatusLiveData further down is yet another game channel of String type.
     */
    private val sudGameAchievementPopLiveData by lazy { MutableLiveData2<SudGameAchievementPopAttach>() }

    fun getSudGameAchievementPop(): MutableLiveData2<SudGameAchievementPopAttach> {
        return sudGameAchievementPopLiveData
    }

    private val sudGameVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getSudGameVisible(): MutableLiveData2<Boolean> {
        return sudGameVisibleLiveData
    }

    // created eagerly, unlike the other channels
    private val roomSignalLiveData = MutableLiveData2<RoomSignal>()

    /**
     * No lazy delegate stands in front of this field, so the channel exists as soon as the view
     * model is constructed, and this getter only returns it.
     */
    fun getRoomSignal(): MutableLiveData2<RoomSignal> {
        return roomSignalLiveData
    }

    private val sudGameEndEventLiveData by lazy { ZeroValueLiveData() }

    fun getSudGameEndEvent(): ZeroValueLiveData {
        return sudGameEndEventLiveData
    }

    private val sudGameStateLiveData by lazy { MutableLiveData2<Int>() }

    fun getSudGameState(): MutableLiveData2<Int> {
        return sudGameStateLiveData
    }

    private val pendingRoomActionLiveData by lazy { MutableLiveData2<RoomActionAttachment>() }

    fun getPendingRoomAction(): MutableLiveData2<RoomActionAttachment> {
        return pendingRoomActionLiveData
    }

    /**
     * Server hall params, visibility, event and tab are four channels that nothing in this class
     * updates together.
     */
    private val openServerHallLiveData by lazy { MutableLiveData2<OpenServerHallParams>() }

    fun getOpenServerHall(): MutableLiveData2<OpenServerHallParams> {
        return openServerHallLiveData
    }

    private val serverHallVisibleLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getServerHallVisible(): MutableLiveData2<Boolean> {
        return serverHallVisibleLiveData
    }

    private val serverHallEventLiveData by lazy { ZeroValueLiveData() }

    fun getServerHallEvent(): ZeroValueLiveData {
        return serverHallEventLiveData
    }

    private val serverHallTabLiveData by lazy { MutableLiveData2<Int>() }

    fun getServerHallTab(): MutableLiveData2<Int> {
        return serverHallTabLiveData
    }

    /**
     * The tab-changed event carries no tab; the current tab is on getCurrentTab() below, which
     * getTriggerLiveData() further down also returns.
     */
    private val tabChangedEventLiveData by lazy { ZeroValueLiveData() }

    fun getTabChangedEvent(): ZeroValueLiveData {
        return tabChangedEventLiveData
    }

    private val currentTabLiveData by lazy { MutableLiveData2<Int>() }

    fun getCurrentTab(): MutableLiveData2<Int> {
        return currentTabLiveData
    }

    /**
     * FamilyActionAttach is carried by many separate channels: this one, the join, exit, kick and
     * update ones, forceRestartEvent(), and the four attach channels near the end. The poster
     * picks the channel, so an attach reaches only that channel's observers.
     */
    private val familyActionLiveData by lazy { MutableLiveData2<FamilyActionAttach>() }

    fun getFamilyAction(): MutableLiveData2<FamilyActionAttach> {
        return familyActionLiveData
    }

    private val familyActionEventLiveData by lazy { ZeroValueLiveData() }

    fun getFamilyActionEvent(): ZeroValueLiveData {
        return familyActionEventLiveData
    }

    /**
     * The join event, the joined flag and the applying flag are separate; posting the event
     * changes neither Boolean.
     */
    private val familyJoinEventLiveData by lazy { ZeroValueLiveData() }

    fun getFamilyJoinEvent(): ZeroValueLiveData {
        return familyJoinEventLiveData
    }

    private val familyJoinedLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getFamilyJoined(): MutableLiveData2<Boolean> {
        return familyJoinedLiveData
    }

    private val familyApplyingLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getFamilyApplying(): MutableLiveData2<Boolean> {
        return familyApplyingLiveData
    }

    /**
     * An unnamed (String, Boolean) Pair; the String and its result arrive in one post.
     */
    private val familyApplyResultLiveData by lazy { MutableLiveData2<Pair<String, Boolean>>() }

    fun getFamilyApplyResult(): MutableLiveData2<Pair<String, Boolean>> {
        return familyApplyResultLiveData
    }

    /**
     * Full and update RemoteConfig channels are distinct objects, so a config posted as an update
     * does not replace the value on getRemoteConfig().
     */
    private val remoteConfigLiveData by lazy { MutableLiveData2<RemoteConfig>() }

    fun getRemoteConfig(): MutableLiveData2<RemoteConfig> {
        return remoteConfigLiveData
    }

    private val remoteConfigUpdateLiveData by lazy { MutableLiveData2<RemoteConfig>() }

    fun getRemoteConfigUpdate(): MutableLiveData2<RemoteConfig> {
        return remoteConfigUpdateLiveData
    }

    private val configVersionLiveData by lazy { MutableLiveData2<String>() }

    fun getConfigVersion(): MutableLiveData2<String> {
        return configVersionLiveData
    }

    private val channelNameLiveData by lazy { MutableLiveData2<String>() }

    fun getChannelName(): MutableLiveData2<String> {
        return channelNameLiveData
    }

    private val channelExtraLiveData by lazy { MutableLiveData2<Any>() }

    /**
     * Network type and quality are Int channels, apart from networkState() near the end, a Boolean
     * up/down flag; none is derived from another here.
     */
    private val networkTypeLiveData by lazy { MutableLiveData2<Int>() }

    fun getNetworkType(): MutableLiveData2<Int> {
        return networkTypeLiveData
    }

    private val networkQualityLiveData by lazy { MutableLiveData2<Int>() }

    fun getNetworkQuality(): MutableLiveData2<Int> {
        return networkQualityLiveData
    }

    /**
     * The volume level is one Int for the room, while userVolumes further down maps each speaker
     * to an Int and getSongVolume() is a third channel.
     */
    private val volumeLevelLiveData by lazy { MutableLiveData2<Int>() }

    fun getVolumeLevel(): MutableLiveData2<Int> {
        return volumeLevelLiveData
    }

    private val volumeExtraLiveData by lazy { MutableLiveData2<Any>() }

    /**
     * Two unnamed Booleans in a Pair; .first and .second have meaning only by agreement between
     * poster and observers.
     */
    private val audioSwitchLiveData by lazy { MutableLiveData2<Pair<Boolean, Boolean>>() }

    fun getAudioSwitch(): MutableLiveData2<Pair<Boolean, Boolean>> {
        return audioSwitchLiveData
    }

    private val audioRouteLiveData by lazy { MutableLiveData2<Int>() }

    fun getAudioRoute(): MutableLiveData2<Int> {
        return audioRouteLiveData
    }

    private val audioFilePathLiveData by lazy { MutableLiveData2<String>() }

    fun getAudioFilePath(): MutableLiveData2<String> {
        return audioFilePathLiveData
    }

    /**
     * LoginBean also travels on loginResult near the top, which is a different channel; a bean
     * posted here is not seen there.
     */
    private val loginInfoLiveData by lazy { MutableLiveData2<LoginBean>() }

    fun getLoginInfo(): MutableLiveData2<LoginBean> {
        return loginInfoLiveData
    }

    /**
     * A Boolean login flag, apart from getLoginFinishEvent(), imLoginLiveData and
     * loginStateEvent(); each is its own object.
     */
    private val loginSuccessLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getLoginSuccess(): MutableLiveData2<Boolean> {
        return loginSuccessLiveData
    }

    /**
     * The avatar dress attachment and its two payload-free events are separate; the events carry
     * no attachment.
     */
    private val avatarDressBuyOrLotteryLiveData by lazy { MutableLiveData2<AvatarDressBuyOrLotteryAttachment>() }

    fun getAvatarDressBuyOrLottery(): MutableLiveData2<AvatarDressBuyOrLotteryAttachment> {
        return avatarDressBuyOrLotteryLiveData
    }

    private val avatarDressEventLiveData by lazy { ZeroValueLiveData() }

    fun getAvatarDressEvent(): ZeroValueLiveData {
        return avatarDressEventLiveData
    }

    private val avatarDressCloseEventLiveData by lazy { ZeroValueLiveData() }

    fun getAvatarDressCloseEvent(): ZeroValueLiveData {
        return avatarDressCloseEventLiveData
    }

    /**
     * FamilySendGiftAttach also has returnGiftEvent() further down, a separate channel of the same
     * type.
     */
    private val familySendGiftLiveData by lazy { MutableLiveData2<FamilySendGiftAttach>() }

    fun getFamilySendGift(): MutableLiveData2<FamilySendGiftAttach> {
        return familySendGiftLiveData
    }

    private val familySendGiftExtraLiveData by lazy { MutableLiveData2<Any>() }

    /**
     * Song play state, progress, volume, playing flag, info and finish event are six channels that
     * nothing here keeps in step.
     */
    private val songPlayStateLiveData by lazy { MutableLiveData2<Int>() }

    fun getSongPlayState(): MutableLiveData2<Int> {
        return songPlayStateLiveData
    }

    private val songProgressLiveData by lazy { MutableLiveData2<Int>() }

    fun getSongProgress(): MutableLiveData2<Int> {
        return songProgressLiveData
    }

    private val songVolumeLiveData by lazy { MutableLiveData2<Int>() }

    fun getSongVolume(): MutableLiveData2<Int> {
        return songVolumeLiveData
    }

    private val songPlayingLiveData by lazy { MutableLiveData2<Boolean>() }

    fun getSongPlaying(): MutableLiveData2<Boolean> {
        return songPlayingLiveData
    }

    /**
     * SongInfo is nested in LiveVoiceKTVSongInfo; the KTV list counts and refresh type near the
     * end are separate channels.
     */
    private val songInfoLiveData by lazy { MutableLiveData2<LiveVoiceKTVSongInfo.SongInfo>() }

    fun getSongInfo(): MutableLiveData2<LiveVoiceKTVSongInfo.SongInfo> {
        return songInfoLiveData
    }

    private val songFinishEventLiveData by lazy { ZeroValueLiveData() }

    fun getSongFinishEvent(): ZeroValueLiveData {
        return songFinishEventLiveData
    }

    private val roomMemberInfoLiveData by lazy { MutableLiveData2<RoomMemberInfo>() }

    fun getRoomMemberInfo(): MutableLiveData2<RoomMemberInfo> {
        return roomMemberInfoLiveData
    }

    private val roomMemberRefreshEventLiveData by lazy { ZeroValueLiveData() }

    fun getRoomMemberRefreshEvent(): ZeroValueLiveData {
        return roomMemberRefreshEventLiveData
    }

    /**
     * The summon cooldown attachment and the summon and close events are separate; the events
     * carry no attachment.
     */
    private val summonCdLiveData by lazy { MutableLiveData2<SummonCdAttachment>() }

    fun getSummonCd(): MutableLiveData2<SummonCdAttachment> {
        return summonCdLiveData
    }

    private val summonEventLiveData by lazy { ZeroValueLiveData() }

    fun getSummonEvent(): ZeroValueLiveData {
        return summonEventLiveData
    }

    private val summonCloseEventLiveData by lazy { ZeroValueLiveData() }

    fun getSummonCloseEvent(): ZeroValueLiveData {
        return summonCloseEventLiveData
    }

    /**
     * The partner event and partner close event carry no payload and do not update each other.
     */
    private val partnerEventLiveData by lazy { ZeroValueLiveData() }

    fun getPartnerEvent(): ZeroValueLiveData {
        return partnerEventLiveData
    }

    private val partnerExtraLiveData by lazy { MutableLiveData2<Any>() }

    private val partnerCloseEventLiveData by lazy { ZeroValueLiveData() }

    fun getPartnerCloseEvent(): ZeroValueLiveData {
        return partnerCloseEventLiveData
    }

    /**
     * FastMatchAttachment has two channels, getFastMatch() here and getFastMatchResult() further
     * down, beside an Int state and two payload-free events.
     */
    private val fastMatchStateLiveData by lazy { MutableLiveData2<Int>() }

    fun getFastMatchState(): MutableLiveData2<Int> {
        return fastMatchStateLiveData
    }

    private val fastMatchEventLiveData by lazy { ZeroValueLiveData() }

    fun getFastMatchEvent(): ZeroValueLiveData {
        return fastMatchEventLiveData
    }

    private val fastMatchLiveData by lazy { MutableLiveData2<FastMatchAttachment>() }

    fun getFastMatch(): MutableLiveData2<FastMatchAttachment> {
        return fastMatchLiveData
    }

    private val fastMatchCancelEventLiveData by lazy { ZeroValueLiveData() }

    fun getFastMatchCancelEvent(): ZeroValueLiveData {
        return fastMatchCancelEventLiveData
    }

    /**
     * MateInfo also has partnerInviteEvent() further down, which is a separate channel;
     * startGameMateLiveData() returns that one, not this.
     */
    private val mateInfoLiveData by lazy { MutableLiveData2<MateInfo>() }

    fun getMateInfo(): MutableLiveData2<MateInfo> {
        return mateInfoLiveData
    }

    private val liveVoicePartnerShareLiveData by lazy { MutableLiveData2<LiveVoicePartnerShareAttachment>() }

    fun getLiveVoicePartnerShare(): MutableLiveData2<LiveVoicePartnerShareAttachment> {
        return liveVoicePartnerShareLiveData
    }

    private val partnerIdLiveData by lazy { MutableLiveData2<String>() }

    fun getPartnerId(): MutableLiveData2<String> {
        return partnerIdLiveData
    }

    /**
     * The order id, the two order attachment channels and the order event are separate; an
     * attachment posted below does not set the id here.
     */
    private val orderIdLiveData by lazy { MutableLiveData2<String>() }

    fun getOrderId(): MutableLiveData2<String> {
        return orderIdLiveData
    }

    private val wzInviteOrderLiveData by lazy { MutableLiveData2<WZInviteOrderAttachment>() }

    fun getWzInviteOrder(): MutableLiveData2<WZInviteOrderAttachment> {
        return wzInviteOrderLiveData
    }

    private val wzPlaceOrderLiveData by lazy { MutableLiveData2<WZPlaceOrderAttachment>() }

    fun getWzPlaceOrder(): MutableLiveData2<WZPlaceOrderAttachment> {
        return wzPlaceOrderLiveData
    }

    private val orderEventLiveData by lazy { ZeroValueLiveData() }

    fun getOrderEvent(): ZeroValueLiveData {
        return orderEventLiveData
    }

    /**
     * The supply task bean, state and event are separate here; supplyTaskEndEvent and
     * supplyTaskProgressLiveData further down are two more supply channels.
     */
    private val supplyTaskLiveData by lazy { MutableLiveData2<SupplyTaskBean>() }

    fun getSupplyTask(): MutableLiveData2<SupplyTaskBean> {
        return supplyTaskLiveData
    }

    private val supplyTaskStateLiveData by lazy { MutableLiveData2<Int>() }

    fun getSupplyTaskState(): MutableLiveData2<Int> {
        return supplyTaskStateLiveData
    }

    private val supplyTaskEventLiveData by lazy { ZeroValueLiveData() }

    fun getSupplyTaskEvent(): ZeroValueLiveData {
        return supplyTaskEventLiveData
    }

    private val taskRewardEventLiveData by lazy { ZeroValueLiveData() }

    fun getTaskRewardEvent(): ZeroValueLiveData {
        return taskRewardEventLiveData
    }

    private val taskCloseEventLiveData by lazy { ZeroValueLiveData() }

    fun getTaskCloseEvent(): ZeroValueLiveData {
        return taskCloseEventLiveData
    }

    private val matchCloseEventLiveData by lazy { ZeroValueLiveData() }

    fun getMatchCloseEvent(): ZeroValueLiveData {
        return matchCloseEventLiveData
    }

    /**
     * A second FastMatchAttachment channel, distinct from getFastMatch(); an attachment posted to
     * one does not reach the other's observers.
     */
    private val fastMatchResultLiveData by lazy { MutableLiveData2<FastMatchAttachment>() }

    fun getFastMatchResult(): MutableLiveData2<FastMatchAttachment> {
        return fastMatchResultLiveData
    }

    private val announceAnimationLiveData by lazy { MutableLiveData2<AnnounceAnimationAttachment>() }

    fun getAnnounceAnimation(): MutableLiveData2<AnnounceAnimationAttachment> {
        return announceAnimationLiveData
    }

    /**
     * Also returned by bellLiveData near the end, so QuickMatchBellInfo posted under either name
     * reaches both.
     */
    private val quickMatchBellLiveData by lazy { MutableLiveData2<QuickMatchBellInfo>() }

    fun getQuickMatchBell(): MutableLiveData2<QuickMatchBellInfo> {
        return quickMatchBellLiveData
    }

    private val quickMatchEventLiveData by lazy { ZeroValueLiveData() }

    fun getQuickMatchEvent(): ZeroValueLiveData {
        return quickMatchEventLiveData
    }

    private val quickMatchCancelEventLiveData by lazy { ZeroValueLiveData() }

    fun getQuickMatchCancelEvent(): ZeroValueLiveData {
        return quickMatchCancelEventLiveData
    }

    /**
     * The gift dialog event, its params and the close event are separate; the params channel is
     * also returned by the giftDialogParams property.
     */
    private val giftDialogEventLiveData by lazy { ZeroValueLiveData() }

    fun getGiftDialogEvent(): ZeroValueLiveData {
        return giftDialogEventLiveData
    }

    private val giftDialogParamsLiveData by lazy { MutableLiveData2<GiftDialogParams>() }

    fun getGiftDialogParams(): MutableLiveData2<GiftDialogParams> {
        return giftDialogParamsLiveData
    }

    private val giftDialogCloseEventLiveData by lazy { ZeroValueLiveData() }

    fun getGiftDialogCloseEvent(): ZeroValueLiveData {
        return giftDialogCloseEventLiveData
    }

    /**
     * Dialog show and dismiss events are payload-free and separate from getCloseDialogEvent()
     * further down.
     */
    private val dialogShowEventLiveData by lazy { ZeroValueLiveData() }

    fun getDialogShowEvent(): ZeroValueLiveData {
        return dialogShowEventLiveData
    }

    private val dialogDismissEventLiveData by lazy { ZeroValueLiveData() }

    fun getDialogDismissEvent(): ZeroValueLiveData {
        return dialogDismissEventLiveData
    }

    /**
     * Join, exit, kick and update each carry FamilyActionAttach on their own channel, apart from
     * getFamilyAction(); a post to one reaches only its own observers.
     */
    private val familyActionJoinLiveData by lazy { MutableLiveData2<FamilyActionAttach>() }

    fun getFamilyActionJoin(): MutableLiveData2<FamilyActionAttach> {
        return familyActionJoinLiveData
    }

    private val familyActionExitLiveData by lazy { MutableLiveData2<FamilyActionAttach>() }

    fun getFamilyActionExit(): MutableLiveData2<FamilyActionAttach> {
        return familyActionExitLiveData
    }

    private val familyActionKickLiveData by lazy { MutableLiveData2<FamilyActionAttach>() }

    fun getFamilyActionKick(): MutableLiveData2<FamilyActionAttach> {
        return familyActionKickLiveData
    }

    private val familyActionUpdateLiveData by lazy { MutableLiveData2<FamilyActionAttach>() }

    fun getFamilyActionUpdate(): MutableLiveData2<FamilyActionAttach> {
        return familyActionUpdateLiveData
    }

    // The channels the screens read under these names and that no channel above stands for.

    // Main screen and home tabs
    val tencentReady by lazy { MutableLiveData2<Boolean>() }
    /**
     * Also returned by the imLoginState getter below, so both names reach one Boolean channel.
     */
    val imLoginLiveData by lazy { MutableLiveData2<Boolean>() }
    /**
     * The first part is String? and may be null, while the second is a non-null String.
     */
    val enterFamily by lazy { MutableLiveData2<Pair<String?, String>>() }
    val switchToMessageTab by lazy { MutableLiveData2<Any>() }
    val hideTabBar by lazy { MutableLiveData2<Boolean>() }
    val keepTabBar by lazy { MutableLiveData2<Boolean>() }
    val tabBarRefresh by lazy { MutableLiveData2<Any>() }
    val homeTabSelected by lazy { MutableLiveData2<Boolean>() }
    val tabBarOffset by lazy { MutableLiveData2<Float>() }
    val pageSource by lazy { MutableLiveData2<String>() }
    val unionTabName by lazy { MutableLiveData2<String>() }
    val continueFind by lazy { MutableLiveData2<Any>() }
    val newBagRefresh by lazy { MutableLiveData2<Any>() }
    /**
     * Both holder types are named by their full package path, app.cloud.model, rather than through
     * an import.
     */
    val tencentImStatus by lazy { MutableLiveData2<app.cloud.model.StringHolder>() }
    val tencentImMessage by lazy { MutableLiveData2<app.cloud.model.RoomIdHolder>() }
    /** Whether a friend request awaits the user: the friend red point's answer (friendRedPointLiveData). */
    fun friendApplyChanged(): MutableLiveData2<Boolean> = friendRedPointData
    /** The user chose to open a live room from the anchor application message (liveData): the mine page guides to its entry. */
    fun liveEntryChanged(): MutableLiveData2<Boolean> = liveData
    /**
     * Wallet, user info and room exit are payload-free events; roomExitData() is not the same
     * channel as roomExitEvent() further down.
     */
    private val walletChangedLiveData by lazy { ZeroValueLiveData() }
    fun walletChanged(): ZeroValueLiveData = walletChangedLiveData
    private val userInfoChangedLiveData by lazy { ZeroValueLiveData() }
    fun userInfoChanged(): ZeroValueLiveData = userInfoChangedLiveData
    private val roomExitDataLiveData by lazy { ZeroValueLiveData() }
    fun roomExitData(): ZeroValueLiveData = roomExitDataLiveData
    /**
     * Renames the JVM getter of the private delegated property so it does not clash with the
     * function getMainTabLiveData() just below, which returns the same object.
     */
    @get:JvmName("mainTabLiveDataValue")
    private val mainTabLiveData by lazy { MutableLiveData2<Int>() }
    fun getMainTabLiveData(): MutableLiveData2<Int> = mainTabLiveData
    /**
     * The app foreground event is apart from getResumeEvent() near the top; both are payload-free
     * and unrelated here.
     */
    private val appForegroundEventLiveData by lazy { ZeroValueLiveData() }
    fun getAppForegroundEvent(): ZeroValueLiveData = appForegroundEventLiveData

    // Voice channel rooms (platform activity room, float window, family rooms)
    private val roomNameLiveData by lazy { MutableLiveData2<String>() }
    /**
     * The room name here is separate from getRoomTitle(); posting one leaves the other unchanged.
     */
    fun getRoomNameLive(): MutableLiveData2<String> = roomNameLiveData
    /**
     * Renames the JVM getter of micStateLive, whose default name, getMicStateLive(), is taken by
     * the function further down that returns the separate micStateLiveAny channel. In Kotlin,
     * micStateLive is the Boolean channel, while getMicStateLive() gives the Any channel: two
     * objects behind near-identical names.
     */
    @get:JvmName("micStateLiveValue")
    val micStateLive by lazy { MutableLiveData2<Boolean>() }
    val seatStateLive by lazy { MutableLiveData2<Boolean>() }
    val seatOrderLive by lazy { MutableLiveData2<Int>() }
    val audioFlagLive by lazy { MutableLiveData2<Boolean>() }
    /**
     * Typed String?, so observers of enterRoomIdLiveData() receive a nullable room id.
     */
    private val enterRoomIdLive by lazy { MutableLiveData2<String?>() }
    fun enterRoomIdLiveData(): MutableLiveData2<String?> = enterRoomIdLive
    /**
     * A String-to-Int map channel, separate from getGiftCountMap() and userVolumes, which share
     * the same map shape.
     */
    private val channelMapLiveData by lazy { MutableLiveData2<Map<String, Int>>() }
    fun getChannelMapLive(): MutableLiveData2<Map<String, Int>> = channelMapLiveData
    private val roomMicLiveData by lazy { MutableLiveData2<String>() }
    fun getRoomMicLive(): MutableLiveData2<String> = roomMicLiveData
    private val micIndexLiveData by lazy { MutableLiveData2<Int>() }
    fun getMicIndexLive(): MutableLiveData2<Int> = micIndexLiveData
    /**
     * Typed String?, unlike the ZeroValueLiveData returned by roomExitData() above, so this exit
     * channel carries an optional id.
     */
    private val roomExitEventLiveData by lazy { MutableLiveData2<String?>() }
    fun roomExitEvent(): MutableLiveData2<String?> = roomExitEventLiveData
    /** A remark changed (the room user cards show the display name again): the remark channel under the name those cards read. */
    val nickNameLiveData: MutableLiveData2<Any> get() = remarkChangedLiveData
    /**
     * An unnamed (String, String) Pair, separate from the payload-free marriageCardLiveData
     * further down.
     */
    private val marriageCardCommandLiveData by lazy { MutableLiveData2<Pair<String, String>>() }
    fun marriageCardCommandEvent(): MutableLiveData2<Pair<String, String>> = marriageCardCommandLiveData
    /**
     * An Int mic state channel, distinct from the Boolean micStateLive and the Any channel from
     * getMicStateLive(); posting here reaches neither.
     */
    val micStateLiveData by lazy { MutableLiveData2<Int>() }
    /**
     * Room state exists as this Int, getRoomStatus(), roomStateEvent() (Int?) and the payload-free
     * roomStateChanged; all are separate.
     */
    val roomStateLiveData by lazy { MutableLiveData2<Int>() }
    val leaveRoomLiveData by lazy { MutableLiveData2<String?>() }
    /**
     * One of four RoomActionAttachment channels; a post here does not reach getRoomAction()
     * observers.
     */
    val systemAttachLiveData by lazy { MutableLiveData2<RoomActionAttachment>() }
    /** The room the user is taken back to; read as roomIdLiveData and through getRoomIdLiveData()/getRoomIdLive(). */
    @get:JvmName("roomIdLiveDataValue")
    val roomIdLiveData by lazy { MutableLiveData2<String?>() }
    /**
     * The property's JVM getter is renamed to roomIdLiveDataValue because this function occupies
     * the name getRoomIdLiveData(). Kotlin code writing roomIdLiveData and Java or Kotlin code
     * calling either function reach one channel.
     */
    fun getRoomIdLiveData(): MutableLiveData2<String?> = roomIdLiveData
    fun getRoomIdLive(): MutableLiveData2<String?> = roomIdLiveData

    // Message tab and sessions
    val familyLeaveEvent by lazy { MutableLiveData2<FamilySwitchRoomParams>() }
    val messageTabPausedEvent by lazy { MutableLiveData2<Boolean>() }
    /** The id of the group that was dismissed / that the user quit. */
    val groupDismissEvent by lazy { MutableLiveData2<String>() }
    /**
     * Group quit and group dismiss are separate String channels, so observers that handle both
     * subscribe to both.
     */
    val groupQuitEvent by lazy { MutableLiveData2<String>() }
    val sessionRefreshEvent by lazy { MutableLiveData2<Boolean>() }
    /**
     * A getter with no backing field that calls getPayloadInfo() on each read, so it always yields
     * that same lazy channel.
     */
    val playloadInfo: MutableLiveData2<PlayloadInfo> get() = getPayloadInfo()
    private val primaryPlayloadInfoLiveData by lazy { MutableLiveData2<PlayloadInfo>() }
    /**
     * Primary and secondary PlayloadInfo channels are distinct from each other and from
     * getPayloadInfo().
     */
    fun primaryPlayloadInfo(): MutableLiveData2<PlayloadInfo> = primaryPlayloadInfoLiveData
    private val secondaryPlayloadInfoLiveData by lazy { MutableLiveData2<PlayloadInfo>() }
    fun secondaryPlayloadInfo(): MutableLiveData2<PlayloadInfo> = secondaryPlayloadInfoLiveData

    // Family channels and games
    val familyEnterChannel by lazy { MutableLiveData2<Pair<String, String>>() }
    /** Posted when the IM login completes (the same channel as imLoginLiveData). */
    val imLoginState: MutableLiveData2<Boolean> get() = imLoginLiveData
    /**
     * EventCounter is named by its full package path, event.counter, rather than through an
     * import.
     */
    private val gameEventLiveData by lazy { MutableLiveData2<event.counter.EventCounter>() }
    fun getGameEventLive(): MutableLiveData2<event.counter.EventCounter> = gameEventLiveData

    /** The game asked for its UI custom config (a game type that has one). */
    private val gameUiCustomConfigLiveData by lazy { ZeroValueLiveData() }
    /**
     * A payload-free event; the game type it concerns does not travel on this channel.
     */
    fun gameUiCustomConfigEvent(): ZeroValueLiveData = gameUiCustomConfigLiveData
    /** The game channel's status events ("SUD-CONTEST-WIN", "UNITY-RECREATION", ...). */
    val gameStatusLiveData by lazy { MutableLiveData2<String>() }
    /**
     * gameStatusLiveData is public too, so sudGameEvent() and the property return one String
     * channel.
     */
    fun sudGameEvent(): MutableLiveData2<String> = gameStatusLiveData
    val orientationLiveData by lazy { MutableLiveData2<Int>() }
    /**
     * Kotlin allows a property and a function with the same name. The property's JVM getter is
     * getOrientationLiveData() and the function keeps its own name, so both compile and both
     * return the same object.
     */
    fun orientationLiveData(): MutableLiveData2<Int> = orientationLiveData

    // CP zone, wallet, login and home lists
    val tabVisibleEvent by lazy { MutableLiveData2<Boolean>() }
    /** The CP zone dialog shows its achievements: fired by the achievement view's "more" (getShowCpAchievements). */
    val achieveEvent: ZeroValueLiveData get() = showCpAchievementsLiveData
    private val scrollUpStateLiveData by lazy { MutableLiveData2<Boolean>() }
    fun scrollUpState(): MutableLiveData2<Boolean> = scrollUpStateLiveData
    private val privilegeRefreshLiveData by lazy { MutableLiveData2<String>() }
    fun privilegeRefreshEvent(): MutableLiveData2<String> = privilegeRefreshLiveData
    val refreshLiveData by lazy { MutableLiveData2<Int>() }
    /** The WeChat auth code of the withdrawal page's request: WXEntryActivity posts every auth code to loginWebChatCode. */
    val authCodeLiveData get() = getApplicationViewModel().loginWebChatCode
    val verifiedLiveData by lazy { MutableLiveData2<Boolean>() }
    /**
     * refreshEvent (String) is not the channel from getRefreshEvent() further down
     * (ZeroValueLiveData). refreshEvent is also returned by withdrawResult(),
     * getWithdrawResultLiveData() and getWechatWithdrawResult().
     */
    val refreshEvent by lazy { MutableLiveData2<String>() }
    /** The invite code was filled in (getInviteStateChanged): the mine page hides its invite-code entry. */
    fun inviteSuccess(): MutableLiveData2<Boolean> = getInviteStateChanged()
    /**
     * Read through friendRedPointLiveData() and through friendApplyChanged() higher up. That
     * function reads the lazy field only when it is called, so its earlier place in the class does
     * not matter as long as no property initializer calls it.
     */
    private val friendRedPointData by lazy { MutableLiveData2<Boolean>() }
    fun friendRedPointLiveData(): MutableLiveData2<Boolean> = friendRedPointData
    private val romanticRedPointData by lazy { MutableLiveData2<Boolean>() }
    fun romanticRedPointLiveData(): MutableLiveData2<Boolean> = romanticRedPointData
    private val cpZoneEnterData by lazy { MutableLiveData2<Any>() }
    fun cpZoneEnterLiveData(): MutableLiveData2<Any> = cpZoneEnterData
    val taskCompleteLiveData by lazy { MutableLiveData2<Boolean>() }
    private val closeDialogEventLiveData by lazy { ZeroValueLiveData() }
    fun getCloseDialogEvent(): ZeroValueLiveData = closeDialogEventLiveData
    /**
     * Renames the JVM getter so it does not clash with getCurrentRoomLiveData() below; the channel
     * is typed Int?, so observers must handle null.
     */
    @get:JvmName("currentRoomLiveDataValue")
    private val currentRoomLiveData by lazy { MutableLiveData2<Int?>() }
    fun getCurrentRoomLiveData(): MutableLiveData2<Int?> = currentRoomLiveData
    /**
     * A payload-free hide event, apart from the Boolean getLoadingVisible(); posting here does not
     * set that flag to false.
     */
    private val hideLoadingEventLiveData by lazy { ZeroValueLiveData() }
    fun getHideLoadingEvent(): ZeroValueLiveData = hideLoadingEventLiveData
    private val loginFinishEventLiveData by lazy { ZeroValueLiveData() }
    fun getLoginFinishEvent(): ZeroValueLiveData = loginFinishEventLiveData
    private val roomStatusLiveData by lazy { MutableLiveData2<Int>() }
    fun getRoomStatus(): MutableLiveData2<Int> = roomStatusLiveData
    private val headerVisibleLiveData by lazy { MutableLiveData2<Boolean>() }
    fun headerVisibleData(): MutableLiveData2<Boolean> = headerVisibleLiveData
    /**
     * A second GameDataBean channel, separate from getGameData().
     */
    val installedGameData by lazy { MutableLiveData2<GameDataBean>() }
    private val inviteBindData by lazy { ZeroValueLiveData() }
    fun inviteBindLiveData(): ZeroValueLiveData = inviteBindData
    /**
     * Also returned by getStringFlag() further down, so the privilege exchange there and callers
     * of openVipEvent() share one String channel.
     */
    private val openVipEventLiveData by lazy { MutableLiveData2<String>() }
    fun openVipEvent(): MutableLiveData2<String> = openVipEventLiveData
    /**
     * Also returned by startGameMateLiveData() further down; getMateInfo() is a different MateInfo
     * channel.
     */
    private val partnerInviteLiveData by lazy { MutableLiveData2<MateInfo>() }
    fun partnerInviteEvent(): MutableLiveData2<MateInfo> = partnerInviteLiveData
    private val partnerListRefreshLiveData by lazy { MutableLiveData2<Int>() }
    fun partnerListRefreshEvent(): MutableLiveData2<Int> = partnerListRefreshLiveData
    /** Whether the voice-list animations are paused: pauseAnimLiveData, pauseAnimationState() and voiceAnimPaused() are one channel. */
    val pauseAnimLiveData by lazy { MutableLiveData2<Boolean>() }
    fun pauseAnimationState(): MutableLiveData2<Boolean> = pauseAnimLiveData
    fun voiceAnimPaused(): MutableLiveData2<Boolean> = pauseAnimLiveData
    /**
     * Not the same channel as bindPhoneSuccess near the top, which carries String? reward text;
     * the two names differ only in word order.
     */
    val phoneBindSuccess by lazy { MutableLiveData2<Boolean>() }
    private val removedUserData by lazy { MutableLiveData2<String?>() }
    fun removedUserLiveData(): MutableLiveData2<String?> = removedUserData
    /**
     * A non-null String room id channel, distinct from roomIdLiveData, which is String?.
     */
    val roomIdData by lazy { MutableLiveData2<String>() }
    /** A partner list row's "start game": the invite the partner list pages observe (partnerInviteEvent). */
    fun startGameMateLiveData(): MutableLiveData2<MateInfo> = partnerInviteLiveData
    val tabSwitchLiveData by lazy { MutableLiveData2<String>() }
    private val voiceChattingData by lazy { MutableLiveData2<Boolean>() }
    fun voiceChattingLiveData(): MutableLiveData2<Boolean> = voiceChattingData
    /** A hug finished (progress 3): the CP zone reloads its tasks (getTabRefreshData). */
    fun hugLiveData(): MutableLiveData2<Int> = tabRefreshLiveData
    val refundLiveData by lazy { MutableLiveData2<Boolean>() }

    // Voice rooms (room part)
    private val switchMicData by lazy { MutableLiveData2<Int>() }
    /**
     * switchMicLiveData() and micSwitchData near the end are different Int channels despite the
     * similar names.
     */
    fun switchMicLiveData(): MutableLiveData2<Int> = switchMicData
    val applyMicPositionLiveData by lazy { MutableLiveData2<Int>() }
    val tableBilliardsRefresh by lazy { ZeroValueLiveData() }
    private val shareGameIdGuideData by lazy { MutableLiveData2<String>() }
    fun shareGameIdGuideEvent(): MutableLiveData2<String> = shareGameIdGuideData
    private val fruitGuidTagData by lazy { MutableLiveData2<String>() }
    fun fruitGuidTagEvent(): MutableLiveData2<String> = fruitGuidTagData
    private val pkRoomEnteredData by lazy { MutableLiveData2<Boolean>() }
    fun pkRoomEnteredLiveData(): MutableLiveData2<Boolean> = pkRoomEnteredData
    /**
     * Also returned by the nickNameLiveData getter higher up, which reads this property on each
     * access, so both names always reach this one channel.
     */
    val remarkChangedLiveData by lazy { MutableLiveData2<Any>() }
    /** Fired when a summon greeting was saved: the greeting settings reload on it. */
    @get:JvmName("summonGreetChangedLiveData")
    val summonGreetChanged by lazy { ZeroValueLiveData() }
    /**
     * Same object as summonGreetChanged; the JvmName above makes Java see that property's getter
     * as summonGreetChangedLiveData(), and this function as getGreetSavedEvent().
     */
    fun getGreetSavedEvent(): ZeroValueLiveData = summonGreetChanged
    /** Posted ("") when a guest task was claimed or submitted. */
    val mutableLiveData by lazy { MutableLiveData2<String>() }
    /** The same task-refresh channel, by the names the task pages observe it. */
    val observableLiveData: MutableLiveData2<String> get() = mutableLiveData
    /**
     * mutableLiveData has four names: itself, observableLiveData, refreshTaskLiveData() and
     * taskStateLiveData(). A post through any one reaches observers of all four.
     */
    fun refreshTaskLiveData(): MutableLiveData2<String> = mutableLiveData
    fun taskStateLiveData(): MutableLiveData2<String> = mutableLiveData
    /** The gift bag's error row: a retry was tapped; the error state shown (false) or cleared (true); the room changed. */
    val retryLiveData by lazy { MutableLiveData2<Any>() }
    val errorVisibilityLiveData by lazy { MutableLiveData2<Boolean>() }
    val roomChangeLiveData by lazy { MutableLiveData2<Any>() }
    /**
     * Separate from getFamilySendGift() although both carry FamilySendGiftAttach.
     */
    private val returnGiftData by lazy { MutableLiveData2<FamilySendGiftAttach>() }
    fun returnGiftEvent(): MutableLiveData2<FamilySendGiftAttach> = returnGiftData
    val supplyTaskEndEvent by lazy { ZeroValueLiveData() }
    val supplyTaskProgressLiveData by lazy { MutableLiveData2<Int>() }
    private val micStateLiveAny by lazy { MutableLiveData2<Any>() }
    /**
     * The Any channel behind getMicStateLive(). Its name collides with the JVM default getter of
     * micStateLive, which the JvmName on that property moves aside.
     */
    fun getMicStateLive(): MutableLiveData2<Any> = micStateLiveAny

    // Gifts, CP and wallet (cp part)
    val giftCoinFirstLiveData by lazy { ZeroValueLiveData() }
    val giftSentLiveData by lazy { ZeroValueLiveData() }
    val sendGiftClickLiveData by lazy { ZeroValueLiveData() }
    val marriageCardLiveData by lazy { ZeroValueLiveData() }
    /**
     * A public MicUserInfo channel, separate from getMicUserInfo().
     */
    val selectedMicUser by lazy { MutableLiveData2<MicUserInfo>() }
    val activityItemSelected by lazy { MutableLiveData2<Boolean>() }
    val seatUpdate by lazy { MutableLiveData2<Int>() }
    /** The pending kin-gift IM message (imMessage is the same channel). */
    val imMessageLiveData by lazy { MutableLiveData2<JQIMMessage>() }
    val imMessage: MutableLiveData2<JQIMMessage> get() = imMessageLiveData
    val sendOnlyCpSuccess by lazy { MutableLiveData2<Int>() }
    val cpHeatUpgradeTip by lazy { MutableLiveData2<String>() }
    val cpTipRefreshEvent by lazy { ZeroValueLiveData() }
    val cpInfoRefreshEvent by lazy { ZeroValueLiveData() }
    /** The CP zone's channels: its task list reloads on the first four, its info on the fifth. */
    private val tabRefreshLiveData by lazy { MutableLiveData2<Int>() }
    /**
     * Also returned by hugLiveData() higher up, so a hug's post and any other tab refresh arrive
     * on one channel, told apart only by the Int.
     */
    fun getTabRefreshData(): MutableLiveData2<Int> = tabRefreshLiveData
    private val defaultIntLiveData by lazy { MutableLiveData2<Int>() }
    fun getDefaultInt(): MutableLiveData2<Int> = defaultIntLiveData
    private val zoneRefreshLiveData by lazy { MutableLiveData2<Int>() }
    /**
     * Also returned by progressLiveData() higher up; both names share this Int channel, distinct
     * from getTabRefreshData().
     */
    fun getZoneRefreshData(): MutableLiveData2<Int> = zoneRefreshLiveData
    /** A CP task's progress reset (the face task done): the zone reloads its tasks. */
    fun progressLiveData(): MutableLiveData2<Int> = zoneRefreshLiveData
    private val intFlagLiveData by lazy { MutableLiveData2<Int>() }
    fun getIntFlag(): MutableLiveData2<Int> = intFlagLiveData
    private val infoRefreshLiveData by lazy { MutableLiveData2<Int>() }
    /**
     * Also returned by getCountdownFinished() further down, so the anniversary countdown and other
     * info refreshes share this Int channel.
     */
    fun getInfoRefreshData(): MutableLiveData2<Int> = infoRefreshLiveData
    /** Asks the CP zone to show its privilege tab: the love privilege view's exchange (openVipEvent). */
    fun getStringFlag(): MutableLiveData2<String> = openVipEvent()
    /** Picks a main-page tab by its type (the current tab's channel). */
    fun getTriggerLiveData(): MutableLiveData2<Int> = getCurrentTab()
    /** The zone info's anniversary countdown ended: the CP zone reloads its info (getInfoRefreshData). */
    fun getCountdownFinished(): MutableLiveData2<Int> = infoRefreshLiveData
    /**
     * Returns the public pageSource channel declared with the main screen channels, under a
     * get...() name.
     */
    fun getMainPageSource(): MutableLiveData2<String> = pageSource
    private val showCpAchievementsLiveData by lazy { ZeroValueLiveData() }
    /**
     * Also returned by the achieveEvent getter higher up; both names reach this one payload-free
     * channel.
     */
    fun getShowCpAchievements(): ZeroValueLiveData = showCpAchievementsLiveData
    val heatDoubleRefreshEvent by lazy { ZeroValueLiveData() }
    val newUserGiftPackEvent by lazy { ZeroValueLiveData() }
    /** The gift panel's CP heat-upgrade tip, which SendGiftViewModel.loadHeatUpgradeTip posts as cpHeatUpgradeTip. */
    val cpUpgradeTipEvent get() = cpHeatUpgradeTip
    val avatarGiftActivityEvent by lazy { MutableLiveData2<Boolean>() }
    private val finishData by lazy { ZeroValueLiveData() }
    fun finishLiveData(): ZeroValueLiveData = finishData
    private val refreshEventData by lazy { ZeroValueLiveData() }
    /**
     * Unrelated to the String property refreshEvent: this is a separate payload-free channel
     * despite the matching name.
     */
    fun getRefreshEvent(): ZeroValueLiveData = refreshEventData
    private val purchaseRefreshData by lazy { ZeroValueLiveData() }
    fun getPurchaseRefreshEvent(): ZeroValueLiveData = purchaseRefreshData
    private val newUserGiftPackEntryData by lazy { ZeroValueLiveData() }
    fun newUserGiftPackEntry(): ZeroValueLiveData = newUserGiftPackEntryData
    private val anchorRoomStateData by lazy { MutableLiveData2<Int>() }
    /**
     * Anchor room state and event are two separate Int channels; a state post does not fire the
     * event.
     */
    fun getAnchorRoomState(): MutableLiveData2<Int> = anchorRoomStateData
    private val anchorRoomEventData by lazy { MutableLiveData2<Int>() }
    fun getAnchorRoomEvent(): MutableLiveData2<Int> = anchorRoomEventData

    // Family voice channel and quick match (multicloud part)
    val finishChannel by lazy { MutableLiveData2<Any>() }
    val gameOver by lazy { MutableLiveData2<Any>() }
    /**
     * Renames the JVM getter of this property so it does not clash with the function
     * getGiftDialogParams(), which it calls to return the same channel.
     */
    @get:JvmName("giftDialogParamsValue")
    val giftDialogParams: MutableLiveData2<GiftDialogParams> get() = getGiftDialogParams()
    val roomInfoChanged by lazy { MutableLiveData2<Any>() }
    val giftPanelState by lazy { MutableLiveData2<Int>() }
    /**
     * A payload-free room change, separate from roomInfoChanged (Any) just above and from
     * roomStateLiveData.
     */
    val roomStateChanged by lazy { ZeroValueLiveData() }
    private val quickMatchUpdatedData by lazy { MutableLiveData2<Any>() }
    /**
     * Typed Any, so observers learn only that the quick match was updated.
     */
    fun getQuickMatchUpdatedLiveData(): MutableLiveData2<Any> = quickMatchUpdatedData

    // Wallet, gift and CP dialogs (cp, family parts)
    /** The coin balance as shown (text); the wallet and gift dialogs follow it. */
    private val coinData by lazy { MutableLiveData2<String>() }
    fun getCoinLiveData(): MutableLiveData2<String> = coinData
    fun coinLiveData(): MutableLiveData2<String> = coinData
    /**
     * coinData has three names: getCoinLiveData(), coinLiveData() and this property. The JvmName
     * renames the property's getter, whose default name is taken by getCoinLiveData().
     */
    @get:JvmName("coinLiveDataValue")
    val coinLiveData: MutableLiveData2<String> get() = coinData
    val bagRefreshLiveData by lazy { ZeroValueLiveData() }
    /** The unique CP was cancelled (0). */
    val roomLiveData by lazy { MutableLiveData2<Int>() }
    private val appraiseDialogShowingData by lazy { MutableLiveData2<Boolean>() }
    fun appraiseDialogShowing(): MutableLiveData2<Boolean> = appraiseDialogShowingData
    /** A family room's seat count changed (the modify dialog closes on it). */
    private val seatCountData by lazy { MutableLiveData2<Int>() }
    /**
     * The seat count and the team id request below are separate channels; the request is String?,
     * so a null team id can be posted.
     */
    fun getSeatCount(): MutableLiveData2<Int> = seatCountData
    /** The team whose room info the modify dialog asks for. */
    private val teamIdRequestData by lazy { MutableLiveData2<String?>() }
    fun getTeamIdRequest(): MutableLiveData2<String?> = teamIdRequestData
    /** The family team whose game mics changed (FamilyPubRoomController posts it). */
    val micChangeLiveData by lazy { MutableLiveData2<String?>() }
    /** The pub-room question messages this user sent, shown locally (FamilyQuestionManager posts each one). */
    val newMessages by lazy { MutableLiveData2<List<JQIMMessage>>() }
    /** The same channel under the name PubQuestionSender posts to. */
    val micUserList: MutableLiveData2<List<JQIMMessage>> get() = newMessages
    /** Each speaker's volume, as the RTC engine last reported it (RtcEventDispatcher sets it). */
    val userVolumes by lazy { MutableLiveData2<Map<String, Int>>() }
    /** Whether the union list may show its collapse guide now (StickyHeaderBinder reads it). */
    private val guideShowLive by lazy { MutableLiveData2<Boolean>() }
    /**
     * The only public way to reach guideShowLive is this function.
     */
    fun guideShowLiveData(): MutableLiveData2<Boolean> = guideShowLive

    // Union and family halls (family part)
    val openRoomList by lazy { MutableLiveData2<Boolean>() }
    val roomListOpened by lazy { MutableLiveData2<Boolean>() }
    val roomListOpening by lazy { MutableLiveData2<Boolean>() }
    val inOwnFamilyHall by lazy { MutableLiveData2<Boolean>() }
    val mainTitle by lazy { MutableLiveData2<String>() }
    /**
     * Family and union hall refresh are separate String channels; a post to one does not refresh
     * the other.
     */
    val familyHallRefresh by lazy { MutableLiveData2<String>() }
    val unionHallRefresh by lazy { MutableLiveData2<String>() }
    val unionPageResumed by lazy { MutableLiveData2<Any>() }
    val unionListChanged by lazy { MutableLiveData2<Any>() }
    val homeUnionVisible by lazy { MutableLiveData2<Boolean>() }
    /**
     * familyChanged, familyQuit and unionChanged are typed Any and say only that something
     * happened.
     */
    val familyChanged by lazy { MutableLiveData2<Any>() }
    val familyQuit by lazy { MutableLiveData2<Any>() }
    val unionChanged by lazy { MutableLiveData2<Any>() }
    val romanticStickerRefresh by lazy { MutableLiveData2<Any>() }
    val tabStateCheck by lazy { MutableLiveData2<Boolean>() }
    /**
     * The current hall's IM room id is a non-null String channel, apart from the room id channels
     * higher up.
     */
    val currentHallImRoomId by lazy { MutableLiveData2<String>() }
    val discoverToggleLiveData by lazy { MutableLiveData2<Boolean>() }
    val joinUnionTipLiveData by lazy { MutableLiveData2<Any>() }
    val treasureHuntCheckLiveData by lazy { MutableLiveData2<Any>() }
    /** A section (its id) was removed from the union page. */
    val removedSectionLiveData by lazy { MutableLiveData2<Int>() }
    /** A family (its id) was renamed. */
    val nameUpdateLiveData by lazy { MutableLiveData2<String?>() }
    /**
     * These request and refresh channels are typed Any, so their posts carry no data an observer
     * can read.
     */
    val integerUpdateLiveData by lazy { MutableLiveData2<Any>() }
    val userLookupLiveData by lazy { MutableLiveData2<Any>() }
    val tipRefreshLiveData by lazy { MutableLiveData2<Any>() }
    val userInfoRequestLiveData by lazy { MutableLiveData2<Any>() }
    val familyDetailRequestLiveData by lazy { MutableLiveData2<Any>() }
    /** A family (its id) went live or stopped (the flag). */
    val pairUpdateLiveData by lazy { MutableLiveData2<Pair<String?, Boolean>>() }

    /** The room's KTV status (0 or 1 opens the song list); nothing posts it yet. */
    private val ktvStatusData by lazy { MutableLiveData2<Int>() }
    /**
     * A private Int channel reachable only through this function.
     */
    fun getKtvStatus(): MutableLiveData2<Int> = ktvStatusData

    /** The KTV play list's song count, posted by the play list and shown on the song dialog's tabs. */
    private val ktvPlayListCountData by lazy { MutableLiveData2<Int>() }
    /**
     * The play list count and the sung count below are separate Int channels; neither is summed
     * here.
     */
    fun ktvPlayListCount(): MutableLiveData2<Int> = ktvPlayListCountData

    /** The KTV sung list's song count, posted by the sung list. */
    private val ktvSingedCountData by lazy { MutableLiveData2<Int>() }
    fun ktvSingedCount(): MutableLiveData2<Int> = ktvSingedCountData

    /** Which KTV lists reload: 0 both, 1 the play list, 2 the sung list. */
    private val ktvRefreshTypeData by lazy { MutableLiveData2<Int>() }
    /**
     * A single Int selects which lists reload, so one post can ask for both lists at once instead
     * of posting twice.
     */
    fun ktvRefreshType(): MutableLiveData2<Int> = ktvRefreshTypeData

    /** Whether the user holds a seat, as the KTV music panel reads it. */
    private val micStatusData by lazy { MutableLiveData2<Boolean>() }
    /**
     * A private Boolean seat flag, distinct from micStateLive and micMuted.
     */
    fun getMicStatus(): MutableLiveData2<Boolean> = micStatusData

    /** The user's album changed (0); posted when the photo page pauses after a change. */
    val flagLiveData by lazy { MutableLiveData2<Int>() }

    /** The tag of the room the floating window returns to ("" clears it). */
    val roomTagLiveData by lazy { MutableLiveData2<String>() }

    /** A convene task has an award to collect (ConveneTaskDialog.fetchDetail posts it). */
    private val conveneAwardEvent by lazy { ZeroValueLiveData() }
    /**
     * A payload-free event; the award itself does not travel on this channel.
     */
    fun getConveneAward(): ZeroValueLiveData = conveneAwardEvent

    /** The user's game-match status changed (a match or an order wait started): observers re-read it. */
    private val matchStatusEvent by lazy { ZeroValueLiveData() }
    /**
     * Carries no status, so observers read the match status from elsewhere.
     */
    fun getMatchStatus(): ZeroValueLiveData = matchStatusEvent

    /** A CP relation was built (the CP invite was accepted). */
    val cpSuccessEvent by lazy { ZeroValueLiveData() }

    /** The CP task page is to open (after the user info was refreshed). */
    val openCpTaskEvent by lazy { ZeroValueLiveData() }

    /** A master (mentor) result message was handled. */
    private val masterResultStateEvent by lazy { ZeroValueLiveData() }
    /**
     * A payload-free event that carries no result.
     */
    fun getMasterResultState(): ZeroValueLiveData = masterResultStateEvent

    /** A family store lottery (its id) was confirmed. */
    @get:JvmName("storeLotteryConfirmLiveDataValue")
    private val storeLotteryConfirmLiveData by lazy { MutableLiveData2<String>() }
    /**
     * The JvmName on the property above moves its getter aside because this function takes the
     * name getStoreLotteryConfirmLiveData(); joinLotteryLiveData() below returns the same object.
     */
    fun getStoreLotteryConfirmLiveData(): MutableLiveData2<String> = storeLotteryConfirmLiveData
    /** The same channel as the notice views read it: the store lottery (its id) the user joined. */
    fun joinLotteryLiveData(): MutableLiveData2<String> = storeLotteryConfirmLiveData

    /** A family lottery was joined: (lottery word, store lottery id, family id). */
    private val lotteryJoinData by lazy { MutableLiveData2<Triple<String?, String?, String?>>() }
    /**
     * A Triple of three nullable Strings, also returned by joinResultLiveData, so observers must
     * handle null in every position.
     */
    fun lotteryJoinLiveData(): MutableLiveData2<Triple<String?, String?, String?>> = lotteryJoinData
    val joinResultLiveData: MutableLiveData2<Triple<String?, String?, String?>> get() = lotteryJoinData

    /** The family room changed: (family id, its IM room id). */
    private val familyRoomChangedData by lazy { MutableLiveData2<Pair<String, String?>>() }
    /**
     * A (String, String?) Pair: the family id is non-null, while the IM room id may be null.
     */
    fun familyRoomChangedEvent(): MutableLiveData2<Pair<String, String?>> = familyRoomChangedData
    /** A room (its id) was released. */
    private val roomReleaseData by lazy { MutableLiveData2<String>() }
    fun roomReleaseEvent(): MutableLiveData2<String> = roomReleaseData
    /** A seat switch was asked for: (asked, user id, seat); the platform room observes it as getFollowResult(). */
    val switchLiveData get() = getFollowResult()
    /** A free gift was used (bound free-gift views clear their mark). */
    private val freeGiftUsedData by lazy { MutableLiveData2<Boolean>() }
    /**
     * A private Boolean channel, reachable only through freeGiftUsedEvent().
     */
    fun freeGiftUsedEvent(): MutableLiveData2<Boolean> = freeGiftUsedData
    /** The family night notice shown (its type). */
    val noticeTypeLiveData by lazy { MutableLiveData2<String>() }
    /** The user's union changed (1 = joined). */
    val unionChangeLiveData by lazy { MutableLiveData2<Int>() }
    private val roomUnionData by lazy { MutableLiveData2<Int>() }
    /**
     * An Int channel separate from unionChangeLiveData just above.
     */
    fun getRoomUnionLiveData(): MutableLiveData2<Int> = roomUnionData
    /** Open user cards close. */
    val closeUserDialogEvent by lazy { MutableLiveData2<Any>() }

    /** The family/union membership changes the union's family tab re-reads its join state on. */
    private val familyStatusChangedData by lazy { MutableLiveData2<Any>() }
    /**
     * The family and union change channels below are typed Any, so each post says only which kind
     * of change happened, by channel.
     */
    fun getFamilyStatusChanged(): MutableLiveData2<Any> = familyStatusChangedData
    private val familyMemberChangedData by lazy { MutableLiveData2<Any>() }
    fun getFamilyMemberChanged(): MutableLiveData2<Any> = familyMemberChangedData
    private val familyRoleChangedData by lazy { MutableLiveData2<Any>() }
    fun getFamilyRoleChanged(): MutableLiveData2<Any> = familyRoleChangedData
    /** The family whose info or group was edited (FamilyViewModel2 posts familyIdSignal). */
    fun getFamilyIdChanged(): MutableLiveData2<String> = familyIdSignal
    private val unionStatusChangedData by lazy { MutableLiveData2<Any>() }
    fun getUnionStatusChanged(): MutableLiveData2<Any> = unionStatusChangedData
    private val unionIdChangedData by lazy { MutableLiveData2<Any>() }
    fun getUnionIdChanged(): MutableLiveData2<Any> = unionIdChangedData
    private val groupMemberChangedData by lazy { MutableLiveData2<Any>() }
    fun getGroupMemberChanged(): MutableLiveData2<Any> = groupMemberChangedData
    private val groupRoleChangedData by lazy { MutableLiveData2<Any>() }
    fun getGroupRoleChanged(): MutableLiveData2<Any> = groupRoleChangedData
    private val familyLevelChangedData by lazy { MutableLiveData2<Any>() }
    fun getFamilyLevelChanged(): MutableLiveData2<Any> = familyLevelChangedData

    /** The union page's events: a refresh code (10 = refresh), the login state, codes and texts. */
    private val unionRefreshData by lazy { MutableLiveData2<Int>() }
    /**
     * Also returned by refreshUnionEvent() near the end, so both names reach one Int channel.
     */
    fun unionRefreshEvent(): MutableLiveData2<Int> = unionRefreshData
    private val loginStateData by lazy { MutableLiveData2<Boolean?>() }
    /**
     * Typed Boolean?, so observers must handle a null login state.
     */
    fun loginStateEvent(): MutableLiveData2<Boolean?> = loginStateData
    private val codeChangedData by lazy { MutableLiveData2<Int?>() }
    fun codeChangedEvent(): MutableLiveData2<Int?> = codeChangedData
    private val stringEventData by lazy { MutableLiveData2<String?>() }
    /**
     * A nullable String channel, separate from extraStringEvent(), which returns
     * getFamilyActionSignal().
     */
    fun stringEvent(): MutableLiveData2<String?> = stringEventData
    /** The family the user applied to or left (FamilyViewModel2 posts it as getFamilyActionSignal). */
    fun extraStringEvent(): MutableLiveData2<String> = getFamilyActionSignal()
    private val roomStateEventData by lazy { MutableLiveData2<Int?>() }
    /**
     * roomStateEvent, roomEvent and extraCodeEvent are three separate Int? channels.
     */
    fun roomStateEvent(): MutableLiveData2<Int?> = roomStateEventData
    private val roomEventData by lazy { MutableLiveData2<Int?>() }
    fun roomEvent(): MutableLiveData2<Int?> = roomEventData
    private val extraCodeEventData by lazy { MutableLiveData2<Int?>() }
    fun extraCodeEvent(): MutableLiveData2<Int?> = extraCodeEventData

    /** Family custom actions from the chat: 560 and 564, and the lottery's result (561) and message (562). */
    val familyActionAttachOne by lazy { MutableLiveData2<FamilyActionAttach>() }
    /**
     * Two FamilyActionAttach channels, separate from each other and from the lottery pair below.
     */
    val familyActionAttachTwo by lazy { MutableLiveData2<FamilyActionAttach>() }
    val lotteryResultAttach by lazy { MutableLiveData2<FamilyActionAttach>() }
    val lotteryMessageAttach by lazy { MutableLiveData2<FamilyActionAttach>() }
    /**
     * familyActionAttach561 and familyActionAttach562 are getters for lotteryResultAttach and
     * lotteryMessageAttach, so each lottery channel has two names.
     */
    val familyActionAttach561: MutableLiveData2<FamilyActionAttach> get() = lotteryResultAttach
    val familyActionAttach562: MutableLiveData2<FamilyActionAttach> get() = lotteryMessageAttach

    /** The platform activity room was dissolved. */
    val platformActivityClosed by lazy { MutableLiveData2<Boolean>() }
    /** The current user was removed from the family room; kickedOutUserId names whoever was removed. */
    val selfKickedOutFromRoom by lazy { MutableLiveData2<Boolean>() }
    /**
     * A String channel, separate from selfKickedOutFromRoom; a post here does not set that flag.
     */
    val kickedOutUserId by lazy { MutableLiveData2<String>() }
    /** The current user was removed from the family / the family group (the app view model's channels). */
    val familyKickOutEvent get() = getApplicationViewModel().kickOutFamilyLiveData
    /**
     * Both getters read channels owned by the view model from getApplicationViewModel(), looking
     * it up on each read, so these channels do not belong to this object.
     */
    val familyDialogPlaceholder get() = getApplicationViewModel().kickOutGroupLiveData

    // Names other screens read for the channels above.
    val bellLiveData get() = getQuickMatchBell()
    val joinFamilyRoomEvent get() = getFamilyDialogParams()
    val aitEvent get() = getAitUser()
    fun sendGiftFamilyEvent() = getSendGiftFamily()
    /** A seat was clicked to sit on it, or the user's own seat while in a game: (true, user id, seat). */
    val micSeatClickEvent get() = getFollowResult()
    /**
     * selfMicClickEvent() and micSeatClickEvent hand back the same follow-result channel as
     * getFollowResult(), so seat clicks share observers with follow results and with the seat
     * switch channels.
     */
    fun selfMicClickEvent() = getFollowResult()
    /** A family member's mic action (357/358) for the platform room. */
    @get:JvmName("familyMemberValue")
    val familyMember get() = getFamilyMember()
    /** The user's edited list of other games. */
    val itemList get() = getGiftItems()
    /** A kin gift message while a platform room or voice channel is open (the app view model's channel). */
    val unReadInfo get() = getApplicationViewModel().kinGiftMessage

    /** The main page's tab bar: MainActivity hides it on hideTabBar. */
    inner class MainTabController {
        /**
         * As a method of an inner class, hideTab() writes hideTabBar of the enclosing
         * RoomViewModel. It only ever sends true, and the controller has no method that sends
         * false.
         */
        fun hideTab() {
            hideTabBar.postValue(true)
        }
    }

    /**
     * Lazy, so one controller exists per view model and is made on first read; being an inner
     * instance, it holds a reference to this view model.
     */
    val mainTabController by lazy { MainTabController() }

    /** The pay result page's URI (payCode): the recharge dialog reads it from getPickedUri(). */
    val imageUri get() = getPickedUri()
    /** Teen mode was turned off after a real-name check. */
    val teenModeChange by lazy { MutableLiveData2<Boolean>() }
    /**
     * teenModeChange is reachable under six names: teenModeChange, teenModeData,
     * autoCloseLiveData, teenModeState, teenModeClosedEvent() and teenPageFinishEvent(). A single
     * post is seen by every observer of any of them.
     */
    val teenModeData get() = teenModeChange

    /** The teen mode page's name for the user-info-refreshed channel: it redraws with the switch read again. */
    val refreshStatusLiveData get() = booleanFlag

    /** The teen mode pages' names for the same teen-mode-closed channel: the open pages leave. */
    val autoCloseLiveData get() = teenModeChange

    val teenModeState get() = teenModeChange

    /**
     * The function form of the same channel: Java calls teenModeClosedEvent() here and
     * getTeenModeState() for the property above, and both return teenModeChange.
     */
    fun teenModeClosedEvent() = teenModeChange

    fun teenPageFinishEvent() = teenModeChange

    /** A settlement changed the user's coins: the revenue page fetches them again. */
    val settlementRefresh by lazy { MutableLiveData2<Boolean>() }

    /** A CP zone task was finished (face, hug, ...): the zone's task list loads again. */
    val cpTaskRefresh by lazy { MutableLiveData2<Int>() }

    /**
     * cpTaskRefresh is one of three Int channels for CP zone task reloads, beside
     * tabRefreshLiveData and zoneRefreshLiveData. taskRefreshEvent() and cpTaskFinishedEvent()
     * return only cpTaskRefresh, so a post here does not reach the other two.
     */
    fun taskRefreshEvent(): MutableLiveData2<Int> = cpTaskRefresh

    fun cpTaskFinishedEvent(): MutableLiveData2<Int> = cpTaskRefresh
    /** A family room is being created from the family's create-room dialog. */
    private val familyCreateRoomData by lazy { MutableLiveData2<Boolean>() }
    /**
     * A private Boolean channel reachable only through this function.
     */
    fun getFamilyCreateRoomEvent(): MutableLiveData2<Boolean> = familyCreateRoomData
    /** The union invite answered that the user's union state changed (user info and configs are fetched again). */
    val inviteUnionLiveData by lazy { MutableLiveData2<Boolean>() }
    /** Union states the union plaza's rows show: redrawn on a union invite result or a union change. */
    fun getBooleanStateLiveData(): MutableLiveData2<Boolean> = inviteUnionLiveData
    /**
     * Returns unionChangeLiveData, as unionJoinedEvent() does further down, so three names share
     * that Int channel.
     */
    fun getIntStateLiveData(): MutableLiveData2<Int> = unionChangeLiveData
    /** The user chose to open a live room from the anchor application message. */
    val liveData by lazy { MutableLiveData2<Boolean>() }
    /** A family store lottery's countdown ended ("lottery"). */
    private val lotteryData by lazy { MutableLiveData2<String>() }
    /**
     * A private String channel reachable only through lotteryLiveData().
     */
    fun lotteryLiveData(): MutableLiveData2<String> = lotteryData
    /** A withdrawal went through (or its info was submitted): the same String channel as refreshEvent. */
    fun withdrawResult(): MutableLiveData2<String> = refreshEvent
    /**
     * Both withdraw functions return refreshEvent, so withdrawal results share observers with
     * every other refreshEvent post.
     */
    fun getWithdrawResultLiveData(): MutableLiveData2<String> = refreshEvent
    /** The withdraw tip to show ("" clears it). */
    private val withdrawTipData by lazy { MutableLiveData2<String>() }
    /**
     * Also returned by getWechatWithdrawShow() below, so the WeChat path and the plain path show
     * tips through one channel.
     */
    fun getWithdrawTipLiveData(): MutableLiveData2<String> = withdrawTipData
    /** The same two channels when the tips dialog sends the user to withdraw to WeChat. */
    fun getWechatWithdrawResult(): MutableLiveData2<String> = refreshEvent
    fun getWechatWithdrawShow(): MutableLiveData2<String> = withdrawTipData
    /** An advance (points for cash) exchange went through. */
    private val advanceExchangeData by lazy { MutableLiveData2<Boolean>() }
    /**
     * getAdvanceExchangeLiveData() and accountRefreshEvent() return the same Boolean channel.
     */
    fun getAdvanceExchangeLiveData(): MutableLiveData2<Boolean> = advanceExchangeData
    fun accountRefreshEvent(): MutableLiveData2<Boolean> = advanceExchangeData
    /** The supply task sends the user to take a seat in a room (11: its on-mic task). */
    val roomMicEventLiveData by lazy { MutableLiveData2<Int>() }
    /** The discover-union page loads again when this changes. */
    private val stateChangedData by lazy { MutableLiveData2<Boolean>() }
    /**
     * The discover-union state is a Boolean channel, separate from the Int unionRefreshEvent()
     * that refreshUnionEvent() returns.
     */
    fun stateChangedEvent(): MutableLiveData2<Boolean> = stateChangedData
    fun refreshUnionEvent(): MutableLiveData2<Int> = unionRefreshEvent()
    /** The user joined a union (JoinUnionTipView posts 1) / created one. */
    fun unionJoinedEvent(): MutableLiveData2<Int> = unionChangeLiveData
    private val unionCreatedData by lazy { MutableLiveData2<Int>() }
    /**
     * Unlike unionJoinedEvent(), this is its own channel, so a creation posted here does not reach
     * observers of unionChangeLiveData.
     */
    fun unionCreatedEvent(): MutableLiveData2<Int> = unionCreatedData
    /** The user asked to leave their seat from their own card in the announce voice room (1). */
    val micSwitchData by lazy { MutableLiveData2<Int>() }
    /** The NIM accounts whose cached user info was updated (NimUserInfoCache posts them). */
    private val userInfoUpdatedData = MutableLiveData2<List<String>>()
    /**
     * Like roomSignalLiveData, the field behind this getter is set at construction rather than
     * through lazy, so the List<String> channel exists before anyone calls it.
     */
    fun getUserInfoUpdatedData(): MutableLiveData2<List<String>> = userInfoUpdatedData
    /** An H5 page asked to enter PelnoVel (its win flag / type). */
    private val entryPelnoVelData by lazy { MutableLiveData2<Int>() }
    /**
     * A private Int channel reachable only through getEntryPelnoVelEvent().
     */
    fun getEntryPelnoVelEvent(): MutableLiveData2<Int> = entryPelnoVelData
    /** The network went up (true) or down (false). */
    private val networkStateData by lazy { MutableLiveData2<Boolean>() }
    /**
     * A Boolean up/down flag, separate from getNetworkType() and getNetworkQuality().
     */
    fun networkState(): MutableLiveData2<Boolean> = networkStateData
    /** A friend (their id) was deleted: the app view model's channel. */
    val friendDeleted get() = getApplicationViewModel().deletedFriendId()
    /** The uid tapped in a family message's name span (MainActivity or the union hall opens that user). */
    private val userClickData by lazy { MutableLiveData2<String>() }
    fun userClickEvent(): MutableLiveData2<String> = userClickData
    /**
     * A getter that calls userClickEvent() on each read, so clickedUserId and userClickEvent()
     * reach one String channel.
     */
    val clickedUserId get() = userClickEvent()
    /** A family PK save message tapped: its PK id. */
    val pkSaveEvent by lazy { MutableLiveData2<String>() }
    /** Seconds spent matching for a game partner, posted each second while matching. */
    private val matchTimeData by lazy { MutableLiveData2<Int>() }
    /**
     * The count arrives as a bare Int; nothing here formats it, so turning 75 into 1:15, for
     * example, is left to observers.
     */
    fun matchTimeLiveData(): MutableLiveData2<Int> = matchTimeData
}
