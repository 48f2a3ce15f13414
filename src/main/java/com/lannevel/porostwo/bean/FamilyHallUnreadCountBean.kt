package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/** Unread messages of the user's family hall and of the family's group hall. */
class FamilyHallUnreadCountBean : BaseBean() {
    var family_hall_unread_count: Int = 0
    var family_hall_group_unread_count: Int = 0
}
