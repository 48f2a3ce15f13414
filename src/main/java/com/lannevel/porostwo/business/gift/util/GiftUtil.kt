/*
 * Downloads, unpacks, finds and deletes gift animation resources, and preloads them in bulk from a
 * server resource list. Single requests go through downloadAnim or downloadAnimByName. A file
 * already on disk answers at once; otherwise registerWaiter merges concurrent requests under one
 * key, downloadLottieFile either re-extracts an existing zip or queues a download through
 * enqueueDownload, and releaseWaiters hands the outcome to every waiting callback on the main
 * thread. Retry counters and block deadlines share that same key, so a download that finishes but
 * still leaves no usable file is stopped for a while. Bulk preloads skip anything already cached
 * and report through the shared defaultListener.
 */
package com.lannevel.porostwo.business.gift.util

import android.annotation.SuppressLint
import android.os.SystemClock
import bubble.BubbleManager
import com.blankj.utilcode.util.FileUtils
import com.lannevel.base.download.TaskPriority
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.AppRecourseInfo
import com.lannevel.porostwo.bean.GiftRes
import com.lannevel.porostwo.business.gift.GiftCacheManager
import com.lannevel.porostwo.db.entity.GiftUsedEntity
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.im.extension.MetalSpanHelper
import com.lannevel.porostwo.im.extension.RelationBadgeHelper
import com.lannevel.porostwo.utils.AnimEventReporter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.DynamicPagManager
import com.lannevel.porostwo.utils.ErrorLogger
import com.lannevel.porostwo.utils.GiftAnimationLogger
import com.lannevel.porostwo.utils.ZipArchiveUtil
import com.lannevel.porostwo.utils.deleteFile
import com.lannevel.porostwo.utils.getFileLength
import com.lannevel.porostwo.utils.runInBgThread as runInBackground
import com.lannevel.porostwo.utils.runInMainThread
import app.config2.GiftResourceManager
import app.download.DownloadScheduler
import app.endpoints.ApiEndpoints
import torrerio.TorreRioRepository
import app.http.ApiClient
import app.utils.LogUtils2
import app.media.utils.AppUtils
import app.cloud.log.Reporter
import app.net.request.RequestExtensions
import com.liulishuo.filedownloader.FileDownloadListener as BaseDownloadListener
import com.liulishuo.filedownloader.FileDownloadSampleListener as BaseDownloadListener2
import com.liulishuo.filedownloader.FileDownloader as DownloadBuilder
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
object GiftUtil {
    /**
     * Runs on the IO dispatcher and is created on first use. It is used for the watchdog timers,
     * the re-extraction of zips that already exist, and the deletion of stale .tmp files.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(CoroutineName("Coroutine-GiftUtil") + Dispatchers.IO) }
    // 下载结果通知：key 为动画唯一标识，value 为等待回调列表（支持同 key 多次请求合并）
    private val downloadWaiters: ConcurrentHashMap<String, MutableList<(Boolean) -> Unit>> = ConcurrentHashMap()


    /**
     * Keyed by animation_name rather than the full wait key. The value is the wall-clock time a
     * download started, and it is read back to report the download duration on success.
     */
    private val animStartTimes = ConcurrentHashMap<String, Long>()
    /**
     * Counts downloads for a key that reported success but left no usable file.
     * recordMissingAfterDownload increments it, and clearRetryState removes it once a file is
     * found.
     */
    private val retryCounts = ConcurrentHashMap<String, Int>()
    /**
     * Maps a key to the wall-clock millisecond until which new requests for it fail at once.
     * isRetryBlocked removes an entry lazily after it expires.
     */
    private val retryBlockedUntil = ConcurrentHashMap<String, Long>()

    @Synchronized
    private fun reportAnimDirUnavailable(url: String) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastReportTime < 60_000L) return
        lastReportTime = now

        DownloadTracker.reportDiagnosisError(url, GiftResourceManager.storageStateLog)
        Reporter.log("动效目录不可用: " + GiftResourceManager.storageStateLog)
    }

    /**
     * Only read and written inside the synchronized reportAnimDirUnavailable. Its value 0 lets the
     * first report through, as long as uptime exceeds 60 s.
     */
    private var lastReportTime: Long = 0L

    /**
     * Returns true only to the first caller for a key. That caller must start the download, and it
     * also arms the watchdog. Later callers just join the existing list and get false. A null
     * callback still creates the entry, so a second request made while the download is running is
     * still merged into it.
     */
    private fun registerWaiter(key: String, callback: ((Boolean) -> Unit)?): Boolean {
        synchronized(downloadWaiters) {
            val list = downloadWaiters[key]
            if (list != null) {
                callback?.let { list.add(it) }
                return false
            }
            downloadWaiters[key] = mutableListOf<((Boolean) -> Unit)>().apply {
                callback?.let { add(it) }
            }
        }
        // The watchdog is armed outside the lock, and only once per entry that is created.
        scheduleAnimDownloadWatchdog(key)
        return true
    }

    // 超时兜底：等待回调长时间未被释放时，按失败强制释放
    private fun scheduleAnimDownloadWatchdog(key: String) {
        scope.launch {
            delay(120_000L)
            val stillWaiting = synchronized(downloadWaiters) { downloadWaiters.containsKey(key) }
            if (stillWaiting) {
                Reporter.log("anim download watchdog timeout, force release. key:$key", true)
                releaseWaiters(key, false)
            }
        }
    }

    /**
     * Joins name, type and URL with dots, and a null URL becomes empty. For example, name Rose,
     * type svga and URL gifts/Rose.zip give "Rose.svga.gifts/Rose.zip". A change to any of the
     * three parts therefore gives a separate wait and retry state.
     */
    private fun buildAnimKey(bean: GiftBean): String {
        return bean.animation_name + "." + bean.animation_type + "." + (bean.animation_oss_url ?: "")
    }

    /**
     * When the file is already present or the key is blocked, the callback runs synchronously on
     * the caller's thread. Otherwise it runs later on the main thread through releaseWaiters.
     */
    fun downloadAnim(gift: GiftBean, callback: ((Boolean) -> Unit)?) {
        val key = buildAnimKey(gift)
        val ready = findReadyAnimFile(gift)
        if (ready != null) {
            clearRetryState(key)
            recordGiftUsage(ready.absolutePath, gift, ready.length())
            callback?.invoke(true)
            return
        }
        if (isRetryBlocked(key)) {
            callback?.invoke(false)
            return
        }

        // Returns here if another request for the same key is already downloading. This callback
        // was appended to that request's list and fires when it finishes.
        val shouldStart = registerWaiter(key, callback)
        if (!shouldStart) return

        if (!gift.animation_name.isNullOrEmpty()) {
            animStartTimes[gift.animation_name] = System.currentTimeMillis()
        }
        // A reported success is trusted only once findReadyAnimFile actually locates the file. If
        // no file is found, the failure counts toward the retry block, and the waiters get false.
        downloadLottieFile(gift) { success ->
            var fileReady = false
            if (success) {
                if (!gift.animation_name.isNullOrEmpty()) {
                    val start = animStartTimes[gift.animation_name]
                    val duration = if (start != null) System.currentTimeMillis() - start else 0L
                    AnimEventReporter.reportAnimDownSuccess(gift.animation_name, duration.toString())
                }
                val file = findReadyAnimFile(gift)
                if (file != null) {
                    clearRetryState(key)
                    recordGiftUsage(file.absolutePath, gift, file.length())
                    fileReady = true
                } else {
                    recordMissingAfterDownload(key, gift.animation_oss_url)
                }
            }
            releaseWaiters(key, fileReady)
        }
    }

    /**
     * Builds a GiftBean from the name alone. The URL is giftZipUrl/name.zip; for example, Rose
     * gives ".../Rose.zip". The flow then matches downloadAnim, and every callback also receives
     * that bean.
     */
    fun downloadAnimByName(
        animName: String?,
        animType: String = "svga",
        callback: ((Boolean, GiftBean) -> Unit)? = null
    ) {
        if (animName.isNullOrEmpty()) return

        val bean = GiftBean().apply {
            animation_oss_url = GiftResourceManager.GiftUrlConfig.giftZipUrl + "/" + animName + ".zip"
            animation_type = animType
            animation_name = animName
        }
        val key = buildAnimKey(bean)
        val ready = findReadyAnimFile(bean)
        if (ready != null) {
            clearRetryState(key)
            recordGiftUsage(ready.absolutePath, bean, ready.length())
            callback?.invoke(true, bean)
            return
        }
        LoganLogger.CommonLog.log(
            "CpV2AnimDialog",
            "animation_oss_url " + bean.animation_oss_url + "," + bean.animation_type + "," + bean.animation_name
        )
        if (isRetryBlocked(key)) {
            callback?.invoke(false, bean)
            return
        }

        // The wrapper gives the Boolean-only waiter list a way to pass the bean on to this
        // caller's two-argument callback.
        val shouldStart = registerWaiter(key) { success -> callback?.invoke(success, bean) }
        if (!shouldStart) return

        animStartTimes[animName] = System.currentTimeMillis()
        downloadLottieFile(bean) { success ->
            var fileReady = false
            if (success) {
                if (!bean.animation_name.isNullOrEmpty()) {
                    val start = animStartTimes[bean.animation_name]
                    val duration = if (start != null) System.currentTimeMillis() - start else 0L
                    AnimEventReporter.reportAnimDownSuccess(bean.animation_name,duration.toString())
                }
                val file = findReadyAnimFile(bean)
                if (file != null) {
                    clearRetryState(key)
                    recordGiftUsage(file.absolutePath, bean, file.length())
                    fileReady = true
                } else {
                    recordMissingAfterDownload(key, bean.animation_oss_url)
                }
            }
            releaseWaiters(key, fileReady)
        }
    }

    /**
     * Switches the bean to PAG in one of two cases. The first is when the PAG test switch is on
     * and a dedicated PAG URL exists; this overrides any existing animation URL. The second is
     * when pag_url is set and no animation URL exists; this fills the gap without replacing one.
     */
    fun GiftBean.preparePagSource() {
        if (!animation_pag_oss_url.isNullOrBlank() && AppConfigManager.isPagAnimResTest()) {
            animation_type = "pag"
            animation_oss_url = animation_pag_oss_url
        } else if (!pag_url.isNullOrBlank() && animation_oss_url.isNullOrBlank()) {
            animation_type = "pag"
            animation_oss_url = pag_url
        }
    }

    /**
     * When the clear-cache switch is off, this returns false, so only the on-disk checks decide
     * whether a resource is cached.
     */
    private fun isUrlCachedInGiftManager(url: String): Boolean {
        return if (AppConfigManager.isClearCacheOpen()) GiftCacheManager.isUrlCached(url) else false
    }

    private fun isCachedInGiftManager(path: String, type: String): Boolean {
        return if (AppConfigManager.isClearCacheOpen())
            GiftCacheManager.isGiftCached(path, type) else false
    }

    /**
     * Keeps the resources that still need downloading and queues them at LOW priority with no
     * listener. They therefore complete through defaultListener.
     */
    private fun preloadGiftResources(resources: List<GiftRes>) {
        // 动效目录兜底到内部存储时跳过预加载，避免写入内部存储
        if (GiftResourceManager.isRootInPrivateDir()) {
            GiftAnimationLogger.log("anim dir fallback to internal, skip preload")
            return
        }
        // Resources with a blank URL, or a URL without a usable name segment, are dropped. When
        // name and type are both known, lottie checks for the name directory, while other types
        // check name/name.type and then name.type. Resources lacking either of the two fall back
        // to deriving the name from the URL.
        val toDownload = resources.distinct().filter { res ->
            val url = res.getUrl()?.takeIf { it.isNotBlank() && !isInvalidZipPath(it) } ?: return@filter false
            val type = res.getType()
            if (!type.isNullOrEmpty() && !res.getName().isNullOrEmpty()) {
                val name = res.getName() ?: ""
                val cached = if (res.getType() == "lottie") {
                    isCachedInGiftManager2(name)
                } else {
                    val type2 = "${res.getName()}.${res.getType()}"
                    val type3 = "${name}${File.separator}${res.getName()}.${res.getType()}"
                    File(getAnimDir() + File.separator + type3).exists() ||
                            File(getAnimDir() + File.separator + type2).exists()
                }
                !isCachedInGiftManager(res.getName() ?: "", res.getType() ?: "") && !cached
            } else {
                isAnimMissing(url)
            }
        }
        // When everything is already present, the used-gift record is written instead of starting
        // downloads.
        if (toDownload.isEmpty()) {
            GiftCacheManager.writeAllGiftUsed()
        }
        toDownload.forEach { res ->
            enqueueDownload(
                url = res.getUrl(),
                priority = TaskPriority.LOW,
                listener = null,
                onFail = null
            )
        }
    }

    private fun isCachedInGiftManager2(name: String): Boolean {
        return File(getAnimDir() + File.separator + name).exists()
    }

    // url 形如 "xxx/Name.zip"，取 "/" 与 ".zip" 之间的部分作为动画名
    private fun isAnimMissing(url: String): Boolean {
        // Throws if the URL has no ".zip" or ".zip" comes before the first "/". Callers screen
        // URLs first with isInvalidZipPath. A resource counts as present if its directory exists,
        // if name.svga exists, or if ZipArchiveUtil reports the name as extracted.
        val animName = url.subSequence(url.indexOf("/") + 1, url.indexOf(".zip"))
        val animFile = "${animName}.svga"
        val cached = File(getAnimDir() + File.separator + animName).exists() ||
                File(getAnimDir() + File.separator + animFile).exists() ||
                ZipArchiveUtil.isExtracted(animName.toString())
        return !isUrlCachedInGiftManager(url) && !cached
    }

    /**
     * Also clears the retry state, so the next request for this gift is not blocked.
     */
    fun deleteGiftFiles(gift: GiftBean?) {
        if (gift == null) return
        clearBeanRetryState(gift)
        val animFile = getAnimFilePath(gift)
        // getAnimFilePath returns "" for types it does not handle, and File("").parentFile is
        // null. In that case the folder is derived from the base directory plus animation_name.
        val animFolder = File(animFile).parentFile ?: File(getAnimDir() + "/" + gift.animation_name)
        FileUtils.delete(animFolder)
        LogUtils2.logWithTag("动画资源", "删除动画文件夹" + animFolder)
        // The .zip and .zip.tmp deletions remove any downloaded archive and any partial download
        // beside the folder. Without them, the next downloadLottieFile would see the zip and just
        // re-extract it.
        FileUtils.delete(animFolder.path + ".zip")
        LogUtils2.logWithTag("动画资源", "删除动画文件夹" + animFolder + ".zip")
        FileUtils.delete(animFolder.path + ".zip.tmp")
    }

    /**
     * Returns null when name or type is empty. Otherwise it checks three places in order: the
     * type-specific path, the manager's path, and a flat name.type in the base directory. The
     * first one that is a regular file wins, and an empty candidate from an unknown type is
     * skipped.
     */
    fun findReadyAnimFile(gift: GiftBean): File? {
        val animName = gift.animation_name
        val animType = gift.animation_type
        if (animName.isNullOrEmpty() || animType.isNullOrEmpty()) return null
        val candidates = listOf(
            getAnimFilePath(gift),
            GiftResourceManager.getAnimationPath(animName, animType),
            getAnimDir() + File.separator + animName + "." + animType
        )
        return candidates.asSequence()
            .filter { it.isNotEmpty() }
            .map(::File)
            .firstOrNull { it.isFile }
    }

    private fun clearRetryState(key: String) {
        retryCounts.remove(key)
        retryBlockedUntil.remove(key)
    }

    private fun clearBeanRetryState(bean: GiftBean) {
        val key = buildAnimKey(bean)
        retryCounts.remove(key)
        retryBlockedUntil.remove(key)
    }

    /**
     * Once the deadline passes, this removes both the deadline and the counter, so the key gets a
     * fresh pair of attempts.
     */
    private fun isRetryBlocked(key: String): Boolean {
        val until = retryBlockedUntil[key] ?: return false
        return if (System.currentTimeMillis() < until) true else {
            retryBlockedUntil.remove(key)
            retryCounts.remove(key)
            false
        }
    }

    /**
     * Blocks the key on the second occurrence. The deadline is the current time plus 21,600,000
     * ms, which is 6 hours. With one prior miss, count becomes 2 and further requests fail
     * immediately until the deadline passes.
     */
    private fun recordMissingAfterDownload(key: String, url: String?) {
        val count = (retryCounts[key] ?: 0) + 1
        retryCounts[key] = count
        if (count >= 2) {
            retryBlockedUntil[key] = System.currentTimeMillis() + 6 * 60 * 60 * 1000L
            Reporter.log(
                "anim resource missing after download, stop retry. key:$key, url:$url",
                true
            )
        }
    }

    /**
     * Removing the list under the lock makes sure only one of download completion and the watchdog
     * delivers results. The other finds null and returns.
     */
    private fun releaseWaiters(key: String, success: Boolean) {
        val waiters = synchronized(downloadWaiters) {
            downloadWaiters.remove(key)
        } ?: return
        if (waiters.isEmpty()) return
        runInMainThread {
            // Each callback is isolated by its own try/catch, so one that throws still lets the
            // rest receive the result.
            for (cb in waiters) {
                try {
                    cb.invoke(success)
                } catch (e: Throwable) {
                    GiftAnimationLogger.log("anim download waiter callback failed, key:$key, ${e.message}")
                }
            }
        }
    }

    fun getAnimDir(): String {
        return GiftResourceManager.getBaseDir()
    }

    /**
     * Fails early when there is no usable root directory. If the zip is already present, it is
     * re-extracted instead of downloaded; otherwise a download is queued whose listener reports
     * back through the callback.
     */
    private fun downloadLottieFile(gift: GiftBean, callback: ((Boolean) -> Unit)?) {
        val animDir = GiftResourceManager.resolveRootDir()
        if (animDir == null) {
            reportAnimDirUnavailable(gift.animation_oss_url ?: "")
            callback?.invoke(false)
            return
        }
        val url = gift.animation_oss_url?.let { resolveUrl(it) }
        var checkParams = url.isNullOrEmpty() || gift.animation_name.isNullOrEmpty()
        val logString = "Kai#downloadLottieFile start, name: " + gift.name + ", animName: " + gift.animation_name + ", url: " + url + "}"
        AppUtils.logDebug(logString, "bad anim", checkParams)
        Reporter.log("bad anim log:$logString", true)
        val zipPath = getAnimDir() + "/" + gift.animation_name + ".zip"
        // Rejects animation names whose resolved directory falls outside the base directory, for
        // example names containing "..". This runs before any delete or unzip that uses the name.
        if (!isInsideDir(File(getAnimDir()), File(getAnimDir() + "/" + gift.animation_name))) {
            GiftAnimationLogger.log("downloadLottieFile invalid anim name: " + gift.animation_name)
            callback?.invoke(false)
            return
        }
        val zipFile = File(zipPath)
        if (zipFile.exists()) {
            // zip 已存在：删除旧的解压目录后重新解压
            scope.launch {
                try {
                    val outFile = File(getAnimDir() + "/" + gift.animation_name)
                    if (outFile.exists()) {
                        FileUtils.delete(outFile)
                    }
                    ZipArchiveUtil.unzip(zipPath, getAnimDir(), true)
                    // The callback runs on the main thread, and the zip map is saved only after an
                    // extraction that did not throw.
                    withContext(Dispatchers.Main) {
                        callback?.invoke(true)
                        ZipArchiveUtil.saveDownloadedZipMap()
                    }
                } catch (e: Throwable) {
                    GiftAnimationLogger.log("downloadLottieFile exception: ${e.message}")
                    if (e is Exception) {
                        ErrorLogger.logException(e)
                    }
                    // runCatching keeps a failure of the main-thread dispatch itself from escaping
                    // the coroutine.
                    runCatching {
                        withContext(Dispatchers.Main) {
                            callback?.invoke(false)
                        }
                    }
                }
            }
        } else {
            scope.launch {
                // Removes any partial .tmp left beside the zip path. This runs in the background
                // and is not awaited before the download is queued.
                FileUtils.delete("$zipPath.tmp")
            }
            if (gift.animation_oss_url.isNullOrEmpty()) {
                callback?.invoke(false)
                return
            }

            enqueueDownload(
                url = url,
                priority = getDownloadPriority(gift),
                listener = DownloadTaskListener(callback, false),
                onFail = { callback?.invoke(false) }
            )
        }
    }

    /**
     * Every download URL passes through here. It currently returns its input unchanged.
     */
    private fun resolveUrl(url: String): String {
        return url
    }

    /** GiftBean.downloadPriority counts from 0 (HIGH); the default 1 is NORMAL. */
    private fun getDownloadPriority(gift: GiftBean): TaskPriority =
        TaskPriority.values().getOrElse(gift.downloadPriority) { TaskPriority.NORMAL }

    /**
     * reportTracker is false for downloads a caller waits on, and true for the shared preload
     * listener. paused, warn and error all report false to the callback.
     */
    private class DownloadTaskListener(
        private val callback: ((Boolean) -> Unit)? = null,
        private val reportTracker: Boolean = false
    ) : BaseDownloadListener2() {

        /**
         * Success is recorded with the downloaded file's length, and a failure in that tracking is
         * swallowed. Extraction then runs off the main thread, and afterwards the callback gets
         * true on the main thread. downloadAnim then confirms the file with findReadyAnimFile.
         */
        override fun completed(task: DownloadTask) {
            try {
                DownloadTracker.markDownloadSuccess(
                    task.url,
                    DownloadTracker.ResType.Anim,
                    DownloadTracker.DownloadType.FileDownloader,
                    getFileLength(task.targetFilePath)
                )
            } catch (e: Throwable) {
                // 埋点失败不影响后续解压
            }
            runInBackground {
                val ok = try {
                    ZipArchiveUtil.unzip(task.targetFilePath, getAnimDir(), true)
                } catch (e: Throwable) {
                    GiftAnimationLogger.log("unzip failed after download, url:" + task.url + ", " + e.message)
                    false
                }
                // The retry report is sent only from the preload listener, and only when
                // extraction succeeded.
                if (reportTracker && ok) {
                    DownloadTracker.onAnimRetry(task.url)
                }
                runInMainThread { callback?.invoke(true) }
            }
        }

        override fun error(task: DownloadTask, e: Throwable) {
            DownloadTracker.reportDownloadError(
                task.url,
                DownloadTracker.ResType.Anim,
                DownloadTracker.DownloadType.FileDownloader,
                e
            )
            callback?.invoke(false)
        }

        override fun connected(task: DownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
            DownloadTracker.markDownloadStart(
                task.url,
                DownloadTracker.ResType.Anim,
                DownloadTracker.DownloadType.FileDownloader
            )
        }

        override fun paused(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
            callback?.invoke(false)
        }

        override fun warn(task: DownloadTask) {
            callback?.invoke(false)
        }
    }

    /**
     * The expected file is name/name.ext under the base directory for svga, pag and mp4, and
     * name/data.json for lottie. For example, Rose with type pag gives base/Rose/Rose.pag. Any
     * other type gives "", which callers treat as absent.
     */
    fun getAnimFilePath(gift: GiftBean): String {
        return when (gift.animation_type) {
            "svga" -> {
                GiftResourceManager.getBaseDir() + "/" + gift.animation_name + "/" + gift.animation_name + ".svga"
            }

            "pag" -> {
                GiftResourceManager.getBaseDir() + "/" + gift.animation_name + "/" + gift.animation_name + ".pag"
            }

            "mp4" -> {
                GiftResourceManager.getBaseDir() + "/" + gift.animation_name + "/" + gift.animation_name + ".mp4"
            }

            "lottie" -> {
                GiftResourceManager.getBaseDir() + "/" + gift.animation_name + "/data.json"
            }

            else -> ""
        }
    }

    /**
     * Requests the resource list with the auth token, and ResourceInfoCallback acts on the
     * response.
     */
    fun fetchGiftResources() {
        RequestExtensions.getWithToken(ApiClient.Api.create(ApiEndpoints.giftResourceUrl()))
            .subscribe(ResourceInfoCallback())
    }

    /**
     * On success, gift animations, bubbles and metals are preloaded at LOW priority and crony
     * badges at HIGH, and the card-cover and anniversary PAG caches are refreshed. On failure, it
     * falls back to preloading every known animation name.
     */
    class ResourceInfoCallback : ObjectObserver<AppRecourseInfo>() {
        override fun success(data: AppRecourseInfo) {
            preloadGiftResources(data.animResourceList)

            BubbleManager.loadBubbles(data.bubble, TaskPriority.LOW)

            MetalSpanHelper.preloadMetals(data.metal, TaskPriority.LOW)

            RelationBadgeHelper.addCronies(data.cronyList, TaskPriority.HIGH)
            CardMsgCoverManager.updateCache(data.cardResource)
            DynamicPagManager.updateConfigCache(data.anniversary_gift_info)
        }

        override fun failed(error: AppRecourseInfo) {
            preloadAnimNames(GiftResourceManager.allAnimationNames)
        }
    }

    /**
     * Each name becomes giftZipUrl/name.zip. For example, Rose gives ".../Rose.zip".
     */
    private fun preloadAnimNames(animList: List<String>) {
        val zipPaths = animList.flatMap { name ->
            listOf(resolveUrl("${GiftResourceManager.GiftUrlConfig.giftZipUrl}/$name.zip"))
        }
        preloadZipPaths(zipPaths)
    }

    private fun preloadZipPaths(zips: List<String>) {
        // 动效目录兜底到内部存储时跳过预加载，避免写入内部存储
        if (GiftResourceManager.isRootInPrivateDir()) {
            GiftAnimationLogger.log("anim dir fallback to internal, skip preload")
            return
        }
        // Duplicates are removed, and URLs that isInvalidZipPath rejects are filtered out before
        // isAnimMissing can throw on them.
        val toDownload = zips.distinct().filter { url ->
            val valid = !isInvalidZipPath(url)
            valid && isAnimMissing(url)
        }
        if (toDownload.isEmpty()) {
            GiftCacheManager.writeAllGiftUsed()
        }
        for (url in toDownload) {
            enqueueDownload(
                url = url,
                priority = TaskPriority.LOW,
                listener = null,
                onFail = null
            )
        }
    }


    /**
     * Queues one FileDownloader task with no automatic retries and no progress callbacks. onFail
     * runs synchronously for an empty URL, a missing root directory, or a target outside that
     * directory. Without a listener, the shared defaultListener is used.
     */
    private fun enqueueDownload(
        url: String?,
        priority: TaskPriority = TaskPriority.NORMAL,
        listener: BaseDownloadListener? = null,
        onFail: (() -> Unit)? = null) {
            if (url.isNullOrEmpty()) {
                Reporter.log("下载地址为空")
                onFail?.invoke()
                return
            }
            val animDir = GiftResourceManager.resolveRootDir()
            if (animDir == null) {
                reportAnimDirUnavailable(url)
                onFail?.invoke()
                return
            }
            val realUrl = url
            // The target is the URL minus everything up to its first "/", resolved under the root.
            // For example, gifts/Rose.zip is saved as root/Rose.zip.
            val file = File(animDir, realUrl.substringAfter("/"))
            if (!isInsideDir(File(animDir, ""), file)) {
                Reporter.log("下载路径不在动效目录内: $realUrl")
                onFail?.invoke()
                return
            }
            // An existing file at the target is removed before the download starts.
            deleteFile(file)
            val downloadListener = listener ?: defaultListener
            val builder = DownloadBuilder.getImpl()
                .create(resolveUrl(realUrl))
                .setPath(file.absolutePath, false)
                .setAutoRetryTimes(0)
                .setCallbackProgressTimes(0)
                .setListener(downloadListener)
            DownloadScheduler.createTask(builder, priority).start()
        }

        /**
         * One instance is shared by every download queued without a listener. Its callback is
         * null, so completions are only tracked, with retry reporting on.
         */
        private val defaultListener = DownloadTaskListener(null, true)

        /**
         * Both paths are made canonical, so ".." and symlinks are resolved first. Matching
         * requires the base plus a separator, so /anim2/x is not counted as inside /anim. Any
         * IOException gives false.
         */
        private fun isInsideDir(base: File, target: File): Boolean {
            return runCatching {
                val basePath = base.canonicalPath
                val targetPath = target.canonicalPath
                targetPath == basePath || targetPath.startsWith(basePath + File.separator)
            }.getOrDefault(false)
        }

        /**
         * Invalid when there is no "/", when ".zip" is missing or at index 0, or when no character
         * lies between the first "/" and ".zip". For example, "gifts/Rose.zip" passes with 6 < 10,
         * while "Rose.zip" and "gifts/.zip" fail.
         */
        private fun isInvalidZipPath(zip: String): Boolean {
            return zip.indexOf("/") + 1 <= 0 ||
                    zip.indexOf(".zip") <= 0 ||
                    zip.indexOf("/") + 1 >= zip.indexOf(".zip")
        }

        /**
         * Stamps the entry with the current time and the file size, with a null animation type
         * stored as "". The repository then decides whether to save it.
         */
        private fun recordGiftUsage(filePath: String, bean: GiftBean, fileSize: Long) {
            val entity = GiftUsedEntity(
                animationFilePath = filePath,
                animationUrl = bean.animation_oss_url,
                animationName = bean.animation_name,
                animationType = bean.animation_type ?: "",
                lastTime = System.currentTimeMillis(),
                fileLength = fileSize
            )
            TorreRioRepository.saveUsedGiftIfEnabled(entity)
        }
    }
