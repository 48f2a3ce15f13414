/*
 * Gson-mapped response holding the is_teen_mode string and an optional toast message.
 */
package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName

data class SelfFaceCompleteBean(
    @SerializedName("is_teen_mode")
    var isTeenMode: String? = null,
    var toast: String? = null
) : SelfFaceBaseBean()
