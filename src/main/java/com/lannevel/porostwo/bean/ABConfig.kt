/*
 * Holds A/B experiment flags read from JSON through the serialized names, and is Parcelable so it
 * can be passed in Intents or Bundles.
 */
package com.lannevel.porostwo.bean

import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ABConfig(
    val guide: Boolean,
    @SerializedName("user_info_go")
    val userInfoGo: Boolean? = null,
    @SerializedName("p2p_match_test")
    var isQuickMatchTest: Boolean? = false,
    @SerializedName("is_cp_tab_small")
    var isCpTabSmall: Boolean? = false,
    //任务KPI页面是否展示入口
    @SerializedName("is_kpi_page_show_entry")
    val isKpiPageShowEntry: Boolean? = false,
    @SerializedName("recall_reward_task_test")
    val recallRewardTaskTest: Boolean? = false,
    //是否是新的头部AB实验
    @SerializedName("union_homepage_v2")
    val isUnionRevampTest: Boolean? = false,
) : BaseBean(), Parcelable
