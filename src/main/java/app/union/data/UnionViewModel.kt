/*
 * Holds the live data holders for the union screen and loads an RTC scene config in two steps.
 * loadSceneConfig first hands any locally cached config to the callback, then requests a fresh one
 * and hands it over as well, but only when it differs from the cached one. Because of this the
 * callback may run zero, one or two times, first synchronously and later on the main thread.
 * onCleared sets a flag that stops late network results from reaching the callback.
 */
package app.union.data

import com.lannevel.porostwo.business.union.util.UnionDataManager
import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.livedata.ZeroValueLiveData
import app.net.request.postWithToken
import app.union.list.UnionRoomListManager
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseOtherRoom
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import com.lannevel.porostwo.utils.observeOnMain

class UnionViewModel : ViewModel() {

    /**
     * Each holder is made by its create function on first access through lazy, so unused ones are
     * never built.
     */
    val detailInfo by lazy { createDetailInfo() }
    val totalInfo by lazy { createTotalInfo() }
    val entrance by lazy { createEntrance() }
    val discoverInfo by lazy { createDiscoverInfo() }
    val sectionTitle by lazy { createSectionTitle() }
    val subSectionTitle by lazy { createSubSectionTitle() }
    val roomDetail by lazy { createRoomDetail() }
    val collapsedRoom by lazy { createCollapsedRoom() }
    private val loadState by lazy { createLoadState() }

    val counter by lazy { createCounter() }

    /**
     * Set in onCleared and read in the network callback to drop results that arrive after the view
     * model is gone.
     */
    private var cleared = false

    /**
     * 获取场景配置
     * roomId:场景ID
     * scene: 场景
     * h:异步回调
     */
    fun loadSceneConfig(
        roomId: String?,
        scene: RtcTypeConfigBean.RequestRtcConfigScene,
        h: ((String?, RtcTypeConfigBean) -> Unit)?
    ) {
        //配置本地缓存
        val localRet = UnionDataManager.getRtcTypeConfig(roomId)
        // Captured before the request so the success callback can compare the fresh result with
        // what was already delivered.
        val localRetHit = localRet != null
        localRet?.let {
            h?.invoke(roomId, it)
        }
        //获取最新
        ApiClient.factory.createRequest(ApiEndpoints.getRtcSceneConfigUrl())
            .addParam("scene_id", roomId)
            .addParam("scene_type", scene.type)
            .postWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<RtcTypeConfigBean>() {
                // On failure nothing further is delivered, so a cached config, if one existed, is
                // the only value the caller gets.
                override fun failed(result: RtcTypeConfigBean) {
                }

                override fun success(result: RtcTypeConfigBean) {
                    // While the view model is not cleared, the fresh result is delivered only when
                    // nothing was cached or it is not equal to the cached value. This relies on
                    // RtcTypeConfigBean equality.
                    if (!cleared && (!localRetHit || localRet != result)) {
                        h?.invoke(roomId, result)
                    }
                    // Saved even when the callback was skipped or the view model was cleared, so
                    // the next call for this roomId finds it in the local cache.
                    UnionDataManager.saveRtcTypeConfig(result, roomId)
                }

            })
    }

    private fun createDetailInfo() = MutableLiveData2<UnionDetailInfoBean>()

    private fun createTotalInfo() = MutableLiveData2<UnionTotalInfo>()

    private fun createEntrance() = MutableLiveData2<UnionEntranceBean>()

    private fun createLoadState() = MutableLiveData2<Any?>()

    private fun createSectionTitle() = MutableLiveData2<UnionSectionTitleBean>()

    private fun createSubSectionTitle() = MutableLiveData2<UnionSubSectionTitleBean>()

    private fun createRoomDetail() = MutableLiveData2<UnionRoomDetail>()

    private fun createCollapsedRoom() = MutableLiveData2<UnionRoomDetailCollapseOtherRoom>()

    private fun createDiscoverInfo() = MutableLiveData2<UnionDiscoverInfoBean>()

    private fun createCounter() = ZeroValueLiveData()

    /**
     * Runs once when the owner is destroyed; pending requests may still complete afterwards and
     * then only update the cache.
     */
    override fun onCleared() {
        super.onCleared()
        cleared = true
    }
}
