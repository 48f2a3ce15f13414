/*
 * Holds one day's history between two users: each user's info, anniversary data, and the gifts
 * sent and received, all nullable.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class CpDayHistoryInfo(
    val anniversary_info: AnniversaryInfo?,
    val cp_user_info: UserInfo?,
    val recv_gift_items: List<CpDayGiftItem>?,
    val send_gift_items: List<CpDayGiftItem>?,
    val user_info: UserInfo?
):BaseBean()
