/*
 * Carries a quiz question as a custom attachment. packData builds a JSON object with three parts:
 * a nested question object holding id, title, index, record id, current person and a selects array
 * of index/value pairs; a nested reward object; and top-level answer, question count and two
 * timing values. parseData reads the same layout back into the fields. It only overwrites a field
 * when its key is present, so defaults such as answer -1 and qsWaitTime 15 survive a partial
 * payload.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.QuestionSelectBean

class SmallGameSubjectAttachment(action:String): CustomAttachment(action) {

    companion object{
        const val GAME_SUBJECT="game_question_msg"
    }

    var id:Int=0

    var title:String?=null

    /**
     * Kept at -1 unless the payload has a top-level answer key. It sits beside the question
     * object, not inside it.
     */
    var answer = -1

    /**
     * Stays null until parseData sees a non-empty selects array. When it is null, packData still
     * writes an empty selects array.
     */
    var subjectOption:ArrayList<QuestionSelectBean>?=null

    var qsIndex=0


    var recordId:String?=null

    var currentPerson:String?=null

    var totalQuestion:Int=0

    /**
     * Default used when the payload has no qs_wait_time key.
     */
    var qsWaitTime: Long = 15

    /**
     * Nullable, so parseData accepts a null value here; packData then writes that null back out.
     */
    var answerShowTime :Long?=0

    var maleRewardWord:String?=null

    var femaleRewardWord:String?=null

    var rewardGrade:Int=0

    var totalGrade:String?=null

    /**
     * packData and parseData share these key names, so changing one breaks the round trip.
     */
    private val KEY_SUBJECT="question"

    private val KEY_ID="id"

    private val KEY_TITLE="title"

    private val KEY_ANSWER="answer"

    private val KEY_QS_INDEX="qs_index"

    private val KEY_RECORD_ID="record_id"

    private val KEY_CURRENT_PERSON="current_person"

    private val KEY_SELECTS="selects"

    private val KEY_SELECTS_INDEX="index"

    private val KEY_SELECTS_VALUE="value"

    private val KEY_TOTAL_QUESTION="total_question"

    private val KEY_QS_WAIT_TIME="qs_wait_time"

    private val KEY_ANSWER_SHOW_TIME="answer_show_time"

    private val KEY_REWARD="reward"

    private val KEY_MALE_REWARD_WORD="male_reward_word"

    private val KEY_FEMALE_REWARD_WORD="female_reward_word"

    private val KEY_REWARD_GRADE="reward_grade"

    private val KEY_TOTAL_GRADE="total_grade"
    /**
     * Writes question fields, including selects, nested under question and reward fields nested
     * under reward, in the layout parseData reads back.
     */
    override fun packData(): JSONObject {

        return JSONObject().apply {
            this.put(KEY_SUBJECT,JSONObject().apply {
                this.put(KEY_ID,id)
                this.put(KEY_TITLE,title)
                this.put(KEY_QS_INDEX,qsIndex)
                this.put(KEY_RECORD_ID,recordId)
                this.put(KEY_CURRENT_PERSON,currentPerson)
                this.put(KEY_SELECTS,JSONArray().apply {
                    subjectOption?.forEach { option->
                        this.add(JSONObject().apply {
                            this.put(KEY_SELECTS_INDEX,option.index)
                            this.put(KEY_SELECTS_VALUE,option.value)
                        })
                    }
                })
            })
            this.put(KEY_ANSWER,answer)
            this.put(KEY_REWARD,JSONObject().apply {
                this.put(KEY_MALE_REWARD_WORD,maleRewardWord)
                this.put(KEY_FEMALE_REWARD_WORD,femaleRewardWord)
                this.put(KEY_REWARD_GRADE,rewardGrade)
                this.put(KEY_TOTAL_GRADE,totalGrade)
            })
            this.put(KEY_TOTAL_QUESTION,totalQuestion)
            this.put(KEY_QS_WAIT_TIME,qsWaitTime)
            this.put(KEY_ANSWER_SHOW_TIME,answerShowTime)
        }
    }

    override fun parseData(data: JSONObject) {
        if(data.containsKey(KEY_SUBJECT)){
            // An exception inside this block ends only the question part. Fields already assigned
            // keep their new values, later ones keep their old values, and parsing goes on with
            // reward and the top-level keys.
            runCatching {
                val question=data.getJSONObject(KEY_SUBJECT)
                question?.let { ques->
                    if(ques.containsKey(KEY_SELECTS)){
                        val selects=ques.getJSONArray(KEY_SELECTS)
                        // A null or empty selects array leaves subjectOption as it was, so an
                        // earlier list survives.
                        if (selects!=null&& selects.size>0){
                            subjectOption= arrayListOf()
                            for(i in 0 until  selects.size){
                                // Each element is turned back into text and parsed again. This
                                // yields an object whether the element is a nested object or a
                                // JSON string.
                                val obj= JSON.parseObject(selects.get(i).toString())
                                subjectOption!!.add(QuestionSelectBean().apply {
                                    // getIntValue gives 0 for a missing index.
                                    index=obj.getIntValue(KEY_SELECTS_INDEX)
                                    value=obj.getString(KEY_SELECTS_VALUE)
                                })
                            }
                        }
                    }
                    // For a missing id or qs_index, getInteger returns null. Storing that null in
                    // the Int field throws, the runCatching above absorbs it, and the fields after
                    // it stay unchanged.
                    id=ques.getInteger(KEY_ID)
                    title=ques.getString(KEY_TITLE)
                    qsIndex=ques.getInteger(KEY_QS_INDEX)
                    recordId=ques.getString(KEY_RECORD_ID)
                    currentPerson=ques.getString(KEY_CURRENT_PERSON)
                }
            }
        }
        // This block has no runCatching, so a missing reward_grade (null into the Int field)
        // throws out of parseData.
        if(data.containsKey(KEY_REWARD)){
            data.getJSONObject(KEY_REWARD)?.let { reward->
                maleRewardWord=reward.getString(KEY_MALE_REWARD_WORD)
                femaleRewardWord=reward.getString(KEY_FEMALE_REWARD_WORD)
                rewardGrade=reward.getInteger(KEY_REWARD_GRADE)
                totalGrade=reward.getString(KEY_TOTAL_GRADE)
            }
        }

        // Each of these top-level keys is checked separately, so any absent key keeps its current
        // value.
        if (data.containsKey(KEY_ANSWER))
            answer=data.getInteger(KEY_ANSWER)

        if(data.containsKey(KEY_TOTAL_QUESTION))
            totalQuestion=data.getInteger(KEY_TOTAL_QUESTION)

        if(data.containsKey(KEY_QS_WAIT_TIME))
             qsWaitTime=data.getLong(KEY_QS_WAIT_TIME)

        if(data.containsKey(KEY_ANSWER_SHOW_TIME))
            answerShowTime=data.getLong(KEY_ANSWER_SHOW_TIME)
    }
}
