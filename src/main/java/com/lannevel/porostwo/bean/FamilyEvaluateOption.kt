/*
 * Holds one evaluation question with its index and a list of option strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEvaluateOption(
    var index: Int = 0,
    var question: String = "",
    var option: ArrayList<String> = arrayListOf()
) : BaseBean()
