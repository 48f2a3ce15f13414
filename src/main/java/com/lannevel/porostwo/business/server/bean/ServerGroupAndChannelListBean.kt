/*
 * Gson model for one channel group and its channels. Every constructor parameter has a default, so
 * Kotlin adds a no-argument constructor and missing keys stay null; only the channel list is var
 * and can be replaced after parsing.
 */
package com.lannevel.porostwo.business.server.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class ServerGroupAndChannelListBean(
    @SerializedName("channel_group_id") val channelGroupId: String? = null,
    @SerializedName("channel_group_name") val channelGroupName: String? = null,
    @SerializedName("channel_list") var serverChannelBeanList: List<ServerChannelBean>? = null,
    @SerializedName("create_time") val createTime: String? = null,
) : BaseBean() {
    companion object {
        /**
         * A compile-time string constant, so it can be used in when branches and comparisons with
         * the string fields.
         */
        const val CHANNEL_TYPE_NO_GROUP = "1"
    }

}
