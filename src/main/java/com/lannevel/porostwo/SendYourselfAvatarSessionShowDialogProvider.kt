/*
 * Zero-arity Lambda singleton whose invoke() returns a newly constructed MutableLiveData2 carrying
 * AvatarDressBuyOrLotteryAttachment values; the object keeps no state, so every call yields an
 * independent holder.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SendYourselfAvatarSessionShowDialogProvider : Lambda<MutableLiveData2<AvatarDressBuyOrLotteryAttachment>>(0), ZeroArgFunction<MutableLiveData2<AvatarDressBuyOrLotteryAttachment>> { override operator fun invoke(): MutableLiveData2<AvatarDressBuyOrLotteryAttachment> = MutableLiveData2() }
