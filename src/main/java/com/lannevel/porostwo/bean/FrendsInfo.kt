/*
 * Holds the full friend list with its version id and total, and its entries reuse the Friend type
 * from FrendsUpdateInfo.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 所有好友信息
 */

class FrendsInfo:BaseBean() {

    @SerializedName("current_version_id")
    public var version: String? = null
    @SerializedName("total")
    public var total: Int = 0

    @SerializedName("list")
    public var list: List<FrendsUpdateInfo.Friend>? = null

}
