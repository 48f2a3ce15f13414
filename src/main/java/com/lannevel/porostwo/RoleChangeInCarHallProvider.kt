/*
 * Singleton factory that returns a new BlockFamilyLiveData on each invoke(); the Lambda arity of 0
 * matches Function0's parameterless call.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData
import kotlin.jvm.internal.Lambda
import kotlin.Function0 as ZeroArgFunction

internal object RoleChangeInCarHallProvider : Lambda<BlockFamilyLiveData>(0), ZeroArgFunction<BlockFamilyLiveData> { override operator fun invoke(): BlockFamilyLiveData = BlockFamilyLiveData() }
