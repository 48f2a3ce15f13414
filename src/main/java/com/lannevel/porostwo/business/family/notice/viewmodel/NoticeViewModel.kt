/*
 * Sends requests for family and car-team notices and exposes their results as LiveData.
 * publishNotice picks a private helper by community type, and both helpers post to the
 * publishNotice holder. loadNoticeDetail and loadNoticeRecord fill noticeDetail and noticeRecord.
 * Every request is enqueued asynchronously, and a failure only shows a toast with the server
 * message, so each holder receives successful results only.
 */
package com.lannevel.porostwo.business.family.notice.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.FamilyNotice
import com.lannevel.porostwo.bean.NoticeRecordBean
import com.lannevel.porostwo.business.squareroom.CommunityType
import livedata.MutableLiveData2
import request.RequestBuilder
import app.net.request.enqueue

class NoticeViewModel : ViewModel() {

    /**
     * Both publish paths share this holder, so its value alone does not show whether a family
     * notice or a car-team notice was published.
     */
    val publishNotice by lazyNone { MutableLiveData2<BaseBean>() }

    /**
     * Receives one page of records for each successful loadNoticeRecord call.
     */
    val noticeRecord by lazyNone { MutableLiveData2<NoticeRecordBean>() }

    val noticeDetail by lazyNone { MutableLiveData2<FamilyNotice>() }

    /**
     * Car-team notices send the target object id and the community type's value but no title, so
     * any title the caller gave publishNotice is dropped on this path.
     */
    private fun publishCarTeamNotice(
        objectId: String,
        communityType: CommunityType,
        content: String?,
        images: ArrayList<String>
    ) {
        RequestBuilder.of(ApiHolder.publishCarTeamNoticeUrl())
            .addParam("object_id", objectId)
            .addParam("object_type", communityType.value)
            .addParam("content", content)
            .addParam("images", images)
            .getWithToken()
            .enqueue(object : HttpObserver<BaseBean>() {
                // No value is posted on failure, so an observer waiting on publishNotice sees
                // nothing; the toast is the only feedback.
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    publishNotice.postValue(result)
                }
            })
    }

    /**
     * Sends only the title, content and images, with no object id or type, unlike the car-team
     * path.
     */
    private fun publishFamilyNotice(title: String?, content: String?, images: ArrayList<String>) {
        RequestBuilder.of(ApiHolder.publishFamilyNoticeUrl())
            .addParam("title", title)
            .addParam("content", content)
            .addParam("images", images)
            .getWithToken()
            .enqueue(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    publishNotice.postValue(result)
                }
            })
    }

    /**
     * Fetches a single notice by its id within a family and posts the parsed FamilyNotice to
     * noticeDetail on success.
     */
    fun loadNoticeDetail(familyId: String, noticeId: String) {
        RequestBuilder.of(ApiHolder.noticeDetailUrl())
            .addParam("notice_id", noticeId)
            .addParam("family_id", familyId)
            .postWithToken()
            .enqueue(object : HttpObserver<FamilyNotice>() {
                override fun failed(result: FamilyNotice) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FamilyNotice) {
                    noticeDetail.postValue(result)
                }

            })
    }

    /**
     * last_id works as a paging cursor and is forwarded to addParam unchanged, whether it is the
     * default, a real id or an explicit null.
     */
    fun loadNoticeRecord(familyId: String, lastId: String? = "") {
        RequestBuilder.of(ApiHolder.noticeRecordUrl())
            .addParam("family_id", familyId)
            .addParam("last_id", lastId)
            .postWithToken()
            .enqueue(object : HttpObserver<NoticeRecordBean>() {
                override fun failed(result: NoticeRecordBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: NoticeRecordBean) {
                    noticeRecord.postValue(result)
                }

            })
    }

    /**
     * communityId is used only for car-team notices and title only for family notices, so the
     * caller may leave the unused argument empty.
     */
    fun publishNotice(
        communityId: String,
        communityType: CommunityType,
        title: String?,
        content: String?,
        imageList: ArrayList<String>
    ) {
        // Any other community type falls into the empty else branch, which sends no request, shows
        // no toast and updates no holder.
        when (communityType) {
            CommunityType.FAMILY -> {
                publishFamilyNotice(title, content, imageList)
            }

            CommunityType.CAR_TEAM -> {
                publishCarTeamNotice(communityId, communityType, content, imageList)
            }

            else -> {}
        }

    }

}
