/*
 * Holds one page of history items with paging data, mapping the snake_case keys through
 * SerializedName. Any field may be null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class GradesHistoryBean(
    @SerializedName("has_more")
    var hasMore: Boolean?,
    @SerializedName("items")
    var items: List<HistoryItemBean>?,
    @SerializedName("page")
    var page: Int?,
    @SerializedName("page_size")
    var pageSize: Int?,
    @SerializedName("total")
    var total: Int?
) : BaseBean()
