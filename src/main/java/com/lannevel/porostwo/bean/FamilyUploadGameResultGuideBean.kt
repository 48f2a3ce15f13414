/*
 * Holds a guide title, two pictures and two descriptions, all nullable strings defaulting to
 * empty.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class FamilyUploadGameResultGuideBean(
    var title :String? = "",
    @SerializedName("picture_1")  var picture1 :String? = "",
    @SerializedName("picture_2")  var picture2 :String? = "",
    @SerializedName("desc_1")  var desc1 :String? = "",
    @SerializedName("desc_2")  var desc2 :String? = "")
    :BaseBean()
