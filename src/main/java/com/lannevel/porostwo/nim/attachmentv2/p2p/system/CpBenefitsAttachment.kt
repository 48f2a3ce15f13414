/*
 * Transfers a CP benefits notice made of a rewarded flag and a list of name and icon reward items.
 * packChildAttachData writes them as is_rewarded plus a rewards array, and parseChildData rebuilds
 * the list from that same shape, so the two methods round-trip.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class CpBenefitsAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    var isRewarded = false

    var rewards = mutableListOf<RewardItem>()

    /**
     * For example, isRewarded true with one item named a with icon b packs to is_rewarded true and
     * rewards holding a single object with name a and icon b.
     */
    override fun packChildAttachData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["is_rewarded"] = isRewarded
        val rewardArray = JSONArray()
        for (reward in rewards) {
            val rewardObject = JSONObject()
            rewardObject["name"] = reward.name
            rewardObject["icon"] = reward.icon
            rewardArray.add(rewardObject)
        }
        jsonObject["rewards"] = rewardArray
        return jsonObject
    }

    override fun parseChildData(data: JSONObject) {
        isRewarded = data.getBooleanValue("is_rewarded")
        // Clearing first means parsing the same attachment twice replaces the list instead of
        // appending duplicates.
        rewards.clear()
        val rewardArray = data.getJSONArray("rewards")
        // A missing rewards array gives size 0, which leaves an empty list.
        val size = rewardArray?.size ?: 0
        for (i in 0 until size) {
            // Each element is guarded separately, so a failing entry is printed and skipped while
            // the remaining rewards are still added; null elements are skipped as well.
            try {
                val rewardObj = rewardArray?.getJSONObject(i)
                if (rewardObj != null) {
                    rewards.add(
                        RewardItem(
                            name = rewardObj.getString("name"),
                            icon = rewardObj.getString("icon")
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun toString(): String {
        return "CpBenefitsAttachment(actionCode='$actionCode', scene='$scene', isRewarded=$isRewarded, rewards=$rewards)"
    }

    data class RewardItem(val name: String? = null, val icon: String? = null)
}
