/*
 * Shows a bottom-anchored popup that, each time it appears, requests the user's data-card list and
 * fills three fixed card slots. The observer-based request is wrapped in a suspending call with a
 * 30-second limit. On success, the cards are bound on the main thread. Otherwise, the response
 * message is shown as a toast. Tapping a slot whose count is above zero closes this popup and
 * opens DataCardSendDialog for that card's type.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogDataCardListBinding
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.DataCardBean
import com.lannevel.porostwo.bean.DataCardListBean
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.getWithToken
import logging.logLazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DataCardListDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogDataCardListBinding

    init {
        popupGravity = Gravity.BOTTOM
        setBackgroundDimEnabled(false)
        setContentView(R.layout.dialog_data_card_list)
    }

    override fun onShowing() {
        super.onShowing()
        // A new request starts on every show, so reopening the popup always refetches the counts.
        lifecycleScope.launch(Dispatchers.IO) {
            val api = ApiClient.apiService(ApiEndpoints.dataCardList())
                .getWithToken()
            // Falls back to a failed result with code -1 when the request times out
            val result = withTimeoutOrNull(30000L) {
                // Either observer callback resumes the continuation exactly once with the parsed
                // bean, and the flag records which callback fired.
                suspendCancellableCoroutine<RequestResult<DataCardListBean>> { continuation ->
                    api.subscribe(object : ObjectObserver<DataCardListBean>() {
                        override fun failed(t: DataCardListBean) {
                            logLazy("Observable.request") { "request fail code=${t.code},msg=${t.msg}" }
                            continuation.resume(RequestResult(false, t))
                        }

                        override fun success(t: DataCardListBean) {
                            continuation.resume(RequestResult(true, t))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            } ?: RequestResult(false, GsonUtils.fromJson("{}", DataCardListBean::class.java).apply {
                code = -1
                msg = "请求超时"
            })

            // The branch depends on the bean's own successful() check, not on the RequestResult
            // flag.
            if (result.data.successful())
                withContext(Dispatchers.Main) {
                    bindCards(result.data.list)
                }
            else ToastUtils.showShort(result.data.msg)
        }
    }

    /**
     * bindCards writes through this binding, so it must be set before the request result reaches
     * the main thread.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogDataCardListBinding.bind(contentView)
    }

    /**
     * Only the first three entries are used. For a two-item list, slot 3 gets a null name and
     * shows "0", so its tap is refused.
     */
    private fun bindCards(list: List<DataCardBean>?) {
        val card1 = list?.getOrNull(0)
        val card2 = list?.getOrNull(1)
        val card3 = list?.getOrNull(2)
        binding.tvCardName1.text = card1?.cardName
        binding.tvCardName2.text = card2?.cardName
        binding.tvCardName3.text = card3?.cardName

        binding.tvCardNum1.text = card1?.num?.toString() ?: "0"
        binding.tvCardNum2.text = card2?.num?.toString() ?: "0"
        binding.tvCardNum3.text = card3?.num?.toString() ?: "0"

        binding.cl1.setClickListenerGuarded {
            // A count of 0 blocks sending; a missing card (null num) counts as 0 and is blocked too.
            if ((card1?.num ?: 0) == 0) {
                ToastUtils.showShort("流量卡数量不足")
            } else {
                dismiss()
                // This branch runs only when card1 has a positive count. The literal is used only
                // if its cardType is null, and each slot falls back to its own position (1, 2 or
                // 3).
                DataCardSendDialog.show(this.context, card1?.cardType ?: 1)
            }
        }
        binding.cl2.setClickListenerGuarded {
            if ((card2?.num ?: 0) == 0) {
                ToastUtils.showShort("流量卡数量不足")
            } else {
                dismiss()
                DataCardSendDialog.show(this.context, card2?.cardType ?: 2)
            }
        }
        binding.cl3.setClickListenerGuarded {
            if ((card3?.num ?: 0) == 0) {
                ToastUtils.showShort("流量卡数量不足")
            } else {
                dismiss()
                DataCardSendDialog.show(this.context, card3?.cardType ?: 3)
            }
        }
    }

    companion object {
        /**
         * Each call builds a fresh instance, so no state carries over between showings.
         */
        fun show(context: Context) {
            DataCardListDialog(context).showPopupWindow()
        }
    }
}
