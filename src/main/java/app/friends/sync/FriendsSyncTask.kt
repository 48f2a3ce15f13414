/*
 * Downloads the friend list page by page and pushes one FrendsUpdateInfo into an RxJava emitter
 * once every page is in. The first request sends page 0. Each successful response appends its
 * list, and while the gathered count is below the reported total, loadNextPage bumps the page and
 * requests again from inside the callback. The first response's version is pinned, and an empty
 * version, a different later version or an empty list ends the run with onError. Page number,
 * gathered friends and version live in the instance, so one task serves a single run.
 */
package app.friends.sync

import androidx.annotation.WorkerThread
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import app.utils.LogUtils2
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FrendsInfo
import com.lannevel.porostwo.bean.FrendsUpdateInfo
import io.reactivex.rxjava3.core.FlowableEmitter

class FriendsSyncTask(private val emitter: FlowableEmitter<FrendsUpdateInfo>) {

    private var page: Int = 0
    private val increaseList = ArrayList<FrendsUpdateInfo.Friend>()
    /**
     * Empty means no page has answered yet.
     */
    private var version = ""

    @WorkerThread
    fun loadNextPage() {
        ++page
        fetchPage()
    }

    @WorkerThread
    fun fetchPage() {
        LogUtils2.log("DBMan22ager: ${Thread.currentThread().name} start:FrendsSyncTask")
        val reqParams = ApiClient.Api
            .newRequest(ApiEndpoints.friendsSyncUrl())
            .addParam("page", page)
            .addParam("page_size", 500)
        RequestExtensions
            .postWithToken<FrendsInfo>(reqParams)
            .subscribe(object : ObjectObserver<FrendsInfo>() {

                override fun failed(result: FrendsInfo) {
                    // The server's code and msg become the error message.
                    emitter.onError(Throwable(("code:${result.code} msg:${result.msg}")))
                }

                override fun success(result: FrendsInfo) {
                    // A response without a version fails the run and drops the friends gathered so
                    // far.
                    if (result.version.isNullOrEmpty()) {
                        emitter.onError(Throwable("FrendsSyncTask: 好友同步接口不能返回空的版本"))
                        increaseList.clear()
                        return
                    }
                    if (version.isEmpty()) {
                        version = result.version ?: ""
                    } else if (version != result.version) {
                        emitter.onError(Throwable("FrendsSyncTask: 好友同步接口分页时返回了不同的版本号,本次缓存丢弃"))
                        increaseList.clear()
                        return
                    }

                    // An empty page ends the run with an error instead of requesting further
                    // pages.
                    if (result.list.isNullOrEmpty()) {
                        emitter.onError(Throwable("FrendsSyncTask data error: 好友同步接口分页时返回 空的 list,本次缓存丢弃"))
                        return
                    }
                    increaseList.addAll(result.list ?: emptyList())
                    val total = result.total
                    // Example: total 1200 with page_size 500 gathers 500, 1000, then 1200 after
                    // pages 0, 1 and 2, and only then emits.
                    if (increaseList.size < total) {
                        loadNextPage()
                    } else {
                        val updateInfo = FrendsUpdateInfo().also {
                            it.version = version
                            it.increaseList = increaseList
                        }
                        // onNext runs once with the whole list; this class never calls onComplete.
                        emitter.onNext(updateInfo)
                    }
                }
            })
    }

}
