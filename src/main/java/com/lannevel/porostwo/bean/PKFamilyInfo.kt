/*
 * Mutable family summary; all fields are nullable, online_user_count starts at 0, and the user
 * list starts null.
 */
package com.lannevel.porostwo.bean

import java.util.ArrayList

class PKFamilyInfo {
    var cover_image: String? = null
    var family_id: String? = null
    var family_name: String? = null
    var online_user_count: Int? = 0
    var family_users_info: ArrayList<FamilyActiveUsersInfo>? = null
}
