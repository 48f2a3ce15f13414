/*
 * Carries the family PK rescue message: display texts, the PK id, the winning and losing family
 * ids, and a list of ids under "auto_popup_ids". packData writes all seven fields into a new JSON
 * object, and parseData reads the same keys back. The action code here has the same value, "570",
 * as FamilyMuteActionAttach.FAMILY_PK_SAVE_FAMILY.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class PelvoTroSaveActionAttach(action: String) : BaseAttach(action) {

    companion object {
        //拯救家族消息
        const val FAMILY_PK_SAVE_FAMILY = "570"
    }

    private val KEY_CONTENT = "content"
    private val KEY_PK_ID = "pk_id"
    private val KEY_SKIP_TEXT = "skip_text"
    private val KEY_POPUP_TEXT = "popup_text"
    private val KEY_AUTO_POPUP_IDS = "auto_popup_ids"

    //胜利家族id
    private val KEY_VICTORY_FAMILY_ID = "victory_family_id"

    //失败家族id
    private val KEY_DEFEAT_FAMILY_ID = "defeat_family_id"

    var content: String? = null
    var skip_text: String? = null
    var pk_id: String? = null
    var popup_text: String? = null
    /**
     * Starts empty, and only parseData or callers add ids to it.
     */
    var auto_popup_ids: ArrayList<String> = ArrayList()
    var victory_family_id: String? = null
    var defeat_family_id: String? = null

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_CONTENT, content)
            put(KEY_SKIP_TEXT, skip_text)
            put(KEY_PK_ID, pk_id)
            put(KEY_AUTO_POPUP_IDS, auto_popup_ids)
            put(KEY_VICTORY_FAMILY_ID, victory_family_id)
            put(KEY_DEFEAT_FAMILY_ID, defeat_family_id)
            put(KEY_POPUP_TEXT, popup_text)
        }
    }

    override fun parseData(data: JSONObject) {
        content = data.getString(KEY_CONTENT)
        pk_id = data.getString(KEY_PK_ID)
        skip_text = data.getString(KEY_SKIP_TEXT)
        popup_text = data.getString(KEY_POPUP_TEXT)
        // Falling back to an empty array means a message without "auto_popup_ids" adds nothing,
        // and size is never read on null.
        val array: JSONArray = data.getJSONArray(KEY_AUTO_POPUP_IDS) ?: JSONArray()
        var index = 0
        val count: Int = array.size
        while (index < count) {
            // Each element is converted to a String and appended in order, so ["7","9"] adds "7"
            // and then "9" after any ids already in the list.
            auto_popup_ids.add(array.getObject(index, String::class.java))
            index++
        }
        // The family ids are read after the list, and each one is null when its key is absent.
        victory_family_id = data.getString(KEY_VICTORY_FAMILY_ID)
        defeat_family_id = data.getString(KEY_DEFEAT_FAMILY_ID)
    }
}
