/*
 * One answer option: its index, default 0, and its text.
 */
package com.lannevel.im.kit.bean

data class QuestionSelectBean(
    var index: Int = 0,//选项索引
    var value: String? = null//选项内容
)
