package com.lannevel.porostwo.utils

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.media.utils.AppUtils
import app.net.request.RequestExtensions
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.porostwo.bean.UnionUnReadInfo
import logging.ZmLog

/**
 * Asks the server for the unread counts of the user's unions and hands them to the app-wide
 * unionUnreadList channel (the home tab badge and the union list observe it).
 */
object UnionUnreadFetcher {

    fun fetch(source: String) {
        RequestExtensions.getWithToken(ApiClient.Api.newRequest(ApiEndpoints.unionUnreadListUrl()))
            .subscribe(object : ListObjectObserver<UnionUnReadInfo>() {
                override fun onListSuccess(t: List<UnionUnReadInfo>, msg: String) {
                    AppUtils.getAppViewModel().getUnionUnreadList().postValue(ArrayList(t))
                }

                // A failed request keeps the counts shown before.
                override fun onListFailed(t: List<UnionUnReadInfo>?, code: Int, msg: String) {
                    ZmLog.logInfo("UnionUnreadFetcher($source) failed: $code $msg")
                }
            })
    }
}
