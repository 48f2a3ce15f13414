/*
 * Wraps a list of point-change records. Each record has an operator, a description of the score
 * change, a free-text note and a creation time, all as nullable strings.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class TaskCoinListInfo : BaseBean() {
    @SerializedName("list")
    var list: List<RecordListInfo>? = null

    /**
     * Declared open, so subclasses can extend it and still fit in the outer list.
     */
    open class RecordListInfo : BaseBean() {
        @SerializedName("operator")
        var operator: String? = null

        @SerializedName("score_change_value_desc")
        var scoreDesc: String? = null

        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("create_time")
        var createTime: String? = null
    }
}
