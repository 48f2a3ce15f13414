/*
 * Loads one page of family teams with a token-signed POST and publishes it through
 * teamListLiveData, after rewriting each on-mic user's avatar URL with resolveAvatarUrl. A failed
 * request publishes an empty list and shows the server message, so observers get a list on either
 * outcome and stale rows are cleared.
 */
package com.lannevel.porostwo.business.main.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.utils.resolveAvatarUrl
import livedata.MutableLiveData2
import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.net.request.postWithToken

class FamilyTeamViewModel : ViewModel() {
    /**
     * Created on first access and holds only the latest page, because each load replaces the whole
     * value.
     */
    val teamListLiveData: MutableLiveData2<List<FamilyInfo.FamilyTeamInfo>> by lazy { createTeamListLiveData() }

    private fun createTeamListLiveData() = MutableLiveData2<List<FamilyInfo.FamilyTeamInfo>>()

    // Rewrites the avatar URL of every on-mic user in place
    private fun fixAvatarUrls(list: List<FamilyInfo.FamilyTeamInfo>): List<FamilyInfo.FamilyTeamInfo> {
        // Mutates the beans it is given and returns the same list; toString() turns a null
        // avatar_url into the text "null" before it is resolved.
        list.forEach { team ->
            team.on_mic_users?.forEach { user ->
                user.avatar_url = user.avatar_url.toString().resolveAvatarUrl()
            }
        }
        return list
    }

    fun loadFamilyTeams(
        page: Int = 0,
        gameType: String? = null,
        pageSize: Int = 20
    ) {
        // page_num starts at 0 and page_size at 20 by default, and the view model keeps no paging
        // state, so the caller must pass the page it wants.
        ApiClient.factory.request(ApiEndpoints.Paths.familyTeams())
            .addParam("version", 6)
            .addParam("game_type", gameType)
            .addParam("page_num", page)
            .addParam("page_size", pageSize)
            .postWithToken()
            .subscribe(object : ListObjectObserver<FamilyInfo.FamilyTeamInfo>() {
                override fun onListSuccess(result: List<FamilyInfo.FamilyTeamInfo>, msg: String) {
                    teamListLiveData.postValue(fixAvatarUrls(result))
                }

                override fun onListFailed(
                    list: List<FamilyInfo.FamilyTeamInfo>?,
                    code: Int,
                    msg: String
                ) {
                    teamListLiveData.postValue(ArrayList())
                    ToastUtils.showShort(msg)
                }
            })
    }
}
