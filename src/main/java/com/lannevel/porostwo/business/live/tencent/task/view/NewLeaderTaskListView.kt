/*
 * Renders a list of tasks in which each row shows a title, HTML-formatted info, a status badge and
 * an icon picked by task type. onBindItem fills each row and wires the badge to handleTaskClick,
 * which starts an action only for unfinished tasks. The init step adds a fixed top spacing to
 * every item of the inherited list.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemNewLeaderTaskBinding
import com.lannevel.porostwo.bean.NewLeaderTaskBean
import com.lannevel.porostwo.business.live.tencent.task.supply.SupplyTaskActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 新手任务列表视图
 */
class NewLeaderTaskListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : SimpleRecyclerView<NewLeaderTaskBean, ItemNewLeaderTaskBinding>(context, attrs, def) {

    @SuppressLint("UseKtx")
    val CLOOR_20AF2E = Color.parseColor("#20AF2E")

    @SuppressLint("UseKtx")
    val COLOR_FFFFFF = Color.parseColor("#FFFFFF")

    init {
        mBinding.listView.addItemDecoration(ItemSpacingDecoration())
    }

    override fun onBindItem(itemViewBinding: ItemNewLeaderTaskBinding, data: NewLeaderTaskBean, i: Int) {
        itemViewBinding.tvTaskName.text = data.title
        // A null info is bound as an empty string, so a recycled row has its text cleared rather
        // than keeping the earlier item's text.
        itemViewBinding.tvTaskInfo.text = HtmlCompat.fromHtml(data.info ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Only finishStatus 1 counts as finished, and any other value gets the unfinished style.
        // Both branches set the text, colour and background, so a recycled row never keeps stale
        // styling.
        if (data.finishStatus == 1) {
            itemViewBinding.tvTaskStatus.text = "已完成"
            itemViewBinding.tvTaskStatus.setTextColor(CLOOR_20AF2E)
            itemViewBinding.tvTaskStatus.setBackgroundResource(R.drawable.ic_new_leader_task_status_finish_bg)
        } else {
            itemViewBinding.tvTaskStatus.text = "去完成"
            itemViewBinding.tvTaskStatus.setTextColor(COLOR_FFFFFF);
            itemViewBinding.tvTaskStatus.setBackgroundResource(R.drawable.ic_new_leader_task_status_unfinish_bg)
        }
        // Only these two type strings set an icon, and any other type leaves the image view as it
        // was.
        if (data.taskTypeStr == "recall_leader_make_mate") {
            itemViewBinding.ivTaskIcon.setImageResource(R.mipmap.ic_new_leader_task_make_couple_icon)
        } else if (data.taskTypeStr == "recall_leader_make_cp") {
            itemViewBinding.ivTaskIcon.setImageResource(R.mipmap.ic_new_leader_task_make_cp_icon)
        }
        // The listener is set again on every bind, so it always captures this row's current data.
        itemViewBinding.tvTaskStatus.setClickListener {
            handleTaskClick(data, this@NewLeaderTaskListView, it)
        }
    }

    /**
     * Finished tasks do nothing. For "recall_leader_make_cp", toRoomMic runs only when the view's
     * context is a SupplyTaskActivity, because the safe cast otherwise yields null and the call is
     * skipped.
     */
    private fun handleTaskClick(data: NewLeaderTaskBean, view: NewLeaderTaskListView, clickedView: View) {
        if (data.finishStatus != 1) {
            if (data.taskTypeStr == "recall_leader_make_mate") {
                AppRouter.routeToMakeMate();
            } else if (data.taskTypeStr == "recall_leader_make_cp") {
                (view.context as? SupplyTaskActivity)?.toRoomMic();
            }
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Every item gets a 4dp top offset, the first item included, and no other side is
            // changed.
            outRect.top = DensityUtils.dpToPxInt(4)
        }
    }
}
