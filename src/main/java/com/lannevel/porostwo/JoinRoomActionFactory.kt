/*
 * Creates a new MutableLiveData2 pairing a RoomActionAttachment with a Boolean; every invoke
 * returns its own instance, not a shared one.
 */
package com.lannevel.porostwo

import com.lannevel.im.kit.custom.RoomActionAttachment

import kotlin.Pair

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object JoinRoomActionFactory : ZeroArgFunction<MutableLiveData2<Pair<RoomActionAttachment, Boolean>>> {
    override fun invoke(): MutableLiveData2<Pair<RoomActionAttachment, Boolean>> {
        return MutableLiveData2<Pair<RoomActionAttachment, Boolean>>()
    }
}
