/*
 * Loads PictureSelector's images with Glide, one shared engine for all its screens. The plain
 * overload loads without transform or callback. The callback overload wraps the request in a
 * listener that drives the picker's loading indicator. The folder and grid loads center-crop to
 * fill their cells.
 */
package image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The image loader PictureSelector uses for its grids, folders and previews: Glide.
 */
class GlideImageEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // The indicator is shown before the request starts. Both listener paths hide it, so it
        // ends whether the load succeeds or fails.
        callback?.onShowLoading()
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                callback?.onHideLoading()
                // Returning false leaves Glide's normal handling in place, so any error
                // placeholder is still applied to imageView.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                callback?.onHideLoading()
                // False here lets Glide set the loaded drawable into imageView as usual after the
                // indicator is hidden.
                return false
            }
        }).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // centerCrop fills the folder thumbnail and cuts off whatever overflows, rather than
        // letterboxing.
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        /**
         * The constructor is private, so this one instance is what getInstance and create both
         * return.
         */
        private val instance = GlideImageEngine()

        @JvmStatic
        fun getInstance(): GlideImageEngine = instance

        /** The same shared engine, under the name the preview and photo screens call. */
        @JvmStatic
        fun create(): GlideImageEngine = instance
    }
}
