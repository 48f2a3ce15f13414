/*
 * Holds one month's check-in calendar list plus summary values; the properties use snake_case
 * names directly, and counts are strings except price.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

class CpCalendarInfo : BaseBean() {
    var is_self_cp: Boolean = false
    var cp_finish_dt: String? = null
    var month: String? = null
    var continuous_check_in_days: String? = null //连续签到X天
    var check_in_card_num: String? = null         //当前拥有补签卡
    var price: Int = 0      //花费X金币补签
    var check_in_calendar_list: ArrayList<CheckItemCalendar>? = null
}
