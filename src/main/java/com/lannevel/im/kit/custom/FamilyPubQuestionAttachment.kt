/*
 * Maps a family group question payload to a FamilyPubQuestionBean by turning the whole JSON object
 * into text and letting fastjson bind it, then reverses those steps when packing.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyPubQuestionBean

/**
 *  家族IM群 问题
 *  */
class FamilyPubQuestionAttachment(action: String?) : CustomAttachment(action) {

    companion object {
        const val ACTION_FAMILY_PUB_QUESTION = "199999"
    }

    var questionBean: FamilyPubQuestionBean? = null

    override fun parseData(data: JSONObject) {
        // Any parse failure is swallowed, which leaves questionBean at its previous value.
        try {
            this.questionBean =
                JSON.parseObject(data.toJSONString(), FamilyPubQuestionBean::class.java)
        } catch (e: Throwable) {
        }
    }

    override fun packData(): JSONObject {
        val data = try {
            // If the bean is null or the conversion fails, the !! or the parsing throws, and the
            // catch returns an empty object instead.
            JSON.parseObject(JSON.toJSONString(questionBean))!!
        } catch (e: Throwable) {
            JSONObject()
        }
        return data
    }

}
