/*
 * Resolves chat bubble styles by level and room type, and downloads remote bubble assets into a
 * cache provider. getBubbleStyle asks the primary provider first, then the download cache, and
 * falls back to the default provider. downloadBubble and downloadBubbles describe each bubble as a
 * RemoteBubble and pass it to a lazily created downloader. Each successful result is added to
 * bubbleCache, so later style lookups can find it. applyBubble resolves a style and writes its
 * background, text colour and vertical centring onto a TextView.
 */
package com.lannevel.porostwo.business.mine.bubble

import android.view.Gravity
import android.widget.TextView
import com.lannevel.base.download.TaskPriority
import com.lannevel.porostwo.bean.Bubble
import com.lannevel.porostwo.business.mine.bubble.remote.RemoteBubble
import com.lannevel.porostwo.business.mine.bubble.remote.RemoteBubbleDownloader
import com.lannevel.porostwo.utils.ABConfigManager
import app.bubble.provider.DefaultBubbleProvider
import bubbleprovider.PrimaryBubbleProvider
import bubbleprovider.BubbleCacheProvider
import app.bubble.provider.BubbleProvider

object BubbleManager {
    private val defaultProvider: DefaultBubbleProvider = DefaultBubbleProvider()
    private val bubbleCache: BubbleCacheProvider = BubbleCacheProvider()

    /**
     * Order matters here: the first provider that has a bubble for the level and room type wins,
     * so the primary provider takes precedence over downloaded bubbles.
     */
    private val bubbleProviders: List<BubbleProvider> = listOf(
        PrimaryBubbleProvider(),
        bubbleCache
    )

    /**
     * Builds the zip URL for one side of a bubble; for example, level 120 with left = true gives
     * "<server>/bubble/bubble_120_left.zip".
     */
    private fun buildBubbleUrl(level: Int, left: Boolean): String {
        val abConfigBubbleResourceServer =
            ABConfigManager.getAppBaseConfig()?.bubbleResourceServer
        // A missing or empty server value from the AB config falls back to the built-in host.
        val bubbleServer = if (abConfigBubbleResourceServer.isNullOrEmpty()) {
            "https://static.assets-host.example"
        } else {
            abConfigBubbleResourceServer
        }
        val leftOrRight = if (left) "left" else "right"
        return "$bubbleServer/bubble/bubble_${level}_$leftOrRight.zip"
    }

    private val remoteBubbleDownloader: RemoteBubbleDownloader by lazy { RemoteBubbleDownloader() }

    /**
     * 获取配置后下载气泡
     *
     * @param bubbleLevel 气泡等级
     * @param leftImgUrl 左朝向气泡文件路径
     * @param rightImgUrl 右朝向气泡文件路径
     * @param leftTextColor 左朝向气泡文字颜色
     * @param rightTextColor 右朝向气泡文字颜色
     * @param downloadPriority 下载优先级
     * @param callback 获取结果，可选
     */
    private fun doDownloadRemoteBubble(
        bubbleLevel: Int?, leftImgUrl: String?, rightImgUrl: String?,
        leftTextColor: String? = null, rightTextColor: String? = null,
        downloadPriority: TaskPriority = TaskPriority.NORMAL,
        callback: ((onResult: Boolean) -> Unit)? = null
    ) {
        // If the level or either URL is missing, the method returns silently and the callback is
        // never called.
        bubbleLevel ?: return
        leftImgUrl ?: return
        rightImgUrl ?: return
        val remoteBubble = RemoteBubble().apply {
            level = bubbleLevel
            leftImage = RemoteBubble.BubbleImage(
                url = leftImgUrl,
                textColor = leftTextColor
            )
            rightImage = RemoteBubble.BubbleImage(
                url = rightImgUrl,
                textColor = rightTextColor
            )
        }
        // The result is cached before the callback runs, so a callback that receives true can look
        // the bubble up at once; it receives false when the downloader yields no config.
        remoteBubbleDownloader.download(remoteBubble, downloadPriority) { result: BubbleResultConfig? ->
            result?.let { bubbleCache.addBubble(it) }
            callback?.invoke(result != null)
        }
    }

    fun downloadBubbles(bubbles: List<Bubble>?, downloadPriority: TaskPriority) {
        // Each bubble is downloaded on its own with no callback, and entries missing a level or a
        // URL are dropped inside doDownloadRemoteBubble.
        if (bubbles.isNullOrEmpty()) return
        for (bubble in bubbles) {
            doDownloadRemoteBubble(
                bubbleLevel = bubble.level,
                leftImgUrl = bubble.left,
                rightImgUrl = bubble.right,
                downloadPriority = downloadPriority
            )
        }
    }

    fun downloadBubble(level: Int, callback: ((Boolean) -> Unit)? = null) {
        // level <= 100 时不下载远程气泡
        if (level <= 100) {
            return
        }
        // Both URLs come from the level; for example, 150 requests bubble_150_left.zip and
        // bubble_150_right.zip.
        doDownloadRemoteBubble(
            bubbleLevel = level,
            leftImgUrl = buildBubbleUrl(level, true),
            rightImgUrl = buildBubbleUrl(level, false),
            callback = callback
        )
    }

    fun getBubbleStyle(
        isReceive: Boolean,
        bubbleLevel: Int,
        roomType: RoomType = RoomType.Chat
    ): BubbleConfig {
        // The chosen provider is queried twice, once in this test and once to fetch the config.
        val provider: BubbleProvider? =
            bubbleProviders.firstOrNull { candidate: BubbleProvider -> candidate.getBubble(bubbleLevel, roomType) != null }
        val bubbleResultConfig: BubbleResultConfig? =
            (provider ?: defaultProvider).getBubble(bubbleLevel, roomType)
        return if (isReceive) {
            // Throws NullPointerException if even the default provider returns null for this level
            // and room type.
            bubbleResultConfig!!.receiveConfig
        } else {
            bubbleResultConfig!!.sendConfig
        }
    }

    fun applyBubble(
        tv: TextView?,
        isReceive: Boolean,
        bubbleLevel: Int,
        roomType: RoomType = RoomType.Chat
    ):BubbleConfig {
        val bubble = getBubbleStyle(isReceive, bubbleLevel, roomType)
        // A resource id takes precedence over a drawable; when neither is set, the view keeps its
        // current background.
        when {
            bubble.backgroundRes != 0    -> tv?.setBackgroundResource(bubble.backgroundRes)
            bubble.background != null -> tv?.background          = bubble.background
        }
        // Text colour and gravity are always applied; with a null tv the call only looks up the
        // style and returns it.
        tv?.setTextColor(bubble.textColor)
        tv?.gravity = Gravity.CENTER_VERTICAL
        return bubble
    }
}
