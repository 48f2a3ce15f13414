/*
 * Posts join-team failures to the view model's join-team stream unconditionally, but posts
 * successes only when flag is true.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyJoinTeamV2

/**
 * 加入队伍
 */
class JoinTeamObserver(private val flag: Boolean?, private val viewModel: FamilyViewModel) : ObjectObserver<FamilyJoinTeamV2>() {

    override fun failed(result: FamilyJoinTeamV2) {
        viewModel.getJoinTeamLive().postValue(result)
    }

    override fun success(result: FamilyJoinTeamV2) {
        // A null or false flag drops the success silently.
        if (flag == true) {
            viewModel.getJoinTeamLive().postValue(result)
        }
    }
}
