/*
 * Singleton Function0 that returns a new BlockFamilyLiveData per invoke(), built with no
 * arguments; no type argument is given here, unlike the MutableLiveData2 factories.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData
import kotlin.jvm.internal.Lambda
import kotlin.Function0 as ZeroArgFunction

internal object ShowContinueFindCpDialogProvider : Lambda<BlockFamilyLiveData>(0), ZeroArgFunction<BlockFamilyLiveData> { override operator fun invoke(): BlockFamilyLiveData = BlockFamilyLiveData() }
