package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Not a data class, so it has no generated equals or copy. All fields are nullable without
 * defaults and must be passed.
 */
class CpGiftInfoBean(
    @o000OO_2("cp_gift_info")
    var cpGiftInfo: CpGiftInfoX?,
    @o000OO_2("cp_level_disc")
    var cpLevelDisc: String?,
    @o000OO_2("cp_score")
    var cpScore: Int?,
    @o000OO_2("is_cp")
    var isCp: Boolean?,
    @o000OO_2("send_gift_tip")
    var sendGiftTip: String?,
    @o000OO_2("cp_score_text")
    var cpScoreText: String?,
    @o000OO_2("cp_gift_readme_url")
    var cpGiftReadmeUrl: String?,
    @o000OO_2("intimacy_introduce_url")
    var intimacyIntroduceUrl:String?
):BaseBean()
