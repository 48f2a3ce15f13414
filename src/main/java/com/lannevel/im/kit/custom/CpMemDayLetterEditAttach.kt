/*
 * Carries an error description and a user id for the anniversary risk-error action, written under
 * the desc and cp_user_id keys and read back as nullable strings.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CpMemDayLetterEditAttach(action: String) : CustomAttachment(action) {
    var errorDesc: String? = null
    var cpUserId: String? = null
    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(ERROR_DESC, errorDesc)
            put(CP_USER_ID, cpUserId)
        }
    }

    /**
     * Null data or a missing key sets the matching field to null.
     */
    override fun parseData(data: JSONObject?) {
        errorDesc = data?.getString(ERROR_DESC)
        cpUserId = data?.getString(CP_USER_ID)
    }

    companion object {
        const val CP_USER_ID = "cp_user_id"
        const val ERROR_DESC = "desc"

        const val ACTION_CP_ANNIVERSARY_RISK_ERROR = "CP_ANNIVERSARY_RISK_ERROR"
    }
}
