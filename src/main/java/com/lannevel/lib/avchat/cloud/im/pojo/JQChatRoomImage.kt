/*
 * Immutable chat-room image: dimensions, URL, thumbnail URL and an optional local path.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

data class JQChatRoomImage(
    val width: Int,
    val height: Int,
    val url: String,
    val thumbUrl: String,
    val path: String?
)
