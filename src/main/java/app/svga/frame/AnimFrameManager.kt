/*
 * Switches a slot between a PAG view and an SVGA view, showing and loading the chosen one with the
 * URL while hiding the other and any extra frame views. Weak maps record each view's last loaded
 * URL, so an unchanged URL is not reloaded and discarded views leave the maps on their own.
 */
package app.svga.frame

import android.view.View
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.opensource.svgaplayer.SVGAImageView
import java.util.WeakHashMap
import org.libpag.PAGView

/**
 * SVGA/PAG 播放管理：统一管理 SVGAImageView 与 PAGView 的播放与 URL 缓存标记
 * 对同一个 URL 只加载一次
 */
object AnimFrameManager {

    private val svgaTags = WeakHashMap<SVGAImageView, String>()
    private val pagTags = WeakHashMap<PAGView, String>()

    /**
     * 更新动画：按 usePag 播放 PAG 或 SVGA，隐藏另一个视图及 frameViews。
     * @param tag 本次要加载的 URL（为空或空白时隐藏尚无缓存标记的视图）；
     */
    fun updateAnimation(
        svgaImageView: SVGAImageView?,
        pagView: PAGView?,
        tag: String?,
        usePag: Boolean,
        vararg frameViews: View?,
    ) {
        // A blank tag hides only views with no recorded URL; a view already showing something
        // stays visible, and frameViews are left untouched.
        if (tag.isNullOrBlank()) {
            if (svgaImageView != null && svgaTags[svgaImageView] == null) svgaImageView.setGone()
            if (pagView != null && pagTags[pagView] == null) pagView.setGone()
            return
        }
        if (usePag) {
            // Clearing the hidden view's record forces a reload on switching back: SVGA "a", then
            // PAG, then SVGA "a" loads "a" twice.
            svgaImageView?.let { svgaTags.remove(it); it.setGone() }
            pagView?.let {
                it.setVisible()
                if (pagTags[it] != tag) { pagTags[it] = tag; BsSvgaAninDialog.playPag(it, tag) }
            }
        } else {
            pagView?.let { pagTags.remove(it); it.setGone() }
            svgaImageView?.let {
                it.setVisible()
                if (svgaTags[it] != tag) { svgaTags[it] = tag; BsSvgaAninDialog.loadSvga(it, tag) }
            }
        }
        frameViews.forEach { it?.setGone() }
    }
}
