/*
 * Makes sure a Sherpa ONNX speech model is present in a sherpa folder under the app's external
 * files dir, optionally initialising it. initSherpaModel first looks for an already unpacked model
 * folder and uses it directly. Otherwise it wipes the folder and queues a low-priority
 * FileDownloader task for the zip. On completion it checks the MD5 on an IO coroutine, unzips,
 * validates the folder again and initialises. Any failed check wipes the folder, so the next call
 * starts from scratch.
 */
package com.lannevel.porostwo.business.vad

import com.blankj.utilcode.util.FileUtils
import com.k2fsa.sherpa.onnx.AsrSherpaOnnx
import com.lannevel.base.download.TaskPriority
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.utils.ZipArchiveUtil as ZipUtil
import com.tencent.smtt.utils.Md5Utils
import app.download.DownloadScheduler as DownloadManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.ZmLog as AppLog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import statistics.ProStatistics

object SherpaModelDownloader {

    // 打印文件夹下的文件信息
    private fun describeDirectory(modelFilePath: String): String {
        // Builds a log-only report for a failed load. A missing path gives e.g. "fileError: true
        // true"; otherwise it lists a file count, then each direct child's name, size and MD5. If
        // listFiles returns null, it prints fileNum=null and no entries.
        val modeFiles = File(modelFilePath)
        if (!modeFiles.exists() || !modeFiles.isDirectory) {
            return "fileError: ${!modeFiles.exists()} ${!modeFiles.isDirectory}"
        }
        val fileArray = modeFiles.listFiles()
        val builder = StringBuilder()
        builder.append("fileNum=")
            .append(fileArray?.size)
            .append("\n")

        fileArray?.forEach {
            builder.append(it.name)
                .append(" size=").append(it.length())
                .append(" md5=").append(Md5Utils.getMD5(it))
                .append("\n")
        }

        return builder.toString()
    }

    /**
     *@param modelType: initModel时要用的model配置
     *@param modelName: initModel时要用的model名称
     *@param modelZipUrl: 模型压缩包的文件下载cdn地址。
     *@param modelZipMd5: 模型压缩包的文件md5，用于校验模型下载的正确性
     *@param needInit: 如果true，下载完模型就初始化；如果false，就单纯下载下来不初始化
     */
    fun initSherpaModel(
        modelType: String?,
        modelName: String?,
        modelZipUrl: String?,
        modelZipMd5: String?,
        needInit: Boolean
    ): Boolean {
        // The result is true only when a valid unpacked model is already on disk; every early exit
        // and the download path return false.
        if (modelType.isNullOrEmpty() ||
            modelName.isNullOrEmpty() ||
            modelZipUrl.isNullOrEmpty() ||
            modelZipMd5.isNullOrEmpty()) {
            AppLog.log("SherpaModelDownloader url or md5 type  name is null")
            return false
        }
        val rootPath = PorosApplication.instance.getExternalFilesDir(null)?.absolutePath
        if (rootPath == null) {
            AppLog.log("SherpaModelDownloader rootPath is null")
            return false
        }
        val parentDir = File(rootPath, "sherpa")
        if (!parentDir.exists() && !parentDir.mkdirs()) {
            AppLog.log("SherpaModelDownloader model dir not exists and mkdir failed")
            return false
        }
        // zip包名取下载地址最后一个'/'之后的部分
        val zipModelPath = File(parentDir, modelZipUrl.substringAfterLast("/")).absolutePath
        // For a URL ending in /asr-en.zip the archive is sherpa/asr-en.zip and the model folder is
        // sherpa/asr-en, so the zip must unpack into a folder named after itself; a file name
        // without a dot leaves the archive path unchanged.
        val modelFilePath = zipModelPath.substringBeforeLast(".")
        //如果目标文件存在，就直接加载，不要想服务器询问是否有模型更新
        if (AsrSherpaOnnx.isModelPathValid(modelFilePath)) {
            AppLog.log("SherpaModelDownloader init model from cache success")
            if (needInit) {
                AsrSherpaOnnx.init(modelType, modelName, modelFilePath)
                val map = HashMap<String, String>()
                map["model_name"] = modelName
                map["cached"] = "1"
                // This branch only runs with needInit true, so init_model is always recorded as 1
                // here.
                map["init_model"] = if (!needInit) "2" else "1"
                ProStatistics.trackEvent("b_event_sherpa_model_load", map)
            }
            return true
        }
        AppLog.log("SherpaModelDownloader no valid model cache, clear parentDir and start download")
        // Clears everything in the sherpa folder, including any other model or stale zip, so only
        // one model lives there at a time.
        FileUtils.deleteAllInDir(parentDir.absolutePath)
        // The target is a file path, progress callbacks are switched off, and the task retries
        // once automatically before reporting an error.
        val creator = FileDownloader.getImpl().create(modelZipUrl)
            .setPath(zipModelPath, false)
            .setCallbackProgressTimes(0)
            .setMinIntervalUpdateSpeed(0)
            .setAutoRetryTimes(1)
            .setListener(object : FileDownloadSampleListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    AppLog.log("SherpaModelDownloader downloadStep: pending ${task.id}")
                }

                override fun connected(
                    task: BaseDownloadTask,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    AppLog.log("SherpaModelDownloader downloadStep: connected ${task.id}")
                }

                override fun started(task: BaseDownloadTask) {
                    AppLog.log("SherpaModelDownloader downloadStep: started ${task.id}")
                }

                override fun completed(task: BaseDownloadTask) {
                    AppLog.log("SherpaModelDownloader downloadStep: completed ${task.id}")
                    val map = HashMap<String, String>()
                    map["model_name"] = modelName
                    // Tracked before the MD5 check, so this event counts finished downloads, not
                    // successful loads.
                    map["cached"] = "2"
                    map["init_model"] = if (!needInit) "2" else "1"
                    ProStatistics.trackEvent("b_event_sherpa_model_load", map)

                    // 校验压缩包md5，一致才解压并加载模型
                    GlobalScope.launch(Dispatchers.IO) {
                        val serverMd5 = modelZipMd5.lowercase()
                        val zipFile = File(task.targetFilePath)
                        val localMd5 = Md5Utils.getMD5(zipFile)?.lowercase()
                        // Both sides are lowercased, so hex case does not matter; a null local MD5
                        // never matches and leads to the wipe below.
                        if (serverMd5.lowercase() == localMd5?.lowercase()) {
                            ZipUtil.unzip(task.targetFilePath, parentDir.absolutePath)
                            if (AsrSherpaOnnx.isModelPathValid(modelFilePath)) {
                                AppLog.log("SherpaModelDownloader init model from download success")
                                if (needInit) {
                                    AsrSherpaOnnx.init(modelType, modelName, modelFilePath)
                                }
                            } else {
                                AppLog.log("SherpaModelDownloader init model from download failed, url=$modelZipUrl\n" +
                                        "fileInfo:\n" + describeDirectory(modelFilePath))
                                // Nothing reports this outcome to the caller; a later call finds
                                // no valid folder and downloads again.
                                FileUtils.deleteAllInDir(parentDir.absolutePath)
                            }
                        } else {
                            AppLog.log("SherpaModelDownloader unzipError because diff md5, serverMd5=$serverMd5 " +
                                    "localMd5=$localMd5, url=$modelZipUrl")
                            FileUtils.deleteAllInDir(parentDir.absolutePath)
                        }
                    }
                }

                // Only logs; the caller has already received false, and no retry is scheduled
                // beyond the single automatic one.
                override fun error(task: BaseDownloadTask, e: Throwable?) {
                    AppLog.log("SherpaModelDownloader downloadStep: error ${task.id}\n" +
                            "url=${modelZipUrl}\n md5=${modelZipMd5}\nerrorInfo: $e")
                }
            })
        // Returning false here means the model is not ready yet; once the background unzip
        // succeeds, a later call takes the cache path and returns true.
        DownloadManager.createTask(creator, TaskPriority.LOW).start()
        return false
    }
}
