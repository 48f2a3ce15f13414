/*
 * List of user entries with profile, coin and game fields; the fields carry no annotations, so
 * JSON keys must match the names as written.
 */
package com.lannevel.poros.entity

data class MicListInfo(
    var items: List<ItemsBean>? = null
) : BaseBean() {

    class ItemsBean : BaseBean() {
        var age = 0
        var avatar_url: String? = null
        var coins = 0
        var gender = 0
        var hpjy_game_area: String? = null
        var hpjy_game_nick: Any? = null
        var im_account: String? = null
        var isCould_invite = false
        var nick_name: String? = null
        var user_id: String? = null
    }
}
