/*
 * Lists check-in rewards with the streak and finished-award counts, both nullable strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

class CpCheckRewardInfo : BaseBean() {
    var continuous_check_in_days: String? = null
    var finish_award_num: String? = null
    var check_in_award_list: ArrayList<CheckRewardItem>? = null
}
