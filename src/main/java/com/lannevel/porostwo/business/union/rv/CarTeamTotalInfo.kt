/*
 * Wraps one optional FamilyTotalInfo as data in a BaseBean subclass.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.poros.entity.BaseBean

/**
 * @Description: 车队基本信息
 */
class CarTeamTotalInfo : BaseBean() {
    var data: FamilyTotalInfo? = null
}
