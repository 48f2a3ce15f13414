/*
 * Wraps the list of member groups that is read from the list key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class ManageFamilyMemberEntity(
    val list: List<ManageFamilyMemberData>
) : BaseBean()
