/*
 * Opens the room screen for an Acquaintance by passing its room_category to one AppRouter call.
 * The family room gets room_id with a fixed source string and on-mic type. The other routes get
 * both im_room_id and room_id.
 */
package app.cybeza

import com.lannevel.poros.entity.Acquaintance
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.router.AppRouter

object AcquaintanceRouter {

    // Category 2 opens the family voice room, 5 the special room, any other the live voice room.
    fun route(acquaintance: Acquaintance) {
        when (acquaintance.room_category) {
            2 -> {
                AppRouter.routeToFamilyLantaRen(
                    acquaintance.room_id,
                    "msg_list",
                    FamilyLantaRenInfo.OnMicSourceType.ON_MIC
                )
            }
            // Category 3 makes the same call as the else branch, so removing it would not change
            // the destination.
            3 -> {
                AppRouter.buildLiveVoiceRoute(acquaintance.im_room_id, acquaintance.room_id)
            }
            5 -> {
                AppRouter.routeToSpecialRoom(acquaintance.im_room_id, acquaintance.room_id)
            }
            else -> {
                AppRouter.buildLiveVoiceRoute(acquaintance.im_room_id, acquaintance.room_id)
            }
        }
    }
}
