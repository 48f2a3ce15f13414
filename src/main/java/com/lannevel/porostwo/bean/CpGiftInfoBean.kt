/*
 * Carries the gift state for a pair of users as read by Gson: nested gift text, a level
 * description, a score and its text, whether the users are paired, a send tip, and two page URLs.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this class without its constructor. Any key missing
 * from the JSON leaves its field null.
 */
class CpGiftInfoBean(
    @SerializedName("cp_gift_info")
    var cpGiftInfo: CpGiftInfoX?,
    @SerializedName("cp_level_disc")
    var cpLevelDisc: String?,
    @SerializedName("cp_score")
    var cpScore: Int?,
    @SerializedName("is_cp")
    var isCp: Boolean?,
    @SerializedName("send_gift_tip")
    var sendGiftTip: String?,
    @SerializedName("cp_score_text")
    var cpScoreText: String?,
    @SerializedName("cp_gift_readme_url")
    var cpGiftReadmeUrl: String?,
    @SerializedName("intimacy_introduce_url")
    var intimacyIntroduceUrl:String?
):BaseBean()
