/*
 * Builds a vertical list of task rows, one CPZoneDailyTaskTigerView per task, separated by a
 * divider drawable. Tapping a row's title opens the intro dialog with that task's about title and
 * description. Each non-empty setData call replaces all rows.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lannevel.poros.R
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.business.mine.dialog.CPTaskIntroDialog
import com.lannevel.porostwo.utils.setBottomMargin
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setTopMargin
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import java.util.ArrayList

@SuppressLint("UseCompatLoadingForDrawables")
class CPZoneDailyTaskSpriteListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attributeSet, defStyle) {

    private fun showAboutDialog(title: String?, desc: String?) {
        CPTaskIntroDialog(context, spriteTitle = title, spriteDesc = desc).showPopupWindow()
    }

    private var tasks: List<CPZoneTaskInfo.CPZoneTask> = ArrayList()

    /**
     * Dividers are drawn only between children, not before the first or after the last.
     */
    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawable(R.drawable.divider_cp_task_day_tiger)
    }

    fun setData(data: List<CPZoneTaskInfo.CPZoneTask>) {
        this.tasks = data
        // An empty list hides the view but keeps the old rows. They stay hidden until a non-empty
        // list rebuilds them.
        if (data.isEmpty()) {
            setGone(this)

            return
        }
        setVisible(this)
        removeAllViews()

        data.forEachIndexed { index, task ->
            val spriteView = CPZoneDailyTaskTigerView(context).apply {
                setData(task)
                onTitleClickListener = { onTitleClicked(task) }
            }
            addView(spriteView)

            // The first row gets 13dp below, the last gets 13dp above, and middle rows get both.
            // With a single task, index 0 matches first, so it gets only the bottom margin.
            when (index) {
                0 -> {
                    setBottomMargin(spriteView, DensityUtils.dpToPxInt(13))
                }
                data.size - 1 -> {
                    setTopMargin(spriteView, DensityUtils.dpToPxInt(13))
                }
                else -> {
                    setTopMargin(spriteView, DensityUtils.dpToPxInt(13))
                    setBottomMargin(spriteView, DensityUtils.dpToPxInt(13))
                }
            }
        }
    }

    private fun onTitleClicked(task: CPZoneTaskInfo.CPZoneTask) {
        showAboutDialog(task.aboutTitle, task.aboutDesc)
    }
}
