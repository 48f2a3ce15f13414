/*
 * A framed view that shows a task's progress as "current / total" text with a matching percentage
 * bar, filled in through updateProgress.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.CpZoneTaskProgressBinding

class CPTaskProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var binding = CpZoneTaskProgressBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun updateProgress(current: Int, total: Int, totalSuffix: String? = null) {
        // The optional suffix goes directly after the total with no space. A null suffix adds
        // nothing.
        binding.tvProgress.text = "$current / $total${totalSuffix ?: ""}"
        // Float division, then truncation. For example, current 3 and total 8 give 37.5, which
        // becomes 37.
        binding.progress.setProgress((current.toFloat() / total * 100).toInt())
    }

}
