/*
 * Shows one accompany task as a list row: two avatars, a progress bar, a purchased label, a
 * "current/needed" counter and, for tasks flagged isRevUp, a looping speed animation on the
 * progress bar. setData is the only public entry point. It binds every view and then calls
 * startSpeedAnim. That method posts playSpeedAnim to the root view, so calcSpeedOffset reads the
 * progress bar width after layout rather than during binding.
 */
package com.lannevel.porostwo.business.live

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.ItemSliverCpAccompanyTaskBinding
import com.lannevel.porostwo.bean.SliverCpAccompanyTask
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setStartMargin
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils

class ItemSliverCpAccompanyTaskView @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemSliverCpAccompanyTaskBinding
    private var task: SliverCpAccompanyTask? = null

    init {
        // Inflates the item layout directly into this ConstraintLayout, so the row itself holds
        // the child views.
        binding = ItemSliverCpAccompanyTaskBinding.inflate(LayoutInflater.from(context), this)
        // -1/-2 are MATCH_PARENT/WRAP_CONTENT; any existing height is kept and only the width is
        // forced to fill the parent.
        val layoutParams = layoutParams ?: LayoutParams(-1, -2)
        layoutParams.width = LayoutParams.MATCH_PARENT
        this.layoutParams = layoutParams
    }

    private fun startSpeedAnim(progress: Int, revUp: Boolean) {
        if (revUp) {
            // Posting delays the offset calculation until after layout, when progressView.width is
            // no longer 0.
            binding.root.post {
                playSpeedAnim(this, progress)
            }
        } else binding.speedAnim.setGone()
    }

    // Horizontal offset of the speed animation along the progress bar.
    private fun calcSpeedOffset(progress: Int): Int {
        // Integer math, e.g. a 300px bar at 50% gives 150. At density 1, that is past 24dp, so the
        // result is 150-27=123px; below 24dp the animation is pinned to the start.
        val moveOffset = binding.progressView.width * progress / 100
        return if (moveOffset < DimensionUtils.dpToPxInt(24)) 0
        else moveOffset - DimensionUtils.dpToPxInt(27)
    }

    private fun playSpeedAnim(itemView: ItemSliverCpAccompanyTaskView, progress: Int) {
        // The start margin moves the animation horizontally to the computed offset before it
        // becomes visible and starts.
        itemView.binding.speedAnim.setStartMargin(itemView.calcSpeedOffset(progress))
        itemView.binding.speedAnim.setVisible()
        itemView.binding.speedAnim.setPath("assets://pag/cp_gift_accelerating.pag")
        itemView.binding.speedAnim.setRepeatCount(-1)
        itemView.binding.speedAnim.play()
    }

    fun setData(data: SliverCpAccompanyTask) {
        this.task = data

        binding.maleUserAvatar.loadAdaptivePlaceholder(data.maleUserIcon, 1f, Color.parseColor("#FFFFFF"))
        binding.femaleUserAvatar.loadAdaptivePlaceholder(data.femaleUserIcon, 1f, Color.parseColor("#FFFFFF"))

        // A non-positive needTime or curTime yields 0, which also avoids dividing by zero.
        // Otherwise it is a truncated percentage, e.g. curTime 90 of needTime 300 gives 30.
        val progress = if (data.needTime <= 0 || data.curTime <= 0) {
            0
        } else {
            data.curTime * 100 / data.needTime
        }
        binding.progressView.setProgress(progress)

        if (data.isPurchased) {
            binding.tvPurchased.setVisible()
        } else binding.tvPurchased.setInvisible()

        // Both values are divided by 60 with truncation, e.g. 150 becomes "2".
        val needTxt = (data.needTime / 60).toString()
        val curTxt = (data.curTime / 60).toString()
        // Only the current value gets the orange span, producing text such as "2/5".
        SpanUtils.with(binding.tvProgress)
            .append(curTxt)
            .setSpans(ForegroundColorSpan(Color.parseColor("#FF6100")))
            .append("/$needTxt")
            .create()

        // The progress computed above also positions the animation. A task that is not revving up
        // hides it with GONE.
        startSpeedAnim(progress, data.isRevUp)
    }
}
