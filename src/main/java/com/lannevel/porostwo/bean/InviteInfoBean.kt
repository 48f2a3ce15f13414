/*
 * Holds an invite summary parsed from JSON: the code, point figures, share images, rolling text
 * and rules. It also joins the rule lines into one display string.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class InviteInfoBean(
        @SerializedName("invite_code") val inviteCode: String? = null,
        @SerializedName("advance_point") val advancePoint: String? = null,
        @SerializedName("invite_member") val inviteMember: String? = null,
        @SerializedName("point") val point: String? = null,
        @SerializedName("point_desc") val pointDesc: String? = null,
        @SerializedName("point_rate") val pointRate: String? = null,
        @SerializedName("share_image_list") val shareImageList: List<String>? = null,
        @SerializedName("roll_list") val rollText: List<String>? = null,
        @SerializedName("rule_list") val ruleList: List<String>? = null
) : BaseBean() {
    /**
     * Rebuilt on every read rather than stored. A null or empty ruleList yields an empty string.
     */
    val ruleText: String
        get() {
            val builder = StringBuilder()
            // The last index marks where the separator must stop. It is zero when ruleList is
            // null.
            val i1 = ruleList?.size ?: 0
            ruleList?.forEachIndexed { i, rule ->
                builder.append(rule)
                // A blank line goes only between rules, so ["a","b"] becomes "a\n\nb" with no
                // trailing separator.
                if (i != i1 - 1) {
                    builder.append("\n\n")
                }
            }
            return builder.toString()
        }
}
