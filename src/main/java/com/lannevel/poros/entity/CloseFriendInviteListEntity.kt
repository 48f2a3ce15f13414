/*
 * Holds one page of LikeListMemberBean entries, which Gson reads from the user_info_invite_list
 * key, plus the page number.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class CloseFriendInviteListEntity(
    @SerializedName("user_info_invite_list") val gameAudiences: List<LikeListMemberBean>? = null,
    var page: Int = 0,
) : BaseBean()
