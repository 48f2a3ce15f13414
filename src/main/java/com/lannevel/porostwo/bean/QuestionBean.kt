/*
 * Holds a question's id, title, type, picture and option list, each nullable and defaulting to
 * null.
 */
package com.lannevel.porostwo.bean

class QuestionBean(
    val id: String? = null,
    val title: String? = null,
    val question_type: String? = null,
    val picture: String? = null,
    val options: List<OptionBean>? = null
) {
    companion object {
        const val QUESTION_TYPE_MULTIPLE = "multiple"
    }
}
