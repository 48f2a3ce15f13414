/*
 * Pairs one optional section title with a mutable list of member entries.
 */
package com.lannevel.porostwo.bean

data class FamilyMemberAit(
    var title: String? = null,
    var list: MutableList<FamilyMemberAitBean>

)
