/*
 * Lists new CP tasks, 12dp apart vertically, each with a title, an HTML sub-description and a
 * status label. The built-in empty state stays hidden, and the view hides itself when it has no
 * data.
 */
package com.lannevel.porostwo.business.mine.view.task

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.lannevel.poros.databinding.ItemNewCpLoveTaskBinding
import com.lannevel.porostwo.bean.NewCpTask
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class NewCpLoveTaskListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleRecyclerView<NewCpTask, ItemNewCpLoveTaskBinding>(context, attrs) {

    init {
        mBinding.emptyLayout.isVisible = false
        mBinding.emptyText.isVisible = false
        mBinding.emptyIcon.isVisible = false
        setVerticalMargin(DensityUtils.dpToPxInt(12))
    }

    override fun onBindItem(
        itemViewBinding: ItemNewCpLoveTaskBinding,
        data: NewCpTask,
        position: Int
    ) {
        itemViewBinding.apply {
            tvTitle.text = data.task_desc
            tvDesc.text =
                HtmlCompat.fromHtml(data.sub_desc ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Only status 0 counts as unfinished and is shown in pink. Any other value shows
            // finished in a half-transparent colour, where the leading 80 is the alpha byte.
            if (data.task_status == 0) {
                tvStatus.text = "未完成"
                tvStatus.setTextColor(Color.parseColor("#FF5594"))
            } else {
                tvStatus.text = "已完成"
                tvStatus.setTextColor(Color.parseColor("#80361850"))
            }
        }
    }

    override fun setData(data: List<NewCpTask>?) {
        super.setData(data)
        // A null or empty list hides the whole view.
        isVisible = !data.isNullOrEmpty()
    }

}
