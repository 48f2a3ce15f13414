/*
 * Holds one lottery win record mapped by Gson, plus a position type set on the client that
 * LanvaNorViewHolder uses to pick the row's background and padding.
 */
package com.lannevel.porostwo.business.cp.lottery.model

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class CpWinLanvaNorBean(
        @SerializedName("avatar_url")
        val avatarUrl: String,
        @SerializedName("create_time")
        val createTime: String,
        @SerializedName("nick_name")
        val nickName: String,
        val desc: String,
        @SerializedName("used_ticket_cnt")
        val usedTicketCnt: Int = 1
) : BaseBean() {

    private var posType: String? = null

    fun getPosType(): String {
        return posType ?: TYPE_ALL
    }

    fun setPosType(type: String) {
        posType = type
    }

    companion object {
        const val TYPE_ALL = "all"
        const val TYPE_FIRST = "first"
        const val TYPE_MIDDLE = "middle"
        const val TYPE_LAST = "last"
    }
}
