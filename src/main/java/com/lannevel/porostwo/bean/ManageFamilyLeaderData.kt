package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import o00OoOOO.o000OO_2

class ManageFamilyLeaderData : BaseBean() {

    /**
     * Leader rows are null rather than empty when the key is absent.
     */
    @o000OO_2("data_list")
    var dataList: List<FamilyLeaderDataItem>? = null


}
