/*
 * Counted list of user entries holding age and coins as strings, plus an invite flag; fields map
 * by their literal names.
 */
package com.lannevel.poros.entity

data class MicPrivateListInfo(
    var count: Int = 0,
    val items: List<Item>? = null
) : BaseBean() {

    class Item : BaseBean() {
        var age: String? = null
        var avatar_url: String? = null
        var coins: String? = null
        var could_invite = false
        var im_account: String? = null
        var nick_name: String? = null
        var user_id: String? = null
    }

}
