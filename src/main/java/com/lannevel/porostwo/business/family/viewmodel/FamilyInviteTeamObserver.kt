/*
 * Handles a team-invite response by stamping the invitee id and kin fields onto it, posting it to
 * one of two view-model streams, and logging the time elapsed since startTime.
 */
package com.lannevel.porostwo.business.family.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.FamilyInviteTeamInfo

import app.cloud.log.Reporter

/**
 * 邀请入队
 */
class FamilyInviteTeamObserver(
    private val userId: String,
    private val kinInvite: Boolean,
    private val kinType: String,
    private val viewModel: FamilyViewModel,
    private val startTime: Long
) : ObjectObserver<FamilyInviteTeamInfo>() {

    override fun failed(result: FamilyInviteTeamInfo) {
        ToastUtils.showShort(result.msg)
        result.userId = userId
        result.isKinInvite = kinInvite
        result.kinType = kinType
        // Failures post to the second invite stream, while successes post to the first.
        viewModel.getInviteTeamLive2().postValue(result)
        // Elapsed milliseconds: with startTime 1000 and now 1450, the log reads time=450.
        Reporter.log("familyInviteJoinTeam: failed time=${System.currentTimeMillis() - startTime}")
    }

    override fun success(result: FamilyInviteTeamInfo) {
        result.userId = userId
        result.isKinInvite = kinInvite
        result.kinType = kinType
        viewModel.getInviteTeamLive().postValue(result)
        Reporter.log("familyInviteJoinTeam: success time=${System.currentTimeMillis() - startTime}")
    }
}
