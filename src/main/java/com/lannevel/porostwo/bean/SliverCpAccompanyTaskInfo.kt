/*
 * Gson-mapped detail data for the silver CP accompany plan, where SerializedName renames JSON
 * keys, e.g. current_price fills prePurchasePrice and test_group fills testType. getCoupleId
 * builds an ID string whose shape is chosen by testType, reading either the user-pair fields or
 * the cp_list entries. isExpand has no annotation, so Gson maps it by its own field name.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * @description 银cp陪伴计划详情数据
 */
data class SliverCpAccompanyTaskInfo(
    val title: String? = null,
    val content: String? = null,
    val desc: String? = null,
    @SerializedName("test_group")
    val testType: String? = null,
    @SerializedName("speed_content")
    val speedContent: String? = null,
    @SerializedName("origin_price")
    val originPrice: Int = 0,
    @SerializedName("current_price")
    val prePurchasePrice: Int = 0,
    @SerializedName("bottom_content")
    val bottomContent: String? = null,
    @SerializedName("sub_content")
    val subContent: String? = null,
    @SerializedName("is_purchased")
    val isPurchased: Boolean = false,
    @SerializedName("cp_list")
    val sliverCpTaskList: ArrayList<SliverCpAccompanyTask>? = null,
    @SerializedName("user_id")
    val aTargetUserId: String? = null,
    @SerializedName("cp_user_id")
    val aTargetUserCpId: String? = null,
    var isExpand: Boolean = false,
) : BaseBean() {
    fun getCoupleId(): String {
        val builder = StringBuilder()
        // For TYPE_A the result is a single pair, e.g. user_id "7" and cp_user_id "9" give "7_9";
        // a null ID prints as "null".
        if (testType == TYPE_A) {
            builder.append("${aTargetUserId}_$aTargetUserCpId")
        } else if (testType == TYPE_B) {
            // For TYPE_B each list entry adds its b-target pair; any other testType, or a null
            // list, returns "".
            sliverCpTaskList?.forEachIndexed { index, sliverCpAccompanyTask ->
                if (index > 0)  builder.append(" ")
                builder.append("${sliverCpAccompanyTask.bTargetUserId}_${sliverCpAccompanyTask.bTargetUserCpId} ")
            }
        }
        return builder.toString()
    }

    companion object {
        const val TYPE_A = "a"
        const val TYPE_B = "b"

        const val EVENT_LUCK_SLIVER_A = "luck_sliver_a"
        const val EVENT_LUCK_SLIVER_B = "luck_sliver_b"
    }

}
