/*
 * Shows a centered popup with red-packet records for one banquet and its times value. On each
 * showing, the dialog wraps itself in a WeakReference and passes it to the companion's
 * loadRecords. That method posts banquet_id and times with a token on the io scheduler. Its
 * RecordCallback fills the list and texts only while the dialog can still be reached; on failure
 * it shows the response message and dismisses. Dismissing clears the reference, so a late response
 * finds nothing to bind.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogBanquetRedPacketRecordBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RedPacketRecordBean
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import schedulers.SchedulerProvider
import java.lang.ref.WeakReference

class BanquetRedPacketRecordDialog(
    context: Context,
    private val banquetId: String,
    private val times: Int
) : BaseDialog(context) {

    private lateinit var binding: DialogBanquetRedPacketRecordBinding
    /**
     * Shared with the pending request's callback, so the request does not keep the dialog strongly
     * reachable.
     */
    private var dialogRef: WeakReference<BanquetRedPacketRecordDialog>? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_banquet_red_packet_record)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogBanquetRedPacketRecordBinding.bind(contentView)
        binding.closeBt.setClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the shared reference makes reference.get() return null in any callback that has
        // not yet run.
        dialogRef?.clear()
        dialogRef = null
    }

    override fun onShowing() {
        super.onShowing()
        dialogRef = WeakReference(this@BanquetRedPacketRecordDialog)
        // Not null here, since it was assigned on the previous line; each showing sends a new
        // request.
        loadRecords(dialogRef!!, banquetId, times)
    }

    /**
     * A nested class, not an inner one, so it holds no implicit reference to a dialog, only the
     * weak one passed in.
     */
    class RecordCallback(
        private val reference: WeakReference<BanquetRedPacketRecordDialog>
    ) : ObjectObserver<RedPacketRecordBean>() {

        override fun success(result: RedPacketRecordBean) {
            val dialog = reference.get()
            if (dialog != null) {
                dialog.bindRecord(result)
            }
        }

        /**
         * The toast is shown even when the dialog is already gone; only the dismiss depends on the
         * reference.
         */
        override fun failed(result: RedPacketRecordBean) {
            ToastUtils.showShort(result.msg)
            val dialog = reference.get()
            if (dialog != null) {
                dialog.dismiss()
            }
        }
    }

    private fun bindRecord(bean: RedPacketRecordBean) {
        binding.listView.setData(bean.luck_list)
        binding.giftCoinTv.text = String.format(
            context.getString(R.string.banquet_record_red_packet),
            bean.user_gift_coins
        )
        // Points are hidden when null, empty or "0"; for example, "15" shows the formatted points
        // line.
        if (bean.user_points.isNullOrEmpty() || bean.user_points == "0") {
            binding.pointsTv.visibility = View.GONE
        } else {
            binding.pointsTv.visibility = View.VISIBLE
            binding.pointsTv.text = String.format(
                context.getString(R.string.banquet_record_points),
                bean.user_points
            )
        }
    }

    companion object {
        fun show(context: Context, banquetId: String, times: Int) {
            // Each call builds and shows a new dialog instance.
            BanquetRedPacketRecordDialog(context, banquetId, times).showPopupWindow()
        }

        /**
         * Private to the companion, but the instance's onShowing can still call it.
         */
        private fun loadRecords(
            dialogRef: WeakReference<BanquetRedPacketRecordDialog>,
            banquetId: String,
            times: Int
        ) {
            postWithToken(ApiClient.Api(ApiEndpoints.banquetRedPacketRecordUrl())
                .param("banquet_id", banquetId)
                .param("times", times)
            )
                .subscribeOn(SchedulerProvider.io())
                .subscribe(RecordCallback(dialogRef))
        }
    }
}
