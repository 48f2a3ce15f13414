/*
 * Loads the point pool screen's data: lead points, a sorted lead point list, circle point
 * relations and tab info. Each comes from a token-authenticated POST request whose observer posts
 * the parsed list to its own LiveData. Failed lead point, sorted lead point and circle loads post
 * an empty list and show the server message as a toast, so observers receive a value on either
 * outcome. A failed tab load instead posts the message to the error LiveData and leaves the tabs
 * LiveData untouched. A successful circle load also updates the showHint flag, which callers read
 * through getShowHint().
 */
package com.lannevel.porostwo.business.live.tencent.task.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CirclePointRelation
import com.lannevel.porostwo.bean.CirclePointResult
import com.lannevel.porostwo.bean.LeadPointRelation
import com.lannevel.porostwo.bean.PointPoolTabInfo
import com.lannevel.base.ext.lazyNone
import livedata.MutableLiveData2
import app.net.request.postWithToken
import app.http.ApiClient

class PointPoolViewModel : ViewModel() {
    /**
     * JvmName renames the generated private getter so it does not clash on the JVM with the public
     * getter function of the same name further down; the other annotated fields follow the same
     * pattern.
     */
    @get:JvmName("circleRelationsLiveDataValue")
    private val circleRelationsLiveData by lazyNone { MutableLiveData2<List<CirclePointRelation>>() }
    @get:JvmName("sortedLeadPointsLiveDataValue")
    private val sortedLeadPointsLiveData by lazyNone { MutableLiveData2<List<LeadPointRelation>>() }
    @get:JvmName("leadPointsLiveDataValue")
    private val leadPointsLiveData by lazyNone { MutableLiveData2<List<LeadPointRelation>>() }
    private val circlePointsLiveData by lazyNone { MutableLiveData2<Any>() }
    @get:JvmName("tabsLiveDataValue")
    private val tabsLiveData by lazyNone { MutableLiveData2<List<PointPoolTabInfo>>() }
    @get:JvmName("errorMessageLiveDataValue")
    private val errorMessageLiveData by lazyNone { MutableLiveData2<String>() }
    /**
     * Starts as true and keeps that value until a successful loadCirclePoints() or a setShowHint()
     * call changes it.
     */
    private var showHint = true
    fun loadLeadPoints() {
        ApiClient.Api.newRequest(ApiEndpoints.leadPointListUrl())
            .postWithToken()
            .subscribe(object : ListObjectObserver<LeadPointRelation>() {
                override fun onListSuccess(list: List<LeadPointRelation>, message: String) {
                    leadPointsLiveData.postValue(list)
                }


                override fun onListFailed(list: List<LeadPointRelation>?, responseCode: Int, message: String) {
                    leadPointsLiveData.postValue(arrayListOf())
                    ToastUtils.showShort(message)
                }
            })
    }

    fun getSortedLeadPointsLiveData(): MutableLiveData2<List<LeadPointRelation>> {
        return sortedLeadPointsLiveData
    }

    fun loadCirclePoints() {
        ApiClient.Api.newRequest(ApiEndpoints.circlePointUrl()).postWithToken().subscribe(object : ObjectObserver<CirclePointResult>() {
            override fun failed(result: CirclePointResult) {
                circleRelationsLiveData.postValue(ArrayList())
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: CirclePointResult) {
                // The flag is set before the list is posted, so an observer reacting to the new
                // relations reads the hint value from this same response.
                setShowHint(result.show_hint)
                // A null items field becomes an empty list, so a successful load never posts null.
                circleRelationsLiveData.postValue(result.items ?: emptyList())
            }
        })
    }

    /**
     * sortType is forwarded as the sort_type parameter. Results go to the sorted LiveData, which
     * is kept apart from the unsorted list that loadLeadPoints() fills.
     */
    fun sortLeadPoints(sortType: Int?) {
        ApiClient.Api.newRequest(ApiEndpoints.leadPointSortUrl())
            .addParam("sort_type",sortType)
            .postWithToken().subscribe(object : ListObjectObserver<LeadPointRelation>() {
            override fun onListSuccess(list: List<LeadPointRelation>, message: String) {
                sortedLeadPointsLiveData.postValue(list)
            }

            override fun onListFailed(list: List<LeadPointRelation>?, responseCode: Int, message: String) {
                sortedLeadPointsLiveData.postValue(arrayListOf())
                ToastUtils.showShort(message)
            }
        })
    }

    fun loadTabs() {
        ApiClient.Api.newRequest(ApiEndpoints.pointPoolTabsUrl())
            .postWithToken()
            .subscribe(object : ListObjectObserver<PointPoolTabInfo>() {
                override fun onListSuccess(list: List<PointPoolTabInfo>, message: String) {
                    tabsLiveData.postValue(list)
                }


                // Unlike the other failure paths, no empty list is posted here, so the last posted
                // tab list stays in place.
                override fun onListFailed(list: List<PointPoolTabInfo>?, responseCode: Int, message: String) {
                    errorMessageLiveData.postValue(message)
                    ToastUtils.showShort(message)
                }
            })
    }

    fun getLeadPointsLiveData(): MutableLiveData2<List<LeadPointRelation>> {
        return leadPointsLiveData
    }

    fun getShowHint(): Boolean {
        return showHint
    }

    fun setShowHint(showHint : Boolean) {
        this.showHint = showHint
    }

    fun getCircleRelationsLiveData(): MutableLiveData2<List<CirclePointRelation>> {
        return circleRelationsLiveData
    }

    fun getTabsLiveData(): MutableLiveData2<List<PointPoolTabInfo>> {
        return tabsLiveData
    }


    fun getErrorMessageLiveData(): MutableLiveData2<String> {
        return errorMessageLiveData
    }
}
