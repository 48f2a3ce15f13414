/*
 * Describes one level's display resources: a name plus availability, label, avatar-frame,
 * avatar-frame PAG and icon URLs, with snake_case JSON keys mapped onto camelCase properties.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class AnnounceResource(
    val level: Int,
    val name: String?,
    @SerializedName("available_res_url")
    val availableResUrl: String?,
    @SerializedName("label_res_url")
    val labelResUrl: String?,
    @SerializedName("avatar_frame_url")
    val avatarFrameUrl: String?,
    @SerializedName("avatar_frame_pag_url")
    val avatarFramePagUrl: String?,
    @SerializedName("icon_url")
    val iconUrl: String?
):BaseBean()
