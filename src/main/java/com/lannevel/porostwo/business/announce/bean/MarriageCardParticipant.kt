/*
 * Gson-mapped entry for one lottery participant, whose nickname and avatar keys each accept an
 * alternate name, plus join time and whether they won.
 */
package com.lannevel.porostwo.business.announce.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class MarriageCardParticipant : BaseBean() {

    @SerializedName("user_id")
    var userId: String = ""

    @SerializedName("nickname", alternate = ["nick_name"])
    var nickName: String = ""

    @SerializedName("avatar", alternate = ["avatar_url"])
    var avatarUrl: String = ""

    @SerializedName("joined_at")
    var joinedAt: Long = 0L

    @SerializedName("is_winner")
    var isWinner: Boolean = false
}
