/*
 * Keeps the app-wide RTC and IM SDK types, builds the RtcConfig and IMConfig managers, and maps
 * room info and remote config to SDK types and switch types. The update*Config methods turn
 * platform ids into per-source types through platformToSdkType and set the isUseRtcPlat and
 * isMvpTest flags. The resolve* methods read those stored types and flags, and
 * resolveRoomSwitchType combines them with the active rtcType to pick a JQRTCSwitchType, or null
 * for no switch. setAvKitSdkType changes the active types and publishes imType through LiveData,
 * and runWhenReady holds work until setInitialized(true) is called. The managers reach
 * JQCloudManager only through imManagerRegister and rtcManagerRecordAction.
 */
package com.lannevel.porostwo.business.family.tencent.avkit

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.UrlConfig
import com.blankj.utilcode.util.Utils
import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType
import com.lannevel.lib.avchat.cloud.rtc.RtcConfig
import callback.Callback2
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NeRtcTokenManager
import com.lannevel.porostwo.bean.AiNoiseInfo
import com.lannevel.porostwo.bean.CloudRtcTypeConfigBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import app.cloud.model.IMConfig
import com.lannevel.lib.avchat.cloud.JQCloudManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.notify.NimSdkConfig
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.utils.LogUtils2

/**
 * Property initializers run in textual order on first access of the object, so rtcManager and
 * imManager are built with rtcType still at its NET_EASE default, whatever setAvKitSdkType sets
 * later.
 */
object AvKitManager {
    
    // SDK类型
    var rtcType = JQSDKType.NET_EASE
        private set
    var imType = JQSDKType.NET_EASE
        private set

    // 日志目录
    private var nimLogDir = PorosApplication.instance.filesDir.absolutePath + "/nim/log"
    private var ttLogDir = PorosApplication.instance.filesDir.absolutePath + "/tencent/log"
    private var agLogDir = PorosApplication.instance.filesDir.absolutePath + "/agora/log"

    /**
     * Starts true and is overwritten by updateMvpConfig and updateBackupConfig; when false, ids 9
     * and 10 resolve to TENCENT and room switches are chosen by room kind instead of by resolved
     * type.
     */
    private var isUseRtcPlat: Boolean = true

    // 默认值
    private var initialized = false
    private var debuggable: Boolean = true
    private var isMvpTest: Boolean = true

    // 各个配置的SDK类型
    var mvpRtcType = JQSDKType.NET_EASE
        private set
    var mvpImType = JQSDKType.NET_EASE
        private set

    var fallbackRtcType = JQSDKType.NET_EASE
        private set
    var fallbackImType = JQSDKType.NET_EASE
        private set

    private var altRtcType = JQSDKType.NET_EASE
    private var altImType = JQSDKType.NET_EASE

    var backupRtcType = JQSDKType.NET_EASE
        private set
    var backupImType = JQSDKType.NET_EASE
        private set

    var cloudRtcType = JQSDKType.NET_EASE
        private set
    var cloudImType = JQSDKType.NET_EASE
        private set

    // 暂时仅用于缓存不同配置中间值，并未用来真正触发RTC业务
    private var pendingRtcType = JQSDKType.NET_EASE
    private var pendingImType = JQSDKType.NET_EASE
    private var liveRtcType = JQSDKType.NET_EASE
    private var liveImType = JQSDKType.NET_EASE

    // SDK管理器实例
    @SuppressLint("StaticFieldLeak")
    private var rtcManager = RtcConfig(
        Utils.getApp(),
        rtcType,
        debuggable,
        UrlConfig.getNimAppKey(),
        UrlConfig.getTencentSdkAppId(),
        UrlConfig.getAgoraAppId(),
        "",
        "",
        "",
        nimLogDir,
        agLogDir,
        ttLogDir,
        AppConfigManager.isSwitchLocalMicrophone()
    )

    // IM管理器实例
    @SuppressLint("StaticFieldLeak")
    private var imManager = IMConfig(
        Utils.getApp(),
        rtcType,
        UrlConfig.getTencentSdkAppId(),
        null,
        NimSdkConfig.buildSdkOptions(Utils.getApp())
    )

    /**
     * 根据当前与目标SDK类型得到切换类型
     * @param curSdkType 当前的SDK类型
     * @param targetSdkType 目标SDK类型
     */
    private fun parseToJQSwitchType(curSdkType: JQSDKType, targetSdkType: JQSDKType): JQRTCSwitchType? {
        // Each ordered pair of distinct types maps to one switch type; equal types fall to null,
        // so NET_EASE to TENCENT gives NE_TO_TEN while TENCENT to TENCENT gives null.
        return when {
            curSdkType == JQSDKType.NET_EASE && targetSdkType == JQSDKType.TENCENT -> JQRTCSwitchType.NE_TO_TEN
            curSdkType == JQSDKType.NET_EASE && targetSdkType == JQSDKType.AGORA -> JQRTCSwitchType.NE_TO_AGORA
            curSdkType == JQSDKType.TENCENT && targetSdkType == JQSDKType.NET_EASE -> JQRTCSwitchType.TEN_TO_NE
            curSdkType == JQSDKType.TENCENT && targetSdkType == JQSDKType.AGORA -> JQRTCSwitchType.TEN_TO_AGORA
            curSdkType == JQSDKType.AGORA && targetSdkType == JQSDKType.NET_EASE -> JQRTCSwitchType.AGORA_TO_NE
            curSdkType == JQSDKType.AGORA && targetSdkType == JQSDKType.TENCENT -> JQRTCSwitchType.AGORA_TO_TEN
            else -> null
        }
    }

    private fun parseToAiNoiseConfig(aiNoiseInfo: AiNoiseInfo?): AiNoiseConfig? {
        aiNoiseInfo ?: return null

        return AiNoiseConfig()
            .apply {
                lowerBound = aiNoiseInfo.lowerBound
                lowerMask = aiNoiseInfo.lowerMask
                statisticalbound = aiNoiseInfo.statisticalbound
                finallowermask = aiNoiseInfo.finallowermask
                neAiNoiseStatus = aiNoiseInfo.neAiNoiseStatus
                tenAiNoiseStatus = aiNoiseInfo.tenAiNoiseStatus
                ktvAiNoiseStatus = aiNoiseInfo.ktvAiNoiseStatus
                agoraAiNoiseStatus = aiNoiseInfo.agoraAiNoiseStatus
                // The flag is inverted here: agoraAiNoiseNotOld = true yields agoraAiNoiseOld =
                // false.
                agoraAiNoiseOld = !aiNoiseInfo.agoraAiNoiseNotOld
            }
    }

    /**
     * 更新AI降噪配置
     */
    fun syncAiNoiseConfig(aiNoiseInfo: AiNoiseInfo?, from: Int? = 0) {
        // A null info produces no config, so nothing is sent to CloudManager.
        parseToAiNoiseConfig(aiNoiseInfo)?.apply {
            // Download is requested only when isHaveAiNoise is true and aiNoiseStatus is also
            // true; either false sends the config with needDownload false.
            val needDownload = (aiNoiseInfo?.isHaveAiNoise == true)
                    && aiNoiseInfo.aiNoiseStatus

            this.from = from
            // Qualified because inside apply the bare name would resolve to the config's own
            // rtcType property.
            this.rtcType = AvKitManager.rtcType
            CloudManager.updateAiNoiseConfig(needDownload, this)
        }
    }

    fun syncTokenState() {
        NeRtcTokenManager.refreshTokens()
    }

    /** The AV kit's log: the SDK log folders its RtcConfig names are made before the SDKs start. */
    fun initLogging() {
        // mkdirs also creates missing parent folders and just returns false when the folder
        // already exists.
        listOf(nimLogDir, agLogDir, ttLogDir).forEach { java.io.File(it).mkdirs() }
        Reporter.log("AvKitManager initLogging")
    }

    /**
     * 使用IM模块登录
     */
    fun imLogin(completedCallback: (() -> Unit)? = null) {
        // 有回调时等待登录结果，最多10秒后在主线程回调
        var countDownLatch: CountDownLatch? = if (completedCallback == null) null else CountDownLatch(1)

        // With no logged-in user, both account and token can be empty strings and are still passed
        // to the login call.
        val account = AccountUtil.getUserIdOrEmpty()
        val token = AccountUtil.getUserInfo()?.im_token ?: ""

        // The result callback ignores code and message, so success and failure both release the
        // waiting coroutine.
        CloudManager.loginNetIm(
            account,
            token
        ) { code, message -> countDownLatch?.countDown() }

        // The token fetch runs alongside the login and is not awaited; only onImVideoToken
        // forwards a value, to JQCloudManager.
        NeRtcTokenManager.fetchTRtcToken(ImLoginLogListener())

        countDownLatch?.let {
            GlobalScope.launch(Dispatchers.IO) {
                // await returns on countdown or after 10 seconds, and the callback runs in both
                // cases without checking which one happened.
                it.await(10, TimeUnit.SECONDS)
                // Clearing the captured variable means a login result arriving after the timeout
                // calls countDown on null and has no effect.
                countDownLatch = null
                withContext(Dispatchers.Main) { completedCallback?.invoke() }
            }
        }
    }

    /**
     * Only onImVideoToken acts on its token; the other overrides do nothing beyond the interface
     * defaults.
     */
    class ImLoginLogListener : NeRtcTokenManager.TokenCallback {

        override fun onSignReceived(rtcSign: String?) {
        }

        override fun onImVideoToken(tRtcToken: String?) {
            super.onImVideoToken(tRtcToken)
            JQCloudManager.refreshNetRtcToken(tRtcToken)
        }

        override fun onAgoraToken(agoraToken: String?) {
            super.onAgoraToken(agoraToken)
        }

        override fun onFailed() {
        }
    }

    /**
     * IM管理器注册
     */
    fun imManagerRegister() {
        JQCloudManager.initImManager(imManager)
    }

    fun imLogout() {
        CloudManager.initPlayerManager()
    }

    /**
     * 设置RTC录制配置
     */
    fun rtcManagerRecordAction() {
        // Both values default to 1 when nothing is stored under these MMKV keys.
        val configCloud = MmkvUtil.decodeInt("rtc_record_config_cloud", 1)
        val configLocal = MmkvUtil.decodeInt("rtc_record_config_local", 1)
        rtcManager.rtcRecordConfigCloud = configCloud
        rtcManager.rtcRecordConfigLocal = configLocal

        // 声网设置
        rtcManager.useAgoraByLazy = Callback2 { isAgoraLazyEnabled() }

        // The record fields and the lazy Agora callback must be set before this call, which hands
        // the same rtcManager instance to JQCloudManager.
        JQCloudManager.initRtcManager(rtcManager)
    }

    fun isMvpTest(): Boolean = isMvpTest

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
        // Passing false only lowers the flag; blocks queued earlier keep waiting.
        if (initialized) {
            // The list is copied and cleared before running, so a block that calls runWhenReady
            // runs at once, since initialized is already true, and never touches the list being
            // iterated.
            val blocks = pendingWhenReady.toList()
            pendingWhenReady.clear()
            blocks.forEach { it() }
        }
    }

    private val pendingWhenReady = mutableListOf<() -> Unit>()

    /** Runs the block now when the AV kit is set up, else once setInitialized(true) comes. */
    fun runWhenReady(block: () -> Unit) {
        // Queued blocks run in the order they were added, on the thread that calls
        // setInitialized(true).
        if (initialized) block() else pendingWhenReady.add(block)
    }

    /**
     * 设置SDK类型
     */
    fun setAvKitSdkType(rtcType: JQSDKType, imType: JQSDKType? = null, trackSource: String) {
        // Example: setAvKitSdkType(AGORA, null, src) sets both types to AGORA, skips
        // setDefaultSdkType and logs imType:null, because the log uses the parameter rather than
        // the resolved field.
        this.rtcType = rtcType
        this.imType = imType ?: rtcType

        if (rtcType == JQSDKType.AGORA && imType != null) {
            JQCloudManager.setDefaultSdkType(imType)
        }

        val info = "TrackImLog setAvKitSdkType rtcType:${rtcType.name}, imType:${imType?.name}, source:${trackSource}"
        Reporter.log(info)
        LogUtils2.log(info)
        // postValue delivers on the main thread, so observers may see only the last of several
        // quick updates.
        sdkTypeData.postValue(this.imType)
    }

    /** The IM type set last; rooms and messages go through it. */
    private val sdkTypeData = MutableLiveData<JQSDKType>()

    fun getSdkTypeData(): LiveData<JQSDKType> = sdkTypeData

    fun getSdkType(): JQSDKType = imType

    /** The given type, or the current IM type when none is given. */
    fun getSdkType(type: JQSDKType?, isLiveStreamBySdk: Boolean): JQSDKType = type ?: if (isLiveStreamBySdk) imType else rtcType

    fun getCurrentSdkType(): JQSDKType = rtcType

    /** The IM type of a room of the given type code. */
    fun getSdkTypeByGameType(typeCode: Int, isLiveStreamBySdk: Boolean = false): JQSDKType = resolveImType(typeCode, isLiveStreamBySdk)

    /**
     * Same mapping as getSdkTypeByGameType; both pass the code straight to resolveImType.
     */
    fun resolveRoomSdkType(voiceType: Int, isLiveStreamBySdk: Boolean): JQSDKType = resolveImType(voiceType, isLiveStreamBySdk)

    /**
     * Differs from platformToSdkType only for id 3, which maps to NET_EASE here instead of AGORA.
     */
    fun platformToSdkTypeBasic(platId: Int): JQSDKType {
        return when (platId) {
            1 -> JQSDKType.NET_EASE
            2 -> JQSDKType.TENCENT
            else -> JQSDKType.NET_EASE
        }
    }

    /**
     * Any id other than 1, 2 or 3, including 0 or negatives, maps to NET_EASE.
     */
    fun platformToSdkType(platId: Int): JQSDKType {
        return when (platId) {
            1 -> JQSDKType.NET_EASE
            2 -> JQSDKType.TENCENT
            3 -> JQSDKType.AGORA
            else -> JQSDKType.NET_EASE
        }
    }

    /**
     * A null info, or a null field, is replaced by JQSDKType.NET_EASE.value before mapping.
     */
    fun updateLiveConfig(info: RtcTypeConfigBean.RtcInfo?) {
        liveRtcType = platformToSdkType(info?.rtc_plat ?: JQSDKType.NET_EASE.value)
        liveImType = platformToSdkType(info?.jq_im_platform ?: JQSDKType.NET_EASE.value)
    }

    fun updatePendingConfig(info: RtcTypeConfigBean.RtcInfo?) {
        pendingRtcType = platformToSdkType(info?.rtc_plat ?: JQSDKType.NET_EASE.value)
        pendingImType = platformToSdkType(info?.jq_im_platform ?: JQSDKType.NET_EASE.value)
    }

    /**
     * With a null info, isMvpTest and isUseRtcPlat become false; updateBackupConfig writes the
     * same two flags with isMvpTest defaulting to true, so whichever runs last decides them.
     */
    fun updateMvpConfig(info: RtcTypeConfigBean.RtcInfo?) {
        mvpRtcType = platformToSdkType(info?.rtc_plat ?: JQSDKType.NET_EASE.value)
        isMvpTest = info?.is_mvp_test ?: false
        isUseRtcPlat = info?.is_use_rtc_plat ?: false
        mvpImType = platformToSdkType(info?.jq_im_platform ?: JQSDKType.NET_EASE.value)
    }

    fun updateBackupConfig(info: RtcTypeConfigBean.RtcInfo?) {
        backupRtcType = platformToSdkType(info?.rtc_plat ?: JQSDKType.NET_EASE.value)
        isMvpTest = info?.is_mvp_test ?: true
        isUseRtcPlat = info?.is_use_rtc_plat ?: false
        altImType = platformToSdkType(info?.jq_im_platform ?: JQSDKType.NET_EASE.value)
    }

    fun updateAltConfig(info: RtcTypeConfigBean.RtcInfo?) {
        altRtcType = platformToSdkType(info?.rtc_plat ?: JQSDKType.NET_EASE.value)
        backupImType = platformToSdkType(info?.jq_im_platform ?: JQSDKType.NET_EASE.value)
    }

    fun updateFallbackConfig(info: RtcTypeConfigBean.RtcInfo?) {
        fallbackRtcType = platformToSdkType(info?.rtc_plat ?: JQSDKType.NET_EASE.value)
        fallbackImType = platformToSdkType(info?.jq_im_platform ?: JQSDKType.NET_EASE.value)
    }

    /**
     * Takes a non-null bean, so there is no NET_EASE fallback; unknown ids still map to NET_EASE.
     */
    fun updateCloudConfig(rtcInfo: CloudRtcTypeConfigBean) {
        cloudImType = platformToSdkType(rtcInfo.im_platform)
        cloudRtcType = platformToSdkType(rtcInfo.rtc_platform)
    }

    /**
     * 是否按RTC平台配置切换SDK
     */
    fun isUseRtcPlat(): Boolean {
        return AvKitManager.isUseRtcPlat
    }

    // 无房间信息时按类型2处理
    private fun FamilyLantaRenInfo?.getRtcPlatIdByVoiceType(): Int = this?.getVoiceType() ?: 2

    /**
     * 根据当前与目标房间得到SDK切换类型，null 代表不需要切换
     */
    fun resolveRoomSwitchType(currRoomInfo: FamilyLantaRenInfo?, toRoomInfo: FamilyLantaRenInfo?, isLiveStreamBySdk: Boolean? = false): JQRTCSwitchType? {
        // A null room counts as voice type 2, which reaches the final branch of resolveImType.
        val currRoomImType = resolveImType(currRoomInfo.getRtcPlatIdByVoiceType(), isLiveStreamBySdk)
        val toRoomImType = resolveImType(toRoomInfo.getRtcPlatIdByVoiceType(), isLiveStreamBySdk)

        //  进入K歌房，SDK切换
        if (toRoomInfo?.game_type == FamilyLantaRenInfo.KARAOKE_TYPE) {
            // A karaoke target is checked first and depends only on the active rtcType, so karaoke
            // to karaoke also yields a *_TO_KGE type.
            return if (isNetEaseRtc()) JQRTCSwitchType.NE_TO_KGE else if (isAgoraRtc()) JQRTCSwitchType.AGORA_TO_KGE else JQRTCSwitchType.TEN_TO_KGE
        }

        //  离开K歌房，SDK切换
        if (currRoomInfo?.game_type == FamilyLantaRenInfo.KARAOKE_TYPE) {
            // Example: leaving karaoke for a room of voice type 8 resolves to TENCENT and gives
            // KGE_TO_TEN; any type other than NET_EASE or AGORA also gives KGE_TO_TEN.
            return when (toRoomImType) {
                JQSDKType.NET_EASE -> JQRTCSwitchType.KGE_TO_NE
                JQSDKType.AGORA -> JQRTCSwitchType.KGE_TO_AGORA
                else -> JQRTCSwitchType.KGE_TO_TEN
            }
        }

        // Leaving a scene-share room always uses an AGORA_TO_* switch; an AGORA target gives null.
        if (currRoomInfo?.isSceneShare() == true) {
            return when (toRoomImType) {
                JQSDKType.NET_EASE -> JQRTCSwitchType.AGORA_TO_NE
                JQSDKType.TENCENT -> JQRTCSwitchType.AGORA_TO_TEN
                else -> null
            }
        }

        return if (toRoomInfo?.isSceneShare() == true) {
            when {
                // The direction comes from the active rtcType; when it is already AGORA, null
                // means no switch.
                isNetEaseRtc() -> JQRTCSwitchType.NE_TO_AGORA
                isRtcTencent() -> JQRTCSwitchType.TEN_TO_AGORA
                else -> null
            }
        } else {
            if (isUseRtcPlat()) {
                // Overload resolution picks the JQSDKType version here from the argument types.
                parseToJQSwitchType(currRoomImType, toRoomImType)
            } else {
                // The room-kind overload is called without isLiveStreamBySdk, so its default false
                // is used.
                parseToJQSwitchType(currRoomInfo, toRoomInfo)
            }
        }
    }

    /**
     * 未按RTC平台配置切换时，根据房间类型得到切换类型
     */
    private fun parseToJQSwitchType(currRoomInfo: FamilyLantaRenInfo?, toRoomInfo: FamilyLantaRenInfo?, isLiveStreamBySdk: Boolean? = false): JQRTCSwitchType? {
        // These resolved types only choose between the Agora and NetEase variants of the first two
        // cases.
        val currIm = resolveImType(currRoomInfo.getRtcPlatIdByVoiceType(), isLiveStreamBySdk)
        val toIm = resolveImType(toRoomInfo.getRtcPlatIdByVoiceType(), isLiveStreamBySdk)

        return when {
            // Example: normal room to Tencent room with currIm AGORA gives AGORA_TO_TEN, otherwise
            // NE_TO_TEN.
            currRoomInfo?.isNormalRoom() == true && toRoomInfo?.isTencentRoom() == true -> {
                if (currIm == JQSDKType.AGORA) JQRTCSwitchType.AGORA_TO_TEN else JQRTCSwitchType.NE_TO_TEN
            }

            currRoomInfo?.isTencentRoom() == true && toRoomInfo?.isNormalRoom() == true -> {
                if (toIm == JQSDKType.AGORA) JQRTCSwitchType.TEN_TO_AGORA else JQRTCSwitchType.TEN_TO_NE
            }

            // Karaoke cases ignore currIm and toIm; every pair not listed returns null.
            currRoomInfo?.isKaraokeRoom() == true && toRoomInfo?.isTencentRoom() == true -> {
                JQRTCSwitchType.KGE_TO_TEN
            }

            toRoomInfo?.isKaraokeRoom() == true && currRoomInfo?.isTencentRoom() == true -> {
                JQRTCSwitchType.TEN_TO_KGE
            }

            else -> null
        }
    }

    /**
     * The first matching branch wins: a karaoke target is TENCENT even when scene share or
     * isUseRtcPlat would apply.
     */
    fun resolveTargetSdkType(currRoomInfo: FamilyLantaRenInfo?, toRoomInfo: FamilyLantaRenInfo, isLiveStreamBySdk: Boolean? = false): JQSDKType {
        return when {
            toRoomInfo.game_type == FamilyLantaRenInfo.KARAOKE_TYPE -> JQSDKType.TENCENT
            toRoomInfo.isSceneShare() -> backupImType
            !isUseRtcPlat -> {
                // With isUseRtcPlat false, only a move from a Tencent room to a normal room gives
                // NET_EASE; every other move gives TENCENT.
                if (currRoomInfo?.isTencentRoom() == true && (toRoomInfo.isNormalRoom() || toRoomInfo.isSceneShare())) JQSDKType.NET_EASE else JQSDKType.TENCENT
            }

            currRoomInfo?.game_type == FamilyLantaRenInfo.KARAOKE_TYPE -> {
                // Leaving karaoke collapses the result to two values, so an AGORA resolution
                // becomes TENCENT.
                resolveRtcType(toRoomInfo.getRtcPlatIdByVoiceType(), isLiveStreamBySdk).run {
                    if (this == JQSDKType.NET_EASE) JQSDKType.NET_EASE else JQSDKType.TENCENT
                }
            }

            else -> if (isLiveStreamBySdk == true) altImType else backupImType
        }
    }

    /**
     * Checks run in order: id 8 gives TENCENT, 22 or 23 give AGORA whatever isUseRtcPlat is, 9 or
     * 10 give TENCENT only when isUseRtcPlat is false, and anything else takes a stored config
     * type chosen by isLiveStreamBySdk.
     */
    fun resolveImType(platId: Int, isLiveStreamBySdk: Boolean? = false): JQSDKType {
        val except = platId == 22
                || platId == 23

        return when {
            platId == 8 -> JQSDKType.TENCENT
            except -> JQSDKType.AGORA
            !isUseRtcPlat && (platId in 9..10) -> JQSDKType.TENCENT
            else -> if (isLiveStreamBySdk == true) backupRtcType else altRtcType
        }
    }

    /**
     * Same order as resolveImType but with no 22 or 23 case, so those ids fall through to the
     * stored types.
     */
    fun resolveRtcType(platId: Int, isLiveStreamBySdk: Boolean? = false): JQSDKType {
        return when {
            platId == 8 -> JQSDKType.TENCENT
            !isUseRtcPlat && (platId in 9..10) -> JQSDKType.TENCENT
            isLiveStreamBySdk == true -> altImType
            else -> backupImType
        }
    }

    /** 移除IM回调
     */
    fun removeImCallback(account: String?) {
        JQCloudManager.removeEnterRoomCallback(account)
    }

    /** 是否需要重新登录IM
     */
    fun needRelogin(account: String?): Boolean {
        // While isRtcSpeakerOn is false, no relogin is reported for any account.
        val imTag = CloudManager.isRtcSpeakerOn
        if (!imTag) {
            return false
        }

        // Example: with the speaker on, a null or empty account, or one not matching isImLoginAs,
        // returns true.
        return account.isNullOrEmpty() || !isImLoginAs(account)
    }

    /**
     * Read each time the lazy callback runs rather than once; a missing key counts as true.
     */
    private fun isAgoraLazyEnabled() = RemoteConfigManager.getBoolean("use_agora_lazy", true)

    fun isImTencent() = imType == JQSDKType.TENCENT

    fun isCloudImTencent() = cloudImType == JQSDKType.TENCENT

    fun isRtcTencent() = rtcType == JQSDKType.TENCENT

    fun isNetEaseRtc() = rtcType == JQSDKType.NET_EASE
    fun isAgoraRtc() = rtcType == JQSDKType.AGORA

    /**
     * && binds tighter than ||, so a type change matters only when isUseRtcPlat is false, while a
     * karaoke type on either side is enough by itself.
     */
    fun isKitType(oldRoomType: Int, newRoomType: Int): Boolean {
        /**逻辑：
         * 1、任意有一种房间是歌房，则真
         * 2、未按RTC平台配置切换时，新老房间类型不同则真
         */
        return oldRoomType == FamilyLantaRenInfo.KARAOKE_TYPE || newRoomType == FamilyLantaRenInfo.KARAOKE_TYPE || !isUseRtcPlat && oldRoomType != newRoomType
    }

    /**
     * 当前是否在RTC 房间
     */
    fun isInTalteTor(): Boolean = judgeIsInAllTalteTor()

    /** True while the RTC runs another room (the floating room window): no seat of this one can be taken. */
    fun shouldReloginIm(rtcRoomId: String?): Boolean = isFentaTiaShowing() && !isImLoginAs(rtcRoomId)

    /**
     * Same condition as judgeIsInAllTalteTor; the two differ only in where they log.
     */
    fun isFentaTiaShowing(): Boolean {
        val imTag2 = FentaTiaManager.hasRunningRoom()
        com.blankj.utilcode.util.LogUtils.i("kai float isShow:$imTag2")
        return CloudManager.isRtcSpeakerOn && imTag2
    }

    fun judgeIsInAllTalteTor(): Boolean {
        val imTag = CloudManager.isRtcSpeakerOn && FentaTiaManager.hasRunningRoom()
        Reporter.log("AvKitManager JQCloudManager.judgeIsInAllTalteTor:${imTag}} ")
        return imTag
    }

    /**
     * True only when isRtcAudioOn is set and the CloudManager RTC token string equals the given
     * value; a null account matches only a null token.
     */
    fun isImLoginAs(account: String?): Boolean {
        return CloudManager.isRtcAudioOn && CloudManager.getRtcToken() == account
    }

    /**
     * 获取RTC SDK类型
     */
    fun getSdkTypeValue(): Int = if (AvKitManager.isRtcTencent()) JQSDKType.TENCENT.value else if (AvKitManager.isAgoraRtc()) JQSDKType.AGORA.value else JQSDKType.NET_EASE.value

    /**
     * Example: KARAOKE_TYPE gives TENCENT; with isUseRtcPlat false, SPY_TYPE and PUB_TYPE also
     * give TENCENT; every other case gives backupRtcType.
     */
    fun resolveKaraokeRtcType(roomType: Int): JQSDKType {
        return when {
            roomType == FamilyLantaRenInfo.KARAOKE_TYPE -> JQSDKType.TENCENT
            !isUseRtcPlat() -> if (roomType == FamilyLantaRenInfo.SPY_TYPE || roomType == FamilyLantaRenInfo.PUB_TYPE) JQSDKType.TENCENT else backupRtcType
            else -> backupRtcType
        }
    }

}
