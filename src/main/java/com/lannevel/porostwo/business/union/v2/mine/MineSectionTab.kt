/*
 * Pairs a mine section kind with the name shown for its tab.
 */
package com.lannevel.porostwo.business.union.v2.mine

data class MineSectionTab(
    val kind: MineSectionKind,
    val name: String,
)
