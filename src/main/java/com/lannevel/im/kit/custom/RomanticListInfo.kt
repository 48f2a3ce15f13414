/*
 * Holds the state of a romantic-points panel. parseData fills it from a fastjson object, keeps the
 * raw object in data, and maps its keys onto the fields. Entries of the list array become Item
 * rows, and the romantic_detail object becomes a RomanticDetailInfo. Calling parseData again on
 * the same instance overwrites most fields, but keeps isNewRomantic and romanticDetail when their
 * keys are absent.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class RomanticListInfo {
    var valueImage: String? = null
    var list: List<com.lannevel.im.kit.custom.RomanticListInfo.Item>? = null
    var data: JSONObject? = null
    var content: String? = null
    var contentHtml: String? = null
    var rewardLevel: Int = 0
    var romanticDetail: com.lannevel.im.kit.custom.RomanticListInfo.RomanticDetailInfo? = null
    /**
     * Defaults to 5, and parseData sets it back to 5 whenever wait_time is missing or not an
     * integer.
     */
    var delayMillis: Int = 5
    var title: String? = null
    var toast: String? = null
    var isNewRomantic: Boolean = false


    fun parseData(data: JSONObject) {
        this.data = data
        // The containsKey guard means a response without is_new_romantic keeps the value from an
        // earlier parse. A key that is present but null becomes false.
        if (data.containsKey("is_new_romantic")) {
             isNewRomantic = data.getBoolean("is_new_romantic") ?: false
        }
        // Read from the context key. Like the other plain getString reads, a missing key sets the
        // field to null.
        content = data.getString("context")
        contentHtml = data.getString("context_html")
        title = data.getString("title")
        valueImage = data.getString("romantic_value_image")
        // wait_time arrives as a string: "12" gives 12, while a missing key or "abc" falls back to
        // 5.
        delayMillis = data.getString("wait_time")?.toIntOrNull() ?: 5

        // Array elements that are not JSON objects are dropped before mapping, so [{...}, 3]
        // yields one Item. A missing array leaves list null.
        list = data.getJSONArray("list")
            ?.mapNotNull { it as? JSONObject }
            ?.map {
                Item().apply {
                    icon = it.getString("icon")
                    title = it.getString("name")
                    point = it.getString("point")
                    content = it.getString("content")
                    type = it.getString("type")
                    maxCount = it.getString("max_count")
                }
            }
        val romanticDetailTmp: com.lannevel.im.kit.custom.RomanticListInfo.RomanticDetailInfo? =
            data.getJSONObject("romantic_detail")?.let {
                com.lannevel.im.kit.custom.RomanticListInfo.RomanticDetailInfo().apply {
                    // A missing or null entrance value becomes false.
                    entrance = it.getBoolean("entrance") ?: false
                    userRole = it.getString("user_role")
                    cpTag = it.getString("cp_tag")
                    cpUserId = it.getString("cp_user_id")
                    cpUserRole = it.getString("cp_user_role")
                }
            }
        // keep the previous detail when the response carries none
        if (romanticDetailTmp != null) {
            romanticDetail = romanticDetailTmp
        }
        // getIntValue yields 0 for a missing key, so rewardLevel resets to 0 instead of keeping
        // the old level.
        rewardLevel = data.getIntValue("reward_level")
        toast = data.getString("toast")
    }

    class Item {
        var icon: String? = null
        var title: String? = null
        var point: String? = null
        var content: String? = null
        var maxCount: String? = null
        var type: String? = null
        /**
         * Computed on each read: point "10" gives "+10" followed by the fixed suffix literal.
         */
        val value: String
            get() = "+$point${"浪漫点"}"
    }

    class RomanticDetailInfo {
        var entrance = false
        var userRole: String? = null
        var cpTag: String? = null
        var cpUserId: String? = null
        var cpUserRole: String? = null
    }
}
