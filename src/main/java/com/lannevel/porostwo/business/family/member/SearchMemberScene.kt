/*
 * Maps each member-search scene to the integer code it carries.
 */
package com.lannevel.porostwo.business.family.member

enum class SearchMemberScene(val scene: Int) {
    FAMILY(1), FAMILY_GROUP(2), CAR_TEAM(3)
}
