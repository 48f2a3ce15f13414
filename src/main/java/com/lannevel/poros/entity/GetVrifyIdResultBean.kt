/*
 * Gson fills verifyId from the JSON key certify_id through the SerializedName annotation.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class GetVrifyIdResultBean(
        @SerializedName("certify_id")
        var verifyId: String? = null
) : BaseBean()
