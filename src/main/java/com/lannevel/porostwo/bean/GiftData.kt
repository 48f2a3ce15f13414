package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

//礼物
data class GiftData(var bubble_text : String? = null, //泡泡消息
                    var gift_list: ArrayList<GiftItem>, //用于平铺的礼物列表数据
                    var other_gift_list: ArrayList<GiftItem>,// 其他礼物列表
                    @SerializedName("gold_dragon_url")//黄金至尊卡引导图链接地址
                    var introImgUrl: String? = null,
                    @SerializedName("announce_gift_list")//公告礼物列表
                    var announceGiftList: ArrayList<GiftItem>,
                    @SerializedName("level_gift")
                    var levelGiftList: ArrayList<GiftItem>,
                    //VIP礼物列表
                    @SerializedName("announce_gift_desc")//公告礼物说明
                    var announceGiftDesc: String? = null,
) : BaseBean()
