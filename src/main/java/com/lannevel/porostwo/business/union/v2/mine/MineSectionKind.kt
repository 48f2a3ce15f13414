/*
 * Enumerates the two mine-page section kinds, each with a display label.
 */
package com.lannevel.porostwo.business.union.v2.mine

enum class MineSectionKind(val displayName: String) {
    UnionCpZone("联盟组CP速配区"),
    OtherFamily("联盟其他家族"),
}
