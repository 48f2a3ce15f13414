/*
 * Stateless Function0 singleton that returns a fresh
 * MutableLiveData2<ReceivedGashaponGiftAttachment> from invoke(); no instance is cached, so each
 * call gives a holder separate from earlier ones.
 */
package com.lannevel.porostwo

import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ShowGashaponDialogProvider : Lambda<MutableLiveData2<ReceivedGashaponGiftAttachment>>(0), ZeroArgFunction<MutableLiveData2<ReceivedGashaponGiftAttachment>> { override operator fun invoke(): MutableLiveData2<ReceivedGashaponGiftAttachment> = MutableLiveData2() }
