package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Groups one tab's subtabs; tabName and subtabs start null, so callers must null-check them.
 */
class SecurityCenter {
    @o000OO_2("tab_name")
    var tabName: String? = null
    var position = 0
    var subtabs: List<SecurityItem>? = null
}
