/*
 * Loads one page of member search results by turning a callback-style HTTP request into a
 * suspending call. fetchPage builds a GET with the scene, paging and query parameters, subscribes
 * a MemberSearchCallback, and then suspends until that callback resumes it. On success the member
 * list and page number go to the MemberProcessor, and its output becomes the page. On failure a
 * toast shows the server message and an empty page carrying the code and message is returned.
 */
package family.member.search

import app.endpoints.ApiUrls
import app.http.ApiClient
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.paging.BasePagingSource
import com.lannevel.porostwo.base.paging.BasePagingSource.LoadResultEntity
import com.lannevel.porostwo.base.paging.PageKey
import com.lannevel.porostwo.bean.FamilyAitMemberEntity
import com.lannevel.porostwo.business.family.member.SearchMemberScene
import com.lannevel.porostwo.business.family.member.processor.MemberProcessor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MemberSearchPagingSource(
    private val sceneId: String?,
    private val sceneType: SearchMemberScene,
    private val dataProcessor: MemberProcessor,
    private val queryName: String,
    private val invite: Boolean,
    pageSize: Int
) : BasePagingSource<PageKey, BaseBean>(pageSize) {

    override suspend fun fetchPage(page: PageKey, pageSize: Int): LoadResultEntity<BaseBean> {
        // The coroutine stays suspended until MemberSearchCallback resumes it. Nothing here
        // unsubscribes on cancellation, so the callback checks isActive itself.
        return suspendCancellableCoroutine { cancellableContinuation ->
            val memberLiveData = ApiClient.Api.create<FamilyAitMemberEntity>(ApiUrls.searchMemberUrl())
                .addParam("scene_id", sceneId)
                .addParam("page_number", page.getKey())
                .addParam("page_size", pageSize)
                .addParam("scene_type", sceneType.scene.toString())
                .addParam("query_name", queryName)
                .addParam("is_invite", invite)
                .get()
            // The callback keeps a reference to this source so it can reach the private
            // dataProcessor when the response arrives.
            memberLiveData.subscribe(
                MemberSearchCallback(
                    cancellableContinuation,
                    this,
                    page
                )
            )
        }
    }

    /**
     * Pages are numbered from 1, and page.getKey() is sent as page_number.
     */
    override fun getInitialKey(): PageKey {
        return PageKey(1)
    }

    private class MemberSearchCallback(
        private val continuation: CancellableContinuation<LoadResultEntity<BaseBean>>,
        private val memberPagingSource: MemberSearchPagingSource,
        private val page: PageKey
    ) : ObjectObserver<FamilyAitMemberEntity>() {
        override fun success(result: FamilyAitMemberEntity) {
            // A cancelled load, for example one the pager has dropped, is not resumed, so a late
            // response is ignored.
            if (continuation.isActive) {
                // A null memberList becomes an empty list before processing. The processor also
                // gets the page number, for example 1 for the first page.
                continuation.resume(
                    LoadResultEntity(
                        memberPagingSource.dataProcessor.process(
                            page.getKey(),
                            result.memberList ?: arrayListOf()
                        )
                    )
                )
            }
        }

        override fun failed(result: FamilyAitMemberEntity) {
            // The toast shows even when the load has already been cancelled, because it comes
            // before the isActive check.
            ToastUtils.showShort(result.msg)
            if (continuation.isActive) {
                // An empty list with the server's code and msg stands in for the page, so the
                // failure is handed back as a normal result instead of a thrown error.
                val failMsg = LoadResultEntity<BaseBean>(arrayListOf())
                failMsg.code = result.code
                failMsg.msg = result.msg
                continuation.resume(failMsg)
            }
        }
    }
}
