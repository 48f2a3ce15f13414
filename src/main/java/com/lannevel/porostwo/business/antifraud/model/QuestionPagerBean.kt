/*
 * Describes one question with its options and derives a page type from config: 1 only when config
 * lists "multiple" but not "single", otherwise 0.
 */
package com.lannevel.porostwo.business.antifraud.model

import com.lannevel.poros.entity.BaseBean

data class QuestionPagerBean(val id: String,
                             val config: List<String>?,
                             val  options: List<AnswerBean>?,
                             val remark: String,
                             val title: String) : BaseBean() {

    fun getPageType(): Int {
        // "single" is checked first, so a config holding both keywords gives 0.
        if (config?.contains("single") == true) {
            return 0
        }

        if (config?.contains("multiple") == true) {
            return 1
        }

        // A null config, or one with neither keyword, also falls back to 0.
        return 0
    }
}
