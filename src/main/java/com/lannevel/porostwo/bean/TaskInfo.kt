/*
 * Task page content: title and texts, a task list, a card list, tips, a total amount, and an
 * optional nested TaskInfo for extra tasks.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * totalMoney is the only parameter without a default and is a non-null Int, so each constructor
 * call must supply it.
 */
class TaskInfo(
    var title: String? = null,
    var description: String? = null,
    @SerializedName("description_url") var descriptionUrl: String? = null,
    var text: String? = null,
    var tasks: List<LeagueLeaderTask>? = null,
    var tips: List<String>? = null,
    var cards: List<LeagueLeaderCard>? = null,
    @SerializedName("extra_tasks") var extraTasks: TaskInfo? = null,
    @SerializedName("total_money") var totalMoney: Int
) : BaseBean()
