/*
 * Wraps the grouped member lists together with the at_all JSON flag.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class FamilyMemberAitInfo(
    var member_info_list: List<FamilyMemberAit>,
    @SerializedName("at_all")
    var atAll: Boolean = false
) : BaseBean()
