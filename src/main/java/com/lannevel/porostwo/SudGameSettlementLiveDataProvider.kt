/*
 * Zero-argument singleton factory for a MutableLiveData2 that holds nullable
 * SudGameAchievementPopAttach values.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import kotlin.jvm.internal.Lambda
import livedata.MutableLiveData2
import kotlin.Function0 as ZeroArgFunction

internal object SudGameSettlementLiveDataProvider : Lambda<MutableLiveData2<SudGameAchievementPopAttach?>>(0), ZeroArgFunction<MutableLiveData2<SudGameAchievementPopAttach?>> {
	/**
	 * The expression body runs the no-argument constructor on every call, so each invoke() returns
	 * a new, independent holder.
	 */
	override operator fun invoke(): MutableLiveData2<SudGameAchievementPopAttach?> =
		MutableLiveData2()
}
