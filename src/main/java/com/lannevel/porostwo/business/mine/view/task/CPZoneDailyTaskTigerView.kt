/*
 * Shows one daily CP zone task as a card: an icon, a clickable title, an HTML description and a
 * row of tiger items, each given an equal share of the row's width. setData skips a task equal to
 * the one already shown. Otherwise it builds the row in a posted callback, because item width
 * depends on the container's measured width. Each item's sprite image is picked by the rank stage
 * its level falls in and by whether its count is positive. Title clicks go to
 * onTitleClickListener.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.libsprite.provider.SpriteImage
import com.lannevel.poros.databinding.ItemCpZoneTaskTigerLegacyBinding
import com.lannevel.poros.databinding.ViewCpZoneTaskDayTigerBinding
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.setVisibleOrInvisible
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.sprite.SpriteCacheUtil

class CPZoneDailyTaskTigerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Inflated with this view as parent, so the binding's views are laid out inside this
     * ConstraintLayout.
     */
    private var binding: ViewCpZoneTaskDayTigerBinding =
        ViewCpZoneTaskDayTigerBinding.inflate(this.getLayoutInflater(), this)

    /**
     * Read at click time rather than at construction, so callers may assign it at any point after
     * the view is created.
     */
    var onTitleClickListener: (() -> Unit)? = null

    init {
        binding.tvTaskTigerTitle.setClickListener() {
            onTitleClickListener?.invoke()
        }
    }

    private var currentTask: CPZoneTaskInfo.CPZoneTask? = null

    /**
     * A null task hides the view and any other task shows it.
     */
    fun setData(task: CPZoneTaskInfo.CPZoneTask?) {
        this.setVisibleOrGone(task != null)
        task ?: return
        if (task == currentTask) return
        currentTask = task

        // The row is cleared before the count check. With no tiger items the row stays empty, and
        // the description, icon and title keep whatever the previous task set.
        binding.llTigerContainer.removeAllViews()
        val tigers = task.tigerItems
        val tigerCount = tigers?.size ?: 0
        if (tigerCount <= 0) {
            return
        }

        binding.tvTigerDesc.text = Html.fromHtml(task.title)
        // Posted so the container has been laid out and its width is known when item widths are
        // computed.
        binding.llTigerContainer.post {
            val view = this
            // Subtracts the 8dp gaps between neighbours and splits the rest evenly. For a 700px
            // row, 8dp = 24px and three items, the result is (700 - 2 * 24) / 3 = 217px each.
            val itemWidth = (view.binding.llTigerContainer.width - DensityUtils.dpToPxInt(8) * (tigerCount - 1)) / tigerCount
            task.tigerItems?.forEach { tiger ->
                val countSelected = tiger.count > 0
                val item = ItemCpZoneTaskTigerLegacyBinding.inflate(
                    view.getLayoutInflater(),
                    view.binding.llTigerContainer,
                    false
                )
                item.tvTigerTotalValue.text = "+${tiger.score}"
                item.viewBg.isSelected = tiger.count > 0
                item.tvTigerLevel.text = "${tiger.level}级"
                // The count collapses when unselected, but the total value and arrow only turn
                // invisible, so the item keeps their space.
                item.tvTigerCount.setVisibleOrGone(countSelected)
                item.tvTigerTotalValue.setVisibleOrInvisible(countSelected)
                item.ivArrow.setVisibleOrInvisible(countSelected)
                item.tvTigerCount.text = "x${tiger.count}"
                item.tvTigerValue.text = "+${tiger.base}"

                val level = tiger.level
                view.loadSpriteImage(countSelected, level, task, item.ivTiger)

                // Besides the fixed width, weight 1 lets the LinearLayout share out any leftover
                // space among items.
                val params = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                item.root.layoutParams = params
                view.binding.llTigerContainer.addView(item.root)
            }
        }

        // A null or empty icon, task title or aboutTitle leaves the values set for an earlier task
        // untouched.
        task.icon.emptyToNull()?.let { ImageLoader.loadRoundedWithDefaults(binding.ivIcon, it); }
        task.taskTitle.emptyToNull()?.let { binding.tvTaskTigerTitle.text = it }
        task.aboutTitle.emptyToNull()?.let {
            binding.tvTaskTigerTitle.setClickListener() {
                onTitleClickListener?.invoke()
            }
        }
    }

    /**
     * Does nothing when SpriteCacheUtil has no template for the task's elvesId.
     */
    private fun loadSpriteImage(
        selected: Boolean,
        level: Int,
        task: CPZoneTaskInfo.CPZoneTask?,
        imageView: ImageView
    ) {
        val elvesId = task?.elvesId
        SpriteCacheUtil.findTemplate(elvesId)?.let { spriteBean ->
            val low = spriteBean.lowRank ?: 0
            val mid = spriteBean.middleRank ?: 0
            val high = spriteBean.highRank ?: 0

            // Ranks are cumulative upper bounds. With low 3, mid 6 and high 9, level 2 is stage
            // one, 5 is stage two and 8 is stage three, while 0 or 12 fall back to stage one. A
            // null rank counts as 0, which can leave a stage's range empty.
            val url = when {
                // 等级在一阶段
                level in 1..low -> {
                    if (selected) {
                        SpriteImage.SpriteLevelOneNormalImg.url(elvesId)
                    } else {
                        SpriteImage.SpriteLevelOneFailImg.url(elvesId)
                    }
                }

                // 等级在二阶段
                level in low + 1..mid -> {
                    if (selected) {
                        SpriteImage.SpriteLevelTwoNormalImg.url(elvesId)
                    } else {
                        SpriteImage.SpriteLevelTwoFailImg.url(elvesId)
                    }
                }

                // 等级在三阶段
                level in mid + 1..high -> {
                    if (selected) {
                        SpriteImage.SpriteLevelThreeNormalImg.url(elvesId)
                    } else {
                        SpriteImage.SpriteLevelThreeFailImg.url(elvesId)
                    }
                }

                else -> {
                    if (selected) {
                        SpriteImage.SpriteLevelOneNormalImg.url(elvesId)
                    } else {
                        SpriteImage.SpriteLevelOneFailImg.url(elvesId)
                    }
                }
            }
            ImageLoader.loadSpriteUrl(imageView, url)
        }
    }
}
