/*
 * Gson-mapped question sets for a male and a female user, each a user id with question and answer
 * entries, plus a flag read from start_fate_test.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

class FateBoxQuesListInfo : BaseBean() {
    @SerializedName("male_question")
    var maleUserInfo: QuestionUserInfo? = null
    @SerializedName("female_question")
    var femaleUserInfo: QuestionUserInfo? = null
    @SerializedName("start_fate_test")
    var startFateTest:Boolean = false

    /**
     * Both sides share this shape; it is declared open, so it can be subclassed.
     */
    open class QuestionUserInfo : BaseBean() {
        @SerializedName("user_id")
        var userId:String? = null
        /**
         * Typed as java.util.ArrayList, so Gson fills it with an ArrayList, and it stays null when
         * question_info is missing.
         */
        @SerializedName("question_info")
        var questionList: ArrayList<QuestionInfo>? = null
    }

    open class QuestionInfo : BaseBean() {
        @SerializedName("question_id")
        var questionId:String? = null
        @SerializedName("question")
        var question:String? = null
        @SerializedName("answer")
        var answer:String? = null
    }

}
