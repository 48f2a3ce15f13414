/*
 * Holds two lists of package names to forbid, one general and one female-specific, plus message
 * texts for the competitive, non-competitive, no-auth and start cases; every field is nullable.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class RiskControlInfo(
    @SerializedName("forbid_packages") val forbidAppList: List<String>?,
    @SerializedName("female_forbid_packages") val femaleForbidPackages: List<String>?,
    @SerializedName("has_competitive_msg") val hasCompetitiveMsg: String?,
    @SerializedName("has_not_competitive_msg") val noCompetitiveMsg: String?,
    @SerializedName("no_auth_msg") val noAuthMsg: String?,
    @SerializedName("start_msg") val startMsg: String?
) : BaseBean()
