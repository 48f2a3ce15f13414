/*
 * Gson maps the day, message and popup_can_close keys into these fields, and any of them may be
 * null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class ForbidUploadInfo(
    @SerializedName("day")
    val day: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("popup_can_close")
    val popupCanClose: Boolean?
):BaseBean()
