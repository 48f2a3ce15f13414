/*
 * BaseBean subclass carrying a nullable list of MainUnionOtherFamilyInfo entries together with a
 * nullable server id string.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.MainUnionOtherFamilyInfo

/**
 * @Description: 其他车队列表
 */
class ServerOtherCarTeamListBean : BaseBean() {
    var carTeamList: List<MainUnionOtherFamilyInfo>? = null

    var serverId: String? = null
}
