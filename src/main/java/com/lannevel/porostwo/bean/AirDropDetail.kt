/*
 * Detail of one airdrop: the sender, the title, the received counts as strings, and the list of
 * AirDropRcv receipts.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class AirDropDetail(
        val has_rcv_count: String,
        val rcv_user_count: String,
        val send_avatar: String,
        val send_user_id: String,
        val title: String,
        val rcv_list: List<AirDropRcv>
) : BaseBean()
