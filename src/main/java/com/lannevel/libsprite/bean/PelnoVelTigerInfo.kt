/*
 * Pairs a relation type, a success flag, a target user and a failure reason with next-stage info.
 */
package com.lannevel.libsprite.bean

class PelnoVelTigerInfo {

    var relation_type = 0

    var success=false

    var target_user_id: String? = null

    var failed_reason: String? = null

    var info: LauncherTigerNext? = null
}
