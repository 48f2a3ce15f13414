/*
 * Wraps a level and looks its resource up in AnnounceConfigManager on each call, so every getter
 * returns null until that level is cached.
 */
package com.lannevel.porostwo.utils

import com.lannevel.porostwo.bean.AnnounceResource

data class AnnounceType(val level: Int) {

    fun getResUrl(): String? {
        return getResource()?.availableResUrl
    }

    fun getName(): String? {
        return getResource()?.name
    }

    fun getIconUrl(): String? {
        return getResource()?.iconUrl
    }

    fun getResource(): AnnounceResource? {
        return AnnounceConfigManager.getResource(level)
    }
}
