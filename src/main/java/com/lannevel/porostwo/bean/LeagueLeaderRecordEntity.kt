package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * @description  领导力记录实体类
 */
class LeagueLeaderRecordEntity(
        @SerializedName("record_list") var recordList: List<LeagueLeaderRecordData>? = null
) : BaseBean()
