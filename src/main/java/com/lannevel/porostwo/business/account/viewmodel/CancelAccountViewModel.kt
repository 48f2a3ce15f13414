/*
 * Loads the data a cancel-account screen needs: the user's real-name auth status and a summary of
 * remaining assets, each fetched by a tokened GET and delivered through its own LiveData. Callers
 * trigger loadAuthStatus or loadUserAssets and observe the matching field, and the two requests
 * are independent of each other. A failure shows a short toast with the server message, and the
 * asset request also posts a result when it fails.
 */
package com.lannevel.porostwo.business.account.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.AuthStatusBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import app.net.request.execute as observe
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.UserAssets
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class CancelAccountViewModel : ViewModel() {
    /**
     * Each pair is (asset lines, deletion tips): the first is null when the request failed, and an
     * empty list when it succeeded but every asset was zero or less.
     */
    val userAssetsLiveData by lazyNone {
        MutableLiveData2<Pair<MutableList<String>?,String?>>()
    }

    val authStatusLiveData by lazyNone {
        MutableLiveData2<AuthStatusBean>()
    }

    /**
     * 获取实名认证信息
     */
    fun loadAuthStatus() {
        val builder = RequestBuilder.create(ApiHolder.authStatusPath())
        getWithToken(builder).observe(object : HttpObserver<AuthStatusBean>() {
            override fun success(result: AuthStatusBean) {
                authStatusLiveData.postValue(result)
            }

            override fun failed(result: AuthStatusBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * 获取用户资产信息
     */
    fun loadUserAssets() {
        val builder = RequestBuilder.create(ApiHolder.userAssetsPath())
        getWithToken(builder).observe(object : HttpObserver<UserAssets>() {
            override fun success(result: UserAssets) {
                // Only positive values add a line, in the fixed order point, jackpot_score,
                // balance, coin, giftcoin, bag_coin; for example, point=5 with all others 0 gives
                // a single point line.
                val assetsList = mutableListOf<String>()
                if (result.point>0) {
                    assetsList.add("·积分账户积分：${result.point}")
                }
                if (result.jackpot_score>0) {
                    assetsList.add("·积分池积分：${result.jackpot_score}")
                }
                if (result.balance>0) {
                    assetsList.add("·账户余额：${result.balance}")
                }
                if (result.coin>0) {
                    assetsList.add("·金币：${result.coin}")
                }
                if (result.giftcoin>0) {
                    assetsList.add("·礼物币：${result.giftcoin}")
                }
                if (result.bag_coin>0) {
                    assetsList.add("·背包礼物价值：${result.bag_coin}")
                }

                userAssetsLiveData.postValue(Pair(assetsList,result.del_tips))
            }

            override fun failed(result: UserAssets) {
                // Still posts on failure so observers receive del_tips even though there are no
                // asset lines.
                userAssetsLiveData.postValue(Pair(null,result.del_tips))
                ToastUtils.showShort(result.msg)
            }
        })
    }
}
