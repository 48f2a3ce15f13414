/*
 * Shows a three-column grid of withdrawal amounts and runs a two-stage withdrawal through
 * GuestTaskViewModel. Tapping an item stores it in selectedInfo, and the button sends a "check"
 * request for that amount. The success LiveData result then opens WithdrawTipsDialog, whose
 * confirm sends a "submit" request for the same selection. A result on the failure LiveData opens
 * the face-auth dialog instead. Both observers are added when the view attaches and removed when
 * it detaches, and setData keeps the chosen amount marked after a list refresh.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.GuestWithdrawViewBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GuestWithdrawInfo
import com.lannevel.porostwo.bean.WithdrawInfo
import com.lannevel.porostwo.bean.WithdrawListInfo
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.live.tencent.task.dialog.WithdrawTipsDialog
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.GuestTaskViewModel
import com.lannevel.porostwo.utils.NumberFormatUtil
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import app.cloud.log.Reporter
import app.report2.ReportTracker

class GuestWithdrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GuestWithdrawItemView.OnWithdrawItemListener,
    WithdrawTipsDialog.OnConfirmListener {

    private val binding: GuestWithdrawViewBinding =
        GuestWithdrawViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Shared by the adapter and the selection logic and replaced on every setData; while null the
     * grid shows zero items.
     */
    private var withdrawList: ArrayList<WithdrawListInfo>? = null
    private var adapter: GuestWithdrawAdapter? = null

    private var viewModel: GuestTaskViewModel? = null
    /**
     * Both the "check" and "submit" requests read amount and withdraw_type from this, so it must
     * be set before either runs.
     */
    private var selectedInfo: WithdrawListInfo? = null
    private var withdrawObserver: Observer<GuestWithdrawInfo>? = null
    private var faceVerifyObserver: Observer<GuestWithdrawInfo>? = null

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = GuestWithdrawAdapter()
        binding.recyclerView.adapter = adapter
        // Outside a BaseActivity the view model stays null, and the button and confirm requests
        // then do nothing.
        if (context is BaseActivity<*>) {
            viewModel = context.getActivityViewModel(GuestTaskViewModel::class.java)
        }
        // Handles a "check" result: it fills the tips dialog with the selected amount and
        // registers this view as its confirm listener, so onConfirm can send the second stage.
        withdrawObserver = Observer<GuestWithdrawInfo> {
            if (it != null) {
                withdrawTipsDialog.bindInfo(it, "${selectedInfo?.amount}")
                withdrawTipsDialog.setListener(this)
                withdrawTipsDialog.showPopupWindow()
                // Dropping the selection means the next button press shows the toast instead of
                // sending another check for the same amount.
                if (it.type == "todo_wechat") selectedInfo = null
            }
            // These room-level updates are posted even when the result is null.
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                .getWithdrawResultLiveData().postValue("success")
            PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                .getWithdrawTipLiveData().postValue("")
            viewModel?.getWithdrawSuccessLiveData()!!.clear()
        }
        // The face-auth dialog gets the failure code and an empty message when msg is null.
        faceVerifyObserver = Observer<GuestWithdrawInfo> {
            FaceVerifyManager.showLackFaceAuthDialog(context, it.code, it.msg ?: "")
            viewModel?.getWithdrawFailedLiveData()?.clear()
        }
        binding.btnWithdrawView.setClickListener {
            // Without a selection, the code falls through to the toast asking the user to pick an
            // amount.
            if (selectedInfo != null) {
                viewModel?.submitRedWithdraw(
                    selectedInfo!!.amount,
                    "check",
                    selectedInfo!!.withdraw_type
                )
                ReportTracker.reportCashClick(selectedInfo!!.amount.toString())
                return@setClickListener
            }
            ToastUtils.showShort("请选择要提现的金额")
        }

    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onSelect(item: WithdrawListInfo) {
        selectedInfo = item
        // Marks items by equal amount, not by identity. With options 1, 5 and 10, picking 5 leaves
        // only that item selected, but two options sharing an amount would both be marked.
        withdrawList?.forEach { it.isSelect = item.amount == it.amount }
        adapter?.notifyDataSetChanged()
    }

    override fun onConfirm() {
        Reporter.log("GuestTaskViewModel: onClickWithdrawListener ${selectedInfo != null}")
        // Sends the second stage with the amount and type that passed the check.
        if (selectedInfo != null) viewModel?.submitRedWithdraw(
            selectedInfo!!.amount,
            "submit",
            selectedInfo!!.withdraw_type
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers are registered on each attach and removed on detach. The cast only runs when
        // viewModel is non-null, which happens only when context is a BaseActivity.
        viewModel?.getWithdrawSuccessLiveData()?.observe(context as BaseActivity<*>, withdrawObserver!!)
        viewModel?.getWithdrawFailedLiveData()?.observe(context as BaseActivity<*>, faceVerifyObserver!!)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observers here stops a re-attached view from adding a second copy and
        // handling each result twice.
        withdrawObserver?.let { viewModel?.getWithdrawSuccessLiveData()?.removeObserver(it) }
        faceVerifyObserver?.let { viewModel?.getWithdrawFailedLiveData()?.removeObserver(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(info: WithdrawInfo) {
        withdrawList = info.withdraw_list
        binding.redBalanceView.text =
            "我的红包：${info.red_cash_balance?.toDouble()?.let { NumberFormatUtil.formatTwoDecimals(it) }}元"
        // The previous choice is matched by amount in the new list. With no selection, the
        // isSelect flags keep the values they arrived with.
        if (selectedInfo != null) {
            withdrawList?.forEach { it.isSelect = selectedInfo!!.amount == it.amount }
        }
        adapter?.notifyDataSetChanged()
    }

    inner class GuestWithdrawAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return withdrawList?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as GuestWithdrawItemView).let {
                val item = withdrawList?.get(position)
                if (item != null) {
                    // Each item gets this view as its listener, so taps reach onSelect.
                    it.bind(item, this@GuestWithdrawView)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // There is one view type, and each holder wraps a new GuestWithdrawItemView.
            return object : RecyclerView.ViewHolder(GuestWithdrawItemView(parent.context)) {}
        }

    }


    /**
     * Created on the first check result and reused after that.
     */
    private val withdrawTipsDialog by lazyNone { WithdrawTipsDialog(context) }


}
