/*
 * Game result with a record id, a user list, and points kept as a string that defaults to empty
 * rather than null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class PlatformGameResult(
    @SerializedName("rec_id")
    var recId: String? = null,
    @SerializedName("user_list")
    var userList: List<User>? = null,
    @SerializedName("points")
    var points:String? = ""
) : BaseBean()
