/*
 * Carries the user, role and text for a family entry animation.
 */
package com.lannevel.im.kit.bean

class FamilyEnterAnimBean {
    var user_id:String? = null
    var role_name:String? = null
    /**
     * 默认0
     */
    var role:String? = "0"
    var content:String? = null
    var nick_name:String? = null
}
