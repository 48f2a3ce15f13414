/*
 * Summarizes one union for a listing, with name, images and member counts kept as strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

class UnionDiscoverInfoBean : BaseBean() {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var banner: String? = null
    var desc: String? = null
    @SerializedName("total_num")
    var totalNum: String? = null
    @SerializedName("online_man_num")
    var onlineManNum: String? = null
    @SerializedName("online_woman_num")
    var onlineWomanNum: String? = null
    @SerializedName("total_man_num")
    var totalManNum: String? = null
    @SerializedName("total_woman_num")
    var totalWomanNum: String? = null
    @SerializedName("cp_num")
    var cpNum: String? = null
    var platform: String? = null
    @SerializedName("friend_icon_list")
    var friendHeadUrls: List<String>? = null
    @SerializedName("friend_number")
    var friendNum: Int = 0
}
