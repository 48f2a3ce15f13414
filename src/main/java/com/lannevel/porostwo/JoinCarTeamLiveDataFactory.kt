/*
 * Produces a new MutableLiveData2 typed to CarTeamInfo; the explicit return type pins the generic
 * argument for callers.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.business.union.rv.CarTeamInfo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object JoinCarTeamLiveDataFactory : ZeroArgFunction<MutableLiveData2<CarTeamInfo>> {

    override fun invoke(): MutableLiveData2<CarTeamInfo> {
        return MutableLiveData2<CarTeamInfo>()
    }
}
