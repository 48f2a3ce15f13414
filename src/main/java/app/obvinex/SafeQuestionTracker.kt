/*
 * Sends analytics events for the safety-question flows through StatisticsUtils, split between
 * exposure events sent with trackEvent and click events sent with trackClick. Each method builds a
 * fresh string map, fills the shared fields through putCommonParams, adds its own fields and fires
 * one named event. The popup and exit methods pass an empty question id and then let
 * putQuestionParams overwrite question_id from the JSON result when that key is present. The
 * daily-question methods pass their question id straight in.
 */
package app.obvinex

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.StatisticsUtils
import app.utils.LogUtils2
import org.json.JSONObject

/**
 * 安全答题事件
 */
object SafeQuestionTracker {
    /**  提示开始答题弹窗曝光
     * 干预题提示开始答题弹窗
     */
    @JvmStatic
    fun trackSafeBeginPopUp(fromSystem: Boolean) {
        // Initial capacity 10 is only a sizing hint; the map grows if more fields are added.
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, "")
        // true maps to "system" and false to "assistant".
        properties["entrance"] = if (fromSystem) "system" else "assistant"
        StatisticsUtils.trackEvent("pro_b_promotion_safe_begin_pop_up", properties)
    }

    /**
     * 点击事件
     */
    @JvmStatic
    fun trackSafeClick(fromSystem: Boolean, clickButton: String) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, "")
        properties["entrance"] = if (fromSystem) "system" else "assistant"
        properties["click_button"] = clickButton
        StatisticsUtils.trackClick("pro_b_promotion_safe_click", properties)
    }

    /**
     * 退出答题二次弹窗曝光
     */
    @JvmStatic
    fun trackSafeQuestionExitPopUp(result: JSONObject?) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, "")
        putQuestionParams(properties, result)
        StatisticsUtils.trackEvent("pro_b_promotion_safe_question_exit_pop_up", properties)
    }

    /**
     * 退出答题二次弹窗确认点击
     */
    @JvmStatic
    fun trackSafeQuestionExitConfirm(result: JSONObject?) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, "")
        putQuestionParams(properties, result)
        StatisticsUtils.trackClick("pro_b_promotion_safe_question_exit_confirm_click", properties)
    }

    /**
     * 安全答题完成弹窗曝光
     */
    @JvmStatic
    fun trackSafeFinishPopUp(result: JSONObject?) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, "")
        putQuestionParams(properties, result)
        StatisticsUtils.trackEvent("pro_b_promotion_safe_finish_pop_up", properties)
    }

    /** 日常安全题：点击重新作答按钮  */
    @JvmStatic
    fun trackDailyReanswerClick(questionId: String?) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, questionId)
        StatisticsUtils.trackClick("pro_b_daily_safe_question_reanswer_click", properties)
    }

    /** 日常安全题：用户选择答案时点击，可多次点击  */
    @JvmStatic
    fun trackDailyAnswerSelect(questionId: String?, answerNum: String?) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, questionId)
        // A null argument becomes an empty string, so the key is always sent.
        properties["answer_num"] = answerNum ?: ""
        StatisticsUtils.trackClick("pro_b_daily_safe_question_answer_select", properties)
    }

    /** 日常安全题：问题本身曝光。  */
    @JvmStatic
    fun trackObviNexExposure(questionId: String?) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, questionId)
        StatisticsUtils.trackEvent("pro_b_daily_safe_question_exposure", properties)
    }

    /** 日常安全题：答案提交  */
    @JvmStatic
    fun trackDailyAnswerSubmit(
        questionId: String?,
        answerNum: String?,
        isCorrect: Boolean,
        isReanswer: Int
    ) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, questionId)
        properties["answer_num"] = answerNum ?: ""
        // The boolean is sent as the text "true" or "false".
        properties["answer_type"] = if (isCorrect) "true" else "false"
        // The integer flag is sent as its decimal string.
        properties["is_reanswer"] = isReanswer.toString()
        StatisticsUtils.trackClick("pro_b_daily_safe_question_answer_submit", properties)
    }

    /** 日常安全题：完成日常安全题弹窗曝光  */
    @JvmStatic
    fun trackDailyFinishPopUp(questionId: String?) {
        val properties = HashMap<String, String>(10)
        putCommonParams(properties, questionId)
        StatisticsUtils.trackEvent("pro_b_daily_safe_question_finish_pop_up", properties)
    }

    /**
     * Each key is copied only when present; a null result or a missing key leaves the value set
     * earlier by putCommonParams, including the empty question_id.
     */
    private fun putQuestionParams(properties: HashMap<String, String>, result: JSONObject?) {
        if (result != null && result.has("question_id")) {
            properties["question_id"] = result.getString("question_id") ?: ""
        }
        if (result != null && result.has("question_num")) {
            properties["question_num"] = result.getString("question_num") ?: ""
        }
        if (result != null && result.has("extract_id")) {
            properties["extract_id"] = result.getString("extract_id") ?: ""
        }
    }

    private fun putCommonParams(properties: HashMap<String, String>, questionId: String?) {
        // The first matching check wins: a user matching both role checks is reported as
        // "family_leader", and one matching neither gets an empty string.
        var identity = ""
        when {
            AccountUtil.isSignRoleTenAndFamilyOwner() -> identity = "family_leader"
            AccountUtil.isSignRoleNine() -> identity = "group_leader"
        }
        // Missing user info yields empty strings rather than leaving the keys out.
        val familyId = AccountUtil.getUserInfo()?.family_id ?: ""
        val groupId = AccountUtil.getUserInfo()?.groupId ?: ""
        properties["client_type"] = "C"
        properties["identity"] = identity
        properties["family_id"] = familyId
        properties["family_group_id"] = groupId
        // Always written, empty when null, so a later putQuestionParams call can overwrite it.
        properties["question_id"] = questionId ?: ""

        // Writes the collected identity, family, group and question values to the local log for
        // each event.
        LogUtils2.log("answer_point  $identity    1 $familyId  -- 2  $groupId  $questionId ")
    }
}
