/*
 * Holds one question with its id and its answer strings, which default to an empty list.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FlippedQuestionBean(
    var _id: Int = 0,
    var question: String = "",
    val answers: List<String> = emptyList()
) : BaseBean()
