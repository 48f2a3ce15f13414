/*
 * Holds an alliance record that Gson fills from JSON, mapping snake_case keys through
 * @SerializedName, and counts on-mic users of its first joined family. acrossUnionDetail nests
 * another record of the same type.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class AllianceDetailsInfo(
    /**
     * 申请数量
     */
    @SerializedName("apply_join_cnt")
    var applyJoinCnt: Int = 0,
    var banner: String? = null,
    var name: String? = null,
    var union_id: String? = null,
    @SerializedName("family_list")
    var familyList: ArrayList<AllianceFamilyInfo>? = null,
    @SerializedName("union_channel")
    var unionChannel: UnionChannel? = null,
    /**
     * 第一名家族名字
     */
    @SerializedName("rank_1_family_name")
    var rank1FamilyName: String? = null,
    @SerializedName("across_union_detail")
    var acrossUnionDetail: AllianceDetailsInfo? = null,

    @SerializedName("union_text_channel_id")
    var unionTextChannelId: String? = null,
    @SerializedName("union_text_channel_name")
    var unionTextChannelName: String? = null,
) : BaseBean() {
    /**
     * Counts on-mic users of the first joined family; game teams are only
     * added when the family has a non-empty team list.
     */
    fun getOnLineCount(): Int {
        var onLineCount = 0
        // A null familyList skips this block, so the count stays 0.
        familyList?.run {
            // Families after the first joined one are never counted.
            val info = firstOrNull { it.is_join } ?: return 0

            if (!info.family_detail?.team_list.isNullOrEmpty()) {
                // The !! relies on the isNullOrEmpty check above, since smart casts don't apply to
                // this chain of var properties.
                for (team in info.family_detail?.team_list!!) {
                    // Teams with 3 and 2 on-mic users plus one with a null list give 5.
                    onLineCount += (team.on_mic_users?.size ?: 0)
                }
                if (!info.family_detail?.game_team_list.isNullOrEmpty()) {
                    for (team in info.family_detail?.game_team_list!!) {
                        onLineCount += (team.on_mic_users?.size ?: 0)
                    }
                }
            }
        }
        return onLineCount
    }
}
