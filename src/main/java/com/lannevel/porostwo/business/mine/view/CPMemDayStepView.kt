/*
 * Reuses CPZoneStepView's timeline unchanged and swaps only its data source.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel

/** The CP zone's timeline of memorial days (CpZoneViewModel's memorial-day history). */
class CPMemDayStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CPZoneStepView(context, attrs, defStyleAttr) {

    /**
     * Runs from the parent's init block, before this class's own fields exist, so it may use only
     * the view model passed in.
     */
    override fun history(viewModel: CpZoneViewModel): LiveData<List<CPZoneInfoBean.CPHistory>> =
        viewModel.getMemDayHistory()
}
