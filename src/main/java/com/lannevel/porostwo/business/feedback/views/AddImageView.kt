/*
 * A grid tile that lets the user start adding a feedback image. Tapping it only posts a signal to
 * the shared RtcFeedbackViewModel, which EvidenceImageListView observes to open its photo chooser.
 * It shows nothing of its own, so it binds no data.
 */
package com.lannevel.porostwo.business.feedback.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import adapter2.ItemViewBinder
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.ItemReportUserImgAddBinding
import com.lannevel.porostwo.business.feedback.RtcFeedbackViewModel
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick

class AddImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ItemViewBinder<AddImageView.AddImageData> {
    /**
     * Resolved lazily from the context and nullable, so a tap does nothing when no view model is
     * available.
     */
    private val reportViewModel: RtcFeedbackViewModel? by lazy { AppUtils.getViewModelOrNew(context, RtcFeedbackViewModel::class.java) }
    private val binding = ItemReportUserImgAddBinding.inflate(layoutInflater, this, true)


    init {
        initListener()
    }

    private fun initListener() {
        binding.ivAdd.setDebouncedClick {
            // The posted 0 carries no meaning. It only wakes the rtcProblemIdData observer, which
            // is EvidenceImageListView.updateAddButton.
            reportViewModel?.rtcProblemIdData?.postValue(0)
        }
    }

    override fun setData(data: AddImageData) {
        // The add tile has nothing to bind
    }

    /**
     * A single marker instance. The list adapter uses its type to pick this view, and to find and
     * remove the tile.
     */
    object AddImageData
}
