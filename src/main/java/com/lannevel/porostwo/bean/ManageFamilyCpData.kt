/*
 * Wraps the data_list array of CP pair rows, and it stays null when the key is missing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ManageFamilyCpData : BaseBean() {

    @SerializedName("data_list")
    var dataList: List<ManageFamilyCpDataItem>? = null

}
