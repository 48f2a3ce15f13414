/*
 * Binds a video feed item. addMediaView inflates the video layout once, and each bind then sizes
 * the cover by the video's width and height, loads the rounded cover image, and sets a click
 * handler. The click handler passes this item's video URL to FeedVideoActivity.open.
 */
package com.lannevel.libfeed.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.setHeight
import com.lannevel.base.ext.setWidth
import com.lannevel.libfeed.R
import com.lannevel.libfeed.bean.FeedDetailBean
import com.lannevel.libfeed.databinding.ItemFeedMediaVideoBinding
import com.lannevel.libfeed.detail.FeedVideoActivity

class ItemWithVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedItemView(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemFeedMediaVideoBinding

    override fun addMediaView(container: ViewGroup) {
        binding = ItemFeedMediaVideoBinding.inflate(LayoutInflater.from(context), container, true)
    }

    override fun bind(position: Int, data: FeedDetailBean) {
        super.bind(position, data)
        // Landscape videos get a wide cover, others a tall one
        if((data.width ?: 0) > (data.height ?: 0)) {
            // Worked example: 1920x1080 is landscape and gets 260x120 dp. Null sizes count as 0,
            // so unknown or equal sizes get the 180x240 dp box.
            binding.coverVideo.setWidth(dpToPxInt(260))
            binding.coverVideo.setHeight(dpToPxInt(120))
        }else{
            binding.coverVideo.setWidth(dpToPxInt(180))
            binding.coverVideo.setHeight(dpToPxInt(240))
        }
        binding.coverVideo.loadWithPlaceholderAndRounded(
            data.videoCover,
            placeholder = R.mipmap.feed_placeholder,
            radius = dpToPxInt(12)
        )
        // The listener is set again on each bind, so a click always uses the data from the latest
        // bind.
        binding.fullVideo.setClickListenerGuarded {
            // A null video URL makes the click do nothing.
            data.videoUrl?.let { url ->
                FeedVideoActivity.open(url)
            }
        }
    }
}
