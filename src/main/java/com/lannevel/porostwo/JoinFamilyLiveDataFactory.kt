/*
 * Yields a freshly constructed BlockFamilyLiveData each time invoke runs, taking no arguments.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData

import kotlin.Function0 as ZeroArgFunction

internal object JoinFamilyLiveDataFactory : ZeroArgFunction<BlockFamilyLiveData> {
    override fun invoke() = BlockFamilyLiveData()

}
