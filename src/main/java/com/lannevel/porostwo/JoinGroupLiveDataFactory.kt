/*
 * Factory singleton whose invoke builds a separate BlockFamilyLiveData instance on each call.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData

import kotlin.Function0 as ZeroArgFunction

internal object JoinGroupLiveDataFactory : ZeroArgFunction<BlockFamilyLiveData> {
    override fun invoke() = BlockFamilyLiveData()

}
