/*
 * Holds the state shared by the union screens: lazily built live data channels that carry
 * list-item clicks and loaded detail or total info to observers, plus a clear signal for the hall
 * fragment. Each channel is created only when its public getter is first read. requestRtcConfig
 * delivers a config cached in UnionDataManager at once, then posts a request and writes the server
 * result back to that cache. The cleared flag set in onCleared keeps late server replies from
 * reaching the callback.
 */
package com.lannevel.porostwo.business.union.viewmodel

import androidx.lifecycle.ViewModel
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import app.net.request.postWithToken
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseOtherRoom
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionTotalInfo
import com.lannevel.porostwo.business.union.util.UnionDataManager
import com.lannevel.porostwo.utils.observeIoToMain as applySchedulers
import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData
import livedata.MutableLiveData2
import network.RequestBuilder
import api.ApiHolder

class UnionViewModel : ViewModel() {

    /**
     * Each private holder builds its live data on first access to the matching public getter, so
     * emitters and observers share one instance per view model.
     */
    private val unionDetailLazy = lazyNone {
        MutableLiveData2<UnionDetailInfoBean>()
    }

    private val unionTotalInfoLazy = lazyNone {
        MutableLiveData2<UnionTotalInfo>()
    }

    private val clickUnionEntranceViewLazy = lazyNone {
        MutableLiveData2<UnionEntranceBean>()
    }

    private val clickDiscoverUnionLazy = lazyNone {
        MutableLiveData2<UnionDiscoverInfoBean>()
    }

    private val clickSectionTitleLazy = lazyNone {
        MutableLiveData2<UnionSectionTitleBean>()
    }

    private val clickSubSectionTitleLazy = lazyNone {
        MutableLiveData2<UnionSubSectionTitleBean>()
    }

    private val clickRoomDetailLazy = lazyNone {
        MutableLiveData2<UnionRoomDetail>()
    }

    private val clickCollapseOtherRoomLazy = lazyNone {
        MutableLiveData2<UnionRoomDetailCollapseOtherRoom>()
    }

    private val serverListListData = lazyNone {
        MutableLiveData2<List<UnionDetailInfoBean>>()
    }

    private val clearHallFragmentLazy = lazyNone { BlockFamilyLiveData() }

    val clearHallFragmentLiveData: BlockFamilyLiveData get() = clearHallFragmentLazy.value

    val clickDiscoverUnionLiveData: MutableLiveData2<UnionDiscoverInfoBean> get() = clickDiscoverUnionLazy.value

    val clickCollapseOtherRoomLiveData: MutableLiveData2<UnionRoomDetailCollapseOtherRoom> get() = clickCollapseOtherRoomLazy.value

    val clickRoomDetailLiveData: MutableLiveData2<UnionRoomDetail> get() = clickRoomDetailLazy.value

    val clickSectionTitleLiveData: MutableLiveData2<UnionSectionTitleBean> get() = clickSectionTitleLazy.value

    val clickUnionEntranceViewLiveData: MutableLiveData2<UnionEntranceBean> get() = clickUnionEntranceViewLazy.value

    val clickSubSectionTitleLiveData: MutableLiveData2<UnionSubSectionTitleBean> get() = clickSubSectionTitleLazy.value

    val unionTotalInfoLiveData: MutableLiveData2<UnionTotalInfo> get() = unionTotalInfoLazy.value

    val unionDetailLiveData: MutableLiveData2<UnionDetailInfoBean> get() = unionDetailLazy.value

    /**
     * Written only in onCleared and read by the network success handler, which can run after the
     * screen is gone.
     */
    private var cleared = false


    // Serves the cached config first, then refreshes it from the server;
    // the callback is only repeated when the fresh config differs from the cached one.
    fun requestRtcConfig(
        sceneId: String?,
        scene: RtcTypeConfigBean.RequestRtcConfigScene,
        callback: ((String?, RtcTypeConfigBean?) -> Unit)?
    ) {

        // Records whether the cached config was already delivered, so the success handler can
        // decide whether a second callback is needed.
        var alwaysCallBack = false

        // With no cached config for this sceneId the block is skipped, leaving the flag false and
        // rtcTypeConfigBean null.
        val rtcTypeConfigBean = UnionDataManager.getRtcTypeConfig(sceneId)?.apply {
            callback?.invoke(sceneId, this)
            alwaysCallBack = true
        }

        // The request is sent even after a cache hit, so the stored config is refreshed on every
        // call.
        RequestBuilder.create(ApiHolder.rtcTypeConfigUrl())
            .addParam("scene_id", sceneId)
            .addParam("scene_type", scene.type)
            .postWithToken<RtcTypeConfigBean>()
            .applySchedulers()
            .subscribe(object : HttpObserver<RtcTypeConfigBean>() {
                // On failure the callback is not invoked and the cache is not updated, so a caller
                // with no cached config gets no callback.
                override fun failed(result: RtcTypeConfigBean) {
                }

                override fun success(result: RtcTypeConfigBean) {
                    // While the view model is not cleared, fires when nothing was cached, or when
                    // the server result is not equal to the cached one. With a cached A and a fresh
                    // equal A the callback runs once; with a fresh B it runs twice, first with A and
                    // then with B.
                    if (!cleared && (!alwaysCallBack || rtcTypeConfigBean != result)) {
                        callback?.invoke(sceneId, result)
                    }
                    // Saved even when the view model is cleared or the result equals the cached
                    // one, so the next cache read sees the newest server config.
                    UnionDataManager.saveRtcTypeConfig(rtcTypeConfigBean = result, sceneId = sceneId)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // From here on, pending success handlers only update the cache and no longer call back.
        cleared = true
    }
}
