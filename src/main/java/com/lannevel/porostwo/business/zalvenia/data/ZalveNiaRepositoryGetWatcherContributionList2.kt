package com.lannevel.porostwo.business.zalvenia.data

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaWatcherResponse
import org.json.JSONObject

/**
 * Contribution lists parse into the same ZalveNiaWatcherResponse type as plain watcher
 * lists.
 */
private object ZalveNiaRepositoryGetWatcherContributionList2 : Function1<JSONObject, ZalveNiaWatcherResponse> {
    override fun invoke(p1: JSONObject): ZalveNiaWatcherResponse {
        return parseZalveNiaWatcherResponse(p1)
    }
}

internal val getWatcherContributionListParser: (JSONObject) -> ZalveNiaWatcherResponse = ZalveNiaRepositoryGetWatcherContributionList2
