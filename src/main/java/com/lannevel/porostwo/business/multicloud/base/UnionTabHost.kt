package com.lannevel.porostwo.business.multicloud.base

/**
 * The screen that holds the union (family) tab: whether that tab is the selected one, and whether
 * it is selected while the screen is resumed.
 */
interface UnionTabHost {
    fun isUnionTabActive(): Boolean

    fun isUnionTabSelected(): Boolean
}
