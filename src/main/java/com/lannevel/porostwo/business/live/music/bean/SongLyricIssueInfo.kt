package com.lannevel.porostwo.business.live.music.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable, so callers must handle a missing list and unset flags.
 */
data class SongLyricIssueInfo(
    @o000OO_2("items")
    val items: List<LyricIssue>?
) : BaseBean() {

    data class LyricIssue(
        @o000OO_2("checked_by_default")
        val checkedByDefault: Boolean?,
        @o000OO_2("issue_type")
        val issueType: String?
    ) : BaseBean()
}
