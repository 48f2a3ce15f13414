/*
 * Wraps the JSON result array as a list of strings, null until set.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class RefundComplaintInfo : BaseBean() {
    @SerializedName("result")
    var result: List<String>? = null
}
