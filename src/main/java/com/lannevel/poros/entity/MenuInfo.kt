/*
 * Gson-mapped menu entry that pairs a name and menu type with an action type and value;
 * MessageInfo carries a list of these.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

open class MenuInfo : BaseBean() {

    /**
     * action type
     */
    @SerializedName("action_type")
    var actionType: String? = null

    /**
     * action value
     */
    @SerializedName("action_value")
    var actionValue: String? = null

    /**
     * menu type
     */
    @SerializedName("menu_type")
    var menuType: String? = null

    /**
     * menu name
     */
    @SerializedName("name")
    var name: String? = null
}
