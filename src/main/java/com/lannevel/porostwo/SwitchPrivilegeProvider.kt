/*
 * Zero-argument factory object; every invoke() constructs a new MutableLiveData2<String?>, whose
 * nullable String admits null as a value.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SwitchPrivilegeProvider : Lambda<MutableLiveData2<String?>>(0), ZeroArgFunction<MutableLiveData2<String?>> { override operator fun invoke(): MutableLiveData2<String?> = MutableLiveData2() }
