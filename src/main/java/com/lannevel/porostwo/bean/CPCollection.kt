package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

class CPCollection : BaseBean() {
    @o000OO_2("series_cnt")
    var seriesCnt = 0

    @o000OO_2("active_icon")
    var activeIcon: String? = null
    var icon: String? = null
    var name: String? = null
    var notice: String? = null
        /**
         * Only this class can assign it, and nothing here does, so outside code can only read it.
         */
        private set

    @o000OO_2("ticket_cnt")
    var ticketCnt = 0

    @o000OO_2("series_ticket_cnt")
    var seriesTicketCnt = 0

    @o000OO_2("un_active_ip")
    var unActiveIp = 0

    @o000OO_2("is_finish")
    var isFinish = false

    @o000OO_2("collection_list")
    var collectionList: List<PelnoVelItem>? = null

    // 隐藏奖品提示icon
    @o000OO_2("hidden_locked_icon")
    var hiddenLockedIcon = ""

    /**
     * New instances start expanded.
     */
    var isExpand = true
}
