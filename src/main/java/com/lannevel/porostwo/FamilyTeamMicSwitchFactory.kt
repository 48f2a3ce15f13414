/*
 * A Function0 singleton whose invoke() builds a new MutableLiveData2 of FamilyMemberBean for every
 * call, so no instance is held by the object.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.FamilyMemberBean
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object FamilyTeamMicSwitchFactory : ZeroArgFunction<MutableLiveData2<FamilyMemberBean>> {
    override fun invoke(): MutableLiveData2<FamilyMemberBean> {
        return MutableLiveData2()
    }
}
