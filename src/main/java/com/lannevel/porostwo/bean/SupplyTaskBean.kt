package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * 补充任务流程
 */
class SupplyTaskBean(
    @o000OO_2("task_title") var taskTitle: String? = null,
    @o000OO_2("task_desc") var taskDesc: String? = null,
    @o000OO_2("award_point") var awardPoint: String? = null,
    @o000OO_2("speaking_title") var speakingTitle: String? = null,
    @o000OO_2("is_open_speaking") var isOpenSpeaking: Boolean? = null,
) : BaseBean() {
    /**
     * Unlike the constructor fields, this has no serialized name; it is set locally and starts
     * null.
     */
    var customText: String? = null// 自定义显示的文案
}
