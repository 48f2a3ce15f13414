/*
 * Gson-mapped challenge state; toSession in SelfFaceCreateBean needs a non-empty actions list and
 * passes prompt and expiresIn on.
 */
package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName

data class SelfFaceState(
    /** 本次待录制的动作 code。 */
    var actions: List<String>? = null,
    @SerializedName("expires_in")
    var expiresIn: Int? = null,
    var progress: Int? = null,
    var total: Int? = null,
    var done: Boolean? = null,
    var prompt: String? = null
)
