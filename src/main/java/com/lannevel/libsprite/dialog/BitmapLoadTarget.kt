/*
 * Loads a bitmap, then loads the SVGA file at filePath and plays it with that bitmap injected as a
 * dynamic image. The shared handled flag keeps playback, SVGA failure and bitmap failure mutually
 * exclusive. Whichever of these runs first sets the flag and cancels the posted timeout runnable.
 * Any that run later return early. Both failure paths still call onAnimFinished, so the dialog
 * continues with the result even without animation.
 */
package com.lannevel.libsprite.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.lannevel.base.ext.isValid
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.setInvisible
import com.lannevel.libsprite.bean.LauncherTigerResult
import com.lannevel.libsprite.provider.SpriteAnimInfo
import com.lannevel.logger.LoganLogger
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import kotlin.jvm.internal.Ref
import com.bumptech.glide.request.transition.Transition as Transition2
import app.svga.GoldAnimationTracker
import app.svga.SvgaLoader

internal class BitmapLoadTarget(
    private val template: OpenLuckyTigerDialogTemplate,
    private val filePath: String,
    private val handled: Ref.BooleanRef,
    private val timeoutRunnable: Runnable,
    private val result: LauncherTigerResult,
    private val animInfo: SpriteAnimInfo,
    private val tracker: GoldAnimationTracker?,
    private val url: String
) : DrawableTarget<Bitmap>() {

    private fun playAnim(
        bitmap: Bitmap,
        imageView: SVGAImageView,
        videoItem: SVGAVideoEntity,
    ) {

        // This check comes first, so a late SVGA load does nothing once another path has already
        // handled the result.
        if (handled.element) return
        handled.element = true
        // The timeout is cancelled before the context check, so a destroyed window still stops it.
        template.mBinding.svgaAnim.removeCallbacks(timeoutRunnable)
        //播放动画前，检查窗口是否已销毁
        if (!template.context.isValid()) return
        val ibAnim = template.mBinding.svgaAnim
        ibAnim.visibility = View.VISIBLE
        setInvisible(template.mBinding.ivLuckyTiger)
        // While the animation plays, the hidden tiger image is swapped to the next level's image,
        // but only when the result carries a next level.
        result.next?.let { next ->
            val nextTiger = next.next_level
            template.mBinding.ivLuckyTiger.loadImage(
                template.getLevelImageUrl(nextTiger)
            )
        }
        val dynamicItem = SVGADynamicEntity()
        // The bitmap fills the SVGA image slot named by animInfo.textHolderName.
        dynamicItem.setDynamicImage(bitmap, animInfo.textHolderName)
        val drawable = SVGADrawable(videoItem, dynamicItem)
        imageView.setImageDrawable(drawable)
        // The animation plays once, and AnimPlayCallback then ends the sequence through
        // onAnimFinished.
        imageView.loops = 1
        // A non-positive frames or FPS is only reported to the tracker; playback still
        // starts.
        if (videoItem.frames <= 0 || videoItem.FPS <= 0) {
            tracker?.fail("invalid_video")
        }
        tracker?.start()
        imageView.startAnimation()
        imageView.callback = AnimPlayCallback(imageView, tracker, template, result)
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition2<in Bitmap>?
    ) {
        // Playback is chained after the bitmap arrives because the dynamic image must exist before
        // the drawable is built. SVGA load errors go to showAnimFail with the loader's reason.
        SvgaLoader.loadSvga(
            template.context,
            template.mBinding.svgaAnim,
            filePath,
            { imageView, videoItem ->
                playAnim(resource, imageView, videoItem)
            },
            { reason ->
                showAnimFail(reason)
            }
        )
    }

    private fun showAnimFail(failReason: String) {
        // Logging is wrapped so that an exception from the logger cannot skip the finish handling
        // below.
        try {
            LoganLogger.CommonLog.log(
                template.logTag,
                "loadAnim showAnimFail : url=${url}, filePath=${filePath}, failReason=${failReason}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (handled.element) return
        handled.element = true
        template.mBinding.svgaAnim.removeCallbacks(timeoutRunnable)
        tracker?.fail(failReason)
        template.onAnimFinished(result)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        try {
            LoganLogger.CommonLog.log(
                template.logTag,
                "loadAnim onLoadFailed : url=${url}, filePath=${filePath}",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (handled.element) return
        handled.element = true
        template.mBinding.svgaAnim.removeCallbacks(timeoutRunnable)
        // This fixed reason is distinct from SVGA failures, which pass on the loader's own reason.
        tracker?.fail("resource_unavailable")
        template.onAnimFinished(result)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
