/*
 * Gson-mapped star introduction data: a rule URL read from gz_url, plus counts and text, all kept
 * as nullable strings.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class StarIntroduceBean : BaseBean() {
    @SerializedName("gz_url")
    var ruleUrl: String? = null

    //已领分域星
    var has_claimed_stars: String? = null

    //可领分域星
    var available_claim_stars: String? = null

    //今日剩余可领分域星份数
    var remain_claim_times: String? = null

    /**
     * No SerializedName here, so the JSON keys must match these property names.
     */
    var progress: String? = null
    var tip: String? = null
}
