/*
 * A Function0 singleton whose invoke() returns a new MutableLiveData2 of FamilyActionAttach on
 * each call, and the object itself holds no state.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.business.family.tencent.attach.FamilyActionAttach
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

/**
 * 强制重新启动app
 */
internal object ForceRestartAppLiveDataFactory : ZeroArgFunction<MutableLiveData2<FamilyActionAttach>> {

    override fun invoke(): MutableLiveData2<FamilyActionAttach> {
        return MutableLiveData2()
    }
}
