/*
 * Gson-mapped response extending BaseBean that carries the claimed star total, which stays null
 * until it is set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class GetStarBean : BaseBean() {

    /**
     * 共获得星星
     */
    @SerializedName("claimed_star_count")
    var starCount: Float? = null
}
