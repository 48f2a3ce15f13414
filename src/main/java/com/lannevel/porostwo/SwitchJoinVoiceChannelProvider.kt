/*
 * Singleton factory whose invoke() returns a new BlockFamilyLiveData each time; the Lambda arity
 * of 0 matches the parameterless invoke.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData
import kotlin.jvm.internal.Lambda
import kotlin.Function0 as ZeroArgFunction

internal object SwitchJoinVoiceChannelProvider : Lambda<BlockFamilyLiveData>(0), ZeroArgFunction<BlockFamilyLiveData> { override operator fun invoke(): BlockFamilyLiveData = BlockFamilyLiveData() }
