/*
 * Fetches the account's authorization status and asset balances with token-authenticated GET
 * requests and posts each result into lazily created live data that callers read through the
 * getters. Asset results become display lines, one for each balance above zero, paired with the
 * server's del_tips. If the assets request fails, the list is null and the server message is
 * toasted. The two loads are independent and can run in either order.
 */
package app.gift.refund

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.AuthStatusBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UserAssets
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken

internal class AccountViewModel : ViewModel() {
    @get:JvmName("authDataLazy")
    private val authData by lazy { MutableLiveData2<AuthStatusBean>() }
    /**
     * postValue is used instead of setting the value directly, so the update is safe even when the
     * callback runs off the main thread.
     */
    fun loadAuthStatus() {
        val api = ApiClient.Api.newRequest(ApiEndpoints.authStatusUrl())
        api.getWithToken().subscribe(object : ObjectObserver<AuthStatusBean>() {
            override fun success(result: AuthStatusBean) {
                authData.postValue(result)
            }

            override fun failed(result: AuthStatusBean) {
                ToastUtils.showShort(result.msg)
            }

        })
    }

    fun getAuthData() = authData

    @get:JvmName("assetsDataLazy")
    private val assetsData by lazy { MutableLiveData2<Pair<List<String>?, String?>>() }
    fun getAssetsData() = assetsData

    fun loadAssets() {
        val api = ApiClient.Api.newRequest(ApiEndpoints.userAssetsUrl())
        api.getWithToken().subscribe(object : ObjectObserver<UserAssets>() {
            override fun success(result: UserAssets) {
                // Zero or negative amounts are skipped. For example, point 50 with every other
                // field 0 yields one line. An account with nothing yields an empty list, not null.
                val tips = ArrayList<String>()
                if (result.point > 0) {
                    tips.add("·积分账户积分：" + result.point)
                }
                if (result.jackpot_score > 0) {
                    tips.add("·积分池积分：" + result.jackpot_score)
                }
                if (result.balance > 0) {
                    tips.add("·账户余额：" + result.balance)
                }
                if (result.coin > 0) {
                    tips.add("·金币：" + result.coin)
                }
                if (result.giftcoin > 0) {
                    tips.add("·礼物币：" + result.giftcoin)
                }
                if (result.bag_coin > 0) {
                    tips.add("·背包礼物价值：" + result.bag_coin)
                }
                assetsData.postValue(Pair(tips, result.del_tips))
            }

            override fun failed(result: UserAssets) {
                // The null list marks a failure, unlike an empty asset list, and del_tips is still
                // passed on.
                assetsData.postValue(Pair(null, result.del_tips))
                ToastUtils.showShort(result.msg)
            }

        })
    }
}
