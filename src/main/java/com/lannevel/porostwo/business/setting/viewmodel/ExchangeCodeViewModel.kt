/*
 * Drives the exchange-code settings: it loads a settings config, toggles the exchange-code switch,
 * and redeems a code. Results reach the screen through two holders, one for the config response
 * and one success flag for redemption.
 */
package com.lannevel.porostwo.business.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.send
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import livedata.MutableLiveData2

class ExchangeCodeViewModel : ViewModel() {

    // 配置 LiveData
    private val resultLiveData = MutableLiveData<BaseBean>()

    // 兑换成功事件
    private val _exchangeSuccess by AppUtils.lazyNone { MutableLiveData2<Boolean>() }

    /**
     * 加载配置
     */
    fun loadConfig() {
        ApiClient.Api(ApiEndpoints.settingConfig())
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // Failure and success both post the raw response into the same holder, so
                // observers must inspect the BaseBean themselves to tell them apart.
                override fun failed(result: BaseBean) {
                    resultLiveData.postValue(result)
                }

                override fun success(result: BaseBean) {
                    resultLiveData.postValue(result)
                }
            })
    }

    /**
     * Exposes the mutable holder directly, so callers can also write to it.
     */
    fun getResultLiveData() = resultLiveData

    /**
     * 设置开关状态
     * @param enabled true=开启(传1), false=关闭(传2)
     */
    fun setSwitchState(enabled: Boolean) {
        // The server expects 1 for on and 2 for off, for example setSwitchState(false) sends
        // value=2.
        val value = if (enabled) 1 else 2
        // Sent with send() and no observer, so the caller gets no success or failure signal and
        // nothing is posted.
        ApiClient.Api(ApiEndpoints.setExchangeCodeSwitch())
            .addParam("value", value)
            .getWithToken()
            .send()
    }

    /**
     * 使用兑换码
     */
    fun exchangeCode(code: String) {
        ApiClient.Api(ApiEndpoints.useExchangeCode())
            .addParam("exchange_code", code)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                // On failure only a toast appears; no false is posted, so the success holder only
                // ever receives true.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                // The flag is posted before the toast, using the server's message text in both
                // cases.
                override fun success(result: BaseBean) {
                    _exchangeSuccess.postValue(true)
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    fun getExchangeSuccess() = _exchangeSuccess
}
