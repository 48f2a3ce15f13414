/*
 * Carries a face-task message's title, text, image address and type, packed into and parsed from a
 * fastjson object. Its keys match those of the hug attachment, including cp_hug_url for the image.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CpTaskFaceAttachment(action: String) : CustomAttachment(action) {
    private val KEY_TITLE = "title"
    private val KEY_CONTENT = "text"
    private val KEY_IMG_URL = "cp_hug_url"
    private val KEY_CP_TYPE = "msg_type"

    var title: String? = null
    var content: String? = null
    var imgUrl: String? = null
    var type: String? = null

    override fun packData(): JSONObject = JSONObject().apply {
        put(KEY_TITLE, title)
        put(KEY_CONTENT, content)
        put(KEY_IMG_URL, imgUrl)
        put(KEY_CP_TYPE, type)
    }

    /**
     * Null data sets all four fields to null, and absent keys read as null too.
     */
    override fun parseData(data: JSONObject?) {
        title = data?.getString(KEY_TITLE)
        content = data?.getString(KEY_CONTENT)
        content = data?.getString(KEY_CONTENT)
        type = data?.getString(KEY_CP_TYPE)
        imgUrl = data?.getString(KEY_IMG_URL)
    }

    companion object {
        /**
         * Only this action string tells this payload apart from the hug one, since both use
         * identical keys.
         */
        const val ACTION_CP_TASK_FACE = "cp_paste_msg"
    }
}
