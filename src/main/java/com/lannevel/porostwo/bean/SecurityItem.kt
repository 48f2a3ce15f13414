package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * One subtab entry; both fields start null until set.
 */
class SecurityItem {
    @o000OO_2("subtab_name")
    var subtabName: String? = null
    @o000OO_2("article_id")
    var articleId: String? = null
}
