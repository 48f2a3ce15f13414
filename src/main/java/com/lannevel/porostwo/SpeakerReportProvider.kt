/*
 * Factory for a MutableLiveData2 whose values are Map<String, Int>, Kotlin's read-only map
 * interface; invoke() builds a new holder on every call.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SpeakerReportProvider : Lambda<MutableLiveData2<Map<String, Int>>>(0), ZeroArgFunction<MutableLiveData2<Map<String, Int>>> { override operator fun invoke(): MutableLiveData2<Map<String, Int>> = MutableLiveData2() }
