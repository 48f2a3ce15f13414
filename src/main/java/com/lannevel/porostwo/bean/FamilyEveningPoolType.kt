package com.lannevel.porostwo.bean

import com.lannevel.poros.R

/**
 * The treasure-hunt pools by their pool_type (1 myth, 2 legend, 3 epic, 4 rare, 5 lucky): the
 * pool's icon and the background of its "qualified" badge. An unknown type shows as lucky.
 */
object FamilyEveningPoolType {

    fun poolIconRes(poolType: Int): Int = when (poolType) {
        1 -> R.mipmap.icon_treasure_hunt_pool_myth
        2 -> R.mipmap.icon_treasure_hunt_pool_legend
        3 -> R.mipmap.icon_treasure_hunt_pool_epic
        4 -> R.mipmap.icon_treasure_hunt_pool_rare
        else -> R.mipmap.icon_treasure_hunt_pool_lucky
    }

    fun poolBadgeRes(poolType: Int): Int = when (poolType) {
        1 -> R.drawable.bg_treasure_hunt_pool_badge_myth
        2 -> R.drawable.bg_treasure_hunt_pool_badge_legend
        3 -> R.drawable.bg_treasure_hunt_pool_badge_epic
        4 -> R.drawable.bg_treasure_hunt_pool_badge_rare
        else -> R.drawable.bg_treasure_hunt_pool_badge_lucky
    }
}
