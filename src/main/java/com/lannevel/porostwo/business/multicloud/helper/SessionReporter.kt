/*
 * Sends analytics events for message-history pulls and for sessions or ids equal to "0", which the
 * docs call the official account. Each method builds a string map of parameters and passes it with
 * a fixed event name to EventReporter; nothing is reported for a null event or when the id check
 * fails.
 */
package com.lannevel.porostwo.business.multicloud.helper

import android.content.Context
import com.lannevel.lib.avchat.cloud.im.enumtype.JQRoomType
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.porostwo.bean.SessionCommBean

import app.utils.LogUtils2
import analytics.EventReporter

object SessionReporter {
    /**
     * [reportPullHistory] 上报拉取历史
     */
    @JvmStatic
    fun reportPullHistory(event: RequestEvent?) {
        if (event != null) {
            // Known numeric source codes map to room-type constants; any other code becomes an
            // empty string, which is still sent as fromType.
            val fromType = when (event.fromType) {
                1 -> JQRoomType.FAMILY_HALL
                3 -> JQRoomType.PK_HALL
                4 -> JQRoomType.FAMILY_CP_GROUP
                12 -> JQRoomType.VOICE_PRIVATE_CHAT
                26 -> JQRoomType.FAMILY_TEXT_CHANNEL
                100 -> JQRoomType.P2P_SESSION_LIST
                101 -> JQRoomType.P2P_SESSION_LIST_SERVER
                102 -> JQRoomType.CAR_TEAM_HALL

                else -> ""
            }

            LogUtils2.log("report_---- ${fromType}  ${event.sdkType}  ${event.imRoomId ?: ""}  ${event.code}   ${event.msg}  ${event.resultSize}  ${event.requestTime}")
            // Null fields become strings: a null imRoomId or msg becomes empty and a null
            // resultSize becomes "0".
            val map = HashMap<String, String>()
            map["fromType"] = fromType.toString()
            map["sdkType"] = event.sdkType.toString()
            map["imRoomId"] = event.imRoomId ?: ""
            map["code"] = event.code.toString()
            map["msg"] = event.msg ?: ""
            map["firstPage"] = event.firstPage.toString()
            map["resultSize"] = (event.resultSize ?: 0).toString()
            map["pullTime"] = event.requestTime.toString()

            EventReporter.reportEventWithParams("pull_history_message_list", map)
        }
    }

    /**
     * [reportSessionListOfficial] 上报session列表有官方号
     */
    fun reportSessionListOfficial(list: List<SessionCommBean>, from: String, context: Context?) {
        // One event per call however many items have id "0"; an empty list reports nothing.
        val hasOfficial = list.any { it.id == "0" }
        if (hasOfficial) {
            // host is the simple class name of the passed context, or empty when context is null.
            val host = context?.javaClass?.simpleName ?: ""
            val map = HashMap<String, String>()
            map["from"] = from
            map["host"] = host
            EventReporter.reportEventWithParams("session_list_has_official", map)
        }
    }

    /**
     * [reportTargetOfficial] 上报session的目标id是官方号
     */
    fun reportTargetOfficial(targetUserId: String, from: String, context: Context?) {
        // Same pattern as the list check but for a single id, under its own event name.
        if (targetUserId == "0") {
            val host = context?.javaClass?.simpleName ?: ""
            val map = HashMap<String, String>()
            map["from"] = from
            map["host"] = host
            EventReporter.reportEventWithParams("target_is_official", map)
        }
    }

    /**
     * [reportParamOfficial] 上报传入的参数id是官方号
     */
    fun reportParamOfficial(targetUserId: String, from: String, context: Context? = null) {
        // context defaults to null here, so callers that omit it send an empty host.
        if (targetUserId == "0") {
            val host = context?.javaClass?.simpleName ?: ""
            val map = HashMap<String, String>()
            map["from"] = from
            map["host"] = host
            EventReporter.reportEventWithParams("param_is_official", map)
        }
    }
}
