/*
 * Shows the same progress data without animation: the bar is set straight to a percentage, and
 * either a current/needed counter or a finished marker is displayed depending on isFull.
 */
package com.lannevel.porostwo.business.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.CpBlindGiftProgressViewV2Binding
import com.lannevel.porostwo.bean.CpBlindProgressParam
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

class CpBlindGiftProgressViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = CpBlindGiftProgressViewV2Binding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setData(params: CpBlindProgressParam) {
        val curTime = if (params.isFull) params.needTime else params.curTime
        // Full forces 100; otherwise an integer percent, e.g. 45 of 60 gives 75. A zero needTime
        // shows 0 instead of dividing.
        val percent = if (params.needTime == 0) 0 else curTime * 100 / params.needTime
        mBinding.procress.max = 100
        mBinding.procress.progress = percent
        mBinding.progressNumberCurr.text = params.curTime.toString()
        mBinding.progressNumberNeed.text = "/" + params.needTime + "分"
        // After each call exactly one of the counter pair or progressEnd is visible.
        if (params.isFull) {
            mBinding.progressNumberCurr.setGone()
            mBinding.progressNumberNeed.setGone()
            mBinding.progressEnd.setVisible()
        } else {
            mBinding.progressNumberCurr.setVisible()
            mBinding.progressNumberNeed.setVisible()
            mBinding.progressEnd.setGone()
        }
    }

}
