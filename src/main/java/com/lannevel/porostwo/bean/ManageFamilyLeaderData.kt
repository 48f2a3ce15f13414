/*
 * Wraps the data_list array of FamilyLeaderDataItem rows, and it stays null when the key is
 * missing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ManageFamilyLeaderData : BaseBean() {

    @SerializedName("data_list")
    var dataList: List<FamilyLeaderDataItem>? = null


}
