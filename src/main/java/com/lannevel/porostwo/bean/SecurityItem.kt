/*
 * One security subtab, mapped by Gson from subtab_name and article_id keys.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class SecurityItem {
    @SerializedName("subtab_name")
    var subtabName: String? = null
    @SerializedName("article_id")
    var articleId: String? = null
}
