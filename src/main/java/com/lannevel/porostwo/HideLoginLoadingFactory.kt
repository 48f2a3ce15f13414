/*
 * Each invoke constructs a separate BlockFamilyLiveData through its no-argument constructor.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData

import kotlin.Function0 as ZeroArgFunction

internal object HideLoginLoadingFactory : ZeroArgFunction<BlockFamilyLiveData> {
    override fun invoke() = BlockFamilyLiveData()

}
