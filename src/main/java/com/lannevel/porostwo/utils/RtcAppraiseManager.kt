package com.lannevel.porostwo.utils

import android.content.Context
import com.lannevel.porostwo.bean.AppraiseShowConfigInfo
import com.lannevel.porostwo.dialog.RtcAppraiseDialog

/**
 * The voice-quality rating after a room: a room marks it pending (the user left a mic), the page
 * the user comes back to names the room and shows the rating once, unless the room's config says not to.
 */
object RtcAppraiseManager {
    private var pending = false
    private var leftMicManually = false
    private var gameShowTime = 0L
    private var roomId = ""
    private var source = ""
    private var showConfig: AppraiseShowConfigInfo? = null

    fun setDialogPending(dialogPending: Boolean) {
        pending = dialogPending
    }

    fun isDialogPending() = pending

    fun setLeaveMicManually(manually: Boolean) {
        leftMicManually = manually
    }

    fun isLeaveMicManually() = leftMicManually

    /** The game-room rating was shown now; the time is kept for the next decision. */
    fun recordGameShowTime() {
        gameShowTime = System.currentTimeMillis()
    }

    fun getGameShowTime() = gameShowTime

    fun setAppraiseRoom(roomId: String, source: String, config: AppraiseShowConfigInfo?) {
        this.roomId = roomId
        this.source = source
        showConfig = config
    }

    fun showAppraiseDialog(context: Context) {
        pending = false
        leftMicManually = false
        if (showConfig?.isShow == false) return
        RtcAppraiseDialog(context).apply {
            setSceneId(roomId)
            setSceneType(source)
            setShowConfigInfo(showConfig)
        }.showPopupWindow()
    }
}
