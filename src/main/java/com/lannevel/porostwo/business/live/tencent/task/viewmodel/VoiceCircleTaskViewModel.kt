/*
 * Loads the lists for a voice-circle task screen through POST requests sent with a token, and
 * exposes each list as live data for observers. Each load method builds a request from
 * ApiHolder.api, subscribes an observer, and on success posts the server's result to that list's
 * holder, replacing the previous value. On failure the circle, lead and anchor loads post an empty
 * list and show a toast. Tab loading instead sends the error message to its own failure holder.
 */
package com.lannevel.porostwo.business.live.tencent.task.viewmodel

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ListObserver
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.porostwo.bean.CirclePointInfo
import com.lannevel.porostwo.bean.CirclePointRelation
import com.lannevel.porostwo.bean.CirclePointResult
import com.lannevel.porostwo.bean.LeadPointRelation
import com.lannevel.porostwo.bean.PointPoolTabInfo

import livedata.MutableLiveData2

import request.RequestBuilder

import api.ApiHolder

class VoiceCircleTaskViewModel : ViewModel() {
    /**
     * Each holder is created on first access through its getter, so a list that nothing reads or
     * loads is never allocated.
     */
    private val listDataHolder: Lazy<MutableLiveData2<List<CirclePointRelation>>> = lazy {
        MutableLiveData2()
    }
    private val leadListDataHolder: Lazy<MutableLiveData2<List<LeadPointRelation>>> = lazy {
        MutableLiveData2()
    }
    private val anchorListDataHolder: Lazy<MutableLiveData2<List<LeadPointRelation>>> = lazy {
        MutableLiveData2()
    }
    private val listPointDataHolder: Lazy<MutableLiveData2<List<CirclePointInfo>>> = lazy {
        MutableLiveData2()
    }

    private val tabDataHolder: Lazy<MutableLiveData2<List<PointPoolTabInfo>>> = lazy {
        MutableLiveData2()
    }
    private val tabFailDataHolder: Lazy<MutableLiveData2<String>> = lazy {
        MutableLiveData2()
    }

    /**
     * Only a successful loadCirclePoints changes this flag, so it stays true until then and keeps
     * its last value after a failure.
     */
    var showHint: Boolean = true
    fun getListData() = listDataHolder.value
    fun getLeadListData() = leadListDataHolder.value
    fun getAnchorListData() = anchorListDataHolder.value
    fun getTabData() = tabDataHolder.value
    fun getTabFailData() = tabFailDataHolder.value



    /**
     * 点圈
     */
    fun loadCirclePoints() {
        RequestBuilder.create(ApiHolder.api.circlePoints()).postWithToken().subscribe(object : HttpObserver<CirclePointResult>() {
            override fun success(result: CirclePointResult) {
                showHint = result.show_hint
                // A null items field is posted as an empty list, so observers of this holder get
                // no null from a success.
                getListData().postValue(result.items ?: emptyList())
            }

            override fun failed(result: CirclePointResult) {
                // Posting an empty list on failure clears whatever an earlier load showed instead
                // of leaving old items on screen.
                getListData().postValue(ArrayList())
                ToastUtils.showShort(result.msg)
            }
        })
    }

    fun loadTabs() {
        RequestBuilder.create(ApiHolder.api.tabList()).postWithToken().subscribe(object : ListObserver<PointPoolTabInfo>() {
            override fun success(result: List<PointPoolTabInfo>, msg: String) {
                getTabData().postValue(result)
            }

            override fun failed(result: List<PointPoolTabInfo>?, code: Int, msg: String) {
                // Tab data is left unchanged on failure, so earlier tabs stay visible while the
                // message goes to its own holder.
                getTabFailData().postValue(msg)
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     * 点单子
     */
    fun loadLeads(sortType : Int?) {
        // sortType is sent as the sort_type parameter, and each result replaces the whole lead
        // list rather than adding to it.
        RequestBuilder.create(ApiHolder.api.leadList())
            .addParam("sort_type", sortType)
            .postWithToken()
            .subscribe(object : ListObserver<LeadPointRelation>() {
                override fun success(result: List<LeadPointRelation>, msg: String) {
                    getLeadListData().postValue(result)
                }

                override fun failed(result: List<LeadPointRelation>?, code: Int, msg: String) {
                    getLeadListData().postValue(ArrayList())
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * 点主播
     */
    fun loadAnchors() {
        // Anchors use the same LeadPointRelation type as leads but post to their own holder, so
        // the two lists never overwrite each other.
        RequestBuilder.create(ApiHolder.api.voiceCircleList()).postWithToken().subscribe(object : ListObserver<LeadPointRelation>() {
            override fun success(result: List<LeadPointRelation>, msg: String) {
                getAnchorListData().postValue(result)
            }

            override fun failed(result: List<LeadPointRelation>?, code: Int, msg: String) {
                getAnchorListData().postValue(ArrayList())
                ToastUtils.showShort(msg)
            }
        })
    }

}
