/*
 * Shows an activity pack offer at most once per calendar day and lets the user buy it. checkShow
 * compares today's yyyy-MM-dd string with the last stored show date. If they differ, it fetches
 * the activity info on an IO coroutine tied to the activity's lifecycle, and substitutes a failed
 * result if no answer comes within 30 seconds. Only a successful response with has_buy false
 * records today's date and shows the dialog on the main thread. The buy button opens a
 * confirmation dialog, and its callback posts the purchase; a successful purchase dismisses this
 * dialog.
 */
package com.lannevel.porostwo.business.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.media.utils.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogActiveCommonBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.ActiveCommonBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.net.request.getWithToken

class ActiveCommonDialog(context: Context) : BaseDialog(context) {


    private lateinit var mBinding: DialogActiveCommonBinding

    companion object {
        /**
         * The date is saved only when the dialog is actually shown, so a failed request or an
         * already bought pack lets a later call on the same day try again.
         */
        fun checkShow(activity: AppCompatActivity) {

            // Shown at most once per day
            val currentTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            val lastTime = MmkvUtil.decodeString("KEY_ACTIVE_LAST_SHOW_TIME", "")
            if (currentTime == lastTime) {
                return
            }

            // Because it is launched on the activity's lifecycle scope, the request and the dialog
            // creation are cancelled if the activity is destroyed.
            activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {

                val observable = ApiClient.Api.request(ApiEndpoints.activeInfoUrl()).getWithToken()
                val showToast = false
                // Bridges the observer callbacks into a suspend call: failed or success resumes
                // the continuation with a RequestResult flagged false or true, and if neither runs
                // within 30000 ms withTimeoutOrNull returns null.
                var bean = withTimeoutOrNull(30000L) {
                    suspendCancellableCoroutine<RequestResult<ActiveCommonBean>> { continuation ->
                        observable.subscribe(object : ObjectObserver<ActiveCommonBean>() {
                            override fun failed(result: ActiveCommonBean) {
                                AppUtils.logLazy("Observable.request") {
                                    "request fail code=${result.code},msg=${result.msg}"
                                }
                                continuation.resume(RequestResult(false, result))
                            }

                            override fun success(result: ActiveCommonBean) {
                                continuation.resume(RequestResult(true, result))
                            }
                        })
                        continuation.invokeOnCancellation { }
                    }
                }
                if (bean != null) {
                    if (!bean.isSuccess && showToast) {
                        ToastUtils.showShort(bean.data.msg)
                    }
                } else {
                    if (showToast) {
                        ToastUtils.showShort("请求超时")
                    }
                    // Timed out: fall back to a failed result
                    val timeoutBean = GsonUtils.fromJson("{}", ActiveCommonBean::class.java).apply {
                        code = -1
                        msg = "请求超时"
                    }
                    // Replacing null with a failed result lets the following lines read bean.data
                    // without a null check.
                    bean = RequestResult(false, timeoutBean)
                }

                val activeInfo = bean.data

                // Returning here happens before the date is saved, so a failed check does not use
                // up today's showing.
                if (!activeInfo.successful()) {
                    return@launch
                }

                // has_buy is compared with false, so a null value is treated like true and the
                // dialog stays hidden.
                if (activeInfo.has_buy == false) {
                    // The dialog creation and the date save are switched to the main thread
                    // because the surrounding coroutine runs on IO.
                    withContext(Dispatchers.Main) {
                        // 记录弹框时间
                        MmkvUtil.encode("KEY_ACTIVE_LAST_SHOW_TIME", currentTime)
                        // 弹框
                        val dialog = ActiveCommonDialog(activity)
                        // bindData is private, so this companion function is the only place that
                        // fills the dialog.
                        dialog.bindData(activeInfo)
                        dialog.showPopupWindow()
                    }

                }

            }

        }
    }

    /**
     * Centres the popup and inflates dialog_active_common; the views are bound later in
     * onViewCreated.
     */
    init {
        popupGravity = Gravity.CENTER
        useShortLifeCycle()
        setContentView(R.layout.dialog_active_common)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogActiveCommonBinding.bind(contentView)

        mBinding.ivClose.setClickListener {
            this.dismiss()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindData(bean: ActiveCommonBean) {
        // Fills the pack list and the price label. The buy button's listener captures this bean,
        // so the purchase uses its activity_id.
        mBinding.activeCommonListView.setData(bean.pack_list)
        mBinding.tvCoinNum.text = "${bean.pack_price} 购买"

        // Tapping buy first asks for confirmation with the price, which is an empty string when
        // pack_price is null. Only the confirmation callback calls buyPack.
        mBinding.btBuy.setClickListener {

            val activeBuyConfirmDialog = ActiveBuyConfirmDialog(this.context)
            activeBuyConfirmDialog.setCoinInfo(bean.pack_price.orEmpty())
            activeBuyConfirmDialog.setBuyCallback {
                buyPack(bean.activity_id)
            }
            activeBuyConfirmDialog.showPopupWindow()
        }

    }

    /**
     * Posts the purchase for pack index 0 with gift_coin_first false. Callbacks arrive on the main
     * thread through observeOnMain, so the toasts and dialogs can touch the UI.
     */
    private fun buyPack(activityId: Int?) {

        ApiClient.Api.request(ApiEndpoints.buyPackUrl())
            .addParam("activity_id", activityId)
            .addParam("activity_pack_idx", 0)
            .addParam("gift_coin_first", false)
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // For failure code 17039 the recharge dialog is also opened; every failure
                    // shows the server message.
                    if (result.code == 17039) {
                        RechargeCoinDialog.showRecharge()
                    }
                    ToastUtils.showShort(result.msg)
                }

                // Only a successful purchase dismisses this dialog; on failure it stays open so
                // the user can try again.
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("购买成功")
                    // 成功购买
                    dismiss()
                }
            })

    }

}
