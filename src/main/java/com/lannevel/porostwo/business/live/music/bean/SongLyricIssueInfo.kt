/*
 * Gson-mapped payload with a nullable list of lyric issues, each holding a nullable issue type
 * string and a nullable checked-by-default flag.
 */
package com.lannevel.porostwo.business.live.music.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class SongLyricIssueInfo(
    @SerializedName("items")
    val items: List<LyricIssue>?
) : BaseBean() {

    data class LyricIssue(
        @SerializedName("checked_by_default")
        val checkedByDefault: Boolean?,
        @SerializedName("issue_type")
        val issueType: String?
    ) : BaseBean()
}
