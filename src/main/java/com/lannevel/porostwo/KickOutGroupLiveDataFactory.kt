/*
 * Supplies a new BlockFamilyLiveData per invocation through its parameterless constructor, with
 * nothing cached.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData

import kotlin.Function0 as ZeroArgFunction

internal object KickOutGroupLiveDataFactory : ZeroArgFunction<BlockFamilyLiveData> {
    override fun invoke() = BlockFamilyLiveData()

}
