package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

class UnionDiscoverInfoBean : BaseBean() {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var banner: String? = null
    var desc: String? = null
    @o000OO_2("total_num")
    var totalNum: String? = null
    @o000OO_2("online_man_num")
    var onlineManNum: String? = null
    @o000OO_2("online_woman_num")
    var onlineWomanNum: String? = null
    @o000OO_2("total_man_num")
    var totalManNum: String? = null
    @o000OO_2("total_woman_num")
    var totalWomanNum: String? = null
    @o000OO_2("cp_num")
    var cpNum: String? = null
    var platform: String? = null
    @o000OO_2("friend_icon_list")
    var friendHeadUrls: List<String>? = null
    @o000OO_2("friend_number")
    var friendNum: Int = 0
}
