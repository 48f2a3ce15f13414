/*
 * Response for claiming a task award, carrying a toast message that defaults to empty.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class TaskReceiveAwardInfo : BaseBean() {
    @SerializedName("toast")
    var toast: String? = ""
}
