/*
 * Banner data for the close-friend wall, filled by Gson from the annotated JSON keys; every field
 * is nullable, so an absent key leaves null.
 */
package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CloseFriendBannerInfoBean(
    @SerializedName("kin_relation_h5_url")
    var kinRelationH5Url: String?,
    @SerializedName("crony_score")
    var kinScore: Int?,
    @SerializedName("crony_score_text")
    var scoreText: String?,
    @SerializedName("is_crony")
    var isKin: Boolean?,
    @SerializedName("send_gift_tip")
    var sendGiftTip: String?,
    @SerializedName("crony_level_disc")
    var kinLevelDisc: String?,
) : BaseBean()
