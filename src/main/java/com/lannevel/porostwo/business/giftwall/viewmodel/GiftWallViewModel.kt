/*
 * Loads a user's gift-wall suits with a token-carrying POST for page 1 with a page size of 3 and
 * publishes the response through giftWallSuitDialogLiveData. On success the response first goes
 * through processSuitResult, which trims each suit to at most four gifts and prefixes their icons
 * with the response host. On failure the unmodified response is posted and its msg is shown as a
 * toast.
 */
package com.lannevel.porostwo.business.giftwall.viewmodel

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.GiftWallGiftSetBean

import livedata.MutableLiveData2

import request.RequestBuilder

import api.ApiHolder

class GiftWallViewModel : ViewModel() {

    val giftWallSuitLiveData by lazyNone {
        MutableLiveData2<GiftWallGiftSetBean>()
    }

    val giftWallSuitDialogLiveData by lazyNone {
        MutableLiveData2<GiftWallGiftSetBean>()
    }

    fun loadGiftSets(userId: String) {

        RequestBuilder.of(ApiHolder.wallApi.getSuitGiftWall())
            .addParam("page", 1)
            .addParam("page_size", 3)
            .addParam("user_id", userId)
            .postWithToken()
            .subscribe(object : HttpObserver<GiftWallGiftSetBean>() {
                override fun success(result: GiftWallGiftSetBean) {
                    // postValue can be called from any thread, so the network callback can publish
                    // directly.
                    giftWallSuitDialogLiveData.postValue(result.processSuitResult())
                }

                override fun failed(result: GiftWallGiftSetBean) {
                    giftWallSuitDialogLiveData.postValue(result)
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    companion object {
        // Keeps at most four gifts per suit and prefixes their icons with the host
        fun GiftWallGiftSetBean.processSuitResult(): GiftWallGiftSetBean {
            giftSuitList?.forEach {
                val giftsRaw = it.gifts
                val optimizedGifts = arrayListOf<GiftWallGiftSetBean.GiftSetItemBean>()
                // coerceAtMost caps the end index, so a suit with 6 gifts keeps indices 0 to 3 and
                // one with 2 keeps both. A null gifts list ends up as an empty list at the
                // assignment below.
                giftsRaw?.subList(0, giftsRaw.size.coerceAtMost(4))?.let {
                    optimizedGifts.addAll(prefixIcons(host, it))
                }
                it.gifts = optimizedGifts
            }
            return this
        }

        /**
         * Mutates the given items in place and returns the same list, and with a null host the
         * icons are left unchanged.
         */
        private fun prefixIcons(iconHost: String?, giftList: List<GiftWallGiftSetBean.GiftSetItemBean>): List<GiftWallGiftSetBean.GiftSetItemBean> {
            return iconHost?.let {
                giftList.forEach {
                    it.icon = "$iconHost${it.icon}"
                }
                return@let giftList
            } ?: giftList
        }
    }

}
