/*
 * Inflates the new-task layout into this FrameLayout. On setData it shows the bean's title and
 * hands the task list to the nested list view. A null bean passes null to both, which clears the
 * title.
 */
package com.lannevel.porostwo.business.live.tencent.task.supply.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.poros.databinding.ViewSupplyNewTaskBinding
import com.lannevel.porostwo.bean.LeaderTaskBean

class SupplyNewTaskAwardView @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewSupplyNewTaskBinding.inflate(layoutInflater, this, true)

    fun setData(data: LeaderTaskBean?) {
        binding.tvTitle.text = data?.taskTitle
        binding.taskListView.setData(data?.taskList)
    }

}
