/*
 * Entry button that opens quick match. A click is refused with a toast while CloudManager reports
 * the RTC speaker as on. Otherwise it routes to the quick-match screen and then reports the click
 * to analytics. The binding inflates lazily, and the click handler is set each time the view is
 * attached.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.Match1v1Analytics
import app.cloud.CloudManager
import com.lannevel.base.ext.lazyNone
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewQuickMatchEntranceBinding
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.JQTextView

class QuickMatchEntranceView : ConstraintLayout {
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attr,
        defStyleAttr
    )

    val binding by lazyNone { inflateBinding(this) }

    private fun inflateBinding(view: QuickMatchEntranceView): ViewQuickMatchEntranceBinding {
        return ViewQuickMatchEntranceBinding.inflate(view.getLayoutInflater(), view)
    }

    private fun onEntranceClick(it: JQTextView) {
        // The early return here skips both the routing and the analytics report.
        if (CloudManager.isRtcSpeakerOn()) {
            ToastUtils.showShort(R.string.cant_join_friendly_pairing)
            return
        }
        AppRouter.routeToQuickMatch()
        Match1v1Analytics.reportMatchClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reading binding here is what inflates the layout, the first time the view is attached.
        binding.ivQuickMatch.setDebouncedClick { onEntranceClick(it) }
    }
}
