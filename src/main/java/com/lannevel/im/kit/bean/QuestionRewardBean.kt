/*
 * Holds reward and total grades as text, plus separate male and female reward words.
 */
package com.lannevel.im.kit.bean

data class QuestionRewardBean(
    var reward_grade: String? = null,//奖励得分
    var total_grade: String? = null,//总得分
    var male_reward_word: String? = null,
    var female_reward_word: String? = null
)
