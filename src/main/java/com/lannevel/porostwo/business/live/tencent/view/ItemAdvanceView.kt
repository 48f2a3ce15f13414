/*
 * Shows one exchange option in a list, with its price and point cost. A debounced tap on the
 * exchange button opens a confirmation dialog. Confirming sends a token-authenticated request
 * carrying advance_money set to the item's rmb. On success, true is posted to an app-level
 * LiveData; on failure, the server message is shown as a toast.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemPointExhcangeBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.ExchangeItemBean
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonTextDialog
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import app.endpoints.ApiEndpoints
import app.media.utils.AppUtils.getAppViewModel
import app.http.ApiClient
import app.net.request.RequestExtensions

class ItemAdvanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbsItemView<ExchangeItemBean>(context, attrs, defStyleAttr) {
    private val binding = ItemPointExhcangeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The click handler is bound again on each bind, so a recycled view always confirms the item
     * it currently shows.
     */
    override fun onBindData(position: Int, item: ExchangeItemBean) {
        binding.tvPrice.text = "¥${item.rmb}"
        binding.tvPoint.text = "${item.point}积分"
        binding.btnExchange.setDebouncedClick {
            showExchangeConfirmDialog(item, it)
        }
    }

    private fun showExchangeConfirmDialog(item: ExchangeItemBean, button: TextView) {
        val dialog = CommonTextDialog(context).apply {
            setTitle(context.getString(R.string.exchange_title))
            setDesc(String.format(context.getString(R.string.exchange_desc_format), item.rmbDesc, item.point))
            setConfirmText(context.getString(R.string.confirm))
            // Confirm only starts the request; this code dismisses the dialog only from cancel.
            setConfirmCallback {
                exchangeItem(item)
            }
            setCancelCallback {
                dismissDialog(this)
            }
        }
        dialog.showPopupWindow()
    }

    private fun exchangeItem(item: ExchangeItemBean) {
        item.apply {
            exchange(this)
        }
    }

    private fun dismissDialog(dialog: CommonTextDialog) {
        dialog.dismiss()
    }

    companion object {
        /**
         * This needs no view instance. Each call sends one request, and the button's debounce is
         * the only guard against repeats.
         */
        fun exchange(item: ExchangeItemBean) {
            RequestExtensions.getWithToken(
                ApiClient.create(ApiEndpoints.getBaseUrl()).addParam("advance_money", item.rmb)
            ).subscribe(AdvanceExchangeObserver())
        }
    }
    class AdvanceExchangeObserver(): ObjectObserver<BaseBean>(){
        override fun failed(info: BaseBean) {
            ToastUtils.showShort(info.msg)
        }

        override fun success(info: BaseBean) {
            // The view updates nothing itself; whatever observes this LiveData reacts to the
            // exchange.
            getAppViewModel().getAdvanceExchangeLiveData().postValue(true)
        }
    }
}
