/*
 * Appends metal and love-level badges to chat text built with SpanUtils. It keeps a set of known
 * Metal records, restored from MMKV when the object is created and saved again by preloadMetals,
 * plus a weakly keyed bitmap cache indexed by metal name. addMetalSpans matches each name to a
 * downloaded PNG and draws it through applyMetalBitmap. If no file exists, or the bitmap is
 * invalid, it starts a download, so that badge appears only on a later render. Without
 * preloadMetals, names fall back to the URL from buildMetalUrl.
 */
package com.lannevel.porostwo.im.extension

import android.graphics.Bitmap
import android.graphics.Color
import app.utils.AppContextHolder
import chat.badge.CpSpaceVipBadgeLevel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.bean.Metal
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.UserBadgeUtils
import com.lannevel.porostwo.utils.deleteFile
import com.lannevel.porostwo.utils.isExistingFile
import com.lannevel.porostwo.utils.isValidBitmap
import com.lannevel.porostwo.utils.loadBitmapFromFile
import com.lannevel.porostwo.widgets.DimensionUtils
import app.resource.cache.MetalDownloader
import app.resource.cache.MetalList
import java.util.WeakHashMap

object MetalSpanHelper {

    private val metalSet = mutableSetOf<Metal>()
    /**
     * Weak keys let entries vanish at any time, and a failed load stores null, so every read must
     * handle a miss by reloading from file.
     */
    private val bitmapCache = WeakHashMap<String, Bitmap?>()

    init {
        // Any read or parse failure is swallowed, leaving the set empty.
        runCatching {
            val metalStr = MmkvUtil.decodeString("remote_metal_list", "")
            if (metalStr.isNotEmpty()) {
                metalSet.addAll(
                    GsonUtils.fromJson<List<Metal>>(metalStr, GsonUtils.getListType(Metal::class.java)) ?: emptyList()
                )
            }
        }
    }

    private val resourceLoader by lazy { MetalDownloader() }

    private fun SpanUtils.addMetalSpans(metalNameStr: String?): SpanUtils =
        apply {
            // For example, " a, ,b " yields ["a", "b"], and a null string appends nothing.
            val metalNames = metalNameStr
                ?.split(",")
                ?.map { it.trim() }
                ?.filter { it.isNotBlank() }
            metalNames?.forEach { name ->
                val metal = metalSet.firstOrNull {
                    it.name == name && MetalDownloader.derivePngName(it.url).isExistingFile()
                }
                if (metal == null) {
                    // 没有已下载的勋章时按默认地址查找本地文件，仍没有则下载
                    val pngName = MetalDownloader.derivePngName(buildMetalUrl(name))
                    if (pngName.isExistingFile()) {
                        applyMetalBitmap(name, pngName!!)
                    } else {
                        downloadMetal(name)
                    }
                } else {
                    val pngName = MetalDownloader.derivePngName(metal.url)
                    applyMetalBitmap(name, pngName!!)
                }
            }
        }

    private fun buildMetalUrl(name: String): String {
        // Uses the configured server when non-empty, otherwise the fixed host; name "gold" gives
        // "<server>/metal/gold.zip".
        val image = AppConfigManager.getBaseConfig()?.bubbleResourceServer.takeIf { !it.isNullOrEmpty() } ?: "https://cdn.example"
        return "$image/metal/$name.zip"
    }

    private fun SpanUtils.applyMetalBitmap(name: String, pngURL: String) {
        // A cache hit skips decoding; a cached null is treated as a miss and reloaded.
        var bmp = bitmapCache[name]
        if (bmp == null) {
            bmp = pngURL.loadBitmapFromFile()
            bitmapCache[name] = bmp
        }
        // On an invalid bitmap nothing is appended now; the file is deleted, the cache entry
        // dropped and a fresh download started.
        if (bmp.isValidBitmap()) {
            appendSpace(DimensionUtils.dpToPxInt(4))
                .appendImage(bmp!!, 2)
        } else {
            // 图片无效：删除文件并重新下载
            pngURL.deleteFile()
            bitmapCache.remove(name)
            downloadMetal(name)
        }
    }

    private fun downloadMetal(name: String) {
        resourceLoader.startDownload(buildMetalUrl(name))
    }

    fun applyLoveLevel(
        type: Int,
        span: SpanUtils,
        loveLevel: String,
        loveTitle: String
    ): SpanUtils {
        // Type 0 draws the level and title as white text over a badge, shifted 18f for a
        // one-character level and 14f otherwise.
        if (type == 0) {
            span.appendSpace(DimensionUtils.dpToPxInt(4))
                .append("$loveLevel   $loveTitle   ")
                .setFontSize(8, true)
                .setBold()
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .setSpans(
                    UserBadgeUtils.createBadge(AppContextHolder.getContext(), loveLevel)
                        .apply { setLeftMargin(if (loveLevel.length == 1) 18f else 14f) }
                )


        } else {
            // A non-numeric level becomes 0 and adds nothing; type 2 with level "3" uses
            // levelResIds[2][2], and levels past the array are ignored.
            val lev = loveLevel.toIntOrNull() ?: 0
            if (lev > 0) {
                val resArea = CpSpaceVipBadgeLevel.levelResIds[type]
                resArea?.getOrNull(lev - 1)?.let {
                    span.appendSpace(DimensionUtils.dpToPxInt(4))
                        .appendImage(it, 2)
                }
            }

        }
        return span
    }

    fun applyMetal(ext: MetalMessageExt, span: SpanUtils, msgExt: MsgExt?): SpanUtils {
        //金属
        if (ext is MetalList) {
            span.addMetalSpans(msgExt?.metalList)
        } else {
            if (ext.showMetal(ext = msgExt) && ext.metalResId(ext = msgExt) != 0) {
                span.appendSpace(DimensionUtils.dpToPxInt(4))
                    .appendImage(ext.metalResId(ext = msgExt), 2)
            }
        }
        return span
    }

    fun preloadMetals(metals: List<Metal>?, downloadPriority: TaskPriority) {
        metals?.let { meList ->
            val hasUrlMetalList = meList.filter { !it.url.isNullOrEmpty() }
            metalSet.addAll(meList)
            // 更新本地缓存
            MmkvUtil.encode("remote_metal_list", GsonUtils.toJson(metalSet.toList()))

            hasUrlMetalList.forEach {
                resourceLoader.startDownload(it.url, downloadPriority)
            }
        }
    }

    /** Callers that read the helper as MetalSpanHelper.shared get this object. */
    val shared get() = this

    /** A relation tag's badge (the relation badges keep those). */
    fun getTagBitmap(name: String?) = RelationBadgeHelper.getTagBitmap(name)

    fun getMetalBitmap(metalName: String?): Bitmap? {
        return if (metalName.isNullOrEmpty()) {
            null
        } else {
            // Unlike addMetalSpans, this never uses the default URL or starts a download; when no
            // downloaded record matches, derivePngName receives null.
            bitmapCache[metalName] ?: metalSet
                .firstOrNull { it.name == metalName && MetalDownloader.derivePngName(it.url).isExistingFile() }
                .run {
                    return@run bitmapCache.getOrPut(metalName) {
                        MetalDownloader.derivePngName(this?.url).loadBitmapFromFile()
                    }
                }
        }

    }
}
