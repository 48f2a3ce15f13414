/*
 * Data bean holding a remaining rescue count that defaults to 0, with value equality from the data
 * class.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class SaveFamilyNumInfo(
    var left_rescue_num: Int = 0
) : BaseBean() {

}
