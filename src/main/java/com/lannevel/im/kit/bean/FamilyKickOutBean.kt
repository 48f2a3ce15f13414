/*
 * Describes a kick-out operation: the target user, the family and union ids, both IM room ids and
 * the community type. Every field is nullable and starts as null.
 */
package com.lannevel.im.kit.bean

class FamilyKickOutBean {
    /**
     * 群im
     */
    var family_im_room_id:String? = null
    /**
     * 魔法城im
     */
    var union_im_room_id:String? = null
    /**
     * 操作
     */
    var option:String? = null
    /**
     * 目标用户id
     */
    var target_user_id:String? = null
    /**
     * unionid
     */
    var union_id:String? = null
    /**
     * 家族id
     */
    var family_id:String? = null
    /**
     * 社区类型
     */
    var community_type:Int? = null
}
