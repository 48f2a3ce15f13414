/*
 * Gson-mapped campaign popup: identity strings, optional title, body and image, a priority, a
 * start/end time window and an optional link.
 */
package com.lannevel.porostwo.business.activitypopup.bean

import com.google.gson.annotations.SerializedName

class ActivityPopupData {
    var biz: String = ""

    var app: String = ""

    @SerializedName("campaign_id")
    var campaignId: String = ""

    @SerializedName("content_hash")
    var contentHash: String = ""

    var title: String? = null

    var body: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    var priority: Int = 0

    @SerializedName("start_time")
    var startTime: Long = 0L

    @SerializedName("end_time")
    var endTime: Long = 0L

    var link: ActivityPopupLink? = null

    /**
     * True if either the title or the body has a non-blank character; null and whitespace-only
     * text count as absent.
     */
    val hasText: Boolean get() = !title.isNullOrBlank() || !body.isNullOrBlank()
    val hasImage: Boolean get() = !imageUrl.isNullOrBlank()
}
