/*
 * Carries the room and family scope ids for a gift scene. Every id defaults to null, so callers
 * set only the ones that apply.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class GiftSceneParams(
    var room_id: String? = null,

    /**
     * 所属家族的id
     */
    var family_id: String? = null,

    /**
     * 所属家族组的id
     */
    var family_team_id: String? = null,

    /**
     * 当前正在进行的pk id
     */
    var family_pk_id: String? = null,

    /**
     * 家族活动的id
     */
    var family_active_id: String? = null
) : BaseBean() {
}
