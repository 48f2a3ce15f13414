/*
 * Shows the couple's current title and next title with icons, a progress bar and a coloured hint
 * of how much love score is still needed. On construction it inflates its layout and, only when
 * the context is a LifecycleOwner, observes titleStatus on the activity-scoped CpZoneViewModel, so
 * each emitted status redraws the whole view through onStatusChanged. The view model lookup casts
 * the context to BaseActivity, so the host must be one.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.ViewCpZoneLevelInfoBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.loadRounded

class CPZoneTitleView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null,defStyleAttr: Int =0
): FrameLayout(context,attrs,defStyleAttr){

    /**
     * Lazy, so the cast and lookup run on first access inside init; a context that is a
     * LifecycleOwner but not a BaseActivity throws ClassCastException there.
     */
    private val cpViewModel by lazy { (context as BaseActivity<*>).getActivityViewModel(CpZoneViewModel::class.java); }

    private val binding = ViewCpZoneLevelInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        (getContext() as? LifecycleOwner)?.let { cpViewModel.titleStatus.observe(it, ::onStatusChanged) }
    }

    private fun onStatusChanged(cpTitleStatus: CPZoneInfoBean.CPTitleStatus) {
        binding.ivLevelNow.loadRounded(cpTitleStatus.currentTitle?.icon)
        binding.tvLevelNow.text = cpTitleStatus.currentTitle?.title
        binding.ivLevelNext.loadRounded(cpTitleStatus.nextTitle?.icon)
        binding.tvLevelNext.text = cpTitleStatus.nextTitle?.title
        // A null title and a null score on the next level mean there is no next level: progress is
        // cleared and the top-level message is shown instead of a target.
        if (cpTitleStatus.nextTitle?.title==null&&cpTitleStatus.nextTitle?.loveScore==null){
            binding.progress.progress = 0
            binding.tvRankInfo.text = "当前已达最高恩爱等级"
        }else{
            // Missing scores fall back to 100. Example: current 200, next 500, own score 320 gives
            // total 300, poorLove 180, progress 120, and the text shows 180.0.
            val min  = (cpTitleStatus.currentTitle?.loveScore?:100.0).toInt()
            val max  = (cpTitleStatus.nextTitle?.loveScore?:100.0).toInt()
            val total =max- min
            binding.progress.max = total
            // poorLove stays a Double so the text keeps one decimal, while the progress value is
            // truncated by toInt.
            val poorLove = max-(cpTitleStatus.loveScore?:0.0)
            binding.progress.progress = (total -poorLove).toInt()
            // Spans alternate dark and pink: dark prefix, pink remaining amount, dark middle text,
            // pink bracketed next title.
            SpanUtils.with(binding.tvRankInfo)
                .append("还差")
                .setForegroundColor(Color.parseColor("#1E2029"))
                .append(String.format("%.1f",poorLove))
                .setForegroundColor(Color.parseColor("#FD5A96"))
                .append("恩爱值可获得恩爱标签")
                .setForegroundColor(Color.parseColor("#1E2029"))
                .append("【${cpTitleStatus.nextTitle?.title}】")
                .setForegroundColor(Color.parseColor("#FD5A96"))
                .create()
        }
    }
}
