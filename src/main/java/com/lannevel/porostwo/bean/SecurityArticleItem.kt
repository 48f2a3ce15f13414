/*
 * Describes one article with nullable text fields; Gson maps the update_timestamp key onto
 * updateTimestamp.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class SecurityArticleItem {
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var cover: String? = null

    /**
     * Stays 0 when the key is absent, because the field is a non-null Long.
     */
    @SerializedName("update_timestamp")
    var updateTimestamp: Long = 0
}
