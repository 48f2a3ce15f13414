package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Each confidence is a nullable Double, kept apart from the name or number it accompanies.
 */
data class SelfFacePrecheckBean(
    @o000OO_2("cert_name")
    var certName: String? = null,
    @o000OO_2("cert_no")
    var certNo: String? = null,
    @o000OO_2("cert_name_confidence")
    var certNameConfidence: Double? = null,
    @o000OO_2("cert_no_confidence")
    var certNoConfidence: Double? = null
) : SelfFaceBaseBean()
