package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * CP 升级礼物弹窗 和 邀请礼物弹窗数据 数据
 */
class CpUpGiftData(
    // 是否是可邀请的礼物
    @SerializedName("can_invite")
    val canInvite: Boolean? = null,
    // 是否展示公告
    @SerializedName("show_announce")
    val showAnnounce: Boolean? = null,
    val title: String? = null,
    // 副标题
    @SerializedName("sub_title")
    val subTitle : String? = null,
    // 礼物列表
    @SerializedName("gift_list")
    val giftList: List<CpUpGift>? = null,
    // 温馨提示文案
    val tips : String? = null
) : BaseBean()
