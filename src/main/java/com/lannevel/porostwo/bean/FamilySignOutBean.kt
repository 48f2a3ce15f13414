package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

//家族 下麦是否需要弹出评价窗口
data class FamilySignOutBean(
    var is_show_question: Boolean? = false,
    var voiceEvaluateConf: AppraiseShowConfigInfo? = null,
) : BaseBean()
