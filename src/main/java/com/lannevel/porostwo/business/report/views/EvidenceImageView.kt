/*
 * Shows one evidence image with 8 dp rounded corners and a delete button, and implements the list
 * binder so `setData` supplies the image URL. Tapping delete removes that URL from the image list
 * of the form held by `ReportViewModel`. It then posts the same form object again, so observers
 * re-render without this view holding a reference to the list.
 */
package com.lannevel.porostwo.business.report.views

import adapter2.ItemViewBinder
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.ItemReportUserImgEvidenceBinding
import com.lannevel.porostwo.business.report.ReportViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

class EvidenceImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<EvidenceImageView.ImageInfo> {

    /**
     * Lazy, so the view model is only looked up from the context on the first delete tap.
     */
    private val reportViewModel by lazy {
        AppUtils.getViewModel(context, ReportViewModel::class.java)
    }

    private val binding = ItemReportUserImgEvidenceBinding.inflate(this.getLayoutInflater(),this,true)

    private var imageInfo: ImageInfo? = null

    init {
        initListener()
    }
    private fun initListener(){
        binding.ivDelete.setClickListener {

            // Edits the list in place and removes every entry equal to the URL, so duplicates all
            // go. That edit alone does not signal LiveData observers.
            reportViewModel?.form?.value?.imgs?.removeAll { it == imageInfo?.url }
            // 强制通知
            reportViewModel?.form?.run {
                postValue(value)

            }

        }
    }

    override fun setData(data: ImageInfo) {
        imageInfo = data
        binding.ivEvidence.loadRounded(data.url, DimensionUtils.dpToPxInt(8))
    }


    class ImageInfo(
        val url: String
    )

}
