/*
 * Loads the union discovery list for a paging source. fetchPage suspends the caller, sends the
 * page number and size through getWithToken, and UnionDiscoverCallback resumes the coroutine with
 * the entries. isEndReached always reports the end as reached, and the initial key is 0. For a
 * user who has not joined a union, the first page starts with a NoUnion hint built from the app's
 * base config.
 */
package app.union.data

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.paging.BasePagingSource
import com.lannevel.porostwo.base.paging.PageKey
import com.lannevel.porostwo.bean.UnionDiscoverEntity
import com.lannevel.porostwo.business.union.rv.NoUnion
import com.lannevel.porostwo.utils.AppConfigManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class UnionDiscoverPagingSource(pageSize: Int) : BasePagingSource<PageKey, BaseBean>(pageSize) {
    override fun getInitialKey(): PageKey = PageKey(0)
    override fun isEndReached(): Boolean = true

    override suspend fun fetchPage(key: PageKey, size: Int) =
        suspendCancellableCoroutine<LoadResultEntity<BaseBean>> { cont ->
            getWithToken(
                ApiClient.factory
                    .createService(ApiEndpoints.Endpoints.discoverUnionList())
                    .addParam("page_number", key.getKey())
                    .addParam("page_size", size)
            ).subscribe(UnionDiscoverCallback(cont, key, this))
        }

    class UnionDiscoverCallback(
        private val cont: CancellableContinuation<LoadResultEntity<BaseBean>>,
        private val key: PageKey,
        private val source: UnionDiscoverPagingSource,
    ) : ObjectObserver<UnionDiscoverEntity>() {
        override fun success(t: UnionDiscoverEntity) {
            // Checked so that a load cancelled while the request was in flight is not resumed.
            if (cont.isActive) {
                val list = mutableListOf<BaseBean>()
                val userInfo = AccountUtil.getUserInfo()
                // A missing user info, or a null or blank union_id, counts as not in a union.
                // Example: such a user on page 0 with three unions returned gets four entries,
                // hint first; on any other page only the three unions are returned.
                val hasNotIntoUnion = userInfo?.union_id.isNullOrBlank()
                // Users without a union get a hint entry at the top of the first page
                if (hasNotIntoUnion && key.getKey() == source.getInitialKey().getKey()) {
                    val baseConfig = AppConfigManager.baseConfig
                    list.add(
                        NoUnion(hint = baseConfig?.noUnionHint)
                    )
                }
                val unionList = t.unionList
                // A null unionList adds nothing, leaving only the hint or an empty list.
                list.addAll(unionList ?: emptyList())
                cont.resume(LoadResultEntity(list))
            }
        }

        override fun failed(t: UnionDiscoverEntity) {
            // The toast is shown even when the load was cancelled. The caller gets an empty list
            // that carries the server code and message, rather than an exception.
            ToastUtils.showShort(t.msg)
            if (cont.isActive) {
                cont.resume(
                    LoadResultEntity(mutableListOf<BaseBean>()).apply {
                        this.code = t.code
                        this.msg = t.msg
                    }
                )
            }
        }
    }
}
