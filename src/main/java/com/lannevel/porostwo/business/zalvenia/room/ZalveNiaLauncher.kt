package com.lannevel.porostwo.business.zalvenia.room

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import app.cloud.log.Reporter

/**
 * Opens the native normal game room through the prepare screen.
 */
object ZalveNiaLauncher {

    /**
     * Opens room [roomId] from an H5 page hosted by [activity]; [from] is only logged.
     */
    fun enterFromH5(activity: Activity, roomId: String, from: String?) {
        // Only a live activity opened for this same room id counts; a finishing one is ignored, so
        // a closing room is never reused.
        val roomActivity = ActivityUtils.getActivityList().firstOrNull {
            it is ZalveNiaNativeActivity &&
                !it.isFinishing &&
                it.intent?.getStringExtra("normal_game_room_id") == roomId
        }
        val alreadyInRoom = roomActivity != null
        Reporter.log(
            "ZalveNiaLauncher: enterFromH5 roomId=$roomId from=$from alreadyInRoom=$alreadyInRoom",
            true,
        )
        if (roomActivity != null) {
            // The room is already open: bring it forward instead of opening another one.
            ActivityUtils.finishToActivity(roomActivity, false)
            return
        }
        // No open room matched, so go through the prepare screen.
        ZalveNiaPrepareActivity.start(activity, roomId)
    }
}
