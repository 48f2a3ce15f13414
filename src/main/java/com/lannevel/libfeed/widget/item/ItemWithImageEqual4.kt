/*
 * Lays out exactly four images as a 2x2 block inside the shared 3x3 grid. It replaces the base
 * grid logic entirely: it fixes every cell's visibility and then loads one thumbnail into each of
 * the four used cells. A click on a cell passes the image list and that image's index to
 * previewImages.
 */
package com.lannevel.libfeed.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.thumbnailUrl
import com.lannevel.libfeed.R
import com.lannevel.libfeed.bean.FeedDetailBean

class ItemWithImageEqual4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemWithMoreImage(context, attrs, defStyleAttr) {

    // Four images are laid out as a 2x2 block inside the 3x3 grid
    override fun bindImages(position: Int, data: FeedDetailBean) {
        mediaBinding.img0.visibility = View.VISIBLE
        mediaBinding.img1.visibility = View.VISIBLE
        // The INVISIBLE third column keeps its space, so the block's cells stay the same width as
        // in a three-column row.
        mediaBinding.img2.visibility = View.INVISIBLE
        mediaBinding.img3.visibility = View.VISIBLE
        mediaBinding.img4.visibility = View.VISIBLE
        mediaBinding.img5.visibility = View.INVISIBLE
        mediaBinding.img6.visibility = View.GONE
        mediaBinding.img7.visibility = View.GONE
        mediaBinding.img8.visibility = View.GONE

        val images = data.images
        // Image index maps to a cell: 0 to img0, 1 to img1, 2 to img3 and 3 to img4.
        val views = listOf(mediaBinding.img0, mediaBinding.img1, mediaBinding.img3, mediaBinding.img4)
        views.forEachIndexed { i, view ->
            val url = images?.getOrNull(i).orEmpty()
            Glide.with(context)
                .load(thumbnailUrl(url))
                .placeholder(R.mipmap.feed_placeholder)
                .transform(CenterCrop(), RoundedCorners(dpToPxInt(12)))
                .override(view.width)
                .into(view)
            view.setClickListenerGuarded {
                // The index is the image's position in the list, not the grid cell's position.
                previewImages(images ?: emptyList(), i)
            }
        }
    }
}
