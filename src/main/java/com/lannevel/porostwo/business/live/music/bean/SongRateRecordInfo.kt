/*
 * Gson-mapped result with popup and toast flags that are false by default, plus optional title,
 * content and toast text that stay null when unset.
 */
package com.lannevel.porostwo.business.live.music.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class SongRateRecordInfo(
    @SerializedName("show_popup")
    var showPopup: Boolean = false,
    @SerializedName("show_toast")
    var showToast: Boolean = false,
    var title: String? = null,
    var content: String? = null,
    var toast: String? = null,
) : BaseBean()
