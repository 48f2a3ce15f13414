package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * 所有好友信息
 */

class FrendsInfo:BaseBean() {

    /**
     * Same key as FrendsUpdateInfo.version; list items reuse FrendsUpdateInfo.Friend.
     */
    @o000OO_2("current_version_id")
    public var version: String? = null
    @o000OO_2("total")
    public var total: Int = 0

    @o000OO_2("list")
    public var list: List<FrendsUpdateInfo.Friend>? = null

}
