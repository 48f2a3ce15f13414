/*
 * Page-loading modes with codes 0 to 4 in declaration order, so ordinal and value match.
 */
package com.lannevel.lib.avchat.cloud.im.enumtype

enum class JQMsgPageType(val value: Int) {
    /**
     * 下翻
     */
    PAGE_UP(0),

    /**
     * 上翻
     */
    PAGE_DOWN(1),

    /**
     * 定位
     */
    PAGE_AIT(2),

    /**
     * 重置
     */
    PAGE_RESET(3),

    /**
     * 查找最早一条未读消息
     */
    PAGE_UNREAD(4);
}
