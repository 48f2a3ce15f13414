/*
 * Holds a family member response mapped by Gson from the annotated keys, with role counts, a bless
 * timeout and two member lists. memberList merges both lists into a new list on each read, and a
 * null list adds nothing.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

import java.util.ArrayList

data class FamilyMemberInfo(
    @SerializedName("member_info_list")
    private var memberInfoList: List<FamilyMemberBean>? = null,
    var loadMore: Boolean = false,
    @SerializedName("vip_count")
    var vipCount: Int? = 0,
    @SerializedName("bless_count")
    var blessCount: Int? = 0,
    @SerializedName("anchor_count")
    var hostCount: Int? = 0,
    @SerializedName("performer_count")
    var talentCount: Int? = 0,
    @SerializedName("bless_timeout")
    var blessTimeout: Int? = 0,
    @SerializedName("broadcast_member_list")
    var operationMemberList: List<FamilyMemberBean>? = null
) : BaseBean() {
    /**
     * Returns the merged list, not the serialized memberInfoList field.
     */
    val member_info_list: List<FamilyMemberBean>
        get() = memberList

    // Operation members first, followed by the regular member list.
    val memberList: List<FamilyMemberBean>
        get() {
            // For example, 2 operation and 3 regular members give 5 entries, with the operation
            // members first.
            val memberInfos: MutableList<FamilyMemberBean> =
                ArrayList<FamilyMemberBean>()
            memberInfos.clear()
            memberInfos.addAll(operationMemberList ?: mutableListOf())
            memberInfos.addAll(memberInfoList ?: emptyList<FamilyMemberBean>())
            return memberInfos
        }
}
