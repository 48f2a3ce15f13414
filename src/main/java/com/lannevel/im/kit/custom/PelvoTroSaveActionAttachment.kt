/*
 * Holds the family PK save result (action 570): the message, skip and popup texts, the PK id, the
 * winning and losing family ids, and a list of ids for auto popups. parseData reads every key as a
 * string except auto_popup_ids, which it copies element by element into a list, and packData
 * writes all seven keys back.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 *  家族IM群 家族保
 *  */
class PelvoTroSaveActionAttachment(action: String?) : CustomAttachment(action) {

    companion object {
        const val FAMILY_PK_SAVE_FAMILY = "570"
    }

    private val KEY_CONTENT = "content"
    var content: String? = null

    private val KEY_PK_ID = "pk_id"
    var pk_id: String? = null


    private val KEY_SKIP_TEXT = "skip_text"
    var skip_text: String? = null

    private val KEY_POPUP_TEXT = "popup_text"
    var popup_text: String? = null

    private val KEY_AUTO_POPUP_IDS = "auto_popup_ids"
    /**
     * Ids are appended rather than replaced, so the list grows if parseData runs more than once on
     * one instance.
     */
    var auto_popup_ids: ArrayList<String> = arrayListOf()


    private val KEY_VICTORY_FAMILY_ID = "victory_family_id"
    var victory_family_id: String? = null

    private val KEY_DEFEAT_FAMILY_ID = "defeat_family_id"
    var defeat_family_id: String? = null


    override fun parseData(data: JSONObject) {
        this.content = data.getString(KEY_CONTENT)
        this.pk_id = data.getString(KEY_PK_ID)
        this.skip_text = data.getString(KEY_SKIP_TEXT)
        this.popup_text = data.getString(KEY_POPUP_TEXT)
        // For a missing auto_popup_ids key getJSONArray returns null; that reads as no ids, so
        // the family ids below are still parsed.
        val userIdArray = data.getJSONArray(KEY_AUTO_POPUP_IDS)
        for (i in 0 until (userIdArray?.size ?: 0)) {
            auto_popup_ids.add(userIdArray.getObject(i, String::class.java))
        }
        this.victory_family_id = data.getString(KEY_VICTORY_FAMILY_ID)
        this.defeat_family_id = data.getString(KEY_DEFEAT_FAMILY_ID)

    }

    /**
     * The key order here differs from parseData, which does not matter for a keyed JSON object;
     * the list is stored as is under auto_popup_ids.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_CONTENT] = content
        data[KEY_SKIP_TEXT] = skip_text
        data[KEY_PK_ID] = pk_id
        data[KEY_AUTO_POPUP_IDS] = auto_popup_ids
        data[KEY_VICTORY_FAMILY_ID] = victory_family_id
        data[KEY_DEFEAT_FAMILY_ID] = defeat_family_id
        data[KEY_POPUP_TEXT] = popup_text
        return data
    }

}
