/*
 * Reads the family and CP-room blacklist visibility flags from the base app config, treating a
 * missing config or an unset flag as hidden, and stores a family-block marker value of 1 through
 * MmkvUtil.
 */
package com.lannevel.porostwo.utils

import com.lannevel.poros.entity.AppBaseConfigBean

object BlacklistConfig {

    private val BLOCK_VERSIONS = arrayOf("1.9.0.3","1.9.0.4")
    private val DAY_MILLIS = 1000 * 60 * 60 * 24

    fun markFamilyBlockRed(){
        MmkvUtil.encode("family_block_red", 1)
    }


    fun isFamilyBlacklistShown(): Boolean {
        val config: AppBaseConfigBean? = AppConfigManager.getBaseConfig()
        return config?.isShowFamilyBlacklist == true
    }

    fun isCpRoomBlacklistShown(): Boolean {
        val config: AppBaseConfigBean? = AppConfigManager.getBaseConfig()
        return config?.isShowCpRoomBlackList == true
    }

}
