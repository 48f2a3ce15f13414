package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * isTeenMode is kept as a nullable String, and toast may also be null.
 */
data class SelfFaceCompleteBean(
    @o000OO_2("is_teen_mode")
    var isTeenMode: String? = null,
    var toast: String? = null
) : SelfFaceBaseBean()
