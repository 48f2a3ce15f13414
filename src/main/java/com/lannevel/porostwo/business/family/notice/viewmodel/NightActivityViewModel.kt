/*
 * Holds LiveData for the family night-activity screens, where each holder is created lazily on
 * first access. The only public holder in this class is uploadImage, and the uploadImage method
 * writes to it after an asynchronous image upload finishes; the remaining holders are private.
 */
package com.lannevel.porostwo.business.family.notice.viewmodel

import androidx.lifecycle.ViewModel
import api.ApiHolder
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.uploadImage
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.ActiveDetail
import com.lannevel.porostwo.bean.FamilyNightActivePopInfo
import com.lannevel.porostwo.bean.FamilyNightActivityBean
import com.lannevel.porostwo.bean.FamilyNightActivityItemBean
import com.lannevel.porostwo.bean.FamilyNightActivityRecordBean
import com.lannevel.porostwo.bean.NightActivityShareListInfo
import com.lannevel.porostwo.bean.UploadImage
import livedata.MutableLiveData2
import request.RequestBuilder
import app.net.request.enqueue

class NightActivityViewModel : ViewModel() {

    private val currentActive by lazyNone { MutableLiveData2<FamilyNightActivityBean>() }

    /**
     * Each value pairs the caller's flag with the upload response, so an observer can tell which
     * upload a result belongs to.
     */
    val uploadImage by lazyNone { MutableLiveData2<Pair<Boolean, UploadImage>>() }

    private val publishActivity by lazyNone { MutableLiveData2<BaseBean>() }

    private val shareListInfo by lazyNone { MutableLiveData2<List<NightActivityShareListInfo>>() }

    private val activeList by lazyNone { MutableLiveData2<FamilyNightActivityRecordBean>() }

    private val popInfo by lazyNone { MutableLiveData2<FamilyNightActivePopInfo>() }

    private val shareResult by lazyNone { MutableLiveData2<BaseBean>() }

    private val activityListInfo by lazyNone { MutableLiveData2<List<FamilyNightActivityItemBean>>() }

    private val activeItemList by lazyNone { MutableLiveData2<List<ActiveDetail>>() }

    /**
     * Builds a request to the upload URL with the local file path and a mutable copy of the extra
     * form fields, then enqueues it; the result arrives later through the observer.
     */
    fun uploadImage(path: String, map: Map<String, String>, flag: Boolean) {
        RequestBuilder.of(ApiHolder.uploadImageUrl())
            .uploadImage(path, map.toMutableMap())
            .execute()
            .enqueue(object : HttpObserver<UploadImage>() {
                // Failure is posted to the same holder and in the same shape as success, so
                // observers must inspect the UploadImage itself to tell the two outcomes apart.
                override fun failed(result: UploadImage) {
                    uploadImage.postValue(Pair(flag, result))
                }

                override fun success(result: UploadImage) {
                    uploadImage.postValue(Pair(flag, result))
                }
            })
    }

}
