/*
 * Invoking this singleton yields a newly constructed BlockFamilyLiveData, never a cached one.
 */
package com.lannevel.porostwo

import com.lannevel.porostwo.utils.ext.BlockFamilyLiveData

import kotlin.Function0 as ZeroArgFunction

internal object KickOutFamilyLiveDataFactory : ZeroArgFunction<BlockFamilyLiveData> {
    override fun invoke() = BlockFamilyLiveData()

}
