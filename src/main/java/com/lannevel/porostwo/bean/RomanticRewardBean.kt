/*
 * Holds one reward's dress, reward and title icons with their info text, filled by Gson from
 * snake_case JSON keys; any absent key leaves its field null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class RomanticRewardBean : BaseBean() {
    @SerializedName("dress_icon")
    var dressIcon: String? = null

    @SerializedName("dress_info")
    var dressInfo: String? = null

    @SerializedName("reward_icon")
    var rewardIcon: String? = null

    @SerializedName("reward_info")
    var rewardInfo: String? = null

    @SerializedName("title_icon")
    var titleIcon: String? = null
}
