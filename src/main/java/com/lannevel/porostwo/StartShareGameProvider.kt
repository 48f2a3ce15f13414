/*
 * Each invoke() of this stateless object returns a newly constructed BlockFamilyLiveData, built
 * without arguments and not cached.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData
import kotlin.jvm.internal.Lambda
import kotlin.Function0 as ZeroArgFunction

internal object StartShareGameProvider : Lambda<BlockFamilyLiveData>(0), ZeroArgFunction<BlockFamilyLiveData> { override operator fun invoke(): BlockFamilyLiveData = BlockFamilyLiveData() }
