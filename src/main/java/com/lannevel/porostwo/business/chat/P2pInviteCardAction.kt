/*
 * Turns a tapped private-chat invite card into a room entry on the mic.
 */
package com.lannevel.porostwo.business.chat

import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.router.AppRouter

/**
 * P2P邀请卡片操作
 * 处理私聊邀请卡片的上麦逻辑
 */
class P2pInviteCardAction : (Pair<Boolean, String>) -> Unit {

    /**
     * 处理P2P邀请卡片操作
     * @param p1 包含是否允许上麦和房间ID的键值对
     */
    override fun invoke(p1: Pair<Boolean, String>) {
        // A false flag does nothing. When the flag is true, the room id is routed with source tag
        // p2p_invite_card and the ON_MIC source type.
        if (p1.first) {
            AppRouter.routeToLantaRen(
                p1.second,
                "p2p_invite_card",
                FamilyLantaRenInfo.OnMicSourceType.ON_MIC, true
            )
        }
    }
}
