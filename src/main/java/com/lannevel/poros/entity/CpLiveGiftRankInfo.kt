/*
 * Gson-mapped gift ranking for a live party, with its ranked entries, a title and a coin total.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

class CpLiveGiftRankInfo : BaseBean() {
    var items: List<RankInfo>? = null

    /**
     * Filled from the JSON key party_title, so renaming taskInfo leaves the mapping unchanged.
     */
    @SerializedName("party_title")
    var taskInfo: String? = null
    var total_coins:String?=null

    /**
     * Coins stay strings exactly as sent, so any sorting or summing needs conversion first.
     */
    inner class RankInfo {
        var user_id: String? = null
        var nick_name: String? = null
        var coins: String? = null
        var avatar_url: String? = null
    }
}
