package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Each ring list may be null on its own when missing.
 */
class ManageFamilyCpReceptionData : BaseBean() {

    @o000OO_2("cp_ring_data")
    var cpRingData: List<CpReceptionRingData>? = null

    @o000OO_2("zhaomu_ring_data")
    var zhaomuRingData: List<CpReceptionZhaomuRingData>? = null

}
