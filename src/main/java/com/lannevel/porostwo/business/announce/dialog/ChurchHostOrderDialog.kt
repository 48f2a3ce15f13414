/*
 * Shows a centered dialog for one church host order attachment, letting the user accept or grab it
 * and, when it awaits confirmation, reject it. bindAttachment must run after the view exists; it
 * fills in the time and button labels and clears the loading state. A tap locks the buttons
 * through setLoading and calls the view model. The three observed LiveData streams then unlock the
 * buttons, toast and dismiss, but only for results whose appointment id matches the bound
 * attachment.
 */
package com.lannevel.porostwo.business.announce.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.announce.viewmodel.ChurchHostOrderViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.ChurchHostOrderAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogChurchHostOrderBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.announce.bean.ChurchAppointmentOrder
import com.lannevel.porostwo.widgets.setClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChurchHostOrderDialog(hostContext: Context) : BaseDialog(hostContext) {

    private lateinit var binding: DialogChurchHostOrderBinding
    private lateinit var viewModel: ChurchHostOrderViewModel

    private var attachment: ChurchHostOrderAttachment? = null
    /**
     * True while a request is in flight; accept and reject return early while it is set, and only
     * setLoading changes it.
     */
    private var submitting = false

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_church_host_order)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogChurchHostOrderBinding.bind(contentView)
        viewModel = createViewModel(ChurchHostOrderViewModel::class.java)

        binding.flAccept.setClickListener {
            accept()
        }
        binding.tvReject.setClickListener {
            reject()
        }
        viewModel.confirmedOrderLiveData.observe(this, Observer {
            handleResult(it, R.string.church_host_order_accept_success)
        })
        viewModel.pendingOrderLiveData.observe(this, Observer {
            handleResult(it, R.string.church_host_order_reject_success)
        })
        viewModel.failedIdLiveData.observe(this, Observer {
            // Failures for other appointment ids are ignored; a matching failure closes the dialog
            // without a toast.
            if (it != attachment?.appointment_id) {
                return@Observer
            }
            setLoading(false)
            dismiss()
        })
    }

    /**
     * Needs binding, so it must be called after onViewCreated, since a lateinit access before that
     * throws. Calling it again replaces the attachment, so later results are matched against the
     * new appointment id.
     */
    fun bindAttachment(attach: ChurchHostOrderAttachment) {
        attachment = attach
        binding.tvActivityTime.text = formatStartTime(attach.start_time)
        // Server-supplied action text wins; only when it is empty does the label fall back to
        // accept for pending-confirm orders, or to grab otherwise.
        binding.tvAccept.text = attach.action_text.ifEmpty {
            context.getString(
                if (attach.isPendingConfirm()) {
                    R.string.church_host_order_accept
                } else {
                    R.string.church_host_order_grab
                }
            )
        }
        // Reject is offered only for orders awaiting confirmation.
        binding.tvReject.isVisible = attach.isPendingConfirm()
        setLoading(false)
    }

    private fun formatStartTime(startTime: Long): String {
        // Zero or negative times show an empty label instead of the epoch.
        if (startTime <= 0) {
            return ""
        }
        // start_time is in seconds, so for example 1700000000 becomes 1700000000000 ms before it
        // is turned into a Date.
        return orderTimeFormat.format(Date(startTime * 1000L))
    }

    private fun accept() {
        val attach = attachment ?: return
        if (submitting) {
            return
        }
        setLoading(true)
        viewModel.submitOrder(
            attach.appointment_id,
            attach.male_user_id,
            attach.isPendingConfirm()
        )
    }

    private fun reject() {
        val attach = attachment ?: return
        if (submitting) {
            return
        }
        setLoading(true)
        viewModel.cancelOrder(
            attach.appointment_id,
            attach.male_user_id
        )
    }

    private fun handleResult(order: ChurchAppointmentOrder, fallbackResId: Int) {
        // Drops results for any appointment other than the bound one, so a late response does not
        // toast or close this dialog.
        if (order.appointmentId != attachment?.appointment_id) {
            return
        }
        setLoading(false)
        // Prefers the server message; the string resource passed by the observer is used only when
        // msg is null or empty.
        if (order.msg.isNullOrEmpty()) {
            ToastUtils.showShort(fallbackResId)
        } else {
            ToastUtils.showShort(order.msg)
        }
        dismiss()
    }

    /**
     * The only place that sets submitting, so the tap guard and the disabled, dimmed buttons
     * always agree.
     */
    private fun setLoading(loading: Boolean) {
        submitting = loading
        binding.flAccept.isEnabled = !loading
        binding.flAccept.alpha = if (loading) 0.6f else 1f
        binding.tvReject.isEnabled = !loading
    }

    companion object {
        private val orderTimeFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
    }
}
