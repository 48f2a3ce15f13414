/*
 * Wraps a convene summary from Gson: a count, a tip, a flag that disables convening and the list
 * of ConveneTask entries.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * All four fields stay null when their key is absent or null in the JSON.
 */
class ConveneTaskDetailBean(

    @SerializedName("convene_num")
    val conveneNum: Int? = null,

    val tip: String? = null,

    @SerializedName("disable_convene")
    val disableConvene: Boolean? = null,

    @SerializedName("task_list")
    val taskList: List<ConveneTask>? = null,
) : BaseBean()
