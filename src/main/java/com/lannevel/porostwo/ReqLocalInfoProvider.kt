/*
 * Zero-argument factory whose invoke() returns a newly constructed MutableLiveData2 typed to
 * nullable AccessReqLocalInfo, so null is a legal value for it.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.AccessReqLocalInfo
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object ReqLocalInfoProvider : Lambda<MutableLiveData2<AccessReqLocalInfo?>>(0), ZeroArgFunction<MutableLiveData2<AccessReqLocalInfo?>> { override operator fun invoke(): MutableLiveData2<AccessReqLocalInfo?> = MutableLiveData2() }
