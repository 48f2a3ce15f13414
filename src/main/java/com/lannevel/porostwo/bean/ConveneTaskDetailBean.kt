package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * disableConvene may be null, which callers must handle apart from false.
 */
class ConveneTaskDetailBean(

    @o000OO_2("convene_num")
    val conveneNum: Int? = null,

    val tip: String? = null,

    @o000OO_2("disable_convene")
    val disableConvene: Boolean? = null,

    @o000OO_2("task_list")
    val taskList: List<ConveneTask>? = null,
) : BaseBean()
