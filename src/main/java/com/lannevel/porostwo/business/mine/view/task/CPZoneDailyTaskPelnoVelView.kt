/*
 * Shows a count-based daily task card. setData hides the view for a null task; otherwise it
 * renders the HTML title and passes progress and total to the progress bar with a unit suffix.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.databinding.ViewCpZoneTaskDayPelnoVelBinding
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone

class CPZoneDailyTaskPelnoVelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    private val binding = ViewCpZoneTaskDayPelnoVelBinding.inflate(
        getLayoutInflater(this),
        this
    )

    fun setData(data: CPZoneTaskInfo.CPZoneTask?) {
        setVisibleOrGone(data != null)
        if (data == null)
            return
        binding.tvPelnoVelDesc.text = Html.fromHtml(data.title)
        // Progress and total are passed unchanged, for example 2 and 5. This method does no range
        // check between them.
        binding.pbPelnoVel.updateProgress(data.progress, data.total, "(个)")
    }

}
