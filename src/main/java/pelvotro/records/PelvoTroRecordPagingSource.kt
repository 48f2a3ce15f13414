/*
 * Loads the user's PK records one page at a time by turning a callback-style post request into the
 * suspend fetchPage. BasePagingSource supplies the page size and calls fetchPage with keys that
 * begin at getInitialKey. Each call sends page_number and page_size and resumes with the server's
 * pk_record_list.
 */
package pelvotro.records

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.paging.BasePagingSource
import com.lannevel.porostwo.base.paging.PageKey
import com.lannevel.porostwo.bean.PelvoTroRecordBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The user's family PK records, page by page from 1. */
class PelvoTroRecordPagingSource(pageSize: Int = 20) :
    BasePagingSource<PageKey, PelvoTroRecordBean.RecordInfo>(pageSize) {

    override suspend fun fetchPage(key: PageKey, pageSize: Int): LoadResultEntity<PelvoTroRecordBean.RecordInfo> =
        suspendCancellableCoroutine { continuation ->
            ApiClient.postJson(ApiEndpoints.pkRecordListUrl())
                .addParam("page_number", key.getKey())
                .addParam("page_size", pageSize)
                .execute()
                .subscribe(object : ObjectObserver<PelvoTroRecordBean>() {
                    override fun success(result: PelvoTroRecordBean) {
                        // The isActive guard skips resuming a continuation that was already
                        // cancelled while the request was in flight.
                        if (continuation.isActive) continuation.resume(LoadResultEntity(result.pk_record_list))
                    }

                    // A failure ends the load with an empty page that carries the server's code and message.
                    override fun failed(result: PelvoTroRecordBean) {
                        // The toast shows the server's message before the empty page is handed
                        // back, even when the load was cancelled.
                        ToastUtils.showShort(result.msg)
                        if (continuation.isActive) {
                            continuation.resume(LoadResultEntity<PelvoTroRecordBean.RecordInfo>(emptyList()).also {
                                // The code and msg travel on the result, so the paging layer can
                                // tell a failed page from a genuinely empty one.
                                it.code = result.code
                                it.msg = result.msg
                            })
                        }
                    }
                })
        }

    /**
     * Pages are numbered from 1, so the first load sends page_number 1.
     */
    override fun getInitialKey(): PageKey = PageKey(1)
}
