package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Three lists share one item type, and each stays null if not supplied.
 */
class ManageFamilyData : BaseBean() {

    @o000OO_2("volume_data")
    var volumeData: List<FamilyDataItem>? = null


    @o000OO_2("cp_ring_data")
    var cpRingData: List<FamilyDataItem>? = null

    @o000OO_2("zhaomu_ring_data")
    var zhaomuRingData: List<FamilyDataItem>? = null



}
