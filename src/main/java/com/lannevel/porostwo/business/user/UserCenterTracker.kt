/*
 * Each method builds a fresh parameter map and sends it to EventReporter under one fixed event
 * name. The object keeps no state, so its methods can be called in any order.
 */
package com.lannevel.porostwo.business.user

import analytics.EventReporter
import com.lannevel.poros.utils.AccountUtil

object UserCenterTracker {

    fun trackPhotoClick(userId: String) {
        // The map's value type is String?, so a null argument such as a null voice room id is
        // stored as a null value and not rejected.
        hashMapOf<String, String?>().apply {
            put("target_user_id", userId)
            EventReporter.reportEventWithUser("all_user_center_photo_click", this)
        }
    }

    fun trackGoLantaRen(healthid: String?, roomType: String, anchor_id: String) {
        hashMapOf<String, String?>().apply {
            put("voice_room_id", healthid)
            put("entrance", "personal_info")
            put("voice_room_type", roomType)
            put("anchor_id", anchor_id)
            EventReporter.reportEventWithUser("b_go_voice_room", this)
        }
    }

    fun trackP2pChat(userId: String) {
        hashMapOf<String, String?>().apply {
            // This method and trackUserCenterToLiveRoom put the signed-in user from AccountUtil
            // under "user_id" and the given user under "female_guest_id". They send through
            // reportEventWithParams, while the other two methods use reportEventWithUser.
            put("user_id", AccountUtil.getUserIdOrEmpty())
            put("female_guest_id", userId)
            EventReporter.reportEventWithParams("b_p2p_chat", this)
        }
    }

    fun trackUserCenterToLiveRoom(roomId:String?,userId: String){
        hashMapOf<String,String?>().apply {
            put("room_id",roomId)
            put("user_id", AccountUtil.getUserIdOrEmpty())
            put("female_guest_id",userId)
            EventReporter.reportEventWithParams("b_user_center_to_live_room",this)
        }
    }

}
