/*
 * Shows a list of lead point relations ranked by the host activity's view model, with an empty
 * state, a tip line and two help dialogs. The view observes the sorted list from the view model of
 * a MultiIntegrationPoolActivity and passes each update to setData, which fills RelationAdapter.
 * The sort icons call requestSort, which asks the view model to re-sort. The result comes back
 * through the same observer, not as a return value. Click handling lives in the companion object,
 * so each handler receives this view to read signRole and pointType.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ViewLeadPointPoolBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.LeadPointRelation
import com.lannevel.porostwo.business.live.tencent.task.MultiIntegrationPoolActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog

class LeadPointPoolView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewLeadPointPoolBinding

    private val adapter = RelationAdapter()
    /**
     * Null when the context is not a MultiIntegrationPoolActivity; then no data is observed and
     * requestSort does nothing.
     */
    private val activity: MultiIntegrationPoolActivity?
    private val signRole: Int?
    var pointType = 3

    init {
        binding = ViewLeadPointPoolBinding.inflate(LayoutInflater.from(context), this, true)
        activity = context as? MultiIntegrationPoolActivity
        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed.
        activity?.poolViewModel?.getSortedLeadPointsLiveData()?.observe(activity) {
            setData(it)
        }
        val userInfo = AccountUtil.getUserInfo()
        signRole = userInfo?.sign_role
        // The tip text depends on whether the signed-in user's sign_role is 9; missing user info
        // gives a null role and therefore the second text.
        binding.tvSortTips.text = if (signRole == 9) {
            "注：只展示排名前50的积分池关系对"
        } else {
            "注：只展示排名前100的积分池关系对"
        }


        binding.rvRecord.setLayoutManager(LinearLayoutManager(context))
        binding.rvRecord.setAdapter(adapter)

        binding.ivAbout.setDebouncedClick {
            showAboutDialog(context, this, it)
        }
        binding.ivSort.setDebouncedClick {
            resetSort(this, it)
        }
        binding.ivTodayAbout.setDebouncedClick {
            showTodayAboutDialog(context, this, it)
        }
        binding.ivTodaySort.setDebouncedClick {
            selectTodaySort(this, it)
        }

    }

    /**
     * Per the two callers below, null resets the order and 1 selects the today sort; the re-sorted
     * list arrives through the observer set up in init.
     */
    fun requestSort(sort: Int?) {
        activity?.poolViewModel?.sortLeadPoints(sort)
    }

    /**
     * An empty list hides the list and shows the empty layout, then returns before touching the
     * adapter, so the earlier rows stay in it while hidden.
     */
    fun setData(datas: List<LeadPointRelation>) {
        binding.rvRecord.isVisible = datas.isNotEmpty()
        binding.llEmpty.isVisible = datas.isEmpty()
        if (datas.isEmpty()) return

        adapter.replaceData(datas)
    }


    inner class RelationAdapter : RecyclerView.Adapter<RelationAdapter.RelationViewHolder>() {
        private val relations = ArrayList<LeadPointRelation>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationViewHolder {
            val itemView = LeadVoiceTaskPointItemView(parent.context)
            itemView.pointType = pointType
            return RelationViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: RelationViewHolder, position: Int) {
            (holder.itemView as LeadVoiceTaskPointItemView).setData(
                relations[position]
            )
        }

        override fun getItemCount() = relations.size

        /**
         * Copies the given items into the adapter's own list, so later changes to the caller's
         * list do not reach it, then redraws every row.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun replaceData(tasks: List<LeadPointRelation>) {
            relations.clear()
            relations.addAll(tasks)
            notifyDataSetChanged()
        }

        inner class RelationViewHolder(view: LeadVoiceTaskPointItemView) :
            RecyclerView.ViewHolder(view)

    }

    companion object {


        private fun onAboutDialogConfirm() {
        }

        private fun resetSort(view: LeadPointPoolView, it: ImageView) {
            view.requestSort(null)
        }

        /**
         * signRole is read from the passed view because the companion has no instance; the
         * description is picked the same way as the sort tip, and the dialog offers only a confirm
         * button.
         */
        private fun showAboutDialog(context: Context, view: LeadPointPoolView, it: ImageView) {
            val builder = CommonDialog.Builder(context)
            val signRole = view.signRole
            builder.setDesc(
                if (signRole == 9) {
                    "积分余额指小组用户送小组嘉宾礼物、小组用户送非小组嘉宾礼物、小组嘉宾收到小组用户礼物或非小组用户的礼物时你所获得的积分"
                } else {
                    "积分余额指家族用户送家族嘉宾礼物、家族用户送非家族嘉宾礼物，或家族嘉宾收到家族用户礼物或非家族用户礼物时你所获得的积分"
                }
            )
                .setDescColor(Color.parseColor("#181E25"))
                .setCancelVisible(false)
                .setConfirmText("我知道了")
                .setConfirmCallback { onAboutDialogConfirm() }
                .create().showPopupWindow()
            // Tracked right after the dialog is shown, with pointType as text, for example "3" by
            // default.
            MultiIntegrationPoolActivity.PointPoolTracker.trackBalanceQuestionClick(view.pointType.toString())
        }

        private fun selectTodaySort(view: LeadPointPoolView, it: ImageView) {
            view.requestSort(1)
        }

        private fun showTodayAboutDialog(context: Context, view: LeadPointPoolView, it: ImageView) {
            CommonDialog.Builder(context)
                .setTitle("今日获得积分指当前嘉宾与用户今日共同上麦聊天你所获得的积分")
                .setTitleColor(Color.parseColor("#181E25"))
                .setDesc("1、嘉宾与用户共同上麦每分钟你都可获得积分哦\n2、今日获得积分在次日凌晨自动发送至kpi账户")
                .setDescColor(Color.parseColor("#F54562"))
                .setDescSize(10)
                .setCancelVisible(false)
                .setConfirmText("我知道了")
                .setConfirmCallback { onTodayDialogConfirm() }
                .create().showPopupWindow()
            MultiIntegrationPoolActivity.PointPoolTracker.trackCircleQuestionClick(view.pointType.toString())
        }

        private fun onTodayDialogConfirm() {
        }
    }

}
