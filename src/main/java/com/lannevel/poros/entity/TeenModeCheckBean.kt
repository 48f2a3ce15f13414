/*
 * Maps JSON keys through Gson SerializedName, renaming certify_id to verifyId and the cert_ keys
 * to camel case, into six nullable strings.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class TeenModeCheckBean(
    @SerializedName("certify_id")
    var verifyId: String? = null,
    @SerializedName("cert_no")
    var certNo: String? = null,
    @SerializedName("cert_name")
    var certName: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("title1")
    var title1: String? = null,
    @SerializedName("title2")
    var title2: String? = null,
) : BaseBean()
