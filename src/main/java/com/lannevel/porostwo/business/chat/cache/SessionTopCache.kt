/*
 * A serializable holder for flags and a frame URL that decide what appears at the top of a chat
 * session.
 */
package com.lannevel.porostwo.business.chat.cache

import java.io.Serializable

/**
 * 聊天会话顶部状态缓存
 */
class SessionTopCache : Serializable {
    var showCity: Boolean = false       // 是否显示城市信息
    var showGame: Boolean = false       // 是否显示游戏信息
    var showCouple: Boolean = false     // 是否显示情侣信息
    var frameUrl: String = ""           // 头像框地址
}
