/*
 * Shows up to nine feed images in a 3x3 grid that addMediaView inflates into the container it is
 * given. bind lets the superclass bind first and then calls bindImages, which subclasses may
 * override. mediaBinding is set only in addMediaView, so bindImages must not run before that. Each
 * cell with a non-empty URL loads a rounded thumbnail, and a click passes the list and the cell's
 * index to previewImages.
 */
package com.lannevel.libfeed.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.thumbnailUrl
import com.lannevel.libfeed.R
import com.lannevel.libfeed.bean.FeedDetailBean
import com.lannevel.libfeed.databinding.LayoutFeedMediaImageBinding

open class BaseItemWithMoreImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedItemView(context, attrs, defStyleAttr) {

    /**
     * Holds the nine grid cells; subclasses reuse it to lay out their own cell patterns.
     */
    protected lateinit var mediaBinding: LayoutFeedMediaImageBinding

    override fun addMediaView(container: ViewGroup) {
        mediaBinding = LayoutFeedMediaImageBinding.inflate(LayoutInflater.from(context), container, true)
    }

    override fun bind(position: Int, data: FeedDetailBean) {
        super.bind(position, data)
        bindImages(position, data)
    }

    open fun bindImages(position: Int, data: FeedDetailBean) {
        val images = data.images ?: emptyList()
        val views = listOf(
            mediaBinding.img0, mediaBinding.img1, mediaBinding.img2,
            mediaBinding.img3, mediaBinding.img4, mediaBinding.img5,
            mediaBinding.img6, mediaBinding.img7, mediaBinding.img8
        )
        // Collapse unused rows of the 3x3 grid and show only cells that have an image
        views.forEachIndexed { i, v ->
            v.visibility = View.INVISIBLE
            // Worked example with 5 images: the third row ends GONE, img5 stays INVISIBLE and so
            // keeps its space in the row, and img0 to img4 end VISIBLE because the index check
            // runs last in each pass. With 2 images the second and third rows both end GONE.
            if(images.size <= 6) {
                mediaBinding.img6.visibility = View.GONE
                mediaBinding.img7.visibility = View.GONE
                mediaBinding.img8.visibility = View.GONE
            }
            if(images.size <= 3) {
                mediaBinding.img3.visibility = View.GONE
                mediaBinding.img4.visibility = View.GONE
                mediaBinding.img5.visibility = View.GONE
            }
            if (i in images.indices) v.visibility = View.VISIBLE
        }

        images.forEachIndexed { i, url ->
            val view = views.getOrNull(i) ?: return@forEachIndexed
            // An empty URL leaves its cell visible but cleared, with no load and no click handler.
            if (url.isNotEmpty()) {
                // The decode size comes from the cell's width at the moment of binding.
                Glide.with(context)
                    .load(thumbnailUrl(url))
                    .placeholder(R.mipmap.feed_placeholder)
                    .transform(CenterCrop(), RoundedCorners(dpToPxInt(12)))
                    .override(view.width)
                    .into(view)
                view.setClickListenerGuarded {
                    // The index counts positions in the full list, including entries with empty
                    // URLs.
                    previewImages(images, i)
                }
            } else {
                Glide.with(context).clear(view)
                view.setOnClickListener(null)
            }
        }
    }
}
