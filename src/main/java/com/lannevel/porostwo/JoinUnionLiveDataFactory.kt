/*
 * Each call to invoke constructs and returns another BlockFamilyLiveData via its no-argument
 * constructor.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData

import kotlin.Function0 as ZeroArgFunction

internal object JoinUnionLiveDataFactory : ZeroArgFunction<BlockFamilyLiveData> {
    override fun invoke() = BlockFamilyLiveData()

}
