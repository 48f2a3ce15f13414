/*
 * Holds a family's newcomer member list, where each FreshmenBean carries one member's profile and
 * invitation fields, and both levels extend BaseBean.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyRookieInfo(
    var members: List<FreshmenBean>? = null,
) : BaseBean() {

    /**
     * Every text field defaults to null, gender to 0 and is_mine_cp to false.
     */
    data class FreshmenBean(
        var user_id: String? = null,
        var nick_name: String? = null,
        var avatar_url: String? = null,
        var gender: Int = 0,
        var invite_id: String? = null,
        var group_desc: String? = null,
        var unique_desc: String? = null,
        var family_id: String? = null,
        var invite_status: String? = null,
        var is_mine_cp: Boolean = false

        ) : BaseBean()
}
