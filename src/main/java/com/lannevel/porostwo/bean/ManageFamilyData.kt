/*
 * Parses the volume, cp_ring and zhaomu_ring arrays, which all share the FamilyDataItem element
 * type. Each list stays null when its key is absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ManageFamilyData : BaseBean() {

    @SerializedName("volume_data")
    var volumeData: List<FamilyDataItem>? = null


    @SerializedName("cp_ring_data")
    var cpRingData: List<FamilyDataItem>? = null

    @SerializedName("zhaomu_ring_data")
    var zhaomuRingData: List<FamilyDataItem>? = null



}
