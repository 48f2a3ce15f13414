/*
 * Carries the payload of a family gift-sending message for action "505" and converts it between a
 * JSON object and typed fields. parseData fills the gift bean, the send detail and the optional
 * blind-box, kin and display flags. The query helpers then read those fields to find the giver and
 * the receiver, whether this is a kin gift still waiting to be collected, and whether the
 * blind-box data is complete. packData writes back only a subset of the keys that parseData reads.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilySendDetailBean
import com.lannevel.im.kit.bean.GiftBean
import com.lannevel.im.kit.bean.MsgKinDetail
import android.text.TextUtils as ImkitStringUtil

class FamilySendGiftAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_SEND_GIFT = "505"
    }

    /**
     * packData and parseData share these keys, so renaming one stops existing payloads from being
     * read into that field.
     */
    private val KEY_GIFT_DETAIL: String = "gift_detail"
    private val KEY_SEND_DETAIL: String = "send_detail"
    private val KEY_SEND_FROM: String = "send_from"
    private val KEY_BLIND_BOX_GIFT_NAME: String = "blind_box_gift_name"
    private val KEY_BLIND_BOX_ANIMATION_NAME: String = "blind_box_animation_name"
    private val KEY_BLIND_BOX_ANIMATION_URL: String = "blind_box_animation_url"
    private val KEY_IS_HOPE_SING: String = "is_hope_sing"
    private val KEY_IS_FAMILY_TEAM_ID: String = "family_team_id"
    private val KEY_ATTACHED_MSG: String = "attached_msg"
    private val KEY_KIN_DETAIL: String = "kin_detail"

    private val SHOW_BLIND_COLLECTED = "show_blind_collected"

    private val SHOW_RECALL_TIP = "show_recall_tip"

    var sendFrom: String? = null
    var blind_box_gift_name: String? = null
    var blind_box_animation_name: String? = null
    var blind_box_animation_url: String? = null
    var attached_msg: String? = null
    var family_team_id: String? = null
    /**
     * This is nullable because parseData stores the result of fastjson's getBoolean, which is null
     * when the key holds a JSON null.
     */
    var is_hope_sing: Boolean? = false

    var giftBean: GiftBean? = null
    var sendDetail: FamilySendDetailBean? = null
    var show_blind_collected: Boolean = false

    /**
     * Keeps the raw send_detail JSON alongside the typed sendDetail; packData never writes it
     * back.
     */
    var sendDetailObj: JSONObject? = null

    var show_recall_tip: Boolean = false

    var kinDetail: MsgKinDetail? = null

    /**
     * 赠送礼物
     */
    fun giverUserId(): String? {
        // Returns null when no send detail has been parsed or assigned.
        return sendDetail?.giver_id
    }

    /**
     * 被赠送礼物
     */
    fun toUserId(): String? {
        return sendDetail?.target_user_id
    }

    fun isKinGift(): Boolean {
        // The elvis operator binds tighter than the comparison, so a missing kinDetail or kin_type
        // counts as 0. For example, kin_type 2 gives true, and null gives false.
        return kinDetail?.kin_type?:0 > 0
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so all three blind-box strings must be
     * present and non-empty; a name and an animation name with an empty URL still give false.
     */
    fun isShowBlindGift() = !ImkitStringUtil.isEmpty(blind_box_gift_name)
            && !ImkitStringUtil.isEmpty(blind_box_animation_name)
            && !ImkitStringUtil.isEmpty(blind_box_animation_url)

    //是否需要领取kin红包
    fun needRecKinGift(): Boolean {
        // Gives true only for a kin gift whose kin_is_success is exactly false; a null or true
        // status, or a non-kin gift, gives false.
        return if (isKinGift()) {
            kinDetail?.kin_is_success == false
        } else false
    }

    /**
     * Writes eight keys; the blind-box strings, kin_detail and sendDetailObj are left out, so they
     * never appear in the packed JSON.
     */
    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_GIFT_DETAIL] = giftBean
        jsonObject[KEY_SEND_DETAIL] = sendDetail
        jsonObject[KEY_SEND_FROM] = sendFrom
        jsonObject[KEY_IS_HOPE_SING] = is_hope_sing
        jsonObject[KEY_IS_FAMILY_TEAM_ID] = family_team_id
        jsonObject[KEY_ATTACHED_MSG] = attached_msg
        jsonObject[SHOW_BLIND_COLLECTED] = show_blind_collected
        jsonObject[SHOW_RECALL_TIP] = show_recall_tip
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        // The gift and the send detail are read unconditionally, so a missing key resets them to
        // null instead of keeping earlier values.
        giftBean = data.getObject(KEY_GIFT_DETAIL, GiftBean::class.java)
        sendDetail = data.getObject(KEY_SEND_DETAIL, FamilySendDetailBean::class.java)
        sendDetailObj = data.getJSONObject(KEY_SEND_DETAIL)
        // This must run after giftBean is parsed: it copies the gift id into the send detail,
        // overwriting any gift_id already in send_detail, and uses 0 when there is no gift.
        sendDetail?.gift_id = giftBean?.id ?: 0
        // Each optional key below replaces its field only when present, so absent keys leave
        // defaults or earlier values in place.
        if (data.containsKey(KEY_SEND_FROM)) {
            sendFrom = data.getString(KEY_SEND_FROM)
        }
        if (data.containsKey(KEY_BLIND_BOX_GIFT_NAME)) {
            blind_box_gift_name = data.getString(KEY_BLIND_BOX_GIFT_NAME)
        }
        if (data.containsKey(KEY_BLIND_BOX_ANIMATION_NAME)) {
            blind_box_animation_name = data.getString(KEY_BLIND_BOX_ANIMATION_NAME)
        }
        if (data.containsKey(KEY_BLIND_BOX_ANIMATION_URL)) {
            blind_box_animation_url = data.getString(KEY_BLIND_BOX_ANIMATION_URL)
        }
        if (data.containsKey(KEY_IS_HOPE_SING)) {
            is_hope_sing = data.getBoolean(KEY_IS_HOPE_SING)
        }
        if (data.containsKey(KEY_ATTACHED_MSG)) {
            attached_msg = data.getString(KEY_ATTACHED_MSG)
        }
        if (data.containsKey(KEY_IS_FAMILY_TEAM_ID)) {
            family_team_id = data.getString(KEY_IS_FAMILY_TEAM_ID)
        }
        if(data.containsKey(SHOW_BLIND_COLLECTED)){
            // getBooleanValue gives false for a JSON null, unlike the getBoolean used for
            // is_hope_sing, so this field stays non-null.
            show_blind_collected = data.getBooleanValue(SHOW_BLIND_COLLECTED)
        }
        if(data.containsKey(SHOW_RECALL_TIP)){
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP)
        }
        if (data.containsKey(KEY_KIN_DETAIL)) {
            kinDetail = data.getObject(KEY_KIN_DETAIL, MsgKinDetail::class.java)
        }
    }
}
