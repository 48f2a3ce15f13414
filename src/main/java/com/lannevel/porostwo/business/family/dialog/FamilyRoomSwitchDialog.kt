package com.lannevel.porostwo.business.family.dialog

import analytics.EventReporter

/**
 * The family room's game switch: its tracker reports how a switch of the room's game type ended.
 */
class FamilyRoomSwitchDialog {

    object RoomTracker {
        /**
         * result is "success" or "fail"; failReason (null on success) says why, timestamp is the
         * switch's start as the server gave it, and manual marks a switch the leader started by hand.
         */
        fun trackRoomCutResult(
            roomId: String?,
            memberCount: Int?,
            ownerId: String?,
            gameType: Int?,
            result: String,
            failReason: String?,
            timestamp: String?,
            manual: Boolean
        ) {
            EventReporter.reportEventWithParams(
                "b_family_room_cut_result",
                mapOf(
                    "room_id" to (roomId ?: ""),
                    "member_count" to (memberCount ?: 0).toString(),
                    "owner_id" to (ownerId ?: ""),
                    "game_type" to (gameType ?: 0).toString(),
                    "result" to result,
                    "fail_reason" to (failReason ?: ""),
                    "timestamp" to (timestamp ?: ""),
                    "is_manual" to if (manual) "1" else "0"
                )
            )
        }
    }
}
