/*
 * Builds a new MutableLiveData2<FriendMessageInfo> on each invoke() by going through its Builder.
 */
package com.lannevel.porostwo

import com.lannevel.poros.entity.FriendMessageInfo
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

/**
 * Unlike the constructor-built factories here, this one calls setFlag(true) on the Builder before
 * build().
 */
internal object ShowFamilyLiveChatDialogProvider : Lambda<MutableLiveData2<FriendMessageInfo>>(0), ZeroArgFunction<MutableLiveData2<FriendMessageInfo>> { override operator fun invoke(): MutableLiveData2<FriendMessageInfo> = MutableLiveData2.Builder<FriendMessageInfo>().setFlag(true).build() }
