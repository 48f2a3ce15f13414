/*
 * Plain holder of a user's nickname, id and avatar URL, all nullable.
 */
package com.lannevel.im.kit.bean

class FamilyLotteryUserInfoBean {
    var nick_name: String? = null
    var user_id: String? = null
    var avatar_url: String? = null
}
