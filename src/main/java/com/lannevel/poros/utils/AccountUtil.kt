/*
 * Holds the signed-in user's state in one process-wide object: a PorosUserInfo loaded from
 * StoreManager under "USER_INFO" when the object is first used, plus an in-memory RTC token bundle
 * and session key. Nearly every getter reads that single userInfo and falls back to "", 0, false
 * or null when the user or the field is missing. All writes go through setUserInfo, which also
 * updates the tracking user id, the logger user, the stored copy and the AvKit noise settings.
 * fetchUserInfo feeds server results into it through LoginCallback. clearUserSession ends the
 * session, and logoutAndReset also resets many other managers before opening the login screen.
 */
package com.lannevel.poros.utils

import android.app.Activity
import app.announce.MarriageCardSignalHelper
import app.announce.OfficialAnnounceManager
import app.announce.RecentStringSet
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.download.TaskPriority
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.LoginBean
import com.lannevel.poros.entity.NERtcTokenInfo
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.poros.entity.SmallGiftConfig
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.porostwo.bean.ABConfig
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.bean.RelationListInfo
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.business.activitypopup.ActivityPopupManager
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.business.family.dialog.tiger.template.GoldenType
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.im.extension.RelationBadgeHelper
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.CpLoveValueFloatHelper
import com.lannevel.porostwo.utils.CpLoveValueFloatHelper2
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.FloatWindowHelper
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.observeOnMain
import com.sobot.chat.ZCSobotApi
import com.tencent.smtt.sdk.WebStorage
import app.endpoints.ApiEndpoints
import torrerio.TorreRioRepository
import app.http.ApiClient
import app.im.session.ImMessageDispatcher
import keyvalue.StoreManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.cloud.log.Reporter
import app.chat.notify.NimSdkConfig
import app.net.request.RequestExtensions
import schedulers.SchedulerProvider
import app.speech.AvKitSpeechRecognitionUtil
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel

object AccountUtil {
    /** The same object, for the older Java screens that ask for it. */
    @JvmStatic
    fun getInstance(): AccountUtil = this

    /**
     * Read once at object initialization, so a session stored by an earlier run is available at
     * startup. Null means signed out, and it is replaced only through setUserInfo.
     */
    private var userInfo: PorosUserInfo? = StoreManager.getObject(
        "USER_INFO",
        PorosUserInfo::class.java
    )
    //视频Token
    private var nertcTokenInfo: NERtcTokenInfo? = null
    /**
     * Kept only in memory. clearUserSession does not reset it, so it survives logout until
     * setSessionKey is called again.
     */
    private var sessionKey: String? = null
    /**
     * getGoldenType returns this same fixed value.
     */
    val goldenTemplate: GoldenType = GoldenType.Template

    fun getGoldenType(): GoldenType = goldenTemplate

    /**
     * Returns "" both when signed out and when the info has no displayUid.
     */
    val displayUid: String get() = userInfo?.displayUid ?: ""

    /**
     * 获取rtcId
     */
    fun getRtcUserId(rtcPlatform: Int = 0): String {
        // A platform of 0 means the current AvKitManager.rtcType is used, and any other value is
        // taken as given. For example, getRtcUserId(0) with rtcType 3 returns user_id_int32, while
        // getRtcUserId(2) returns user_id whatever rtcType is.
        var type = if (rtcPlatform == 0) AvKitManager.rtcType.value else rtcPlatform
        Reporter.log("wei AccountUtil rtcPlatform:${rtcPlatform}, AvKitManager.rtcType:${AvKitManager.rtcType.value}")
        // Type 3 uses the int32 form of the id, and every other type, including a null rtcType,
        // uses the plain user_id string.
        return if (type == 3) {
            AccountUtil.getUserIdInt32()
        } else {
            return AccountUtil.getUserIdOrEmpty()
        }
    }

    /** The user's id on the RTC platform [platform] (the id RTC rooms are joined with). */
    fun getRtcUid(platform: Int): String = getRtcUserId(platform)

    fun getUserIdInt32(): String {
        return userInfo?.user_id_int32 ?: ""
    }

    fun getBubbleLevel(): Int {
        return userInfo?.bubble_level ?: 0
    }

    fun getUserIdOrEmpty(): String {
        return userInfo?.user_id ?: ""
    }

    /**
     * Blank or whitespace-only ids count as absent. Unlike getUserIdOrEmpty, this returns null
     * rather than "".
     */
    fun getUserIdIfValid(): String? {
        val userId = userInfo?.user_id
        return if (userId.isNullOrBlank()) null else userId
    }

    fun getUserInfo(): PorosUserInfo? {
        return userInfo
    }

    /**
     * The three video-token getters serve whatever is set here for 10 hours after its updateTime.
     */
    fun setNertcTokenInfo(info: NERtcTokenInfo?) {
        nertcTokenInfo = info
    }

    fun canCreateGameRoom(): Boolean {
        // Either flag is enough. A missing user or a missing permission object gives false.
        return userInfo?.zalveNiaPermissions?.canCreate == true || userInfo?.canCreateGameRoom == true
    }

    /**
     * The change is applied and saved only when a user exists, so with no user the call does
     * nothing. Saving goes through setUserInfo, so StoreManager receives the updated object.
     */
    fun setRealNameAuth(isRealNameAuth: Boolean) {
        userInfo?.realNameAuth = isRealNameAuth
        userInfo?.let {
            saveUserInfo(it)
        }
    }

    fun isRealNameAuth(): Boolean {
        return userInfo?.realNameAuth == true
    }

    /**
     * Same pattern as setRealNameAuth. The coin is kept as the string given, including null.
     */
    fun updateCoin(coin: String?) {
        userInfo?.coin = coin
        userInfo?.let {
            saveUserInfo(it)
        }
    }

    fun getToken(): String {
        return userInfo?.token ?: ""
    }

    val userToken: String
        get() = userInfo?.token ?: ""

    /** Signed in: a session token is held. */
    fun isLogin(): Boolean = getToken().isNotEmpty()

    /** The user's IM account (im_account of the user info), "" when unknown. */
    fun getImAccount(): String = userInfo?.im_account ?: ""

    /** The account token the upload forms send beside the files. */
    fun getUploadToken(): String = userInfo?.account_token ?: ""

    // Own user id joined with the CP user id
    fun getUserKey(): String {
        // For example, user "12" with CP "34" gives "12_34". With no CP the result is "12_", and
        // with no user it starts with "_".
        return "${getUserIdOrEmpty()}_${getCpUserId()}"
    }

    fun getCpUserId(): String {
        return userInfo?.only_cp_info?.cp_user_id ?: ""
    }

    fun getGroupIdSafe(): String? {
        return emptyToNull(userInfo?.groupId)
    }

    fun getFamilyIdSafe(): String? {
        return emptyToNull(userInfo?.family_id)
    }

    fun getAgoraVideoToken(): String? {
        // The token counts only while now minus updateTime is at most 36,000,000 ms (10 hours), so
        // updateTime must be epoch milliseconds. For example, a token updated 9 hours ago is
        // returned and one updated 11 hours ago gives null. The other two token getters use the
        // same window.
        return if (nertcTokenInfo != null && (System.currentTimeMillis() - nertcTokenInfo!!.updateTime) <= 10 * 3600 * 1000L) {
            nertcTokenInfo!!.agora_video_token
        } else null
    }

    fun getImVideoToken(): String? {
        return if (nertcTokenInfo != null && (System.currentTimeMillis() - nertcTokenInfo!!.updateTime) <= 10 * 3600 * 1000L) {
            nertcTokenInfo!!.im_video_token
        } else null
    }

    fun getTxVideoSign(): String? {
        return if (nertcTokenInfo != null && (System.currentTimeMillis() - nertcTokenInfo!!.updateTime) <= 10 * 3600 * 1000L) {
            nertcTokenInfo!!.tx_video_sign
        } else null
    }


    fun getRoleAttrName(): String {
        // Only role_attr 0, 1 and 3 map to labels. The value 2, any other value, or a missing user
        // gives "".
        return when (userInfo?.role_attr) {
            0 -> "\u840c\u65b0\u5c0f\u59b9"
            1 -> "\u840c\u65b0\u5c0f\u54e5"
            3 -> "\u840c\u65b0\u9886\u961f"
            else -> ""
        }
    }

    fun isInFamily(): Boolean {
        // Any non-empty id counts here, even whitespace, whereas hasFamilyId rejects blank ids.
        return userInfo?.family_id?.isNotEmpty() == true
    }

    fun isFamilyOwner(): Boolean {
        return userInfo?.family_role == 1
    }

    fun getCoin(): String? {
        return userInfo?.coin
    }

    fun getGiftCoin(): String? {
        return userInfo?.giftcoin
    }

    /**
     * Applies the user's AI noise settings to AvKit.
     */
    private fun applyAiNoiseInfo() {
        // Runs at the end of every setUserInfo, including on sign-out, when aiNoiseInfo is passed
        // as null.
        AvKitManager.syncAiNoiseConfig(userInfo?.aiNoiseInfo, 1)
    }

    /**
     * The order matters. The merge must read the old value before it is replaced, the tracking
     * parameter and logger receive "" when info is null, and StoreManager stores the new value,
     * null on sign-out. The noise sync comes last because it reads the new field.
     */
    fun setUserInfo(userInfo: PorosUserInfo?) {
        val old = AccountUtil.userInfo
        mergeAdventureSwitch(userInfo, old)
        AccountUtil.userInfo = userInfo
        EventTracker.commonParams["user_id"] = userInfo?.user_id ?: ""
        LoganLogger.setUser(userInfo?.user_id?:"",userInfo?.user_id_int32?:"")
        StoreManager.put("USER_INFO", userInfo)
        applyAiNoiseInfo()
    }

    /**
     * Keeps the previous [PorosUserInfo.adventureSwitch] when the incoming info has none.
     */
    private fun mergeAdventureSwitch(incoming: PorosUserInfo?, previous: PorosUserInfo?) {
        // If incoming is null, the assignment is skipped. For example, if the old info had a
        // switch and a fresh response lacks it, the response inherits the old one. A switch that
        // the response carries itself is kept.
        if (incoming?.adventureSwitch == null && previous?.adventureSwitch != null) {
            incoming?.adventureSwitch = previous.adventureSwitch
        }
    }

    /**
     * Plain alias of setUserInfo, so it also triggers the merge, storage and noise sync.
     */
    fun saveUserInfo(info: PorosUserInfo) {
        setUserInfo(info)
    }

    // Get user role enum
    val userRole: UserRoleEnum?
        get() {
            // Null when signed out. Otherwise the user_role value goes to
            // UserRoleEnum.typeOfValue.
            return userInfo?.let { UserRoleEnum.typeOfValue(it.user_role) }
        }

    // Check if the Gold Tiger level has not expired yet
    fun isGoldTigerActive(): Boolean {
        // Compares seconds with seconds: currentTimeMillis / 1000 against expire_datetime, so
        // expire_datetime is in epoch seconds. For example, an expiry 1,000 s ahead gives true.
        return userInfo != null &&
                userInfo!!.gold_tiger_level_info != null &&
                (System.currentTimeMillis() / 1000) < userInfo?.gold_tiger_level_info?.expire_datetime!!
    }

    // Check if user is a game tester
    val isGameTester: Boolean
        get() {
            return userInfo?.isGameTestUser == true
        }

    val isGoldenDragonTest: Boolean
        get() = userInfo?.isGoldenDragonTest == true

    val isEqualTestUser: Boolean
        get() {
            return userInfo?.equalTestUser == true
        }

    val isKinInviteTest: Boolean
        get() {
            return userInfo?.isKinInviteTest == true
        }

    // Check if user is official test
    val isOfficialTest: Boolean
        get() {
            return userInfo?.isOfficialTest == true
        }

    // Check if a CP space message tag is set
    val hasCpSpaceMsgTag: Boolean
        get() {
            // Any non-empty tag counts, including whitespace.
            return !userInfo?.cp_space_msg_tag.isNullOrEmpty()
        }

    // Get CP space message tag
    val cpSpaceMsgTag: String
        get() {
            return userInfo?.cp_space_msg_tag ?: ""
        }

    // Check if user has open permissions
    val hasOpenPermissions: Boolean
        get() {
            return userInfo?.open_permissions == true
        }

    // Check if P2P chat is banned
    val isP2pChatBanned: Boolean
        get() {
            // Only the value 1 means banned. Any other value, or a missing user, gives false.
            return userInfo?.p2pChatBanned == 1
        }

    val isQuickMatchTest: Boolean
        get() {
            // Read from the AB config in AppConfigManager, not from userInfo. A missing config
            // gives false.
            val abConfig: ABConfig? = AppConfigManager.getAbConfig()
            return abConfig?.isQuickMatchTest ?: false
        }

    fun hasNewRomanticEntrance(): Boolean {
        // Returns the same result as isRomanticNewEntrance.
        return userInfo?.romanticDetail?.newEntrance ?: false
    }

    fun hasRomanticEntrance(): Boolean {
        return userInfo?.romanticDetail?.entrance ?: false
    }

    val cpLogoHiddle: Boolean
        get() {
            return userInfo?.only_cp_info?.hideCpLogo ?: false
        }


    val isTeenModeEnabled: Boolean
        get() = userInfo?.teenModeSwitch ?: false

    /** The own face verification can run: its capture end is available on this device. */
    fun isSelfFaceVerifyEnabled(): Boolean =
        com.lannevel.porostwo.business.face.self.SelfFaceCaptureProvider.capture.isAvailable

    val unionId: String?
        get() = userInfo?.union_id

    fun hasUnionId(): Boolean {
        val unionId = AccountUtil.unionId
        // Null, empty and blank union ids all count as missing.
        return !unionId.isNullOrBlank()
    }

    fun hasGroupId(): Boolean {
        val groupId = userInfo?.groupId
        return !groupId.isNullOrBlank()
    }

    fun hasFamilyId(): Boolean {
        val familyId = userInfo?.family_id
        return !familyId.isNullOrBlank()
    }

    fun hasServer(): Boolean {
        return userInfo?.hasServer ?: false
    }

    fun isSignRoleNine(): Boolean {
        return userInfo?.sign_role == 9
    }

    fun isSignRoleThirteen(): Boolean {
        return userInfo?.sign_role == 13
    }

    fun hasSpecialSignRole(): Boolean {
        // A missing user gives a null sign_role, which is not in the list, so the result is false.
        return userInfo?.sign_role in listOf(6, 4, 8, 12, 9, 10, 11)
    }

    fun hasCircleRedPacketPermission(): Boolean = userInfo?.is_open_circle_red_packet_permissions == true

    fun isSignRoleTenAndFamilyOwner(): Boolean {
        return userInfo?.sign_role == 10 && userInfo?.family_role == 1
    }

    fun isScorePoolParticipant(): Boolean {
        // Users with sign_role 13 are excluded even when the pool flag is set.
        return userInfo?.is_scorepool_user == true && !isSignRoleThirteen()
    }

    fun hasAvatarFrameAnim(): Boolean {
        return userInfo?.hasAvatarFrameAnim ?: false
    }

    fun isAliPayType(): Boolean {
        // Only the string "2" matches. Any other value or null gives false, and the same holds for
        // isWxPayType.
        return userInfo?.aliPayType == "2"
    }

    fun isWxPayType(): Boolean {
        return userInfo?.wxPayType == "2"
    }

    fun hasToast(): Boolean {
        // Any non-blank toast counts. isBanned relies on this check.
        val toast = userInfo?.toast
        return !toast.isNullOrBlank()
    }

    fun isRomanticNewEntrance(): Boolean {
        return userInfo?.romanticDetail?.newEntrance == true
    }

    fun getSessionKey(): String? {
        return sessionKey
    }

    fun setSessionKey(sessionKey: String?) {
        AccountUtil.sessionKey = sessionKey
    }

    fun isOtherUnionId(appUnionId: String?): Boolean {
        val userUnionId = userInfo?.union_id?:""

        // A missing user union id is compared as "". For example, user "A" against app "B" on a
        // normal release user gives true, equal ids give false, and a non-normal release user
        // always gives false.
        return userUnionId != appUnionId && AppConfigManager.isNormalReleaseUser()
    }

    fun fetchUserInfo(
        source: UserInfoSource = UserInfoSource.Normal,
        callback: ((PorosUserInfo?) -> Unit)? = null
    ) {
        // GET with the token and the source parameter, and the result is observed on the main
        // thread. On success LoginCallback stores the info and invokes callback. On failure
        // callback is never invoked.
        RequestExtensions.getWithToken(
            ApiClient.Api
                .request(ApiEndpoints.userInfoUrl())
                .addParam("source", source.source)
        )
            .observeOnMain()
            .subscribe(LoginCallback(callback))
    }

    /** The user info asked for again (the forms the pages call). */
    fun refreshUserInfo(source: UserInfoSource = UserInfoSource.Normal, callback: ((PorosUserInfo?) -> Unit)? = null) =
        fetchUserInfo(source, callback)

    /**
     * Fire-and-forget form with no callback.
     */
    fun syncUserInfo(source: UserInfoSource = UserInfoSource.Normal) = fetchUserInfo(source)

    /** Ends the signed-in session ([source] says why; it is logged). */
    fun logout(source: UserInfoSource) {
        // Logs the reason, then only clears the session. Unlike logoutAndReset, it neither resets
        // other managers nor navigates.
        Reporter.log("logout: ${source.desc}")
        clearUserSession()
    }

    /** A user the server holds back carries a notice (toast) to show instead of entering. */
    fun isBanned() = hasToast()

    fun handleTokenInvalid() {
        Reporter.log("onTokenInvalid: userInfoIsNull=${userInfo == null}")
        // The toast and clear happen only while a token is held, so after the first clear,
        // repeated invalid-token events clear nothing more. The flag below is posted every time.
        if (userInfo?.token != null) {
            ToastUtils.showShort("\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")
            clearUserSession()
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).tokenInvalidFlag.postValue(true)
    }

    /**
     * Tears down announcement, IM, cloud, float, heartbeat, popup and speech state, and clears the
     * session in the middle of the sequence. Navigation to login happens before releaseRtc and
     * WebStorage cleanup, which still run in the same call.
     */
    fun logoutAndReset(context: Activity, fromPage: String) {
        OfficialAnnounceManager.reset()
        RecentStringSet.clear()
        MarriageCardSignalHelper.clearAll()
        TorreRioRepository.clearDatabase()
        NimSdkConfig.logoutAndReset()
        CloudManager.stopImAudio()
        CloudManager.releaseAllManagers()
        FloatWindowHelper.dismissFloats()
        nertcTokenInfo = null
        ImMessageDispatcher.observeMessages(false)
        clearUserSession()
        AppConfigManager.clearBaseConfigCache()
        HeartBeatUtil.stopHeartBeat()
        ActivityPopupManager.clearPopups()
        CpLoveValueFloatHelper2.clearOwnerFlag()
        CpLoveValueFloatHelper.dropEnabled()
        AvKitSpeechRecognitionUtil.stopSpeechRecognition()
        ZCSobotApi.outCurrentUserZCLibInfo(context.applicationContext, "")
        LoginHelper.navigateToLogin(context, fromPage, true)
        CloudManager.releaseRtc()
        WebStorage.getInstance().deleteAllData()
    }

    fun fetchRelationCateInfo(callback: ((RelationCateInfo?) -> Unit)? = null) {
        // Targets the user's own id. Results are observed on the io scheduler, so callback runs
        // off the main thread.
        RequestExtensions.postWithToken(
            ApiClient.Api
                .request(ApiEndpoints.relationCateUrl())
                .addParam("target_user_id", getUserIdOrEmpty())
        )
            .observeOn(SchedulerProvider.io())
            .subscribe(RelationCateCallback(callback))

        // Also refresh the full relation list
        getMyRelationList()
    }

    fun getMyRelationList(callback: ((RelationListInfo?) -> Unit)? = null) {
        // Own id with is_all set. Like the category request, results arrive on the io scheduler.
        RequestExtensions.getWithToken(
            ApiClient.Api
                .request(ApiEndpoints.relationListUrl())
                .addParam("target_user_id", getUserIdOrEmpty())
                .addParam("is_all", true)
        )
            .observeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<RelationListInfo>() {
                override fun success(result: RelationListInfo) {
                    // Launched in GlobalScope, so it is tied to no lifecycle, and the caching and
                    // callback below do not wait for it.
                    GlobalScope.launch {
                        CloseFriendUtil.fetchIsNewCloseFriend(getUserIdOrEmpty())
                    }
                    RelationListInfo.cacheRelationListInfo(result)
                    // Keeps only non-empty kin_rank_tag values. For example, tags "a", null and ""
                    // give a list with just "a".
                    val cpUserIds = result.kin_list.mapNotNull {
                        it.kin_rank_tag?.takeIf { cpUserId -> cpUserId.isNotEmpty() }
                    }
                    // The badge call is skipped when no tags remain.
                    if (cpUserIds.isNotEmpty()) {
                        RelationBadgeHelper.addCronies(cpUserIds, TaskPriority.NORMAL)
                    }
                    callback?.invoke(result)
                }

                override fun failed(result: RelationListInfo) {
                    // On failure the cache is reset to null and callback gets null, so callers can
                    // tell failure from success.
                    RelationListInfo.cacheRelationListInfo(null)
                    callback?.invoke(null)
                }
            })
    }

    fun clearUserSession() {
        // The removal is followed by setUserInfo(null), which also stores null, resets the
        // tracking id and logger user, and syncs null noise settings.
        StoreManager.remove("USER_INFO")
        setUserInfo(null)
        nertcTokenInfo = null
    }

    fun saveSmallGiftConfig(value: SmallGiftConfig?) {
        MmkvUtil.encodeParcelable("SMALL_GIFT_CONFIG", value)
    }

    class RelationCateCallback(callback: ((RelationCateInfo?) -> Unit)?) :
        ObjectObserver<RelationCateInfo>() {
        /**
         * Set in init from the constructor argument, and may be null, in which case results are
         * only cached.
         */
        private val callback: ((RelationCateInfo?) -> Unit)?

        init {
            this.callback = callback
        }

        override fun success(result: RelationCateInfo) {
            // Success replaces the shared category info, and failure resets it to null before
            // callback receives null.
            RelationCateInfo.setMyRelationCateInfo(result)
            callback?.invoke(result)
        }


        override fun failed(result: RelationCateInfo) {
            RelationCateInfo.setMyRelationCateInfo(null)
            callback?.invoke(null)
        }
    }

    class LoginCallback(private val callback: ((PorosUserInfo?) -> Unit)?) :
        ObjectObserver<LoginBean>() {

        override fun success(result: LoginBean) {
            // setUserInfo may fill in adventureSwitch on this object, so the callback receives the
            // merged info read back through getUserInfo. The flag is posted after the callback.
            setUserInfo(result.user_info)
            callback?.invoke(getUserInfo())
            AppUtils.getAppViewModel().booleanFlag.postValue(true)
        }

        override fun failed(result: LoginBean) {
            // The failed LoginBean is posted to loginResult. The callback is not invoked here, so
            // callers waiting on it receive nothing.
            AppUtils.getAppViewModel().loginResult.postValue(result)
        }
    }
}
