package com.lannevel.im.kit.bean

import java.util.ArrayList

/**
 * selects has no default, so every construction must supply the option list.
 */
data class QuestionBean(
    var id: String? = null,//问题id
    var title: String? = null,//问题题目
    var answer: String? = null, //答案
    var qs_index: Int = 0,//当前选择索引
    var selects: ArrayList<QuestionSelectBean>,//问题选项
    var record_id: String? = null,//回答记录ID
    var current_person: String? = null//当前回答者
)
