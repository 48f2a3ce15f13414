/*
 * Holds one page of letter-wall items with the user's letter status, a web page link and wall
 * info; unlike MineLioInfoEntity, the letter_status key is mapped by annotation.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class MineLioInfoEntityNew(
    //用户状态信息
    @SerializedName("letter_status")
    val letterStatus: UserAlriNorInfo.AlriNorStatusInfo?,
    //数据list
    val list: List<MineLioInfoItemNew>?,
    //页码
    val page: Int?,
    //page_size
    val size: Int?,
    //H5url
    @SerializedName("wall_h5_url")
    var wallH5Url: String? = null,
    @SerializedName("wall_info")
    var wallInfo: WallInfo? = null
) : BaseBean() {
    /**
     * As a body property, it is left out of equals, hashCode, copy and toString.
     */
    var fromUpdateStatus: Boolean = false

}
