/*
 * Holds the activity-center tab list in a lazily created observable holder and fills it from a
 * token-authenticated POST request. loadTabList sends the request and moves the response to the
 * main thread. On success it passes the result to postTabList, which sets the stored value.
 * Observers of getTabListData and callers of getTabList then see the new list.
 */
package live

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.ActivityCenterTabListInfo
import com.lannevel.porostwo.utils.observeOnMain
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.postWithToken
import app.media.utils.AppUtils

class ActivityCenterViewModel : ViewModel() {
    /**
     * The getter is renamed on the JVM because the delegated property's getter would otherwise
     * clash with the explicit getTabListData function.
     */
    @get:JvmName("tabListDataLazy")
    private val tabListData by AppUtils.lazyNone { newTabListData() }
    private val tabInfoData by AppUtils.lazyNone { newTabInfoData() }

    private fun newTabListData(): MutableLiveData2<ActivityCenterTabListInfo> {
        return MutableLiveData2 ()
    }

    private fun newTabInfoData(): MutableLiveData2<ActivityCenterTabListInfo> {
        return MutableLiveData2 ()
    }

    fun getTabListData(): MutableLiveData2<ActivityCenterTabListInfo>{
        return tabListData
    }

    fun getTabList(): ActivityCenterTabListInfo? {
        return getTabListData().value
    }

    fun loadTabList() {
        postWithToken<ActivityCenterTabListInfo>(ApiClient.buildRequest(ApiEndpoints.activityCenterTabList()))
                .observeOnMain()
                .subscribe(object : ObjectObserver<ActivityCenterTabListInfo>(){
                    // A failed response leaves the stored list as it was.
                    override fun failed(result: ActivityCenterTabListInfo) {

                    }

                    override fun success(result: ActivityCenterTabListInfo) {
                        postTabList(result)
                    }

                })
    }

    fun postTabList(info: ActivityCenterTabListInfo?){
        // Passing null clears the stored list, so getTabList then returns null.
        getTabListData().setValue(info)
    }
}
