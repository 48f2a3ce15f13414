/*
 * Each invoke() of this stateless object builds a separate MutableLiveData2<String>, and its value
 * type is non-null, unlike the String? factories here.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object RomanticEnterPathProvider : Lambda<MutableLiveData2<String>>(0), ZeroArgFunction<MutableLiveData2<String>> { override operator fun invoke(): MutableLiveData2<String> = MutableLiveData2() }
