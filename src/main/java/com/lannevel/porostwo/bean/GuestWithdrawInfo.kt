/*
 * Carries the display text and type of a guest withdraw entry; isFromPoint stays false unless a
 * caller passes or assigns it.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class GuestWithdrawInfo(
    var btn_text: String,
    var desc: String,
    var s_desc: String,
    var title: String,
    var type: String,
    var isFromPoint:Boolean = false
) : BaseBean()
