package com.lannevel.porostwo.business.romantic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.lannevel.poros.databinding.RomanticRewardLayoutBinding
import com.lannevel.porostwo.business.romantic.bean.RomanticBean

/**
 * One step of the romantic reward progress: its level name, its reward, and its tag icon when it
 * has one. A completed step shows selected.
 */
class RomanticRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = RomanticRewardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var mData: RomanticBean.RomanticRewardItemBean? = null
        private set

    fun bindData(data: RomanticBean.RomanticRewardItemBean) {
        mData = data
        binding.levelTv.text = data.levelName
        binding.rewardTv.text = data.reward
        isSelected = data.complete == 1
        if (data.tagIcon.isNullOrEmpty()) {
            binding.tagIv.visibility = View.GONE
        } else {
            binding.tagIv.visibility = View.VISIBLE
            Glide.with(this).load(data.tagIcon).into(binding.tagIv)
        }
    }
}
