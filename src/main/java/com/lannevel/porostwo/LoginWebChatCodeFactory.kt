/*
 * Each invoke creates a distinct MutableLiveData2 carrying String values.
 */
package com.lannevel.porostwo

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object LoginWebChatCodeFactory : ZeroArgFunction<MutableLiveData2<String>> {
    override fun invoke() = MutableLiveData2<String>()
}
