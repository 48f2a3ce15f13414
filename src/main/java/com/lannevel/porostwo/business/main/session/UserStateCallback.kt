/*
 * Sends a successful user-state response to the model, as an incremental update or a full
 * replacement depending on the constructor flag. It then passes the state list to
 * SessionListHelper in both cases. Failure is ignored.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.UserStateInfo

/**
 * 用户状态请求回调
 */
class UserStateCallback(
    private val incremental: Boolean,
    private val model: SessionCommViewModel,
) : ObjectObserver<UserStateInfo>() {

    override fun failed(result: UserStateInfo) {}

    override fun success(result: UserStateInfo) {
        if (incremental) {
            model.applyUserStateUpdate(result)
        } else {
            model.applyFullUserStates(result)
        }
        SessionListHelper.refreshUserStates(result.stateList)
    }
}
