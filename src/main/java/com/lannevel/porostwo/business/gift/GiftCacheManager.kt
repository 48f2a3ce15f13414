/*
 * Measures, records and clears cached gift animation files and the Glide disk cache. Gift files
 * are tracked as TorreRioRepository entries. At most once a week, writeAllGiftUsed scans the gift
 * resource directory and saves one entry per file. The size methods sum the stored lengths.
 * clearCache reads those entries off the main thread, reports them, deletes the files, drops the
 * keys of the deleted ones, clears Glide's disk cache and then runs the callback.
 */
package com.lannevel.porostwo.business.gift

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.db.entity.GiftUsedEntity
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.StatisticsUtils
import app.livedata.asLifecycleOwner
import torrerio.TorreRioRepository
import app.config2.GiftResourceManager
import com.bumptech.glide.Glide as ImageEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.utils.LogUtils2
import java.io.File

object GiftCacheManager {

    /**
     * 计算所有礼物缓存的大小
     */
    fun getGiftCacheSize(): Long {
        // Sums the recorded lengths rather than measuring the files on disk.
        return TorreRioRepository.getUsedGifts().sumOf { it.fileLength }
    }


    /**
     * 计算全部缓存的大小，包括 Glide 缓存和礼物缓存
     */
    fun getTotalCacheSize(): Long {
        // 礼物和 Glide 缓存大小相加
        return (getGiftCacheSize() + getGlideCacheSize()).coerceAtLeast(0L)
    }

    /**
     * 检查指定路径是否在数据库中
     */
    fun isUrlCached(url: String): Boolean {
        return TorreRioRepository.hasCachedKey(url)
    }

    fun isGiftCached(name: String, type: String): Boolean {
        return TorreRioRepository.hasCachedEntry(name, type)
    }

    /**
     * 清除所有缓存（包括礼物缓存和 Glide 缓存）
     */
    fun clearCache(context: Context, callback: () -> Unit) {
        // Without a lifecycle owner, the callback runs at once and nothing is deleted.
        val lifecycleOwner = context.asLifecycleOwner()
        if (lifecycleOwner != null) {
            // Runs on the IO dispatcher, since Glide's clearDiskCache must run off the main
            // thread. The callback is therefore also invoked on that background thread.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // 1. 查询数据库获取所有使用的资源
                val usedGifts = TorreRioRepository.getUsedGifts()
                // Reported before deletion, so the event carries the sizes and names as they were
                // before clearing.
                reportClearCache(usedGifts)

                // 2. 删除所有使用的资源文件
                usedGifts.forEach {
                    val parentFile = File(it.animationFilePath).parentFile
                    val success =
                        if (parentFile?.name == it.animationName) {
                            FileUtils.deleteAllInDir(parentFile) // 使用该方法删除所有子文件和文件夹
                        } else {
                            FileUtils.delete(it.animationFilePath) // 删除文件
                        }
                    if (success) {
                        // An entry whose deletion fails keeps its key and still counts toward
                        // getGiftCacheSize.
                        TorreRioRepository.removeKey(it.animationFilePath)
                    }
                }

                // 3. 清除 Glide 缓存
                ImageEngine.get(context).clearDiskCache()

                // 4. 回调完成操作
                callback()
            }
        } else {
            callback()
        }
    }

    // 获取 Glide 缓存目录的大小
    private fun getGlideCacheSize(): Long {
        // Measures Glide's disk cache folder under the app cache directory.
        return FileUtils.getLength(File(PorosApplication.instance.cacheDir,"image_manager_disk_cache"))
    }


    /**
     * 写入从未使用过的礼物数据
     */
    fun writeAllGiftUsed() {
        //开关
        if (!AppConfigManager.isClearCacheOpen()) return
        // 一周写入一次
        val time = KeyValueStore.decodeLong("key_write_to_db_time", 0L)
        val currentTime = System.currentTimeMillis()
        // Seven days is 604,800,000 ms; for example, a last write three days ago returns here.
        if ((currentTime - time) < 7 * 24 * 60 * 60 * 1000) {
            LogUtils2.logWithTag("GiftCache", "writeAllGiftUsed has write")
            return
        }
        // The time is saved before scanning, so a scan that stops partway still waits a full week
        // before the next try.
        KeyValueStore.encode("key_write_to_db_time", currentTime)
        LogUtils2.logWithTag("GiftCache", "writeAllGiftUsed start write")
        // Scans only one level deep: files in the base directory and files directly inside its
        // subfolders. A missing base directory records nothing.
        File(GiftResourceManager.getBaseDir()).listFiles()?.forEach { file ->
            if (file.isDirectory) {
                file.listFiles { it: File ->
                    it.isFile
                }?.forEach {
                    insertFileEntity(it)
                }
            } else {
                insertFileEntity(file)
            }
        }
    }

    private fun insertFileEntity(file: File) {
        var type = file.extension
        val name = file.nameWithoutExtension
        // Files without an extension and zip archives are not recorded.
        if (type.isNotEmpty() && type != "zip") {
            val filename = if (type == "json") {
                type = "lottie"
                file.parentFile?.nameWithoutExtension ?: ""
            } else {
                name
            }
            TorreRioRepository.saveUsedGift(
                GiftUsedEntity(
                    animationFilePath = file.absolutePath,
                    animationUrl = "",
                    animationName = filename,
                    animationType = type,
                    lastTime = System.currentTimeMillis(),
                    fileLength = file.length(),
                    deleted = false
                )
            )
        }
    }


    private fun reportClearCache(usedGifts: List<GiftUsedEntity>) {
        val map = mutableMapOf<String, String>()
        var giftCacheSize = 0L
        usedGifts.forEach {
            giftCacheSize += it.fileLength
        }
        // 增加礼物缓存大小
        map["gift_cache_size"] = giftCacheSize.toString()

        // 增加 Glide 缓存大小
        val glideCacheSize = getGlideCacheSize()
        map["glide_cache_size"] = glideCacheSize.toString()

        // 增加礼物删除情况
        val deleteGiftList = usedGifts.map { it.animationName }
        // delete_gift_list holds the list's toString form, such as [Rose, heart].
        map["delete_gift_count"] = deleteGiftList.size.toString()
        map["delete_gift_list"] = deleteGiftList.toString()

        // 打印日志
        LogUtils2.logWithTag("GiftCache", "trackClearCache params $map")
        StatisticsUtils.trackEvent("all_clear_cache", map)
    }


}
