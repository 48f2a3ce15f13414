/*
 * Gson-mapped security tab: JSON tab_name, a position and nested subtab items.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class SecurityCenter {
    @SerializedName("tab_name")
    var tabName: String? = null
    var position = 0
    var subtabs: List<SecurityItem>? = null
}
