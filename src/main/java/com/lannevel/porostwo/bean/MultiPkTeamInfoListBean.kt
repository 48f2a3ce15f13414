package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * The families of one side of a team battle (multi-family PK), in their order on the list.
 */
class MultiPkTeamInfoListBean : BaseBean() {
    @SerializedName("family_rank_list")
    var familyRankList: List<TeamFamily>? = null

    class TeamFamily {
        var family_id: String? = null
        var family_name: String? = null
        var cover_image: String? = null
        var score: Int? = 0
    }
}
