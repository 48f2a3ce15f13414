/*
 * Shows one timed task row with avatars, a countdown, a progress bar, an optional reward, an HTML
 * description and, when isRevUp is set, a looping speed animation. setData binds everything and
 * keeps the task. updateCountDown can then be called repeatedly to refresh only the countdown text
 * from that stored task. As in the sibling row, startSpeedAnim posts playSpeedAnim so
 * calcSpeedOffset measures the laid-out progress bar.
 */
package com.lannevel.porostwo.business.live

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSliverCpTaskBinding
import com.lannevel.porostwo.bean.SliverCpTask
import com.lannevel.porostwo.utils.wrapWithColor
import com.lannevel.porostwo.utils.formatDuration as formatCountDown
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setHtmlText
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setStartMargin
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils

class ItemSliverTaskView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated only on the first read of binding, normally inside setData.
     * updateCountDown touches binding only after a task has been stored.
     */
    private val bindingLazy = lazy { inflateBinding(context) }
    private val binding get() = bindingLazy.value
    private var task: SliverCpTask? = null

    private var cachedText: StringBuilder? = null

    private fun inflateBinding(context: Context): ItemSliverCpTaskBinding {
        val binding = ItemSliverCpTaskBinding.inflate(LayoutInflater.from(context), this)
        return binding
    }

    // Horizontal offset of the speed animation along the progress bar, clamped near both ends.
    private fun calcSpeedOffset(progress: Int): Int {
        val width = binding.progressView.width
        val moveOffset = width * progress / 100
        // At density 1 on a 300px bar: 5% gives 15, below 24, so 0. 50% gives 150-24=126. 95%
        // gives 285, above 280, so it is clamped to 300-57=243.
        return if (moveOffset < DimensionUtils.dpToPxInt(24)) 0
        else if (moveOffset > (width - DimensionUtils.dpToPxInt(20))) width - DimensionUtils.dpToPxInt(57)
        else moveOffset - DimensionUtils.dpToPxInt(24)
    }

    private fun startSpeedAnim(progress: Int, revUp: Boolean) {
        if (revUp) {
            // Posting delays the measurement until after layout, when progressView.width is no
            // longer 0.
            binding.root.post {
                playSpeedAnim(this, progress)
            }
        } else binding.speedAnim.setGone()
    }

    private fun playSpeedAnim(itemView: ItemSliverTaskView, progress: Int) {
        itemView.binding.speedAnim.setStartMargin(itemView.calcSpeedOffset(progress))
        itemView.binding.speedAnim.setVisible()
        itemView.binding.speedAnim.setPath("assets://pag/cp_gift_accelerating.pag")
        itemView.binding.speedAnim.setRepeatCount(-1)
        itemView.binding.speedAnim.play()
    }

    private fun getStringBuilder(): StringBuilder {
        if (cachedText == null) {
            cachedText = StringBuilder()
        }
        return cachedText!!
    }

    fun updateCountDown() {
        // Does nothing until setData has stored a task, or while its countDownTime is negative.
        // Otherwise it reformats whatever countDownTime the stored object currently holds.
        task?.takeUnless { it.countDownTime < 0 }?.let { sliverTask ->
            val counterTxt = sliverTask.countDownTime.formatCountDown()
            binding.tvCountDown.text = String.format(PorosApplication.instance.getString(R.string.cp_task_count_down), counterTxt)
        }
    }

    fun setData(data: SliverCpTask) {
        this.task = data

        getStringBuilder().clear()
        val counterTxt = data.countDownTime.formatCountDown()
        // Unlike updateCountDown, this formats the countdown without checking for a negative
        // value.
        binding.tvCountDown.text = String.format(PorosApplication.instance.getString(R.string.cp_task_count_down), counterTxt)

        binding.maleUserAvatar.loadAdaptivePlaceholder(data.maleUserIcon, 1f, Color.parseColor("#FFFFFF"))
        binding.femaleUserAvatar.loadAdaptivePlaceholder(data.femaleUserIcon, 1f, Color.parseColor("#FFFFFF"))

        // A non-positive needTime or curTime gives 0, which also avoids dividing by zero. For
        // example, curTime 120 of needTime 600 gives 20.
        val progress = if (data.needTime <= 0 || data.curTime <= 0) {
            0
        } else {
            data.curTime * 100 / data.needTime
        }
        binding.progressView.setProgress(progress)

        // INVISIBLE rather than GONE keeps the reward's space in the layout when there is no
        // reward.
        if (data.reward > 0) {
            binding.reward.setVisible()
            binding.reward.text = String.format(PorosApplication.instance.getString(R.string.cp_task_reward), data.reward)
        } else binding.reward.setInvisible()

        // Both values are divided by 60 with truncation, e.g. 150 becomes "2".
        val needTxt = (data.needTime / 60).toString()
        val curTxt = (data.curTime / 60).toString()
        // The template receives needTxt twice and curTxt wrapped in orange color markup.
        // setHtmlText then renders that markup.
        val descTxt = String.format(PorosApplication.instance.getString(R.string.cp_task_desc), needTxt, curTxt.wrapWithColor("#FF6100"), needTxt)

        binding.tvDesc.setHtmlText(descTxt)
        startSpeedAnim(progress, data.isRevUp)
    }
}
