/*
 * Keeps a process-wide cached list of party medals fetched from the server. fetchMedalList sends a
 * GET with the token, and MedalListCallback handles the reply: on success it replaces medalList,
 * and on failure it logs the code and message and leaves the old value in place. medalList stays
 * null until the first successful response.
 */
package com.lannevel.porostwo.business.live.party

import app.http.ApiClient
import app.endpoints.ApiEndpoints
import app.cloud.log.Reporter
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import app.net.request.RequestExtensions
import com.google.gson.annotations.SerializedName

object PartyMedalManager {

    /**
     * Gson fills these fields from the JSON keys, and the private setters keep them read-only for
     * callers.
     */
    class PartyMedal : BaseBean() {
        @SerializedName("task_level")
        var level: Int? = null
            private set

        @SerializedName("title_mame")
        var titleName: String? = null
            private set
    }

    class PartyMedalList : BaseBean() {
        @SerializedName("party_title_list")
        var list: List<PartyMedal>? = null
            private set
    }

    /**
     * 勋章列表
     */
    var medalList: PartyMedalList? = null


    fun fetchMedalList() {
        RequestExtensions.getWithToken(ApiClient.create(ApiEndpoints.getMedalList()))
            .subscribe(MedalListCallback())
    }

    class MedalListCallback internal constructor() : ObjectObserver<PartyMedalList>() {
        override fun failed(result: PartyMedalList) {
            Reporter.log(
                "PartyMedalManager: getMedalList failed, code=" + result.code
                        + " msg=" + result.msg
            )
        }

        override fun success(result: PartyMedalList) {
            medalList = result
        }
    }


}
