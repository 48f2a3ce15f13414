/*
 * Creates a new MutableLiveData2 typed to nullable FamilySendGiftAttach on each invoke; the
 * declared return type fixes that nullable generic argument.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach

import livedata.MutableLiveData2

import kotlin.Function0 as ZeroArgFunction

internal object LiveVoiceReturnGiftFactory : ZeroArgFunction<MutableLiveData2<FamilySendGiftAttach?>> {
    override fun invoke(): MutableLiveData2<FamilySendGiftAttach?> {
        return MutableLiveData2<FamilySendGiftAttach?>()
    }
}
