package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * No field has a default, so all three must be passed, even as null.
 */
data class ForbidUploadInfo(
    @o000OO_2("day")
    val day: String?,
    @o000OO_2("message")
    val message: String?,
    @o000OO_2("popup_can_close")
    val popupCanClose: Boolean?
):BaseBean()
