/*
 * Stateless factory for a MutableLiveData2 whose values are Pair<String?, Boolean?>.
 */
package com.lannevel.porostwo

import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SwitchOperationFamilyLiveDataProvider : Lambda<MutableLiveData2<Pair<String?, Boolean?>>>(0), ZeroArgFunction<MutableLiveData2<Pair<String?, Boolean?>>> {
	/**
	 * Each call yields a new holder, and its Pair values allow null in both the String part and
	 * the Boolean part.
	 */
	override operator fun invoke(): MutableLiveData2<Pair<String?, Boolean?>> = MutableLiveData2()
}
