/*
 * Room entry returned by the server and parsed by Gson. It pairs a female and a male user with
 * their room, background and category, and it also holds live state such as users on the mic and
 * an active banquet. The isMineHome check compares the current account against both partners' ids.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.utils.AccountUtil

class CalviRoInfo(
    var family_team_id: String? = "",
    var room_number: String? = "",
    var cp_home_bg: String? = "",
    var cp_home_category: Int? = 0,
    var is_my_home: Boolean? = false,
    var female_avatar_url: String? = "",
    var female_nick_name: String? = "",
    var female_user_id: String? = "",
    var male_avatar_url: String? = "",
    var male_nick_name: String? = "",
    var male_user_id: String? = "",
    var has_user_on_mic: Boolean? = false, // 是否麦上有用户
    var has_banquet: Boolean? = false, // 是否有宴会
    @SerializedName("on_mic_users")
    var onMicUsers: List<CPHomeOnMicUserInfo>? = null // 麦上人信息

) : BaseBean() {
    /**
     * This is true when the current account id equals either partner's id. The account id is
     * fetched once for each comparison.
     */
    fun isMineHome(): Boolean = AccountUtil.getUserIdOrEmpty() == female_user_id || AccountUtil.getUserIdOrEmpty() == male_user_id


    companion object {//  房间类型 0是cp家园 1是宣言cp家园 2是结婚cp
        /**
         * These are the room type codes from the note above, kept as constants so that callers can
         * compare against them.
         */
        const val CP_HOME = 0
        const val ANNOUNCE_CP_HOME = 1
        const val MARRIED_CP_HOME = 2
    }
}
