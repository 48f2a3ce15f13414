/*
 * Backs the family notice screens with three LiveData holders fed by HTTP callbacks: notice
 * detail, the notice record list, and a general result used by publishing. Each request method
 * subscribes an ObjectObserver and, on success, posts the response with postValue so it can run
 * off the main thread. On failure it only shows a toast with the server message, so observers
 * receive nothing. Each holder is created lazily the first time its getter is called.
 */
package family.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiUrls
import app.http.ApiClient
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyNotice
import com.lannevel.porostwo.bean.NoticeRecordBean
import com.lannevel.porostwo.business.squareroom.CommunityType
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2

class FamilyNoticeViewModel : ViewModel() {

    /**
     * 常用的回调返回
     */
    private val _baseResultLiveData by lazyNone { MutableLiveData2<BaseBean>() }

    /**
     * 消息列表的请求结果回调
     */
    private val _noticeRecordLiveData by lazyNone { MutableLiveData2<NoticeRecordBean>() }

    /**
     * 消息详情请求结果回调
     */
    private val _noticeLiveData by lazyNone { MutableLiveData2<FamilyNotice>() }

    fun getNoticeLiveData(): MutableLiveData2<FamilyNotice> {
        return _noticeLiveData
    }

    fun getNoticeRecordLiveData(): MutableLiveData2<NoticeRecordBean> {
        return _noticeRecordLiveData
    }

    /**
     * Sends notice_id and family_id as a POST, and the result reaches observers of
     * getNoticeLiveData.
     */
    fun loadNoticeDetail(familyId: String, noticeId: String) {
        val request = ApiClient.Api.create<FamilyNotice>(ApiUrls.noticeDetailUrl())
            .addParam("notice_id", noticeId)
            .addParam("family_id", familyId)
            .post()
        request.subscribe(object : ObjectObserver<FamilyNotice>() {

            override fun success(result: FamilyNotice) {
                getNoticeLiveData().postValue(result)

            }

            override fun failed(result: FamilyNotice) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    fun getBaseResultLiveData(): MutableLiveData2<BaseBean> {
        return _baseResultLiveData
    }

    /**
     * 发布消息
     */
    fun publishNotice(
        communityId: String,
        communityType: CommunityType,
        title: String?,
        content: String?,
        imageList: ArrayList<String>
    ) {
        // Only CommunityType.FAMILY sends a request. Any other type returns at once, with no toast
        // and no LiveData update.
        when (communityType) {
            CommunityType.FAMILY -> sendNoticePost(title, content, imageList)
            else -> {

            }
        }
    }

    /**
     * The title and content may be null and are passed to addParam as they are. The whole image
     * list goes in one "images" parameter.
     */
    private fun sendNoticePost(title: String?, content: String?, imageList: ArrayList<String>) {
        val request = ApiClient.Api.create<BaseBean>(ApiUrls.publishNoticeUrl())
            .addParam("title", title)
            .addParam("content", content)
            .addParam("images", imageList)
            .get()
        request.subscribe(object : ObjectObserver<BaseBean>() {
            override fun success(result: BaseBean) {
                // Observers of getBaseResultLiveData see each successful publish as a new
                // BaseBean.
                getBaseResultLiveData().postValue(result)
            }

            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }

    /**
     * 加载消息列表
     */
    fun loadNoticeRecords(familyId: String, last: String? = "") {
        // Each response replaces the previous value in the record LiveData. Pages are not merged
        // here, so an observer that pages with last_id must append the results itself.
        val request = ApiClient.Api.create<NoticeRecordBean>(ApiUrls.noticeRecordsUrl())
            .addParam("family_id", familyId)
            .addParam("last_id", last)
            .post()
        request.subscribe(object : ObjectObserver<NoticeRecordBean>() {

            override fun success(result: NoticeRecordBean) {
                getNoticeRecordLiveData().postValue(result)
            }

            override fun failed(result: NoticeRecordBean) {
                ToastUtils.showShort(result.msg)
            }
        })
    }
}
