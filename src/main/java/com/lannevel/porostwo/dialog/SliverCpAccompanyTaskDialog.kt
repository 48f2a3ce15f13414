/*
 * Shows a centered, modal popup that lists accompany tasks with a price and a preorder button, and
 * turns a preorder request into tracking, a toast or a recharge prompt. The host calls showTasks
 * after the view exists; it fills the text views and the TaskAdapter, and it stores anchorId and
 * info, which the three tracking methods later read. The purchase click sends a preorder through
 * RoomLiveViewModel. The result comes back asynchronously through the LiveData observed in
 * observeViewModel and is handled by onPurchaseResult. A success closes the dialog, and the
 * insufficient-balance code opens a lazily created RechargeCoinDialog.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSliverCpAccompanyTaskBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.SliverCpAccompanyTask
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskInfo
import com.lannevel.porostwo.business.live.ItemSliverCpAccompanyTaskView
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

class SliverCpAccompanyTaskDialog(context: Context) : BaseDialog(context) {

    /**
     * This and adapter are lateinit and are assigned in onViewCreated, so calling showTasks before
     * that point throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSliverCpAccompanyTaskBinding
    /**
     * This is created on first access, which is the observeViewModel call in onViewCreated, and it
     * is reused after that.
     */
    private val roomViewModel: RoomLiveViewModel by AppUtils.lazyNone {
        createViewModel(RoomLiveViewModel::class.java)
    }
    /**
     * This is built only when the first insufficient-balance result arrives, and the same instance
     * is shown again on later failures.
     */
    private val rechargeCoinDialog: RechargeCoinDialog by AppUtils.lazyNone {
        RechargeCoinDialog(context)
    }
    private lateinit var adapter: TaskAdapter
    /**
     * anchorId and info hold the values from the latest showTasks call; until then the tracking
     * methods send empty strings for them.
     */
    private var anchorId: String? = null
    private var info: SliverCpAccompanyTaskInfo? = null

    init {
        // Outside taps neither pass through nor close the popup, so in this class it closes only
        // through dismiss on the close icon or on a successful purchase.
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackgroundColor(Color.parseColor("#99000000"))
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_sliver_cp_accompany_task)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        observeViewModel()
        binding = DialogSliverCpAccompanyTaskBinding.bind(contentView)
        binding.rvCpOnMicStatus.layoutManager = LinearLayoutManager(context)
        adapter = TaskAdapter()
        binding.rvCpOnMicStatus.adapter = adapter

        binding.icClose.setDebouncedClick { onCloseClick(it) }
        binding.tvPurchase.setDebouncedClick { onPurchaseClick(it) }
    }

    override fun onShowing() {
        super.onShowing()
        trackExposure()
    }

    private fun observeViewModel() {
        // Each preorder result delivered to this observer goes to onPurchaseResult, which is the
        // only place a purchase is completed.
        roomViewModel.getPreorderRingResult().observe(this) { bean ->
            onPurchaseResult(bean)
        }
    }

    /**
     * 设置任务数据
     */
    fun showTasks(
        sliverCpHelpTaskInfo: SliverCpAccompanyTaskInfo,
        anchorId: String?,
        showPurchaseButton: Boolean
    ) {
        this.anchorId = anchorId
        this.info = sliverCpHelpTaskInfo
        val sliverCpTaskList = sliverCpHelpTaskInfo.sliverCpTaskList
        // A null or empty list shows only the empty group and returns early, so the texts, the
        // button and the adapter keep whatever an earlier call set.
        if (sliverCpTaskList.isNullOrEmpty()) {
            binding.emptyGroup.setVisible()
            binding.content.setGone()
            return
        } else {
            binding.emptyGroup.setGone()
            binding.content.setVisible()
        }

        binding.tvDesc.text = HtmlUtils.toSpanned(sliverCpHelpTaskInfo.content)
        binding.tvAccelerateTips.text = sliverCpHelpTaskInfo.speedContent
        binding.originPrice.text = "${sliverCpHelpTaskInfo.originPrice}"
        // OR-ing the flag keeps the paint's other flags, and repeating it on later calls changes
        // nothing.
        binding.originPrice.paintFlags =
            binding.originPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        binding.prePurchasePrice.text = "${sliverCpHelpTaskInfo.prePurchasePrice}"
        binding.useTips.text = sliverCpHelpTaskInfo.bottomContent
        binding.tvNoUseAutoRollbackTips.text = sliverCpHelpTaskInfo.subContent

        // 根据参数控制是否显示立即购买按钮
        if (!showPurchaseButton) {
            // When hidden here, the button stays gone until a later showTasks call passes true,
            // because updatePurchaseButton makes it visible in both branches.
            binding.tvPurchase.setGone()
        } else {
            updatePurchaseButton(sliverCpHelpTaskInfo.isPurchased)
        }

        // 更新任务列表
        adapter.setTasks(sliverCpHelpTaskInfo.sliverCpTaskList)
    }

    /**
     * 更新购买按钮状态
     */
    private fun updatePurchaseButton(isPurchased: Boolean) {
        // A purchased state shows a disabled button with the closed background; otherwise the
        // button is enabled and styled as an active button.
        if (isPurchased) {
            binding.tvPurchase.setVisible()
            binding.tvPurchase.isEnabled = false
            binding.tvPurchase.text =
                PorosApplication.context.getString(R.string.silver_cp_room_task_purchased)
            binding.tvPurchase.background = ResourcesCompat.getDrawable(
                PorosApplication.context.resources,
                R.drawable.bg_silver_cp_accompany_btn_closed,
                null
            )
        } else {
            binding.tvPurchase.setVisible()
            binding.tvPurchase.isEnabled = true
            binding.tvPurchase.text =
                PorosApplication.context.getString(R.string.silver_cp_room_task_purchase_now)
            binding.tvPurchase.background = ResourcesCompat.getDrawable(
                PorosApplication.context.resources,
                R.drawable.bg_base_btn_13cef0_0da3f8,
                null
            )
        }
    }

    private fun trackExposure() {
        val map = mutableMapOf<String, String>()
        // Null fields become empty strings so the map always carries the same three keys.
        map["anchor_id"] = anchorId ?: ""
        map["couple_id"] = info?.getCoupleId() ?: ""
        map["type"] = info?.testType ?: ""
        EventReporter.reportEventWithParams("all_voice_room_ring_preorder_popup_exposure", map)
    }

    private fun trackClick(clickPosition: String) {
        val map = mutableMapOf<String, String>()
        map["anchor_id"] = anchorId ?: ""
        map["couple_id"] = info?.getCoupleId() ?: ""
        map["type"] = info?.testType ?: ""
        // The close and purchase clicks share this event and are told apart only by
        // click_position, which is "close" or "confirm".
        map["click_position"] = clickPosition
        EventReporter.reportEventWithUser("all_voice_room_ring_preorder_popup_click", map)
    }

    private fun trackSuccess() {
        val map = mutableMapOf<String, String>()
        map["anchor_id"] = anchorId ?: ""
        map["couple_id"] = info?.getCoupleId() ?: ""
        map["type"] = info?.testType ?: ""
        EventReporter.reportEventWithParams("all_voice_room_ring_preorder_popup_success", map)
    }

    private fun onCloseClick(it: ImageView) {
        trackClick("close")
        dismiss()
    }

    private fun onPurchaseClick(it: TextView) {
        trackClick("confirm")
        // No result is read here; the response arrives later through the LiveData observed in
        // observeViewModel.
        roomViewModel.preorderRing(anchorId)
    }

    private fun onPurchaseResult(bean: BaseBean) {
        if (bean.successful()) {
            trackSuccess()
            // postValue is used so that app-wide refresh observers are notified from whatever
            // thread delivers the result.
            AppUtils.getAppViewModel().getRefreshEvent().postValue(0)
            ToastUtils.showShort(PorosApplication.instance.getString(R.string.purchase_success))
            dismiss()
            return
        }
        // 17039: balance is insufficient, open the recharge dialog
        if (bean.code == 17039) {
            rechargeCoinDialog.setRechargeSource("purchase_blue_diamond_ring")
            rechargeCoinDialog.showPopupWindow()
        }
    }


    /**
     * 任务列表适配器
     */
    class TaskAdapter : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

        /**
         * The list starts empty, so getItemCount is 0 until setTasks is called.
         */
        private var tasks: List<SliverCpAccompanyTask> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
            val view = ItemSliverCpAccompanyTaskView(parent.context)
            return TaskViewHolder(view)
        }

        override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
            // onCreateViewHolder always builds an ItemSliverCpAccompanyTaskView, so the safe cast
            // below succeeds; for any other view the bind would be skipped silently.
            val task = tasks[position]
            (holder.itemView as? ItemSliverCpAccompanyTaskView)?.setData(task)
        }

        override fun getItemCount(): Int = tasks.size

        fun setTasks(tasks: List<SliverCpAccompanyTask>?) {
            // A null list is replaced with an empty one, and notifyDataSetChanged rebinds every
            // row, so passing null clears the list.
            this.tasks = tasks ?: ArrayList()
            notifyDataSetChanged()
        }

        class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
