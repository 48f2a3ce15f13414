/*
 * Shows a list of lead point records with an empty state, plus two help dialogs opened from its
 * labels. Data flows from the host activity's pool view model: a LiveData observer set up in init
 * passes each list to setData, and refresh only triggers a reload that comes back the same way.
 * setData toggles between the list and the empty view and hands non-empty lists to the inner
 * adapter. The adapter builds each row in code, stamping it with the current pointType, which is
 * also sent with each dialog's tracking event.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ViewAnchorPointPoolBinding
import com.lannevel.porostwo.bean.LeadPointRelation
import com.lannevel.porostwo.business.live.tencent.task.MultiIntegrationPoolActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog

/**
 * 嘉宾版积分池-积分页
 */
class AnchorPointPoolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewAnchorPointPoolBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Copied into each item view when its holder is created and sent with tracking events;
     * changing it later does not reach holders already created.
     */
    var pointType = 2
    private var adapter = PointAdapter()

    /**
     * Null when the view isn't hosted directly by that activity; in that case nothing is observed
     * and refresh does nothing.
     */
    private var activity: MultiIntegrationPoolActivity? = (context as? MultiIntegrationPoolActivity)

    init {
        // Observes with the activity as lifecycle owner, so updates stop once it is destroyed.
        activity?.let { poolActivity ->
            poolActivity.poolViewModel?.getLeadPointsLiveData()?.observe(poolActivity) {
                setData(it)
            }
        }
        binding.rvRecord.layoutManager = LinearLayoutManager(context)
        binding.rvRecord.adapter = adapter
        binding.tvAboutPoint.setDebouncedClick {
            showBalanceDialog(context, this, binding.tvAboutPoint)
        }
        binding.tvCurrentPoint.setDebouncedClick {
            showPointsDialog(context, this, binding.tvCurrentPoint)
        }
    }

    /**
     * Only asks the view model to load; the result arrives through the observer set up in init.
     */
    fun refresh() {
        activity?.poolViewModel?.loadLeadPoints()
    }

    fun setData(datas: List<LeadPointRelation>) {
        binding.rvRecord.visibility = if (datas.isNotEmpty()) View.VISIBLE else View.GONE
        binding.llEmpty.visibility = if (datas.isNotEmpty()) View.GONE else View.VISIBLE
        // On an empty list the adapter keeps its previous items, which stay hidden behind the
        // empty view.
        if (datas.isNotEmpty()) {
            adapter.setItems(datas)
        }
    }

    inner class PointAdapter : RecyclerView.Adapter<PointAdapter.PointViewHolder>() {
        private val items = ArrayList<LeadPointRelation>()

        inner class PointViewHolder(view: LeadVoiceTaskPointItemView) :
            RecyclerView.ViewHolder(view) {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
            // Rows are built in code rather than inflated, taking the pool's pointType at creation
            // time.
            return PointViewHolder(LeadVoiceTaskPointItemView(parent.context).apply {
                pointType = this@AnchorPointPoolView.pointType
            })
        }

        override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
            (holder.itemView as LeadVoiceTaskPointItemView).setData(items[position])
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(tasks: List<LeadPointRelation>) {
            items.clear()
            items.addAll(tasks)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    companion object {
        /**
         * Informational only: cancel is hidden and confirm just closes. After the dialog is shown,
         * the click is tracked with pointType as text.
         */
        private fun showPointsDialog(context: Context, poolView: AnchorPointPoolView, it: TextView) {
            CommonDialog.Builder(context).apply {
                setTitle("今日获得积分指当前嘉宾与用户今日共同上麦聊天你所获得的积分")
                setTitleColor(Color.parseColor("#181E25"))
                setDesc("1、嘉宾与用户共同上麦每分钟你都可获得积分哦\n2、今日获得积分在次日凌晨自动发送至kpi账户")
                setDescColor(Color.parseColor("#F54562"))
                setDescSize(10)
                setCancelVisible(false)
                setConfirmText("我知道了")
                setConfirmCallback {
                }
            }
                .create()
                .showPopupWindow()
            MultiIntegrationPoolActivity.PointPoolTracker.trackCircleQuestionClick(
                poolView.pointType.toString()
            )
        }

        /**
         * Follows the points dialog but has a description and no title, and is tracked as a
         * balance question click.
         */
        private fun showBalanceDialog(context: Context, poolView: AnchorPointPoolView, it: TextView) {
            CommonDialog.Builder(context).apply {
                setDesc("积分余额指用户在你房间送给麦上女嘉宾礼物你所获得的积分")
                setDescColor(Color.parseColor("#181E25"))
                setCancelVisible(false)
                setConfirmText("我知道了")
                setConfirmCallback {
                }
            }
                .create()
                .showPopupWindow()
            MultiIntegrationPoolActivity.PointPoolTracker.trackBalanceQuestionClick(
                poolView.pointType.toString()
            )
        }
    }

}
