/*
 * Packs and parses a family survey message with action ACTION_FAMILY_SURVEY, holding the survey
 * text and a deadline stored under deadline_timestamp.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class TencentFamilySurveyItemAttach: BaseAttach(ACTION_FAMILY_SURVEY) {
    var survey: String? = null
    var deadline: Long = 0

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["survey"] = survey
        jsonObject["deadline_timestamp"] = deadline
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        survey = data.getString("survey")
        // getLongValue yields 0 when the key is absent, matching the field's default, while survey
        // becomes null in that case.
        deadline = data.getLongValue("deadline_timestamp")
    }

    companion object {
        private const val KEY_SURVEY  = "survey"
        private const val KEY_DEADLINE  = "deadline_timestamp"

        const val ACTION_FAMILY_SURVEY = "586"
    }
}
