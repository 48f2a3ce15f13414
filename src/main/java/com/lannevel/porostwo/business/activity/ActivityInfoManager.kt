/*
 * Keeps the festival activity list in a LiveData that a token-signed POST fills, and handles
 * exposure and click tracking for activity entries and session banners. The click handlers
 * navigate through AppRouter only to URLs that isHttpUrl accepts, and only then log a click event.
 * The exposure handlers only log. Activities and banners report under the same event names,
 * sending the entrance's nameStr and an activity id. getNewYearActivity reads the last posted
 * list, so it returns null until a load has succeeded.
 */
package com.lannevel.porostwo.business.activity

import com.lannevel.poros.entity.ActivityInfo
import com.lannevel.porostwo.bean.ActivityInfoList
import com.lannevel.porostwo.bean.SessionBanner
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.isHttpUrl
import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.Api
import app.net.request.postWithToken
import com.lannevel.poros.http.observer.ObjectObserver
import livedata.MutableLiveData2

object ActivityInfoManager {
    /**
     * nameStr is the value sent as the "entrance" parameter of every statistics event in this
     * object.
     */
    enum class Entrance(val nameStr: String) {
        Banner("p2p_banner"),
        Family("family_hall_icon"),
        LantaRen("voice_room_icon"),
    }

    fun trackEntranceExposure(infoBean: ActivityInfo?, entrance : Entrance?) {
        val info = infoBean ?: return
        val entranceNonNull = entrance ?: return
        StatisticsUtils.trackEvent(
            "b_festival_activity_entrance_exposure", 
            mapOf(
                "entrance" to entranceNonNull.nameStr,
                "activity_id" to (info.id?.toString() ?: ""),
            ),
        )
    }

    fun trackBannerExposure(bannerBean: SessionBanner?, entrance : Entrance?) {
        val banner = bannerBean ?: return
        val entranceNonNull = entrance ?: return
        StatisticsUtils.trackEvent(
            "b_festival_activity_entrance_exposure",
            mapOf(
                "entrance" to entranceNonNull.nameStr,
                "activity_id" to banner.id.toString(),
            ),
        )
    }
    
    private val activityList = MutableLiveData2<ActivityInfoList>()
    
    fun getActivityList() = activityList

    fun refresh() = loadActivityList()
    
    fun loadActivityList() {
        Api.execute(ApiEndpoints.activityList())
            .postWithToken()
            .subscribe(object : ObjectObserver<ActivityInfoList>() {
                override fun failed(result: ActivityInfoList) {
                    // A failed load only logs the server code and message, and the previously
                    // posted list stays in place.
                    Reporter.log("ActivityInfoManager getActivityList failed: ${result.code} -> ${result.msg}")
                }

                override fun success(result: ActivityInfoList) {
                    getActivityList().postValue(result)
                }
            })
    }
    
    fun getNewYearActivity(): ActivityInfo? {
        return getActivityList().value?.newYearActivityInfo
    }

    fun onActivityClick(infoBean: ActivityInfo?, entrance: Entrance?) {
        val info = infoBean ?: return
        val url = info.url ?: return
        if (!isHttpUrl(url)) {
            return
        }
        // Navigation happens before the entrance check, so a null entrance still opens the page
        // but records no click.
        AppRouter.navigate(url)
        val entranceNonNull = entrance ?: return
        StatisticsUtils.trackEvent(
            "b_festival_activity_entrance_click",
            mapOf(
                "entrance" to entranceNonNull.nameStr,
                "activity_id" to (info.id?.toString() ?: ""),
            ),
        )
    }

    fun onBannerClick(bannerBean: SessionBanner?, entrance: Entrance?) {
        val banner = bannerBean ?: return
        val url = banner.activityUrl ?: return
        if (!isHttpUrl(url)) {
            return
        }
        AppRouter.navigate(url)
        val entranceNonNull = entrance ?: return
        StatisticsUtils.trackEvent(
            "b_festival_activity_entrance_click",
            mapOf(
                "entrance" to entranceNonNull.nameStr,
                "activity_id" to banner.id.toString(),
            ),
        )
    }
}
