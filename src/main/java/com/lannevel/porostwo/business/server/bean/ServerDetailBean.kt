package com.lannevel.porostwo.business.server.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class ServerDetailBean : BaseBean() {

    /**
     * Fields start as empty strings and 0 rather than null, but stay nullable because parsed data
     * may still set null.
     */
    @o000OO_2("id")
    var id: String? = ""

    @o000OO_2("banner")
    var banner: String? = ""

    @o000OO_2("category")
    var category: String? = ""

    @o000OO_2("community_id")
    var communityId: String? = ""

    @o000OO_2("desc")
    var desc: String? = ""

    @o000OO_2("icon")
    var icon: String? = ""

    @o000OO_2("name")
    var name: String? = ""

    @o000OO_2("owner_id")
    var owner_id: String? = ""

    @o000OO_2("type")
    var type: Int? = 0
}
