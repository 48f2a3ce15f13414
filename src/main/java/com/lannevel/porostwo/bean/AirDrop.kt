/*
 * One airdrop entry with its name, type, gift list and coin totals, all kept as strings.
 */
package com.lannevel.porostwo.bean

data class AirDrop(
        val airdrop_name: String,
        val gift_list: List<AirDropGift>,
        val lucky_coin: String,
        val total_coin: String,
        val total_num: String,
        var airdrop_type: String
)
