/*
 * Holds a family chat channel's per-user status list plus a box info string.
 */
package com.lannevel.im.kit.bean

class FamilyChatChannelBoxStatusBean {
    /**
     * 用户状态列表
     */
    var list: List<FamilyChatChannelUserStatusBean> = arrayListOf()
    /**
     * 盒子信息
     */
    var boxInfo: String = ""
}
