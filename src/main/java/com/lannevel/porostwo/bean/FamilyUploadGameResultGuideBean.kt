package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field defaults to an empty string but is still nullable, so readers must handle null as
 * well.
 */
data class FamilyUploadGameResultGuideBean(
    var title :String? = "",
    @o000OO_2("picture_1")  var picture1 :String? = "",
    @o000OO_2("picture_2")  var picture2 :String? = "",
    @o000OO_2("desc_1")  var desc1 :String? = "",
    @o000OO_2("desc_2")  var desc2 :String? = "")
    :BaseBean()
