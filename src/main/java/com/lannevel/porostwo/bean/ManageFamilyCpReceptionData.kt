/*
 * Parses the cp_ring_data and zhaomu_ring_data arrays. Unlike ManageFamilyData, it gives each
 * array its own element type.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ManageFamilyCpReceptionData : BaseBean() {

    @SerializedName("cp_ring_data")
    var cpRingData: List<CpReceptionRingData>? = null

    @SerializedName("zhaomu_ring_data")
    var zhaomuRingData: List<CpReceptionZhaomuRingData>? = null

}
