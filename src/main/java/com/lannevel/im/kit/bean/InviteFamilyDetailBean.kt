/*
 * Plain holder for an invite's ids, the inviter's profile, a family name and a boolean flag.
 */
package com.lannevel.im.kit.bean

class InviteFamilyDetailBean {
    var nick_name: String? = null
    var family_name: String? = null
    var union_id: String? = null
    var union_leader_test: Boolean = false
    var invite_id: String? = null
    var invitor_avatar_url: String? = null
    var invitor_user_id: String? = null
}
