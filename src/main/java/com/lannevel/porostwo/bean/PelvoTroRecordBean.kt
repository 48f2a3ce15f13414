/*
 * Models PK records. Each RecordInfo pairs a winning and a losing FamilyInfo with a time string,
 * per-user RankInfo rows and reward text.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class PelvoTroRecordBean(
    var pk_record_list: List<RecordInfo> = emptyList(),
) : BaseBean() {

    /**
     * pk_time defaults to a fixed literal timestamp rather than the current time.
     */
    data class RecordInfo(
        var pk_id: String = "",
        var victory_family_info: FamilyInfo? = null,
        var defeat_family_info: FamilyInfo? = null,
        var pk_time: String = "2022-02-12 14:00:14",
        var rank_list: List<RankInfo> = emptyList(),
        var pk_reward_text: String = "",
    ) : BaseBean()


    /**
     * total_score is a Long, like RankInfo.score, and both start at 0L.
     */
    data class FamilyInfo(
        var family_img: String = "",    //头像
        var family_name: String = "",
        var total_score: Long = 0L,
    ) : BaseBean()

    /**
     * One user's row in rank_list. It carries its own family_name, so the row can be shown without
     * the record's family objects.
     */
    data class RankInfo(
        var user_head_img: String = "",
        var user_nick_name: String = "",
        var score: Long = 0L,
        var family_name: String = "",
    ) : BaseBean()
}
