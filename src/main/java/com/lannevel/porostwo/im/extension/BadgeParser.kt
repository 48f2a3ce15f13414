/*
 * Turns a comma-separated badge string into display entries, keeping only badges whose zip already
 * exists locally. For each id, the zip URL is built from the configured resource server, or a
 * fallback host when none is set, and looked up through DynamicBadgeDownloader's class-level
 * findExistingPath. A hit gets a size worked out once from the image bounds and cached per id. A
 * miss triggers a download, limited to one per id per minute, and is left out of the result. The
 * downloader instance is created lazily on the first miss, and both maps are concurrent and keyed
 * by id.
 */
package com.lannevel.porostwo.im.extension

import android.graphics.BitmapFactory
import android.os.SystemClock
import app.resource.cache.DynamicBadgeDownloader
import com.lannevel.porostwo.business.live.tencent.bean.DynamicBadge
import com.lannevel.porostwo.utils.AppConfigManager
import java.util.concurrent.ConcurrentHashMap

/**
 * 徽章解析器
 *
 * badge 格式: 逗号分隔的 ID 列表。
 * 本地没有的 ID 通过 DynamicBadgeDownloader 下载对应的 zip。
 */
object BadgeParser {

    private val lazyDownloader = lazy { createDownloader() }

    private val sizeCache = ConcurrentHashMap<String, Pair<Int, Int>>()
    private val lastDownloadTime = ConcurrentHashMap<String, Long>()

    private fun createDownloader() = DynamicBadgeDownloader()

    private fun getDownloader() = lazyDownloader.value

    private fun buildBadgeUrl(id: String): String {
        val server = AppConfigManager.getBaseConfig()?.bubbleResourceServer
            .takeUnless { it.isNullOrEmpty() } ?: "https://static.example"
        return "$server/badge/$id.zip"
    }

    private fun downloadBadge(bid: String) {
        val now = SystemClock.elapsedRealtime()
        val last = lastDownloadTime[bid] ?: 0L
        // Requests for the same id within 60 s are skipped; the first request for an id compares
        // against 0.
        if (now - last < 60_000) return
        // The time is recorded before starting, so repeated misses inside the window don't queue
        // more downloads.
        lastDownloadTime[bid] = now
        getDownloader().startDownload(buildBadgeUrl(bid))
    }

    private fun getBadgeSize(bid: String, path: String): Pair<Int, Int> {
        return sizeCache.getOrPut(bid) {
            // Only bounds are decoded, so no pixels are allocated; a failed decode leaves the
            // sizes non-positive.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            try {
                BitmapFactory.decodeFile(path, options)
            } catch (e: Throwable) {
                // 文件损坏/非图片，用默认尺寸
            }
            val originWidth = options.outWidth
            val originHeight = options.outHeight

            if (originWidth <= 0 || originHeight <= 0) {
                return@getOrPut Pair(20, 16)
            }
            // Worked example: a 150x120 image gives w=50, and 120/3=40 exceeds 28, so w is scaled
            // by 0.7 to 35 and the height is clamped to 28, giving 35x28. A 60x45 image gives
            // 20x15.
            val h = 28
            var w = originWidth / 3f
            if (originHeight / 3f > h) {
                val ratio = h / (originHeight / 3f)
                w *= ratio
            }
            val width = w.toInt().coerceIn(8, 120)
            val height = (originHeight / 3).coerceIn(8, 28)
            Pair(width, height)
        }
    }

    fun parseBadges(badge: String?): List<DynamicBadge>? {
        val ids = badge?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }
        // A null input, or one with only blank items, returns null rather than an empty list.
        if (ids.isNullOrEmpty()) return null

        val downloader = DynamicBadgeDownloader
        return ids.mapNotNull { bid ->
            val localPath = downloader.findExistingPath(buildBadgeUrl(bid))
            if (localPath != null) {
                val (w, h) = getBadgeSize(bid, localPath)
                DynamicBadge(
                    name = bid,
                    localPath = localPath,
                    widthDp = w,
                    heightDp = h
                )
            } else {
                downloadBadge(bid)
                null
            }
        }
    }
}
