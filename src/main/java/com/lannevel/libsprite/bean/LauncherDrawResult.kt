/*
 * Result of a launcher draw: ids, congratulation texts, the drawn level, a URL and the gift coin
 * total.
 */
package com.lannevel.libsprite.bean

import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName

class LauncherDrawResult : BaseBean() {

    /**
     * 关联ID
     */
    var recId: String? = null

    /**
     * 赞美
     */
    var acclaim: String? = null

    /**
     * 祝贺信息
     */
    var congratulation: String? = null

    /**
     * 领取的等级
     */
    var draw_level: String? = ""

    var draw_url: String? = null

    /**
     * Stays 0 when the key is missing from the response.
     */
    @SerializedName("total_gift_coins")
    var totalGiftCoins: Int = 0
}
