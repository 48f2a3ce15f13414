/*
 * A progress bar with a percentage label that follows the bar's position; startProgress,
 * stopProgress and setProgressDuration are passed through to the inner progress view. Each
 * progress change moves and updates the label and then forwards the whole percentage to
 * onProgress.
 */
package com.lannevel.porostwo.widgets

import com.lannevel.base.ext.dpToPxInt
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ProgressWithNumBarBinding

class ProgressWithNumBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val mBinding = ProgressWithNumBarBinding.inflate(LayoutInflater.from(context), this, true)

    var onProgress:((Int) -> Unit)? = null

    init {
        mBinding.progressView.onProgressChange = {
            var progressTvX = it * width / 100f - mBinding.progressTv.width / 2f
            if (progressTvX > (this.width -  mBinding.progressTv.width - 5.dpToPxInt())){
                progressTvX = (this.width -  mBinding.progressTv.width - 5.dpToPxInt()).toFloat()
            }
            mBinding.progressTv.x = if (progressTvX < 0) {
                0f
            } else {
                progressTvX
            }
            mBinding.progressTv.text = "${it.toInt()} %"
            onProgress?.invoke(it.toInt())
        }
    }

    fun startProgress(){
        mBinding.progressView.startProgress()
    }
    fun stopProgress(){
        mBinding.progressView.stopProgress()
    }
    fun setProgressDuration(duration:Long){
        mBinding.progressView.setProgressDuration(duration)
    }
}
