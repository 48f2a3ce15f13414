/*
 * Holds one family member entry; the annotated properties read the snake_case JSON keys is_join,
 * initial_letter, mutual_friend_tag and role_in_community.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * aitAll is declared in the class body, so data-class equals, hashCode, copy and toString ignore
 * it. Every constructor parameter has a default, so a missing key can keep values such as type 1.
 */
data class FamilyMemberAitBean(
    var user_id: String? = null,
    var nick_name: String? = null,
    var avatar_url: String? = null,
    var action: String? = null,
    var gender: Int = 0,
    var age: String? = null,
    var user_charm: Int = 0,
    var cp_rank: String? = null,
    var user_level: Int = 0,
    var user_role: Int = 0,
    var type: Int = 1,
    var title: String? = null,
    var role_in_family: String? = "0",
    @SerializedName("role_in_community")
    var roleInCommunity: String? = "0",
    @SerializedName("is_join")
    var isJoin: Boolean? = false,
    @SerializedName("initial_letter")
    val initialLetter: String? = null,
    @SerializedName("mutual_friend_tag")
    val mutualFriendTag: Boolean = false
) : BaseBean() {
    // @即是否为@所有人的标志
    var aitAll: Boolean = false
}
