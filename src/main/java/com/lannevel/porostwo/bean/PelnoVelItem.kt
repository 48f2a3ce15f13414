/*
 * Holds an item's name, icon and count as nullable strings, with hidden and unlocked flags that
 * default to false.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class PelnoVelItem {
    var count: String? = null
    var icon: String? = null

    @SerializedName("is_hidden")
    var isHidden: Boolean = false

    var name: String? = null
    var unlocked: Boolean = false
}
