/*
 * Finds and downloads chat bubble styles by level. Downloads go through a lazily created bubble2
 * downloader, and each successful result is added to the remote cache provider. findBubbleStyle
 * checks the built-in provider and then that cache, and falls back to the room-type provider when
 * neither has the level. applyBubble puts the chosen style on a TextView. loadBubble derives left
 * and right zip URLs from the configured server, while loadBubbles uses the URLs each Bubble
 * already carries.
 */
package bubble

import android.view.Gravity
import android.widget.TextView

import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.bean.Bubble
import com.lannevel.porostwo.business.mine.bubble.RoomType
import com.lannevel.porostwo.utils.AppConfigManager

import app.bubble.provider.DefaultBubbleProvider
import app.bubble.provider.RemoteBubbleProvider
import app.bubble.provider.RoomTypeBubbleProvider

import bubble2.BubbleManager as Bubble2
import bubble2.Bubble2 as BubbleData

object BubbleManager {

    /**
     * Last resort in findBubbleStyle, used only when no entry in providers returns a bubble for
     * the level and room type.
     */
    private val defaultProvider = RoomTypeBubbleProvider()  // 默认气泡（内置）配置
    private val bubbleCache = RemoteBubbleProvider()    // 远程气泡缓存

    /**
     * Order matters: a level known to both is taken from DefaultBubbleProvider, never from the
     * downloaded cache.
     */
    private val providers = listOf(DefaultBubbleProvider(), bubbleCache)

    private fun buildBubbleUrl(level: Int, left: Boolean): String {
        val baseConfig = AppConfigManager.getBaseConfig()
        val bubbleResourceServer = baseConfig?.bubbleResourceServer
        // A missing config, a null server or an empty server string all select the fallback host.
        // For example, level 120 and left gives base/bubble/bubble_120_left.zip.
        val baseUrl = if (!bubbleResourceServer.isNullOrEmpty()) {
            bubbleResourceServer
        } else {
            "https://static.bubble-cdn.example"
        }
        val url = "$baseUrl/bubble/bubble_${level}_${if (left) "left" else "right"}.zip"
        return url
    }

    /**
     * Kotlin's default lazy is synchronized, so the downloader is created once, on the first
     * download.
     */
    private val lazyDownloader = lazy {
        createDownloader()
    }

    /**
     * 加载气泡
     */
    fun loadBubble(level: Int, callback: ((Boolean) -> Unit)? = null) {
        // Levels of 100 and below return at once, and the callback is never invoked for them.
        if (level <= 100) {
            return
        }
        downloadBubble(level, buildBubbleUrl(level, true), buildBubbleUrl(level, false), callback = callback)
    }

    /**
     * 预加载
     */
    fun loadBubbles(list: List<Bubble>?, downloadPriority: TaskPriority) {
        // A null or empty list does nothing. Entries with a null level, left or right are dropped
        // silently by downloadBubble.
        list?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { bubble ->
                downloadBubble(bubble.level, bubble.left, bubble.right, priority = downloadPriority)
            }
        }
    }

    /**
     * 根据等级获取气泡，包含默认配置和下载好的
     */
    fun findBubbleStyle(
        left: Boolean,
        level: Int,
        roomType: RoomType = RoomType.Chat,
    ): BubbleStyle {
        // When defaultProvider is chosen, the double-bang below throws if it also returns null for
        // this level and room type.
        val provider = providers.firstOrNull {
            it.getBubble(level, roomType) != null
        } ?: defaultProvider
        val bubble = provider.getBubble(level, roomType)
        return if (left) bubble!!.left else bubble!!.right
    }

    /**
     * 将气泡应用到指定TextView上
     */
    fun applyBubble(
        view: TextView?,
        left: Boolean,
        level: Int,
        roomType: RoomType = RoomType.Chat,
    ): BubbleStyle {
        val bubbleStyle = findBubbleStyle(left, level, roomType)
        // A non-zero resource id wins over bgDrawable. With neither set, the view keeps its
        // current background. A null view changes nothing, but the style is still returned.
        if (bubbleStyle.backgroundRes != 0) {
            view?.setBackgroundResource(bubbleStyle.backgroundRes)
        } else if (bubbleStyle.bgDrawable != null) {
            view?.setBackground(bubbleStyle.bgDrawable)
        }
        view?.setTextColor(bubbleStyle.textColor)
        view?.setGravity(Gravity.CENTER_VERTICAL)
        return bubbleStyle
    }

    private fun getDownloader(): Bubble2 {
        return lazyDownloader.value
    }

    private fun createDownloader(): Bubble2 = Bubble2()

    private fun downloadBubble(
        level: Int?,
        left: String?,
        right: String?,
        leftMd5: String? = null,
        rightMd5: String? = null,
        priority: TaskPriority = TaskPriority.NORMAL,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        // Any null argument makes this a no-op, so the callback is not called.
        if (level == null) return
        if (left == null) return
        if (right == null) return

        val bubble = BubbleData()
        bubble.layer = level
        // The left URL becomes the normal resource and the right URL the selected one. md5 stays
        // null, because neither public loader passes one.
        bubble.normal = BubbleData.Resource(left, md5 = leftMd5)
        bubble.selected = BubbleData.Resource(right, md5 = rightMd5)
        getDownloader().requestBubble(bubble, priority) { result ->
            onBubbleDownloaded(callback, result)
        }
    }

    /**
     * A non-null result is cached and reported as true, and a null result is reported as false.
     */
    private fun onBubbleDownloaded(
        callback: ((Boolean) -> Unit)?,
        result: BubblePair?
    ) {
        // cache bubble
        result?.let {
            bubbleCache.addBubble(it)
        }
        // callback
        callback?.invoke(result != null)
    }

}
