/*
 * Pairs a family id with the clicked member, whose bean may be null.
 */
package com.lannevel.porostwo.bean

data class MemberClickInfo(
        val familyId: String,
        val memberBean: FamilyMemberBean?
)
