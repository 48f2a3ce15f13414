/*
 * Shows a couple-room announcement progress bar. Its title text and background switch once the
 * current step reaches the total, and the layout is inflated lazily but attached at once in init.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AnnounceVoiceProgressBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.base.ext.lazyNone

class AnnounceProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay above init, because init reads mBinding and needs the lazy holder to exist by
     * then. The mBinding getter has no backing field, so its later position is harmless.
     */
    private val bindingLazy = lazyNone {
        AnnounceVoiceProgressBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(mBinding.root)
    }


    fun updateProgress(progress: CoupleRoom.AnnounceProgress?) {

        progress?.run {
            // This is floating-point division: 2 of 5 steps gives 40.0, shown as 40, and a zero
            // total_step does not throw.
            val percent = current_step.toFloat() / total_step * 100
            mBinding.procress.progress = percent.toInt()
            if (current_step < total_step) {
                mBinding.tvTitle.text = "官宣进度${current_step}/${total_step}"
                mBinding.proContainer.setBackgroundResource(R.mipmap.bg_voice_announce_not)
            } else {
                mBinding.tvTitle.text = "已宣布官宣"
                mBinding.proContainer.setBackgroundResource(R.mipmap.bg_voice_announce_ed)
            }
        }

    }

    val mBinding get() = bindingLazy.value
}
