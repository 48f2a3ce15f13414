/*
 * Gson-mapped bean: competitions array becomes a Competition list, rule_html_url becomes ruleUrl;
 * both nullable.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class GameCompetitionInfo(
    @SerializedName("competitions")
    var competitions:List<Competition>?,
    @SerializedName("rule_html_url")
    var ruleUrl:String?
): BaseBean()
