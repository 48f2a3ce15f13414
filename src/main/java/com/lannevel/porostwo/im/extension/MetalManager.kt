/*
 * Draws medal images into chat text built with SpanUtils. Known remote Metal entries are restored
 * from MMKV when the object is first used. addRemoteMetals adds to them, saves them again and
 * queues their downloads. applyMetalSpan picks one of two paths: a comma-separated name list from
 * the message, or an older image chosen by level. For each name in the list, it finds a PNG
 * already on disk, decodes it through a weak per-name cache and appends it; a missing or
 * unreadable file triggers a download, so the image can only appear on a later render.
 */
package com.lannevel.porostwo.im.extension

import android.graphics.Bitmap
import android.graphics.Color
import appcontext.ContextProvider
import badge.MetalBadgeConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.base.download.TaskPriority
import com.lannevel.poros.entity.AppBaseConfigBean
import com.lannevel.porostwo.bean.Metal
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.im.extension.remote.MetalExtension
import com.lannevel.porostwo.im.extension.remote.RemoteMetalDownloader
import com.lannevel.porostwo.utils.ABConfigManager
import com.lannevel.porostwo.utils.CommunityUtil
import com.lannevel.porostwo.utils.FileUtil
import com.lannevel.porostwo.utils.ImageSpanFactory
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.decodeBitmapFile
import com.lannevel.porostwo.utils.isValidBitmap
import com.lannevel.base.ext.dp2px
import java.util.WeakHashMap

object MetalManager {

    /**
     * Metals known by name and URL. Filled from the MMKV cache in init and by addRemoteMetals, and
     * searched whenever a name must be resolved to a local PNG.
     */
    private val metals: MutableSet<Metal> = mutableSetOf()
    /**
     * Weak keys let entries disappear once the name string is no longer referenced elsewhere; a
     * miss only costs decoding the file again.
     */
    private val bitmapCache: WeakHashMap<String, Bitmap> = WeakHashMap()

    private val downloader by lazy {
        RemoteMetalDownloader()
    }
    /**
     * Restores the list saved by addRemoteMetals. Unparsable content is ignored, leaving the set
     * empty until new metals are added.
     */
    init {
        try {
            val metalListJson = MMKVUtil.decodeString("remote_metal_list", "")
            if (metalListJson.isNotEmpty()) {
                metals.addAll(GsonUtils.fromJson<List<Metal>>(metalListJson, GsonUtils.getListType(Metal::class.java)) ?: emptyList())
            }
        } catch (e: Throwable) {
            // 缓存内容无法解析时忽略
        }
    }

    /**
     * Example: " a, ,b" becomes ["a", "b"]. A null list returns the span unchanged.
     */
    private fun SpanUtils.applyMetalList(metalList: String?): SpanUtils = apply {
        val metals = metalList?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?:
            return@apply

        metals.forEach { remoteName ->
            val metal = MetalManager.metals.firstOrNull { it.name == remoteName && CommunityUtil.fileExists(RemoteMetalDownloader.getPngPath(it.url)) }
            if (metal == null) {
                // Without a match, the URL is rebuilt from the name alone. If that PNG exists it
                // is used; otherwise a download is queued and nothing is appended this time.
                val tmpUrl = remoteName.buildMetalUrl()
                val tmpPngPath = RemoteMetalDownloader.getPngPath(tmpUrl)
                // 因remote List没初始化完成, 但已包含metal在本地
                val isTmpMetalDownloaded = CommunityUtil.fileExists(tmpPngPath)
                if (isTmpMetalDownloaded) {
                    applyBitmap(remoteName, tmpPngPath!!)
                } else {
                    downloadMetal(remoteName)
                }
            } else {
                val localPngPath = RemoteMetalDownloader.getPngPath(metal.url)
                applyBitmap(remoteName, localPngPath!!)
            }
        }
    }

    private fun SpanUtils.applyBitmap(remoteName: String, localPngPath: String) {
        // The cache is checked by name first; on a miss the file is decoded and the result stored
        // under the name.
        val bitmap = bitmapCache[remoteName]
            ?: decodeBitmapFile(localPngPath).also {
                bitmapCache[remoteName] = it
            }


        if (isValidBitmap(bitmap)) {
            this
            .appendSpace(4.dp2px())
            .appendImage(bitmap, SpanUtils.ALIGN_CENTER)
        } else {
            // A bad bitmap removes the file and its cache entry and downloads again, so a later
            // render can show the image.
            FileUtil.deleteFile(localPngPath)
            bitmapCache.remove(remoteName)
            downloadMetal(remoteName)
        }
    }

    private fun downloadMetal(remoteName: String) {
        downloader.download(remoteName.buildMetalUrl())
    }

    /**
     * Example: name "gold" with server S gives "S/metal/gold.zip". A missing or empty configured
     * server falls back to the fixed default.
     */
    private fun String.buildMetalUrl(): String {
        val baseConfig: AppBaseConfigBean? = ABConfigManager.getBaseConfig()
        val bubbleResourceServer = baseConfig?.bubbleResourceServer
        var server = bubbleResourceServer ?: ""
        if (server.isEmpty()) {
            server = "https://static.resource-cdn.example"
        }
        return "${server}/metal/$this.zip"
    }


    /**
     * 根据Metal的name获取对应Bitmap Res
     */
    fun getBitmap(remoteName: String?): Bitmap? {
        if (remoteName.isNullOrEmpty()) return null
        val bitmap = bitmapCache[remoteName]
        return if (bitmap != null) bitmap else {
            // On a cache miss, the file of the first known metal with a downloaded PNG is decoded,
            // and the result is cached under the name.
            val metal = metals.firstOrNull { it.name == remoteName && CommunityUtil.fileExists(RemoteMetalDownloader.getPngPath(it.url)) }
            val bitmap1 = decodeBitmapFile(RemoteMetalDownloader.getPngPath(metal?.url))
            bitmapCache[remoteName] = bitmap1
            bitmap1
        }
    }

    /**
     * 添加亲密等级徽章
     */
    fun applyLoveBadge(
        badgeLevel: Int,
        span: SpanUtils,
        loveLevel: String,
        loveTitle: String
    ): SpanUtils = span.apply {
        // Level 0 draws the level and title as white 8-size bold text on a text badge; a
        // one-character level uses text size 18, longer levels 14.
        if (badgeLevel == 0) {
            appendSpace(4.dp2px())
                .append("$loveLevel   $loveTitle   ")
                .setFontSize(8, true)  // 字号
                .setBold()
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .setSpans(ImageSpanFactory.createTextBadge(ContextProvider.getApplicationContext(), loveLevel)
                    .apply { setTextSize(if (loveLevel.length == 1) 18f else 14f) }
                )
        } else {
            // A non-numeric level becomes 0 and appends nothing. Resources are picked by position,
            // so level 3 uses the third entry for this badgeLevel; out of range gives null and
            // nothing is appended.
            val level = loveLevel.toIntOrNull() ?: 0
            if (level > 0) {
                val badgeRes = MetalBadgeConfig.metalBadgeResources[badgeLevel]?.getOrNull(level - 1)
                if (badgeRes != null) {
                    appendSpace(4.dp2px())
                        .appendImage(badgeRes, SpanUtils.ALIGN_CENTER)
                }
            }
        }
    }

    /**
     * 应用金属特效到 SpanUtils
     */
    fun applyMetalSpan(ext: IMetal, span: SpanUtils, msg: MsgExt?): SpanUtils {
        // Only MetalExtension uses the remote name list. Other extensions append their level image
        // only when enabled and the level is non-zero.
        return if (ext is MetalExtension) {// 新版远程方案（无等级）
            span.applyMetalList(msg?.metalList)
        } else if (ext.isMetalEnabled(msg = msg) && ext.getMetalLevel(msg = msg) != 0) {
            // 旧版混合方案（有等级）
            span.appendSpace(4.dp2px())
            .appendImage(ext.getMetalLevel(msg = msg), SpanUtils.ALIGN_CENTER)
        } else span
    }

    /**
     * A null list is ignored. Every entry is added and the whole set saved so init can restore it,
     * but only entries with a non-empty URL are downloaded.
     */
    fun addRemoteMetals(metals: List<Metal>?, downloadPriority: TaskPriority) {
        if (metals ==  null) return
        val downloadMetals = metals.filter { !it.url.isNullOrEmpty() }
        MetalManager.metals.addAll(metals)
        MMKVUtil.encode("remote_metal_list", GsonUtils.toJson(MetalManager.metals.toList()))
        downloadMetals.forEach {
            downloader.download(it.url, downloadPriority)
        }
    }
}
