/*
 * Loads one page of a user's gift suits for the gift wall, using the same suspend-over-callback
 * pattern as the gift list source. On success, each gift inside each suit gets the suit's light
 * flag copied to isAllLight, and its icon is prefixed with the host when one is given. The first
 * page's full response is also passed to the optional callback. On failure it shows a toast and
 * resumes with an empty list that carries code and msg.
 */
package gift.wall.paging

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.paging.BasePagingSource
import com.lannevel.porostwo.base.paging.PageKey
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.bean.GiftWallGiftSetBean.GiftSetBean
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.RequestExtensions
import java.util.ArrayList as JArrayList
import kotlin.coroutines.resume

/**
 * 礼物墙 礼物套装列表
 */
class GiftSuitPagingSource(
    pageSize: Int,
    val userId: String,
    val callback: ((GiftWallGiftSetBean) -> Unit)?
) : BasePagingSource<PageKey, BaseBean>(pageSize) {

    /**
     * Keys start at 1, and the callback check below relies on that value to spot the first page.
     */
    override fun getInitialKey(): PageKey = PageKey(1)

    /**
     * No cancellation handler is registered, so the request keeps running after cancellation.
     * isActive only prevents resuming a cancelled or already-completed continuation.
     */
    override suspend fun fetchPage(key: PageKey, pageSize: Int): LoadResultEntity<BaseBean> {
        return suspendCancellableCoroutine { continuation ->
                RequestExtensions.postWithToken(
                    ApiClient.factory.create(ApiEndpoints.Companion.giftSuitListUrl())
                        .addParam("page", key.getKey())
                        .addParam("page_size", pageSize)
                        .addParam("user_id", userId)
                )
                    .subscribe(object : ObjectObserver<GiftWallGiftSetBean>() {
                        override fun success(result: GiftWallGiftSetBean) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    LoadResultEntity(
                                        prefixIcons(result.host, result.giftSuitList) ?: arrayListOf()
                                    )
                                )
                                // The callback runs after resume and only for key 1, so the caller
                                // gets the whole response once per load that starts from page 1,
                                // not for each appended page. It is skipped when the coroutine is
                                // no longer active.
                                if (key.getKey() == 1) callback?.invoke(result)
                            }
                        }

                        // A failure resumes with an empty page carrying the server code and msg.
                        // The callback is not invoked, even for page 1.
                        override fun failed(result: GiftWallGiftSetBean) {
                            ToastUtils.showShort(result.msg)
                            if (continuation.isActive) {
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
        list: JArrayList<GiftSetBean>?
    ): JArrayList<GiftSetBean>? {
        // isAllLight is set whether or not host is null, and only the icon depends on the prefix.
        // For example, a suit with isLight true and two gifts sets isAllLight true on both. Suits
        // whose gifts are null are left untouched.
        list?.forEach { bean -> bean.gifts?.forEach {
                   it.isAllLight = bean.isLight; if (prefix != null) it.icon =
                 prefix + it.icon
             } }
        return list
    }
}
