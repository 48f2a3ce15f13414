/*
 * Carries entry-point data read from the JSON key new_year_activity_data; the field stays null
 * when that key is absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.ActivityInfo
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 活动等入口数据
 */
class ActivityInfoList: BaseBean() {

    @SerializedName("new_year_activity_data")
    var newYearActivityInfo: ActivityInfo? = null

}
