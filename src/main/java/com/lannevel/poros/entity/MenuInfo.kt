package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Open for subclassing; all four fields default to null until set.
 */
open class MenuInfo : BaseBean() {

    /**
     * action type
     */
    @o000OO_2("action_type")
    var actionType: String? = null

    /**
     * action value
     */
    @o000OO_2("action_value")
    var actionValue: String? = null

    /**
     * menu type
     */
    @o000OO_2("menu_type")
    var menuType: String? = null

    /**
     * menu name
     */
    @o000OO_2("name")
    var name: String? = null
}
