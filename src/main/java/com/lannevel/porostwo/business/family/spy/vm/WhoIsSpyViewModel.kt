/*
 * Fetches and updates a team's who-is-spy game over HTTP and hands each reply to the UI through
 * one of three live-data fields. Every callback posts the reply on success and on failure alike,
 * so observers must read the result's own status. The team id comes from the caller or from the
 * current room.
 */
package com.lannevel.porostwo.business.family.spy.vm

import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.base.ext.lazyNone
import app.lantaren.RoomInfoHolder
import com.lannevel.porostwo.business.family.spy.bean.WISReportStatus
import com.lannevel.porostwo.business.family.spy.bean.WISTeamInfo
import livedata.MutableLiveData2
import logging.ZmLog
import request.RequestBuilder
import api.ApiHolder

class WhoIsSpyViewModel : ViewModel() {

    val teamGameInfoLiveData: MutableLiveData2<WISTeamInfo> by lazyNone { MutableLiveData2<WISTeamInfo>() }
    val voteLiveData: MutableLiveData2<BaseBean> by lazyNone { MutableLiveData2<BaseBean>() }
    /**
     * Carries each report reply tagged with the operation that was sent, so one observer can tell
     * several reports apart.
     */
    val reportStatusLiveData: MutableLiveData2<WISReportStatus> by lazyNone { MutableLiveData2<WISReportStatus>() }

    /**
     * source is used only in the warning log, to show which caller asked without a team id.
     */
    fun requestTeamGameInfo(familyTeamId: String?, source:String?) {
        var familyTeamId = familyTeamId
        // Without an explicit id, fall back to the team of the current voice room
        if(familyTeamId.isNullOrEmpty()) {
            familyTeamId = RoomInfoHolder.getRoomInfo()?.family_team_id
        }
        // The room may have no team either. In that case the call logs and returns without
        // posting, so observers receive nothing rather than an error.
        if(familyTeamId.isNullOrEmpty()) {
            ZmLog.warn("request family_team_room/team_game_info error family_team_id:${familyTeamId} source:${source}")
            return
        }
        // This call uses POST, while the report and vote calls use GET.
        RequestBuilder.create(ApiHolder.teamGameInfoUrl())
            .addParam("family_team_id", familyTeamId!!)
            .postWithToken()
            .subscribe(object : HttpObserver<WISTeamInfo>() {
                override fun failed(result: WISTeamInfo) {
                    teamGameInfoLiveData.postValue(result)
                }

                override fun success(result: WISTeamInfo) {
                    teamGameInfoLiveData.postValue(result)
                }
            })
    }

    fun reportOperation(operation: String) {
        // The team id is read only from the current room, and a null id is passed to addParam as
        // it is.
        RequestBuilder.create(ApiHolder.reportUrl())
            .addParam("family_team_id", RoomInfoHolder.getRoomInfo()?.family_team_id)
            .addParam("operation", operation)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    // The plain reply is copied into a status object so the operation string
                    // travels with it. The failure branch builds the same object.
                    val status = WISReportStatus()
                    status.copy(result)
                    status.operation = operation
                    reportStatusLiveData.postValue(status)
                }

                override fun failed(result: BaseBean) {
                    val status = WISReportStatus()
                    status.copy(result)
                    status.operation = operation
                    reportStatusLiveData.postValue(status)
                }

            })
    }

    /**
     * mic is sent as vote_mic, and the reply reaches voteLiveData unchanged on either outcome.
     */
    fun voteMic(mic: Int) {
        RequestBuilder.create(ApiHolder.voteMicUrl())
            .addParam("family_team_id", RoomInfoHolder.getRoomInfo()?.family_team_id)
            .addParam("vote_mic", mic)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    voteLiveData.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    voteLiveData.postValue(result)
                }

            })
    }
}
