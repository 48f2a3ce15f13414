/*
 * Holds a family survey payload under the fixed action "586". survey and deadline have private
 * setters, so parseData is the only way to fill them.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilySurveyAttachment : CustomAttachment(ACTION_FAMILY_SURVEY) {

    var survey: String? = null
        private set
    var deadline: Long = 0L
        private set

    override fun packData(): JSONObject {
        val dataObject = JSONObject()

        dataObject.put(KEY_SURVEY, survey)
        dataObject.put(KEY_DEADLINE, deadline)
        return dataObject
    }

    override fun parseData(data: JSONObject) {
        survey = data.getString(KEY_SURVEY)
        // Read from "deadline_timestamp"; a missing key gives 0.
        deadline = data.getLongValue(KEY_DEADLINE)
    }

    companion object {

        const val ACTION_FAMILY_SURVEY = "586"
        private const val KEY_SURVEY = "survey"
        private const val KEY_DEADLINE = "deadline_timestamp"
    }
}
