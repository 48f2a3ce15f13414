/*
 * Factory producing a new MutableLiveData2 typed to the nullable nested UserCenterInfoV3.UserInfo;
 * invoke() takes no input, and the object retains nothing between calls.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.UserCenterInfoV3
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ShowLiveChatDialogProvider : Lambda<MutableLiveData2<UserCenterInfoV3.UserInfo?>>(0), ZeroArgFunction<MutableLiveData2<UserCenterInfoV3.UserInfo?>> { override operator fun invoke(): MutableLiveData2<UserCenterInfoV3.UserInfo?> = MutableLiveData2() }
