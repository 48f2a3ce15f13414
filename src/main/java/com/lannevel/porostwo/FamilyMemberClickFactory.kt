/*
 * A Function0 singleton that constructs a fresh MutableLiveData2 of MemberClickInfo on every
 * invoke() and holds no state of its own.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.MemberClickInfo
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object FamilyMemberClickFactory : ZeroArgFunction<MutableLiveData2<MemberClickInfo>> {
    override fun invoke(): MutableLiveData2<MemberClickInfo> {
        return MutableLiveData2()
    }
}
