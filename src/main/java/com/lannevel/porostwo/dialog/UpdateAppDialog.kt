/*
 * Shows a centred update popup that cannot be dismissed by touching outside it or pressing back,
 * and gets the new version onto the device as either a full APK or a binary patch. showUpdate
 * stores the server's URLs and MD5 values. It then checks on the IO dispatcher whether a matching
 * package is already on disk and sets the buttons to match. Confirming either installs that
 * package or calls startDownload, which picks patch or full APK and, when
 * AppConfigManager.isAlwaysEnabled() is true, queues a FileDownloader task. The task's completion
 * listener checks the MD5 (and runs bspatch for a patch), then handleDownloadResult installs or
 * shows the error state. The inBackground flag, set by the background button, sends progress to a
 * notification and keeps results from touching the dialog views.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.download.TaskPriority
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.patch.PatchLib
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentDownlaodMessageDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AppUpdateInfo
import com.lannevel.porostwo.business.gift.util.GiftUtil
import com.lannevel.porostwo.business.main.viewmodel.MainViewModel
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.NetworkUtils2 as NetworkUtils
import com.lannevel.porostwo.utils.NotificationHelper
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.widgets.setClickListener
import com.tencent.smtt.utils.Md5Utils
import analytics.EventReporter
import app.appinfo.ApkPathUtil
import app.download.DownloadScheduler
import com.liulishuo.filedownloader.FileDownloadSampleListener as BaseDownloadListener2
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import com.liulishuo.filedownloader.FileDownloader as Downloader
import logging.ZmLog as LogUtil
import com.lannevel.porostwo.getViewModelOrNew
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow

/**
 * Holds all update state in mutable fields, so showUpdate must be called before any button is
 * used, and binding must already be set by onViewCreated when showUpdate runs.
 */
class UpdateAppDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDownlaodMessageDialogBinding
    private var message: String? = null
    private var url: String? = null
    private var patchUrl: String? = null
    private var patchMd5: String? = null
    private var forceUpdate = false
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    /**
     * Read only in cancelDownload, which cancels it only when it carries a tag.
     */
    private var downloadTask: com.liulishuo.okdownload.DownloadTask? = null
    /**
     * The patch and both APK names are resolved under resolveDownloadDir; chooseApkFileName picks
     * between the two APK names.
     */
    private val patchFileName = "latest_release.patch"
    private val apkFileName = "latest_release.apk"
    private val channelApkFileName = "channel_latest_release.apk"
    /**
     * Expected MD5 of the installed APK; startDownload uses the patch only when the installed file
     * hashes to this value.
     */
    private var sourceMd5: String? = null
    /**
     * Expected MD5 of the complete new APK, compared against the file in the download or fetch
     * directory.
     */
    private var md5: String? = null
    /**
     * Set once by onBackgroundClick and never cleared; afterwards progress goes to a notification
     * and success or failure no longer changes the dialog views.
     */
    private var inBackground = false
    /**
     * Switches to the channel file name, starts the download automatically when no verified
     * package exists, and dismisses the dialog after installing.
     */
    private var isChannel = false
    /**
     * -1 means no FileDownloader task has reached pending; cancelDownload pauses the task only
     * when an id was recorded.
     */
    private var downloadId = -1

    /**
     * Outside touches and back are disabled, so the dialog closes only through its own buttons or
     * code paths that call dismiss.
     */
    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setPriority(BasePopupWindow.Priority.HIGH)
        setBackPressEnable(false)
        setContentView(R.layout.fragment_downlaod_message_dialog)
    }

    fun setOnCancel(onCancel: () -> Unit) {
        this.onCancel = onCancel
    }

    /**
     * Fills the fields first, because both refresh calls read md5, forceUpdate and isChannel from
     * inside coroutines launched here.
     */
    fun showUpdate(
        msg: String,
        url: String,
        force: Boolean,
        md5: String,
        patchUrl: String?,
        patchMd5: String?,
        sourceMd5: String?,
        isChannel: Boolean = false,
        onConfirm: (() -> Unit)? = null,
    ) {
        this.message = msg
        this.url = url
        this.patchUrl = patchUrl
        this.patchMd5 = patchMd5
        this.forceUpdate = force
        this.onConfirm = onConfirm
        this.md5 = md5
        this.sourceMd5 = sourceMd5
        this.isChannel = isChannel
        refreshConfirmUi()
        binding.tvDownloadContent.text = message
        // With a forced update the cancel icon is hidden, so the exit-app branch of cancelDownload
        // is not reachable from this view.
        binding.ivDownloadCancel.isVisible = !force
        refreshBackgroundUi()
        // Reports the raw server values; patchUrl and patchMd5 may be null and go into the map as
        // is.
        trackDownloadInfo(msg, url, force, md5, patchUrl, patchMd5)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = FragmentDownlaodMessageDialogBinding.bind(contentView)
        bindViews()
        // Fires every time the content view is created, independent of whether showUpdate is ever
        // called.
        EventReporter.reportEventNoParams("b_app_download_exposure")
    }

    private fun bindViews() {
        // Matches the 0–100 percentages produced by setDownloadProgress callers.
        binding.progress.max = 100
        binding.tvConfirm.setClickListener { onConfirmClick(it) }
        binding.ivDownloadCancel.setClickListener { onCancelClick(it) }
        binding.tvDownBackground.setClickListener { onBackgroundClick(it) }
    }

    private fun onConfirmClick(v: View) {
        // Shows a short network-error toast and leaves the dialog unchanged, so the user can tap
        // again.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShort("网络异常,请重新尝试")
            return
        }
        prepareDownload()
    }

    private fun onCancelClick(v: View) {
        cancelDownload()
    }

    /**
     * Shared exit point of both listeners; resetNotes is passed as true only by the patch path.
     */
    fun handleDownloadResult(success: Boolean, resetNotes: Boolean = false) {
        if (!success) {
            onDownloadAborted()
            return
        }

        if (resetNotes) {
            // Clearing patchUrl makes the next startDownload fall back to the full APK, since
            // patchAvailable then becomes false.
            this.patchUrl = null
        }

        // In background mode the dialog has already been dismissed, so only the install call below
        // runs.
        if (!inBackground) {
            showInstallState()
        }

        // Always installs from resolveDownloadDir; after a patch this is the APK that bspatch
        // wrote there.
        AppUtils.installApp(File(resolveDownloadDir(), chooseApkFileName()))

        if (isChannel) {
            dismiss()
        }
    }

    private fun onDownloadAborted() {
        if (!inBackground) {
            showDownloadError()
        }
    }

    /**
     * If the fetch-directory APK already matches md5 the click does nothing; refreshConfirmUi also
     * disables this button in that case.
     */
    private fun onBackgroundClick(v: View) {
        val file = resolveFetchFile(chooseApkFileName())

        val secureDownloaded = verifyFileMd5(file, md5)
        if (secureDownloaded) {
            return
        }

        // flProgress is shown by beginProgressUi, so a visible bar means a download was already
        // started and a second task is avoided.
        val loading = binding.flProgress.visibility == View.VISIBLE
        if (!loading) {
            startDownload(isBackground = true)
        }

        // From here the listeners report through NotificationHelper, and onConfirm lets the caller
        // continue before the dialog closes.
        inBackground = true
        onConfirm?.invoke()
        dismiss()
    }

    /**
     * Runs the MD5 hash off the main thread and switches back to Main only to touch the view.
     */
    private fun refreshBackgroundUi() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Same source choice as refreshConfirmUi and prepareDownload: the FileDownloader
            // directory when isAlwaysEnabled, otherwise the fetch directory.
            val verified = if (AppConfigManager.isAlwaysEnabled()) {
                isApkMd5Valid(md5)
            } else {
                verifyFileMd5(resolveFetchFile(chooseApkFileName()), md5)
            }

            withContext(Dispatchers.Main) {
                // a forced update without a verified package cannot be moved to the background
                binding.tvDownBackground.isVisible = !(forceUpdate && !verified)
            }
        }
    }

    /**
     * When verified, the confirm button becomes an install action and the background button is
     * disabled; otherwise it shows the update labels, and for a channel update it starts
     * prepareDownload straight away.
     */
    private fun refreshConfirmUi() {
        lifecycleScope.launch(Dispatchers.IO) {
            val verified = if (AppConfigManager.isAlwaysEnabled()) {
                isApkMd5Valid(md5)
            } else {
                verifyFileMd5(resolveFetchFile(chooseApkFileName()), md5)
            }
            withContext(Dispatchers.Main) {
                when {
                    verified -> {
                        binding.tvConfirm.text = "授权安装"
                        binding.tvDownBackground.text = "本次安装不消耗流量哦～"
                        binding.tvDownBackground.isEnabled = false
                    }

                    else -> {
                        binding.tvConfirm.text = "立即更新"
                        binding.tvDownBackground.text = "后台下载"
                        if (isChannel) prepareDownload()
                    }
                }
            }
        }
    }

    /**
     * Re-checks the package at click time instead of trusting the earlier refresh. For example, a
     * file whose hash equals md5 is installed at once, while a file that verifyFileMd5 finds
     * missing or mismatched leads to startDownload.
     */
    private fun prepareDownload() {
        lifecycleScope.launch(Dispatchers.IO) {
            val fileMd5IsValid: Boolean
            val file: File
            if (AppConfigManager.isAlwaysEnabled()) {
                fileMd5IsValid = isApkMd5Valid(md5)
                file = File(resolveDownloadDir(), chooseApkFileName())
            } else {
                fileMd5IsValid = verifyFileMd5(resolveFetchFile(chooseApkFileName()), md5)
                file = resolveFetchFile(chooseApkFileName())
            }
            // Both install and startDownload touch views or start activities, so they run on the
            // Main dispatcher.
            withContext(Dispatchers.Main) {
                if (fileMd5IsValid) {
                    AppUtils.installApp(file)
                    if (isChannel) {
                        dismiss()
                    }
                } else {
                    startDownload()
                }
            }
        }
    }

    /**
     * The event name depends on which button led here; package_type is "add" for a patch and "all"
     * for a full APK.
     */
    private fun trackUpdateClick(isBackground: Boolean, packageType: String, downloadType: String) {
        EventReporter.reportEventWithParams(
            if (isBackground) {
                "b_update_background_button_click" // 后台下载按钮点击
            } else {
                "b_update_button_click" // 立即更新点击
            },
            hashMapOf(
                "package_type" to packageType,
                "download_type" to downloadType,
            )
        )
    }

    /**
     * Sends the same parameter map under two event names; duration is the elapsed milliseconds as
     * a string.
     */
    private fun trackDownloadSuccess(packageType: String, duration: String, downloadType: String) {
        val param: HashMap<String, String> = hashMapOf()
        param["duration"] = duration
        param["package_type"] = packageType
        param["download_type"] = downloadType
        EventReporter.reportEventWithParams("b_download_cost", param)
        EventReporter.reportEventWithParams("b_app_download_success", param)
    }

    /**
     * update_type is "2" for a forced update and "1" otherwise.
     */
    private fun trackDownloadCancel(isForceUpdate: Boolean) {
        val updateType = when {
            isForceUpdate -> "2"
            else -> "1"
        }
        EventReporter.reportEventWithParams("b_app_download_cancel", hashMapOf("update_type" to updateType))
    }

    private fun trackDownloadInfo(
        msg: String, url: String, forceUpdate: Boolean, md5: String, patchUrl: String?, pmd5: String?
    ) {
        EventReporter.reportEventWithParams(
            "b_app_download_info", hashMapOf(
                "msg" to msg,
                "url" to url,
                "forceUpdate" to forceUpdate.toString(),
                "md5" to md5,
                "patch_url" to patchUrl,
                "pmd5" to pmd5,
            )
        )
    }

    /**
     * error and throwable may be null, so the map is typed with nullable values.
     */
    private fun trackDownloadFail(
        packageType: String, error: String?, throwable: String?, downloadType: String
    ) {
        val param: HashMap<String, String?> = hashMapOf()
        param["package_type"] = packageType // 包的类型
        param["download_type"] = downloadType
        param["error"] = error
        param["throwable"] = throwable
        EventReporter.reportEventWithParams("b_app_download_fail", param)
    }

    /**
     * Switches the UI to the progress bar first, so a thrown exception can be undone by
     * resetToUpdateState in the catch block.
     */
    fun startDownload(isBackground: Boolean = false) {
        try {
            beginProgressUi()

            val patchAvailable = !patchUrl.isNullOrEmpty()
            // Hashes the whole installed APK; a patch is chosen only when a patch URL exists and
            // this hash equals sourceMd5.
            val canUsePatch = patchAvailable && verifyFileMd5(getInstalledApkFile(), sourceMd5)

            // Only the isAlwaysEnabled branches create a FileDownloader task; the other branches
            // report the click with download_type "fetch".
            if (canUsePatch) {
                if (AppConfigManager.isAlwaysEnabled()) {
                    downloadPatch()
                    trackUpdateClick(isBackground, "add", "FileDownloader")
                } else {
                    trackUpdateClick(isBackground, "add", "fetch")
                }
            } else {
                if (AppConfigManager.isAlwaysEnabled()) {
                    downloadApk()
                    trackUpdateClick(isBackground, "all", "FileDownloader")
                } else {
                    trackUpdateClick(isBackground, "all", "fetch")
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            resetToUpdateState()
        }
    }

    /**
     * Hides the confirm button and shows the bar at 0, which onBackgroundClick later reads as
     * "download in progress".
     */
    private fun beginProgressUi() {
        binding.progress.progress = 0
        binding.tvConfirm.isVisible = false
        binding.flProgress.isVisible = true
    }

    /**
     * Restores the labels and visibility that refreshConfirmUi sets for the unverified case.
     */
    private fun resetToUpdateState() {
        binding.tvConfirm.text = "立即更新"
        binding.tvConfirm.isVisible = true

        binding.flProgress.isVisible = false
        binding.progress.progress = 0

        binding.tvDownBackground.text = "后台下载"
    }

    /**
     * Mirrors the verified branch of refreshConfirmUi after a successful download.
     */
    private fun showInstallState() {
        binding.tvConfirm.text = "立即安装"
        binding.tvConfirm.isVisible = true

        binding.flProgress.isVisible = false

        binding.tvDownBackground.text = "本次安装不消耗流量哦～"
        binding.tvDownBackground.isEnabled = false
    }

    /**
     * Shows a download-failed toast, then restores the update state.
     */
    private fun showDownloadError() {
        ToastUtils.showShort("下载失败，请重新下载")
        resetToUpdateState()
    }

    /**
     * Routes the same percentage to the bar or, once in background, to a progress notification.
     */
    private fun setDownloadProgress(progress: Int) {
        if (!inBackground) {
            binding.progress.progress = progress
        } else {
            NotificationHelper.showProgressNotification(PorosApplication.context, progress)
        }
    }

    // app更新
    private fun downloadApk() {
        // A local copy lets the null-or-empty check smart-cast to a non-null String.
        val downloadUrl = url
        if (downloadUrl.isNullOrEmpty()) {
            LogUtil.log("下载地址为空")
            return
        }
        // Deleting any earlier file makes sure the later isApkMd5Valid call hashes only bytes from
        // this download.
        val targetFile = File(resolveDownloadDir(), chooseApkFileName())
        if (targetFile.exists()) {
            targetFile.delete()
        }
        val downloadStart = System.currentTimeMillis()

        // Progress callbacks are capped at 300 per task, and speed is recomputed no more often
        // than every 400 ms.
        val apkTask = Downloader.getImpl().create(downloadUrl)
            .setPath(targetFile.absolutePath, false)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setListener(object : BaseDownloadListener2() {
                override fun completed(task: DownloadTask) {
                    super.completed(task)
                    val costTime = (System.currentTimeMillis() - downloadStart).toInt()
                    trackDownloadSuccess("all", costTime.toString(), "FileDownloader")
                    // Records GlobalConfig's version name and the package type in the key-value
                    // store after each completed download.
                    KeyValueStore.encode(
                        "app_version",
                        GlobalConfig.getInstance().getVersionName()
                    ) // 下载成功之后 存最当前最新版本
                    KeyValueStore.encode("package_type", "all")

                    // The hash runs on the IO dispatcher; handleDownloadResult must run on Main
                    // because it updates views.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val isSuc = isApkMd5Valid(md5)
                        withContext(Dispatchers.Main) {
                            handleDownloadResult(isSuc)
                        }
                    }
                }

                // Resets the bar or notification to 0 when the connection is established,
                // including on resumed transfers.
                override fun connected(
                    task: DownloadTask,
                    etag: String,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    super.connected(task, etag, isContinue, soFarBytes, totalBytes)
                    setDownloadProgress(0)
                }

                // Removes the partial APK so a retry starts clean, then shows the error unless in
                // background.
                override fun error(task: DownloadTask, e: Throwable) {
                    super.error(task, e)
                    deleteDownloadFile(chooseApkFileName())
                    onDownloadAborted()
                    trackDownloadFail(
                        "all",
                        e.message ?: "FileDownloader apk error",
                        e.message,
                        "FileDownloader"
                    )
                }

                override fun paused(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.paused(task, soFarBytes, totalBytes)
                }

                // Stores the task id so cancelDownload can pause this task.
                override fun pending(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                    downloadId = task.id
                }

                override fun progress(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    // Example: 3145728 of 10485760 bytes gives 0.3 × 100 = 30.
                    setDownloadProgress((soFarBytes.toFloat() / totalBytes * 100).toInt())
                }

                override fun warn(task: DownloadTask) {
                    super.warn(task)
                }
            })
        // The task goes through DownloadScheduler at HIGH priority instead of being started
        // directly.
        DownloadScheduler.createTask(apkTask, TaskPriority.HIGH).start()
    }

    // patch更新
    private fun downloadPatch() {
        // Shadows the field with a local copy so the null-or-empty check smart-casts.
        val patchUrl = patchUrl
        if (patchUrl.isNullOrEmpty()) {
            LogUtil.log("下载patch地址为空")
            return
        }
        val targetFile = File(resolveDownloadDir(), patchFileName)
        if (targetFile.exists()) {
            targetFile.delete()
        }
        val downloadStart = System.currentTimeMillis()

        val patchTask = Downloader.getImpl().create(patchUrl)
            .setPath(targetFile.absolutePath, false)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setListener(object : BaseDownloadListener2() {
                override fun completed(task: DownloadTask) {
                    super.completed(task)
                    val costTime = (System.currentTimeMillis() - downloadStart).toInt()
                    trackDownloadSuccess("add", costTime.toString(), "FileDownloader")
                    KeyValueStore.encode(
                        "app_version",
                        GlobalConfig.getInstance().getVersionName()
                    ) // 下载成功之后 存最当前最新版本
                    KeyValueStore.encode("package_type", "add")

                    lifecycleScope.launch(Dispatchers.IO) {
                        // Checks the downloaded patch against patchMd5; this@UpdateAppDialog is
                        // needed because this inside launch is the coroutine scope.
                        val isSuc = isPatchMd5Valid(this@UpdateAppDialog.patchMd5)
                        if (isSuc) {
                            // rebuild the new apk from the installed apk and the downloaded patch
                            PatchLib.bspatch(
                                ApkPathUtil.getApkPath(PorosApplication.instance),
                                File(resolveDownloadDir(), chooseApkFileName()).absolutePath,
                                File(resolveDownloadDir(), patchFileName).absolutePath
                            )
                        }
                        withContext(Dispatchers.Main) {
                            // success here reflects only the patch checksum; resetNotes=true
                            // clears patchUrl so a later retry downloads the full APK.
                            handleDownloadResult(isSuc, true)
                        }
                    }
                }

                override fun connected(
                    task: DownloadTask,
                    etag: String,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    super.connected(task, etag, isContinue, soFarBytes, totalBytes)
                    setDownloadProgress(0)
                }

                override fun error(task: DownloadTask, e: Throwable) {
                    super.error(task, e)
                    // Removes the partial patch file, not the APK.
                    deleteDownloadFile(patchFileName)
                    onDownloadAborted()
                    trackDownloadFail(
                        "add",
                        e.message ?: "FileDownloader patch error",
                        e.message,
                        "FileDownloader"
                    )
                }

                override fun paused(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.paused(task, soFarBytes, totalBytes)
                }

                override fun pending(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.pending(task, soFarBytes, totalBytes)
                    downloadId = task.id
                }

                override fun progress(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    setDownloadProgress((soFarBytes.toFloat() / totalBytes * 100).toInt())
                }

                override fun warn(task: DownloadTask) {
                    super.warn(task)
                }
            })
        DownloadScheduler.createTask(patchTask, TaskPriority.HIGH).start()
    }

    /**
     * Reports the cancel first. A forced update exits the whole app; otherwise it notifies the
     * caller, stops any running task and closes the dialog.
     */
    private fun cancelDownload() {
        trackDownloadCancel(forceUpdate)
        onCancel?.invoke()
        if (forceUpdate) {
            AppUtils.exitApp()
        } else {
            onConfirm?.invoke()
            if (downloadTask?.getTag() != null) {
                downloadTask?.cancel()
            }

            if (downloadId != -1) {
                // Pausing by id stops the FileDownloader task created in downloadApk or
                // downloadPatch.
                Downloader.getImpl().pause(downloadId)
            }
            GiftUtil.fetchGiftResources()
            dismiss()
        }
    }

    private fun chooseApkFileName(): String {
        return when (isChannel) {
            true -> channelApkFileName
            else -> apkFileName
        }
    }

    /**
     * Falls back to internal cache when external storage is unavailable; the result is the
     * FileDownloader target directory.
     */
    private fun resolveDownloadDir(): File {
        val holder = PorosApplication.instance
        val externalDir = holder.externalCacheDir ?: holder.cacheDir
        return File(externalDir, "download${File.separator}file_download")
    }

    /**
     * Uses the same cache root as resolveDownloadDir but the download/fetch subdirectory, so the
     * two paths never overlap.
     */
    private fun resolveFetchFile(targetName: String): File {
        val holder = PorosApplication.instance
        val targetPath = holder.externalCacheDir?.path ?: holder.cacheDir.path
        return File(targetPath, "download${File.separator}fetch${File.separator}$targetName")
    }

    private fun deleteDownloadFile(fileName: String) {
        val file = File(resolveDownloadDir(), fileName)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Unlike verifyFileMd5, this hashes without checking that the file exists or catching
     * exceptions.
     */
    private fun isPatchMd5Valid(expectedMd5: String?): Boolean {
        val targetFile = File(resolveDownloadDir(), patchFileName)
        return Md5Utils.getMD5(targetFile) == expectedMd5
    }

    private fun getInstalledApkFile(): File {
        return File(ApkPathUtil.getApkPath(PorosApplication.instance))
    }

    /**
     * Compares against md5 for whichever APK name is active, in the FileDownloader directory.
     */
    private fun isApkMd5Valid(expectedMd5: String?): Boolean {
        val targetFile = File(resolveDownloadDir(), chooseApkFileName())
        return Md5Utils.getMD5(targetFile) == expectedMd5
    }

    // 安装APK文件md5验证
    private fun verifyFileMd5(file: File?, expectedMd5: String?): Boolean {
        try {
            if (file != null && file.exists()) {
                val md5 = Md5Utils.getMD5(file)
                return md5 == expectedMd5
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    companion object {
        /**
         * Only a non-null result whose code is 100 opens the dialog; any other code leaves the UI
         * untouched.
         */
        fun checkUpdate(context: Context?) {
            val viewModel = context.getViewModelOrNew(MainViewModel::class.java)
            viewModel?.viewModelScope?.launch {
                viewModel.checkAppUpdate { result ->
                    if (result != null && result.code == 100) {
                        showUpdateDialog(result)
                    }
                }
            }
        }

        /**
         * Uses the application instance as context and turns each nullable server field into a
         * non-null string; mode "force" marks the update as forced.
         */
        fun showUpdateDialog(result: AppUpdateInfo) {
            val dialog = UpdateAppDialog(PorosApplication.instance)
            dialog.showUpdate(
                result.desc.orEmpty(),
                result.url.orEmpty(),
                "force" == result.mode,
                result.md5.orEmpty(),
                result.patch_url.orEmpty(),
                result.patch_md5.orEmpty(),
                result.source_md5.orEmpty()
            )
            dialog.showPopupWindow()
        }
    }
}
