/*
 * Keeps an in-memory list of per-user remark and note entries, filled from a paged server request
 * and read back by target user id. fetchRemarks loads page after page into the list until a page
 * comes back empty or missing. getRemark, getNote and showDisplayName read through findInfo, and
 * saveRemark changes the list only in memory.
 */
package app.remark

import android.widget.TextView
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.BackAndDescribeBean

object RemarkCache {

    private val remarkList = ArrayList<BackAndDescribeBean.BackAndDescribeInfo>()
    /**
     * Next page to request; the fetch chain moves it up by one after each non-empty page.
     */
    var page = 1

    fun addInfos(infos: ArrayList<BackAndDescribeBean.BackAndDescribeInfo>) {
        remarkList.addAll(infos)
    }

    fun replaceInfos(infos: ArrayList<BackAndDescribeBean.BackAndDescribeInfo>) {
        remarkList.clear()
        remarkList.addAll(infos)
    }

    /**
     * Chains itself: each non-empty page starts the next request, so pages 1, 2, 3… of 200 entries
     * load until one is empty, missing or fails.
     */
    fun fetchRemarks() {

        ApiClient.factory
                .createRequest(ApiEndpoints.getRemarkListUrl())
                .addParam("user_id", AccountUtil.getUserIdOrEmpty())
                .addParam("page", page)
                .addParam("page_size", 200)
                .postWithToken()
                .subscribe(object : ObjectObserver<BackAndDescribeBean>() {

                    override fun success(result: BackAndDescribeBean) {
                        result.user_remark_list?.apply {
                            if (this.isNotEmpty()) {
                                // Page 1 replaces the whole list so stale entries go; later pages
                                // append.
                                if (page == 1) {
                                    replaceInfos(this)
                                } else {
                                    addInfos(this)
                                }
                                page++
                                fetchRemarks()
                            }
                        }
                    }

                    override fun failed(result: BackAndDescribeBean) {
                    }

                })
    }

    fun getRemark(targetId: String?): String? {
        return findInfo(targetId)?.remark
    }

    fun getNote(targetId: String): String {
        return findInfo(targetId)?.note ?: ""
    }

    /**
     * Linear scan that returns the first entry with an equal target_user_id; a null targetId
     * matches an entry whose id is null.
     */
    private fun findInfo(targetId: String?): BackAndDescribeBean.BackAndDescribeInfo? {
        remarkList.forEach {
            if (targetId == it.target_user_id) {
                return it
            }
        }
        return null
    }

    /**
     * For example, with remark "" and displayName "Ann" the view shows "Ann"; with remark "Boss"
     * it shows "Boss".
     */
    fun showDisplayName(displayName: String?, targetId: String?, tv: TextView) {
        var remark = getRemark(targetId)
        tv.text = if (remark.isNullOrEmpty()) {
            displayName
        } else {
            getRemark(targetId)
        }
    }

    /**
     * Updates an existing entry in place, otherwise appends a new one. The elvis branch runs only
     * when findInfo gives null, since apply returns its non-null receiver.
     */
    fun saveRemark(targetId: String, remark: String?, note: String?) {
        findInfo(targetId)?.apply {
            this.remark = remark
            this.note = note
        } ?: apply {
            val info = BackAndDescribeBean.BackAndDescribeInfo()
            info.target_user_id = targetId
            info.remark = remark
            info.note = note
            remarkList.add(info)
        }
    }
}
