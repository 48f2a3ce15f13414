/*
 * Factory for a MutableLiveData2 of nullable SendGiftFamilyParam: invoke() takes no arguments,
 * builds a fresh instance each time and keeps no reference to it afterwards.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.bean.SendGiftFamilyParam
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SendGiftFamilyProvider : Lambda<MutableLiveData2<SendGiftFamilyParam?>>(0), ZeroArgFunction<MutableLiveData2<SendGiftFamilyParam?>> { override operator fun invoke(): MutableLiveData2<SendGiftFamilyParam?> = MutableLiveData2() }
