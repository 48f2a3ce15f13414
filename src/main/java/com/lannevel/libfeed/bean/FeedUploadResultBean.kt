/*
 * Upload response: Gson maps the uploaded URL list and the video cover URL.
 */
package com.lannevel.libfeed.bean

import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName

class FeedUploadResultBean(
    @SerializedName(value = "url_list")
    val urlList: List<String>? = null,

    @SerializedName(value = "video_cover_url")
    val videoCoverUrl: String? = null,
) : BaseBean() {

    /**
     * Video dimensions start at 0 and are mutable, unlike the constructor fields.
     */
    var videoWidth: Int = 0
    var videoHeight: Int = 0
}
