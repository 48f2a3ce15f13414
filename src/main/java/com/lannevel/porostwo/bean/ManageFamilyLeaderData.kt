package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class ManageFamilyLeaderData : BaseBean() {

    /**
     * Leader rows are null rather than empty when the key is absent.
     */
    @o000OO_2("data_list")
    var dataList: List<FamilyLeaderDataItem>? = null


}
