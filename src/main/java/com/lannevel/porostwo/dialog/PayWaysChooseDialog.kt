/*
 * Shows a bottom sheet for choosing a payment method for a coin order and starting the payment.
 * configure must run before the dialog shows, since onShowing reads the stored order, amounts and
 * method list to fill the header and build the list. selectedPositions and payType are shared by
 * the list rows, the pay button and dismiss. Tapping a row updates both, the pay button reads
 * payType, and dismiss resets them to the first row and the default type. Payment itself is handed
 * to the hosting RechargeActivity.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentPayWaysChooseDialogBinding
import com.lannevel.poros.databinding.ItemRechargeWayBinding
import com.lannevel.poros.entity.RechargeWayInfo
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.account.RechargeActivity
import com.lannevel.porostwo.utils.loadWithSize as loadOverridden
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter

class PayWaysChooseDialog(
    context: Context,
) : BaseDialog(context) {


    private var orderNo: String? = null
    private var coinCount: String? = null
    private var payMoney: String? = null
    private var price: Long = 0

    private var wayInfos: List<RechargeWayInfo>? = null

    private var isRecharge = false

    /**
     * Always holds exactly one row index, starting with the first row checked.
     */
    private val selectedPositions = mutableListOf(0)

    /**
     * This default is restored on dismiss together with position 0. It is taken from the checked
     * row when the dialog shows and when a row is tapped.
     */
    private var payType: String = "wechat"
    /**
     * Submits only when the dialog's context is a RechargeActivity, passing the current payType,
     * price as Int, order number and recharge flag. The toast and payment event happen either way.
     */
    private fun onRechargeClicked(dialog: PayWaysChooseDialog, view: View) {
        ToastUtils.showShort(R.string.launch_pay)
        val context = dialog.context
        val activity = context as? RechargeActivity
        activity?.submitRecharge(dialog.payType, dialog.price.toInt(), dialog.orderNo,dialog.isRecharge)
        EventReporter.reportEventWithParams("b_payment", mapOf("pay_type" to dialog.payType, "pay_amount" to dialog.payMoney))
    }
    /**
     * Only stores the values and returns the same dialog for chaining. Nothing is redrawn, so
     * changes take effect on the next showing.
     */
    fun configure(
        orderNo: String?,
        totalAmount: String?,
        payMoney:String?,
        price: Long,
        wayInfos: List<RechargeWayInfo>?,
        isRecharge: Boolean

    ): PayWaysChooseDialog {
        this.orderNo = orderNo
        this.coinCount = totalAmount
        this.payMoney = payMoney
        this.price = price
        this.wayInfos = wayInfos
        this.isRecharge = isRecharge
        return this
    }

    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.fragment_pay_ways_choose_dialog)
    }

    private lateinit var binding: FragmentPayWaysChooseDialogBinding

    override fun dismiss() {
        // Reset before super.dismiss so the next showing starts from the first row again.
        selectedPositions.clear()
        selectedPositions.add(0)
        payType = "wechat"
        super.dismiss()
    }

    override fun onShowing() {
        super.onShowing()
        // Syncs payType with the checked row. A row with no type yields an empty string, and a
        // missing list or out-of-range index leaves payType unchanged.
        wayInfos?.getOrNull(selectedPositions.firstOrNull() ?: 0)?.let { payType = it.type ?: "" }
        binding.apply {
            tvPayMoney.text = StringUtils.highlightText(
                true,
                Color.parseColor("#10D8C8"),
                payMoney,
                "￥")
            tvPayCoin.text = "订单详情:购买${coinCount}金币"
            tvRechargePay.setClickListener { onRechargeClicked(this@PayWaysChooseDialog, it) }
            // A new adapter is attached on every showing, so rows always reflect the current
            // wayInfos.
            val adapter = WayAdapter()
            rvRechargeWay.layoutManager = LinearLayoutManager(context)
            rvRechargeWay.adapter = adapter
        }
    }

    inner class WayAdapter :
        androidx.recyclerview.widget.RecyclerView.Adapter<WayAdapter.WayViewHolder>() {
        override fun onBindViewHolder(holder: WayViewHolder, position: Int) {
            wayInfos?.apply {
                // Rows outside the list are left unbound rather than throwing.
                if (position >= 0 && position < size) {
                    val item = this[position]
                    holder.binding.apply {
                        tvRechargeWayTitle.text = item.title
                        ivRechargeWay.loadOverridden(
                            item.icon,
                            0,
                            SizeUtils.dp2px(24f),
                            SizeUtils.dp2px(24f)
                        )
                        ivRechargeWayCheck.setBackgroundResource(
                            if (selectedPositions.contains(position)) {
                                R.drawable.icon_wx_pay_check_yes
                            } else {
                                R.drawable.icon_wx_pay_check_no
                            }
                        )
                        root.setClickListener {
                            // Replaces the single selection: with [0] checked, tapping row 2 gives
                            // [2]. Tapping the already checked row keeps it but still refreshes
                            // payType.
                            if (!selectedPositions.contains(position)){
                                selectedPositions.clear()
                                selectedPositions.add(position)
                            }

                            payType=item.type?:""
                            // Rebinds every row so the old row's check icon switches off as well
                            // as the new one on.
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): WayViewHolder {
            return WayViewHolder(
                ItemRechargeWayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Zero rows when no method list was configured.
         */
        override fun getItemCount() = wayInfos?.size ?: 0

        inner class WayViewHolder(
            val binding: ItemRechargeWayBinding
        ) : RecyclerView.ViewHolder(binding.root)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = FragmentPayWaysChooseDialogBinding.bind(contentView)

    }


}
