/*
 * Zero-argument factory object returning a newly built MutableLiveData2 of Boolean per call.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object IsMyFamilyShowIngFactory : ZeroArgFunction<MutableLiveData2<Boolean>> {
    override fun invoke() = MutableLiveData2<Boolean>()
}
