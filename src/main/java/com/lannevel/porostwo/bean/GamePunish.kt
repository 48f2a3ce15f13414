package com.lannevel.porostwo.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 处罚选项
 */
@Keep
data class GamePunish(
        val icon: String,
        val id: String? = null,
        @SerializedName("is_recommend")
        val isRecommend: Int,
        @SerializedName("label_copywriting")
        val labelTag: String?,
        val name: String,
        @SerializedName("user_select_copywriting")
        val userSelectInfo: String,
        var currSelected: Boolean = false

)
