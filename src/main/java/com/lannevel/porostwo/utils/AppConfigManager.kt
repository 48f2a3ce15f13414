/*
 * Keeps the app's base, global and AB server configs, a one-off config and a few local flags, and
 * gives each a getter with a default for when it is absent. Each config is read by a lazy loader
 * that returns an in-memory copy first and otherwise parses JSON saved in PrefsUtils or MMKV. The
 * fetch methods request a config with the user's token and store the answer through the save
 * methods, so the next getter call sees it. Getters only read memory or storage and never start a
 * request. onImLoginSuccess fetches the AB config and then the base config, and the base answer
 * releases the blocks queued through runAfterInit.
 */
package com.lannevel.porostwo.utils

import analytics.EventReporter
import app.config2.UrlConfig
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.net.request.RequestExtensions
import app.net.request.send
import api.ApiHolder
import app.text.JsonUtils
import app.utils.GsonUtils
import callback.Callback2
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.ActivityCenter
import com.lannevel.poros.entity.AppBaseConfigBean
import com.lannevel.poros.entity.AppGlobalConfigBean
import com.lannevel.poros.entity.OnceConfig
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.PrefsUtils
import com.lannevel.porostwo.bean.ABConfig
import com.lannevel.porostwo.business.login.UpdateInfoObserver
import com.lannevel.porostwo.business.start.viewmodel.WelcomeViewModel
import torrerio.TorreRioRepository
import java.util.concurrent.atomic.AtomicReference

object AppConfigManager {

    /**
     * Written and read under the object's own lock in cacheBaseConfig and loadBaseConfig; a null
     * value makes the next read go back to the stored JSON.
     */
    private val baseConfigRef = AtomicReference<AppBaseConfigBean?>(null)
    /**
     * Cleared by saveGlobalConfig, so the next loadGlobalConfig parses the newly saved JSON
     * instead of returning the old object.
     */
    private var globalConfigCache: AppGlobalConfigBean? = null

    /**
     * Set directly by saveAbConfig; when null, loadAbConfig tries the MMKV copy again.
     */
    private var abConfigCache: ABConfig? = null
    /**
     * Like devFlag and oaid, kept only in memory, so it starts from its initial value in each
     * process.
     */
    private var roomTestFlag = false
    private var devFlag = false
    private var oaid = ""

    fun getAbConfig(): ABConfig? {
        return loadAbConfig()
    }

    fun getActivityCenterList(): List<ActivityCenter>? {
        return getGlobalConfig()?.activityCenter
    }


    fun getGlobalConfig(): AppGlobalConfigBean? {
        return loadGlobalConfig()
    }

    fun getBaseConfig(): AppBaseConfigBean? {
        return loadBaseConfig()
    }

    fun getPelnoVelLackText(): String {
        return getBaseConfig()?.pelnoVelLackText ?: ""
    }

    fun getGiftInsufficientToast(): String {
        return "CP陪伴礼物不足，无法赠送"
    }

    @JvmStatic
    fun isInChannelVerify(): Boolean {
        return getBaseConfig()?.isInChannelVerify ?: false
    }

    fun isRoomInteractionEnabled(): Boolean {
        return getGlobalConfig()?.hasRoomInteractionValue ?: false
    }

    fun getMessageEnv(): String {
        // Only on the test server is the config consulted, falling back to poros_test when it has
        // no messageEnv; any other server always gets poros_prod.
        return if (UrlConfig.isTestServer()) getBaseConfig()?.messageEnv
            ?: "poros_test" else "poros_prod"
    }

    fun getOaid(): String {
        // An empty stored value is resolved on every call and not kept, so the lookup repeats
        // until setOaid stores one.
        return if (oaid.isNullOrEmpty()) {
            GlobalConfig.getInstance().resolveOaid(PorosApplication.context)
        } else {
            oaid
        }
    }

    fun isPagAnimResTest(): Boolean {
        return getGlobalConfig()?.pagAnimResTest ?: false
    }

    fun getOnceConfig(): OnceConfig? {
        return loadOnceConfig()
    }

    /**
     * Clears both invitation flags on the held config and writes it back before telling observers,
     * so a page that reacts to the posted change reads the updated flags.
     */
    fun trackInviteResult(trackInviteCode: String, trackEntrance: String) {
        val config = getBaseConfig()
        config?.isInvitationReg = false
        config?.isInvitationMy = false
        cacheBaseConfig(config)
        AppUtils.getAppViewModel().getInviteStateChanged().postValue(true)
        val params = HashMap<String, String>()
        params["invite_code"] = trackInviteCode
        params["page_entrance"] = trackEntrance
        EventReporter.reportEventWithParams("b_invite_code_result", params)

    }

    fun isPrivacyPolicyAccepted(): Boolean {
        return MmkvUtil.decodeBool("ACCEPT_PRIVACY_POLICY", false)
    }

    fun isDevFlag(): Boolean {
        return devFlag
    }

    fun isAuthenticationTest(): Boolean {
        return getBaseConfig()?.isAuthenticationTest ?: false
    }

    fun isBindPhoneMust(): Boolean {
        return getBaseConfig()?.isBindPhoneMust ?: false
    }

    fun isNormalReleaseUser(): Boolean {
        // Defaults to true, unlike most switches here: with no base config yet, the user is
        // treated as a normal release user.
        return getBaseConfig()?.isNormalReleaseUser() ?: true
    }

    fun isClearCacheOpen(): Boolean {
        // The as? cast means a value stored as anything other than a Boolean, for example the
        // string "true", reads as false.
        val booleanValue =
            getGlobalConfig()?.customAppConfig?.get("clear_cache_open") as? Boolean ?: false
        return booleanValue
    }

    fun isBindPhoneTest(): Boolean {
        return getBaseConfig()?.isBindPhoneTest ?: false
    }

    fun isMemberListTest(): Boolean {
        return getBaseConfig()?.memberListTest ?: false
    }

    fun isSwitchLocalMicrophone(): Boolean {
        return getGlobalConfig()?.switchLocalMicrophone ?: false
    }

    fun isRoomTestFlag(): Boolean {
        return roomTestFlag
    }

    fun isSupplementaryAgreementAccepted(): Boolean {
        return MmkvUtil.decodeBool("accept_supplementary_agreement", false)
    }

    fun markPolicyButtonClicked() {
        MmkvUtil.encode("accept_policy_button_click", true)
    }

    fun isViolationLinkValid(): Boolean {
        // True only when a link exists and its check() returns true; a missing config or link
        // gives false.
        return (getBaseConfig()?.violationLink?.check()) == true
    }

    /**
     * 获取日志上传开关
     * */
    fun isUploadBatteryLogEnabled() = getGlobalConfig()?.isUploadBatteryLog ?: true

    fun isBeanEntranceAllowed(): Boolean {
        // Either source is enough: the config's sudGameTest flag or the logged-in user's
        // beanEntrance flag.
        return getBaseConfig()?.sudGameTest == true
                || AccountUtil.getUserInfo()?.beanEntrance == true
    }

    fun isAlwaysEnabled(): Boolean {
        return true
    }

    fun isUseHttpDns() = getBaseConfig()?.isUseHttpDns ?: true

    fun isWzOptimizeTest() = getBaseConfig()?.wzOptimizeTest ?: false

    fun markPrivacyPolicyAccepted() {
        MmkvUtil.encode("ACCEPT_PRIVACY_POLICY", true)
    }

    fun clearBaseConfigCache() {
        MmkvUtil.removeKey(key = "APP_CONFIG")
    }

    fun setAbConfig(config: ABConfig?) {
        saveAbConfig(config)
    }

    fun setGlobalConfig(bean: AppGlobalConfigBean?) {
        saveGlobalConfig(bean)
    }

    fun setDevFlag(devFlag: Boolean) {
        this.devFlag = devFlag
    }

    fun setSupplementaryAgreementAccepted(enabled: Boolean) {
        MmkvUtil.encode("accept_supplementary_agreement", enabled)
    }

    fun setOaid(oaid: String) {
        this.oaid = oaid
    }

    fun setOnceConfig(config: OnceConfig?) {
        saveOnceConfig(config)
    }

    fun setRoomTestFlag(roomTestFlag: Boolean) {
        this.roomTestFlag = roomTestFlag
    }

    /** The family game-type list's banquet_test switch, kept as it comes. */
    private var banquetTest = false

    fun isBanquetTest(): Boolean = banquetTest

    fun setBanquetTest(banquetTest: Boolean) {
        this.banquetTest = banquetTest
    }

    fun isShowXingYunWelfare(): Boolean {
        return getBaseConfig()?.xingYunWelfare?.showXingYunWelfare ?: false
    }

    /** Asks the server for a newer app version; an offered one is shown by LoginHelper.handleAppUpdate. */
    fun fetchCheckUpdate() {
        RequestExtensions.getWithToken(
            ApiClient.factory.create(ApiEndpoints.appUpdate())
        ).subscribe(UpdateInfoObserver())
    }

    /**
     * A failed answer is ignored, so the previously stored global config stays in use.
     */
    fun fetchGlobalConfig() {
        RequestExtensions.getWithToken(
            ApiClient.factory.create(
                ApiEndpoints.globalConfig()
            )
        ).subscribe(object :
            ObjectObserver<AppGlobalConfigBean>() {
            override fun success(result: AppGlobalConfigBean) {
                setGlobalConfig(result)
            }

            override fun failed(result: AppGlobalConfigBean) = Unit
        })
    }

    /** The configs as properties, and the refreshes under the names the pages call. */
    @get:JvmName("baseConfigValue")
    val baseConfig get() = getBaseConfig()

    @get:JvmName("globalConfigValue")
    val globalConfig get() = getGlobalConfig()

    @get:JvmName("abConfigValue")
    val abConfig get() = getAbConfig()

    val bindPhoneTest get() = isBindPhoneTest()

    fun requestUserConfig() = fetchAbConfig()

    fun requestAppConfig() = fetchBaseConfig()

    fun fetchAbConfig(
        callback: Callback2<Unit>? = null,
        onFailed: Callback2<Unit>? = null,
    ) {
            RequestExtensions.postWithToken(
                ApiClient.factory.create(
                    ApiEndpoints.abConfig()
                )
            )
        .observeOnMain().subscribe(object :
            ObjectObserver<ABConfig>() {
            // Stores the answer before running callback, so the callback already sees the new AB
            // config through getAbConfig.
            override fun success(result: ABConfig) {
                AppConfigManager.setAbConfig(result)
                callback?.invoke()
            }

            // On failure only onFailed is invoked, and the cached AB config stays as it was.
            override fun failed(result: ABConfig) {
                onFailed?.invoke()
            }
        })
    }

    /**
     * On both success and failure, configLoaded is posted false and callback runs once, so a
     * waiting caller is always released.
     */
    fun fetchBaseConfig(
        callback: Callback2<Unit>? = null,
    ) {
        RequestExtensions.getWithToken(
            ApiClient.factory.create(
                ApiEndpoints.baseConfig()
            )
        ).subscribe(
            object : ObjectObserver<AppBaseConfigBean>() {
                override fun success(result: AppBaseConfigBean) {
                    // Cached first, so callback and the observers posted to below read the new
                    // config.
                    cacheBaseConfig(result)
                    PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                        .getConfigLoaded().postValue(false)
                    callback?.invoke()
                    // The popups are saved only when present, so a response without one leaves the
                    // popup saved earlier in place.
                    result.hugPopup?.let { MmkvUtil.encodeParcelable("hug_popup", it) }
                    result.cpUniquePopup?.let { MmkvUtil.encodeParcelable("cp_unique_popup", it) }
                    AppUtils.getAppViewModel().getAppBaseConfig().postValue(result)
                    // The clear is triggered only when the flag is true; a false flag leaves
                    // TorreRio data as it is.
                    if (result.cleanTorreRio) {
                        TorreRioRepository.updateTorreRio(true)
                    }
                }

                // The cached base config is not touched on failure, so getters keep the last
                // stored one.
                override fun failed(result: AppBaseConfigBean) {
                    PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                        .getConfigLoaded().postValue(false)
                    callback?.invoke()
                }
            })
    }

    /** The same configs and refreshes under the names that the ABConfigManager callers use. */
    fun getAppBaseConfig() = getBaseConfig()

    @get:JvmName("appBaseConfigValue")
    val appBaseConfig get() = getBaseConfig()

    fun queryAppBaseConfig() = getBaseConfig()

    fun saveAppBaseConfig(config: AppBaseConfigBean?) = cacheBaseConfig(config)

    fun getConfig() = getAbConfig()

    @get:JvmName("configValue")
    val config get() = getAbConfig()

    /** Drops the AB config held in memory, so that the next request's answer replaces it. */
    fun reset() = setAbConfig(null)

    fun requestConfig() = fetchAbConfig()

    fun recordInvitation(inviteCode: String, entrance: String) = trackInviteResult(inviteCode, entrance)

    /** The login page asks for the base config; its answer arrives as appConfigSuccess. */
    fun loadConfig() = fetchBaseConfig()

    fun reportLaunch() = WelcomeViewModel().reportLaunchInfo()

    /**
     * Guarded by the afterInit lock: false means blocks passed to runAfterInit are queued, and
     * true means they run at once.
     */
    private var initDone = false
    private val afterInit = ArrayList<() -> Unit>()

    /** Runs the block once the base config has been fetched after the IM login (at once if it was). */
    fun runAfterInit(block: () -> Unit) {
        // Adding the block and reading the flag happen under one lock, so a block cannot be queued
        // just after the queue has been drained and then be missed.
        val runNow = synchronized(afterInit) {
            if (!initDone) afterInit.add(block)
            initDone
        }
        // Runs outside the lock, so a block that takes long or queues more blocks does not hold up
        // other callers.
        if (runNow) block()
    }

    /** After the IM login the configs are fetched again; the base config's answer, after the AB config's, releases runAfterInit. */
    fun onImLoginSuccess() {
        // Reset first, so blocks passed in during this refresh wait for its base config instead of
        // running against the old one.
        synchronized(afterInit) { initDone = false }
        // Passed as both the success and the failure callback of fetchAbConfig, so the base config
        // is fetched whatever the AB answer is.
        val base = Callback2 { fetchBaseConfig {
            val pending = synchronized(afterInit) {
                initDone = true
                // Copied and cleared under the lock and run after it is released; two blocks
                // queued before the answer each run once, in the order they were added.
                afterInit.toList().also { afterInit.clear() }
            }
            runInMainThreadAsap { pending.forEach { it() } }
        } }
        // A block is released only after both requests have answered, since fetchBaseConfig's
        // callback also runs when it fails.
        fetchAbConfig(base, base)
    }

    /** Switches of the global config's custom map, read like clear_cache_open: the family entry (on unless turned off) and the alternate charm badge layout. */
    fun isFamilyOpen(): Boolean = getGlobalConfig()?.customAppConfig?.get("family_open") as? Boolean ?: true

    fun isCustomAlt(): Boolean = getGlobalConfig()?.customAppConfig?.get("custom_alt") as? Boolean ?: false

    /**
     * Start-up requests of the wallet lists (the CP-zone privilege products, the recharge tiers),
     * so the server sees them early; the answers are not kept, the pages ask again when they open.
     */
    fun fetchPrivilegeProducts() = RequestExtensions.postWithToken(ApiClient.Api.create(ApiEndpoints.cpZonePrivilegeUrl())).send()

    fun fetchAmountList() = RequestExtensions.getWithToken(ApiClient.Api.create(ApiHolder.rechargeInfoUrl())).send()

    /** The union homepage (AB test union_homepage_v2) is the user's home. */
    fun isUnionHome(): Boolean = getAbConfig()?.isUnionRevampTest == true

    /** Whether the system lets the app post notifications, as the home screen last saw it. */
    private var notificationEnabled = false

    fun setNotificationEnabled(enabled: Boolean) {
        notificationEnabled = enabled
    }

    /**
     * Stored in MMKV, so once marked the flag survives restarts; no method here sets it back.
     */
    fun isShareIdParsed(): Boolean = MmkvUtil.decodeBool("share_id_parsed", false)

    fun markShareIdParsed() {
        MmkvUtil.encode("share_id_parsed", true)
    }

    fun setBaseConfig(config: AppBaseConfigBean) {
        cacheBaseConfig(config)
    }

    /**
     * Saving and setting the reference share the lock that loadBaseConfig uses, so a load cannot
     * put older stored JSON in the reference in the middle of a write.
     */
    fun cacheBaseConfig(config: AppBaseConfigBean?) {
        synchronized(this) {
            saveBaseConfig(config)
            baseConfigRef.set(config)
        }
    }

    /**
     * Reads and writes the cache without a lock, unlike the base config.
     */
    private fun loadAbConfig(): ABConfig? {
        if (abConfigCache != null) {
            return abConfigCache
        }
        // The class's simple name is the storage key, so renaming ABConfig would leave earlier
        // saved data unread.
        val tagName = ABConfig::class.java.getSimpleName()
        val fromLocal = MmkvUtil.decodeString(tagName, "")
        abConfigCache = if (fromLocal.isEmpty()) {
            null
        } else GsonUtils.fromJson(fromLocal, ABConfig::class.java)
        return abConfigCache
    }

    /**
     * The parsed object is cached only when stored JSON exists, so an empty store is read again on
     * each call.
     */
    private fun loadGlobalConfig(): AppGlobalConfigBean? {
        globalConfigCache?.let { return it }
        val fromLocal = PrefsUtils.getString2("app_api", "APP_GLOBAL_CONFIG_V1", "")
        return if (fromLocal.isNullOrEmpty()) null else (JsonUtils.fromJson(
            fromLocal,
            AppGlobalConfigBean::class.java
        ).also {
            globalConfigCache = it
        })
    }

    /**
     * Checks twice: a fast read without the lock, then again under it, so only one thread parses
     * the stored JSON and the rest reuse its result.
     */
    private fun loadBaseConfig(): AppBaseConfigBean? {
        baseConfigRef.get()?.let { return it }
        synchronized(this) {
            baseConfigRef.get()?.let { return it }
            val fromLocal = PrefsUtils.getString2("app_api", "APP_CONFIG", "")
            if (fromLocal.isNullOrEmpty()) {
                return null
            }

            return JsonUtils.fromJson(fromLocal, AppBaseConfigBean::class.java).also {
                baseConfigRef.set(it)
            }
        }
    }

    /**
     * Has no memory copy and parses the stored JSON on each call, so frequent readers pay that
     * cost each time.
     */
    private fun loadOnceConfig(): OnceConfig? {
        val tagName = OnceConfig::class.java.getSimpleName()
        val fromLocal = MmkvUtil.decodeString(tagName, "")

        return if (fromLocal.isNullOrEmpty()) null else GsonUtils.fromJson(
            fromLocal,
            OnceConfig::class.java
        )
    }

    /**
     * A null config is ignored, so the stored one-off config cannot be cleared this way.
     */
    private fun saveOnceConfig(config: OnceConfig?) {
        config?.let {
            val tagName = OnceConfig::class.java.getSimpleName()
            MmkvUtil.encode(tagName, GsonUtils.toJson(config))
        }

    }

    /**
     * Writes the same app_api/APP_CONFIG entry that loadBaseConfig reads.
     */
    private fun saveBaseConfig(config: AppBaseConfigBean?) {
        PrefsUtils.putString("app_api", "APP_CONFIG", GsonUtils.toJson(config))
    }

    /**
     * Setting null clears only the in-memory copy and leaves the stored JSON, so the next
     * loadAbConfig parses that stored copy again.
     */
    private fun saveAbConfig(config: ABConfig?) {
        abConfigCache = config
        config?.let {
            val tagName = ABConfig::class.java.getSimpleName()
            MmkvUtil.encode(tagName, GsonUtils.toJson(config))
        }
    }

    private fun saveGlobalConfig(config: AppGlobalConfigBean?) {
        // Only the cache is reset here; the new value is parsed lazily on the next read instead of
        // being kept from the argument.
        globalConfigCache = null
        PrefsUtils.putString("app_api", "APP_GLOBAL_CONFIG_V1", GsonUtils.toJson(config))
    }
}

/** The name many callers import for AppConfigManager. */
typealias ABConfigManager = AppConfigManager
