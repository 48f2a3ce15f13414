/*
 * Shows a list of point relations, or an empty state when there are none. When it is hosted in a
 * MultiIntegrationPoolActivity, init subscribes to that activity's circle-relations LiveData, so
 * each emission passes through setData into the inner PointAdapter. refresh only asks the view
 * model to reload, and the new data reaches the list through that observer. In any other context,
 * activity stays null, refresh does nothing, and rows arrive only through direct setData calls.
 * Two text views open informational dialogs and record a tracking click.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ViewPointPoolBinding
import com.lannevel.porostwo.bean.CirclePointRelation
import com.lannevel.porostwo.business.live.tencent.task.MultiIntegrationPoolActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog

/**
 * 积分池视图
 */
class PointPoolView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPointPoolBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = PointAdapter()
    private var activity: MultiIntegrationPoolActivity? = null

    init {
        // There is a single branch, so other contexts leave activity null and register no
        // observer. The activity is the lifecycle owner, so updates follow that activity's
        // lifecycle.
        when (context) {
            is MultiIntegrationPoolActivity -> {
                activity = context
                activity?.poolViewModel?.getCircleRelationsLiveData()?.observe(activity!!) {
                    setData(it)
                }
            }
        }
        binding.rvRecord.layoutManager = LinearLayoutManager(context)
        binding.rvRecord.adapter = adapter

        binding.tvAboutPoint.setDebouncedClick { showBalanceDialog(context, it) }
        binding.tvCurrentPoint.setDebouncedClick { showPointTipDialog(context, this@PointPoolView, it) }
    }

    private fun showPointTipDialog(
        context: Context,
        view: PointPoolView,
        it: TextView
    ) {
        val dialog = CommonDialog.Builder(context).apply {
            setTitle("当前转圈积分指你与当前用户每分钟可获得的积分")
            // The hint is shown when getShowHint returns true and also when the chain yields null,
            // because only an explicit false hides it.
            if (view.activity?.poolViewModel?.getShowHint() != false) {
                setDesc("提示：每分钟最终获得的积分=基础积分+聊天互动积分")
            }
            setDescColor(Color.parseColor("#F54562"))
            setDescSize(10)
            setCancelVisible(false)
            setConfirmText("我知道了")
            setConfirmCallback {
            }
        }
        dialog.create().showPopupWindow()
        // Tracking is recorded after the dialog is shown, with the fixed argument "1".
        MultiIntegrationPoolActivity.PointPoolTracker.trackCircleQuestionClick("1")
    }

    private fun showBalanceDialog(context: Context, it: TextView) {
        val dialog = CommonDialog.Builder(context).apply {
            setDesc("积分余额指你在当前用户这里还可以获取的积分")
            setCancelVisible(false)
            setConfirmText("我知道了")
            setConfirmCallback {
            }
        }
        dialog.create().showPopupWindow()
        MultiIntegrationPoolActivity.PointPoolTracker.trackBalanceQuestionClick("1")
    }

    fun refresh() {
        activity?.poolViewModel?.loadCirclePoints()
    }

    fun setData(datas: List<CirclePointRelation>) {
        // For an empty list the recycler is hidden and the empty layout is shown. The adapter is
        // not cleared, so its previous rows stay in it, hidden.
        binding.rvRecord.isVisible = datas.isNotEmpty()
        binding.llEmpty.isVisible = datas.isEmpty()
        if (datas.isNotEmpty()) {
            adapter.replaceTasks(datas)
        }
    }

    inner class PointAdapter : RecyclerView.Adapter<PointAdapter.PointViewHolder>() {
        private val tasks = ArrayList<CirclePointRelation>()
        @SuppressLint("NotifyDataSetChanged")
        fun replaceTasks(tasks: List<CirclePointRelation>) {
            this.tasks.clear()
            this.tasks.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = tasks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
            // Every row is a VoiceTaskPointItemView built in code. onBindViewHolder casts itemView
            // back to that type, which holds because this is the only view created here.
            return PointViewHolder(VoiceTaskPointItemView(parent.context))
        }

        override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
            (holder.itemView as VoiceTaskPointItemView).setData(tasks[position])
        }

        inner class PointViewHolder(view: VoiceTaskPointItemView) :
            RecyclerView.ViewHolder(view)
    }
}
