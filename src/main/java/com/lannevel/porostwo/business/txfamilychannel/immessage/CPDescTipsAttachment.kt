/*
 * Custom IM attachment for action 609 holding a CP description and the user ids it targets;
 * isOnlyCpUser checks whether the signed-in user's id, taken from AccountUtil, is in that id list
 * of a given attachment.
 */
package com.lannevel.porostwo.business.txfamilychannel.immessage

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.custom.CustomAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.poros.utils.AccountUtil

class CPDescTipsAttachment(val action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION = "609"

        /**
         * 当前用户是否在仅CP的用户列表中
         */
        fun isOnlyCpUser(attachment: JQIMMsgAttachment?): Boolean =
            attachment is CPDescTipsAttachment && attachment.onlyCpUserIds.contains(AccountUtil.getUserIdOrEmpty())
    }

    /**
     * 仅CP的用户uid
     */
    var onlyCpUserIds: ArrayList<String> = ArrayList()

    /**
     * 展示内容
     */
    var cpDesc: String = ""

    override fun parseData(data: JSONObject?) {
        // A null payload leaves both fields at their defaults, an empty list and empty text.
        val data = data ?: return
        val jsonArray = data.getJSONArray("only_cp_user_ids")
        // Ids are appended to the existing list in array order.
        for (i in 0 until jsonArray.size) {
            onlyCpUserIds.add(jsonArray.getString(i))
        }
        cpDesc = data.getString("cp_desc")

    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["only_cp_user_ids"] = onlyCpUserIds
        data["cp_desc"] = cpDesc
        return data
    }
}
