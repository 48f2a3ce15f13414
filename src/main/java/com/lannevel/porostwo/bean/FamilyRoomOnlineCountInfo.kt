/*
 * Holds the count of users on mic, defaulting to 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyRoomOnlineCountInfo (
    var on_mic_user_count:Int = 0
):BaseBean()
