/*
 * Holds the fields of a host-order custom message for a church appointment and fills them from a
 * received JSON payload. parseData copies each known key into the field of the same name, and
 * isPendingConfirm then checks the stored host_status against the companion constants. packData
 * returns an empty object, so none of these fields are written out when the attachment is packed.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 教会约会 - 1V1 主播接单combo消息
 * action: CHURCH_APPOINTMENT_HOST_ORDER
 *
 * host_status: 0=正在派单中，1=待确认出场
 */
class ChurchHostOrderAttachment(action: String) : CustomAttachment(action) {

    /**
     * The action string and the host_status and notice_reason values a payload is expected to
     * carry; parseData stores whatever arrives without checking it against these values.
     */
    companion object {
        const val ACTION_CHURCH_APPOINTMENT_HOST_ORDER = "CHURCH_APPOINTMENT_HOST_ORDER"

        const val HOST_STATUS_DISPATCHING = 0   // 正在派单中
        const val HOST_STATUS_PENDING_CONFIRM = 1  // 待确认出场

        // notice_reason 取值：
        // - "initial": 首次流程
        // - "host_rejected": 主播拒绝接单
        // - "redispatch": 重新派单
        const val NOTICE_REASON_INITIAL = "initial"
        const val NOTICE_REASON_HOST_REJECTED = "host_rejected"
        const val NOTICE_REASON_REDISPATCH = "redispatch"
    }

    var message_id: String = ""
    var appointment_id: String = ""

    var male_user_id: String = ""
    var female_user_id: String = ""
    var announce_type: Int = 0
    var theme_name: String = ""
    var start_time: Long = 0
    var end_time: Long = 0
    /**
     * Defaults to 0, which equals HOST_STATUS_DISPATCHING, so a payload without host_status reads
     * as dispatching.
     */
    var host_status: Int = 0
    var notice_reason: String = ""            // 通知原因
    var action_text: String = ""              // 内容文案

    /**
     * JSON key names read by parseData; each one matches the name of the field it fills.
     */
    private val MESSAGE_ID = "message_id"
    private val APPOINTMENT_ID = "appointment_id"
    private val MALE_USER_ID = "male_user_id"
    private val FEMALE_USER_ID = "female_user_id"
    private val ANNOUNCE_TYPE = "announce_type"
    private val THEME_NAME = "theme_name"
    private val START_TIME = "start_time"
    private val END_TIME = "end_time"
    private val HOST_STATUS = "host_status"
    private val NOTICE_REASON = "notice_reason"
    private val ACTION_TEXT = "action_text"

    /**
     * Only the exact value 1 gives true; 0 and any unknown status give false.
     */
    fun isPendingConfirm(): Boolean = host_status == HOST_STATUS_PENDING_CONFIRM

    /**
     * Returns a fresh empty object, so packing carries none of the fields above.
     */
    override fun packData(): JSONObject = JSONObject()

    /**
     * A missing key leaves its field untouched. A key present with a null value resets a String
     * field to empty through the elvis fallback, and a number field to 0 through fastjson's
     * getIntValue and getLongValue. For example, {"host_status":1} alone sets only host_status, so
     * isPendingConfirm turns true while the other fields keep their earlier values.
     */
    override fun parseData(data: JSONObject) {
        if (data.containsKey(MESSAGE_ID)) message_id = data.getString(MESSAGE_ID) ?: ""
        if (data.containsKey(APPOINTMENT_ID)) appointment_id = data.getString(APPOINTMENT_ID) ?: ""
        if (data.containsKey(MALE_USER_ID)) male_user_id = data.getString(MALE_USER_ID) ?: ""
        if (data.containsKey(FEMALE_USER_ID)) female_user_id = data.getString(FEMALE_USER_ID) ?: ""
        if (data.containsKey(ANNOUNCE_TYPE)) announce_type = data.getIntValue(ANNOUNCE_TYPE)
        if (data.containsKey(THEME_NAME)) theme_name = data.getString(THEME_NAME) ?: ""
        if (data.containsKey(START_TIME)) start_time = data.getLongValue(START_TIME)
        if (data.containsKey(END_TIME)) end_time = data.getLongValue(END_TIME)
        if (data.containsKey(HOST_STATUS)) host_status = data.getIntValue(HOST_STATUS)
        if (data.containsKey(NOTICE_REASON)) notice_reason = data.getString(NOTICE_REASON) ?: ""
        if (data.containsKey(ACTION_TEXT)) action_text = data.getString(ACTION_TEXT) ?: ""
    }
}
