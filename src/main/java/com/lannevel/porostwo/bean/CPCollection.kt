/*
 * Gson-mapped collection summary with counts, icons, a finish flag and an optional list of
 * PelnoVelItem entries; isExpand defaults to true.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

class CPCollection : BaseBean() {
    @SerializedName("series_cnt")
    var seriesCnt = 0

    @SerializedName("active_icon")
    var activeIcon: String? = null
    var icon: String? = null
    var name: String? = null
    var notice: String? = null
        /**
         * Code outside the class can read notice but cannot assign it; Gson still fills it by
         * reflection.
         */
        private set

    @SerializedName("ticket_cnt")
    var ticketCnt = 0

    @SerializedName("series_ticket_cnt")
    var seriesTicketCnt = 0

    @SerializedName("un_active_ip")
    var unActiveIp = 0

    @SerializedName("is_finish")
    var isFinish = false

    @SerializedName("collection_list")
    var collectionList: List<PelnoVelItem>? = null

    // 隐藏奖品提示icon
    @SerializedName("hidden_locked_icon")
    var hiddenLockedIcon = ""

    var isExpand = true
}
