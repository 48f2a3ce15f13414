/*
 * Shows a single feed image whose box size depends on the bitmap's orientation. addMediaView
 * creates the ImageView in code and sets its click handler once. bind first loads the bitmap into
 * a custom target. When that bitmap arrives, the target sizes the view and starts a second Glide
 * request that draws the bitmap with crop and rounding. sizeTarget keeps the pending target so the
 * next bind can cancel it.
 */
package com.lannevel.libfeed.widget.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.resizeImageUrl
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.setHeight
import com.lannevel.base.ext.setWidth
import com.lannevel.libfeed.R
import com.lannevel.libfeed.bean.FeedDetailBean
import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import com.bumptech.glide.request.transition.Transition as Transition2

class ItemWithImageEqual1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedItemView(context, attrs, defStyleAttr) {

    private lateinit var imageView: ImageView

    /**
     * Null until the first bind; replaced on every bind.
     */
    private var sizeTarget: DrawableTarget<Bitmap>? = null

    override fun addMediaView(container: ViewGroup) {
        imageView = ImageView(context)
        container.addView(imageView)
        // Reads mData when the click happens, so it uses whatever data is bound at that time; a
        // null image list does nothing.
        imageView.setClickListenerGuarded {
            mData.images?.let { previewImages(it, 0) }
        }
    }

    override fun bind(position: Int, data: FeedDetailBean) {
        super.bind(position, data)
        // A missing or null first image becomes an empty string before it is loaded.
        val imageUrl = data.images?.firstOrNull().orEmpty()
        // Cancels the previous item's bitmap request so a late result cannot resize this view or
        // draw the wrong image.
        sizeTarget?.let { Glide.with(context).clear(it) }
        Glide.with(context).clear(imageView)
        imageView.setImageResource(R.mipmap.feed_placeholder)
        // The first request only decodes the bitmap to learn its size; it does not draw into the
        // view.
        sizeTarget = Glide.with(context)
            .asBitmap()
            .load(imageUrl.resizeImageUrl())
            .into(object : DrawableTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition2<in Bitmap>?) {
                    val width = resource.width
                    val height = resource.height
                    
                    // Size the view by the bitmap's orientation before showing it
                    if (width > height){
                        imageView.setWidth(dpToPxInt(260))
                        imageView.setHeight(dpToPxInt(200))
                    }else{
                        imageView.setWidth(dpToPxInt(180))
                        imageView.setHeight(dpToPxInt(240))
                    }

                    // Runs only after the size is set, so the crop and the corners use the new
                    // dimensions.
                    Glide.with(context)
                        .load(resource)
                        .placeholder(R.mipmap.feed_placeholder)
                        .transform(CenterCrop(), RoundedCorners(dpToPxInt(12)))
                        .into(imageView)
                }

                // Left empty because the target holds no view that would need resetting.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
