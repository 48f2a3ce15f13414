/*
 * Keeps a set of remote badge names for relation labels, persisted in MMKV as a JSON list under
 * remote_crony_list and restored when the object is first used. addRemoteCronies records new
 * names, saves the whole set and queues a download for each one. loadBadgeBitmap decodes a name's
 * downloaded PNG once the file exists and caches it. appendRelationBadge uses that bitmap to
 * append the relation name with a badge span to a SpanUtils builder.
 */
package com.lannevel.porostwo.im.extension

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.RelationItem
import com.lannevel.porostwo.im.extension.remote.RemoteCronyDownloader
import com.lannevel.porostwo.utils.CommunityUtil
import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import com.lannevel.porostwo.utils.decodeBitmapFile
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtil
import com.lannevel.porostwo.widgets.BackgroundImageSpan as TextBadgeDrawable
import com.lannevel.porostwo.im.extension.remote.RemoteCronyDownloader.Companion.localMetalPngPath
import java.util.WeakHashMap

object CronyManager {

    /**
     * Names announced through addRemoteCronies. Because this is a set, a repeated name is stored
     * once.
     */
    private val remoteCronyList = mutableSetOf<String>()

    /**
     * With weak keys, an entry can vanish once its key string is no longer referenced elsewhere,
     * so a miss only means decoding again.
     */
    private val bitmapCache = WeakHashMap<String, Bitmap?>()

    init {
        // Restore the persisted list of remote crony names
        runCatching {
            val relationListStr = MMKVUtil.decodeString("remote_crony_list", "")
            if (relationListStr.isNotEmpty()) {
                val list: List<String>? = GsonUtils.fromJson(relationListStr, GsonUtils.getListType(String::class.java))
                remoteCronyList.addAll(list ?: listOf())
            }
        }
    }

    private val downloader by lazy { RemoteCronyDownloader() }

    /**
     * Empty names are dropped. The full set is re-encoded, so the stored list matches memory.
     * Every non-empty name passed in is downloaded, even one already known.
     */
    fun addRemoteCronies(list: List<String>?, downloadPriority: TaskPriority) {
        list ?: return
        val temp = ArrayList<String>()
        list.forEach {
            if (it.isNotEmpty()) {
                temp.add(it)
            }
        }
        remoteCronyList.addAll(temp)
        MMKVUtil.encode("remote_crony_list", GsonUtils.toJson(remoteCronyList.toList()))
        temp.forEach {
            downloader.download(it, downloadPriority)
        }
    }

    fun loadBadgeBitmap(remoteName: String?): Bitmap? {
        if (remoteName.isNullOrEmpty()) return null
        bitmapCache[remoteName]?.let {
            return it
        }
        // A name counts only if it is in the set and its PNG is already on disk. For example, a
        // name that was added but is still downloading gives null here.
        val localName = remoteCronyList.firstOrNull {
            it == remoteName && CommunityUtil.isFileExists(it.localMetalPngPath)
        }
        // The decoded result is stored even when it is null. Such an entry does not block a retry,
        // because the check above returns only non-null values.
        return bitmapCache[remoteName] ?: (
            localName?.let {
                it.localMetalPngPath
            }).decodeBitmapFile()
            .also {
                bitmapCache[remoteName] = it
            }
    }

    fun appendRelationBadge(utils: SpanUtils?, item: RelationItem?) {
        item ?: return
        // Nothing is appended when the level tag yields no bitmap or utils is null.
        loadBadgeBitmap(item.level_tag)?.let { bitmap ->
            utils?.appendSpace(SizeUtils.dp2px(4.0f))?.apply {
                // The four trailing spaces are part of the spanned text, so both the 9 dp
                // dark-grey styling and the badge span cover them.
                SpannableString("${item.kin_relation_name}    ")
                    .apply {
                        setSpan(AbsoluteSizeSpan(9, true), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // The badge span gets the bitmap at a height of 14 dp and a left margin of
                        // 15 dp, and it is applied over the whole string.
                        TextBadgeDrawable(
                            resId = R.string.poros_dot,
                            drawable = BitmapDrawable(bitmap),
                            height = DensityUtil.dpToPxInt(14),
                        )
                            .apply {
                                setLeftMargin(DensityUtil.dpToPxInt(15).toFloat())
                            }.run {
                                setSpan(this, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                    }.run {
                        append(this)
                    }
            }
        }
    }
}
