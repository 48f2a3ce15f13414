/*
 * Three friend-list groups each carry a code string and a counter; getTitleInfo renders it, e.g.
 * ON_LINE with count 3 gives "在线 - 3".
 */
package com.lannevel.porostwo.business.friend

enum class FriendGroupEnum(val groupName: String) {
    IN_PROCESSED("0"),
    ON_LINE("1"),
    OFF_LINE("2"),
    ;

    /**
     * Each enum constant is a single instance, so every caller shares this count.
     */
    var count: Int = 0

    fun getTitleInfo(): String {
        return when (this) {
            IN_PROCESSED -> "待处理请求数 - $count"
            ON_LINE -> "在线 - $count"
            OFF_LINE -> "离线 - $count"
        }
    }

    fun increase(): FriendGroupEnum {
        count++
        return this
    }

    fun reduce(): FriendGroupEnum {
        count--
        return this
    }
}
