/*
 * Holds gift-wall data for the screen in two lazily created MutableLiveData2 holders. Only
 * suitLiveData is written here. loadGiftWall requests the first page of three suits, trims each
 * suit to at most four gifts with host-prefixed icons, and posts the result. On failure it posts
 * the raw response and shows a toast, so observers receive a value either way.
 */
package gift.wall.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.bean.GiftWallGiftSetBean.GiftSetItemBean
import livedata.MutableLiveData2
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions
import java.util.ArrayList as JArrayList

/**
 * 礼物墙 ViewModel
 */
class GiftWallViewModel : ViewModel() {

    /**
     * 礼物墙数据
     */
    val wallLiveData by lazy { createWallLiveData() }

    /**
     * 礼物墙套装数据
     */
    val suitLiveData by lazy { createSuitLiveData() }

    /**
     * 加载礼物墙
     */
    fun loadGiftWall(userId: String) {
        // The page is fixed at 1 with size 3, and the request is independent of
        // GiftSuitPagingSource.
        RequestExtensions.postWithToken(
            ApiClient.factory.create(ApiEndpoints.Companion.giftSuitListUrl())
                .addParam("page", 1)
                .addParam("page_size", 3)
                .addParam("user_id", userId))
            .subscribe(object : ObjectObserver<GiftWallGiftSetBean>() {
                override fun success(result: GiftWallGiftSetBean) {
                    // postValue hands the value to the main thread, so it does not matter which
                    // thread the observer callback runs on.
                    suitLiveData.postValue(result.trimGiftSuits())
                }

                override fun failed(result: GiftWallGiftSetBean) {
                    // The failed bean is posted unchanged, so observers have to check its code or
                    // msg to tell it from a success.
                    suitLiveData.postValue(result)
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    companion object {
        private fun createWallLiveData() = MutableLiveData2<GiftWallGiftSetBean>()
        private fun createSuitLiveData() = MutableLiveData2<GiftWallGiftSetBean>()
        private fun prefixIcons(
            prefix: String?,
            list: List<GiftSetItemBean>
        ): List<GiftSetItemBean> {
            // With a null host, the list is returned untouched. Otherwise each bean's icon is
            // changed in place, and the same list is returned.
            if (prefix == null) return list
            list.forEach {
                it.icon = prefix + it.icon
            }
            return list
        }

        /**
         * 每个套装最多保留 4 个礼物，并为图标拼接 host
         */
        fun GiftWallGiftSetBean.trimGiftSuits(): GiftWallGiftSetBean {
            // The receiver is mutated in place and returned, so callers get back the same object
            // they passed in.
            giftSuitList?.forEach {
                val gifts = it.gifts
                val limitedList = JArrayList<GiftSetItemBean>()
                // For 6 gifts this takes subList(0, 4); for 2 gifts it takes subList(0, 2). When
                // gifts is null, nothing is added and the suit ends up with an empty list.
                gifts?.subList(0, gifts.size.coerceAtMost(4))?.apply {
                    limitedList.addAll(prefixIcons(this@trimGiftSuits.host, this))
                }
                // Assigning a fresh list means the suit no longer holds a subList view backed by
                // the original list.
                it.gifts = limitedList
            }
            return this
        }
    }
}
