/*
 * Analytics reporting for the family room question flow. Each public method builds a shared map of
 * user, leader, family, room, round and timestamp. It then adds keys specific to the event and
 * hands the map to EventReporter under a fixed event name. Four of the five events go through
 * reportEventWithUser, and question exposure goes through reportEventWithParams.
 */
package familyroom.question

import analytics.EventReporter
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.PubTopicDetail

/**
 * 语音房家族题目埋点管理器
 */
object FamilyRoomTracker {

    /**
     * A null familyInfo gives null leader, family and room values. event_time is the millisecond
     * clock as a string, taken when the map is built. A HashMap is returned so callers can add
     * keys with put.
     */
    private fun buildCommonParams(familyInfo: FamilyLantaRenInfo?, roundId: String?): HashMap<String, String?> {
        return hashMapOf(
            "user_id" to AccountUtil.getUserIdOrEmpty(),
            "leader_id" to familyInfo?.teamLeaderId,
            "family_id" to familyInfo?.family_id,
            "room_id" to familyInfo?.family_team_id,
            "round_id" to roundId,
            "event_time" to System.currentTimeMillis().toString()
        )
    }

    /**
     * 上报切换点击结果
     */
    fun trackChangeClick(familyInfo: FamilyLantaRenInfo?, roundId: String?, isSuccess: Boolean) {
        val params = buildCommonParams(familyInfo, roundId).apply {
            // The boolean is mapped to "success" or "fail".
            put("result", if (isSuccess) "success" else "fail")
        }
        EventReporter.reportEventWithUser("b_channel_room_wine_honstly_change_click", params)
    }

    /**
     * 进入题目
     */
    fun trackEnterClick(familyInfo: FamilyLantaRenInfo?, roundId: String?) {
        EventReporter.reportEventWithUser("b_channel_room_wine_honstly_enter_click", buildCommonParams(familyInfo, roundId))
    }


    /**
     * 选择回答题目的用户
     */
    fun trackPersonClick(familyInfo: FamilyLantaRenInfo?, roundId: String?, userId:String) {
        val params = buildCommonParams(familyInfo, roundId).apply {
            // The chosen user is added as target_user_id next to the user_id of the current user.
            put("target_user_id", userId)
        }
        EventReporter.reportEventWithUser("b_channel_room_wine_honstly_person_click", params)
    }



    /**
     * 题目曝光
     */
    fun trackQuestionExpose(familyInfo: FamilyLantaRenInfo?, roundId: String?, questionDetail: PubTopicDetail) {
        // This takes the last unlocked level. For example, with levels 1 and 2 unlocked and 3
        // locked, it reports level 2. At least one level must be unlocked, or last throws
        // NoSuchElementException.
        val level = questionDetail.topic_level_list.last { it.isUnlock() }.topic_level
        //有一个题目是CP就算cp
        val isCpQuestion = questionDetail.topic_level_list.any { level -> level.topic_list.any { it.is_cp_topic } }

        val params = buildCommonParams(familyInfo, roundId).apply {
            put("question_level", level)
            // The flag is stored as the text "true" or "false".
            put("is_cp_question", isCpQuestion.toString())
        }
        EventReporter.reportEventWithParams("b_channel_room_wine_honstly_question_expose", params)
    }

    /**
     * 题目点击
     */
    fun trackQuestionClick(familyInfo: FamilyLantaRenInfo?, roundId: String?, questionLevel: String, isCpQuestion: Boolean) {
        val params = buildCommonParams(familyInfo, roundId).apply {
            put("question_level", questionLevel)
            // Unlike exposure, the level and CP flag come straight from the caller rather than
            // from the topic data.
            put("is_cp_question", isCpQuestion.toString())
        }
        EventReporter.reportEventWithUser("b_channel_room_wine_honstly_question_click", params)
    }
}
