package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * The share channels offered for a room, each with its icon and text.
 */
class NorreLorInfo : BaseBean() {

    @SerializedName("list")
    var list: List<ShareInfoBean>? = null
}
