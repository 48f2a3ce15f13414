package com.lannevel.porostwo.business.face.self

import o00OoOOO.o000OO_2

/**
 * isTeenMode is kept as a nullable String, and toast may also be null.
 */
data class SelfFaceCompleteBean(
    @o000OO_2("is_teen_mode")
    var isTeenMode: String? = null,
    var toast: String? = null
) : SelfFaceBaseBean()
