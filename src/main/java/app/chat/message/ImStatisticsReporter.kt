/*
 * Sends analytics events for chat group joins, RTC room joins and voice room join and leave
 * through EventReporter. Each method fills a fresh HashMap of string parameters and reports it
 * under its own event id, so calls share no state and can come in any order. Null arguments are
 * stored as null map values, not dropped.
 */
package app.chat.message

import analytics.EventReporter
import app.utils.LogUtils2

object ImStatisticsReporter {

    @JvmOverloads
    fun reportJoinGroup(roomId: String?, msg: String? = null, roomStatus: String = "start") {
        val eventId = "b_im_join_group_statistics"
        val map = HashMap<String, String?>()
        map["im_room_id"] = roomId
        map["room_status"] = roomStatus
        map["msg"] = msg
        // sdk_type is hard-coded to "2" here and in the RTC join report, whatever the caller
        // passes.
        map["sdk_type"] = "2"
        EventReporter.reportEventWithParams(eventId, map)
    }

    @JvmOverloads
    fun reportRtcJoinRoom(channelId: String?, msg: String? = null, roomStatus: String = "start") {
        val eventId = "b_rtc_join_room_statistics"
        val map = HashMap<String, String?>()
        map["channel_id"] = channelId
        map["room_status"] = roomStatus
        map["msg"] = msg
        map["sdk_type"] = "2"
        EventReporter.reportEventWithParams(eventId, map)
    }

    //语音房加入房间上报
    @JvmOverloads
    fun reportLantaRenJoinChannel(familyId: String?, mic_result: String, rtcType: String = "1") {
        // The join report logs its arguments before sending, but the leave report below does not
        // log.
        LogUtils2.logWithTag("wei", "-----lantaRenJoinChannel -- ==== == familyId: $familyId"
                + ", mic_result: " + mic_result + ", rtcType: " + rtcType)
        val eventId = "b_family_voice_room_join_channel"
        val map = HashMap<String, String?>()
        map["family_id"] = familyId
        map["mic_result"] = mic_result
        map["rtc_type"] = rtcType
        EventReporter.reportEventWithParams(eventId, map)
    }

    //语音房离开房间上报
    @JvmOverloads
    fun reportLantaRenLeaveChannel(familyId: String?, mic_result: String, rtcType: String = "1") {
        // Same keys and rtcType default of "1" as the join report, so join and leave events can be
        // matched by family_id.
        val eventId = "b_family_voice_room_leave_channel"
        val map = HashMap<String, String?>()
        map["family_id"] = familyId
        map["mic_result"] = mic_result
        map["rtc_type"] = rtcType
        EventReporter.reportEventWithParams(eventId, map)
    }
}
