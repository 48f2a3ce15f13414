/*
 * Backs a family management dialog with two token-authenticated GET requests: one removes a member
 * from a family team, the other closes a member's mic. Each request's result goes into its own
 * lazily created live data holder, but only on success. A failure just shows the server message in
 * a short toast, so observers hear nothing.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.porostwo.bean.GrabRedEnvelopeResult
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder
import app.net.request.execute

class FamilyManageDialogViewModel : ViewModel() {
    /**
     * Created on first read of kickOutFamilyTeam, so every read of the getter returns the same
     * holder for this view model.
     */
    private val kickOutFamilyTeamLazy = lazy { MutableLiveData2<BaseBean>() }
    val kickOutFamilyTeam
        get() = kickOutFamilyTeamLazy.value
    fun kickOutMember(targetUserId: String?, currentTeamId: String?) {
        RequestBuilder.newBuilder(ApiHolder.kickOutFamilyTeamUrl())
            .addParam("family_team_id", currentTeamId)
            .addParam("target_user_id", targetUserId)
            .getWithToken().execute(object : HttpObserver<GrabRedEnvelopeResult>() {
                override fun failed(result: GrabRedEnvelopeResult) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: GrabRedEnvelopeResult) {
                    // The result is typed as GrabRedEnvelopeResult but is posted into a BaseBean
                    // holder, so observers only see it as a BaseBean.
                    kickOutFamilyTeam.postValue(result)
                }
            })
    }
    private val muteMicLazy = lazy { MutableLiveData2<BaseBean>() }

    val muteMic
        get() = muteMicLazy.value

    fun closeMic(familyId: String?, teamId: String?, targetUserId: String?) {
        RequestBuilder.newBuilder(ApiHolder.muteMicUrl())
            .addParam("family_id", familyId)
            .addParam("mic_close", true)
            .addParam("family_team_id", teamId)
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .execute(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    muteMic.postValue(result)
                }
            })
    }
}
