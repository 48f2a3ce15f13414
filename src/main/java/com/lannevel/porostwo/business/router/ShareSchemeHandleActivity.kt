/*
 * Receives an external share link and passes its room_id, room_type and im_room_id query values,
 * any of which may be null, to DeepLinkHandler.onLinkReceived, then finishes. An intent without
 * data is simply finished.
 */
package com.lannevel.porostwo.business.router

import android.app.Activity
import android.os.Bundle

/**
 * 处理外部分享跳转链路
 */
class ShareSchemeHandleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131559970)

        val uri = intent?.data
        uri?.let {
            val roomId = it.getQueryParameter("room_id")
            val roomType = it.getQueryParameter("room_type")
            val imRoomId = it.getQueryParameter("im_room_id")
            DeepLinkHandler.onLinkReceived(roomType, roomId, imRoomId)
        }
        finish()
    }
}
