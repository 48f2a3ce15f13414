/*
 * Sends family team game requests and publishes each reply into one of three LiveData fields for
 * the UI to observe. Every request posts its result from both the success and the failed callback,
 * so observers get the reply either way and must tell failure apart from the result itself. The
 * team id comes from the caller or from FamilyLantaRenHolder's room info.
 */
package family.room.viewmodel

import androidx.lifecycle.ViewModel

import app.cloud.log.Reporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.getWithToken
import app.net.request.postWithToken

import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.family.spy.bean.WISReportStatus
import com.lannevel.porostwo.business.family.spy.bean.WISTeamInfo

import livedata.MutableLiveData2
import familyroom.FamilyLantaRenHolder

class FamilyTeamViewModel : ViewModel() {
    val teamInfoData: MutableLiveData2<WISTeamInfo> by AppUtils.lazyNone {
        MutableLiveData2()
    }

    val actionData: MutableLiveData2<BaseBean> by AppUtils.lazyNone {
        MutableLiveData2()
    }

    val reportStatusData: MutableLiveData2<WISReportStatus> by AppUtils.lazyNone {
        MutableLiveData2()
    }

    /**
     * A null or empty familyTeamId falls back to the room's family_team_id. If that is also null
     * or empty, the error is reported with the source and no request is sent, so teamInfoData gets
     * no value. This call uses POST, while the other two use GET.
     */
    fun requestTeamInfo(familyTeamId: String?, source: String?) {
        val teamId = familyTeamId?.takeIf { it.isNotEmpty() }
            ?: FamilyLantaRenHolder.getRoomInfo()?.family_team_id
        if (teamId.isNullOrEmpty()) {
            Reporter.log("request family_team_room/team_game_info error family_team_id:$teamId source:$source")
            return
        }
        ApiClient.Api.request(ApiEndpoints.teamInfoUrl())
            .addParam("family_team_id", teamId)
            .postWithToken()
            .subscribe(object : ObjectObserver<WISTeamInfo>() {
                override fun success(result: WISTeamInfo) {
                    teamInfoData.postValue(result)
                }

                override fun failed(result: WISTeamInfo) {
                    teamInfoData.postValue(result)
                }
            })
    }

    /**
     * The reply is wrapped in a new WISReportStatus that copies the result and records the
     * operation. A reportStatusData observer can then tell which operation the status belongs to.
     */
    fun sendOperation(operation: String) {
        ApiClient.Api.request(ApiEndpoints.teamOperationUrl())
            .addParam("family_team_id", FamilyLantaRenHolder.getRoomInfo()?.family_team_id)
            .addParam("operation", operation)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    reportStatusData.postValue(WISReportStatus().apply {
                        copy(result)
                        this.operation = operation
                    })
                }

                override fun failed(result: BaseBean) {
                    reportStatusData.postValue(WISReportStatus().apply {
                        copy(result)
                        this.operation = operation
                    })
                }
            })
    }

    /**
     * Sends vote_mic with the room's family_team_id and posts the raw reply to actionData.
     */
    fun voteMic(voteMic: Int) {
        ApiClient.Api.request(ApiEndpoints.voteMicUrl())
            .addParam("family_team_id", FamilyLantaRenHolder.getRoomInfo()?.family_team_id)
            .addParam("vote_mic", voteMic)
            .getWithToken()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    actionData.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    actionData.postValue(result)
                }
            })
    }
}
