package com.lannevel.porostwo.utils.config

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.AccountUtil as GlobalStateHolder
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.base.ext.log
import com.lannevel.porostwo.utils.CollectionUtils
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.OnceRunner
import com.lannevel.porostwo.utils.emitOnce as emitResult
import com.lannevel.porostwo.utils.ext.postValueFast
import com.lannevel.porostwo.utils.isExistingFile
import com.lannevel.porostwo.utils.observeOnMain as observeSafely
import com.lannevel.porostwo.utils.runInBgThread as runInBackground
import com.lannevel.porostwo.utils.subscribeNext as subscribeSafely
import com.lannevel.porostwo.utils.subscribeWithViewModel
import app.crypto.DesCipher as CryptoUtil
import com.lannevel.base.utils.GlobalConfig
import io.reactivex.rxjava3.core.Observable
import java.io.File
import kotlin.math.absoluteValue
import app.utils.AppContextHolder as ContextHolder
import app.text.JsonUtils
import network.RequestBuilder
import api.ApiHolder

object ConfigManager {
    private val listeners = listOf(
        UploadLogExecutor(),
    )

    @Volatile
    private var remoteConfig: RemoteConfig? = null

    /**
     * Fills the shared config only while it is still empty, under the same lock as the fetch path,
     * so a cache load that finishes after a successful fetch cannot overwrite the newer server
     * config.
     */
    private fun setCachedConfig(cached: RemoteConfig?) {
        synchronized(this) {
            if (remoteConfig == null) remoteConfig = cached
        }
    }

    /**
     * Guards init so that repeated calls to init or refreshRemoteConfig load the cache just once.
     */
    private val initOnce = OnceRunner(true)

    fun init() {
        initOnce.runOnce {
            loadCache()
        }
    }

    private fun getCacheDirName() = "conf"

    /**
     * Returns null when no context is available, which makes loadCache a no-op; otherwise it
     * creates the remote_conf directory if needed and points at conf.data inside it.
     */
    private fun getCachePath(): String? {
        val file =
            File(ContextHolder.getContext()?.filesDir ?: return null, "remote_conf").apply {
                if (!exists())
                    mkdir()
            }
        return File(file, "${getCacheDirName()}.data").absolutePath
    }

    /**
     * Calls init before fetching so the cache load is queued first, but that load runs on its own
     * background task and may finish later; setCachedConfig keeps a fetched config in that case.
     */
    fun refreshRemoteConfig() {
        runInBackground {
            init()
            fetchRemoteConfig()
        }
    }

    private fun getRemoteConfigKey() = "remote_config_key"

    /**
     * Prefers the JSON stored in key-value storage and falls back to the encrypted file only when
     * the key is absent, so a present but blank key skips the file. The observers are posted only
     * if a config is held after loading.
     */
    private fun loadCache() {
        val absolutePath = getCachePath() ?: return
        runInBackground {
            val st = System.currentTimeMillis()
            if (MMKVUtil.containsKey(getRemoteConfigKey())) {
                val json = MMKVUtil.decodeString(getRemoteConfigKey(), "")
                if (json.isNotBlank()) {
                    setCachedConfig(JsonUtils.fromJson(json, RemoteConfig::class.java))
                }
            } else {

                val file = File(absolutePath)
                if (isExistingFile(file.absolutePath)) {
                    val content = file.readText()
                    val json = CryptoUtil.decrypt(content, "CONFIG_CACHE_KEY_PLACEHOLDER")
                    setCachedConfig(JsonUtils.fromJson(json, RemoteConfig::class.java))
                } else
                    return@runInBackground
            }

            remoteConfig?.let {
                getApplicationViewModel().getRemoteConfig().postValue(it)
            }
            log("Feng#ConfigManager loadCache cost: ${System.currentTimeMillis() - st} ms")
        }
    }

    private fun fetchRemoteConfig() {
        val request = RequestBuilder.url(
            ApiHolder.ConfigApi.remoteConfigUrl()
        ).postWithToken()
        // Both callbacks emit the result, so a failed response also reaches the chain below, where
        // successful() filters it out.
        val preReq = Observable.create<RemoteConfig> { emitter ->
            request.subscribeWithViewModel(
                model = null,
                observer = object : HttpObserver<RemoteConfig>() {
                    override fun success(result: RemoteConfig) {
                        emitter.emitResult(result)
                    }

                    override fun failed(result: RemoteConfig) {
                        emitter.emitResult(result)
                    }
                }
            )
        }
        // saveRemoteConfig runs before the switch to the main thread and persists only successful
        // responses. The in-memory config, the executors and the update observers change only on
        // success.
        preReq.map { saveRemoteConfig(it) }.observeSafely().subscribeSafely { onNext ->
            if (onNext.successful()) {
                synchronized(this) { remoteConfig = onNext }
                notifyDirectConfigs()

                getApplicationViewModel().getRemoteConfigUpdate().postValueFast(onNext)
            }
        }
    }

    /**
     * Compares dot-separated parts numerically, treating missing or non-numeric parts as 0: "2.10"
     * vs "2.9" gives [2,10] vs [2,9], so the result is positive, and "1.2" equals "1.2.0".
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.trim().split(".").map { it.trim().toIntOrNull() ?: 0 }
        val pb = b.trim().split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Checks the hard-coded version string against both bounds inclusively; a blank or null bound
     * is ignored, so a config with neither bound applies to every version.
     */
    private fun isVersionInRange(
        requiredMinVersion: String?,
        requiredMaxVersion: String?,
    ): Boolean {
        val noMin = requiredMinVersion.isNullOrBlank()
        val noMax = requiredMaxVersion.isNullOrBlank()

        val isValid = when {
            noMin && noMax -> true
            !noMin && !noMax -> {
                compareVersion("2.2.4.4", requiredMinVersion!!) >= 0 &&
                        compareVersion("2.2.4.4", requiredMaxVersion!!) <= 0
            }

            !noMin -> compareVersion("2.2.4.4", requiredMinVersion!!) >= 0
            !noMax -> compareVersion("2.2.4.4", requiredMaxVersion!!) <= 0
            else -> true
        }

        return isValid
    }

    /**
     * A null list, or one that holds only blank ids, targets everyone; otherwise the current union
     * id must be set and listed.
     */
    private fun isUnionTargeted(targetUnionIdList: List<String>?): Boolean {
        val validUnionList = targetUnionIdList?.filter { it.isNotBlank() }
        if (validUnionList.isNullOrEmpty()) {
            return true
        }

        val specifiedUnionId = GlobalStateHolder.unionId
        if (specifiedUnionId.isNullOrBlank()) {
            return false
        }

        return validUnionList.contains(specifiedUnionId)
    }

    /**
     * Same rule as the union check, applied to the family id.
     */
    private fun isFamilyTargeted(targetFamilyIdList: List<String>?): Boolean {
        val validIds = targetFamilyIdList?.filter { it.isNotBlank() }
        if (validIds.isNullOrEmpty()) {
            return true
        }
        val currentFamilyId = GlobalStateHolder.getFamilyIdSafe()
        if (currentFamilyId.isNullOrBlank()) {
            return false
        }
        return currentFamilyId in validIds
    }


    /**
     * A test is met only when it exists, the device id parses as a Long, it is not switched off,
     * and the version, union and family checks pass. After that the device must fall into the
     * chosen sub test's bucket range.
     */
    fun meetTest(name: String, subName: String? = null): Boolean {
        val directTestItem = remoteConfig?.testConfigList?.find { it.name == name }
            ?: return false.also { log("Feng#meetTest name: $name not exist") }

        val deviceId = GlobalConfig.getInstance().getDeviceId()?.toLongOrNull() ?: return false

        if (directTestItem.inUse == false) return false

        if (!isVersionInRange(
                requiredMinVersion = directTestItem.startVersion,
                requiredMaxVersion = directTestItem.endVersion
            )
        ) return false

        if (!isUnionTargeted(directTestItem.targetUnionList)) return false

        if (!isFamilyTargeted(directTestItem.targetFamilyList)) return false


        // A missing or non-positive bucket count falls back to 100.
        val total = directTestItem.totalBucket?.takeIf { it > 0 } ?: 100
        // Without a matching sub test the range is -1 until -1, so the test is never met
        val appliedTo: Int
        val appliedFrom =
            if (subName.isNullOrBlank()) {
                // Without a sub test name, a range exists only when the list holds exactly one sub
                // test; none or several leave it at -1.
                val onlySubTest = directTestItem.subTestList?.singleOrNull()
                appliedTo =
                    if (onlySubTest == null) -1 else onlySubTest.toBucket?.takeIf { it <= total } ?: total

                if (onlySubTest == null) -1 else onlySubTest.fromBucket?.takeIf { it >= 0 } ?: 0
            } else {
                val subTest = directTestItem.subTestList?.find { it.name == subName }
                if (subTest != null) {
                    appliedTo = subTest.toBucket?.takeIf { it <= total } ?: total
                    subTest.fromBucket?.takeIf { it >= 0 } ?: 0
                } else {
                    appliedTo = -1
                    -1
                }
            }

        // The seed uses the parsed number, so leading zeros in the device id do not change the
        // bucket, and adding the test name spreads one device over different buckets per test.
        val seed = "$deviceId-$name"
        // The remainder is taken before the absolute value, so a hash of -237 with total 100 gives
        // -37 and then bucket 37, which always lies in 0 until total.
        val bucket = (seed.hashCode() % total).absoluteValue

        // The lower bound is inclusive and the upper exclusive: from 0 to 50 with total 100 admits
        // buckets 0 to 49, about half of devices.
        val meet = bucket in appliedFrom until appliedTo
        log("Feng#meetTest $name, subName: $subName, $deviceId, mod: $bucket, from: $appliedFrom, to: $appliedTo, meet: $meet")
        return meet
    }

    private fun saveRemoteConfig(remoteConfig: RemoteConfig): RemoteConfig {
        if (remoteConfig.successful()) {
            MMKVUtil.encode(getRemoteConfigKey(), JsonUtils.toJson(remoteConfig))
        }
        return remoteConfig
    }

    /**
     * Runs only after a successful fetch, never for cached configs. Every direct config goes to
     * each executor, handled one config at a time.
     */
    private fun notifyDirectConfigs(){
        val configList = remoteConfig?.directConfigList?:return
        configList.forEach { config ->
            listeners.forEach { executor ->
                executor.tryExecute(config)
            }
        }

    }

    /** The callers that read it as RemoteConfigManager.instance / .subscriber get this object. */
    val instance get() = this
    val subscriber get() = this

    fun refresh() = refreshRemoteConfig()

    fun getString(name: String): String? = getConfig(name)

    fun isHttpDnsEnabled() = remoteConfig?.isWebViewUseHttpDns == true

    fun getHttpDnsHosts() = remoteConfig?.webViewHttpDnsHosts

    /**
     * Uses the default only when the config is absent or filtered out; any present value other
     * than "true", ignoring case, reads as false.
     */
    fun getBoolean(name: String, defaultValue: Boolean = false): Boolean {
        val configVal = getConfig(name) ?: return defaultValue
        return configVal.toBoolean()
    }

    /**
     * Applies the same switch, version, union and family filters as meetTest. A non-blank user
     * list also requires a logged-in user id from that list; otherwise null is returned just as
     * for a missing name.
     */
    fun getConfig(name: String): String? {
        val config = remoteConfig?.directConfigList?.find { it.name == name }
            ?: return null.also { log("Feng#getConfig name: $name not exist") }
        if (config.inUse == false) return null

        if (!isVersionInRange(
                requiredMinVersion = config.startVersion,
                requiredMaxVersion = config.endVersion
            )
        ) return null

        if (!isUnionTargeted(config.targetUnionList)) return null

        if (!isFamilyTargeted(config.targetFamilyList)) return null

        val user = config.targetUserList?.filter { it.isNotBlank() }
        if (CollectionUtils.isNotEmpty(user)) {
            val userId = GlobalStateHolder.getUserIdOrEmpty()
            if (userId.isBlank()) return null
            if (userId !in user!!) return null
        }

        log("Feng#getConfig name: $name, value: ${config.value}")

        return config.value
    }
}
