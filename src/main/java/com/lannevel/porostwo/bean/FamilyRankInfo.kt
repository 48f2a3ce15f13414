package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

//家族排名列表的每一项
class FamilyRankInfo(
    var cover_image: String? = null,
    var family_cnt: Int? = 0,
    var family_name: String? = null,
    var score: String? = null,
    var pk_win: Boolean? = false,
    var position: Int = 0,
):BaseBean()
