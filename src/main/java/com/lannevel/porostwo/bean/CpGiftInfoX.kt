package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Does not extend BaseBean; both fields are nullable with no defaults.
 */
data class CpGiftInfoX(
    @o000OO_2("content_list")
    var contentList: List<Content>?,
    @o000OO_2("title")
    var title: String?
)
