/*
 * Enum mapping each mic-seat player state to an int code and display text.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.jqbusiness

enum class SudPlayerState(val value: Int, val des: String) {
    ONLOOKERS(0, "围观"),

    //等待参与游戏的观众
    UNREADY(1, "未准备"),

    //游戏参与者
    READY(2, "已准备"),

    //游戏参与者
    PLAYING(3, "游戏中")
}
