/*
 * Carries a CP level-up response: both partners' swear state and words, which options to show,
 * level, tips, score and price strings, and optional nested group, item, friend and gift data. The
 * companion holds two status strings and a numeric code for comparison; no property here reads
 * them.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the two annotated properties from the JSON keys named in their SerializedName tags.
 */
data class CpLevelUpInfo(
    val advance_detail: AdvanceDetailBean? = null,
    val level_swear: Boolean,//本身是否发誓了
    val swear_words: String,//本身的发誓
    val target_swear_words: String,//cp的发誓
    val target_level_swear: Boolean,//cp是否发誓了
    val show_invite_option: Boolean,//是否显示提升按钮
    var level: String?,
    var tips: String?,
    val group: GroupBean? = null,
    var score: String? = null,
    var unique_cp_info: CpOnlyShowInfo? = null,//cp的唯一道具信息
    var crony_info: CronyInfo? = null,//挚友信息
    var need_advance: Boolean? = false, //是否需要提升
    var skip_swear: Boolean,
    var show_buy_option: Boolean,
    var show_silver_entrance: Boolean? = null,
    var buy_price: String? = null,//购买价格
    var anti_cp_text: List<String>? = null,
    var msgId: String? = null,
    @SerializedName("luck_sliver_info") var luckSliverInfo: LuckSliverInfo? = null, //幸运银赠物
    @SerializedName("couple_ring_bag_record_id") var bagRecordId: String? = null, //购买幸运银赠物 赠送铂金cp戒 用
    var my_cp_info: CpInfo? = null
) : BaseBean() {
    companion object {
        const val STATUS_NOT_PURCHASE = "wait"
        const val STATUS_PURCHASED = "had"
        const val EXPIRE_CODE = 30001
    }
}
