/*
 * Reply to a set-channel request, carrying channel and task ids as nullable strings.
 */
package com.lannevel.porostwo.business.zalvenia.model

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class ZalveNiaSetChannelResponse(
    @SerializedName(value = "channel_id", alternate = ["channelId"])
    val channelId: String? = null,
    @SerializedName(value = "task_id", alternate = ["taskId"])
    val taskId: String? = null
) : BaseBean()
