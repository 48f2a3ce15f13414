/*
 * Response bean pairing the JSON h5_url with a list of security tabs.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class SecurityConfigInfo: BaseBean() {

    @SerializedName("h5_url")
    var h5Url: String? = null
    var config: List<SecurityCenter>? = null
}
