/*
 * Serves bubble pairs whose images are downloaded files, and keeps their descriptions as JSON in
 * MMKV under remote_bubble_set. On construction it restores the saved list, keeping only pairs
 * whose left background file exists. getBubble loads nine-patch drawables on every hit. On a miss
 * or an unusable image, it asks BubbleManager to load that level and returns null. addBubble
 * appends a pair and rewrites the stored JSON, and both methods are synchronized on the instance.
 */
package app.bubble.provider

import android.graphics.drawable.Drawable
import bubble.BubbleManager
import bubble.BubblePair
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.mine.bubble.RoomType
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.deleteFile
import com.lannevel.porostwo.utils.isExistingFile
import com.lannevel.porostwo.utils.loadNinePatchDrawable

class RemoteBubbleProvider : BubbleProvider {

    private val bubbles = arrayListOf<BubblePair>()

    init {
        // Any read or parse failure is swallowed, which leaves the list empty, so every lookup
        // falls through to BubbleManager.loadBubble.
        runCatching {
            val json = MmkvUtil.decodeString("remote_bubble_set", "")
            if (json.isNotEmpty()) {
                val data =
                    GsonUtils.fromJson<List<BubblePair>?>(json, GsonUtils.getListType(BubblePair::class.java))
                if (!data.isNullOrEmpty()) {
                    bubbles.addAll(data.filter { isExistingFile(it.left.bgPath) })
                    // Both sides of each restored pair get the same audio cover, whatever the
                    // stored JSON held.
                    bubbles.forEach {
                        it.left.audioCover = R.mipmap.ic_audio_anim_no_cover
                        it.right.audioCover = R.mipmap.ic_audio_anim_no_cover
                    }
                }
            }
        }
    }

    /**
     * A null drawable, or one with a non-positive intrinsic width or height, counts as unusable.
     */
    private fun Drawable?.isValidDrawable(): Boolean {
        return this != null && intrinsicHeight > 0 && intrinsicWidth > 0
    }

    @Synchronized
    override fun getBubble(id: Int, roomType: RoomType): BubblePair? {
        // roomType plays no part here, since pairs are matched by level only.
        return bubbles.find { it.level == id }.let {
            if (it == null) {
                BubbleManager.loadBubble(id)
                return@let null
            } else {
                it.left.bgDrawable = loadNinePatchDrawable(it.left.bgPath)
                it.right.bgDrawable = loadNinePatchDrawable(it.right.bgPath)
                // 判断是否是有效的drawable 如果不是 就删除该气泡
                if (!it.left.bgDrawable.isValidDrawable() || !it.right.bgDrawable.isValidDrawable()) {
                    // Dropping the pair and deleting both files makes the next request for this
                    // level a miss, which starts a fresh load.
                    bubbles.remove(it)
                    it.left.bgPath.deleteFile()
                    it.right.bgPath.deleteFile()
                    BubbleManager.loadBubble(id)
                    return@let null
                } else {
                    return@let it
                }
            }
        }
    }

    @Synchronized
    fun addBubble(bubble: BubblePair) {
        // Duplicates are detected through BubblePair equality, and a duplicate returns without
        // touching storage.
        if (bubbles.contains(bubble)) return
        bubbles.add(bubble)
        MmkvUtil.encode("remote_bubble_set", GsonUtils.toJson(bubbles))
    }

    companion object
}
