/*
 * Describes one group in a union hall list: a channel type code, a display name, an optional icon
 * URL and a list of child items. createInstance builds a group by setting the name from the type
 * code and starting with an empty list. getDefHeaderImg reads the same type code to pick a
 * fallback header image.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class UnionHallItemBean: BaseBean(){

    /**
     * Text channels get one image and both CP types share a second. Every other value falls back
     * to the voice image, including the default -1 and TYPE_ACTIVE_ROOM.
     */
    fun getDefHeaderImg(): String {
        return when (groupType) {
            TYPE_TEXT_CHANNEL -> {
                "https://static.media.example/union_text_channel/header_text.png"
            }
            TYPE_CP_ROOM_3, TYPE_CP_ROOM_5 -> {
                "https://static.media.example/union_text_channel/header_cp.png"
            }
            else -> {
                "https://static.media.example/union_text_channel/header_voice.png"
            }
        }
    }

    var groupType: Int = -1
    var groupName = ""
    var groupIconUrl:String? = ""
    var listData = arrayListOf<BaseBean>()
    companion object{
        /**群聊频道*/
        const val TYPE_TEXT_CHANNEL = 1
        /**游戏房（语音房）*/
        const val TYPE_ACTIVE_ROOM = 2 //游戏房（语音房）
        /** 组CP频道*/
        const val TYPE_CP_ROOM_3 = 3
        /** CP开黑频道*/
        const val TYPE_CP_ROOM_5 = 4

        // A code outside 1 to 4 still yields an instance, named "unknown", with the type kept as
        // given.
        fun createInstance(groupType: Int): UnionHallItemBean {
            return UnionHallItemBean().apply {
                this.groupType = groupType
                this.groupName = when (groupType) {
                    TYPE_TEXT_CHANNEL -> {
                        "群聊频道"
                    }
                    TYPE_ACTIVE_ROOM -> {
                        "游戏频道"
                    }
                    TYPE_CP_ROOM_3 -> {
                        "组CP频道"
                    }
                    TYPE_CP_ROOM_5 -> {
                        "CP开黑频道"
                    }

                    else -> {
                        "unknown"
                    }
                }
                listData = arrayListOf()
            }
        }
    }
}
