/*
 * Loads one page of a user's gift-wall gift items from the gift list endpoint and hands it to the
 * shared paging base. fetchPage turns the callback-style request into a suspend call. On success
 * it resumes with the item list, after each icon has been prefixed with the response host. On
 * failure it shows a toast and resumes with an empty list that carries the server code and
 * message.
 */
package gift.wall.paging

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.paging.BasePagingSource
import com.lannevel.porostwo.base.paging.PageKey
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.bean.GiftWallGiftSetBean.GiftSetItemBean
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions
import java.util.ArrayList as JArrayList
import kotlin.coroutines.resume

/**
 * 礼物墙 礼物列表
 */
class GiftListPagingSource(
    pageSize: Int = 20,
    val userId: String,
    val light: Int = 0
) : BasePagingSource<PageKey, BaseBean>(pageSize) {

    /**
     * Pages are 1-based, so the first request sends page=1.
     */
    override fun getInitialKey(): PageKey = PageKey(1)

    override suspend fun fetchPage(key: PageKey, pageSize: Int): LoadResultEntity<BaseBean> {
        // No cancellation handler is registered here, so the network call keeps running after the
        // coroutine is cancelled. The isActive checks only skip resuming a continuation that is
        // already cancelled or completed.
        return suspendCancellableCoroutine { continuation ->
                RequestExtensions.postWithToken(ApiClient.factory.create(ApiEndpoints.Companion.giftListUrl()).addParam("page", key.getKey()).addParam("page_size", pageSize).addParam("user_id", userId).addParam("light", light))
                    .subscribe(object : ObjectObserver<GiftWallGiftSetBean>() {
                        override fun success(result: GiftWallGiftSetBean) {
                            if (continuation.isActive) {
                                // A null giftList becomes an empty page rather than an error. With
                                // host "H" and icon "a.png", the item's icon becomes "Ha.png".
                                continuation.resume(LoadResultEntity(prefixIcons(result.host, result.giftList) ?: arrayListOf()))
                            }
                        }

                        override fun failed(result: GiftWallGiftSetBean) {
                            // The toast is shown even when the coroutine is no longer active.
                            ToastUtils.showShort(result.msg)
                            if (continuation.isActive) {
                                // A failure still yields a normal result with empty data, so
                                // callers can tell it from an empty page only by the code and msg
                                // fields.
                                val loadResultEntity = LoadResultEntity<BaseBean>(arrayListOf())
                                loadResultEntity.code = result.code
                                loadResultEntity.msg = result.msg
                                continuation.resume(loadResultEntity)
                            }
                        }
                    })
        }
    }

    private fun prefixIcons(
        prefix: String?,
        list: JArrayList<GiftSetItemBean>?
    ): JArrayList<GiftSetItemBean>? {
        if (prefix != null) {
            // This mutates the beans in place, so running it twice on the same list would prefix
            // the host twice.
            list?.forEach { it.icon = prefix + it.icon }
        }
        return list
    }
}
