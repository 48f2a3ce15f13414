/*
 * Acts as a () -> MutableLiveData2<RoomInteractionNoticeBean> function, so it can be passed
 * wherever such a factory lambda is expected.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.RoomInteractionNoticeBean

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object InteractionValueLimitFactory : ZeroArgFunction<MutableLiveData2<RoomInteractionNoticeBean>> {
    override fun invoke() = MutableLiveData2<RoomInteractionNoticeBean>()
}
