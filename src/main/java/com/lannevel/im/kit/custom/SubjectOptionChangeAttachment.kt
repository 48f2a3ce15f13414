/*
 * Carries two integer positions for an option change. packData writes them under option_position
 * and option_select_position, and parseData reads both back. parseData expects both keys to be
 * present, because a null from getInteger cannot be stored in an Int field.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class SubjectOptionChangeAttachment(action: String) : CustomAttachment(action) {
    companion object{
        const val SUBJECT_OPTION_CHANGE = "SUBJECT_OPTION_CHANGE"
    }

    var optionPosition :Int = 0
    var optionSelectPosition :Int = 0
    private val KEY_OPTION_POSITION = "option_position"
    private val KEY_OPTION_SELECT_POSITION = "option_select_position"
    override fun packData(): JSONObject {
        return JSONObject().apply {
            this.put(KEY_OPTION_POSITION, optionPosition)
            this.put(KEY_OPTION_SELECT_POSITION, optionSelectPosition)
        }
    }

    override fun parseData(data: JSONObject) {
        optionPosition = data.getInteger(KEY_OPTION_POSITION)
        optionSelectPosition = data.getInteger(KEY_OPTION_SELECT_POSITION)
    }
}
