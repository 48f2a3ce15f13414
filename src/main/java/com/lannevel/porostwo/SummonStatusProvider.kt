/*
 * Stateless Function0 object: invoke() builds a fresh BlockFamilyLiveData with its no-argument
 * constructor on every call.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData
import kotlin.jvm.internal.Lambda
import kotlin.Function0 as ZeroArgFunction

internal object SummonStatusProvider : Lambda<BlockFamilyLiveData>(0), ZeroArgFunction<BlockFamilyLiveData> { override operator fun invoke(): BlockFamilyLiveData = BlockFamilyLiveData() }
