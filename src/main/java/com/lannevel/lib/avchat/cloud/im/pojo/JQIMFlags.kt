/*
 * Two display flags for a message, both off until set.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

class JQIMFlags {
    /**
     * 是否显示已读未读
     */
    var enabled = false

    /**
     * 是否显示
     */
    var visible = false
}
