/*
 * Builds a new MutableLiveData2 of nullable String on each invoke call.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object HideGiftFactory : ZeroArgFunction<MutableLiveData2<String?>> {
    override fun invoke() = MutableLiveData2<String?>()
}
