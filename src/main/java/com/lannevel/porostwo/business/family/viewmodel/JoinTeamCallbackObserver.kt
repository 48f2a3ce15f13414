/*
 * Passes each join-team response, success or failure, to the same callback, leaving the caller to
 * inspect the result.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyJoinTeamV2

class JoinTeamCallbackObserver(private val callback: (FamilyJoinTeamV2) -> Unit) :
    ObjectObserver<FamilyJoinTeamV2>() {

    override fun failed(result: FamilyJoinTeamV2) {
        callback.invoke(result)
    }

    override fun success(result: FamilyJoinTeamV2) {
        callback.invoke(result)
    }
}
