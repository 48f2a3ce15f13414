package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class ManageFamilyCpData : BaseBean() {

    /**
     * Null rather than empty when the list is absent from the data.
     */
    @o000OO_2("data_list")
    var dataList: List<ManageFamilyCpDataItem>? = null

}
