package com.lannevel.porostwo.bean

import android.os.Parcelable
import com.lannevel.poros.entity.BaseBean
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Only guide must be passed in; userInfoGo defaults to null and every other flag defaults to
 * false.
 */
@Parcelize
data class ABConfig(
    val guide: Boolean,
    @o000OO_2("user_info_go")
    val userInfoGo: Boolean? = null,
    @o000OO_2("p2p_match_test")
    var isQuickMatchTest: Boolean? = false,
    @o000OO_2("is_cp_tab_small")
    var isCpTabSmall: Boolean? = false,
    //任务KPI页面是否展示入口
    @o000OO_2("is_kpi_page_show_entry")
    val isKpiPageShowEntry: Boolean? = false,
    @o000OO_2("recall_reward_task_test")
    val recallRewardTaskTest: Boolean? = false,
    //是否是新的头部AB实验
    @o000OO_2("union_homepage_v2")
    val isUnionRevampTest: Boolean? = false,
) : BaseBean(), Parcelable
