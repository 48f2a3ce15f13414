/*
 * Describes two users and two option tiers: both users share UserInfo, while silver_info and
 * platinum_info each pair a Privilege with a Ceremony.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CpChoiceBean : BaseBean() {

    class UserInfo {
        var like_num: Int? = 0
        /**
         * Caps the shown count at 999+: a like_num of 1000 gives "999+" and 42 gives "42", but
         * null gives "null" because only the comparison falls back to 0.
         */
        var likeNumStr : String? = null
            get() = if ((like_num ?: 0) > 999) {
                "999+"
            } else {
                "$like_num"
            }

        var avatar_url: String? = null
    }

    class Ceremony {
        //仪式图标
        var icon: String? = null

        //开启仪式价格
        var price: String? = null

        //仪式介绍
        var text: String? = null
    }

    class Privilege {
        var text: String? = null

        var avatar: String? = null

        //目标头像
        var targetAvatar: String? = null

        var avatar_frame: String? = null

        //头像角标
        var cp_icon_add_avatar: String? = null
    }

    class CpLeaveInfo {
        var privilege: Privilege? = null
        var ceremony: Ceremony? = null
    }

    var user_info: UserInfo? = null
    var target_user_info: UserInfo? = null

    var silver_info: CpLeaveInfo? = null
    var platinum_info: CpLeaveInfo? = null
}
