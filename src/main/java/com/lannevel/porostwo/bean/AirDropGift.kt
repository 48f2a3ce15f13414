/*
 * One gift in an airdrop's gift_list, with its coin value, quantity, image and prize-pool id.
 */
package com.lannevel.porostwo.bean

data class AirDropGift(
        val coin: String,
        val gift_box_prize_pool_id: String,
        val gift_image: String,
        val num: String,
        val prize_name: String
)
