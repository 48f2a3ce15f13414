/*
 * Shows a bar on a fixed 0–100 scale with current/needed counters, and once the target is full
 * swaps the counters for an end marker. setData maps the raw counts onto that scale and sets which
 * views are visible.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.NewCpBlindGiftProgressViewBinding
import com.lannevel.porostwo.bean.CpBlindProgressParam
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.lazyNone as fastLazy

class NewCpBlindGiftProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val MAX_PROGRESS: Int = 100
    /**
     * Created lazily but read in init, so the layout exists once the view is constructed; it is
     * inflated without a parent, which is why it is attached with addView.
     */
    val mBinding: NewCpBlindGiftProgressViewBinding by fastLazy {
        val inflater = LayoutInflater.from(context)
        return@fastLazy NewCpBlindGiftProgressViewBinding.inflate(inflater)
    }

    init {
        addView(mBinding.root)
    }
    private val hideRunnable = Runnable {

    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    fun setData(param: CpBlindProgressParam) {
        // A full target fills the bar to 100 whatever curTime holds.
        val progressValue = if(param.isFull) param.needTime else param.curTime
        // Multiplies before dividing so the integer result truncates only once, e.g. curTime 3,
        // needTime 8 gives 300 / 8 = 37.
        val scaled = MAX_PROGRESS * progressValue / param.needTime
        mBinding.procress.max = MAX_PROGRESS
        mBinding.procress.progress = scaled
        mBinding.progressNumberCurr.text = "${param.curTime}"
        mBinding.progressNumberNeed.text = "/${param.needTime}"
        if(param.isFull) {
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
