/*
 * Holds the content of a rating prompt popup: titles and texts, an AwardInfo with timing and coin
 * values, and a page white list. parseData fills the popup texts, binds award_info to AwardInfo by
 * field name, and copies the list entries one by one. packData writes back the popup texts, the
 * award info and the white list.
 */
package com.lannevel.im.kit.custom

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject

/**
 * 好评提示语
 */
class MarketScoreAttachment : CustomAttachment(ACTION_MARKET_SCORE) {

    var KEY_TYPE:String?=null

    companion object {
        const val ACTION_MARKET_SCORE = "comment_popup"
    }

    var desc: String? = null       // 好评内容描述
    var icon: String? = null       // 提示icon
    var popup_title: String? = null // 弹窗标题
    var popup_desc: String? = null  // 弹窗描述
    var praise_desc: String? = null // 赞同文字描述
    var refuse_desc: String? = null // 吐槽描述
    var award_info : AwardInfo? = AwardInfo()    // 奖励信息
    var page_white_list: MutableList<String>? = mutableListOf()    // 页面白名单
    var room_id: String? = null    // 用于跳转判断id（房间id）

    @Keep
    class AwardInfo {
        var leave_time_condition = 0    // 离开当前页面的时间间隔满足展示条件
        var award_desc: String = "" // 奖励
        var award_coins : Int = 0       // 奖励金币数
        var award_show_time  = 0    // 点赞后奖励展示时间
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["popup_title"] = popup_title
        data["popup_desc"] = popup_desc
        data["praise_desc"] = praise_desc
        data["refuse_desc"] = refuse_desc
        data["award_info"] = award_info
        data["page_white_list"] = page_white_list
        return data
    }

    override fun parseData(data: JSONObject?) {

        popup_title = data?.getString("popup_title")
        popup_desc = data?.getString("popup_desc")
        praise_desc = data?.getString("praise_desc")
        refuse_desc = data?.getString("refuse_desc")
        // Returns null when award_info is absent, which replaces the default AwardInfo instance,
        // so readers must check it for null.
        award_info = data?.getObject("award_info",AwardInfo::class.java)

        // Entries are appended to the existing list rather than a fresh one, so a second parse
        // keeps the pages from the first. For ["a","b"] the loop runs for indexes 0 and 1 and adds
        // two entries.
        val array = data?.getJSONArray("page_white_list")
        array?.let{
            (0 until array.size).forEach {
                page_white_list?.add(array.getObject(it, String::class.java))
            }
        }
    }
}
