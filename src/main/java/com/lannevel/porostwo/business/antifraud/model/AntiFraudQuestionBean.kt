package com.lannevel.porostwo.business.antifraud.model

import com.lannevel.poros.entity.BaseBean

/**
 * 防诈骗试题
 */
data class AntiFraudQuestionBean(
    val cpSubTitle: String? = null,
    val cpTitle: String? = null,
    val createTime: String? = null,
    val rewardValue: Int = 0,
    val lastUpdate: String? = null,
    val guide: String? = null,
    val id: String? = null,
    val list: List<QuestionPagerBean>? = null,
    val oper: String? = null,
    val status: String? = null,
    val title: String? = null,
    val trigger: String? = null
) : BaseBean()
