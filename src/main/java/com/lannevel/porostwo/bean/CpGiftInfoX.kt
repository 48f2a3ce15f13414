/*
 * A nullable title and a nullable list of `Content` entries, mapped by Gson from `title` and
 * `content_list`.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class CpGiftInfoX(
    @SerializedName("content_list")
    var contentList: List<Content>?,
    @SerializedName("title")
    var title: String?
)
