/*
 * Gson model for a server's details. Each field starts as an empty string or 0 when its key is
 * missing from the JSON, but stays nullable because an explicit JSON null overwrites that default.
 */
package com.lannevel.porostwo.business.server.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ServerDetailBean : BaseBean() {

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("banner")
    var banner: String? = ""

    @SerializedName("category")
    var category: String? = ""

    @SerializedName("community_id")
    var communityId: String? = ""

    @SerializedName("desc")
    var desc: String? = ""

    @SerializedName("icon")
    var icon: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("owner_id")
    var owner_id: String? = ""

    @SerializedName("type")
    var type: Int? = 0
}
