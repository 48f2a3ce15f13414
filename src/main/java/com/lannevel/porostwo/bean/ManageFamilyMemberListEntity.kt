/*
 * Wraps the list of FamilyMember rows that is read from the list key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class ManageFamilyMemberListEntity(
    val list: List<FamilyMember>
) : BaseBean()
