/*
 * Holds the outcome of a family game as a mutable data bean extending BaseBean, with nested data
 * classes for listed users, their gift details and message senders. Most fields are nullable with
 * empty or null defaults, so a bean built without arguments is valid.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * result defaults to 0, which matches none of WIN, LOSE or OTHER in the companion.
 */
data class FamilyGameResult(
        var result_pic_url: String? = "",
        var result_words: String? = "",
        var result: Int = 0,
        var leader_avatar_url: String? = "",
        var user_result_list: List<GameUser>? = emptyList(),
        var game_msg_list: List<GameSendUser>? = null,
        var game_end_time: String? = "",
        var desc: String? = "",
        var string_1: String? = "",
        var string_2: String? = "",
        var string_3: String? = "",
        var gift_name: String? = "",
        var popup_oss_url: String? = "",
        var recv_avatar_list: List<String>? = null,
        var send_avatar_list: List<String>? = null
) : BaseBean() {
    // Kept outside the constructor so it is not part of equals/hashCode/toString/copy
    var fromDialogShow: Boolean = false

    companion object {
        const val WIN = 1
        const val LOSE = 2
        const val OTHER = 3
    }

    /**
     * praise_sum has no default, so it must be passed whenever a GameUser is built.
     */
    data class GameUser(
            var praise_sum: String,
            var gift_detail_list: List<GameGift>? = emptyList(),
            var user_id: String = "",
            var avatar_url: String = "",
            var nick_name: String = "",
            var myself: Boolean = false
    )

    data class GameSendUser(
            var user_avatar_url: String = "",
            var user_gender: String = "",
            var user_age: String = "",
            var user_id: String = "",
            var desc: String = ""
    )

    /**
     * rec_num is a string defaulting to "0" rather than a number.
     */
    data class GameGift(
            var gift_id: Int = 0,
            var gift_name: String? = null,
            var gift_price: String? = null,
            var praise: String? = null,
            var free_gift: Boolean = false,
            var gift_icon: String? = null,
            var rec_num: String = "0"
    )
}
