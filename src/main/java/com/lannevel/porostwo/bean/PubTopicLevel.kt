/*
 * One topic level with its unlock status, level code, switch coin and topics; getTitle and
 * isUnlock read the code and the status.
 */
package com.lannevel.porostwo.bean

class PubTopicLevel {
    var status: String = ""//unlock:开放
    var topic_level: String = ""
    var switch_coin: String = "0"

    var topic_list: List<PubTopic> = emptyList()

    fun getTitle(): String {
        // Codes "1" to "4" map to the four sweet level names; any other code, including "", falls
        // through to the unknown-level label.
        when (topic_level) {
            "1" -> {
                return "甜蜜一级"
            }
            "2" -> {
                return "甜蜜二级"
            }
            "3" -> {
                return "甜蜜三级"
            }
            "4" -> {
                return "甜蜜四级"
            }
        }
        return "未知等级"
    }

    fun isUnlock(): Boolean {
        return status == "unlock"
    }
}
