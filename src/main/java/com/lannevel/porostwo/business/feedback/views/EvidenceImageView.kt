/*
 * Shows one evidence image as a rounded thumbnail and lets the user remove it from the feedback
 * view model's submitted image list. setData stores the ImageInfo before loading it, and the
 * delete click later reads that stored URL, so a removal always targets whatever was bound last.
 * The view model is looked up lazily from the context; if the lookup gives null, the delete click
 * does nothing.
 */
package com.lannevel.porostwo.business.feedback.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemReportUserImgEvidenceBinding
import com.lannevel.porostwo.business.feedback.RtcFeedbackViewModel
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import app.media.utils.AppUtils
import adapter2.ItemViewBinder

class EvidenceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<EvidenceImageView.ImageInfo> {

    private val binding = ItemReportUserImgEvidenceBinding.inflate(this.getLayoutInflater(), this, true)
    private var imageInfo: ImageInfo? = null

    private val mRtcFeedbackViewModel: RtcFeedbackViewModel? by lazy { AppUtils.getViewModel(context,
        RtcFeedbackViewModel::class.java) }

    init {
        initListener()
    }

    private fun initListener() {
        // Drop this image from the submitted list and re-post the content so observers refresh
        binding.ivDelete.setDebouncedClick() {
            // This removes every entry equal to the URL, so duplicate copies go too. The list is
            // changed in place before it is re-posted.
            mRtcFeedbackViewModel?.submitContent?.value?.imgList?.removeAll { it == imageInfo?.url }
            mRtcFeedbackViewModel?.submitContent?.let { it.postValue(it.value) }
        }
    }

    override fun setData(data: ImageInfo) {
        this.imageInfo = data
        // The corner radius is 8 dp, converted to pixels for the current screen density.
        ImageLoader.loadRounded(binding.ivEvidence, data.url, DensityUtils.dpToPxInt(8))
    }

    class ImageInfo(val url: String?)
}
