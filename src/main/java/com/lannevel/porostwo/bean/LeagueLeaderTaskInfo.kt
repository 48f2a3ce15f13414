/*
 * Wraps the monthly_tasks JSON object as a nullable TaskInfo.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class LeagueLeaderTaskInfo(@SerializedName("monthly_tasks") var monthlyTasks: TaskInfo? = null) : BaseBean()
