/*
 * Holds one page of letter-wall items, with the user's letter status and a web page link, mapped
 * from JSON through Gson.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class MineLioInfoEntity(
    //用户状态信息
    val letter_status: UserAlriNorInfo.AlriNorStatusInfo?,
    //数据list
    val list: List<MineLioInfoItem>?,
    //页码
    val page: Int?,
    //page_size
    val size: Int?,
    //H5url
    @SerializedName("wall_h5_url")
    var wallH5Url: String? = null
) : BaseBean() {
    /**
     * Declared in the body, so equals, hashCode, copy and toString leave it out.
     */
    var fromUpdateStatus: Boolean = false

}
