/*
 * Holds one member's profile fields as nullable strings, all defaulting to null except
 * family_role, which defaults to "0".
 */
package com.lannevel.porostwo.bean

data class FamilyDialogMemberBean(
    var user_id: String? = null,
    var avatar_url: String? = null,
    var nick_name: String? = null,
    var user_level: String? = null,
    var user_charm: String? = null,
    var family_role: String? = "0",
    var family_name: String? = null,
    var gender: String? = null,
    var age: String? = null
)
