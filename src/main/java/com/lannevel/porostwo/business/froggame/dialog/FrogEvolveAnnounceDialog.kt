/*
 * Shows a transparent top banner for a frog evolve announcement by stacking a background PAG view
 * and a text PAG view. The text view's first text slot takes the attachment's announceText.
 * onViewCreated sizes both views from the background's aspect ratio, starts both animations and
 * schedules the dismiss; onDismiss stops and frees both views. Each helper loads its asset anew,
 * and every PAG call sits in a try, so a bad asset leaves a layer hidden or unplayed instead of
 * throwing.
 */
package com.lannevel.porostwo.business.froggame.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.lannevel.porostwo.R
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FrogEvolveAnnounceAttachment
import com.lannevel.porostwo.utils.launchDelayed as runAfterDelay

import kotlin.math.max

import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * 青蛙进化广播公告浮层（顶部透明悬浮）
 *
 * 底图 PAG 与文字 PAG 叠放播放，取两者时长与 3 秒中的最大值后自动 dismiss。
 */
class FrogEvolveAnnounceDialog(
    context: Context,
    private val attachment: FrogEvolveAnnounceAttachment
) : BaseDialog(context) {

    private var bgView: PAGView? = null
    private var textView: PAGView? = null

    init {
        setContentView(R.layout.frog_dialog_evolve_announce)
        // Outside taps do not close the banner; the scheduled dismiss does.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackgroundColor(Color.TRANSPARENT)
        setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        bgView = contentView.findViewById(R.id.pag_bg)
        textView = contentView.findViewById(R.id.pag_text)

        // Sizing runs before playback so both layers start at their final height.
        fitLayoutToScreen()

        playPag(bgView, "pag/frog_evolve_announce_bg.pag")
        playAnnounceText()

        // For example, a 2,500 ms background and 4,200 ms text show for 4,200 ms; two 1,500 ms
        // assets still show for 3,000 ms.
        val displayMs = max(
            getPagDurationMs("pag/frog_evolve_announce_bg.pag"),
            max(
                getPagDurationMs("pag/frog_evolve_announce_text.pag"),
                3000L
            )
        )
        runAfterDelay(displayMs) { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        try {
            bgView?.stop()
            bgView?.freeCache()
            textView?.stop()
            textView?.freeCache()
        } catch (_: Exception) {
        }
        bgView = null
        textView = null
    }

    /**
     * 按底图 PAG 画布的宽高比换算高度，使两层 PAGView 在水平方向铺满屏幕。
     */
    private fun fitLayoutToScreen() {
        try {
            val pagFile = PAGFile.Load(context.assets, "pag/frog_evolve_announce_bg.pag") ?: return
            val canvasW = pagFile.width()
            val canvasH = pagFile.height()
            // This guard keeps a zero canvas size from dividing by zero below.
            if (canvasW <= 0 || canvasH <= 0) return
            val screenW = context.resources.displayMetrics.widthPixels
            // For example, a 1080-pixel screen and a 750 by 200 canvas give 1080 / 750 * 200 = 288
            // pixels.
            val targetH = (screenW.toFloat() / canvasW * canvasH).toInt()
            // Both layers get the same height so the text lies exactly over the background.
            for (view in listOf(bgView, textView)) {
                view?.layoutParams = view?.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = targetH
                }
            }
        } catch (_: Exception) {
        }
    }

    /** 加载 assets 中的 PAG 并单次播放；失败时隐藏该 view */
    private fun playPag(view: PAGView?, assetName: String) {
        try {
            val pagFile = PAGFile.Load(context.assets, assetName) ?: return
            view?.setComposition(pagFile)
            view?.setScaleMode(PAGScaleMode.Zoom)
            view?.setRepeatCount(1)
            view?.play()
        } catch (_: Exception) {
            view?.setVisibility(View.INVISIBLE)
        }
    }

    /** PAG 取时长（毫秒）；读不到返回兜底时长 */
    private fun getPagDurationMs(assetName: String): Long = try {
        // PAG reports duration in microseconds, so 2,500,000 becomes 2,500 ms; an asset that
        // cannot be loaded counts as 3,000 ms.
        PAGFile.Load(context.assets, assetName)?.duration()?.div(1000) ?: 3000L
    } catch (_: Exception) {
        3000L
    }

    /**
     * 动态文字层：公告文字非空时先替换第 0 个文字槽位，再单次播放。
     */
    private fun playAnnounceText() {
        try {
            val pagFile = PAGFile.Load(context.assets, "pag/frog_evolve_announce_text.pag") ?: return
            val safeText = attachment.announceText
            // With null or empty text, the asset keeps its built-in text.
            if (!safeText.isNullOrEmpty()) {
                // runCatching lets the animation still play with its built-in text if slot 0
                // cannot be read or replaced.
                kotlin.runCatching {
                    val textData = pagFile.getTextData(0)
                    textData.text = safeText
                    pagFile.replaceText(0, textData)
                }
            }
            textView?.setComposition(pagFile)
            textView?.setScaleMode(PAGScaleMode.Zoom)
            textView?.setRepeatCount(1)
            textView?.play()
        } catch (_: Exception) {
            textView?.setVisibility(View.INVISIBLE)
        }
    }

    companion object

}
