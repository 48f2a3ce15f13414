/*
 * Names the two conversation kinds, one-to-one and group, with codes 1 and 2.
 */
package com.lannevel.lib.avchat.cloud.im.enumtype

/**
 * 会话类型
 */
enum class JQConversationType(val value:Int) {
    P2P(1), GROUP(2)
}
