/*
 * Gson-mapped name and number fields, each paired with a nullable confidence score; SerializedName
 * maps the snake_case JSON keys.
 */
package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName

data class SelfFacePrecheckBean(
    @SerializedName("cert_name")
    var certName: String? = null,
    @SerializedName("cert_no")
    var certNo: String? = null,
    @SerializedName("cert_name_confidence")
    var certNameConfidence: Double? = null,
    @SerializedName("cert_no_confidence")
    var certNoConfidence: Double? = null
) : SelfFaceBaseBean()
