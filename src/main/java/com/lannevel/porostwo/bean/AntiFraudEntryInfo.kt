/*
 * Describes one entry with icon, title and subtitle text.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class AntiFraudEntryInfo : BaseBean() {
    var icon: String? = null
    /**
     * Gson maps the snake_case key onto this camelCase property, as it does for subTitle below.
     */
    @SerializedName("item_type")
    var itemType: String? = null
    @SerializedName("sub_title")
    var subTitle: String? = null
    var title: String? = null
}
