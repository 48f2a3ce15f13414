/*
 * One leadership record entry, with a creation time string, a description and an integer value
 * that defaults to 0.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class LeagueLeaderRecordData(
        @SerializedName("create_time") var createTime: String? = null,
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("value") var value: Int = 0
) : BaseBean()
