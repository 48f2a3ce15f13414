/*
 * Appends a relation tag to a SpanUtils line for a RelationItem, using tag images that
 * CronyDownloader fetches for names registered through addCronies. Registered names are saved in
 * MMKV and reloaded at init. getTagBitmap resolves a tag only when it is registered and its PNG
 * file exists, and it caches loaded bitmaps per tag. appendRelationTag adds a bare kin_rank_tag
 * image for new close friends. Otherwise it adds a styled relation name drawn with the level_tag
 * icon over a background.
 */
package com.lannevel.porostwo.im.extension

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.resource.cache.CronyDownloader
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.RelationItem
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.utils.loadBitmapFromFile
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.isExistingFile
import com.lannevel.porostwo.widgets.BackgroundImageSpan
import com.lannevel.porostwo.widgets.DimensionUtils
import java.util.WeakHashMap

object RelationBadgeHelper {
    private val cronyNames = mutableSetOf<String>()
    /**
     * Entries go away once their key string is collected. getOrPut treats a stored null as absent,
     * so a tag whose image is missing is looked up again on every call.
     */
    private val bitmapCache = WeakHashMap<String, Bitmap?>()
    private val lazyTagLoader = lazy { createTagLoader() }

    private fun createTagLoader(): CronyDownloader {
        return CronyDownloader()
    }

    private val tagLoader: CronyDownloader
        get() = lazyTagLoader.value

    init {
        try {
            val json = MmkvUtil.decodeString("remote_crony_list", "")
            if (json.isNotEmpty()) {
                val list: List<String>? = GsonUtils.fromJson(json, GsonUtils.getListType(String::class.java))
                cronyNames.addAll(list ?: emptyList())
            }
        } catch (_: Throwable) { }
    }

    fun addCronies(names: List<String>?, downloadPriority: TaskPriority) {
        // A null list is ignored and empty names are dropped. The set removes duplicates, but the
        // whole set is rewritten and every valid name is downloaded again, even ones already
        // known.
        if (names == null) return
        val valid = names.filter { it.isNotEmpty() }
        cronyNames += valid
        MmkvUtil.encode("remote_crony_list", GsonUtils.toJson(cronyNames.toList()))
        for (name in valid) {
            tagLoader.startDownload(name, downloadPriority)
        }
    }

    fun getTagBitmap(levelTag: String?): Bitmap? {
        if (levelTag.isNullOrEmpty()) return null
        return bitmapCache.getOrPut(levelTag) {
            // Matching by equality means the result is levelTag itself, once it is registered and
            // its PNG exists.
            val matched = cronyNames.find {it == levelTag && isExistingFile(CronyDownloader.derivePngName(it))}
            val path = matched?.let { CronyDownloader.derivePngName(it) }
            loadBitmapFromFile(path)
        }
    }

    fun appendRelationTag(spanUtils: SpanUtils?, item: RelationItem?) {
        if (item == null) return
        // A kin_rank_tag alone isn't enough. Without the close-friend check, the level_tag branch
        // is used instead.
        if (!item.kin_rank_tag.isNullOrEmpty() && CloseFriendUtil.isNewCloseFriend()) {
            val nameBitmap = getTagBitmap(item.kin_rank_tag)
            // Nothing is appended when the image can't be loaded or spanUtils is null.
            if (nameBitmap != null && spanUtils != null) {
                spanUtils
                    .appendSpace(SizeUtils.dp2px(4f))
                    .appendImage(nameBitmap, 2)
            }
        } else {
            val iconBitmap = getTagBitmap(item.level_tag)
            if (iconBitmap != null && spanUtils != null) {
                spanUtils
                    .appendSpace(SizeUtils.dp2px(4f))
                    .append(
                        SpannableString(item.kin_relation_name + "    ").apply {
                            setSpan(
                                AbsoluteSizeSpan(9, true),
                                0,
                                this.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#333333")),
                                0,
                                this.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // The background span gets the relation background drawable, the icon
                            // as a drawable, and a 14 dp value, with a left margin of 15 dp set
                            // right after.
                            setSpan(
                                BackgroundImageSpan(
                                    R.drawable.relation_level_bg,
                                    BitmapDrawable(iconBitmap),
                                    DimensionUtils.dpToPxInt(14)
                                ).also {
                                    it.setLeftMargin(
                                        DimensionUtils.dpToPxInt(15).toFloat()
                                    )
                                },
                                0,
                                this.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    )
            }
        }
    }
}
