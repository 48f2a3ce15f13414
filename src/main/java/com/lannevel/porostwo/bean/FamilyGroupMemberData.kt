package com.lannevel.porostwo.bean

/**
 * One page of a member group's list for the group at position in the member screen: loadMore is
 * true for every page after the first, and error marks a failed load (its list is empty).
 */
data class FamilyGroupMemberData(
    val memberList: List<FamilyMember>,
    val position: Int,
    val loadMore: Boolean,
    val error: Boolean = false
)
